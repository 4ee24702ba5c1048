/*
 * Wraps a counting parent StateManager in TransientStateManager and calls saveSerializedView on
 * small views. Each view has a panel holding an output, and optionally an input, plus a top-level
 * output. A read-only view yields null and never reaches the parent. A view with an input yields
 * the parent's result after its outputs are pruned. An Ajax request, marked by the AJAXREQUEST
 * parameter, goes to the parent even for a read-only view.
 */
package br.com.elnoza.web.aq.view.statemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import javax.faces.FactoryFinder;
import javax.faces.application.StateManager;
import javax.faces.component.UIInput;
import javax.faces.component.UIOutput;
import javax.faces.component.UIPanel;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * A view with nothing to keep saves no state; a view with input, or an Ajax request,
 * is saved by the container's state manager.
 */
public class TransientStateManagerTest {

	/** The container's state manager that TransientStateManager decorates. */
	private static class ParentStateManager extends StateManager {
		/**
		 * The same instance comes back from every call, so assertSame can show the result came
		 * from the parent. calls counts how many saves reached it.
		 */
		final SerializedView saved = new SerializedView(null, null);
		int calls = 0;

		public SerializedView saveSerializedView(FacesContext context) {
			calls++;
			return saved;
		}

		/**
		 * These return nothing; the asserts look only at saveSerializedView's result and its call
		 * count.
		 */
		protected Object getTreeStructureToSave(FacesContext context) {
			return null;
		}

		protected Object getComponentStateToSave(FacesContext context) {
			return null;
		}

		public void writeState(FacesContext context, SerializedView state) throws IOException {
		}

		public UIViewRoot restoreView(FacesContext context, String viewId, String renderKitId) {
			return null;
		}

		protected UIViewRoot restoreTreeStructure(FacesContext context, String viewId, String renderKitId) {
			return null;
		}

		protected void restoreComponentState(FacesContext context, UIViewRoot viewRoot, String renderKitId) {
		}
	}

	/**
	 * JUnit 4 makes a new test instance per test method, so calls starts at zero and the request
	 * has no parameters left over from another test.
	 */
	private final ParentStateManager parent = new ParentStateManager();

	private final TransientStateManager manager = new TransientStateManager(parent);

	private final MockHttpServletRequest request = new MockHttpServletRequest("GET", "/custodia/app/home.jsf");

	private FacesContext context;

	@BeforeClass
	public static void factories() {
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
	}

	/**
	 * Each call makes a new context on the same request and keeps it in the field so release can
	 * free it.
	 */
	private FacesContext contextWith(UIViewRoot root) {
		context = new ServletFacesContextImpl(new MockServletContext(), request, new MockHttpServletResponse());
		context.setViewRoot(root);
		return context;
	}

	@After
	public void release() {
		// Frees the last context a test built. The first test releases its first context itself
		// before it builds a second one.
		context.release();
	}

	/**
	 * The tree is root, holding a panel and an output. The panel holds an output and, when
	 * withInput is set, an input.
	 */
	private static UIViewRoot page(boolean withInput) {
		UIViewRoot root = new UIViewRoot();
		UIPanel panel = new UIPanel();
		panel.getChildren().add(new UIOutput());
		if (withInput) {
			panel.getChildren().add(new UIInput());
		}
		root.getChildren().add(panel);
		root.getChildren().add(new UIOutput());
		return root;
	}

	@Test
	public void readOnlyViewIsNotSavedAndInputViewIsPrunedAndSaved() {
		UIViewRoot readOnly = page(false);
		assertNull(manager.saveSerializedView(contextWith(readOnly)));
		// Zero calls shows a view without input never reached the parent.
		assertEquals(0, parent.calls);
		context.release();

		UIViewRoot withInput = page(true);
		assertSame(parent.saved, manager.saveSerializedView(contextWith(withInput)));
		// the outputs went away; the panel stays because it holds the input
		assertEquals(1, withInput.getChildCount());
		assertEquals(1, ((UIPanel) withInput.getChildren().get(0)).getChildCount());
	}

	@Test
	public void ajaxRequestAlwaysSavesThroughTheParent() {
		// With AJAXREQUEST present, even the read-only page is saved through the parent, once.
		request.addParameter("AJAXREQUEST", "_viewRoot");
		assertSame(parent.saved, manager.saveSerializedView(contextWith(page(false))));
		assertEquals(1, parent.calls);
	}
}

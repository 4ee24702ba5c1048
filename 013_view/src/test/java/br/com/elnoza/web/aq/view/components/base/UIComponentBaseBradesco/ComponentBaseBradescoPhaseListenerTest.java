/*
 * Exercises the component phase listener, the base renderer and the base components without a
 * servlet container. restore builds a MyFaces FacesContext for a view id under /custodia and runs
 * the listener's afterPhase for RESTORE_VIEW; the tests then check whether the response was
 * completed and what was written. Other tests use such a context to render through a stub renderer
 * on two threads, and to save a bound component's state and restore it into a fresh copy. The
 * application context and the MyFaces factories are set up once for the class.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.base.UIComponent.UICommand.UIComponentCommand;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UIGraphic.UIComponentGraphic;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UIInput.UIComponentInput;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UIParameter.UIComponentParameter;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectBoolean.UIComponentBoolean;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectItem.UIComponentSelectItem;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectItems.UIComponentSelectItems;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectMany.UIComponentSelectMany;
import br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectOne.UIComponentSelectOne;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.FactoryFinder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Element;

/**
 * The phase listener serves, after RESTORE_VIEW, the component resources that the
 * META-INF/resources-config.xml files of the classpath register; other views go on as pages.
 * The components' renderers format their classes with the settings of the component they render,
 * and the components read a bound value from its binding again after a postback.
 */
public class ComponentBaseBradescoPhaseListenerTest {

	private static GenericXmlApplicationContext ctx;

	@BeforeClass
	public static void start() {
		// The application context is loaded once for the class and closed in stop.
		ctx = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml");
		// FactoryFinder is told which MyFaces factories to build, as no web container starts JSF
		// for these tests.
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
	}

	@AfterClass
	public static void stop() {
		ctx.close();
	}

	private static FacesContext restore(String viewId, MockHttpServletResponse response) {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/custodia" + viewId);
		// The context path is set so that the request URI and the view id agree with an
		// application deployed under /custodia.
		request.setContextPath("/custodia");
		FacesContext context = new ServletFacesContextImpl(new MockServletContext(), request, response);
		UIViewRoot root = new UIViewRoot();
		root.setViewId(viewId);
		context.setViewRoot(root);
		// The lifecycle instance only fills the PhaseEvent; afterPhase decides from the view id
		// whether to write a resource and complete the response.
		new ComponentBaseBradescoPhaseListener().afterPhase(
				new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
		return context;
	}

	@Test
	public void registeredScriptIsServedAndPagesAreNot() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		FacesContext context = restore("/faces/js/teste.js", response);
		// A view id that matches a registered resource is answered by the listener itself: the
		// response is complete, typed as JavaScript and holds the resource file's text.
		assertTrue(context.getResponseComplete());
		assertEquals("text/javascript", response.getContentType());
		assertEquals("function teste() {\n  return \"recurso do componente\";\n}\n", response.getContentAsString());
		// Each context is released after use, since a FacesContext stays bound to the thread as
		// the current instance until then.
		context.release();

		response = new MockHttpServletResponse();
		context = restore("/app/home.jsf", response);
		// A page view is left to JSF: the response is not complete and nothing was written.
		assertFalse(context.getResponseComplete());
		assertEquals("", response.getContentAsString());
		context.release();
	}

	/** A renderer with no resources of its own, as the components' renderers extend it. */
	private static class PrefixRenderer extends UIComponentBaseBradescoRenderer {
		/**
		 * Only the names given to the constructor matter here; each abstract hook is stubbed
		 * empty, and getBundle and the preview return null.
		 */
		PrefixRenderer() {
			super("UITeste", "teste.UITeste");
		}

		public ResourceBundle getBundle() {
			return null;
		}

		public void decodeBradesco(FacesContext context, UIComponent component) {
		}

		public void encodeBeginBradesco(FacesContext context, UIComponent component) {
		}

		public void encodeEndBradesco(FacesContext context, UIComponent component) {
		}

		public void addResources() {
		}

		public Element getVisualPreviewBradesco(HashMap parameters) {
			return null;
		}
	}

	private static UIComponentBaseBradesco component(String classPrefix, String styleClass) {
		// The component carries the class prefix and style class that formatClass combines.
		UIComponentBaseBradesco component = new UIComponentBaseBradesco("UITeste");
		component.setClassPrefix(classPrefix);
		component.setStyleClass(styleClass);
		return component;
	}

	@Test
	public void rendererKeepsEachRequestsPrefix() throws Exception {
		final PrefixRenderer renderer = new PrefixRenderer();
		// A one-element array lets the anonymous thread hand its result back, since a local
		// captured by it must be final.
		final String[] otherClasses = new String[1];
		FacesContext context = restore("/app/home.jsf", new MockHttpServletResponse());
		// The main thread renders first, so its component is already in place when the other
		// thread renders.
		renderer.encodeBegin(context, component("a", "caixa"));

		// another request renders its component through the same renderer meanwhile
		Thread other = new Thread() {
			public void run() {
				FacesContext otherContext = restore("/app/home.jsf", new MockHttpServletResponse());
				try {
					renderer.encodeBegin(otherContext, component("b", "linha"));
				} catch (IOException e) {
					// run cannot throw checked exceptions, so the IOException is rethrown
					// unchecked and would end the thread.
					throw new IllegalStateException(e);
				}
				// formatClass joins the style class and the prefixed style class: caixa with
				// prefix a gives caixa a-caixa, and linha with prefix b gives linha b-linha.
				otherClasses[0] = renderer.formatClass(renderer.getBaseStyleClass());
				otherContext.release();
			}
		};
		other.start();
		// join waits for the other thread, so otherClasses[0] is written before the asserts read
		// it.
		other.join();

		assertEquals("linha b-linha", otherClasses[0]);
		// After the other thread rendered, this thread still gets its own component's classes, so
		// the renderer keeps what encodeBegin set separately for each thread.
		assertEquals("caixa a-caixa", renderer.formatClass(renderer.getBaseStyleClass()));
		context.release();
	}

	/**
	 * Renders the component with #{valor} = "antigo" and restores its state into a fresh copy
	 * after the bean changed #{valor} to "novo".
	 */
	private static <T extends UIComponent> T postback(FacesContext context, T rendered, T fresh) {
		// The binding reads valor from the request map, which stands in for a bean property.
		Map request = context.getExternalContext().getRequestMap();
		request.put("valor", "antigo");
		rendered.setValueBinding("value", context.getApplication().createValueBinding("#{valor}"));
		// saveState captures the component while valor is antigo. Changing valor before
		// restoreState stands for the bean changing between requests, and the restored copy must
		// read novo through its binding rather than keep antigo.
		Object state = rendered.saveState(context);
		request.put("valor", "novo");
		fresh.restoreState(context, state);
		return fresh;
	}

	/** The input sent no value (e.g. disabled), so updating the model keeps the bean's value. */
	private static void assertModelKept(FacesContext context, UIInput rendered, UIInput fresh) {
		// updateModel runs with no submitted value, and both the request map and the component
		// must still hold novo afterwards.
		UIInput input = postback(context, rendered, fresh);
		input.updateModel(context);
		assertEquals("novo", context.getExternalContext().getRequestMap().get("valor"));
		assertEquals("novo", input.getValue());
	}

	@Test
	public void inputWithoutSubmittedValueKeepsTheBeansValue() {
		FacesContext context = restore("/app/home.jsf", new MockHttpServletResponse());
		// Each input kind is checked with one component that is rendered and a fresh one of the
		// same class that receives the state.
		assertModelKept(context, new UIComponentInput(), new UIComponentInput());
		assertModelKept(context, new UIComponentSelectOne() {}, new UIComponentSelectOne() {});
		assertModelKept(context, new UIComponentSelectMany() {}, new UIComponentSelectMany() {});
		assertModelKept(context, new UIComponentBoolean(), new UIComponentBoolean());
		context.release();
	}

	@Test
	public void boundItemsAndValuesFollowTheBean() {
		FacesContext context = restore("/app/home.jsf", new MockHttpServletResponse());
		// These components have no model update, so only getValue is checked after the postback.
		assertEquals("novo", postback(context, new UIComponentSelectItems() {}, new UIComponentSelectItems() {}).getValue());
		assertEquals("novo", postback(context, new UIComponentSelectItem() {}, new UIComponentSelectItem() {}).getValue());
		assertEquals("novo", postback(context, new UIComponentGraphic() {}, new UIComponentGraphic() {}).getValue());
		assertEquals("novo", postback(context, new UIComponentCommand(), new UIComponentCommand()).getValue());
		assertEquals("novo", postback(context, new UIComponentParameter(), new UIComponentParameter()).getValue());
		context.release();
	}
}

/*
 * Checks that the resource scripts are served through the component phase listener. For each view
 * id, get builds a FacesContext around a mock GET under /custodia and runs only afterPhase of
 * RESTORE_VIEW. The listener must then mark the response complete and write a text/javascript body
 * that contains a known marker. The Spring context and the two JSF factories are set up once for
 * the class, and the context is closed after the last test.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import javax.faces.FactoryFinder;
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

/**
 * The scripts that 013_view's resources-config.xml names are answered by the resource server: the
 * common ones (jquery.js, brquery.js, json2.js) from the common resource folder, the component's own
 * (defaultScriptUIComponentStateJS.js) from its resource-path.
 */
public class CommonScriptsTest {

	/**
	 * Opened in start, shared by every test and closed in stop.
	 */
	private static GenericXmlApplicationContext ctx;

	@BeforeClass
	public static void start() {
		// The framework Spring context is started before the JSF factories are registered.
		ctx = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml");
		// Registered so that FactoryFinder can hand out an application factory and a render kit
		// factory when get builds its FacesContext and view root.
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
	}

	@AfterClass
	public static void stop() {
		ctx.close();
	}

	/**
	 * Any exception becomes an AssertionError that keeps its cause. The context is released in
	 * finally, so a failed call does not leave its FacesContext as the thread's current instance
	 * for the next call.
	 */
	private static String get(String viewId) {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/custodia" + viewId);
		request.setContextPath("/custodia");
		FacesContext context = new ServletFacesContextImpl(new MockServletContext(), request, response);
		try {
			UIViewRoot root = new UIViewRoot();
			root.setViewId(viewId);
			context.setViewRoot(root);
			// A new listener and a new lifecycle are made for each call, and no phase other than
			// the end of RESTORE_VIEW is run.
			new ComponentBaseBradescoPhaseListener().afterPhase(
					new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
			// The view id is the assertion message, so a failure names the script that was not
			// answered.
			assertTrue(viewId, context.getResponseComplete());
			assertEquals("text/javascript", response.getContentType());
			return response.getContentAsString();
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			context.release();
		}
	}

	@Test
	public void commonScriptsAreServed() {
		// Each check looks for one marker string in the served body instead of comparing the whole
		// file.
		assertTrue(get("/faces/js/jquery.js").contains("jQuery JavaScript Library v1.8.3"));
		assertTrue(get("/faces/js/brquery.js").contains("var $jBR = window.jQuery"));
		assertTrue(get("/faces/js/json2.js").contains("JSON.stringify = function"));
		// and the part's own script the same config names
		assertTrue(get("/faces/js/defaultScriptUIComponentStateJS.js").contains("function UIComponentStateJS(params)"));
	}
}

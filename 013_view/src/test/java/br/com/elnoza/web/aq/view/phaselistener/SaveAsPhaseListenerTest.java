/*
 * Renders a one-component view and runs SaveAsPhaseListener.afterPhase after RENDER_RESPONSE.
 * Before that, CatchSaveAsActionListener marks the request. The request parameters css and
 * fileName give the stylesheet path and the attachment name. The test checks four things: the
 * response is complete, the Content-disposition header names the file as an attachment, the
 * content type is the listener's unknown type, and the body is the rendered span preceded by a
 * head whose style element holds the stylesheet rule.
 */
package br.com.elnoza.web.aq.view.phaselistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import javax.faces.FactoryFinder;
import javax.faces.component.UIViewRoot;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitFactory;

import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.renderkit.html.HtmlGroupRenderer;
import org.apache.myfaces.renderkit.html.HtmlRenderKitImpl;
import org.apache.myfaces.renderkit.html.HtmlTextRenderer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * A page whose "save" action was caught is delivered as an HTML attachment with its
 * CSS inlined.
 */
public class SaveAsPhaseListenerTest {

	private static GenericXmlApplicationContext ctx;

	@BeforeClass
	public static void start() {
		// The Spring context and the JSF factories are prepared once for the class, before the
		// render kit is registered.
		ctx = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml");
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
		// The kit carries only the two renderers this view can need, group for panels and text for
		// output text. It is registered as HTML_BASIC so the view root's render kit id resolves to
		// it.
		RenderKit kit = new HtmlRenderKitImpl();
		kit.addRenderer("javax.faces.Panel", "javax.faces.Group", new HtmlGroupRenderer());
		kit.addRenderer("javax.faces.Output", "javax.faces.Text", new HtmlTextRenderer());
		((RenderKitFactory) FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY))
				.addRenderKit(RenderKitFactory.HTML_BASIC_RENDER_KIT, kit);
	}

	@AfterClass
	public static void stop() {
		ctx.close();
	}

	@Test
	public void markedPageIsSavedAsAttachmentWithItsCss() throws Exception {
		// The servlet context is rooted at classpath:webapp, so the css parameter path is looked
		// up among the test resources there.
		MockServletContext servletContext = new MockServletContext("classpath:webapp");
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/custodia/app/extrato.jsf");
		request.addParameter("css", "/css/extrato.css");
		request.addParameter("fileName", "extrato-marco.html");
		// as a container does, headers and content type set after the body was committed are dropped
		MockHttpServletResponse response = new MockHttpServletResponse() {
			@Override
			public void setHeader(String name, String value) {
				if (!isCommitted()) {
					super.setHeader(name, value);
				}
			}

			@Override
			public void setContentType(String contentType) {
				if (!isCommitted()) {
					super.setContentType(contentType);
				}
			}
		};
		FacesContext context = new ServletFacesContextImpl(servletContext, request, response);
		try {
			UIViewRoot root = new UIViewRoot();
			// The render kit id is set so rendering resolves the kit registered in start.
			root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
			HtmlOutputText saldo = new HtmlOutputText();
			saldo.setValue("Saldo: 10,00");
			saldo.setStyleClass("saldo");
			root.getChildren().add(saldo);
			context.setViewRoot(root);
			// the "save" button's action listener marks the request
			new CatchSaveAsActionListener().processAction(null);

			// Only afterPhase of RENDER_RESPONSE is run, on a context whose view was never
			// rendered by a lifecycle.
			new SaveAsPhaseListener().afterPhase(new PhaseEvent(context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl()));

			assertTrue(context.getResponseComplete());
			assertEquals("Attachment;filename=extrato-marco.html", response.getHeader("Content-disposition"));
			assertEquals(SaveAsPhaseListener.RESPONSE_TYPE_DESCONHECIDO, response.getContentType());
			// The expected body puts the rule ".saldo { color: #003366; }" in a style element in
			// head, puts the span with class "saldo" in body and ends with a newline.
			assertEquals("<head><style>.saldo { color: #003366; }</style></head><body><span class=\"saldo\">Saldo: 10,00</span></body>\n",
					response.getContentAsString());
		} finally {
			context.release();
		}
	}
}

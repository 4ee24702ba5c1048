/*
 * Renders a view through BradescoViewHandler wrapping the MyFaces JSP view handler, then reads the
 * URL the mock response was forwarded to. The view /app/extrato.jsp forwards to the layout
 * /layout/principal.jsp, while /app/home.jsp forwards to its own JSP. The Tiles definitions path
 * comes from the tiles-definitions context-param.
 */
package br.com.elnoza.web.aq.view.viewhandler;

import static org.junit.Assert.assertEquals;

import javax.faces.FactoryFinder;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import org.apache.myfaces.application.jsp.JspViewHandlerImpl;
import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.webapp.webxml.WebXml;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * A view with a Tiles definition is rendered by its layout, any other view by its own
 * JSP (web.xml: Faces servlet on *.jsf, context-param tiles-definitions).
 */
public class BradescoViewHandlerTest {

	/**
	 * Each call builds its own factories, servlet context, request and FacesContext, because the
	 * class has no shared setup.
	 */
	private static String render(String servletPath, String viewId) throws Exception {
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
		MockServletContext servletContext = new MockServletContext("classpath:webapp");
		servletContext.addInitParameter("tiles-definitions", "/WEB-INF/tiles-defs.xml");
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", "/custodia" + servletPath);
		request.setContextPath("/custodia");
		request.setServletPath(servletPath);
		MockHttpServletResponse response = new MockHttpServletResponse();
		FacesContext context = new ServletFacesContextImpl(servletContext, request, response);
		try {
			// WebXml.init reads the web.xml under the classpath:webapp servlet context before the
			// view is rendered.
			WebXml.init(context.getExternalContext());
			UIViewRoot root = new UIViewRoot();
			root.setViewId(viewId);
			context.setViewRoot(root);
			// A new handler is built for each call around a new JspViewHandlerImpl.
			new BradescoViewHandler(new JspViewHandlerImpl()).renderView(context, root);
			// The forwarded URL shows which page ended up rendering the view.
			return response.getForwardedUrl();
		} finally {
			context.release();
		}
	}

	@Test
	public void tilesViewUsesItsLayoutAndOtherViewsTheirJsp() throws Exception {
		assertEquals("/layout/principal.jsp", render("/app/extrato.jsf", "/app/extrato.jsp"));
		assertEquals("/app/home.jsp", render("/app/home.jsf", "/app/home.jsp"));
	}
}

package br.com.elnoza.web.aq.view.components.app.UIP;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Classe renderizador.
 */
public class UIPRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Instantiates a new uIP renderer.
	 */
	public UIPRenderer() {
		super("UIP", UIP.class.getName());
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	@Override
	public void addResources() throws Exception {
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	/**
	 * Encode begin bradesco.
	 *
	 * @param context the context
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		// Only the opening p, its attributes and its text are written here; the closing tag is
		// written in encodeEndBradesco, so children are rendered between them.
		ResponseWriter writer = context.getResponseWriter();
		//Inicio o p
		writer.startElement("p", component);

		String clazz = ((UIP) component).getStyleClass();
		String id = ((UIP) component).getClientId(context);
		String value = ((UIP) component).getValue();

		// A null class, id or value leaves that part out instead of writing an empty attribute or
		// text.
		if (clazz != null) {
			writer.writeAttribute("class", clazz, null);
		}
		if (id != null) {
			writer.writeAttribute("id", id, null);
		}
		if (value != null) {
			// writeText escapes the value, so markup in it appears as text rather than as HTML.
			writer.writeText(value, null);
		}
	}

	/**
	 * Indica que o renderizador renderiza os filhos do componente.
	 *
	 * @return sempre true
	 */
	@Override
	public boolean getRendersChildren() {
		// Returning true means the renderer is responsible for the children instead of the
		// framework.
		return Boolean.TRUE;
	}

	/**
	 * Encode end bradesco.
	 *
	 * @param context the context
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		writer.endElement("p");
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

	/**
	 * Gets the locale.
	 *
	 * @param context the context
	 * @return the locale
	 */
	public Locale getLocale(final FacesContext context) {
		// Obtendo o locale da pagina
		Locale locale = null;
		// Without a view root, or with a null locale on it, this falls back to the JVM default
		// locale, so it never returns null.
		UIViewRoot viewRoot = context.getViewRoot();
		if (viewRoot != null) {
			locale = viewRoot.getLocale();
		}
		// Caso o locale esteja nulo
		if (locale == null) {
			locale = Locale.getDefault();
		}
		//Retornando o locale
		return locale;
	}

	/**
	 * Gets the class loader.
	 *
	 * @return the class loader
	 */
	public static ClassLoader getClassLoader() {
		//Retornando o classLoader
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// The context class loader can be null on some threads, so the system class loader is used
		// as a fallback.
		if (loader == null) {
			loader = ClassLoader.getSystemClassLoader();
		}
		return loader;
	}
}

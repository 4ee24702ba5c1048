/*
 * Writes a script element that loads a JavaScript file for a UIJavascript component; only the
 * end-encoding hook produces output, while decoding, begin-encoding, resources and preview stay
 * empty. The file path comes from UIJavascript.getPath, which prefers a set path, then a src value
 * binding, then a plain String src attribute.
 */
package br.com.elnoza.web.aq.view.components.arq.UIJavascript;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Class renderizadora para o html
 *
 */
public class UIJavascriptHtmlRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Construtor 
	 */
	public UIJavascriptHtmlRenderer() {
		super(UIJavascript.CTYPE, UIJavascript.class.getName());
	}
	//Fim do metodo

	@Override
	public void decodeBradesco ( FacesContext context, UIComponent component ) {

	}

	// Fim do metodo

	/**
	 * public void addResources ()
	 */
	public void addResources() throws Exception {
	}

	// Fim do metodo

	@Override
	public void encodeBeginBradesco ( FacesContext context, UIComponent component ) throws IOException {

	}

	// Fim do metodo

	@Override
	public void encodeEndBradesco ( FacesContext context, UIComponent component ) throws IOException {
		if (context == null || component == null) {
			throw new NullPointerException ();
		}

		UIJavascript js = (UIJavascript) component;
		ResponseWriter writer = context.getResponseWriter();

		// The view handler turns the component path into a resource URL; when that result is null,
		// no markup is written at all.
		String url = context.getApplication ().getViewHandler().getResourceURL (context, js.getPath ());

		if (url != null) {
			// The tag is written as raw text rather than through startElement, so the URL is
			// placed in src exactly as returned, followed by a newline.
			writer.write ("<script type=\"text/javascript\" ");
			writer.write ("src=\"" + url + "\">");
			writer.write ("</script>");
			writer.write ("\n");
		}

		return;
	}

	// Fim do metodo

	@Override
	public Element getVisualPreviewBradesco ( HashMap map) {
		// This component offers no visual preview element.
		return null;
	}

}

package br.com.elnoza.web.aq.view.components.arq.UIHtmlTag;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlRenderer;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

/**
 * Classe que criar as tags html
 *
 */
public class UIHtmlTagRenderer extends HtmlRenderer {

	/**
	 * public final static String RENDERER_TYPE
	 */
	public final static String RENDERER_TYPE = "UIHtmlTagRenderer";
	
	/**
	 * Metodo usado pelo JSF para iniciar a arvore de componentes do html
	 * 
	 * @param context
	 * @param component
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		// Null context or component is rejected explicitly, before the cast to UIHtmlTag.
		if (context == null || component == null) {
			throw new NullPointerException();
		}
		UIHtmlTag tag = (UIHtmlTag) component;
		
		if (tag.isRendered() == true) {
			// The value names the HTML element to emit; a null value raises NullPointerException
			// here.
			String tagElem = tag.getValue().toString();

			// A blank tag name writes nothing; encodeEnd applies the same test so start and end
			// stay paired.
			if (tagElem.trim().length() == 0) {
				return;
			}

			ResponseWriter writer = context.getResponseWriter();
			writer.startElement(tagElem, tag);
			
			HtmlRendererUtils.writeIdIfNecessary(writer, tag, context);

			// Only class and style are passed through to the element.
			String[] attrs = { HTML.STYLE_CLASS_ATTR, HTML.STYLE_ATTR };

			HtmlRendererUtils.renderHTMLAttributes(writer, tag, attrs);

		}
	}
	
	//Fim do metodo	
	
	/**
	 * Fecha arvore de componentes
	 * 
	 * @param context
	 * @param component
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		
		if (context == null || component == null) {
			throw new NullPointerException();
		}

		UIHtmlTag tag = (UIHtmlTag) component;
		
		if (tag.isRendered() == true) {
			// Must resolve to the same name as in encodeBegin, or the end tag will not match the
			// start tag.
			String tagElem = tag.getValue().toString();

			if (tagElem.trim().length() == 0) {
				return;
			}

			ResponseWriter writer = context.getResponseWriter();
			writer.endElement(tagElem);
		}
	}
	
	//Fim do metodo

}

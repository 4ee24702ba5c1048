package br.com.elnoza.web.aq.view.components.app.UIEditableDataTable;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

/**
 * Utilitário para a inclusão do script, do css e dos eventos do UIEditableDataTable; os arquivos
 * são servidos pelo EditableDataTableListener em /faces/&lt;nome&gt;.
 */
public class EditableDataTableUtils {

	public static final String SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_EDITABLE = "SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_EDITABLE";

	public static final String SCOPE_KEY_FOR_STYLE_INCLUDE_EDITABLE = "SCOPE_KEY_FOR_STYLE_INCLUDE_EDITABLE";

	/**
	 * Inclui o jQuery e o script do componente, uma vez por requisição.
	 */
	public static void includeJavaScript(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// The request attribute records that the tags were written. A second table in the same
		// request writes no duplicate script tags. The flag only lasts for this request.
		if (Boolean.TRUE.equals(request.getAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_EDITABLE))) {
			return;
		}
		// The flag is set before writing, so it stays set even if the writer then throws.
		request.setAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_EDITABLE, Boolean.TRUE);
		// jQuery is written first; the tags load in the order written.
		writeScript(writer, component, request.getContextPath() + "/faces/" + EditableDataTableListener.JS_JQUERY_EDITABLEDATATABLE_ID);
		writeScript(writer, component, request.getContextPath() + "/faces/" + EditableDataTableListener.SCRIPT_VIEW_ID);
	}

	private static void writeScript(ResponseWriter writer, UIComponent component, String src) throws IOException {
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");
	}

	/**
	 * Inclui a folha de estilo do componente, uma vez por requisição.
	 */
	public static void includeCSS(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// This has the same once-per-request rule as the scripts, but uses its own attribute, so
		// the CSS and JS includes are tracked separately.
		if (Boolean.TRUE.equals(request.getAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_EDITABLE))) {
			return;
		}
		request.setAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_EDITABLE, Boolean.TRUE);
		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		writer.writeAttribute("href", request.getContextPath() + "/faces/" + EditableDataTableListener.CSS_VIEW_ID, null);
		writer.endElement("link");
		writer.write("\n");
	}

	/**
	 * Liga a seleção de células entre o cabeçalho ("div1") e o corpo rolável ("div2"); sem os
	 * dois ids nada é escrito.
	 */
	public static void writeJSEvents(FacesContext context, UIComponent component, Map divMap) throws IOException {
		// A null map or a missing "div1" or "div2" key returns without writing anything.
		if (null == divMap || !divMap.containsKey("div1") || !divMap.containsKey("div2")) {
			return;
		}
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		// The values are joined by string concatenation, so a key mapped to null is written as the
		// text null.
		writer.write("addLoadEvent(function() { applyCellSelection('" + divMap.get("div1") + "', '" + divMap.get("div2") + "');}) ");
		writer.endElement("script");
		writer.write("\n");
	}

	/**
	 * Caminho de uma imagem servida pelo mapeamento /faces/ ("/images/none.gif" vira
	 * "/ctx/faces/images/none.gif").
	 */
	public static String getImageFacesPath(FacesContext context, String path) {
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// A null or empty path throws NullPointerException with this message.
		if (path == null || "".equals(path)) {
			throw new NullPointerException("Setar um path válido");
		}
		// Only one leading slash is removed. With context "/ctx", both "images/a.gif" and
		// "/images/a.gif" give "/ctx/faces/images/a.gif".
		if (path.startsWith("/")) {
			path = path.substring(1);
		}
		return request.getContextPath() + "/faces/" + path;
	}
}

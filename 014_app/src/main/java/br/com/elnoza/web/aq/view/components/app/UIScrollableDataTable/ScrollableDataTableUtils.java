/*
 * Writes the script and stylesheet tags a scrollable data table page needs, each pointing at a URL
 * of the form "<context>/faces/<name>", whose view id ScrollableDataTableListener matches by
 * suffix during RESTORE_VIEW and answers with a bundled resource. includeJavaScript and includeCSS
 * each set their own request attribute, so only the first table rendered in a request emits them.
 * The fixed-column variants have no such flag and are written again for every table that uses
 * them. All methods write through the current ResponseWriter, so they must run during rendering.
 * getImageFacesPath builds the same kind of faces URL for an image path.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

/**
 * Utilitário para manipulação dos arquivos de scripts.
 * 
 * 
 */
public class ScrollableDataTableUtils {

	/**
	 * SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE
	 */
	public static final String SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE";
	
	/**
	 * SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE
	 */
	public static final String SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE";
		
	/**
	 * Inclui o javascript.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public static void includeJavaScript(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// For a context path "/app" this gives "/app/faces/", which is handed to setContextPath in
		// the inline script below.
		String path = request.getContextPath() + "/faces/";
		String src = null;
		
		// The attribute lives only for this request, so the first call finds null, sets TRUE and
		// writes the tags, and later calls in the same request return at once.
		Boolean alreadyIncluded = (Boolean) request.getAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE);
		
		if (alreadyIncluded != null && alreadyIncluded) {
			return;
		} else {
			request.setAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE, Boolean.TRUE);
		}
		
		// Inclui o script do componente
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		// E.g. "/app/faces/scrollableDataTable.js"; the view id ends with SCRIPT_VIEW_ID, so the
		// listener serves the bundled script instead of a page.
		src = request.getContextPath() + "/faces/" + ScrollableDataTableListener.SCRIPT_VIEW_ID;
		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");
		
		// Function resposável por jogar para no inicio do scroll
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write("function GoTop(){");
		// Uses the plain id, not the client id, because beforeTable writes that id on the wrapping
		// div. Because this block is written once per request, GoTop always targets the id of the
		// first table rendered.
		writer.write("document.getElementById('"+component.getId()+"').scrollTop = 0;");
		writer.write("}");
		writer.write("function HoverRow() {");
		// The body runs only where document.all exists. It finds the first table with class
		// 'scrollTable' that has a tbody, reads its rows and ends the loop by pushing i past the
		// length.
		writer.write("if (document.all) {");
		writer.write("var table_rows = 0;");
		writer.write("var allTableTags=document.getElementsByTagName('table'); ");
		writer.write("for (i=0; i < allTableTags.length; i++) { ");
		writer.write("if (allTableTags[i].className=='scrollTable') { ");
		writer.write("table_body = allTableTags[i].getElementsByTagName('tbody');");
		writer.write("if (table_body[0] != undefined && table_body[0] != null && table_body[0] != 'undefined' && table_body[0] != 'null') {");
		writer.write("table_rows = table_body[0].getElementsByTagName('tr');");
		writer.write("i = allTableTags.length + 1;");
		writer.write("}");
		writer.write("} ");
		writer.write("} ");
		writer.write("}");
		writer.write("}");
		// HoverRow is bound to onload only where window.attachEvent exists; headers also call it
		// on click.
		writer.write("if (window.attachEvent) window.attachEvent('onload', HoverRow);");
		// setContextPath must already be defined when this inline block runs, so it has to follow
		// the src tag for scrollableDataTable.js written above.
		writer.write("setContextPath('"+path+"');");
		writer.endElement("script");

	}
	
	/**
	 * Inclui o javascript dos itens fixos.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public static void includeFixedColJavaScript(FacesContext context, UIComponent component) throws IOException {
		// The component must be a UIScrollableDataTable, or this cast throws ClassCastException.
		UIScrollableDataTable scrollable = (UIScrollableDataTable)component;
		
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		String path = request.getContextPath() + "/faces/";
		String src = null;
		
		// Carregando o JQuery
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		src = request.getContextPath() + "/faces/" + ScrollableDataTableListener.JQUERY_SCROLLABELDATATABLE_VIEW_ID;
		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");
		
		// Carregando o script das colunas fixas
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		src = request.getContextPath() + "/faces/" + ScrollableDataTableListener.FIXED_COL_SCRIPT_VIEW_ID;
		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");
		
		// Inicializa a divisão da tabela ao carregar a página
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		// noConflict hands $ back to any other library and keeps this copy of jQuery reachable as
		// $jB.
		writer.write("var $jB = jQuery.noConflict(); ");
		// E.g. numFixedCol 2 yields "splitTable('form:grid', 'grid', 2);". Width and height are
		// quoted below; a null value is concatenated as 'null'.
		writer.write("$jB(document).ready(function() {splitTable('"+ scrollable.getClientId(context) +"', '"+ scrollable.getId() +"', "+ scrollable.getNumFixedCol() +"); ");
		writer.write("\n");
		writer.write("adjustCells('"+ scrollable.getClientId(context) +"', '"+ scrollable.getId() +"', '"+ scrollable.getWidth() +"', '"+ scrollable.getHeight() +"'); ");
		writer.write("\n");
		writer.write("bindScroll('"+ scrollable.getId() +"');}); ");
		writer.endElement("script");
		
	}
	
	/**
	 * Inclui o css.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public static void includeCSS(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		
		// Uses a key separate from the JavaScript flag, so the script and the stylesheet are
		// tracked independently within one request.
		Boolean alreadyIncluded = (Boolean) request.getAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE);
		
		if (alreadyIncluded != null && alreadyIncluded) {
			return;
		} else {
			request.setAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE, Boolean.TRUE);
		}

		// Inclui a folha de estilo do componente
		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		String href =  request.getContextPath() + "/faces/" + ScrollableDataTableListener.CSS_VIEW_ID;
		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");
	}
	
	/**
	 * Inclui o css.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public static void includeFixedColCSS(FacesContext context, UIComponent component) throws IOException {

		// No request flag here, so every fixed-column table adds another link to
		// fixedColDataTable.css.
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();

		// Inclui a folha de estilo das colunas fixas
		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		String href =  request.getContextPath() + "/faces/" + ScrollableDataTableListener.FIXED_COL_CSS_VIEW_ID;
		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");
	}
	
	/**
	 * Busca a imagem no path.
	 * 
	 * @param context
	 * @param path
	 * @return String
	 */
	public static String getImageFacesPath(FacesContext context, String path) {
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		
		// Both null and "" are rejected with a NullPointerException carrying a message.
		if (path == null || "".equals(path)) {
			throw new NullPointerException("Setar um path válido");
		}

		// Strips only one leading slash: "/images/none.gif" becomes "images/none.gif", giving
		// "/app/faces/images/none.gif".
		if (path.substring(0, 1).equals("/")) {
			path = path.substring(1);
		}
		
		return request.getContextPath() + "/faces/" + path;
	}
	
}

/*
 * Renders the print modal as two jqModal windows and a startup script, all during encodeBegin. The
 * first window carries the component's client id and offers page and color radio choices with
 * print and cancel buttons. The second window's id adds the suffix "-conteudo"; it holds an iframe
 * and a button that prints only that frame. writeJS then passes the style class and the
 * component's two Boolean defaults to a client-side printModal object that is initialised when the
 * document is ready. decodeBradesco reads nothing from the request, so the choices never leave the
 * browser.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiPrintModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

public class UISeiPrintModalRenderer extends UIComponentBaseBradescoRenderer {

	/*
	 * Constantes
	 */

	// Valor dos radios
	private static final String ZERO = "0";
	/**
	 * UM and DOIS are written only as the visible text beside each radio pair, never as radio
	 * values.
	 */
	private static final String UM = "1";
	private static final String DOIS = "2";

	public UISeiPrintModalRenderer() {
		super(UISeiPrintModal.COMPONENT_TYPE, UISeiPrintModal.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		// Files on this path belong to this component; the common resources include the jQuery,
		// jQuery UI and jqModal scripts that the jqmWindow and jqmClose classes written below rely
		// on.
		setResourcePath("/br/com/elnoza/web/aq/view/components/sei/UISeiPrintModal/resources");
		addResource("defaultScriptUISeiPrintModal.js");
		addResource("defaultStylesUISeiPrintModal.css");
		addResource("bgr_modal.gif");
		addResource("btn_geral.gif");
		addResource("ico_folhas.gif");
		addCommonResource("jquery.js");
		addCommonResource("brquery.js");
		addCommonResource("jquery-ui.custom.js");
		addCommonResource("jqModal.js");
	}

	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		// The whole markup comes from this call, since encodeEnd adds nothing; both windows are
		// written before the script that creates the printModal object.
		this.drawPrintOptions(context, component);
		this.drawPrintModal(context, component);
		this.writeJS(context, component);
	}

	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		// Returns null, so this component offers no visual preview.
		return null;
	}

	public void drawPrintOptions(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String bClazz = this.getBaseStyleClass();
		UISeiPrintModal comp = (UISeiPrintModal) component;
		String clientId = comp.getClientId(context);
		ResourceBundle bundle = this.getBundle();

		writer.startElement("div", component);
		// jqmWindow is the jqModal window class; the id is the plain client id, while the content
		// window drawn next uses the same id plus "-conteudo", so the two stay distinguishable.
		writer.writeAttribute("class", "jqmWindow "+formatClass(bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-imprimir-modal" + " " + bClazz + "-seiPrintOptionsDiv"), null);
		writer.writeAttribute("id", clientId, null);
		writer.startElement("div", component);
		// Top strip of the window frame: three empty spans that are styled only through their -tc,
		// -tl and -tr classes.
		writer.writeAttribute("class", bClazz + " " + bClazz+"-seiTopo" + " " + bClazz + "-seiModal", null);
		writer.startElement("span", component); // TC
		writer.writeAttribute("class", bClazz + " " + bClazz + "-tc", null);
		writer.endElement("span");
		writer.startElement("span", component); // TL
		writer.writeAttribute("class", bClazz + " " + bClazz + "-tl", null);
		writer.endElement("span");
		writer.startElement("span", component); // TR
		writer.writeAttribute("class", bClazz + " " + bClazz + "-tr", null);
		writer.endElement("span");
		writer.endElement("div");
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiAfter" + " " + bClazz + "-miolo", null);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-cabecalho", null);
		writer.startElement("span", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-icoFechar", null);
		writer.startElement("a", component);
		// The jqmClose class lets jqModal close the window when this link is clicked, and the
		// "javascript:;" href keeps the click from navigating away.
		writer.writeAttribute("class", "jqmClose "+bClazz, null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", bundle.getString("UISeiPrintModal_close"), null);
		writer.endElement("a");
		writer.endElement("span");
		writer.startElement("h6", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
		writer.writeText(bundle.getString("UISeiPrintModal_title"), null);
		writer.endElement("h6");
		writer.endElement("div");
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-seiAfter" + " " + bClazz + "-conteudo", null);
		writer.startElement("table", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-imprimir-table", null);
		writer.writeAttribute("border", "0", null);
		writer.startElement("tbody", component);
		writer.startElement("tr", component);
		// Label Páginas
		writer.startElement("td", component);
		writer.startElement("strong", component);
		writer.writeText(bundle.getString("UISeiPrintModal_pages"), null);
		writer.endElement("strong");
		writer.endElement("td");
		writer.startElement("td", component);
		// A cell holding a single space separates the bold label from the radio cells.
		writer.writeText(" ", null);
		writer.endElement("td");

		writer.startElement("td", component);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + "-column-radio", null);
		writer.startElement("label", component);
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + "-frmRadio", null);
		writer.writeAttribute("type", "radio", null);
		// Both page radios share this literal name, so the browser lets only one be checked;
		// because the name is not built from the client id, every instance rendered on one page
		// joins the same group.
		writer.writeAttribute("name", "print-form:pages", null);
		writer.endElement("input");
		writer.endElement("label");
		writer.endElement("div");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.startElement("label", component);
		// Each of the four number labels across the two tables gets its own class, lblFolhasNew1
		// to lblFolhasNew4, so each can be styled separately.
		writer.writeAttribute("class", bClazz + "-lblFolhasNew1", null);
		writer.writeText(UM, null);
		writer.endElement("label");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + "-column-radio", null);
		writer.startElement("label", component);
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + "-frmRadio", null);
		writer.writeAttribute("type", "radio", null);
		writer.writeAttribute("name", "print-form:pages", null);
		writer.endElement("input");
		writer.endElement("label");
		writer.endElement("div");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.startElement("label", component);
		writer.writeAttribute("class", bClazz + "-lblFolhasNew2", null);
		writer.writeText(DOIS, null);
		writer.endElement("label");
		writer.endElement("td");

		writer.endElement("tr");
		writer.endElement("tbody");
		writer.endElement("table");
		// -------------- cores --------------//
		writer.startElement("table", component);
		// The color table repeats the pages table's layout and classes, differing only in its
		// label, radio name and label classes.
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-imprimir-table", null);
		writer.writeAttribute("border", "0", null);
		writer.startElement("tbody", component);
		writer.startElement("tr", component);
		// Label cores
		writer.startElement("td", component);
		writer.startElement("strong", component);
		writer.writeText(bundle.getString("UISeiPrintModal_color"), null);
		writer.endElement("strong");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.writeText(" ", null);
		writer.endElement("td");

		writer.startElement("td", component);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + "-column-radio", null);
		writer.startElement("label", component);
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + "-frmRadio", null);
		writer.writeAttribute("type", "radio", null);
		// The color radios use their own literal group name, so choosing a color leaves the page
		// choice untouched.
		writer.writeAttribute("name", "print-form:color", null);
		writer.endElement("input");
		writer.endElement("label");
		writer.endElement("div");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.startElement("label", component);
		writer.writeAttribute("class", bClazz + "-lblFolhasNew3", null);
		writer.writeText(UM, null);
		writer.endElement("label");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + "-column-radio", null);
		writer.startElement("label", component);
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + "-frmRadio", null);
		writer.writeAttribute("type", "radio", null);
		writer.writeAttribute("name", "print-form:color", null);
		writer.endElement("input");
		writer.endElement("label");
		writer.endElement("div");
		writer.endElement("td");
		writer.startElement("td", component);
		writer.startElement("label", component);
		writer.writeAttribute("class", bClazz + "-lblFolhasNew4", null);
		writer.writeText(DOIS, null);
		writer.endElement("label");
		writer.endElement("td");

		writer.endElement("tr");
		writer.endElement("tbody");
		writer.endElement("table");
		// Closes the content area; the button row that follows sits beside it inside the body div.
		writer.endElement("div");
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudoAbas" + " " + bClazz + "-seiAfter", null);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudo" + " " + bClazz + "-bgImgNone", null);
		writer.startElement("input", component);
		// Neither button has an onclick here and both are of type button, so any action they take
		// must come from script matching their classes, such as -btnCloseModal and
		// -btn-imprimir-1.
		writer.writeAttribute("class", bClazz + " " + bClazz + "-btnImprimir" + " " + bClazz + "-btnCloseModal" + " " + bClazz + "-btn-imprimir-1", null);
		writer.writeAttribute("title", bundle.getString("UISeiPrintModal_print"), null);
		writer.writeAttribute("value", bundle.getString("UISeiPrintModal_print"), null);
		writer.writeAttribute("type", "button", null);
		writer.endElement("input");
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-btnCancelar" + " " + bClazz + "-btnCloseModal", null);
		writer.writeAttribute("title", bundle.getString("UISeiPrintModal_cancel"), null);
		writer.writeAttribute("value", bundle.getString("UISeiPrintModal_cancel"), null);
		writer.writeAttribute("type", "button", null);
		writer.endElement("input");
		// These four closes end the button row, its wrapper, the body div and the outer window
		// div; the nesting has to stay balanced or the second window would render inside the
		// first.
		writer.endElement("div");
		writer.endElement("div");
		writer.endElement("div");
		writer.endElement("div");
	}

	public void drawPrintModal(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String bClazz = this.getBaseStyleClass();
		UISeiPrintModal comp = (UISeiPrintModal) component;
		String clientId = comp.getClientId(context);
		ResourceBundle bundle = this.getBundle();

		writer.startElement("div", component);
		// The second window reuses the first window's frame and header, but with its own classes
		// and the id clientId plus "-conteudo", so script can address each window separately.
		writer.writeAttribute("class", "jqmWindow " + formatClass(bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-imprimir-modal-conteudo" + " " + bClazz + "-seiPrintModalDiv"), null);
		writer.writeAttribute("id", clientId+"-conteudo", null);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz+"-seiTopo" + " " + bClazz + "-seiModal", null);
		writer.startElement("span", component); // TC
		writer.writeAttribute("class", bClazz + " " + bClazz + "-tc", null);
		writer.endElement("span");
		writer.startElement("span", component); // TL
		writer.writeAttribute("class", bClazz + " " + bClazz + "-tl", null);
		writer.endElement("span");
		writer.startElement("span", component); // TR
		writer.writeAttribute("class", bClazz + " " + bClazz + "-tr", null);
		writer.endElement("span");
		writer.endElement("div");
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiAfter" + " " + bClazz + "-miolo", null);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-cabecalho", null);
		writer.startElement("span", component); // span fechar modal
		writer.writeAttribute("class", bClazz + " " + bClazz + "-icoFechar", null);
		writer.startElement("a", component); // link fechar modal
		writer.writeAttribute("class", "jqmClose "+bClazz, null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", bundle.getString("UISeiPrintModal_close"), null);
		writer.endElement("a");
		writer.endElement("span");
		writer.startElement("h6", component); //titulo
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
		writer.writeText(bundle.getString("UISeiPrintModal_title"), null);
		writer.endElement("h6");
		writer.endElement("div");
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-seiAfter" + " " + bClazz + "-conteudo" + " " + bClazz + "-seiCorpo", null);
		writer.startElement("iframe", component);
		// The frame id is the literal boxImprimir rather than one derived from the client id, and
		// the print button below looks the frame up by that id.
		writer.writeAttribute("id", "boxImprimir", null);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-frameImprimir", null);
		writer.writeAttribute("scrolling", "auto", null);
		writer.writeAttribute("frameborder", "0", null);
		writer.startElement("html", component);
		writer.startElement("head", component);
		writer.endElement("head");
		writer.startElement("body", component);
		writer.endElement("body");
		writer.endElement("html");
		writer.endElement("iframe");
		writer.endElement("div");
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudoAbas" + " " + bClazz + "-seiAfter", null);
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudo" + " " + bClazz + "-bgImgNone", null);
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-btnImprimir" + " " + bClazz + "-btnCloseModal" + " " + bClazz + "-btn-imprimir-2", null);
		writer.writeAttribute("title", bundle.getString("UISeiPrintModal_print"), null);
		writer.writeAttribute("value", bundle.getString("UISeiPrintModal_print"), null);
		writer.writeAttribute("type", "button", null);
		// Focuses the frame's window and then calls print on it, so the browser prints the
		// document loaded into the frame rather than the whole page.
		writer.writeAttribute("onclick", "javascript: document.getElementById('boxImprimir').contentWindow.focus();document.getElementById('boxImprimir').contentWindow.print();", null);
		writer.endElement("input");
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz + " " + bClazz + "-btnCancelar" + " " + bClazz + "-btnCloseModal", null);
		// This window's second button uses the close text for its title and value, where the
		// options window used the cancel text.
		writer.writeAttribute("title", bundle.getString("UISeiPrintModal_close"), null);
		writer.writeAttribute("value", bundle.getString("UISeiPrintModal_close"), null);
		writer.writeAttribute("type", "button", null);
		writer.endElement("input");
		writer.endElement("div");
		writer.endElement("div");
		writer.endElement("div");
		writer.endElement("div");
	}

	public void writeJS(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UISeiPrintModal comp = (UISeiPrintModal) component;

		HashMap<String, String> parameters = null;
		parameters = new HashMap<String, String>();
		// Through buildParametersJS, these three keys become the argument of the client-side
		// printModal constructor.
		parameters.put("styleClass", this.getBaseStyleClass());
		// A null flag (unset, or a binding that evaluates to null) is written as "null", which the
		// script treats as not selected.
		parameters.put("twoPagesSelected", String.valueOf(comp.getTwoPagesSelectedByDefault()));
		// A flag of Boolean.TRUE is passed as "true" and Boolean.FALSE as "false".
		parameters.put("colorSelected", String.valueOf(comp.getColorSelectedByDefault()));

		String parametersQS = this.buildParametersJS(parameters);
		// Declares the global printModalObj and defers init until the document is ready, by which
		// point both windows above exist; each rendered instance declares this same global name.
		String jsObject = "var printModalObj = new printModal(" + parametersQS + "); " + "$jBR(document).ready (function () {" + " printModalObj.init ();" + "}); ";

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}

}

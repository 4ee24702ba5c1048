/*
 * Renders a modal save dialog that lists file types under four headings, followed by an inline
 * script that creates a saveModal object and runs its init once the document is ready. The begin
 * hook does all the writing: drawSaveModal emits the nested divs and calls drawElement once per
 * file type, then writeJS follows. Every label comes from the bundle returned by getBundle, and
 * every class list is built from the base style class. The end, decode and preview hooks add
 * nothing.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiSaveModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * <p>Renderizador do componente UISeiSaveModal.</p>	
 */
public class UISeiSaveModalRenderer extends
		UIComponentBaseBradescoRenderer {


	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#UIComponentBaseBradescoRenderer(java.lang.String, java.lang.String)
	 */
	public UISeiSaveModalRenderer(){
		// Passes the component name and UISeiSaveModal's fully qualified class name to the base
		// renderer constructor.
		super("UISeiSaveModal",UISeiSaveModal.class.getName());
	}
	

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
				
		//PATH
		setResourcePath("/br/com/elnoza/web/aq/view/components/sei/UISeiSaveModal/resources");

		//JS
		addResource("defaultScriptUISeiSaveModal.js");

		//CSS
		addResource("defaultStylesUISeiSaveModal.css");
		
		// IMAGES
		addResource("bgr_modal.gif");
		addResource("btn_geral.gif");
		addResource("ico_folhas.gif");
		
		//COMMONS_JS
		addCommonResource("jquery.js");
		// The inline script from writeJS calls $jBR and saveModal, and this class defines neither.
		// The scripts registered here are the only ones this renderer adds to the page.
		addCommonResource("brquery.js");
		addCommonResource("jquery-ui.custom.js");
		addCommonResource("jqModal.js");

		
	}
	

	
	/**
	 * Renderizador para escrita Javascript do componente.
	 * @param context 	- {@link FacesContext}
	 * @param component - {@link UIComponent}
	 * @throws IOException
	 */
	public void writeJS(final FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		HashMap<String, String> parameters = null;
		
		
		parameters = new HashMap<String, String>();
		// The only parameter given to the client script is the base style class. drawSaveModal and
		// drawElement build every class name from this same prefix.
		parameters.put("styleClass", getBaseStyleClass());
		// buildParametersJS turns the map into the text that is placed, unchanged, between the
		// parentheses of the saveModal constructor call below.
		String parametersQS = this.buildParametersJS(parameters);
		
		/* Inicio JS */
		String jsObject = "var saveModalObj = new saveModal("+parametersQS+"); "
						+ "$jBR(document).ready (function () {"
						+ " saveModalObj.init ();"
						+ "}); ";
		
		// The script declares a page-level saveModalObj variable and delays init until the
		// document is ready, so init runs after the modal markup written earlier is in place. A
		// second instance on the same page would reassign that variable.
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);		
		writer.endElement("script");
		writer.write("\n");
		
	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		// Markup is written before the script, and everything is emitted at the begin stage.
		drawSaveModal(context, component);
		writeJS(context, component);
		
	}
	
	public void drawSaveModal(FacesContext context, UIComponent component) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		// Every class attribute below is built from this prefix. With a base class of sei, the top
		// bar's div gets "sei sei-seiTopo sei-seiModal".
		String bClazz = getBaseStyleClass();		
		UISeiSaveModal comp = (UISeiSaveModal) component;
		String clientId = comp.getClientId(context);
		
		ResourceBundle bundle = getBundle();
		
		/*div modal*/
		writer.startElement("div", component);
		// Only this outer div passes its classes through formatClass and adds jqmWindow. Its id is
		// the client id, which is the only per-instance identifier in the markup.
		writer.writeAttribute("class", "jqmWindow "+ formatClass(bClazz+" "+bClazz+"-seiModal"+" "+bClazz+"-salvar-modal"+" "+bClazz+"-seiSaveDiv"), null);
		writer.writeAttribute("id", clientId, null);
		/*topo*/
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-seiTopo"+" "+bClazz+"-seiModal", null);
		
		writer.startElement("span", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-tc", null);
		writer.endElement("span");
		
		writer.startElement("span", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-tl", null);
		writer.endElement("span");
		
		writer.startElement("span", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-tr", null);
		writer.endElement("span");
		
		writer.endElement("div");
		/*topo*/
		/*miolo*/
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-seiAfter"+" "+bClazz+"-miolo", null);
		/*cabecalho*/
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-cabecalho", null);
		
		writer.startElement("span", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-icoFechar", null);
		writer.startElement("a", component);
		// This anchor and the button at the foot of the dialog both carry the -btnCloseSalvar
		// class and use the same bundled close label.
		writer.writeAttribute("class", bClazz+"-btnCloseSalvar "+bClazz, null);
		writer.writeAttribute("href", "javascript:;", null);
		// ResourceBundle.getString throws MissingResourceException when a key is missing. Every
		// UISeiSaveModal_ key used in this method must therefore exist in the bundle, or rendering
		// stops partway through.
		writer.writeAttribute("title", bundle.getString("UISeiSaveModal_close"), null);
		writer.endElement("a");
		writer.endElement("span");
		
		writer.startElement("h6", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-seiModal", null);
		// writeText escapes the title. The paragraph and group headings below use write instead,
		// which outputs the bundle text unescaped, so that text can carry markup.
		writer.writeText(bundle.getString("UISeiSaveModal_title"), null);
		writer.endElement("h6");

		writer.endElement("div");
		/*cabecalho*/
		/*corpo*/
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-seiCorpo", null);
		/*conteudo*/
		writer.startElement("div", component);
		// This id is a fixed literal rather than being derived from the client id, so it is the
		// same for every instance rendered.
		writer.writeAttribute("id", "saveSeiOptions", null);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-seiModal"+" "+bClazz+"-seiAfter"+" "+bClazz+"-conteudo"+" "+bClazz+"-seiOptions", null);
		
		writer.startElement("p", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-mt10"+" "+bClazz+"-mb20", null);
		writer.write(bundle.getString("UISeiSaveModal_info"));
		writer.endElement("p");
		
		/*group:*/
		writer.startElement("h4", component);
		// Each group pairs an h4 with a ul that share one group class: saveTexto, savePlanilha,
		// saveFinanceiro or saveOutros. The four groups hold three, four, three and three items.
		writer.writeAttribute("class", bClazz+" "+bClazz+"-h4"+" "+bClazz+"-mt10"+" "+bClazz+"-mb20"+" "+bClazz+"-saveTexto", null);
		writer.write(bundle.getString("UISeiSaveModal_group_text"));
		writer.endElement("h4");
		
		writer.startElement("ul", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-listaTpArq"+" "+bClazz+"-after"+" "+bClazz+"-saveTexto"+" "+bClazz+"-seiOl"+" "+bClazz+"-seiUl", null);
		
		// Each drawElement call adds one list item. Its icon class is the third argument appended
		// to the prefix, and its text is the bundle label.
		this.drawElement(context, component, "icoTxt", bundle.getString("UISeiSaveModal_filetype_txt"));
		this.drawElement(context, component, "icoOdt", bundle.getString("UISeiSaveModal_filetype_odt"));
		this.drawElement(context, component, "icoXmld", bundle.getString("UISeiSaveModal_filetype_xmld"));
		
		writer.endElement("ul");
		/*group:*/
		writer.startElement("h4", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-h4"+" "+bClazz+"-mt10"+" "+bClazz+"-mb20"+" "+bClazz+"-savePlanilha", null);
		writer.write(bundle.getString("UISeiSaveModal_group_spreadsheet"));
		writer.endElement("h4");
		
		writer.startElement("ul", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-listaTpArq"+" "+bClazz+"-after"+" "+bClazz+"-savePlanilha"+" "+bClazz+"-seiOl"+" "+bClazz+"-seiUl", null);
		
		this.drawElement(context, component, "icoXls", bundle.getString("UISeiSaveModal_filetype_xls"));
		this.drawElement(context, component, "icoCsv", bundle.getString("UISeiSaveModal_filetype_csv"));
		this.drawElement(context, component, "icoOds", bundle.getString("UISeiSaveModal_filetype_ods"));
		this.drawElement(context, component, "icoXmls", bundle.getString("UISeiSaveModal_filetype_xmls"));
		
		writer.endElement("ul");
		/*group:*/
		writer.startElement("h4", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-h4"+" "+bClazz+"-mt10"+" "+bClazz+"-mb20"+" "+bClazz+"-saveFinanceiro", null);
		writer.write(bundle.getString("UISeiSaveModal_group_manager"));
		writer.endElement("h4");
		
		writer.startElement("ul", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-listaTpArq"+" "+bClazz+"-after"+" "+bClazz+"-saveFinanceiro"+" "+bClazz+"-seiOl"+" "+bClazz+"-seiUl", null);
		
		this.drawElement(context, component, "icoQif", bundle.getString("UISeiSaveModal_filetype_qif"));
		this.drawElement(context, component, "icoOfx", bundle.getString("UISeiSaveModal_filetype_ofx"));
		this.drawElement(context, component, "icoOfc", bundle.getString("UISeiSaveModal_filetype_ofc"));
		
		writer.endElement("ul");
		/*group:*/
		writer.startElement("h4", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-h4"+" "+bClazz+"-mt10"+" "+bClazz+"-mb20"+" "+bClazz+"-saveOutros", null);
		writer.write(bundle.getString("UISeiSaveModal_group_other"));
		writer.endElement("h4");
		
		writer.startElement("ul", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-listaTpArq"+" "+bClazz+"-after"+" "+bClazz+"-saveOutros"+" "+bClazz+"-seiOl"+" "+bClazz+"-seiUl", null);
		
		this.drawElement(context, component, "icoPdf", bundle.getString("UISeiSaveModal_filetype_pdf"));
		this.drawElement(context, component, "icoHtml", bundle.getString("UISeiSaveModal_filetype_html"));
		// drawElement uses the style name exactly as written, so this item's class ends in
		// -icoxhtml with a lowercase x.
		this.drawElement(context, component, "icoxhtml", bundle.getString("UISeiSaveModal_filetype_xhtml"));
		
		writer.endElement("ul");
		
		// This closes saveSeiOptions. The end tags that follow close, in order, the button area,
		// the tab-content div, the body, the inner section and the outer modal div, and each one
		// must match a start tag above.
		writer.endElement("div");
		/*conteudo*/
		/*conteudoAbas*/
		
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-conteudoAbas"+" "+bClazz+"-seiAfter", null);
		
		/*notTab*/
		writer.startElement("div", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-conteudo"+" "+bClazz+"-notTab"+" "+bClazz+"-after"+" "+bClazz+"-mb5"+" "+bClazz+"-bgImgNone", null);
		
		writer.startElement("input", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-btnFechar"+" "+bClazz+"-btnCloseModal"+" "+bClazz+"-btnCloseSalvar", null);
		writer.writeAttribute("type", "button", null);
		writer.writeAttribute("title", bundle.getString("UISeiSaveModal_close"), null);
		writer.writeAttribute("value", bundle.getString("UISeiSaveModal_close"), null);
		writer.endElement("input");
		
		writer.endElement("div");
		/*notTab*/
		
		writer.endElement("div");
		/*conteudoAbas*/
		
		writer.endElement("div");
		/*corpo*/
		
		
		writer.endElement("div");
		/*miolo*/
		writer.endElement("div");
		/*modal*/		
	}
	
	/**
	 * Desenha um item da lista de tipos de arquivo.
	 */
	public void drawElement(FacesContext context, UIComponent component, String fileStyle, String fileDesc) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		// Builds one list entry. For fileStyle icoPdf, label L and prefix sei, it writes <li
		// class="sei sei-icoPdf sei-icoBtn"><a href="javascript:;" title="L">L</a></li>.
		String bClazz = getBaseStyleClass();
		
		writer.startElement("li", component);
		writer.writeAttribute("class", bClazz+" "+bClazz+"-"+fileStyle+" "+bClazz+"-icoBtn", null);
		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:;", null);
		// The label is escaped here as an attribute but written raw as the link text on the next
		// line.
		writer.writeAttribute("title", fileDesc, null);
		writer.write(fileDesc);
		writer.endElement("a");
		writer.endElement("li");
	}

	/**
	 * Nothing is written at the end stage because drawSaveModal closes every element it opens.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
	
		
	}
	
	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

	}

	/**
	 * The component offers no visual preview, and callers receive null.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		
		return null;
	}	
	
}

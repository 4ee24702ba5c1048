/*
 * Renders the email dialog as HTML plus a startup script, reading every value from the
 * UISeiEmailModal component's getters, each of which re-evaluates its value binding when one is
 * set. addResources registers the component's script, stylesheet and images along with shared
 * jQuery files. All markup and the script are written in one pass during begin encoding, while end
 * encoding and decoding do nothing, so no posted field is read back into the component here. The
 * markup uses jqModal window and close classes, fixed element ids and class names built from the
 * base style class; a script then constructs emailModal with the style class and the two
 * default-selection flags and calls init once the document is ready.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiEmailModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Renderizador: UISeiEmailModal.
 */
public class UISeiEmailModalRenderer extends UIComponentBaseBradescoRenderer {

    /** The Constant ZERO. */
    private static final String ZERO = "0";

    /** The Constant DEZESSEIS. */
    private static final String DEZESSEIS = "16";

    /** The Constant QUARENTA. */
    private static final String QUARENTA = "40";

    /** Construtor. */
    public UISeiEmailModalRenderer() {
        // Passes the component family and the UISeiEmailModal class name to the base renderer,
        // tying this renderer to that component.
        super(UISeiEmailModal.COMPONENT_FAMILY, UISeiEmailModal.class.getName());
    }

    /**
     * adicionar recursos.
     * 
     * @throws Exception
     *             the exception
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
     */
    public void addResources() throws Exception {
        // Set before the addResource calls below, which name files in this component's own
        // resources folder; the addCommonResource calls name shared files instead.
        setResourcePath("/br/com/elnoza/web/aq/view/components/sei/UISeiEmailModal/resources");
        addResource("defaultScriptUISeiEmailModal.js");
        addResource("defaultStylesUISeiEmailModal.css");
        addResource("bgr_modal.gif");
        addResource("btn_geral.gif");
        addResource("ico_folhas.gif");

        // jquery.js is listed ahead of jquery-ui and jqModal, which are jQuery plugins and need
        // jQuery already loaded in the page.
        addCommonResource("jquery.js");
        addCommonResource("brquery.js");
        addCommonResource("jquery-ui.custom.js");
        addCommonResource("jqModal.js");
    }

    /**
     * encode begin bradesco.
     * 
     * @param context
     *            the context
     * @param component
     *            the component
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco#encodeBeginBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // Every class attribute below pairs the base class on its own with suffixed forms of it;
        // with a base class of x, the top bar gets "x x-seiTopo x-seiModal".
        String bClazz = getBaseStyleClass();
        UISeiEmailModal comp = (UISeiEmailModal) component;

        // The client id becomes the id of the outer window div only; inner ids such as txtRemMail
        // are fixed literals, not derived from it.
        String clientId = comp.getClientId(context);

        // Every visible label, title and button text comes from this bundle; getString throws
        // MissingResourceException if a UISeiEmailModal_ key is absent, which aborts rendering.
        ResourceBundle bundle = getBundle();

        // ABRE A ESTRUTURA DO COMPONENTE
        writer.startElement("div", component);
        // jqmWindow is the jqModal class for a dialog element; only the suffixed classes pass
        // through formatClass, so with base x the attribute is "jqmWindow " followed by
        // formatClass applied to "x x-seiModal x-email-modal x-seiEmailDiv".
        writer.writeAttribute("class", "jqmWindow " + formatClass(bClazz + " " + bClazz + "-seiModal"
                + " " + bClazz + "-email-modal" + " " + bClazz + "-seiEmailDiv"), null);
        writer.writeAttribute("id", clientId, null);

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiTopo" + " " + bClazz
                + "-seiModal", null);

        // The top bar holds three empty spans that differ only in their -tc, -tl and -tr classes,
        // so any visible effect comes from CSS rules for those classes.
        writer.startElement("span", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-tc", null);
        writer.endElement("span");

        writer.startElement("span", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-tl", null);
        writer.endElement("span");

        writer.startElement("span", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-tr", null);
        writer.endElement("span");

        writer.endElement("div");

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiAfter" + " " + bClazz + "-miolo", null);

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-cabecalho", null);

        writer.startElement("span", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-icoFechar", null);

        // jqmClose marks an element that closes its jqModal window on click; the javascript:; href
        // keeps the link from navigating anywhere.
        writer.startElement("a", component);
        writer.writeAttribute("class", "jqmClose " + bClazz, null);
        writer.writeAttribute("href", "javascript:;", null);
        writer.writeAttribute("title", bundle.getString("UISeiEmailModal_close"), null);
        writer.endElement("a");

        writer.endElement("span");

        writer.startElement("h6", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
        // writeText escapes markup characters, so bundle text shows literally rather than as HTML.
        writer.writeText(bundle.getString("UISeiEmailModal_title"), null);
        writer.endElement("h6");

        writer.endElement("div");

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiCorpo", null);

        writer.startElement("div", component);
        // This id is a fixed literal, so it stays the same whatever the component's client id is.
        writer.writeAttribute("id", "emailSeiOptions", null);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " " + bClazz + "-seiAfter"
                + " " + bClazz + "-conteudo" + " " + bClazz + "-seiOptions", null);

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudoDestinatario", null);

        writer.startElement("p", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-p", null);

        writer.startElement("strong", component);
        writer.writeText(bundle.getString("UISeiEmailModal_sender"), null);
        writer.endElement("strong");

        writer.endElement("p");

        writer.startElement("table", component);
        writer.writeAttribute("border", ZERO, null);

        writer.startElement("tbody", component);

        writer.startElement("tr", component);

        writer.startElement("td", component);

        // The for attribute points at txtRemMail below, so clicking the label focuses the sender
        // field.
        writer.startElement("label", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                + bClazz + "-emailFieldLabel", null);
        writer.writeAttribute("for", "txtRemMail", null);
        writer.writeText(bundle.getString("UISeiEmailModal_email"), null);
        writer.endElement("label");

        writer.endElement("td");

        writer.startElement("td", component);

        writer.startElement("input", component);
        writer.writeAttribute("id", "txtRemMail", null);
        writer.writeAttribute("name", "txtRemMail", null);

        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                + bClazz + "-emailField" + " " + bClazz + "-emailRemetente", null);
        writer.writeAttribute("type", "text", null);
        // A value attribute is written only for a non-null, non-empty sender; each getSender call
        // re-evaluates the binding, so a bound sender is evaluated up to three times here.
        if (comp.getSender() != null && !"".equals(comp.getSender())) {
            writer.writeAttribute("value", comp.getSender(), null);
        }
        writer.endElement("input");

        writer.endElement("td");

        writer.endElement("tr");

        writer.endElement("tbody");

        writer.endElement("table");

        writer.endElement("div");

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudoDestinatario", null);

        writer.startElement("h6", component);
        // An empty h6 with a 1px top border serves as a horizontal divider between the sender and
        // receiver sections.
        writer.writeAttribute(
                "style",
                "border-top: 1px solid #E5E5E5; border-width: 1px 0 0; clear: both; display: block; height: 1px; margin: 0; width: 100%;",
                null);
        writer.endElement("h6");

        writer.startElement("p", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-p", null);

        writer.startElement("strong", component);
        writer.writeText(bundle.getString("UISeiEmailModal_receiver"), null);
        writer.endElement("strong");

        writer.endElement("p");

        // A non-empty default receiver gives two radios (default and other) plus a hidden panel
        // holding txtDesMail; null or "" gives only a visible txtDesMail field. Either way exactly
        // one input with id txtDesMail is written.
        if (comp.getDefaultReceiver() != null && !"".equals(comp.getDefaultReceiver())) {
            writer.startElement("table", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
            writer.writeAttribute("border", ZERO, null);

            writer.startElement("tbody", component);

            writer.startElement("tr", component);

            writer.startElement("td", component);

            writer.startElement("div", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-column-radio", null);

            writer.startElement("label", component);

            writer.startElement("input", component);
            // Both receiver radios share the name email-form:destinatario, so the browser lets
            // only one be checked; neither has a value or checked attribute, so they are told
            // apart only by position.
            writer.writeAttribute("type", "radio", null);
            writer.writeAttribute("name", "email-form:destinatario", null);
            writer.endElement("input");

            writer.endElement("label");

            writer.endElement("div");

            writer.endElement("td");

            writer.startElement("td", component);

            writer.startElement("label", component);
            writer.writeText(bundle.getString("UISeiEmailModal_default"), null);

            writer.startElement("span", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-emailDestinatarioPadrao" + " "
                    + bClazz + "-txtDestinatarioPadrao", null);
            // The default address is shown as escaped text inside the label span, not as an input,
            // so it cannot be edited in the dialog.
            writer.writeText(comp.getDefaultReceiver(), null);
            writer.endElement("span");

            writer.endElement("label");

            writer.endElement("td");

            writer.endElement("tr");

            writer.endElement("tbody");

            writer.endElement("table");

            writer.startElement("table", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
            writer.writeAttribute("border", ZERO, null);

            writer.startElement("tbody", component);

            writer.startElement("tr", component);

            writer.startElement("td", component);

            writer.startElement("div", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-column-radio", null);

            writer.startElement("label", component);

            writer.startElement("input", component);
            writer.writeAttribute("type", "radio", null);
            writer.writeAttribute("name", "email-form:destinatario", null);
            writer.endElement("input");

            writer.endElement("label");

            writer.endElement("div");

            writer.endElement("td");

            writer.startElement("td", component);

            writer.startElement("label", component);
            writer.writeText(bundle.getString("UISeiEmailModal_other"), null);
            writer.endElement("label");

            writer.endElement("td");

            writer.endElement("tr");

            writer.endElement("tbody");

            writer.endElement("table");

            // The other-address panel starts hidden with display:none; nothing in this renderer
            // shows it, so revealing it is left to client-side code.
            writer.startElement("div", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                    + bClazz + "-pnlDestinatarioOutro", null);
            writer.writeAttribute("style", "display:none;", null);

            writer.startElement("table", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                    + bClazz + "-emailFieldLabel" + " " + bClazz + "-emailFieldLabelOther", null);
            writer.writeAttribute("border", ZERO, null);

            writer.startElement("tbody", component);

            writer.startElement("tr", component);

            writer.startElement("td", component);
            writer.startElement("label", component);
            writer.writeAttribute("for", "txtDesMail", null);
            writer.writeText(bundle.getString("UISeiEmailModal_email"), null);
            writer.endElement("label");

            writer.endElement("td");

            writer.startElement("td", component);
            writer.startElement("input", component);
            writer.writeAttribute("id", "txtDesMail", null);
            writer.writeAttribute("name", "txtDesMail", null);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal"
                    + " " + bClazz + "-emailField" + " " + bClazz + "-txtDestinatarioOutro", null);
            writer.writeAttribute("type", "text", null);
            // Prefilled only when the receiver is non-empty; the same check and field markup
            // repeat in the branch below.
            if (comp.getReceiver() != null && !"".equals(comp.getReceiver())) {
                writer.writeAttribute("value", comp.getReceiver(), null);
            }
            writer.endElement("input");

            writer.endElement("td");

            writer.endElement("tr");

            writer.endElement("tbody");

            writer.endElement("table");

            writer.endElement("div");

        } else {
            // Without a default receiver there are no radios: the address field is written
            // directly and visible, with the -emailFieldLabel class on the label itself rather
            // than on the table.
            writer.startElement("table", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
            writer.writeAttribute("border", ZERO, null);

            writer.startElement("tbody", component);

            writer.startElement("tr", component);

            writer.startElement("td", component);

            writer.startElement("label", component);
            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                    + bClazz + "-emailFieldLabel", null);
            writer.writeAttribute("for", "txtDesMail", null);
            writer.writeText(bundle.getString("UISeiEmailModal_email"), null);
            writer.endElement("label");

            writer.endElement("td");

            writer.startElement("td", component);

            writer.startElement("input", component);
            writer.writeAttribute("id", "txtDesMail", null);
            writer.writeAttribute("name", "txtDesMail", null);

            writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                    + bClazz + "-emailField" + " " + bClazz + "-txtDestinatarioOutro", null);
            writer.writeAttribute("type", "text", null);
            if (comp.getReceiver() != null && !"".equals(comp.getReceiver())) {
                writer.writeAttribute("value", comp.getReceiver(), null);
            }
            writer.endElement("input");

            writer.endElement("td");

            writer.endElement("tr");

            writer.endElement("tbody");

            writer.endElement("table");

        }

        // The message and format sections sit in a one-cell table that still lies inside the
        // receiver div opened above; that div closes only after the format radios.
        writer.startElement("table", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);
        writer.writeAttribute("border", ZERO, null);

        writer.startElement("tbody", component);

        writer.startElement("tr", component);

        writer.startElement("td", component);

        writer.startElement("div", component);
        writer.writeAttribute("id", "boxEmailMensagem", null);

        writer.startElement("p", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-p", null);

        writer.startElement("strong", component);
        writer.writeText(bundle.getString("UISeiEmailModal_message"), null);
        writer.endElement("strong");

        writer.endElement("p");

        writer.startElement("table", component);
        writer.writeAttribute("border", ZERO, null);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);

        writer.startElement("tbody", component);

        writer.startElement("tr", component);

        writer.startElement("td", component);

        // The textarea gets 16 rows and 40 columns from the constants; the message goes in as
        // escaped body text, since a textarea takes its content between its tags rather than from
        // a value attribute.
        writer.startElement("textarea", component);
        writer.writeAttribute("id", "txtMensagem", null);
        writer.writeAttribute("name", "txtMensagem", null);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal" + " "
                + bClazz + "-emailMessage", null);
        writer.writeAttribute("rows", DEZESSEIS, null);
        writer.writeAttribute("cols", QUARENTA, null);
        if (comp.getMessage() != null && !"".equals(comp.getMessage())) {
            writer.writeText(comp.getMessage(), null);
        }
        writer.endElement("textarea");

        writer.endElement("td");

        writer.endElement("tr");

        writer.endElement("tbody");

        writer.endElement("table");

        writer.startElement("p", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-p", null);

        writer.startElement("strong", component);
        writer.writeText(bundle.getString("UISeiEmailModal_format"), null);
        writer.endElement("strong");

        writer.endElement("p");

        writer.startElement("table", component);
        writer.writeAttribute("border", ZERO, null);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-seiModal", null);

        writer.startElement("tbody", component);

        writer.startElement("tr", component);

        writer.startElement("td", component);

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-column-radio", null);

        writer.startElement("label", component);

        // The two format radios share email-form:formato and carry no checked attribute, so any
        // default PDF choice reaches the page only through the pdfSelected script parameter.
        writer.startElement("input", component);
        writer.writeAttribute("type", "radio", null);
        writer.writeAttribute("name", "email-form:formato", null);
        writer.endElement("input");

        writer.endElement("label");

        writer.endElement("div");

        writer.endElement("td");

        writer.startElement("td", component);

        writer.startElement("label", component);
        writer.writeText("HTML", null);
        writer.endElement("label");

        writer.endElement("td");

        writer.startElement("td", component);

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-column-radio", null);

        writer.startElement("label", component);

        writer.startElement("input", component);
        writer.writeAttribute("type", "radio", null);
        writer.writeAttribute("name", "email-form:formato", null);
        writer.endElement("input");

        writer.endElement("label");

        writer.endElement("div");

        writer.endElement("td");

        writer.startElement("td", component);

        writer.startElement("label", component);
        writer.writeText("PDF", null);
        writer.endElement("label");

        writer.endElement("td");

        writer.endElement("tr");

        writer.endElement("tbody");

        writer.endElement("table");

        writer.endElement("div");

        writer.endElement("td");

        writer.endElement("tr");

        writer.endElement("tbody");

        writer.endElement("table");

        // Closes the receiver div, and the next line closes emailSeiOptions, so the sender,
        // receiver, message and format sections all sit inside that options div.
        writer.endElement("div");

        writer.endElement("div");

        // The button bar follows the options div inside the body div.
        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudoAbas" + " " + bClazz
                + "-seiAfter", null);

        writer.startElement("div", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-conteudo" + " " + bClazz + "-notTab"
                + " " + bClazz + "-after" + " " + bClazz + "-mb5" + " " + bClazz + "-bgImgNone", null);

        // Both buttons are type button, so neither submits a form; the send button has no handler
        // in the markup, leaving its action to script.
        writer.startElement("input", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-btnEnviar", null);
        writer.writeAttribute("title", bundle.getString("UISeiEmailModal_send"), null);
        writer.writeAttribute("value", bundle.getString("UISeiEmailModal_send"), null);
        writer.writeAttribute("type", "button", null);
        writer.endElement("input");

        // -btnCloseModal tags the cancel button; unlike the header link it does not carry
        // jqmClose.
        writer.startElement("input", component);
        writer.writeAttribute("class", bClazz + " " + bClazz + "-btnCancelar" + " " + bClazz
                + "-btnCloseModal", null);
        writer.writeAttribute("title", bundle.getString("UISeiEmailModal_cancel"), null);
        writer.writeAttribute("value", bundle.getString("UISeiEmailModal_cancel"), null);
        writer.writeAttribute("type", "button", null);
        writer.endElement("input");

        writer.endElement("div");

        writer.endElement("div");

        // Closes, in turn, the body div, the middle div and the outer jqmWindow div, so the script
        // below is written outside the dialog element.
        writer.endElement("div");

        writer.endElement("div");

        writer.endElement("div");

        HashMap<String, String> parameters = null;

        // prepara o JSON de parametros do componente.
        parameters = new HashMap<String, String>();

        // The script receives the same base class used in every class name above.
        parameters.put("styleClass", bClazz);
        // "true" or "false"; a null Boolean from the component is written as "null", which the
        // script treats as not selected.
        parameters.put("pdfSelected", String.valueOf(comp.getPdfSelectedByDefault()));
        parameters.put("otherSelected", String.valueOf(comp.getOtherEmailSelectedByDefault()));

        // cria a string JSON de uma hash de parametros
        String parametersQS = buildParametersJS(parameters);

        // emailModalObj is declared at the top level of the script, so it is a page-wide variable;
        // init is deferred through $jBR until the document is ready, by which point the dialog
        // markup above exists. With base x and both flags true, the constructor gets the string
        // built from styleClass x, pdfSelected true and otherSelected true.
        String jsObject = "var emailModalObj = new emailModal(" + parametersQS + "); "
                + "$jBR(document).ready (function () {" + " emailModalObj.init ();" + "}); ";

        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");

        // A newline is written after the script element, outside any element.
        writer.write("\n");

    }

    /**
     * encode end bradesco.
     * 
     * @param context
     *            the context
     * @param component
     *            the component
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco#encodeEndBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

    }

    /**
     * decode bradesco.
     * 
     * @param context
     *            the context
     * @param component
     *            the component
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
    }

    /**
     * obter visualizacao.
     * 
     * @param parameters
     *            the parameters
     * @return the visual preview bradesco
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        // Returns null, so this renderer supplies no preview element.
        return null;
    }
}

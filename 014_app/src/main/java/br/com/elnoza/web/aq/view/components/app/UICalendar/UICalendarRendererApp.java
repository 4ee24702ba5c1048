/*
 * Renders a date as one hidden input holding the whole dd/MM/yyyy text, plus three text inputs for
 * day, month and year, a calendar image and a hidden div, and wires each input's events to
 * functions of a client-side Calendar script. On decode it reads only the hidden input from the
 * request parameters, splits it on "/", checks the date with a strict SimpleDateFormat and hands
 * it to the component's converter, or marks the component invalid and queues a bundle message. A
 * count of calendars rendered in the current request is kept in request attributes. addResources
 * registers the stylesheet, script and images kept under the component's resource path.
 */
package br.com.elnoza.web.aq.view.components.app.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.util.Messages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

/**
 * Classe de Renderer que extende o renderer base do componente UICalendar.
 */
public class UICalendarRendererApp extends UIComponentBaseBradescoRenderer {

    /** DIA */
    private static String DIA = ".day";

    /** MES */
    private static String MES = ".month";

    /** ANO */
    private static String ANO = ".year";

    /** IMG */
    private static String IMG = ".img";

    /** Local do bundle de Messages */
    private static final String BUNDLE_MESSAGES = "br.com.elnoza.web.aq.view.bundle.app.Messages"; 

    /** Chaves das mensagens de validacao */
    private static final String REQUIRED_DATE_MESSAGE = "UICalendar_empty_value";
    /**
     * Message key used when a complete day/month/year fails the strict parse in decodeBradesco;
     * REQUIRED_DATE_MESSAGE is used instead when a required value arrives incomplete.
     */
    private static final String INVALID_DATE_MESSAGE = "UICalendar_invalid_date";

    /**
     * Passes the renderer name UICalendar and the UICalendar component class name to the base
     * renderer constructor.
     */
    public UICalendarRendererApp() {
        super("UICalendar", UICalendar.class.getName ());
    }

    /**
     * @param context
     * @param component
     * @throws IOException
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEndBradesco (FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter ();
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext ().getRequest ();
        UICalendar calendar = (UICalendar) component;
        // Every element id is derived from clientId: for "f:dt" the fields are "f:dt.day",
        // "f:dt.month" and "f:dt.year", the image is "f:dt.img" and the div is
        // "calendarDivContainerNof:dt". The hidden input uses clientId itself, which is the
        // parameter decodeBradesco reads back.
        String clientId = component.getClientId (context);     
        Integer counter = null;
        String autoComplete = calendar.getAutoComplete ();

        String calendarId = clientId;

        String dayFieldName      = clientId + DIA;
        String monthFieldName    = clientId + MES;
        String yearFieldName     = clientId + ANO;
        String calendarImgName   = clientId + IMG;

        // Embedded as-is as the last argument of each validate call in the onkeyup handlers; when
        // no ondateselected is set, string concatenation writes the text null there, while
        // onDateSelect below stays empty.
        String callbackFunction = calendar.getOndateselected ();        
        String divContainerName = "calendarDivContainerNo" + clientId;
        // Empty defaults, so a null or empty value renders all four inputs with an empty value
        // attribute.
        String dateInHtmlFormat = "";
        String dayInHtmlFormat = "";
        String monthInHtmlFormat = "";
        String yearInHtmlFormat = "";
        String fieldsParam = "";
        String onDateSelect = "";
        String oninputkeyup = null;
        String oninputkeypress = null;
        String oninputblur = null;
        // Selects any existing text on click, so typing replaces the whole field instead of
        // appending to it.
        String onClickEvent = "javascript: if (this.value.length>0) this.select ();";
        String onkeyBlurValidationDay = null;
        String onkeyBlurValidationMonth = null;
        String onkeyBlurValidationYear = null;
        String imagePath = null;        

        // controla o contador de calendarios renderizados na requisicao
        if ((request != null) && (request.getAttribute ("UICalendar_ResourcesRendered") == null)) {
            request.setAttribute ("UICalendar_ResourcesRendered", "true");
            request.setAttribute ("UICalendar_ResourcesRenderedCounter", 1);
            counter = new Integer (request.getAttribute ("UICalendar_ResourcesRenderedCounter").toString ());
        } else {
            counter = new Integer (request.getAttribute ("UICalendar_ResourcesRenderedCounter").toString ());
            counter++;

            request.removeAttribute ("UICalendar_ResourcesRenderedCounter");
            request.setAttribute ("UICalendar_ResourcesRenderedCounter", counter);
        }

        // formata o valor atual para os campos dia/mes/ano
        if (calendar.getValue() != null && !calendar.getValue ().equals ("")) {
            dateInHtmlFormat = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getValue());
            dayInHtmlFormat = new SimpleDateFormat("dd").format(calendar.getValue());
            monthInHtmlFormat = new SimpleDateFormat("MM").format(calendar.getValue());
            yearInHtmlFormat = new SimpleDateFormat("yyyy").format(calendar.getValue());
        }

        // Trimmed and placed last in fieldsParam; stays empty when no ondateselected is set.
        if (calendar.getOndateselected() != null) {
            onDateSelect = calendar.getOndateselected ().trim ();
        }


        // Hidden input carrying the full dd/MM/yyyy text; it is the only field decodeBradesco
        // reads, so the three visible fields reach the server only through it.
        writer.startElement ("input", component);
        writer.writeAttribute ("type",  "hidden", null);
        writer.writeAttribute ("name", calendarId, null);
        writer.writeAttribute ("id",   calendarId, null);
        writer.writeAttribute ("value", dateInHtmlFormat, null);
        writer.endElement("input");

        // Six pipe-separated parts given to the client Calendar when the image is clicked. For
        // clientId "f:dt" and no callback it is
        // "f:dt.day|f:dt.month|f:dt.year|calendarDivContainerNof:dt|f:dt|".
        fieldsParam = dayFieldName + "|" + monthFieldName + "|" + yearFieldName + "|" + divContainerName + "|" + calendarId + "|" + onDateSelect;

        // edição do JAVASCRIPT BEGIN
        oninputkeyup     = calendar.getOninputkeyup();
        oninputkeypress  = calendar.getOninputkeypress();
        oninputblur      = calendar.getOninputblur();
        // One adjustFieldsOnBlur call per field, with its maximum length (2, 2 and 4) and part
        // name; each is reused both in onblur and in the Enter-key branch of onkeypress.
        onkeyBlurValidationDay = "Calendar.prototype.adjustFieldsOnBlur ('" + dayFieldName + "',2,'day','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "'); ";
        onkeyBlurValidationMonth = "Calendar.prototype.adjustFieldsOnBlur ('" + monthFieldName + "',2,'month','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "'); ";
        onkeyBlurValidationYear = "Calendar.prototype.adjustFieldsOnBlur ('" + yearFieldName + "',4,'year','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "'); ";

        // edição do JAVASCRIPT END

        // DIA INICO
        writer.startElement ("input", component);
        writer.writeAttribute ("type", "text", null);
        writer.writeAttribute ("name", dayFieldName, null);
        writer.writeAttribute ("id",   dayFieldName, null);
        writer.writeAttribute ("class",    calendar.getStyleClass (), null);
        writer.writeAttribute ("value", dayInHtmlFormat, null);
        writer.writeAttribute ("size", 2, null);
        writer.writeAttribute ("maxlength", 2, null);
        writer.writeAttribute ("readOnly" , calendar.isReadOnly(), null);
        writer.writeAttribute ("disabled", calendar.isDisabled(), null);
        // The built-in validate call runs first and any page-supplied oninputkeyup script is
        // appended after it, so both run on every key release.
        writer.writeAttribute ("onkeyup", "javascript:" + "Calendar.prototype.validate(event,'day','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "','" + callbackFunction + "'); " + (oninputkeyup != null ? oninputkeyup : ""), null);
        // Enter (keyCode 13) repeats the blur steps: adjust the fields, call setDate for the day
        // part, and clear the field if it is not numeric or is exactly "0".
        writer.writeAttribute ("onkeypress", "javascript: Calendar.prototype.validateKeyPress(event,'day','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "'); if (event.keyCode == 13) { "+ onkeyBlurValidationDay + "Calendar.prototype.setDate('" + dayFieldName + "', '" + calendarId + "', 'day'); if (isNaN(this.value) || this.value=='0'){this.value='';}; } " + (oninputkeypress != null ? oninputkeypress: ""), null);
        writer.writeAttribute ("onclick", onClickEvent, null);
        writer.writeAttribute ("onblur", "javascript:" + onkeyBlurValidationDay + "Calendar.prototype.setDate('" + dayFieldName + "', '" + calendarId + "', 'day'); if (isNaN(this.value) || this.value=='0'){this.value='';}; " + (oninputblur != null ? oninputblur : ""), null);

        // onchange and onkeydown are written only when set, and are passed through unchanged
        // without the built-in calls or the javascript: prefix.
        if (calendar.getOninputchange() != null) {
            writer.writeAttribute ("onchange", calendar.getOninputchange(), null);
        }

        if (calendar.getOninputkeydown() != null) {
            writer.writeAttribute ("onkeydown", calendar.getOninputkeydown(), null);
        }

        // The autocomplete attribute is omitted when the component has no autoComplete value.
        if ((autoComplete != null) && (autoComplete != "")) {
            writer.writeAttribute ("autocomplete",  autoComplete, null);
        }

        writer.endElement ("input");
        // DIA FINAL

        // MES INICO
        writer.startElement ("input", component);
        // Month field: same handler set as the day field, with 'month' as the part name and
        // onkeyBlurValidationMonth as the adjust step.
        writer.writeAttribute ("type", "text", null);
        writer.writeAttribute ("name", monthFieldName, null);
        writer.writeAttribute ("id",   monthFieldName, null);
        writer.writeAttribute ("class",    calendar.getStyleClass (), null);
        writer.writeAttribute ("value", monthInHtmlFormat, null);
        writer.writeAttribute ("size", 2, null);
        writer.writeAttribute ("maxlength" , 2, null);
        writer.writeAttribute ("readOnly" , calendar.isReadOnly(), null);
        writer.writeAttribute ("disabled", calendar.isDisabled(), null);
        writer.writeAttribute ("onclick", onClickEvent, null);
        writer.writeAttribute ("onkeyup", "javascript:" + "Calendar.prototype.validate(event,'month','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "', '" + callbackFunction + "'); " + (oninputkeyup != null ? oninputkeyup : ""), null);
        writer.writeAttribute ("onkeypress", "javascript: Calendar.prototype.validateKeyPress(event,'month','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "'); if (event.keyCode == 13) { "+ onkeyBlurValidationMonth + "Calendar.prototype.setDate('" + monthFieldName + "', '" + calendarId + "', 'month'); if (isNaN(this.value) || this.value=='0'){this.value='';} } " + (oninputkeypress != null ? oninputkeypress: ""), null);
        writer.writeAttribute ("onblur", "javascript:" + onkeyBlurValidationMonth + "Calendar.prototype.setDate('" + monthFieldName + "', '" + calendarId + "', 'month'); if (isNaN(this.value) || this.value=='0'){this.value='';}; " + (oninputblur != null ? oninputblur : ""), null);

        if (calendar.getOninputchange() != null) {
            writer.writeAttribute ("onchange", calendar.getOninputchange(), null);
        }

        if (calendar.getOninputkeydown() != null) {
            writer.writeAttribute ("onkeydown", calendar.getOninputkeydown(), null);
        }

        if ((autoComplete != null) && (autoComplete != "")) {
            writer.writeAttribute ("autocomplete",  autoComplete, null);
        }

        writer.endElement ("input");
        // MES FINAL

        // ANO INICO
        writer.startElement ("input", component);
        // Year field: four characters wide and long, with 'year' as the part name and
        // onkeyBlurValidationYear as the adjust step.
        writer.writeAttribute ("type", "text", null);
        writer.writeAttribute ("name", yearFieldName, null);
        writer.writeAttribute ("id",   yearFieldName, null);
        writer.writeAttribute ("class",    calendar.getStyleClass (), null);
        writer.writeAttribute ("value", yearInHtmlFormat, null);
        writer.writeAttribute ("size", 4, null);
        writer.writeAttribute ("maxlength" , 4, null);
        writer.writeAttribute ("readOnly" , calendar.isReadOnly(), null);
        writer.writeAttribute ("disabled", calendar.isDisabled(), null);
        writer.writeAttribute ("onclick", onClickEvent, null);
        writer.writeAttribute ("onkeyup", "javascript:" + "Calendar.prototype.validate(event,'year','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "','" + callbackFunction + "'); " + (oninputkeyup != null ? oninputkeyup : ""), null);
        writer.writeAttribute ("onkeypress", "javascript: Calendar.prototype.validateKeyPress(event,'year','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName + "'); if (event.keyCode == 13) { "+ onkeyBlurValidationYear + "Calendar.prototype.setDate('" + yearFieldName + "', '" + calendarId + "', 'year'); if (isNaN(this.value) || this.value=='0'){this.value='';} } " + (oninputkeypress != null ? oninputkeypress: ""), null);
        writer.writeAttribute ("onblur", "javascript:" + onkeyBlurValidationYear + "Calendar.prototype.setDate('" + yearFieldName + "', '" + calendarId + "', 'year'); if (isNaN(this.value) || this.value=='0'){this.value='';}; " + (oninputblur != null ? oninputblur : ""), null);

        if (calendar.getOninputchange() != null) {
            writer.writeAttribute ("onchange", calendar.getOninputchange(), null);
        }

        if (calendar.getOninputkeydown() != null) {
            writer.writeAttribute ("onkeydown", calendar.getOninputkeydown(), null);
        }

        if ((autoComplete != null) && (autoComplete != "")) {
            writer.writeAttribute ("autocomplete",  autoComplete, null);
        }

        writer.endElement ("input");
        // ANO FINAL

        // IMG INICIO
        imagePath = request.getContextPath () + "/faces/" + "images/calendar.png";

        writer.startElement ("img", component);
        writer.writeAttribute ("id", calendarImgName, null);
        writer.writeAttribute ("src", imagePath , null);
        writer.writeAttribute ("class", "img_calendar", null);

        // The picker opens only when the component is neither disabled nor read-only. It receives
        // the date currently read from the three fields, fieldsParam, clientId and the click
        // event; otherwise the image gets a plain cursor and no click handler.
        if (!calendar.isDisabled() && !calendar.isReadOnly()) {
            writer.writeAttribute ("onclick", "javascript:new Calendar(Calendar.prototype.getFieldDate('" + dayFieldName + "|" + monthFieldName + "|" + yearFieldName + "'),'" + fieldsParam + "', " + " '" + clientId + "' , event);", null);
            writer.writeAttribute ("style", "cursor: pointer;", null);
        } else {
            writer.writeAttribute ("style", "cursor: auto;", null);
        }

        writer.writeAttribute ("width", "20px", null);
        writer.writeAttribute ("height", "20px", null);     
        writer.endElement ("img");
        // IMG FINAL

        writer.startElement("div", component);
        // Absolutely positioned and hidden at render time; its id is the fourth entry of
        // fieldsParam passed to the client Calendar.
        writer.writeAttribute ("id", divContainerName, null);
        writer.writeAttribute ("style", "position: absolute; display: none;", null);
        writer.endElement ("div");
    }

    /**
     * @param context
     * @param component
     * @throws IOException
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeChildrenBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeChildrenBradesco(FacesContext context, UIComponent component) throws IOException {
        // Returns at once when there are no children. Otherwise only encodeBegin is called on each
        // child; their encodeChildren and encodeEnd are not called here.
        List children = null;
        Iterator it = null;

        if (component.getChildCount () == 0) {
            return ;
        }

        children = component.getChildren ();
        it = children.iterator ();
        while (it.hasNext ()) {
            ((UIComponent) it.next ()).encodeBegin (context);
        }
    }


    /**
     * @param context
     * @param component
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void decodeBradesco (FacesContext context, UIComponent component) {
        // Starts empty, so the optional empty branch passes an empty string to the converter.
        String submittedValue = "";
        String dia = "";
        String mes = "";
        String ano = "";

        FacesMessage message = null;
        String clientId = component.getClientId (context);
        Map requestMap = context.getExternalContext ().getRequestParameterMap ();
        // Only the hidden field keyed by clientId is read; the .day, .month and .year parameters
        // are not read here.
        String data = (String) requestMap.get(clientId);
        Converter converter = null;
        

        // Recuperando os campos dia, mes e ano		
        if ((data != null) && !(data.equals(""))) {
            // Only a value that splits into exactly three parts is used; "05/03" leaves day, month
            // and year empty and falls through to the required or empty branch.
            String[] array = data.split("/");

            if (array.length == 3) {
                dia = array[0];
                mes = array[1];
                ano = array[2];
            }
        }


        converter = ((UIInput) component).getConverter ();

        // All three parts must be non-blank and not all zeros ("00", "00", "0000"); a single "0"
        // still passes this check and is left to the strict parse.
        if (((dia != null) && (!dia.trim ().equals (""))) && (!dia.trim ().equals ("00"))
            && ((mes != null) && (!mes.trim ().equals (""))) && (!mes.trim ().equals ("00"))
            && ((ano != null) && (!ano.trim ().equals (""))) && (!ano.trim ().equals ("0000")))	 {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            submittedValue = dia + "/" + mes + "/" + ano;
            // Non-lenient parsing makes "31/02/yyyy" or a month of 13 throw ParseException instead
            // of rolling over. The parsed result is discarded: this is only a check, and the
            // converter then builds the value from the same text.
            sdf.setLenient(false);

            try {
                Object oValue = null;
                sdf.parse(submittedValue);
                // The component must have a converter; it is called in both the valid and the
                // empty-optional branches, and its result, not the string, becomes the submitted
                // value.
                oValue = converter.getAsObject(context, component, submittedValue);

                ((UIInput) component).setSubmittedValue(oValue);
            } catch (ParseException e) {
                ((UIInput) component).setValid(false);
                // An invalid date queues an ERROR message under clientId and leaves the submitted
                // value unset.
                message = Messages.getMessage (BUNDLE_MESSAGES, INVALID_DATE_MESSAGE, null);
                message.setSeverity (FacesMessage.SEVERITY_ERROR);
                context.addMessage (clientId, message);
            }
        } else if (((UIInput) component).isRequired()) {
            //campo obrigatorio para preencher
            ((UIInput) component).setValid(false);
            // A required but incomplete date is reported with INFO severity, unlike the ERROR used
            // for an invalid date.
            message = Messages.getMessage(BUNDLE_MESSAGES, REQUIRED_DATE_MESSAGE, null);
            message.setSeverity(FacesMessage.SEVERITY_INFO);
            context.addMessage(clientId, message);
        } else {
            //		caso o campo seja nulo e não obrigatório.
            Object oValue = converter.getAsObject(context, component, submittedValue);
            ((UIInput) component).setSubmittedValue(oValue);
            ((UIInput) component).setValue (new UICalendar().getValue());        
        }
    }

    /**
     *
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
     */
    public void addResources () throws Exception {
        // The resource path must be set before the addResource calls; eight files are registered:
        // one stylesheet, one script and six images.
        setResourcePath ("/br/com/elnoza/web/aq/view/components/app/UICalendar/resources");
        this.addResource ("defaultStylesUICalendar.css");
        this.addResource ("defaultScriptUICalendar.js");
        this.addResource ("bg_calendar_td.gif");
        this.addResource ("botao_fechar_redondo.gif");    
        this.addResource ("botao_fechar_calendar.gif");    
        this.addResource ("botao_seta_dir.gif");    
        this.addResource ("botao_seta_esq.gif");    
        this.addResource ("calendar.png");    
    }

    /**
     * @param context
     * @param component
     * @throws IOException
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBeginBradesco (FacesContext context, UIComponent component) throws IOException {

    }

    /**
     * @param parameters
     * @return
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
     */
    public Element getVisualPreviewBradesco (HashMap parameters) {
        // No preview element is produced; callers always receive null.
        return null;
    }
}

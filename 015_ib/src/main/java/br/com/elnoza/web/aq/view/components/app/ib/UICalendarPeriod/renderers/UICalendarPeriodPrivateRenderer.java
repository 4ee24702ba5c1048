/*
 * Renders a date period as two calendar widgets, begin and end, and reads the two submitted dates
 * back into one CalendarPeriodDataType value. Both widgets use the component's client id with a
 * "_begin" or "_end" suffix. encodeEndBradesco first writes a script that creates three client
 * objects, named from that id with colons replaced by underscores. It then draws both calendars
 * with callback maps that refer to those same object names, so the script must come first. decode
 * rejects a period whose end precedes its begin only when period validation is switched on, and
 * getVisualPreviewBradesco builds a static DOM preview of the two calendars with their labels.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.renderers;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.renderers.UICalendarPrivateRenderer;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.UICalendarPeriod;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UICalendarPeriodPrivateRenderer extends UICalendarPrivateRenderer
{

    /**
     * Bundle key used twice: it is exported to the page script during encoding, and it supplies
     * the server-side error message in decode.
     */
    public static final String INVALID_PERIOD = "UICalendarPeriod_msgValidation"; //$NON-NLS-1$

    /**
     * Construtor da Classe
     */
    public UICalendarPeriodPrivateRenderer()
    {
        // Hands the component name and the UICalendarPeriod class name to the parent calendar
        // renderer.
        super("UICalendarPeriod", UICalendarPeriod.class.getName()); //$NON-NLS-1$
    }

    @Override
    public void addResources() throws Exception {
        // The resource names below carry no folder, so the folder is set before any of them is
        // added.
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalendarPeriod/resources"); // & Resource Path

        addResource("defaultStylesUICalendarPeriod.css"); //& Resources not subjective to skinable
        addResource("defaultScriptUICalendarPeriod.js"); //& Resources not subjective to skinable

        // The same stylesheet is registered under both skin keys, so the two skins currently look
        // the same.
        addSkinnedResource("NET", "defaultStylesUICalendarPeriod.css"); //& Default styles for NET skin
        addSkinnedResource("PRIVATE", "defaultStylesUICalendarPeriod.css"); //& Default styles for PRIVATE skin
    }

    /**
     * Writes the parent calendar's base output, then the period script, then a wrapper div holding
     * the begin label, begin calendar, end label and end calendar, in that order.
     */
    @Override
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
        UICalendarPeriod calendarPeriod = null;
        ResponseWriter writer = null;
        String id = null;
        HashMap<String, String> calendarPeriodParameterMap = null;
        CalendarPeriodDataType dataType = null;
        String validationFunction = null;
        String enableValidation = null;
        HashMap<String, String> pMap = null;
        HashMap<String, String> eMap = null;
        HashMap<String, String> cMap = null;
        String calendarBeginDate = null;
        String calendarEndDate = null;
        // Used unless the component sets "realtime" or "filled", in any letter case.
        String realTimeVldLevel = "filled";

        super.writeUICalendarBase(context, component);
        calendarPeriod = (UICalendarPeriod) component;
        writer = context.getResponseWriter();

        // Only the invalid-period text is exported, so the client script can show the same message
        // that decode raises on the server.
        this.writeBundleAsJS(component, writer, this.getBundle(), new String[] { INVALID_PERIOD });

        id = component.getClientId(context);

        calendarPeriodParameterMap = new HashMap<String, String>();
        calendarPeriodParameterMap.put("id", id); //$NON-NLS-1$
        // dataType is null when the component has no value, and then neither date is formatted.
        dataType = (CalendarPeriodDataType) calendarPeriod.getValue();

        if (dataType != null)
        {
            if (dataType.getBeginDate() != null)
            {
                // The pattern pads day and month to two digits and writes a four-digit year,
                // separated by slashes.
                calendarBeginDate = new SimpleDateFormat("dd/MM/yyyy")
                        .format(dataType.getBeginDate());
            }

            if (dataType.getEndDate() != null)
            {
                calendarEndDate = new SimpleDateFormat("dd/MM/yyyy")
                        .format(dataType.getEndDate());
            }
        }

        // When a date is absent, its key is left out of the map instead of being put with a null
        // value.
        if (calendarBeginDate != null)
        {
            calendarPeriodParameterMap.put("calendarBeginDate", calendarBeginDate); //$NON-NLS-1$
        }

        if (calendarEndDate != null)
        {
            calendarPeriodParameterMap.put("calendarEndDate", calendarEndDate); //$NON-NLS-1$
        }

        validationFunction = calendarPeriod.getRealTimeVldFnc();

        if (validationFunction != null) {
            // Single and double quotes become the placeholders %1% and %2%, so the function text
            // cannot break the quoted parameter string in the generated script.
            validationFunction = validationFunction.toString().replaceAll("'", "%1%"); //$NON-NLS-1$ //$NON-NLS-2$
            validationFunction = validationFunction.toString().replaceAll("\"", "%2%"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // The key is put even when no function is configured, in which case its value is null.
        calendarPeriodParameterMap.put("validationMsgFunction", validationFunction); //$NON-NLS-1$

        // A null property gives "false"; otherwise the Boolean's own text, "true" or "false", is
        // sent.
        enableValidation = "false"; //$NON-NLS-1$

        if (calendarPeriod.getEnablePeriodValidation() != null) {
            enableValidation = calendarPeriod.getEnablePeriodValidation().toString();
        }
        calendarPeriodParameterMap.put("enablePeriodValidation", enableValidation);  //$NON-NLS-1$

        // For example, "RealTime" becomes "realtime", while null or any other word such as
        // "onblur" leaves the default "filled".
        if (calendarPeriod.getRealTimeVldLevel() != null && (calendarPeriod.getRealTimeVldLevel().equalsIgnoreCase("realtime") || calendarPeriod.getRealTimeVldLevel().equalsIgnoreCase("filled")) ) {
            realTimeVldLevel = calendarPeriod.getRealTimeVldLevel().toLowerCase();
        }
        calendarPeriodParameterMap.put("realTimeVldLevel", realTimeVldLevel);  //$NON-NLS-1$

        // Colons are replaced because client ids such as "form:period" are not valid script
        // identifiers; that id becomes "form_period", giving variables like
        // calendarPeriodBeforeform_period. No extra events or callbacks are passed.
        writeJSCalendarPeriodBind(context, component, id.replaceAll(":", "_"), buildParametersJS(calendarPeriodParameterMap), "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // These three maps come from the parent and are reused for both calendars. Entries set for
        // the begin calendar and not overwritten later, such as type and the Init callbacks, carry
        // over to the end calendar, and eMap is shared unchanged.
        pMap = getDefaultParameters(component);
        eMap = getDefaultEvent(component);
        cMap = getDefaultCallback(component);

        pMap.put("type", "calendarPeriod"); //$NON-NLS-1$ //$NON-NLS-2$
        pMap.put("id", id + "_begin"); //$NON-NLS-1$ //$NON-NLS-2$
        pMap.put("mainHidden", id + "_begin"); //$NON-NLS-1$ //$NON-NLS-2$
        pMap.put("onDateSelectedCB", calendarPeriod.getOnDateSelectedBegin()); //$NON-NLS-1$

        // These values name the script variables declared by writeJSCalendarPeriodBind. The begin
        // calendar navigates through the Before object, the end calendar switches to After, and
        // both use Init for key-up, date setting and start-up.
        cMap.put("navigationMap", "calendarPeriodBefore" + id.replaceAll(":", "_")); //$NON-NLS-1$ //$NON-NLS-2$
        cMap.put("onkeyUp", "calendarPeriodInit" + id.replaceAll(":", "_")); //$NON-NLS-1$ //$NON-NLS-2$
        cMap.put("setDateField", "calendarPeriodInit" + id.replaceAll(":", "_")); //$NON-NLS-1$ //$NON-NLS-2$
        cMap.put("init", "calendarPeriodInit" + id.replaceAll(":", "_")); //$NON-NLS-1$ //$NON-NLS-2$

        writer.startElement( "div", component );
        writer.writeAttribute( "class", formatClass(getBaseStyleClass()+"-div-calendar-period"), null );

        //label de
        writer.startElement( "span", component );
        writer.writeAttribute( "class", formatClass(getBaseStyleClass()+"-label-inicial"), null );
        writeText (component, writer, "labelInicial");
        writer.endElement( "span" );

        drawCalendar(context, (UIComponentBaseBradesco)component, id + "_begin", pMap, eMap, cMap); //$NON-NLS-1$

        //Label ate
        writer.startElement( "span", component );
        writer.writeAttribute( "class", formatClass(getBaseStyleClass()+"-label-final"), null );
        writeText (component, writer, "labelFinal");
        writer.endElement( "span" );

        // Only the id, hidden field, date-selected callback, navigation map and, when known, the
        // end date change for the second calendar. The end date is added after the begin calendar
        // is drawn, so the begin calendar never receives it from this code.
        pMap.put("id", id + "_end"); //$NON-NLS-1$ //$NON-NLS-2$
        if (calendarEndDate !=  null) {
            pMap.put("calendarEndDate" , calendarEndDate);  //$NON-NLS-1$
        }
        cMap.put("navigationMap", "calendarPeriodAfter" + id.replaceAll(":", "_")); //$NON-NLS-1$ //$NON-NLS-2$
        pMap.put("mainHidden", id + "_end"); //$NON-NLS-1$ //$NON-NLS-2$
        pMap.put("onDateSelectedCB",calendarPeriod.getOnDateSelectedEnd());  //$NON-NLS-1$

        drawCalendar(context, (UIComponentBaseBradesco)component, id + "_end", pMap, eMap, cMap); //$NON-NLS-1$

        writer.endElement( "div" );
    }

    /**
     * Returns an empty string so that no date-mask hint is drawn beside either calendar.
     */
    @Override
    public String drawMaskLabel( UIComponentBaseBradesco component ) {
        return "";
    }

    /**
     * Declares three global script objects, Before, After and Init, each built from the same
     * parameter string. Any event and callback code is then appended, the whole text is written in
     * one script element, and a newline follows it.
     */
    public void writeJSCalendarPeriodBind( FacesContext context,
            UIComponent component,
            String id,
            String jsParameters,
            String jsEvents,
            String jsCallbacks ) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        String jsObject = "var calendarPeriodBefore" + id.replaceAll(":", "_")+" = new UICalendarPeriodBefore ("  + jsParameters + "); ";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        jsObject += "var calendarPeriodAfter" + id.replaceAll(":", "_") +" = new UICalendarPeriodAfter ("  + jsParameters + "); ";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        jsObject += "var calendarPeriodInit" + id.replaceAll(":", "_") +" = new UICalendarPeriodInit ("  + jsParameters + "); ";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        jsObject += jsEvents ;
        jsObject += jsCallbacks ;

        writer.startElement( "script", component ); //$NON-NLS-1$
        writer.writeAttribute( "type", "text/javascript", null ); //$NON-NLS-1$ //$NON-NLS-2$

        writer.writeText( jsObject, null );

        writer.endElement( "script" ); //$NON-NLS-1$

        writer.write( "\n" ); //$NON-NLS-1$

    }

    /**
     * Rebuilds the raw user input from six request fields: the day, month and year fields for each
     * date, with the suffixes Dia, Mes and Ano. The result has the form BD/BM/BY-ED/EM/EY, exactly
     * as typed, with no padding or checks. If any field is missing or blank after trimming, the
     * result is an empty string.
     */
    public String getSubmittedValueAsItIs(FacesContext context, UIComponent component, String beginID, String endID) {
        Map requestMap = context.getExternalContext().getRequestParameterMap();

        String Bday = (String) requestMap.get(beginID + "Dia"); //$NON-NLS-1$
        String Bmonth = (String) requestMap.get(beginID + "Mes"); //$NON-NLS-1$
        String Byear = (String) requestMap.get(beginID + "Ano"); //$NON-NLS-1$

        String Eday = (String) requestMap.get(endID + "Dia"); //$NON-NLS-1$
        String Emonth = (String) requestMap.get(endID + "Mes"); //$NON-NLS-1$
        String Eyear = (String) requestMap.get(endID + "Ano"); //$NON-NLS-1$

        if (Bday != null && !Bday.trim().equals("") && //$NON-NLS-1$
                Bmonth != null && !Bmonth.trim().equals("") && //$NON-NLS-1$
                Byear != null && !Byear.trim().equals("") && //$NON-NLS-1$
                Eday != null && !Eday.trim().equals("") && //$NON-NLS-1$
                Emonth != null && !Emonth.trim().equals("") && //$NON-NLS-1$
                Eyear != null && !Eyear.trim().equals("")) { //$NON-NLS-1$
            return Bday + "/" + Bmonth + "/" + Byear +"-"+Eday + "/" + Emonth + "/" + Eyear; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        }
        return ""; //$NON-NLS-1$
    }

    public void decode(FacesContext context, UIComponent component)
    {
        String id = component.getClientId(context);
        String beginId = id + "_begin"; //$NON-NLS-1$
        String endId = id + "_end"; //$NON-NLS-1$
        // Each half is parsed by the parent calendar's own decoding, using its suffixed id.
        Date sentBeginDate = this.decodeCalendar(context, component, beginId);
        Date sentEndDate = this.decodeCalendar(context, component, endId);
        CalendarPeriodDataType dataType = null;
        UICalendarPeriod calendarPeriod = (UICalendarPeriod) component;

        // An error is raised only when both dates exist, validation is explicitly true, and the
        // end is strictly before the begin; equal dates pass.
        if (sentBeginDate!=null && sentEndDate != null && calendarPeriod.getEnablePeriodValidation()!= null &&
                calendarPeriod.getEnablePeriodValidation() && sentEndDate.before(sentBeginDate))
        {
            FacesMessage message = null;

            ((UIInput) component).setValid(false);
            message = getMessageFromBundleDefault( INVALID_PERIOD, null);
            message.setSeverity( FacesMessage.SEVERITY_ERROR);
            context.addMessage( component.getClientId(context), message);
        }

        // With both dates present, this condition is the exact opposite of the error case above.
        // So a value is built only for a valid or unchecked period, while a missing date or a
        // rejected period leaves dataType null.
        if (sentBeginDate != null && sentEndDate != null && (calendarPeriod.getEnablePeriodValidation() == null || (calendarPeriod.getEnablePeriodValidation() != null && !calendarPeriod.getEnablePeriodValidation() ) ||
                (calendarPeriod.getEnablePeriodValidation() != null && calendarPeriod.getEnablePeriodValidation() && !sentEndDate.before(sentBeginDate)))) {
            dataType = new CalendarPeriodDataType();
            dataType.setBeginDate(sentBeginDate);
            dataType.setEndDate(sentEndDate);
        }

        // Both branches store the raw text as the submitted value. Only the model value differs:
        // the period, or null.
        if (dataType != null )
        {
            ((UIInput)component).setSubmittedValue(getSubmittedValueAsItIs(context, component, beginId, endId));
            ((UIInput)component).setValue(dataType);
        } else {
            ((UIInput)component).setSubmittedValue(getSubmittedValueAsItIs(context, component, beginId, endId));
            ((UIInput)component).setValue(null);
        }

    }

    /**
     * Builds a span holding a label, a calendar preview, a second label and a second calendar
     * preview. The class-name map is put into the caller's parameters before the parent previews
     * are built, so the parent receives these class names, and the caller's map is changed as
     * well.
     */
    @Override
    public Element getVisualPreviewBradesco(HashMap parameters){
        HashMap<String,String> parametersClass = new HashMap<String, String>();
        String bClass = getBaseStyleClass();
        String dayClass = bClass+"-input_date"+" "+bClass+"-input_date_day";
        String monthClass = bClass+"-input_date"+" "+bClass+"-input_date_month";
        String yearClass = bClass+"-input_date"+" "+bClass+"-input_date_year";
        String imageClass = bClass+"-show-calendar";
        String separatorClass = bClass+"-separators";
        Element span = null;
        Element calendarInicial = null;
        Element calendarFinal = null;
        Element labelInicial = null;
        Element labelFinal = null;
        Node nodeInicial = null;
        Node nodeFinal = null;
        String labelDe = null;
        String labelAte = null;
        DocumentBuilder docBuilder = null;
        DocumentBuilderFactory docBuilderFactory = null;
        Document doc = null;

        parametersClass.put("bClass", bClass);
        parametersClass.put("day", dayClass);
        parametersClass.put("month", monthClass);
        parametersClass.put("year", yearClass);
        parametersClass.put("image", imageClass);
        parametersClass.put("separator", separatorClass);
        parameters.put("classParameters", parametersClass);

        docBuilderFactory = DocumentBuilderFactory.newInstance();

        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch(ParserConfigurationException e) {

            e.printStackTrace();
        }

        doc = docBuilder.newDocument();

        span = doc.createElement("span");

        // Called twice to get two separate preview elements, one for each date.
        calendarInicial = super.getVisualPreviewBradesco(parameters);
        calendarFinal = super.getVisualPreviewBradesco(parameters);

        labelInicial = doc.createElement("label");
        labelFinal = doc.createElement("label");

        // The parent's elements belong to another document, so each is deep-copied into this one
        // before it can be appended.
        nodeInicial = doc.importNode(calendarInicial, true);
        nodeFinal = doc.importNode(calendarFinal, true);

        labelDe = bClass + "-label-inicial";
        labelAte = bClass + "-label-final";

        // If the parameters give no label text, a fixed default label is used; the same applies to
        // the final label below.
        if(parameters.get("labelInicial")!=null) {
            labelInicial.setTextContent((String)parameters.get("labelInicial"));
        } else {
            labelInicial.setTextContent("De:");
        }
        labelInicial.setAttribute("class", labelDe);

        if(parameters.get("labelFinal")!=null) {
            labelFinal.setTextContent((String)parameters.get("labelFinal"));
        } else {
            labelFinal.setTextContent(" Até:");
        }
        labelFinal.setAttribute("class", labelAte);

        // The span becomes the document root, and the element returned stays owned by this new
        // document.
        doc.appendChild(span);

        span.appendChild(labelInicial);
        span.appendChild(nodeInicial);
        span.appendChild(labelFinal);
        span.appendChild(nodeFinal);

        return span;
    }
}

package br.com.elnoza.web.aq.view.components.app.ib.UICalendar.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendar;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.renderers.UISequenciaPassoIBRenderer;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The renderer behind the calendar component; a single instance serves both encoding and decoding,
 * so request data is only read through method arguments and the FacesContext.
 */
public class UICalendarPrivateRenderer extends UIComponentBaseBradescoRenderer{

    private static final String REQUIRED_DATE_MESSAGE = "UICalendar_empty_value";
    /**
     * Fallback value passed to validatePreviewAttribute for the size and maxlength of the day and
     * month preview inputs; QUATRO below plays the same role for the year.
     */
    private String DOIS = "2";
    private String QUATRO = "4";

    private static final String INVALID_DATE_MESSAGE = "UICalendar_invalid_date";
    /**
     * Bundle keys for the warnings that validateParameters raises about the configured dtInicio
     * and dtFim limits.
     */
    private static final String INVALID_PERIOD = "UICalendar_invalidPeriod";
    private static final String INVALID_START_DATE = "UICalendar_invalidStartDate";
    private static final String INVALID_END_DATE = "UICalendar_invalidEndDate";

    /**
     * Suffixes appended to the client id to name the three hidden limit and required inputs;
     * getDefaultParameters passes the same composed ids to the script as startLimitPrefix,
     * endLimitPrefix and requiredPrefix.
     */
    private static final String START_LIMIT_HIDDEN = "DtInicio";
    private static final String END_LIMIT_HIDDEN = "DtFim";
    private static final String REQUIRED_HIDDEN = "Required";
    
    /**
     * Bundle key of the info message added when the tabindex attribute is not an integer.
     */
    public static final String TABINDEX_ERROR = "tabindexError";
    /**
     * Suffixes appended to the client id to name the day, month and year inputs; drawHTMLCalendar
     * writes them and getSubmittedDate and getSubmittedValueAsItIs read them back from the
     * request, so all three places must agree.
     */
    public static final String DAY_INPUT_SUFIX = "Dia";
    public static final String MONTH_INPUT_SUFIX = "Mes";
    public static final String YEAR_INPUT_SUFIX = "Ano";

    /**
     * Registers the component name "UICalendar" with the base renderer; that name prefixes the
     * error keys built in this class, such as "UICalendar_required" and "UICalendar_invalid_date".
     */
    public UICalendarPrivateRenderer() {
        super("UICalendar",UICalendar.class.getName());
    }

    /**
     * Lets a subclass register a different component name, which also changes the
     * "<name>_required", "<name>_dateOutOfBounds" and "<name>_invalid_date" message keys looked up
     * during decode.
     */
    public UICalendarPrivateRenderer(String componentName, String className) {
        super(componentName,className);
    }

    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
        HashMap<String, String> pMap = null;
        HashMap<String, String> eMap = null;
        HashMap<String, String> cMap = null;

        ResponseWriter writer = context.getResponseWriter();
        String id = component.getClientId(context);
        // The eight keys are emitted as script data so that the client calendar can show its month
        // names, week labels, navigation texts and footer in the bundle's language.
        writeBundleAsJS(component, writer, getBundle(),new String[]{
                "UICalendar_nextMonth",
                "UICalendar_prevMonth",
                "UICalendar_nextYear",
                "UICalendar_prevYear",
                "UICalendar_months",
                "UICalendar_footerText",
                "UICalendar_private_weekLabels",
                "UICalendar_shortMonths"});
        // Only adds warning messages; rendering continues even when the limits are malformed or
        // reversed.
        validateParameters(component, context);
        pMap = getDefaultParameters(component);
        eMap = getDefaultEvent(component);
        cMap = getDefaultCallback(component);

        // The cast requires the component to extend the shared base component type; any other
        // component fails here with a ClassCastException.
        drawCalendar(context,(UIComponentBaseBradesco)component, id, pMap, eMap, cMap);
    }

    /**
     * Retorna a data submetida a partir do FacesContext e do UIComponent
     * @param context
     * @param component
     * @param id
     * @return a data submetida como uma String
     * @throws ParseException
     */
    public String getSubmittedDate(FacesContext context, UIComponent component, String id) throws ParseException {
        // Joins the three raw request values as day/month/year, so a day of "5", a month of "3"
        // and a four-digit year become "5/3/" followed by the year; the values are not trimmed or
        // padded before joining.
        String submittedValue = "";
        String day = "";
        String month = "";
        String year = "";

        Map requestMap = context.getExternalContext().getRequestParameterMap();
        // A missing parameter comes back as null, for example when the inputs were rendered
        // disabled and the browser did not submit them; that case then takes the empty branch.
        day = (String)requestMap.get(id + DAY_INPUT_SUFIX);
        month = (String)requestMap.get(id + MONTH_INPUT_SUFIX);
        year = (String)requestMap.get(id + YEAR_INPUT_SUFIX);

        if (day != null && !day.trim().equals("") && month != null && !month.trim().equals("") && year != null && !year.trim().equals("")) {
            submittedValue = day + "/" + month + "/" + year;
            // The parsed numbers are discarded; these calls exist to throw NumberFormatException
            // for non-digit text such as "1a" or " 5". The exception is unchecked and reaches the
            // catch in decodeCalendar, which treats the input as an invalid date.
            Integer.parseInt(day);
            Integer.parseInt(month);
            Integer.parseInt(year);
        } else {
            // When any of the three parts is blank and the input is required, a
            // "<componentName>_required" error is queued and the component is marked invalid;
            // blank optional input is simply null.
            if (((UIInput)component).isRequired()) {

                UICalendar calendar = ((UICalendar)component);
                UICalendar.addErrorMessage(new String[]{}, componentName + "_required", context, component, Boolean.FALSE, "app.ib");
                ((UICalendar)component).setValid( Boolean.FALSE );

            }

            // Null tells decodeCalendar that nothing usable was typed, so it returns at once
            // without reporting a format or limit error.
            submittedValue = null;
        }

        return submittedValue;
    }


    /**
     * Método que decodifica a data submetida do calendario.
     * @param context
     * @param component
     * @param id String com id do componente
     * @return a data submetida, ou null se vazia ou inválida
     */
    public Date decodeCalendar(FacesContext context, UIComponent component, String id) {
        // Possible levels after normalization: "all" reports both format and limit errors, "date"
        // reports only format errors, "limits" reports only out-of-range dates, and any other
        // value (including null) becomes "" and reports nothing. A null or invalid result is still
        // returned in every case.
        String enableValidation = ((UICalendar)component).getEnableServerValidations();
        Date sentDate = null;

        //normalize value
        if (enableValidation==null) enableValidation = "";
        // Normalizing first lets " LIMITS " match "limits" in the checks below.
        enableValidation = enableValidation.trim();
        enableValidation = enableValidation.toLowerCase();

        //Validate the value
        if (!enableValidation.trim().equals("all") && !enableValidation.trim().equals("date") && !enableValidation.trim().equals("limits")) {
            // Any unrecognized level collapses to "", which silences every server-side message in
            // this method.
            enableValidation = "";
        }


        try {
            String submittedValue = getSubmittedDate(context,component,id);
            if (submittedValue==null) return null;

            // A new SimpleDateFormat is built per call because instances are not thread-safe;
            // non-lenient mode makes a day of 31 with month 02 throw ParseException instead of
            // rolling into the next month.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            sdf.setLenient(false);
            sentDate = sdf.parse(submittedValue);


            // Both limits are inclusive: after and before are strict comparisons, so a date equal
            // to dtInicio or dtFim passes. A malformed limit string throws ParseException here and
            // lands in the catch below.
            if (enableValidation.equals("all") || enableValidation.equals("limits")) {
                Date dtInicio = getDtInicio((UICalendar)component);
                Date dtFim = getDtFim((UICalendar)component);

                // An out-of-range date is still returned and stored by the caller; only the error
                // message and the invalid flag mark the problem.
                if ((dtFim != null && sentDate.after(dtFim)) || (dtInicio != null && sentDate.before(dtInicio))) {
                    UICalendar calendar = ((UICalendar)component);
                    UICalendar.addErrorMessage(new String[]{}, componentName + "_dateOutOfBounds", context, component, Boolean.FALSE, "app.ib");
                    ((UICalendar)component).setValid(Boolean.FALSE);
                }
            }
            return sentDate;

        } catch (Exception e) {
            // Reached on ParseException from the submitted value or from a limit, and on
            // NumberFormatException from getSubmittedDate; the message is added only when the
            // level includes date checks, and the caller always receives null.
            if (enableValidation.equals("all") || enableValidation.equals("date")) {
                UICalendar calendar = ((UICalendar)component);
                UICalendar.addErrorMessage(new String[]{}, componentName + "_invalid_date", context, component, Boolean.FALSE, "app.ib");
                ((UICalendar)component).setValid( Boolean.FALSE );
            }

            return null;
        }
    }


    /**
     * Retorna a data inicial do componente.
     * @param calendario Componente UICalendar
     * @return a data inicial do componente
     */
    public Date getDtInicio(UICalendar calendario) throws ParseException {
        // Parses the component's dtInicio attribute strictly as dd/MM/yyyy, returning null when
        // the attribute is unset; any non-null text that does not match, including an empty
        // string, throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);

        if (calendario.getDtInicio()!=null) {
            String dtInicio = calendario.getDtInicio();

            return sdf.parse(dtInicio);
        }
        return null;
    }


    /**
     * Retorna a data final do componente.
     * @param calendario Componente UICalendar
     * @return a data final do componente
     */
    public Date getDtFim(UICalendar calendario) throws ParseException {
        // Same rules as getDtInicio, applied to the dtFim attribute: null when unset,
        // ParseException for malformed text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);

        if (calendario.getDtFim()!=null) {
            String dtFim = calendario.getDtFim();

            return sdf.parse(dtFim);
        }
        return null;
    }


    /**
     * Each child only gets encodeBegin; its encodeChildren and encodeEnd are never called from
     * here, so children that write their output in those phases render only partly.
     */
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
        List children = component.getChildren();

        if (component.getChildCount() == 0) {
            return;
        }

        Iterator it = children.iterator();
        while (it.hasNext()) {
            ((UIComponent)it.next()).encodeBegin(context);
        }
    }

    /**
     * The value goes through decodeCalendar, which may already have marked the component invalid
     * and queued messages before this method stores anything.
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
        String id = component.getClientId(context);
        Date sentDate = decodeCalendar(context, component, id);

        // When a Date came back, the converter's string form becomes the submitted value, and
        // getConvertedValue later turns it back with the same converter; the converter is used
        // directly, so the component must have one set.
        if (sentDate!=null) {
            //Permite usar o conversor caso outro seja especificado
            Converter converter = ((UIInput)component).getConverter();
            // Passing the Date through getAsString lets a custom converter decide the string
            // format instead of this renderer.
            Object svalue = converter.getAsString(context, component, sentDate);

            ((UIInput)component).setSubmittedValue(svalue);

            ((UIInput)component).setValue(sentDate); //a data convertida
        } else {
            ((UIInput)component).setSubmittedValue(getSubmittedValueAsItIs(context,component));
            ((UIInput)component).setValue(null);
        }
    }


    /**
     * Retorna o valor submetido sem validar ou converter
     * @param context
     * @param component
     * @return String com o valor submetido, vazia caso algum campo esteja vazio
     */
    public String getSubmittedValueAsItIs(FacesContext context, UIComponent component) {
        // Reads the same three parameters as getSubmittedDate but never parses them or adds
        // messages, and returns "" rather than null when any part is blank; decodeBradesco uses it
        // to keep what the user typed after a failed decode.
        String submittedValue = "";
        String day = "";
        String month = "";
        String year = "";

        String id = component.getClientId(context);
        Map requestMap = context.getExternalContext().getRequestParameterMap();
        day = (String)requestMap.get(id+DAY_INPUT_SUFIX);
        month = (String)requestMap.get(id+MONTH_INPUT_SUFIX);
        year = (String)requestMap.get(id+YEAR_INPUT_SUFIX);

        // For example, a day of "aa" with filled month and year still yields "aa/" plus month and
        // year, so the raw text survives for redisplay even though the decode failed.
        if (day != null && !day.trim().equals("") && month != null && !month.trim().equals("") && year != null && !year.trim().equals("")) {
            submittedValue = day+"/"+month+"/"+year;
        } else {
            submittedValue = "";
        }

        return submittedValue;
    }



    /**
     * Registers this component's images, script and stylesheet under its own resource path, plus
     * shared scripts; jquery.js is also registered as a browser-specific resource for the two
     * listed Browser values.
     */
    public void addResources() throws Exception {
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalendar/resources");

        addResource("UICalendar_botao_seta_dir.gif");
        addResource("UICalendar_botao_fechar_redondo.gif");
        addResource("UICalendar_botao_seta_esq.gif");
        addResource("UICalendar_calendario.gif");
        addResource("defaultScriptUICalendarIB.js");
        addResource("defaultStylesUICalendarIB.css");

        addCommonResource("browserDetector.js");
        addCommonResource("brquery.js");
        addCommonResource("jquery.js");
        addBrowserCommonResource("jquery.js",new Browser[]{Browser.MSIE5,Browser.NETEXPRESS2});
        addCommonResource("dateFormat.js");
    }


    /**
     * The first call registers the resources with the phase listener and then marks the class end
     * state, so later calls skip registration and only write the tags; the CSS, script and label
     * output below runs on every call.
     */
    public void writeUICalendarBase(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();

        /* Inicializa as configurações da biblioteca do componente */
        ResourceBundle bundle = getBundle();
        // The end-state flag is kept by the phase listener per class name, so registration happens
        // at most once for all calendars that share it.
        if (!ComponentBaseBradescoPhaseListener.isClassEndState(UICalendar.class.getName())) {

            /* Path para os recursos */
            ComponentBaseBradescoPhaseListener.setResourcePath(UICalendar.class.getName(), "/br/com/elnoza/web/aq/view/components/app/ib/UICalendar/resources");
            // A failure while adding resources is only logged at debug level; the class is still
            // marked as done, so registration is not retried.
            try {
                /* Recursos do componente, inserir aqui todos os resources utilizados no componente para que cheguem atraves do header */
                ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_botao_seta_dir.gif");
                ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_botao_fechar_redondo.gif");
                ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_botao_seta_esq.gif");
                ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_calendario.gif");
                ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "defaultScriptUICalendarIB.js");
                ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "defaultStylesUICalendarIB.css");

                ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "browserDetector.js");
                ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "brquery.js");
                ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "jquery.js");
                ComponentBaseBradescoPhaseListener.addBrowserCommonResource("jquery.js",new Browser[]{Browser.MSIE5,Browser.NETEXPRESS2});
                ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "dateFormat.js");

            } catch (Exception e) {
                ILogManager logger = BradescoCommonServiceFactory.getLogManager();
                logger.debug(UICalendarPrivateRenderer.class,e.getLocalizedMessage());
            }
            ComponentBaseBradescoPhaseListener.registerClassEndState(UICalendar.class.getName());
        }

        //Escreve os resources do componente(CSS e Scripts externos JS e CSS)
        ComponentBaseBradescoPhaseListener.writeCSSs(UICalendar.class.getName(), request, writer, component, bundle);
        // Scripts are written after the stylesheets, and the label bundle keys are written last;
        // this overload also passes "UICalendar" as an explicit name.
        ComponentBaseBradescoPhaseListener.writeJavascripts(UICalendar.class.getName(), request, writer, component, bundle);

        writeBundleAsJS("UICalendar", component, writer, getBundle(),new String[]{
                "UICalendar_nextMonth",
                "UICalendar_prevMonth",
                "UICalendar_nextYear",
                "UICalendar_prevYear",
                "UICalendar_months",
                "UICalendar_footerText",
                "UICalendar_private_weekLabels",
                "UICalendar_shortMonths"});

    }



    /**
     * Intentionally empty: all markup and script are produced at end encoding, once the
     * component's attributes are final.
     */
    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException{}



    /**
     * Desenha o componente na página: o script de inicialização em JS
     * e os campos de dia, mês e ano.
     * @param context o contexto do Faces
     * @param component o componente UICalendar a ser desenhado
     * @param id o id do componente UICalendar
     * @param parametersMap mapa de parâmetros a ser preenchido na variável JS
     * @param eventsMap mapa de eventos DOM a ser usados
     * @param callbackMap mapa de eventos a ser usados pelos elementos
     * @throws IOException
     */
    protected void drawCalendar(FacesContext context, UIComponentBaseBradesco component, String id,
            HashMap<String, String> parametersMap, HashMap<String, String> eventsMap,
            HashMap<String, String> callbackMap) throws IOException {

        // Values that stay null here are filled by the build helpers; parametersMap is also
        // modified by the put below, so callers must not reuse a shared map.
        String jsParameters = null;
        String jsEvents = null;
        String jsCallbacks = null;

        // Colons in the client id are not valid inside a script identifier, so they become
        // underscores; a client id of "form:data" yields the variable "calendarform_data", the
        // same name that writeJSCalendarBind and buildSetsJS compute.
        parametersMap.put("calendarJSObjectID","calendar"+id.replace(":", "_"));
        jsParameters = buildParametersJS(parametersMap); //Desenha os parâmetros da instância em JS

        jsEvents = buildSetsJS(id.replace(":", "_"),"event", eventsMap); //Desenha a chamada para o método setEvent que regista (da maneira encapsulada) eventos DOM
        jsCallbacks = buildSetsJS(id.replace(":", "_"),"callback", callbackMap); //Desenha a chamada para o método setCallback que registra o\s evento\s de retorno do script

        // The script is written before the inputs, but the setters and init run on document ready,
        // when the inputs it refers to by id already exist.
        writeJSCalendarBind(context, component, id, jsParameters, jsEvents, jsCallbacks);
        drawHTMLCalendar(context,component,id);
    }


    /**
     * Escreve o HTML do componente.
     * @param context O contexto do Faces
     * @param component O componente
     * @param id O id do componente
     * @throws java.io.IOException Lançada pelo Writter
     */
    protected void drawHTMLCalendar(FacesContext context,UIComponentBaseBradesco component, String id) throws IOException {
        // Writes an outer div holding three sub-divs with the day, month and year inputs, two
        // slash separators, the link that opens the calendar, the mask label and four empty hidden
        // inputs, all with ids derived from the client id.
        ResponseWriter writer = context.getResponseWriter();
        String bClass = getBaseStyleClass();
        UICalendar calendar = (UICalendar) component;
        String tabindex = ((UICalendar)component).getTabindex();
        boolean tabindexIsDefined = false;

        writer.startElement("div", component);
        writer.writeAttribute("class","dataCalendario", null);

        //div de dia
        writer.startElement("div", component);
        // Each part sits in its own "UICalendar-calendar-subdivs" div; the stylesheet registered
        // for this component is expected to lay these out in a row.
        writer.writeAttribute("class","UICalendar-calendar-subdivs", null);

        //input do dia
        writer.startElement("input", component);
        writer.writeAttribute("type", "text", null);
        writer.writeAttribute("size", Numeros.DOIS, null);
        writer.writeAttribute("autocomplete", "off", null);
        writer.writeAttribute("maxlength", Numeros.DOIS, null);
        // The name must be id + DAY_INPUT_SUFIX because getSubmittedDate reads exactly that
        // request parameter.
        writer.writeAttribute("name", id + DAY_INPUT_SUFIX, null);
        writer.writeAttribute("id", id + DAY_INPUT_SUFIX, null);
        writer.writeAttribute("class", formatClass(bClass + " " + bClass + "-input_date" + " " + bClass + "-input_date_day" + " tabindex dia"), null);

        // The tabindex is validated once, on the day input; if it is an integer the same value is
        // copied to the month and year inputs through tabindexIsDefined, otherwise none of them
        // gets one and an info message is queued under the client id.
        if (tabindex != null && !tabindex.trim().equals("")) {
            try {
                Integer.parseInt(tabindex);
                writer.writeAttribute("tabindex", tabindex, null);
                tabindexIsDefined = true;
            } catch (NumberFormatException e) {
                FacesMessage message = getMessageFromBundleDefault( TABINDEX_ERROR, new Object[]{"UICalendar"} );
                message.setSeverity(FacesMessage.SEVERITY_INFO);

                context.addMessage(component.getClientId(context), message);
            }
        }

        // Boolean attributes are written only when true, so a false disabled or readonly flag
        // leaves the attribute out entirely.
        if (calendar.getDisabled()) writer.writeAttribute("disabled", calendar.getDisabled().toString(), null);
        if (calendar.getReadOnly()) writer.writeAttribute("readonly", calendar.getReadOnly().toString(), null);

        // The day tooltip is set as both alt and title; blank text is skipped.
        if (calendar.getAltDia()!=null && !calendar.getAltDia().trim().equals("")) {
            writer.writeAttribute("alt", calendar.getAltDia(), null);
            writer.writeAttribute("title", calendar.getAltDia(), null);
        }
        writer.endElement("input"); //fim do dia

        writer.endElement("div"); //fim da div de dia


        //Separador
        writer.startElement("span", calendar);
        // The first separator sits between the day and month sub-divs, while the second is written
        // inside the month sub-div just before it closes.
        writer.writeAttribute("id", id+"_separator1", null);
        writer.writeAttribute("class",formatClass(bClass+" "+bClass+"-separators"), null);
        writer.write("<span style='margin-right: 1px;'>/</span>");
        writer.endElement("span");




        //div do mes
        writer.startElement("div", component);
        writer.writeAttribute("class","UICalendar-calendar-subdivs", null);

        //input do mes
        writer.startElement("input", component);
        writer.writeAttribute("type", "text", null);
        writer.writeAttribute("size", Numeros.DOIS, null);

        writer.writeAttribute("maxlength", Numeros.DOIS, null);
        writer.writeAttribute("autocomplete", "off", null);
        // Same naming contract as the day input: the request parameter read back is id +
        // MONTH_INPUT_SUFIX.
        writer.writeAttribute("name", id + MONTH_INPUT_SUFIX, null);
        writer.writeAttribute("id", id + MONTH_INPUT_SUFIX, null);
        writer.writeAttribute("class", formatClass(bClass + " " + bClass + "-input_date" + " " + bClass + "-input_date_month" + " tabindex mes"), null);

        if (tabindexIsDefined) writer.writeAttribute("tabindex", tabindex, null);
        if (calendar.getDisabled()) writer.writeAttribute("disabled", calendar.getDisabled().toString(), null);
        if (calendar.getReadOnly()) writer.writeAttribute("readonly", calendar.getReadOnly().toString(), null);

        if (calendar.getAltMes()!=null && !calendar.getAltMes().trim().equals("")) {
            writer.writeAttribute("alt", calendar.getAltMes(), null);
            writer.writeAttribute("title", calendar.getAltMes(), null);
        }
        writer.endElement("input"); //fim do mes


        //Separador
        writer.startElement("span", calendar);
        // Unlike the first separator, this one is nested inside the month div.
        writer.writeAttribute("id", id+"_separator2", null);
        writer.writeAttribute("class",formatClass(bClass+" "+bClass+"-separators"), null);
        writer.write("<span style='margin-right: 1px;'>/</span>");
        writer.endElement("span");

        writer.endElement("div"); //fim da div de mes




        //div de ano
        writer.startElement("div", component);
        writer.writeAttribute("class","UICalendar-calendar-subdivs", null);

        //input de ano
        writer.startElement("input", component);
        writer.writeAttribute("type", "text", null);
        // The year input accepts four characters, matching the yyyy part of the dd/MM/yyyy pattern
        // used when parsing.
        writer.writeAttribute("size", Numeros.QUATRO, null);
        writer.writeAttribute("maxlength", Numeros.QUATRO, null);
        writer.writeAttribute("autocomplete", "off", null);
        // The request parameter id + YEAR_INPUT_SUFIX is read back by getSubmittedDate and
        // getSubmittedValueAsItIs.
        writer.writeAttribute("name", id + YEAR_INPUT_SUFIX, null);
        writer.writeAttribute("id", id + YEAR_INPUT_SUFIX, null);
        writer.writeAttribute("class", formatClass(bClass + " " + bClass + "-input_date" + " " + bClass + "-input_date_year" + " tabindex ano"), null);

        if (tabindexIsDefined) writer.writeAttribute("tabindex", tabindex, null);
        if (calendar.getDisabled()) writer.writeAttribute("disabled", calendar.getDisabled().toString(), null);
        if (calendar.getReadOnly()) writer.writeAttribute("readonly", calendar.getReadOnly().toString(), null);

        if (calendar.getAltAno()!=null && !calendar.getAltAno().trim().equals("")) {
            writer.writeAttribute("alt", calendar.getAltAno(), null);
            writer.writeAttribute("title", calendar.getAltAno(), null);
        }
        writer.endElement("input"); //fim do ano


        writer.endElement("div"); //fim da div de ano





        //link do botao que abre o calendario
        writer.startElement("a", component);
        // The id gets the "-show-calendar" suffix; the script is expected to find this link by id
        // to open the calendar.
        writer.writeAttribute("name", id + "-show-calendar", null);
        writer.writeAttribute("id", id + "-show-calendar", null);
        // When both titulo and alt are set, both are written as title attributes, alt after
        // titulo.
        if (calendar.getTitulo()!=null && !calendar.getTitulo().trim().equals("")) writer.writeAttribute("title", calendar.getTitulo(), null);
        if (calendar.getAlt()!=null && !calendar.getAlt().trim().equals("")) writer.writeAttribute("title", calendar.getAlt(), null);
        writer.writeAttribute("class", formatClass(bClass + " " + bClass + "-show-calendar " + bClass + "-show-calendar-pointer"), null);
        writer.writeText("&nbsp;",null);
        writer.endElement("a");


        //span do label da mascara
        writer.startElement("span", component);
        // The mask text comes from drawMaskLabel, which already includes a leading space.
        writer.writeAttribute("class", formatClass(bClass + " " + bClass + "-mask-label"), null);
        writer.writeAttribute("id", id + "_maskLabel", null);
        writer.writeText(drawMaskLabel(component),null);
        writer.endElement("span");


        //Grava input hidden do componente
        writer.startElement("input",component);
        // The main hidden input reuses the bare client id, which is also passed to the script as
        // mainHidden; it is written with an empty value.
        writer.writeAttribute("id",id,null);
        writer.writeAttribute("name",id,null);
        writer.writeAttribute("type","hidden",null);
        writer.writeAttribute("value","",null);
        writer.endElement("input");

        String clientId = component.getClientId(context);

        //Grava input hidden da Limitacao Da Data de Inicio do componente
        writer.startElement("input",component);
        // The three hidden inputs below are emitted empty; their ids are handed to the script
        // through getDefaultParameters.
        writer.writeAttribute("id", clientId+START_LIMIT_HIDDEN,null);
        writer.writeAttribute("name", clientId+START_LIMIT_HIDDEN,null);
        writer.writeAttribute("type","hidden",null);
        writer.writeAttribute("value","",null);
        writer.endElement("input");

        //Grava input hidden da Limitacao da Data Fim do componente
        writer.startElement("input",component);
        writer.writeAttribute("id", clientId+END_LIMIT_HIDDEN,null);
        writer.writeAttribute("name", clientId+END_LIMIT_HIDDEN,null);
        writer.writeAttribute("type","hidden",null);
        writer.writeAttribute("value","",null);
        writer.endElement("input");

        //Grava input hidden da Necessidade do componente
        writer.startElement("input",component);
        writer.writeAttribute("id", clientId+REQUIRED_HIDDEN,null);
        writer.writeAttribute("name", clientId+REQUIRED_HIDDEN,null);
        writer.writeAttribute("type","hidden",null);
        writer.writeAttribute("value","",null);
        writer.endElement("input");

        writer.endElement("div"); //fim da div começo do calendario
    }


    /**
     * Desenha o HTML do label da máscara (dd/mm/aaaa).
     * @param component o componente UICalendar
     * @return a String HTML contendo o label
     */
    public String drawMaskLabel(UIComponentBaseBradesco component) {
        // Looks up the "UICalendar_mask" bundle key; any failure, such as a missing key, falls
        // back to the literal "(dd/MM/aaaa)".
        ResourceBundle bundle = getBundle();
        String mascara = "";

        try {
            mascara = bundle.getString("UICalendar_mask");
        } catch (Exception e) {
            mascara = "(dd/MM/aaaa)";
        }

        // A space is prepended, so the fallback becomes " (dd/MM/aaaa)".
        return new StringBuilder(" ").append(mascara).toString();
    }


    /**
     * Builds one script: the calendar object is constructed immediately, while the event and
     * callback setters and then init run inside the document-ready handler. This order ensures the
     * setters take effect before init.
     */
    public void writeJSCalendarBind(FacesContext context, UIComponent component, String id,
            String jsParameters,String jsEvents, String jsCallbacks) throws IOException {

        //Método que desenha o objeto do componente (calendar)em JS
        ResponseWriter writer = context.getResponseWriter();

        // For a client id of "form:data" this starts with "var calendarform_data= new UICalendar
        // (" followed by jsParameters.
        String jsObject = "var calendar" + id.replaceAll(":", "_") + "= new UICalendar " + "(" + jsParameters + ");  $jBR(document).ready (function () { ";

        jsObject+=jsEvents;
        jsObject+=jsCallbacks;

        // init is called last inside the ready handler, after every setEvent and setCallback call
        // appended above.
        jsObject += " calendar" + id.replaceAll(":", "_") + ".init();}); ";

        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");
        writer.write("\n");
    }


    /**
     * Retorna o mapa com os parâmetros padrão para o componente.
     * @param component O Componente a ter os parametros extraidos
     * @return Mapa com parâmetros padrão
     */
    public HashMap<String,String> getDefaultParameters(UIComponent component){
        // Collects the constructor parameters for the client calendar: the shown date, the limits,
        // validation level, styling and state flags, the ids of the hidden inputs, and the
        // callbacks. Entries whose attribute is unset may hold null.
        HashMap<String,String> retVal = new HashMap<String, String>();
        UICalendar calendar = ((UICalendar)component);

        //Variáveis
        String calendarDate = null;
        // Defaults used when the matching attributes are unset: "number" validation on the client,
        // no calendar sync, auto opening on.
        String clientValidationLevel = "number";
        Boolean synchronizeCalendar = false;
        Boolean disableAutoOpening = false;
        String clientId = null;
        String parameters = null;
        Boolean stopOnValidationError = null;

        // When both the value and the local value are Dates, the local value wins because it is
        // checked second, so a date decoded in this request is shown even if the model was not
        // updated.
        if (calendar.getValue() != null && calendar.getValue() instanceof Date){
            calendarDate = new java.text.SimpleDateFormat("dd/MM/yyyy").format((Date)calendar.getValue());
        }

        if (calendar.getLocalValue() != null && calendar.getLocalValue() instanceof Date){
            calendarDate = new java.text.SimpleDateFormat("dd/MM/yyyy").format((Date)calendar.getLocalValue());
        }

        //Verifica se o nível de validação está entre os setados
        if (calendar.getClientValidationLevel() != null && (calendar.getClientValidationLevel().toLowerCase().equals("none") || calendar.getClientValidationLevel().toLowerCase().equals("number") || calendar.getClientValidationLevel().toLowerCase().equals("date") || calendar.getClientValidationLevel().toLowerCase().equals("limits"))){
            clientValidationLevel = calendar.getClientValidationLevel().toLowerCase();
        }

        if (calendar.getSynchronizeCalendar() != null) {
            synchronizeCalendar = ((UICalendar)component).getSynchronizeCalendar();
        }

        if (calendar.getDisableAutoOpening() != null) {
            disableAutoOpening = ((UICalendar)component).getDisableAutoOpening();
        }

        if(calendar.getUseClientCurrentDate() != null){
            retVal.put("useClientCurrentDate", calendar.getUseClientCurrentDate().toString().toLowerCase());
        }

        // A configured currentDate string is passed through unchecked; otherwise the server's
        // current date, formatted as dd/MM/yyyy, is used.
        if (calendar.getCurrentDate() != null) {
            retVal.put("currentDate",calendar.getCurrentDate());
        } else {
            String cDate = (new java.text.SimpleDateFormat("dd/MM/yyyy").format(new Date())).toString();
            retVal.put("currentDate",cDate);
        }

        retVal.put("id",getCalendarID(component));
        retVal.put("calendarDate",calendarDate);
        retVal.put("minDate",calendar.getDtInicio());
        retVal.put("maxDate",calendar.getDtFim());
        retVal.put("baseClass",getBaseStyleClass());
        retVal.put("classPrefix", calendar.getClassPrefix());
        // toString is called directly on these Boolean attributes, so justPrefixClass, disabled,
        // readOnly and disableInputFields must never be null here.
        retVal.put("justPrefixClass", calendar.getJustPrefixClass().toString());
        retVal.put("disabled", calendar.getDisabled().toString());
        retVal.put("readOnly", calendar.getReadOnly().toString());
        retVal.put("disableInputs", calendar.getDisableInputFields().toString());
        retVal.put("footerText", calendar.getFooterText());
        retVal.put("clientValidationLevel",clientValidationLevel);
        retVal.put("synchronizeCalendar",synchronizeCalendar.toString());
        retVal.put("disableAutoOpening", disableAutoOpening.toString());
        retVal.put("required",java.lang.Boolean.toString(calendar.isRequired()));

        // The hidden-input ids are built from the same client id and suffixes that
        // drawHTMLCalendar uses, so the script can find those inputs.
        clientId = component.getClientId(FacesContext.getCurrentInstance());
        
        retVal.put("mainHidden",clientId);
        retVal.put("startLimitPrefix",clientId+START_LIMIT_HIDDEN);
        retVal.put("endLimitPrefix",clientId+END_LIMIT_HIDDEN);
        retVal.put("requiredPrefix",clientId+REQUIRED_HIDDEN);
        retVal.put("onDateSelectedCB",calendar.getOnDateSelected());
        retVal.put("onFilledFieldCB",calendar.getOnFieldFilled());

        // The onFieldFilledParameters attribute is flattened into a key:"value"; string by
        // getCallbackParameters before it reaches the script.
        parameters = getCallbackParameters(calendar.getOnFieldFilledParameters());
        if (parameters != null && parameters != "") {
            retVal.put("onFieldFilledParameters",parameters);
        }
        

        //Indica se o calendário vai terminar sua execução em caso de erro na validação
        stopOnValidationError = calendar.getStopOnValidationError();
        // stopOnValidationError is passed only when set, so the script's own default applies
        // otherwise.
        if (stopOnValidationError != null) {
            retVal.put("stopOnValidationError", stopOnValidationError.toString());
        }

        retVal.put("type","calendar");
        
        //Atribuindo titulação a inputs
        retVal.put("dayTitle",calendar.getAltDia());
        // The same alt texts written on the inputs are also handed to the script as titles.
        retVal.put("monthTitle",calendar.getAltMes());
        retVal.put("yearTitle",calendar.getAltAno());

        return retVal;
    }


    /**
     * Checks the dtInicio and dtFim attributes and queues at most one warning. Both valid but not
     * in order gives INVALID_PERIOD, only the end unset is fine, and a malformed end gives
     * INVALID_END_DATE. A malformed start with a valid end gives INVALID_START_DATE, both
     * malformed gives INVALID_PERIOD, and both unset gives nothing.
     */
    public void validateParameters(UIComponent component, FacesContext context) {
        UICalendar calendar = (UICalendar)component;
        // A null limit fails validateDate like a malformed one, so the null checks below are what
        // separate "not set" from "invalid".
        String dataMinima = calendar.getDtInicio();
        String dataMaxima = calendar.getDtFim();
        FacesMessage message;

        //Data inicial valida
        if (validateDate(dataMinima)) {
            if (validateDate(dataMaxima)) {
                if (!validatePeriod(dataMinima, dataMaxima)) {
                    //Período invalido
                    message = getMessageFromBundleDefault(INVALID_PERIOD, null);
                    message.setSeverity(FacesMessage.SEVERITY_WARN);
                    // Messages are keyed by getId rather than the client id, unlike the tabindex
                    // message in drawHTMLCalendar.
                    context.addMessage(calendar.getId(), message);
                }
            //Data final em branco é valida, mas se tiver uma data que não seja válida o comp deve acusar
            } else if (dataMaxima != null){
                message = getMessageFromBundleDefault(INVALID_END_DATE, null);
                message.setSeverity(FacesMessage.SEVERITY_WARN);
                context.addMessage(calendar.getId(), message);
            }
        //Data inicial Nao é valida mas a DataFinal é válida
        } else if (validateDate(dataMaxima)) {
            // With a valid end, a null start counts as an open lower bound and raises no warning.
            if (dataMinima != null){
                //Data inicial preenchida e invalida
                message = getMessageFromBundleDefault(INVALID_START_DATE, null);
                message.setSeverity(FacesMessage.SEVERITY_WARN);
                context.addMessage(calendar.getId(), message);
            }
        //Data inicial invalida e data final invalida
        } else {
            // Both present but neither parses; a single period warning is raised instead of two
            // separate ones.
            if (dataMinima != null && dataMaxima != null) {
                //Período inválido
                message = getMessageFromBundleDefault(INVALID_PERIOD, null);
                message.setSeverity(FacesMessage.SEVERITY_WARN);
                context.addMessage(calendar.getId(), message);
            } else if (dataMinima != null){
                //Valida data inicial, pois data final é nula
                message = getMessageFromBundleDefault(INVALID_START_DATE, null);
                message.setSeverity(FacesMessage.SEVERITY_WARN);
                context.addMessage(calendar.getId(), message);
            } else if (dataMaxima != null){
                message = getMessageFromBundleDefault(INVALID_END_DATE, null);
                message.setSeverity(FacesMessage.SEVERITY_WARN);
                context.addMessage(calendar.getId(), message);
            }
        }
    }


    /**
     * Valida um período regular
     * @param dtInicio data de início (Como String no padrão 'dd/MM/yyyy')
     * @param dtFim data de fim (Como String no padrão 'dd/MM/yyyy')
     * @return true se a dtInicio é anterior à dtFim.<br>
     * false, caso contrário
     */
    private Boolean validatePeriod(String dtInicio, String dtFim) {
        // True only when the start is strictly before the end, so equal limits are reported as an
        // invalid period; any parse failure also yields false.
        Date dataMinima = new Date();
        Date dataMaxima = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            dataMinima = sdf.parse(dtInicio);
            dataMaxima = sdf.parse(dtFim);
            if (dataMinima.before(dataMaxima)) return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Valida uma data (String) formato 'dd/MM/yyyy'
     * @param date data a ser validada
     * @return true se é uma data válida no padrão 'dd/MM/yyyy',<br>
     * false caso contrário
     */
    private Boolean validateDate(String date) {
        // Null input makes parse throw, and that is caught, so null returns false just like
        // unparseable text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            sdf.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Always empty as written here, so buildSetsJS emits no setCallback calls from this class.
     */
    public HashMap<String,String> getDefaultCallback(UIComponent component){
        HashMap<String, String> retVal = new HashMap<String, String>();
        return retVal;
    }


    /**
     * All five event keys are always present; unset attributes map to null, which buildSetsJS
     * skips. The key names keep their mixed case ("onBlur", "onkeyDown") because the script
     * receives them as given.
     */
    public HashMap<String,String> getDefaultEvent(UIComponent component){
        UICalendar calendar = ((UICalendar)component);
        HashMap<String,String> retVal = new HashMap<String, String>();

        if (calendar.getOnInputBlur() == null) {
            retVal.put("onBlur",null);
        } else {
            // Double quotes are escaped because buildSetsJS wraps event code in double quotes;
            // alert("x") becomes alert(\"x\").
            retVal.put("onBlur",calendar.getOnInputBlur().trim().replace("\"", "\\\""));// \ duplo para poder ir para o Java Script //
        }

        if (calendar.getOnInputChange() == null) {
            retVal.put("onChange",null);
        } else {
            retVal.put("onChange",calendar.getOnInputChange().trim().replace("\"", "\\\""));
        }

        if (calendar.getOnInputKeydown() == null) {
            retVal.put("onkeyDown",null);
        } else {
            retVal.put("onkeyDown",calendar.getOnInputKeydown().trim().replace("\"", "\\\""));
        }

        if (calendar.getOnInputKeypress() == null) {
            retVal.put("onkeyPress",null);
        } else {
            retVal.put("onkeyPress",calendar.getOnInputKeypress().trim().replace("\"", "\\\""));
        }

        if (calendar.getOnInputKeyup() == null) {
            retVal.put("onkeyUp",null);
        } else {
            retVal.put("onkeyUp",calendar.getOnInputKeyup().trim().replace("\"", "\\\""));
        }

        return retVal;
    }

    /**
     * Turns a map into setter calls on the calendar variable; the first letter of setType is
     * capitalized, so "event" calls setEvent and "callback" calls setCallback, and setType must
     * not be empty.
     */
    protected String buildSetsJS(String id, String setType, HashMap<String,String> setMap){

        setType = setType.substring(0,1).toUpperCase() + setType.substring(1);
        StringBuffer buffer = new StringBuffer("");
        String key;
        Object value;

        // HashMap iteration order is unspecified, so the order of the setter calls in the script
        // is not the order in which the keys were put.
        Iterator it = setMap.keySet().iterator();

        while (it.hasNext()) {
            key = (String)it.next();
            value = setMap.get(key);

            if (value != null) {
                //Valores nulos não são desenhados; eventos são desenhados entre aspas, callbacks sem aspas
                if (setType.equals("Event")){
                    // For id "form_data", key onBlur and value fn() this appends "
                    // calendarform_data.setEvent('onBlur',\"fn()\"); "; the key sits in single
                    // quotes and is not escaped.
                    buffer.append(" calendar" + id + ".set" + setType.trim() + "('" + key + "'," + "\"" + value + "\"); ");
                } else {
                    // Callback values are written without quotes, so they must already be valid
                    // script expressions, such as a function name.
                    buffer.append(" calendar" + id + ".set" + setType.trim() + "('" + key + "'," + value + "); ");
                }
            }
        }
        return buffer.toString();
    }


    /**
     * Uses the current thread's FacesContext, so it only works during a Faces request.
     */
    protected String getCalendarID(UIComponent component){
        FacesContext context = FacesContext.getCurrentInstance();
        return component.getClientId(context);
    }

    
    /**
     * The counterpart of decodeBradesco: the submitted value there came from this same converter's
     * getAsString, so getAsObject here rebuilds the Date. A raw string from a failed decode is
     * also passed to the converter.
     */
    public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException{
       Converter converter = ((UIInput)component).getConverter();

       return converter.getAsObject(context,component,(String)submittedValue);
   }

       
    /**
     * Monta a pré-visualização do componente: um span com os inputs de dia,
     * mês e ano, os separadores e o label da imagem do calendário.
     * @param parameters parâmetros da pré-visualização ("classParameters" e "styleClass")
     * @return o elemento span montado
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        // Builds a static DOM preview in a new document: a span holding the day input, a slash
        // label, the month input, a second slash label, the year input and a label that stands for
        // the calendar image.
        ILogManager logger = BradescoCommonServiceFactory.getLogManager();
        
        String bClass = null;
        String dayClass = null;
        String monthClass = null;
        String yearClass = null;
        String imageClass = null;
        String separatorClass = null;
        String floatStyle = null;

        Element span = null;
        Element day = null;
        Element month = null;
        Element year = null;
        Element labelCrossBar = null;
        Element labelBarraInvertida = null;
        Element image = null;

        Document doc = null;
        DocumentBuilderFactory docBuilderFactory = null;
        DocumentBuilder docBuilder = null;

        // A "classParameters" map supplies all class names and the float style; without it the
        // classes are derived from the base style class and every element floats left.
        if (parameters != null && parameters.containsKey("classParameters")) {
            HashMap<String, String> parametersClass = (HashMap<String, String>)parameters.get("classParameters");

            bClass = parametersClass.get("bClass");
            dayClass = parametersClass.get("day");
            monthClass = parametersClass.get("month");
            yearClass = parametersClass.get("year");
            imageClass = parametersClass.get("image");
            separatorClass = parametersClass.get("separator");
            floatStyle = parametersClass.get("floatStyle");
        } else {
            bClass = getBaseStyleClass();
            dayClass = bClass + "-input_date" + " " + bClass + "-input_date_day";
            monthClass = bClass + "-input_date" + " " + bClass + "-input_date_month";
            yearClass = bClass + "-input_date" + " " + bClass + "Ano";
            imageClass = bClass + "-show-calendar";
            separatorClass = bClass + "-separators";
            floatStyle = "float: left;";
        }

        // A fresh document is created on each call, and the returned span is attached to that
        // document.
        docBuilderFactory = DocumentBuilderFactory.newInstance();

        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            if (logger != null) {
                logger.debug(UISequenciaPassoIBRenderer.class,e.getMessage());
            }
        }

        doc = docBuilder.newDocument();

        span  = doc.createElement("span");

        day   = doc.createElement("input");
        month = doc.createElement("input");
        year  = doc.createElement("input");

        labelCrossBar = doc.createElement("label");
        labelBarraInvertida = doc.createElement("label");

        image = doc.createElement("label");

        // The span and every child use the "styleClass" entry from the parameters map, via
        // validatePreviewAttribute for the children.
        span.setAttribute("class", (String)parameters.get("styleClass"));

        day.setAttribute("type", "text");
        // The size and maxlength values mirror the rendered inputs: two characters for day and
        // month, four for the year.
        validatePreviewAttribute(day, "size", Numeros.DOIS.toString(), DOIS);
        validatePreviewAttribute(day, "maxlength", Numeros.DOIS.toString(), DOIS);
        validatePreviewAttribute(day, "class", (String)parameters.get("styleClass"), dayClass);
        day.setAttribute("style", floatStyle);

        month.setAttribute("type", "text");
        validatePreviewAttribute(month, "size", Numeros.DOIS.toString(), DOIS);
        validatePreviewAttribute(month, "maxlength", Numeros.DOIS.toString(), DOIS);
        validatePreviewAttribute(month, "class", (String)parameters.get("styleClass"), monthClass);
        month.setAttribute("style", floatStyle);

        year.setAttribute("type", "text");
        validatePreviewAttribute(year, "size", Numeros.QUATRO.toString(), QUATRO);
        validatePreviewAttribute(year, "maxlength", Numeros.QUATRO.toString(), QUATRO);
        validatePreviewAttribute(year, "class", (String)parameters.get("styleClass"), yearClass);
        year.setAttribute("style", floatStyle);

        validatePreviewAttribute(image, "class", (String)parameters.get("styleClass"), imageClass);
        image.setAttribute("style", floatStyle);

        labelCrossBar.setTextContent("/");
        validatePreviewAttribute(labelCrossBar, "class", (String)parameters.get("styleClass"), separatorClass);
        labelCrossBar.setAttribute("style", floatStyle);

        labelBarraInvertida.setTextContent("/");
        validatePreviewAttribute(labelBarraInvertida, "class", (String)parameters.get("styleClass"), separatorClass);
        labelBarraInvertida.setAttribute("style", floatStyle);


        // The span is the document root, so the returned element can be inserted into another
        // document only after importing it.
        doc.appendChild(span);

        span.appendChild(day);
        span.appendChild(labelCrossBar);
        span.appendChild(month);
        span.appendChild(labelBarraInvertida);
        span.appendChild(year);
        span.appendChild(image);

        return span;
    }

    /**
     * Retorna os parâmetros do callback em formato JavaScript.
     * @param object Objeto contendo os parâmetros
     * @return Os parâmetros formatados como String e Json
     */
    private String getCallbackParameters(Object object){
        // Converts the onFieldFilledParameters attribute to script text: a String only has its
        // single quotes turned into double quotes, a Map becomes key:"value"; pairs, and null or
        // any other type yields "".
        String parameters = "";
        ILogManager logger = BradescoCommonServiceFactory.getLogManager();
        
        Map<String, String> map = new HashMap<String, String>();

        try{
            if(object != null){
                if (object instanceof String){
                    parameters = (String) object;
                    // For example, the text a:'b' becomes a:"b".
                    parameters = parameters.replaceAll("'", "\"");
                } else if (object instanceof Map) {
                    // A map with x=1 and y=2 yields x:"1";y:"2"; (in map order). An entry is
                    // dropped if its key has a double quote or semicolon, or if its value has a
                    // double quote, because those would break the generated callback.
                    map = (Map<String,String>) object;

                    // The loop below runs only when the Map has entries.
                    if (!map.isEmpty()) {
                        //Pra cada chave da Map fazemos...
                        for (String key : map.keySet()) {
                            //Verifica se a chave e o valor nao possuem aspas duplas (o que prejudica o Callback)
                            if(!key.contains("\"") && !key.contains(";") && !map.get(key).contains("\"")){
                                //Coloca key : value; na String parameters
                                parameters = parameters + key + ":\"" + map.get(key) + "\";";
                            }
                        }
                    }

                    // Any single quotes are stripped from the built value.
                    parameters = parameters.replaceAll("'","");
                }
            }
        }catch(Exception e){if(logger != null) logger.debug(UICalendarPrivateRenderer.class,e.getMessage());}

        // If an entry throws while being read, for example a null value or a non-String entry, the
        // exception is logged at debug level and the text built so far is returned, without the
        // final single-quote removal.
        return parameters;
    }
    
}

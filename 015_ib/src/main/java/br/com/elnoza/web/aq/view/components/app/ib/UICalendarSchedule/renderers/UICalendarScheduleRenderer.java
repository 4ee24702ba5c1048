/*
 * Renders a date input with two radio buttons that share one name: "hoje" and "calendar", where
 * the second one comes with a date picker drawn by the parent renderer. encodeEndBradesco writes
 * the base markup, then the first line with the "hoje" radio, then the second line with the
 * "calendar" radio and the picker, and finally a script that builds the client-side object from a
 * parameter map. Each line picks its checked radio from the submitted radio value first, then the
 * component's optionChosen, then by comparing the component's Date value with the current date. On
 * submit, getSubmittedDate reads the radio back, stores optionChosen and todaySelected on the
 * component, and either returns the raw field value or hands off to the parent.
 * getVisualPreviewBradesco builds a static DOM preview of the same two-line layout.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendarSchedule.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendar;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.renderers.UICalendarRenderer;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarSchedule.UICalendarSchedule;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.renderers.UISequenciaPassoIBRenderer;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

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

public class UICalendarScheduleRenderer extends UICalendarRenderer {

	/**
	 * Bundle key for the informational message added when the tabindex attribute is not a valid
	 * integer.
	 */
	public static final String TABINDEX_ERROR = "tabindexError";
	/**
	 * Passes the renderer name and the UICalendarSchedule class name up to the parent renderer.
	 */
	public UICalendarScheduleRenderer() {
		super("UICalendarSchedule",
				UICalendarSchedule.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		// The resource path is set before the file names are added, and the same stylesheet is
		// registered again for the "NET" and "PRIVATE" skins.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalendarSchedule/resources");
		addResource("defaultStylesUICalendarSchedule.css");
		addResource("defaultScriptUICalendarSchedule.js");
		addSkinnedResource("NET", "defaultStylesUICalendarSchedule.css");
		addSkinnedResource("PRIVATE", "defaultStylesUICalendarSchedule.css");
	}

	/**
	 * The order of the steps matters: the base calendar markup comes first, then the message
	 * bundle is exposed to scripts, then the two radio lines, and the binding script comes last.
	 * That way the markup and the validation message exist before the script object is created.
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component)
	throws IOException {
		UICalendarSchedule calendarSchedule = (UICalendarSchedule) component;
		ResponseWriter writer = null;
		String id = "";
		HashMap<String, String> pMap = null;

		writeUICalendarBase(context, component);

		writer = context.getResponseWriter();

		// Only the "UICalendarSchedule_msgValidation" entry of the bundle is written out as
		// JavaScript, so client code can show that validation text.
		writeBundleAsJS(component, writer, this.getBundle(), new String[] {
		"UICalendarSchedule_msgValidation" });

		id = component.getClientId(context);

		createFirstLine(context, component, id);
		createSecondLine(context, component, id);
		// Starts from the parent's default parameters and tags the client object as
		// "calendarSchedule". optionChosen and todaySelected are added only when the component has
		// them, for example after getSubmittedDate has run on a postback.
		pMap = getDefaultParameters(component);
		pMap.put("type", "calendarSchedule");

		if(calendarSchedule.getOptionChosen() != null){
			pMap.put("optionChosen", calendarSchedule.getOptionChosen().toString());
		}
		if(calendarSchedule.getTodaySelected() != null){
			pMap.put("todaySelected", calendarSchedule.getTodaySelected().toString());
		}
		// Events and callbacks are passed as empty strings, so the script only creates and
		// initialises the object.
		this.writeJSCalendarScheduleBind(context, component, id, buildParametersJS(pMap),
				"",
				"");
	}

	/**
	 * Writes one script declaring three client objects (before, after and validation). All three
	 * get the same parameters and use the client id as a suffix, and the event and callback code
	 * is appended after them.
	 */
	public void writeJSCalendarPeriodBind(FacesContext context,
			UIComponent component, String id, String jsParameters,
			String jsEvents, String jsCallbacks) throws IOException {

		ResponseWriter writer = context.getResponseWriter();

		// JSF client ids contain colons, which are not valid in JavaScript identifiers, so they
		// are turned into underscores. For example, "form:cal" gives the variable
		// calendarPeriodBeforeform_cal.
		String jsObject = new StringBuilder("var calendarPeriodBefore").append(
				id.replaceAll(":", "_")).append(
						" = new UICalendarPeriodBefore (").append(jsParameters).append(
						"); ").toString();
		jsObject = new StringBuilder(String.valueOf(jsObject)).append(
				"var calendarPeriodAfter").append(
						id.replaceAll(":", "_")).append(
								" = new UICalendarPeriodAfter (").append(jsParameters).append(
										"); ").toString();
		jsObject = new StringBuilder(String.valueOf(jsObject)).append(
				"var calendarPeriodValidation").append(
						id.replaceAll(":", "_")).append(
								" = new UICalendarPeriodValidation (").append(jsParameters).append(
										"); ").toString();
		jsObject = new StringBuilder(String.valueOf(jsObject)).append(jsEvents)
		.toString();
		jsObject = new StringBuilder(String.valueOf(jsObject)).append(
				jsCallbacks).toString();
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}

	/**
	 * Writes the paragraph with the "hoje" radio and its label. The label text comes from
	 * getLabel, with "(date)" replaced by the component's current date or by today's date.
	 */
	private void createFirstLine(FacesContext context, UIComponent component,
			String id) throws IOException {
		String todayLabel = "";
		UICalendar calendar = (UICalendar) component;
		ResponseWriter writer = context.getResponseWriter();
		// Both radios share the name id + "_radio", so the browser submits only one of "hoje" or
		// "calendar" under that key. getSubmittedDate reads it back from there.
		String radio1ID = new String(id).concat("_radio1").toString();
		String radioName = new String(id).concat("_radio").toString();
		String currentDate = "";
		java.util.Map requestMap = null;

		String radioValue = "";
		String titleToday = ((UICalendarSchedule) calendar).getTitleToday();

		requestMap = context.getExternalContext().getRequestParameterMap();
		// The radio value from the current request takes part in deciding whether this radio is
		// checked.
		radioValue = (String) requestMap.get(radioName);

		if ((( UICalendar) component).getCurrentDate() != null) {
			currentDate = new StringBuilder("(").append(calendar
					.getCurrentDate()).append(")").toString();
		} else {
			// Builds today's date by hand as dd/MM/yyyy. Day and month get zero-padded to two
			// digits, so day 7 becomes "07" and month index 2 (March) becomes "03".
			Calendar cal = Calendar.getInstance();
			String currentDay = Integer.toString(cal.get(Calendar.DATE));
			java.lang.String currentMonth = Integer.toString(cal
					.get(Calendar.MONTH) + 1);
			java.lang.String currentYear = Integer.toString(cal
					.get(Calendar.YEAR));
			if (currentDay.length() < 2)
				currentDay = new StringBuilder("0").append(currentDay)
				.toString();
			if (currentMonth.length() < 2)
				currentMonth = new StringBuilder("0").append(currentMonth)
				.toString();
			// Pads the year to four digits, so a year of 95 becomes "0095". Years that already
			// have four digits are left as they are.
			if (currentYear.length() < 2)
				currentYear = new StringBuilder("000").append(currentYear)
				.toString();
			else if (currentYear.length() < 3)
				currentYear = new StringBuilder("00").append(currentYear)
				.toString();
			else if (currentYear.length() < 4)
				currentYear = new StringBuilder("0").append(currentYear)
				.toString();

			currentDate = new StringBuilder("(").append(
					currentDay).append("/").append(currentMonth).append("/")
			.append(currentYear).append(")").toString();
		}

		todayLabel = this.getLabel(component, "todayLabel");

		// The "(date)" placeholder is only filled in when the client's own date is not in use;
		// otherwise the label goes out with the placeholder still in it.
		if (!calendar.getUseClientCurrentDate()) {
			// The regex escapes the parentheses, so it matches the literal text "(date)",
			// parentheses included.
			todayLabel = todayLabel.replaceAll("\\(date\\)", currentDate);
		}


		writer.startElement("p", component); 
		writer.writeAttribute("class",
				formatClass(new StringBuilder(String.valueOf(getBaseStyleClass()))
						.append(" ").append(getBaseStyleClass()).append("-p1")
						.toString()),
						null); 

		writer.startElement("input", component); 
		if (titleToday != null) {
			writer.writeAttribute("title", titleToday, null); 
		}

		writer.writeAttribute("type", "radio", null); 
		writer.writeAttribute("name", radioName, null); 
		writer.writeAttribute("id", radio1ID, null); 
		writer.writeAttribute("value", "hoje", null); 

		if (calendar.getDisabled()) {
			writer.writeAttribute("disabled", "disabled", null);
		}

		Boolean isChecked = false;
		Integer radioOption = ((UICalendarSchedule)calendar).getOptionChosen();

		// The radio is checked when the request says "hoje" (case-insensitive, trimmed) or when
		// optionChosen is 1. Otherwise it falls through to comparing dates.
		if (radioValue != null && radioValue.trim().equalsIgnoreCase("hoje")) {
			writer.writeAttribute("checked", "checked", null);
			isChecked = true;
		}

		if(radioOption != null){
			if(radioOption.intValue() == 1){
				writer.writeAttribute("checked", "checked", null);
				isChecked = true;
			}
		}

		// Only used when neither the request nor optionChosen checked the radio. The component's
		// Date value is formatted as dd/MM/yyyy and compared with the component's current date, or
		// with the system date if there is none. The radio is checked only when they are equal.
		if(!isChecked && calendar.getValue() != null && calendar.getValue() instanceof Date){

			java.lang.String simbolo = "/";
			java.text.SimpleDateFormat formatter = new SimpleDateFormat(
			"dd".concat(simbolo).concat("MM").concat(simbolo)
			.concat("yyyy"));

			Calendar cal = Calendar.getInstance();

			String parsedDate = "";

			cal.setTime((Date) calendar.getValue());

			// When ignorarDia is true, the day is forced to 1 on both sides of the comparison, so
			// only month and year count. Any day in the current month then matches "today".
			if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
				cal.set(Calendar.DATE, 1);
			}

			parsedDate = formatter.format(cal.getTime());

			if(calendar.getCurrentDate() != null){

				if(calendar.getCurrentDate().equals(parsedDate)){
					writer.writeAttribute("checked", "checked", null);
				}

			} else {

				Calendar now = Calendar.getInstance();

				if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
					now.set(Calendar.DATE, 1);
				}

				String parsedPresentDate = formatter.format(now.getTime());

				if(parsedPresentDate.equals(parsedDate)){
					writer.writeAttribute("checked", "checked", null);
				}

			}
		}

		writer.writeAttribute("class",
				formatClass(new StringBuilder(String.valueOf(getBaseStyleClass()))
						.append(" ").append(getBaseStyleClass())
						.append("-radio-btn tabindex").toString()),
						null); 

		// The tabindex is only written if Integer.parseInt accepts it. The untrimmed value is
		// parsed, so " 3" fails. A failure adds an info-level message against the component and
		// leaves the attribute out, but rendering still goes on.
		String tabindex = ((UICalendarSchedule)component).getTabindex();

		if(tabindex != null && !tabindex.trim().equals("")) {
			try {
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex",tabindex,null);
			} 
			catch(NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault( UICalendarScheduleRenderer.TABINDEX_ERROR , new Object[] { "UICalendarSchedule" });
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}

		// The label's for attribute points at the radio's id, so clicking the text selects the
		// radio.
		writer.startElement("label", component);
		writer.writeAttribute("for", radio1ID, null); 
		writer.writeAttribute("class",formatClass(new StringBuilder(
				String.valueOf(getBaseStyleClass())).append(" ").append(getBaseStyleClass()).append("-label-today")
				.toString()),null);
		writer.writeAttribute("id", new StringBuilder(String
				.valueOf(id)).append("-label-today").toString(), null); 
		writer.write(todayLabel); 
		writer.endElement("label");
		writer.endElement("p");

	}

	/**
	 * Writes the second block: the "calendar" radio with its label, then a div holding the date
	 * picker. isToday records whether "hoje" is the effective choice, and in that case the picker
	 * is drawn empty and disabled.
	 */
	private void createSecondLine(FacesContext context, UIComponent component,
			String id) throws IOException {
		UICalendar calendar = null;
		javax.faces.context.ResponseWriter writer = null;
		java.lang.String radio2ID = "";
		java.lang.String radioName = "";
		java.lang.String calendarDiv = "";
		java.util.Map requestMap = null;
		java.lang.String radioOption = null;
		java.util.Calendar cal = null;
		java.lang.String currentDate = "";
		java.lang.String scheduleForLabel = "";

		calendar = (UICalendar) component;
		writer = context.getResponseWriter();
		radio2ID = new StringBuilder(String.valueOf(id)).append("_radio2").toString();
		radioName = new StringBuilder(String.valueOf(id)).append("_radio").toString();
		calendarDiv = new StringBuilder(String.valueOf(id)).append("_div_calendar").toString();
		requestMap = context.getExternalContext().getRequestParameterMap();
		String titleSchedule = ((UICalendarSchedule) calendar)
		.getTitleSchedule();
		Boolean isToday = false;

		if (((UICalendar) component).getCurrentDate() != null) {
			currentDate = new StringBuilder("(").append(calendar
					.getCurrentDate()).append(")").toString();
		} else {

			// Unlike createFirstLine, this fallback does not zero-pad, so day 7 of month index 2
			// shows as "7/3".
			cal = java.util.Calendar.getInstance();
			currentDate = new StringBuilder("(").append(cal
					.get(java.util.Calendar.DATE)).append("/")
					.append(cal.get(java.util.Calendar.MONTH) + 1).append("/")
					.append(cal.get(java.util.Calendar.YEAR)).append(")")
					.toString();
		}

		if (currentDate != "") {
			currentDate = new StringBuilder("(").append(currentDate).append(
			")").toString();
		}

		// getLabel returns the tag attribute if it is set, otherwise the bundle text. Every
		// "(date)" in that text is then replaced.
		scheduleForLabel = this.getLabel(component, "scheduleForLabel");
		scheduleForLabel = scheduleForLabel.replaceAll("\\(date\\)",
				currentDate);
		writer.startElement("div", component); 
		writer.writeAttribute("class",formatClass(new StringBuilder(String
				.valueOf(getBaseStyleClass())).append(" ").append(getBaseStyleClass()).append(
						"-p2").toString()), null);
		writer.startElement("div", component); 
		writer.writeAttribute("class",formatClass(new StringBuilder(String
				.valueOf(getBaseStyleClass())).append(" ").append(getBaseStyleClass()).append(
						"-label-schedule-div").toString()), null);
		writer.startElement("input", component); 
		if (titleSchedule != null) {
			writer.writeAttribute("title", titleSchedule, null); 
		}

		writer.writeAttribute("type", "radio", null); 
		writer.writeAttribute("name", radioName, null); 
		writer.writeAttribute("id", radio2ID, null); 
		writer.writeAttribute("value", "calendar", null); 
		writer.writeAttribute("class",
				formatClass(new StringBuilder(String.valueOf(getBaseStyleClass()))
						.append(" ").append(getBaseStyleClass())
						.append("-radio-btn tabindex").toString()),
						null); 

		String tabindex = ((UICalendarSchedule)component).getTabindex();
		if(tabindex != null && !tabindex.trim().equals("")){
			try {
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex",tabindex,null);
			} 
			catch(NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault( UICalendarScheduleRenderer.TABINDEX_ERROR , new Object[] { "UICalendarSchedule" });
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}

		// The submitted radio value wins. When there is none, optionChosen 1 maps to "hoje" and
		// any other non-null option maps to "calendar".
		radioOption = (String) requestMap.get(radioName);

		if (radioOption == null) {
			Integer option = ((UICalendarSchedule) calendar).getOptionChosen();
			if (option != null) {
				if (option.intValue() == 1) {
					radioOption = "hoje";
				}
				else {
					radioOption = "calendar";
				}
			}

		}
		// A value of "calendar" checks this radio. A value of "hoje" does not check it and sets
		// isToday instead.
		if (radioOption != null) {
			if (radioOption.equalsIgnoreCase("calendar")) {
				writer.writeAttribute("checked", "checked", null);
			}else if(radioOption.equalsIgnoreCase("hoje")){
				isToday = true;
			}
		}else if(calendar.getValue()!= null && calendar.getValue() instanceof Date){

			java.lang.String simbolo = "/";
			java.text.SimpleDateFormat formatter = new SimpleDateFormat(
			"dd".concat(simbolo).concat("MM").concat(simbolo)
			.concat("yyyy")
			);

			java.util.Calendar cal1 = Calendar.getInstance();

			String parsedDate = "";

			cal1.setTime((Date)calendar.getValue());

			if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
				cal1.set(Calendar.DATE, 1);
			}
			parsedDate = formatter.format(cal1.getTime());
			if(calendar.getCurrentDate() != null){

				if(!calendar.getCurrentDate().equals(parsedDate)){
					writer.writeAttribute("checked", "checked", null);
				}else{
					isToday = true;					
				}

			}else{

				Calendar now = Calendar.getInstance();

				if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
					now.set(Calendar.DATE, 1);
				}

				String parsedPresentDate = formatter.format(now.getTime());

				if(!parsedPresentDate.equals(parsedDate)){
					writer.writeAttribute("checked", "checked", null);
				}else{
					isToday = true;
				}

			}
		}
		// Unlike the first line, disabled is written here after checked. Since both are attributes
		// of the same input, only the order changes.
		if (calendar.getDisabled()) {
			writer.writeAttribute("disabled", "disabled", null);
		}
		writer.startElement("label", component);
		writer.writeAttribute("for", radio2ID, null); 
		writer.writeAttribute("class",formatClass(new StringBuilder(
				String.valueOf(getBaseStyleClass())).append(" ").append(getBaseStyleClass()).append("-label-schedule")
				.toString()),null);
		writer.write(scheduleForLabel); 
		writer.endElement("label");
		writer.endElement("div");

		// The picker's div id is id + "_div_calendar", which gives client script a fixed element
		// to find for this component.
		writer.startElement("div", component); 
		writer.writeAttribute("id", calendarDiv, null); 
		writer.writeAttribute("class",
				formatClass(new StringBuilder(String.valueOf(getBaseStyleClass()))
						.append(" ").append(getBaseStyleClass())
						.append("-calendar-div").toString()), null);
		HashMap<String, String> pMap = getDefaultParameters(component);
		pMap.put("type", "calendarSchedule");
		// "today" chosen: the calendar is drawn empty and disabled
		if(isToday){
			pMap.put("calendarDate", "");
			pMap.put("disabled","true");
		}
		HashMap<String, String> eMap = getDefaultEvent(component);
		HashMap<String, String> cMap = getDefaultCallback(component);

		drawCalendar(context, (UIComponentBaseBradesco) component, id,
				pMap, eMap, cMap);

		writer.endElement("div");
		writer.endElement("div");

	}

	/**
	 * Writes the script that creates calendarSchedule<id> and calls its init with calendar<id>,
	 * with colons in the id turned into underscores. That second name is not declared in this
	 * script, so it must already exist on the page when the script runs.
	 */
	public void writeJSCalendarScheduleBind(FacesContext context,
			UIComponent component, String id, String jsParameters,
			String jsEvents, String jsCallbacks) throws IOException {

		ResponseWriter writer = context.getResponseWriter();

		String jsObject = new StringBuilder("var calendarSchedule").append(
				id.replaceAll(":", "_")).append(
						" = new UICalendarSchedule (").append(jsParameters)
						.append("); ").append("calendarSchedule").append(
								id.replaceAll(":", "_")).append(".init (calendar")
								.append(id.replaceAll(":", "_")).append("); ").toString();

		jsObject = new StringBuilder(String.valueOf(jsObject)).append(jsEvents)
		.toString();
		jsObject = new StringBuilder(String.valueOf(jsObject)).append(
				jsCallbacks).toString();
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}

	/**
	 * Looks up the label in the component's attributes first. If it is not there, the key
	 * "UICalendarSchedule_" + property is read from the Messages bundle for the request locale. A
	 * missing key makes ResourceBundle.getString throw MissingResourceException.
	 */
	private String getLabel(UIComponent component, String tagProperty) {
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = getLocale(context);
		ClassLoader loader = getClassLoader();
		String bundle = "br.com.elnoza.web.aq.view.bundle.app.ib.Messages";
		ResourceBundle resourceBundle = ResourceBundle
		.getBundle(bundle, locale, loader);

		String tagPropertyValue = (String) component
		.getAttributes().get(tagProperty);

		if (tagPropertyValue != null)
			return tagPropertyValue;
		else
			return resourceBundle.getString(new StringBuilder(
					"UICalendarSchedule_").append(tagProperty).toString());
	}

	/**
	 * Turns the radio submission into the value the parent converts. "hoje" sets todaySelected
	 * true and optionChosen to 1, then returns the raw request value under id. If that value is
	 * empty, it adds a UICalendar_empty_value error when the input is required and returns null.
	 */
	@Override
	public String getSubmittedDate(FacesContext context, UIComponent component,
			String id) throws ParseException {
		FacesMessage message = null;			
		Map requestMap = context.getExternalContext()
		.getRequestParameterMap();
		String radioId = new StringBuilder(String
				.valueOf(id)).append("_radio").toString();
		String radioValue = null;
		radioValue = (String) requestMap.get(radioId);

		if (radioValue == null) {
			radioValue = "";
		}

		// The comparison is exact and case-sensitive here, unlike the checks used while rendering.
		if ( radioValue.equals("hoje")) {
			((UICalendarSchedule) component).setTodaySelected(true);
			((UICalendarSchedule) component).setOptionChosen(new Integer(1));
			String submittedValue = (String) requestMap.get(id);

			if (submittedValue != null && !submittedValue.equals("")) {
				return submittedValue;
			} else {
				if (((UIInput) component).isRequired()) {
					message = getMessageFromBundleDefault(
							"UICalendar_empty_value", null);
					message.setSeverity(FacesMessage.SEVERITY_ERROR);
					context.addMessage(id, message);
				}
				return null;
			}

		} else {
			if (radioValue != null) {
				// Any other non-empty radio value counts as a calendar choice: todaySelected
				// becomes false, optionChosen becomes 2, and the parent reads the date. When no
				// radio was submitted, null is returned and the component's state is left alone.
				if (!"".equals(radioValue)) {
					((UICalendarSchedule) component).setTodaySelected(false);
					((UICalendarSchedule) component).setOptionChosen(new Integer(2));
					return super.getSubmittedDate(context, component, id);
				}
			}

			return null;
		}
	}

	/**
	 * Builds a DOM preview: a span holding a "hoje" line, a br and a schedule line that ends with
	 * the parent's preview. The CSS class names are put into parameters under "classParameters"
	 * before the parent is called, so the parent can use them.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		HashMap<String, String> parametersClass = new HashMap<String, String>();
		ILogManager logger = BradescoCommonServiceFactory.getLogManager();
		String bClass = getBaseStyleClass();
		String dayClass = new StringBuilder(String.valueOf(bClass)).append(
				"-input_date").append(" ").append(bClass).append(
						"-input_date_day").toString();
		String monthClass = new StringBuilder(String.valueOf(bClass)).append(
				"-input_date").append(" ").append(bClass).append(
						"-input_date_month").toString();
		String yearClass = new StringBuilder(String.valueOf(bClass)).append(
				"-input_date").append(" ").append(bClass).append(
						"-input_date_year").toString();
		String imageClass = new StringBuilder(String.valueOf(bClass)).append(
				"-show-calendar").toString();
		String separatorClass = new StringBuilder(String.valueOf(bClass))
		.append("-separators").toString();
		String floatStyle = "float: none;";

		parametersClass.put("bClass", bClass);
		parametersClass.put("day", dayClass);
		parametersClass.put("month", monthClass);
		parametersClass.put("year", yearClass);
		parametersClass.put("image", imageClass);
		parametersClass.put("separator", separatorClass);
		parametersClass.put("floatStyle", floatStyle);
		parameters.put("classParameters", parametersClass);

		Element span = null;
		Element oneLine = null;
		Element secundLine = null;
		Element calendarSchedule = null;
		Element todayLabel = null;
		Element scheduleForLabel = null;
		Element todayInput = null;
		Element scheduleInput = null;
		Element breakLine = null;
		Node nodeSchedule = null;
		String currentDate = null;
		String labelToday = null;
		String labelSchedule = null;
		String radioToday = null;
		String radioSchedule = null;

		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
		.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			if (logger != null) {
				logger.debug(UISequenciaPassoIBRenderer.class, e.getMessage());
			}
		}
		Document doc = docBuilder.newDocument();

		span = doc.createElement("span");
		oneLine = doc.createElement("span");
		secundLine = doc.createElement("span");
		calendarSchedule = super.getVisualPreviewBradesco(parameters);
		todayLabel = doc.createElement("label");
		scheduleForLabel = doc.createElement("label");
		todayInput = doc.createElement("input");
		scheduleInput = doc.createElement("input");
		breakLine = doc.createElement("br");
		// The parent's element belongs to a different Document. DOM does not allow appending nodes
		// across documents, so the element is deep-copied into this one with importNode.
		nodeSchedule = doc.importNode(calendarSchedule, true);

		labelToday = new StringBuilder(String.valueOf(bClass)).append(
				"-label-today").toString();
		labelSchedule = new StringBuilder(String.valueOf(bClass)).append(
				"-label-schedule").toString();
		radioToday = new StringBuilder(String.valueOf(bClass)).append(
				"-radio-btn").toString();
		radioSchedule = new StringBuilder(String.valueOf(bClass)).append(
				"-radio-btn").toString();

		// The preview date comes from the "currentDate" parameter, or from getDataAtual when that
		// parameter is missing. Both label texts use built-in Portuguese defaults when no text is
		// given.
		if (parameters.get("currentDate") != null) {
			currentDate = (String) parameters.get("currentDate");
		} else {
			currentDate = getDataAtual();
		}

		if (parameters.get("todayLabel") != null) {
			todayLabel.setTextContent((String) parameters.get("todayLabel"));
		} else {
			todayLabel.setTextContent(new StringBuilder("Hoje:(").append(
					currentDate).append(")").append(
							" ou o pr\u00f3ximo dia \u00fatil.").toString());
		}
		todayInput.setAttribute("type", "radio");
		todayInput.setAttribute("class", radioToday);
		todayLabel.setAttribute("class", labelToday);

		if (parameters.get("scheduleForLabel") != null) {
			scheduleForLabel.setTextContent((String) parameters
					.get("scheduleForLabel"));
		} else {
			scheduleForLabel.setTextContent(" Agendar para: ");
		}
		scheduleInput.setAttribute("type", "radio");
		scheduleInput.setAttribute("class", radioSchedule);
		scheduleForLabel.setAttribute("class", labelSchedule);

		// The outer span is made the document root before it gets children. The second line ends
		// with the imported calendar preview.
		doc.appendChild(span);
		span.appendChild(oneLine);
		span.appendChild(breakLine);
		span.appendChild(secundLine);
		oneLine.appendChild(todayInput);
		oneLine.appendChild(todayLabel);
		secundLine.appendChild(scheduleInput);
		secundLine.appendChild(scheduleForLabel);
		secundLine.appendChild(nodeSchedule);

		return span;
	}

	/**
	 * Formats the current system time as dd/MM/yyyy using the JVM's default time zone and locale.
	 */
	public String getDataAtual() {
		String dataAtual = null;
		Date data = new Date(System.currentTimeMillis());
		SimpleDateFormat formatarDate = new SimpleDateFormat("dd/MM/yyyy");
		dataAtual = formatarDate.format(data);
		return dataAtual;
	}
}

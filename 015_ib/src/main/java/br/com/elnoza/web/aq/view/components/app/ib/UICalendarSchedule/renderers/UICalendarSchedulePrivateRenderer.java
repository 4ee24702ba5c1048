/*
 * Renders a date-schedule input as two radio choices, "today" (value "hoje") or "schedule for"
 * with an embedded calendar, then binds a client-side script object to them. encodeEndBradesco
 * writes the base calendar markup, the first line (today radio and label), the second line
 * (calendar radio, label and drawn calendar) and finally the binding script. Which radio starts
 * checked comes from the posted radio value, then the component's optionChosen, then a comparison
 * of its Date value with the current date. getSubmittedDate reads the posted radio back and
 * records the choice on the component. getVisualPreviewBradesco builds a DOM preview of the same
 * layout.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendarSchedule.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendar;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.renderers.UICalendarPrivateRenderer;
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

public class UICalendarSchedulePrivateRenderer extends UICalendarPrivateRenderer {

	/**
	 * Bundle key for the message added when the tabindex attribute is not an integer.
	 */
	public static final String TABINDEX_ERROR = "tabindexError";
	
	public UICalendarSchedulePrivateRenderer() {
		// Passes the component name and the component class name up to UICalendarPrivateRenderer.
		super("UICalendarSchedule", UICalendarSchedule.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		// The path must be set before the addResource calls, which name files relative to it.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalendarSchedule/resources");

		addResource("defaultStylesUICalendarSchedule.css");
		addResource("defaultScriptUICalendarSchedule.js");

		// The same stylesheet is also registered under each of the "NET" and "PRIVATE" skins.
		addSkinnedResource("NET", "defaultStylesUICalendarSchedule.css");
		addSkinnedResource("PRIVATE", "defaultStylesUICalendarSchedule.css");
	}

	@Override
	public void encodeEndBradesco(final FacesContext context, final UIComponent component) throws IOException {

		UICalendarSchedule calendarSchedule = (UICalendarSchedule) component;

		ResponseWriter writer = null;
		String id = "";
		HashMap<String, String> pMap = null;

		// Order matters: the base calendar markup, the bundle script and both radio lines are
		// written before the binding script, because the script emitted last refers to elements
		// and variables output earlier.
		writeUICalendarBase(context, component);

		writer = context.getResponseWriter();
		// Exposes only the UICalendarSchedule_msgValidation bundle entry to the page script.
		writeBundleAsJS(component, writer, getBundle(), new String[] { "UICalendarSchedule_msgValidation" });

		id = component.getClientId(context);
		createFirstLine(context, component, id);
		createSecondLine(context, component, id);

		pMap = getDefaultParameters(component);
		// optionChosen and todaySelected are added only when set, so the script receives neither
		// key before the first submit records a choice.
		pMap.put("type", "calendarSchedule");

		if (calendarSchedule.getOptionChosen() != null) {
			pMap.put("optionChosen", calendarSchedule.getOptionChosen().toString());
		}

		if (calendarSchedule.getTodaySelected() != null) {
			pMap.put("todaySelected", calendarSchedule.getTodaySelected().toString());
		}

		writeJSCalendarScheduleBind(context, component, id, buildParametersJS(pMap), "", "");
	}

	/**
	 * Emits one script element declaring three objects (Before, After, Validation), all built from
	 * the same parameter string, followed by the raw event and callback text.
	 */
	public void writeJSCalendarPeriodBind(final FacesContext context, final UIComponent component, final String id, final String jsParameters, final String jsEvents,
			final String jsCallbacks) throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		// Colons in the client id are replaced because they are not valid in a script identifier;
		// id "form:date" gives "calendarPeriodBeforeform_date".
		String jsObject = "var calendarPeriodBefore" + id.replaceAll(":", "_") + " = new UICalendarPeriodBefore (" + jsParameters + "); ";

		jsObject += "var calendarPeriodAfter" + id.replaceAll(":", "_") + " = new UICalendarPeriodAfter (" + jsParameters + "); ";

		jsObject += "var calendarPeriodValidation" + id.replaceAll(":", "_") + " = new UICalendarPeriodValidation (" + jsParameters + "); ";

		jsObject += jsEvents;

		jsObject += jsCallbacks;

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");

		writer.write("\n");

	}


	/**
	 * Writes the paragraph holding the "today" radio and its label. Its checked state is decided
	 * by the posted radio, then optionChosen, then by comparing the component's Date value with
	 * the current date.
	 */
	private void createFirstLine(FacesContext context, UIComponent component, String id) throws IOException {

		String todayLabel = "";
		UICalendar calendar = (UICalendar) component;
		ResponseWriter writer = context.getResponseWriter();
		String radio1ID = id + "_radio1";
		String radioName = id + "_radio";
		String currentDate = "";
		Map requestMap = null;
		String radioValue = "";

		String titleToday = ((UICalendarSchedule) calendar).getTitleToday();

		requestMap = context.getExternalContext().getRequestParameterMap();
		// Both radios share the name id + "_radio", so this one request parameter holds whichever
		// radio was submitted.
		radioValue = (String) requestMap.get(radioName);

		// A supplied currentDate string is used as given. Otherwise today's date is built as
		// dd/MM/yyyy with zero padding.
		if (((UICalendar) component).getCurrentDate() != null) {
			currentDate = new StringBuilder("(").append(calendar.getCurrentDate()).append(")").toString();
		} else {
			Calendar cal = Calendar.getInstance();
			String currentDay = Integer.toString(cal.get(Calendar.DATE));
			// Calendar.MONTH is zero-based, so 1 is added (index 2 becomes "3" and then "03").
			String currentMonth = Integer.toString(cal.get(Calendar.MONTH) + 1);
			String currentYear = Integer.toString(cal.get(Calendar.YEAR));

			if (currentDay.length() < 2) {
				currentDay = new StringBuilder("0").append(currentDay).toString();
			}

			if (currentMonth.length() < 2) {
				currentMonth = new StringBuilder("0").append(currentMonth).toString();
			}

			// Pads the year to four digits; a two-digit year such as 98 becomes "0098".
			if (currentYear.length() < 2) {
				currentYear = new StringBuilder("000").append(currentYear).toString();
			} else if (currentYear.length() < 3) {
				currentYear = new StringBuilder("00").append(currentYear).toString();
			} else if (currentYear.length() < 4) {
				currentYear = new StringBuilder("0").append(currentYear).toString();
			}

			currentDate = new StringBuilder("(").append(currentDay).append("/").append(currentMonth).append("/").append(currentYear).append(")").toString();
		}

		todayLabel = getLabel(component, "todayLabel");

		// The "(date)" placeholder is filled in on the server only when the client's current date
		// is not used. Otherwise the label keeps the placeholder as written.
		if (!calendar.getUseClientCurrentDate()) {
			todayLabel = todayLabel.replaceAll("\\(date\\)", currentDate);
		}

		writer.startElement("p", component);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-p1"), null);

		String tabindex = null;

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

		Integer radioOption = ((UICalendarSchedule) calendar).getOptionChosen();

		// Either a posted "hoje" (trimmed, case-insensitive) or optionChosen 1 checks this radio;
		// when either holds, the date comparison below is skipped.
		if(radioValue != null && radioValue.trim().equalsIgnoreCase("hoje")){
			writer.writeAttribute("checked", "checked", null);
			isChecked = true;
		}
		if(radioOption != null && radioOption.intValue() == 1){
			writer.writeAttribute("checked", "checked", null);
			isChecked = true;
		}

		// With no explicit choice, the radio is checked when the component value falls on the
		// current date. With ignorarDia both sides are moved to day 1, so any two dates in the
		// same month compare equal.
		if (!isChecked && calendar.getValue() != null && calendar.getValue() instanceof Date) {
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			Calendar cal1 = Calendar.getInstance();
			String parsedDate = null;

			cal1.setTime((Date) calendar.getValue());

			if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
				cal1.set(Calendar.DATE, 1);
			}

			parsedDate = formatter.format(cal1.getTime());

			// When currentDate is set, it must be in the same dd/MM/yyyy text form as parsedDate
			// to match, since the comparison is between strings.
			if (calendar.getCurrentDate() != null) {

				if (calendar.getCurrentDate().equals(parsedDate)) {
					writer.writeAttribute("checked", "checked", null);
				}
			} else {
				Calendar now = Calendar.getInstance();
				String parsedPresentDate = null;

				if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
					now.set(Calendar.DATE, 1);
				}

				parsedPresentDate = formatter.format(now.getTime());

				if (parsedPresentDate.equals(parsedDate)) {
					writer.writeAttribute("checked", "checked", null);
				}
			}
		}

		// The "tabindex" class is added to the radio whether or not a tabindex attribute is
		// written.
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-radio-btn" + " tabindex"), null);

		tabindex = ((UICalendarSchedule) component).getTabindex();
		// The attribute is written only if the value parses as an int ("3" is written). A value
		// such as "a" is omitted and an info message is queued under the component's client id
		// instead.
		if (tabindex != null && !tabindex.trim().equals("")) {
			try {
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex", tabindex, null);
			} catch (NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { "UICalendarSchedule" });
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}

		writer.startElement("label", component);
		writer.writeAttribute("for", radio1ID, null);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-label-today"), null);
		writer.writeAttribute("id", id + "-label-today", null);
		// write, not writeText, is used, so the label text is emitted without escaping.
		writer.write(todayLabel);
		writer.endElement("label");

		writer.endElement("p");
	}


	/**
	 * Writes the "schedule for" radio, its label and a container into which the calendar is drawn.
	 * isToday, set here, disables the drawn calendar and clears its date.
	 */
	private void createSecondLine(FacesContext context, UIComponent component, String id) throws IOException {
		UICalendar calendar = null;
		ResponseWriter writer = null;
		String radio2ID = "";
		String radioName = "";
		String calendarDiv = "";
		Map requestMap = null;
		String radioOption = null;
		Calendar cal = null;
		String currentDate = "";
		String scheduleForLabel = "";
		String titleSchedule = null;
		Boolean isToday = null;

		calendar = (UICalendar) component;
		writer = context.getResponseWriter();
		radio2ID = id + "_radio2";
		radioName = id + "_radio";
		calendarDiv = id + "_div_calendar";
		requestMap = context.getExternalContext().getRequestParameterMap();
		titleSchedule = ((UICalendarSchedule) calendar).getTitleSchedule();
		isToday = false;

		// Unlike the first line, this branch does not zero-pad, so day 5 of month index 2 gives
		// "(5/3/" followed by the year.
		if (((UICalendar) component).getCurrentDate() != null) {
			currentDate = new StringBuilder("(").append(calendar.getCurrentDate()).append(")").toString();
		} else {
			cal = Calendar.getInstance();
			currentDate = new StringBuilder("(").append(cal.get(Calendar.DATE)).append("/").append(cal.get(Calendar.MONTH) + 1).append("/").append(cal.get(Calendar.YEAR)).append(")").toString();
		}
		
		// currentDate is never empty at this point, so the whole string is wrapped in parentheses
		// a second time.
		if (!"".equals(currentDate)) {
			currentDate = new StringBuilder("(").append(currentDate).append(")").toString();
		}	

		scheduleForLabel = getLabel(component, "scheduleForLabel");
		scheduleForLabel = scheduleForLabel.replaceAll("\\(date\\)", currentDate);

		writer.startElement("div", component);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-p2"), null);

		writer.startElement("div", component);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-label-schedule-div"), null);

		writer.startElement("input", component);
		
		if (titleSchedule != null) {
			writer.writeAttribute("title", titleSchedule, null);
		}
			
		writer.writeAttribute("type", "radio", null);
		writer.writeAttribute("name", radioName, null);
		writer.writeAttribute("id", radio2ID, null);
		writer.writeAttribute("value", "calendar", null);
	
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-radio-btn" + " tabindex"), null);

		// Same tabindex rule as the first radio: integers are written, anything else queues an
		// info message.
		String tabindex = ((UICalendarSchedule) component).getTabindex();
		if (tabindex != null && !tabindex.trim().equals("")) {
			try {
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex", tabindex, null);
			} catch (NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { "UICalendarSchedule" });
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}

		radioOption = (String) requestMap.get(radioName);

		// With no posted radio, optionChosen decides: 1 maps to "hoje" and any other non-null
		// value to "calendar".
		if(radioOption == null) {
			Integer optionValue = ((UICalendarSchedule) calendar).getOptionChosen();
			if(optionValue != null){
				if(optionValue.intValue() == 1){
					radioOption="hoje";
				}else{
					radioOption="calendar";
				}
			}
		}
		// A posted or derived choice takes precedence over the date comparison. A value other than
		// "calendar" or "hoje" leaves the radio unchecked and isToday false.
		if (radioOption != null) {
			
			if (radioOption.equalsIgnoreCase("calendar")) {
				writer.writeAttribute("checked", "checked", null);
			} else if (radioOption.equalsIgnoreCase("hoje")) {
				isToday = true;
			}
			
		} else {
			
			// This is the inverse of the first line's test: a value on a different date checks
			// this radio, and a value on the current date sets isToday. If the value is null or
			// not a Date, neither happens.
			if (calendar.getValue() != null && calendar.getValue() instanceof Date) {
				SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				Calendar cal1 = Calendar.getInstance();
				String parsedDate = null;
				Calendar now = null;
				String parsedPresentDate = null;

				cal1.setTime((Date) calendar.getValue());

				if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
					cal1.set(Calendar.DATE, 1);
				}

				parsedDate = formatter.format(cal1.getTime());

				if (calendar.getCurrentDate() != null) {
					if (!calendar.getCurrentDate().equals(parsedDate)) {
						writer.writeAttribute("checked", "checked", null);
					} else {
						isToday = true;
					}
				} else {
					now = Calendar.getInstance();

					if (calendar.getIgnorarDia() != null && calendar.getIgnorarDia()) {
						now.set(Calendar.DATE, 1);
					}

					parsedPresentDate = formatter.format(now.getTime());

					if (!parsedPresentDate.equals(parsedDate)) {
						writer.writeAttribute("checked", "checked", null);
					} else {
						isToday = true;
					}
				}
			}			
		}

		if (calendar.getDisabled()) {
			writer.writeAttribute("disabled", "disabled", null);
		}

		writer.startElement("label", component);
		writer.writeAttribute("for", radio2ID, null);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-label-schedule"), null);		
		writer.write(scheduleForLabel);

		writer.endElement("label");
		writer.endElement("div");

		writer.startElement("div", component);
		writer.writeAttribute("id", calendarDiv, null);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + " " + getBaseStyleClass() + "-calendar-div"), null);

		HashMap<String, String> pMap = getDefaultParameters(component);
		pMap.put("type", "calendarSchedule");

		// When "today" applies, the calendar is drawn disabled with an empty date, so only the
		// today choice stays active.
		if (isToday) {
			pMap.put("calendarDate", "");
			pMap.put("disabled", "true");
		}

		HashMap<String, String> eMap = getDefaultEvent(component);
		HashMap<String, String> cMap = getDefaultCallback(component);

		// drawCalendar receives the default parameter, event and callback maps, with the parameter
		// map adjusted above.
		drawCalendar(context, (UIComponentBaseBradesco) component, id, pMap, eMap, cMap);

		writer.endElement("div");
		writer.endElement("div");

	}

	/**
	 * Creates the UICalendarSchedule script object and calls init with the variable named
	 * "calendar" plus the sanitized id. That variable must already be defined earlier in the page
	 * when this script runs.
	 */
	public void writeJSCalendarScheduleBind(final FacesContext context, final UIComponent component, final String id, final String jsParameters, final String jsEvents,
			final String jsCallbacks) throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		String jsObject = "var calendarSchedule" + id.replaceAll(":", "_") + " = new UICalendarSchedule (" + jsParameters + "); ";
		jsObject += "calendarSchedule" + id.replaceAll(":", "_") + ".init (calendar" + id.replaceAll(":", "_") + "); ";

		jsObject += jsEvents;

		jsObject += jsCallbacks;

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");

		writer.write("\n");

	}

	/**
	 * A component attribute with the given name overrides the bundle text. Otherwise the key
	 * "UICalendarSchedule_" + tagProperty is looked up, so "todayLabel" reads
	 * UICalendarSchedule_todayLabel.
	 */
	private String getLabel(UIComponent component, String tagProperty) {
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = getLocale(context);
		ClassLoader loader = getClassLoader();

		final String BUNDLE = "br.com.elnoza.web.aq.view.bundle.app.ib.Messages";

		// The bundle is loaded for the request locale even when the attribute override is
		// returned. getString throws MissingResourceException if the key is absent.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE, locale, loader);

		String tagPropertyValue = (String) component.getAttributes().get(tagProperty);

		if (tagPropertyValue != null) {
			return tagPropertyValue;
		}

		return resourceBundle.getString("UICalendarSchedule_" + tagProperty);
	}

	@Override
	public String getSubmittedDate(FacesContext context, UIComponent component, String id) throws ParseException {
		FacesMessage message = null;
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String radioId = id + "_radio";
		
		String submittedValue = null;
		String radioValue = null;

		radioValue = (String) requestMap.get(radioId);

		if (radioValue == null) {
			radioValue = "";
		}

		if (radioValue.equals("hoje")) {
			((UICalendarSchedule) component).setTodaySelected(true);
			((UICalendarSchedule) component).setOptionChosen(new Integer(1));
			submittedValue = (String) requestMap.get(id);

			// For "hoje", an empty or missing date returns null. An error message is queued only
			// when the input is required.
			if (submittedValue == null || submittedValue.equals("")) {
				if (((UIInput) component).isRequired()) {
					message = getMessageFromBundleDefault("UICalendar_empty_value", null);
					message.setSeverity(FacesMessage.SEVERITY_ERROR);
					context.addMessage(id, message);
				}
				submittedValue = null;
			}
		} else if (radioValue != null && !"".equals(radioValue)) {
			((UICalendarSchedule) component).setTodaySelected(false);
			((UICalendarSchedule) component).setOptionChosen(new Integer(2));
			submittedValue = super.getSubmittedDate(context, component, id);
		}

		return submittedValue;
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {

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
		String a_class = "class";
		String labelToday = null;
		String labelSchedule = null;
		String radioToday = null;
		String radioSchedule = null;

		DocumentBuilder docBuilder = null;
		DocumentBuilderFactory docBuilderFactory = null;
		Document doc = null;
		ILogManager logger = null;
		HashMap<String, String> parametersClass = new HashMap<String, String>();

		logger = BradescoCommonServiceFactory.getLogManager();
		String bClass = getBaseStyleClass();
		String dayClass = new StringBuilder(String.valueOf(bClass)).append("-input_date").append(" ").append(bClass).append("-input_date_day").toString();
		String monthClass = new StringBuilder(String.valueOf(bClass)).append("-input_date").append(" ").append(bClass).append("-input_date_month").toString();
		String yearClass = new StringBuilder(String.valueOf(bClass)).append("-input_date").append(" ").append(bClass).append("-input_date_year").toString();
		String imageClass = new StringBuilder(String.valueOf(bClass)).append("-show-calendar").toString();
		String separatorClass = new StringBuilder(String.valueOf(bClass)).append("-separators").toString();
		String floatStyle = "float: none;";

		parametersClass.put("bClass", bClass);
		parametersClass.put("day", dayClass);
		parametersClass.put("month", monthClass);
		parametersClass.put("year", yearClass);
		parametersClass.put("image", imageClass);
		parametersClass.put("separator", separatorClass);
		parametersClass.put("floatStyle", floatStyle);

		// The class map is stored in the caller's parameters before super.getVisualPreviewBradesco
		// is called, so that call sees it.
		parameters.put("classParameters", parametersClass);

		docBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			if (logger != null) {
				logger.debug(UISequenciaPassoIBRenderer.class, e.getMessage());
			}
		}
		doc = docBuilder.newDocument();

		span = doc.createElement("span");
		oneLine = doc.createElement("span");
		secundLine = doc.createElement("span");
		calendarSchedule = super.getVisualPreviewBradesco(parameters);
		todayLabel = doc.createElement("label");
		scheduleForLabel = doc.createElement("label");
		todayInput = doc.createElement("input");
		scheduleInput = doc.createElement("input");
		breakLine = doc.createElement("br");

		// importNode with deep set to true copies the superclass element and its subtree into doc.
		// appendChild requires that for a node owned by another Document.
		nodeSchedule = doc.importNode(calendarSchedule, true);

		labelToday = new StringBuilder(String.valueOf(bClass)).append("-label-today").toString();
		labelSchedule = new StringBuilder(String.valueOf(bClass)).append("-label-schedule").toString();
		radioToday = new StringBuilder(String.valueOf(bClass)).append("-radio-btn").toString();
		radioSchedule = new StringBuilder(String.valueOf(bClass)).append("-radio-btn").toString();

		// A "currentDate" parameter is used as given; otherwise the preview shows the current
		// system date.
		if (parameters.get("currentDate") != null) {
			currentDate = (String) parameters.get("currentDate");
		} else {
			currentDate = getDataAtual();
		}

		// Label parameters override the built-in Portuguese default texts. The default today text
		// embeds currentDate in parentheses.
		if (parameters.get("todayLabel") != null) {
			todayLabel.setTextContent((String) parameters.get("todayLabel"));
		} else {
			todayLabel.setTextContent(new StringBuilder("Hoje:(").append(currentDate).append(")").append(" ou o pr\u00f3ximo dia \u00fatil.").toString());
		}
		todayInput.setAttribute("type", "radio");
		todayInput.setAttribute(a_class, radioToday);
		todayLabel.setAttribute(a_class, labelToday);

		if (parameters.get("scheduleForLabel") != null) {
			scheduleForLabel.setTextContent((String) parameters.get("scheduleForLabel"));
		} else {
			scheduleForLabel.setTextContent(" Agendar para: ");
		}

		scheduleInput.setAttribute("type", "radio");
		scheduleInput.setAttribute(a_class, radioSchedule);
		scheduleForLabel.setAttribute(a_class, labelSchedule);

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
	 * Returns the current system time formatted as dd/MM/yyyy in the default time zone, using a
	 * new formatter on each call.
	 */
	public String getDataAtual() {
		String dataAtual = null;

		Date data = new Date(System.currentTimeMillis());
		SimpleDateFormat formatarDate = new SimpleDateFormat("dd/MM/yyyy");
		dataAtual = formatarDate.format(data);
		
		return dataAtual;
	}

}

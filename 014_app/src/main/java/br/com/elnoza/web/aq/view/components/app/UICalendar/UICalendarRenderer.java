/*
 * Renders a date input split into day, month and year text fields, and turns the submitted date
 * back into a component value. encodeEnd writes the stylesheet link and script tag once per
 * request, pointing at /faces/ URLs that CalendarPhaseListener serves. For each calendar it then
 * writes a hidden field with the full dd/MM/yyyy date, three text fields whose inline handlers
 * call the client-side Calendar functions, a calendar icon that opens the picker, and an empty
 * hidden div for it. A counter kept in request attributes gives each calendar's div a distinct id.
 * decode reads back only the hidden field, checks it strictly as a date and hands it to the
 * component's converter, or marks the input invalid with a bundle message.
 */
package br.com.elnoza.web.aq.view.components.app.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;
import br.com.elnoza.web.aq.view.util.Messages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

/**
 * Classe que renderiza o componente UI Calendar.
 * 
 */
public class UICalendarRenderer extends UIComponentHtmlRenderer {

	/**
	 * Suffixes appended to the client id to name the three text fields. For example, client id
	 * "form:dt" gives "form:dt.day", "form:dt.month" and "form:dt.year".
	 */
	private static String DIA = ".day";
	private static String MES = ".month";
	private static String ANO = ".year";

	/**
	 * Constante que contem o Bundle de Mensagens.
	 */
	private static final String BUNDLE_MESSAGES = "br.com.elnoza.web.aq.view.bundle.app.Messages";

	/**
	 * Constante para setar a mensagem de data obrigatoria na utilizacao de calendar.
	 */
	private static final String REQUIRED_DATE_MESSAGE = "UICalendar_empty_value";

	/**
	 * Constante para setar a mensagem de data invalida na utilizacao de calendar.
	 */
	private static final String INVALID_DATE_MESSAGE = "UICalendar_invalid_date";

	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		// The base renderer's output is written first, so everything below follows it.
		super.encodeEnd(context, component);

		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		UICalendar calendar = (UICalendar) component;
		String clientId = component.getClientId(context);
		Integer counter = null;

		// Verifica se o script e o css ja foram iniciados
		if (request != null && request.getAttribute("UICalendar_ResourcesRendered") == null) {
			
			// The first calendar rendered in a request emits the shared CSS and script tags and
			// starts the counter at 1. Each later calendar skips the tags and increments the
			// counter, so a page with three calendars gets counters 1, 2 and 3. The else branch
			// relies on the counter attribute stored by this branch earlier in the same request.
			writer.startElement("link",component);
	        writer.writeAttribute("type", "text/css", null);
	        writer.writeAttribute("rel", "stylesheet", null);
	        
	        // With context path "/app" this gives "/app/faces/defaultStylesUICalendar.css". Its
	        // view id ends with CSS_VIEW_ID, so CalendarPhaseListener answers it.
	        String href = new StringBuilder(request.getContextPath())
	    		.append("/faces/")
	    		.append(CalendarPhaseListener.CSS_VIEW_ID).toString();
	        
	        writer.writeAttribute("href", href, null);
	        writer.endElement("link");
	        writer.write("\n");
	        
	        //Escreve a tag de Script
	        writer.startElement("script",component);
	        writer.writeAttribute("type", "text/javascript", null);
	        
	        String src = new StringBuilder(request.getContextPath())
	    		.append("/faces/")
	    		.append(CalendarPhaseListener.SCRIPT_VIEW_ID).toString();
	        
	        writer.writeAttribute("src", src, null);
	        writer.endElement("script");
	        writer.write("\n");
	        

			request.setAttribute("UICalendar_ResourcesRendered", "true");
			request.setAttribute("UICalendar_ResourcesRenderedCounter", 1);

			// Reads back the 1 just stored, so the first calendar's counter is 1.
			counter = new Integer(request.getAttribute("UICalendar_ResourcesRenderedCounter").toString());

		} else {
			counter = new Integer(request.getAttribute("UICalendar_ResourcesRenderedCounter").toString());
			counter = counter + 1;
			// Replaces the stored counter so the next calendar in this request reads the new
			// value.
			request.removeAttribute("UICalendar_ResourcesRenderedCounter");
			request.setAttribute("UICalendar_ResourcesRenderedCounter", counter);
		}

		String calendarId = clientId;
		String dayFieldName = clientId + DIA;
		String monthFieldName = clientId + MES;
		String yearFieldName = clientId + ANO;
		// Passed untrimmed into the keyup handlers, whereas onDateSelect below is the trimmed copy
		// used in fieldsParam.
		String callbackFunction = calendar.getOndateselected();

		// Counter 2 gives "calendarDivContainerNo2". The same name goes into fieldsParam, so the
		// picker script receives its div id.
		String divContainerName = "calendarDivContainerNo" + counter;

		String dateInHtmlFormat = "";
		String dayInHtmlFormat = "";
		String monthInHtmlFormat = "";
		String yearInHtmlFormat = "";
		// Will hold six pipe-separated parts in fixed order: the day, month and year field names,
		// the div id, the hidden field id and the callback. For client id "f:d", counter 1 and no
		// callback, it becomes "f:d.day|f:d.month|f:d.year|calendarDivContainerNo1|f:d|".
		String fieldsParam = "";
		String onDateSelect = "";

		// Formata o valor passado para o calendar
		if (calendar.getValue() != null && !calendar.getValue().equals("")) {
			// SimpleDateFormat formats a Date or Number value. Day 5 of month 3 gives "05" and
			// "03" in the day and month fields, and the hidden field gets the full dd/MM/yyyy
			// text. With no value, all four strings stay empty.
			dateInHtmlFormat = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getValue());
			dayInHtmlFormat = new SimpleDateFormat("dd").format(calendar.getValue());
			monthInHtmlFormat = new SimpleDateFormat("MM").format(calendar.getValue());
			yearInHtmlFormat = new SimpleDateFormat("yyyy").format(calendar.getValue());
		}

		if (calendar.getOndateselected() != null) {
			onDateSelect = calendar.getOndateselected().trim();
		}

		// Cria Campo Hidden Contendo a Data Completa
		writer.startElement("input",component);
		// The hidden field is named with the bare client id. decode reads only this parameter and
		// never the three text fields.
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("name", calendarId, null);
		writer.writeAttribute("id", calendarId, null);
		writer.writeAttribute("value", dateInHtmlFormat, null);
		writer.endElement("input");

		// Cria contatenacao dos fields para recuperar informação no javascript
		fieldsParam = dayFieldName + "|" + monthFieldName + "|" + yearFieldName + "|" + divContainerName + "|" + calendarId + "|" + onDateSelect;

		String oninputkeyup = calendar.getOninputkeyup();
		String oninputkeypress = calendar.getOninputkeypress();
		String oninputblur = calendar.getOninputblur();

		// The second argument, 2 or 4, matches each field's maxlength. All three builders pass the
		// field names in day, month, year order.
		String onkeyBlurValidationDay = "Calendar.prototype.adjustFieldsOnBlur ('" + dayFieldName + "',2,'day','" + dayFieldName + "','" + monthFieldName
				+ "','" + yearFieldName + "'); ";
		String onkeyBlurValidationMonth = "Calendar.prototype.adjustFieldsOnBlur ('" + monthFieldName + "',2,'month','" + dayFieldName + "','"
				+ monthFieldName + "','" + yearFieldName + "'); ";
		String onkeyBlurValidationYear = "Calendar.prototype.adjustFieldsOnBlur ('" + yearFieldName + "',4,'year','" + dayFieldName + "','" + monthFieldName
				+ "','" + yearFieldName + "'); ";

		// Selects any existing text on click, so typing replaces it.
		String onClickEvent = "javascript: if (this.value.length>0) this.select ();";

		// Cria campo text day
		writer.startElement("input",component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("name", dayFieldName, null);
		writer.writeAttribute("id", dayFieldName, null);
		writer.writeAttribute("class", calendar.getStyleClass(), null);
		writer.writeAttribute("value", dayInHtmlFormat, null);
		writer.writeAttribute("size", 2, null);
		writer.writeAttribute("maxlength", 2, null);
		writer.writeAttribute("readOnly", calendar.isReadOnly(), null);

		writer.writeAttribute("disabled", calendar.isDisabled(), null);

		// JavaScript Events
		writer.writeAttribute("onkeyup", "javascript:Calendar.prototype.validate(event,'day','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName
				+ "','" 
				+ callbackFunction
				+ "'); " 
				+ (oninputkeyup != null ? oninputkeyup : ""), null);

		// As in onkeyup, the page's own handler, if set, is appended after the built-in code.
		// Enter (keyCode 13) runs the same adjust-and-setDate sequence as blur, then empties the
		// field when its value is not a number or is "0".
		writer.writeAttribute("onkeypress", "javascript: Calendar.prototype.validateKeyPress(event,'day','" + dayFieldName + "','" + monthFieldName + "','"
				+ yearFieldName + "'); if (event.keyCode == 13) { " + onkeyBlurValidationDay + "Calendar.prototype.setDate('" + dayFieldName + "', '"
				+ calendarId + "', 'day'); if (isNaN(this.value) || this.value=='0'){this.value='';}; } " + (oninputkeypress != null ? oninputkeypress : ""), null);

		writer.writeAttribute("onclick", onClickEvent, null);

		writer.writeAttribute("onblur", "javascript:" + onkeyBlurValidationDay + "Calendar.prototype.setDate('" + dayFieldName + "', '" + calendarId
				+ "', 'day'); if (isNaN(this.value) || this.value=='0'){this.value='';}; " + (oninputblur != null ? oninputblur : ""), null);
				
		// Unlike the keyup, keypress and blur handlers, onchange and onkeydown are written only
		// when set, with no built-in code before them.
		if (calendar.getOninputchange() != null) {
			writer.writeAttribute("onchange", calendar.getOninputchange(), null);
		}

		if (calendar.getOninputkeydown() != null) {
			writer.writeAttribute("onkeydown", calendar.getOninputkeydown(), null);
		}

		writer.endElement("input");

		// Cria campo text month
		writer.startElement("input",component);
		// The month field repeats the day field's attributes and handlers, with 'month' as the
		// field kind.
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("name", monthFieldName, null);
		writer.writeAttribute("id", monthFieldName, null);
		writer.writeAttribute("class", calendar.getStyleClass(), null);
		writer.writeAttribute("value", monthInHtmlFormat, null);
		writer.writeAttribute("size", 2, null);
		writer.writeAttribute("maxlength", 2, null);
		writer.writeAttribute("readOnly", calendar.isReadOnly(), null);
		writer.writeAttribute("disabled", calendar.isDisabled(), null);
		writer.writeAttribute("onclick", onClickEvent, null);

		// Eventos JavaScript
		writer.writeAttribute("onkeyup", "javascript:Calendar.prototype.validate(event,'month','" + dayFieldName + "','" + monthFieldName + "','"
				+ yearFieldName + "', '" 
				+ callbackFunction + "'); " 
				+ (oninputkeyup != null ? oninputkeyup : ""), null);

		writer.writeAttribute("onkeypress", "javascript: Calendar.prototype.validateKeyPress(event,'month','" + dayFieldName + "','" + monthFieldName + "','"
				+ yearFieldName + "'); if (event.keyCode == 13) { " + onkeyBlurValidationMonth + "Calendar.prototype.setDate('" + monthFieldName + "', '"
				+ calendarId + "', 'month'); if (isNaN(this.value) || this.value=='0'){this.value='';} } " + (oninputkeypress != null ? oninputkeypress : ""), null);

		writer.writeAttribute("onblur", "javascript:" + onkeyBlurValidationMonth + "Calendar.prototype.setDate('" + monthFieldName + "', '" + calendarId
				+ "', 'month'); if (isNaN(this.value) || this.value=='0'){this.value='';}; " + (oninputblur != null ? oninputblur : ""), null);
		
		if (calendar.getOninputchange() != null) {
			writer.writeAttribute("onchange", calendar.getOninputchange(), null);
		}

		if (calendar.getOninputkeydown() != null) {
			writer.writeAttribute("onkeydown", calendar.getOninputkeydown(), null);
		}

		writer.endElement("input");

		// Cria campo text year
		writer.startElement("input",component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("name", yearFieldName, null);
		writer.writeAttribute("id", yearFieldName, null);
		writer.writeAttribute("class", calendar.getStyleClass(), null);
		writer.writeAttribute("value", yearInHtmlFormat, null);
		// The year field allows four digits and uses 'year' as the field kind.
		writer.writeAttribute("size", 4, null);
		writer.writeAttribute("maxlength", 4, null);

		writer.writeAttribute("readOnly", calendar.isReadOnly(), null);

		writer.writeAttribute("disabled", calendar.isDisabled(), null);

		writer.writeAttribute("onclick", onClickEvent, null);

		// Eventos JavaScript
		writer.writeAttribute("onkeyup", "javascript:Calendar.prototype.validate(event,'year','" + dayFieldName + "','" + monthFieldName + "','" + yearFieldName
				+ "','" 
				+ callbackFunction+ "'); " 
				+ (oninputkeyup != null ? oninputkeyup : ""), null);

		writer.writeAttribute("onkeypress", "javascript: Calendar.prototype.validateKeyPress(event,'year','" + dayFieldName + "','" + monthFieldName + "','"
				+ yearFieldName + "'); if (event.keyCode == 13) { " + onkeyBlurValidationYear + "Calendar.prototype.setDate('" + yearFieldName + "', '"
				+ calendarId + "', 'year'); if (isNaN(this.value) || this.value=='0'){this.value='';} } " + (oninputkeypress != null ? oninputkeypress : ""), null);

		writer.writeAttribute("onblur", "javascript:" + onkeyBlurValidationYear + "Calendar.prototype.setDate('" + yearFieldName + "', '" + calendarId
				+ "', 'year'); if (isNaN(this.value) || this.value=='0'){this.value='';}; " + (oninputblur != null ? oninputblur : ""), null);
		
		if (calendar.getOninputchange() != null) {
			writer.writeAttribute("onchange", calendar.getOninputchange(), null);
		}

		if (calendar.getOninputkeydown() != null) {
			writer.writeAttribute("onkeydown", calendar.getOninputkeydown(), null);
		}

		writer.endElement("input");


		//Escreve a tag de imagem
		String imagePath = new StringBuilder(request.getContextPath())
		.append("/faces/")
		.append("images/calendar.gif").toString();
		
		// imagePath is, for example, "/app/faces/images/calendar.gif". CalendarPhaseListener
		// matches by suffix, so it serves its calendar.gif resource despite the "images/" segment.
		writer.startElement("img",component);
		writer.writeAttribute("src", imagePath, null);
		writer.writeAttribute("class", "img_calendar", null);
		// Only an editable calendar gets the click handler, which builds the picker from the
		// current field values, fieldsParam and the counter. Otherwise the icon shows a plain
		// cursor.
		if (!calendar.isDisabled() && !calendar.isReadOnly()) {
			writer.writeAttribute("onclick", 
					"javascript:new Calendar(Calendar.prototype.getFieldDate('"+ dayFieldName + "|" 
					+ monthFieldName + "|" + yearFieldName + "'),'" 
					+ fieldsParam	+ "', "
					+ counter + ", event);", null);

			writer.writeAttribute("style", "cursor: pointer;", null);
		} else {
			writer.writeAttribute("style","cursor: auto;", null);
		}
		writer.endElement("img");


		// DIV container do component Calendar
		writer.startElement("div",component);
		// The div is empty, absolutely positioned and hidden. Its id is the div name carried in
		// fieldsParam.
		writer.writeAttribute("id", divContainerName, null);

		writer.writeAttribute("style", "position: absolute; display: none;", null);
		writer.endElement("div");
	}

	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#encodeChildren(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	@Override
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		// Each child gets only encodeBegin; encodeChildren and encodeEnd are not called on
		// children here.
		if (component.getChildCount() == 0){ 
			return;
		}
		
		List children = component.getChildren();
		Iterator it = children.iterator();
		while (it.hasNext()) {
			UIComponent kid = (UIComponent) it.next();
			kid.encodeBegin(context);
		}
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer#decode(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {

		String submittedValue = "";
		String dia = "";
		String mes = "";
		String ano = "";
		FacesMessage message = null;

		String clientId = component.getClientId(context);
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		// The hidden field is the only source of the date; the day, month and year parameters are
		// not read.
		String data = (String) requestMap.get(clientId);
		
		// separa dia, mes e ano da data completa enviada no campo hidden
		if (data != null && !data.equals("")) {
			String[] array = data.split("/");
			// Text that does not split into exactly three parts, such as "12/2010", leaves all
			// three parts empty and is handled as no date.
			if (array.length == 3) {
				dia = array[0];
				mes = array[1];
				ano = array[2];
			}
		}
		// Both the valid-date branch and the optional-empty branch call this converter, so the
		// component needs one set.
		Converter converter = ((UIInput) component).getConverter();
		
		// Three non-empty parts go to the strict check. Otherwise a required calendar is rejected,
		// and an optional one converts the empty string and then takes the value of a newly built
		// UICalendar.
		if ((dia != null && !dia.trim().equals("")) &&
			(mes != null && !mes.trim().equals("")) &&
			(ano != null && !ano.trim().equals(""))) {
			
			// The parts are rejoined as submitted, spaces included; only the emptiness check trims
			// them.
			submittedValue = dia + "/" + mes + "/" + ano;
			
			// Non-lenient parsing rejects out-of-range values, such as day 31 with month 02,
			// instead of rolling them into the next month.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// verifica se o submittedValue possui o valor de uma data valida
			sdf.setLenient(false);

			// The parse result is discarded: it only decides validity, and the converter gets the
			// raw string. Only ParseException is caught, so an exception from the converter
			// propagates out of decode.
			try {
				// Verificação de Valor Valido
				sdf.parse(submittedValue);

				// Converte o valor submetido
				Object oValue = converter.getAsObject(context, component, submittedValue);

				((UIInput) component).setSubmittedValue(oValue);
			} catch (ParseException e) {
				((UIInput) component).setValid(false);
				// An invalid date gets an error-severity message from the bundle, attached to this
				// calendar's client id.
				message = Messages.getMessage(BUNDLE_MESSAGES, INVALID_DATE_MESSAGE, null);
				message.setSeverity(FacesMessage.SEVERITY_ERROR);

				context.addMessage(clientId, message);
			}

		} else if (((UIInput) component).isRequired()) {
			((UIInput) component).setValid(false);
			// An empty required calendar is reported with info severity rather than error.
			message = Messages.getMessage(BUNDLE_MESSAGES, REQUIRED_DATE_MESSAGE, null);
			message.setSeverity(FacesMessage.SEVERITY_INFO);
			context.addMessage(clientId, message);

		} else {
			// Converte o valor submetido
			Object oValue = converter.getAsObject(context, component, submittedValue);
			((UIInput) component).setSubmittedValue(oValue);
			((UIInput) component).setValue(new UICalendar().getValue());
		}
	}
}

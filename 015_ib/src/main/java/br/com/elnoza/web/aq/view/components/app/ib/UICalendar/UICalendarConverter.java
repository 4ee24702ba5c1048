/*
 * Converts between the calendar's dd/MM/yyyy text and java.util.Date. getAsObject parses submitted
 * text strictly and getAsString formats a Date back, and each call creates its own
 * SimpleDateFormat.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UICalendarConverter	extends UIComponentConverter {

	public Object getAsObject(FacesContext context, UIComponent component, String submittedValue) throws ConverterException {
		Date date = null;
		
		// Null or blank input converts to null instead of failing.
		if(submittedValue == null){
			date = null;
		}
		else if(submittedValue.trim().equals("")){
			date = null;
		}
		/*para os casos de valueBinding*/
		else if(submittedValue.substring(0, 0).equals("#")){
			date = null;
		}
		else{
			try{
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				// Strict parsing rejects out-of-range parts: day 31 in month 02 throws
				// ParseException rather than rolling over, and the method then returns null.
				sdf.setLenient(false);
				date = sdf.parse(submittedValue);
			}
			catch(ParseException p){
			}
		}
		
		return date;
	}

	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
		String data = null;
		
		// Any non-Date object, including null, yields null.
		if((object instanceof Date) && object != null){
			data = new SimpleDateFormat("dd/MM/yyyy").format(object);
		}
		
		return data;
	}
}

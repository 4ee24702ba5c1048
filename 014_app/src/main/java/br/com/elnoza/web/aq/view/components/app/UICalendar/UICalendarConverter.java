package br.com.elnoza.web.aq.view.components.app.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Classe que implementa a converter no componente UICalendar
 */
public class UICalendarConverter extends UIComponentConverter {
	public UICalendarConverter() {
		super();
	}

	/**
	 * @param context
	 * @param component
	 * @param submittedValue
	 * @return
	 * @throws ConverterException
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject (FacesContext context, UIComponent component, String submittedValue) throws ConverterException {
		// Stays null for null, blank or unparseable input; a ParseException is swallowed, so a bad
		// date yields null rather than an error.
		Date date = null;

		// Valores que nao podem ser convertidos retornam nulo sem erro
		if ((submittedValue != null) && !(submittedValue.trim().equals("")) && (!(submittedValue.substring(0,0).equals("#")))) {
			try {
			//	Adequar o valor do campo de acordo com o tipo do conversor
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				// This format is lenient by default, so "31/02/2024" rolls over into March instead
				// of failing; strict checking happens in the renderer before this call.
				date = sdf.parse(submittedValue);
			} catch (ParseException e) {
			}
		}

		return date;
	};


	/**
	 * @param context
	 * @param component
	 * @param object
	 * @return
	 * @throws ConverterException
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString (FacesContext context, UIComponent component, Object object) throws ConverterException {
		String data = null;

		// Only Date values are formatted; anything else, including null, returns null.
		if ((object instanceof Date) && (object != null)) {
		//	Adequar o valor do campo de acordo com o tipo do conversor
			data = new SimpleDateFormat("dd/MM/yyyy").format(object);
		}

		return data;
	};
}

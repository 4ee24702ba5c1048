/*
 * Converts between the single text form "agencia-dc" and an AgenciaDataType. getAsObject splits
 * submitted text on the hyphen into agency and check digit, and getAsString joins the two parts
 * back with one hyphen between them.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Nome: UIAgenciaConverter Funcao: Realizar os metodos de conversao do objeto
 * UIAgencia.
 */

public class UIAgenciaConverter extends UIComponentConverter {

    public UIAgenciaConverter() {

		super();
	}

	/**
	 * Realiza a conversao do objeto.
	 * 
	 * @return Objeto (AgenciaDataType)
	 */
	public Object getAsObject(FacesContext context, UIComponent component,
			String submitedValue) throws ConverterException {

		AgenciaDataType c = new AgenciaDataType();
		final String SEPARADOR = "-";

		// Null or blank input yields an empty object with both fields null, not null itself.
		if (submitedValue == null || submitedValue.trim().equals("")) {

			return c;
		}

		// StringTokenizer skips empty tokens, so "1234-5" gives agencia "1234" and dc "5", but
		// "-5" puts "5" into agencia.
		StringTokenizer st = new StringTokenizer(submitedValue, SEPARADOR);

		if (st.hasMoreTokens())
			c.setAgencia(st.nextElement().toString());

		if (st.hasMoreTokens())
			c.setDc(st.nextElement().toString());

		return c;
	}

	/**
	 * Realiza a conversao do objeto
	 * 
	 * @return String no formato agencia-dc
	 */

	public String getAsString(FacesContext context, UIComponent component,
			Object object) throws ConverterException {

		StringBuffer sb = new StringBuffer();

		AgenciaDataType c = (AgenciaDataType) object;

		if (c != null && c.getAgencia() != null)
			sb.append(c.getAgencia());

		// The hyphen is written even when both parts are missing, so a null object becomes "-".
		sb.append('-');

		if (c != null && c.getDc() != null)
			sb.append(c.getDc());

		return sb.toString();

	}

}

package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * <p>
 * <b>Description:</b>
 * </p>
 * <p>
 * Converter que transforma o valor submetido em {@link AgenciaContaDataType} e vice-versa.
 * <p>
 * 
 */
public class UIAgenciaContaConverter extends UIComponentConverter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		AgenciaContaDataType c = new AgenciaContaDataType();
		// Null, empty or blank input returns an object with all three fields null, never null
		// itself.
		if (submitedValue != null && !submitedValue.trim().equals("")) {
			StringTokenizer st = new StringTokenizer(submitedValue, "-");

			if (st.hasMoreTokens()) {
				// StringTokenizer skips empty tokens, so "-123-4" yields agencia "123", conta "4"
				// and no dc; every field shifts left when an earlier part is empty.
				c.setAgencia(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setConta(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setDc(st.nextElement().toString());
			}
		}
		return c;
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
		StringBuffer sb = new StringBuffer();
		AgenciaContaDataType c = (AgenciaContaDataType) object;

		// Null parts become empty text but both dashes are always written, so a null object gives
		// "--".
		if (c != null && c.getAgencia() != null) {
			sb.append(c.getAgencia());
		}
		sb.append('-');

		if (c != null && c.getConta() != null) {
			sb.append(c.getConta());
		}
		sb.append('-');

		if (c != null && c.getDc() != null) {
			sb.append(c.getDc());
		}

		return sb.toString();
	}

}

package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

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
			String[] st = submitedValue.split("-", -1);

			if (st.length > 0 && st[0].length() > 0) {
				// An empty part keeps its position and stays null, so "-123-4" yields no agencia,
				// conta "123" and dc "4".
				c.setAgencia(st[0]);
			}
			if (st.length > 1 && st[1].length() > 0) {
				c.setConta(st[1]);
			}
			if (st.length > 2 && st[2].length() > 0) {
				c.setDc(st[2]);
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

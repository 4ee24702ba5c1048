package br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.util;

import javax.faces.context.FacesContext;
import javax.faces.webapp.UIComponentTag;

/**
 * Utilitario das tags de validacao, publicado como managed bean TAG_UTILITY_BEAN: avalia o texto
 * de um atributo de tag, que pode ser um valor literal ou uma expressao #{...}.
 */
public class Tags {

	/**
	 * Avalia a expressao (ou devolve o literal) como String; null fica null.
	 */
	public String eval(String expression) {
		Object value = evalObject(expression);
		return value != null ? value.toString() : null;
	}

	/**
	 * Avalia a expressao (ou o literal) como Integer; null ou texto vazio ficam null.
	 */
	public Integer evalInteger(String expression) {
		Object value = evalObject(expression);
		if (value == null || value instanceof Integer) {
			// The value of a #{...} expression may already be typed, so it is only converted when
			// it is not.
			return (Integer) value;
		}
		if (value instanceof Number) {
			// A wider Number such as a Long is truncated by intValue.
			return Integer.valueOf(((Number) value).intValue());
		}
		String text = value.toString().trim();
		// Text that is not a number raises NumberFormatException.
		return text.length() == 0 ? null : Integer.valueOf(text);
	}

	/**
	 * Avalia a expressao (ou o literal) como Double; null ou texto vazio ficam null.
	 */
	public Double evalDouble(String expression) {
		Object value = evalObject(expression);
		if (value == null || value instanceof Double) {
			return (Double) value;
		}
		if (value instanceof Number) {
			return Double.valueOf(((Number) value).doubleValue());
		}
		String text = value.toString().trim();
		return text.length() == 0 ? null : Double.valueOf(text);
	}

	/**
	 * Avalia a expressao (ou o literal) como Boolean; null fica null.
	 */
	public Boolean evalBoolean(String expression) {
		Object value = evalObject(expression);
		if (value == null || value instanceof Boolean) {
			return (Boolean) value;
		}
		// Only "true", in any case, gives TRUE; every other text gives FALSE.
		return Boolean.valueOf(value.toString().trim());
	}

	private Object evalObject(String expression) {
		// Literal text is returned as is; only #{...} needs a FacesContext to evaluate.
		if (expression == null || !UIComponentTag.isValueReference(expression)) {
			return expression;
		}
		FacesContext context = FacesContext.getCurrentInstance();
		return context.getApplication().createValueBinding(expression).getValue(context);
	}
}

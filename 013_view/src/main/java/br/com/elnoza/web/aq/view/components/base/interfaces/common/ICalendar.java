package br.com.elnoza.web.aq.view.components.base.interfaces.common;

import java.util.Map;

/**
 * 
 * Interface utilizada por componentes que a validacao deste componente variem
 * 
 * 
 * Veja o exemplo {@link CcaDateCalendar}
 * 
 */
public interface ICalendar {

	/***
	 * Recupera o mapa de validacoes que devem ser lancados nas validacoes
	 * personalizadas dos componentes
	 * 
	 * Ex:
	 * 
	 * < b f : validator type = "com.sun.faces.DateTimeValidator" / >
	 * <b f: attribute name = "map" value = "#{ccaDateCalendar.validationMap }"
	 * / >
	 */
	public Map getValidationMap();

	/***
	 * Recupera o valor submetido do componente
	 * 
	 * @see ICalendar#getValidationMap
	 */
	public Object getSubmittedValue();

}

package br.com.elnoza.web.aq.application.alert.exception;

import br.com.elnoza.web.aq.application.alert.AlertManagerConstants;

/**
 * Exceção lançada quando não existe a configuração de um componente no catalogo de alertas
 */
public class ComponentNotFoundException extends AlertManagerException {
	
	private static final long serialVersionUID = 2299264186483762275L;
	private static final String MESSAGE_EXCEPTION = "Componente não encontrado no catalogo de alertas:: ";
	
	public ComponentNotFoundException(final String componentId) {
		// A null component id shows up as the text "null" in the message but stays null in params.
		super(MESSAGE_EXCEPTION + componentId);
		setCode(AlertManagerConstants.COMPONENT_NOT_FOUND_EXCEPTION_CODE);
		setParams(new Object[] {componentId});
	}

}

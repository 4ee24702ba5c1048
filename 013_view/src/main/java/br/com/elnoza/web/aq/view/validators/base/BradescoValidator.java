package br.com.elnoza.web.aq.view.validators.base;

import br.com.elnoza.web.aq.view.util.Messages;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * Classe base para as personalizações.
 *
 */
public class BradescoValidator implements Validator {

	/** Caminho.*/
	private String bundleName = ValidatorConstants.VALIDATOR_BUNDLE_NAME_LOATION;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * javax.faces.validator.Validator#validate(javax.faces.context.FacesContext
	 * , javax.faces.component.UIComponent, java.lang.Object)
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
	}

	/**
	 * Método para adicionar uma mensagem de erro de validação.
	 *
	 * @param params
	 *            parâmetros da mensagem
	 * @param resource
	 *            id da mensagem
	 * @param context
	 *            contexto do facesContext
	 * @param component
	 *            contexto do UIComponent
	 *
	 * @throws ValidatorException
	 *             Caso não consiga validar
	 */
	public void addErrorMessage(String[] params, String resource, FacesContext context, UIComponent component)
			throws ValidatorException {

		// The message is resolved from the validator bundle, so the resource id must exist there;
		// params fill its placeholders in order.
		FacesMessage message = Messages.getMessage(this.bundleName, resource, params);

		// A new message is built so the severity is always error whatever the bundle returns; this
		// method never returns normally, it always throws.
		throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
	}
}

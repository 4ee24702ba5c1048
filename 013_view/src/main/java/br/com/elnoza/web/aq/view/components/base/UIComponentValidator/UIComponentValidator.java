/*
 * Turns resource-bundle keys into JSF error messages for a component, either queuing them on the
 * current FacesContext under the component's client id or throwing them as a ValidatorException,
 * depending on throwException. The three add methods differ only in how they find the text: two go
 * through UIComponentBaseBradescoUtil with the bare bundle name and a class name, the third
 * through Messages with a bundle chosen by switchBundle. validate has an empty body, so it accepts
 * every value.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentValidator;

import br.com.elnoza.web.aq.view.util.Messages;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * <p>
 * Esta classe possui a implementação para validação de componentes via código.
 * Possui também a implementação para carregamento de mensagens em caso de erros
 * de validação
 * </p>
 */
public class UIComponentValidator implements Validator {

	/** Localização do arquivo de bundle */
	private String bundleNameApp = "br.com.elnoza.web.aq.view.bundle.app.Messages";

	/**
	 * Bundle addErrorMessage picks when switchBundle is "app.ib", in any letter case.
	 */
	private String bundleNameAppIb = "br.com.elnoza.web.aq.view.bundle.app.ib.Messages";

	/**
	 * Bare bundle name that addErrorMessageNew and addSecondErrorMessage pass, with a class name,
	 * to UIComponentBaseBradescoUtil.
	 */
	private String bundleName = "Messages";

	private String bundleNameArq = "br.com.elnoza.web.aq.view.bundle.arq.Messages";

	/**
	 * 
	 * @see javax.faces.validator.Validator#validate(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent, java.lang.Object)
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

	}

	/**
	 * Adiciona uma mensagem de erro pós-validação através do método
	 * UIComponentValidator.validate().
	 */
	public void addErrorMessageNew(Object[] params, String className, String resource, FacesContext context, UIComponent component, boolean throwException, String switchBundle) throws ValidatorException {

		FacesMessage message = null;

		// Both branches load the same key from the same bundle; a non-empty switchBundle only
		// changes the severity on the looked-up message.
		if (switchBundle != null && !switchBundle.equals("")) {
			message = UIComponentBaseBradescoUtil.getMessageFromBundle(bundleName, className, resource, params);

			message.setSeverity(FacesMessage.SEVERITY_ERROR);
		}
		else {
			message = UIComponentBaseBradescoUtil.getMessageFromBundle(bundleName, className, resource, params);
		}

		if (!throwException) {
			// The outgoing message is rebuilt from summary and detail with SEVERITY_ERROR, so it
			// is an error whatever severity the looked-up one had. The client id comes from the
			// current instance, not from the context argument.
			FacesContext.getCurrentInstance().addMessage(component.getClientId(FacesContext.getCurrentInstance()).toString(), new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		}
		else {
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		}
	}

	/**
	 * Adiciona uma mensagem de erro informativa pós-validação através do método
	 * UIComponentValidator.validate().
	 */
	public void addSecondErrorMessage(Object[] params, String resource, FacesContext context, UIComponent component, boolean throwException, String className) throws ValidatorException {

		FacesMessage message = null;

		message = UIComponentBaseBradescoUtil.getMessageFromBundle(bundleName, className, resource, params);
		// This info severity stays on the looked-up message; what is queued or thrown below is a
		// fresh error-severity copy.
		message.setSeverity(FacesMessage.SEVERITY_INFO);

		if (!throwException) {
			FacesContext.getCurrentInstance().addMessage(component.getClientId(FacesContext.getCurrentInstance()).toString(), new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		}
		else {
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		}

	}

	/**
	 * Adiciona uma mensagem de erro pós-validação através do método
	 * UIComponentValidator.validate().
	 */
	public void addErrorMessage(Object[] params, String resource, FacesContext context, UIComponent component, boolean throwException, String switchBundle) throws ValidatorException {

		FacesMessage message = null;

		// "app" or any other non-empty value gives bundleNameApp ("app" is assigned twice, since
		// the next if is separate). "app.ib" gives bundleNameAppIb and "arq" gives bundleNameArq.
		// Null or empty also gives bundleNameApp.
		if (switchBundle != null && !switchBundle.equals("")) {
			if (switchBundle.equalsIgnoreCase("app")) {
				message = Messages.getMessage(bundleNameApp, resource, params);
			}

			if (switchBundle.equalsIgnoreCase("app.ib")) {
				message = Messages.getMessage(bundleNameAppIb, resource, params);
			}
			else if (switchBundle.equalsIgnoreCase("arq")) {
				message = Messages.getMessage(bundleNameArq, resource, params);
			}
			else {
				message = Messages.getMessage(bundleNameApp, resource, params);
			}
		}
		else {
			message = Messages.getMessage(bundleNameApp, resource, params);
		}
		// If throwException is false, the message is queued and the method returns normally. If it
		// is true, the ValidatorException carries the message out to the caller.
		if (!throwException) {
			FacesContext.getCurrentInstance().addMessage(component.getClientId(FacesContext.getCurrentInstance()).toString(), new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		}
		else {
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		}

	}
}

/*
 * Marks the current HTTP request with a Boolean.TRUE attribute whenever an action fires, so code
 * that reads that attribute later in the same request can detect the action; failures are logged
 * as a warning rather than propagated.
 */
package br.com.elnoza.web.aq.view.phaselistener;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.servlet.http.HttpServletRequest;

/**
 * Actionlistener catchSaveAs
 */
public class CatchSaveAsActionListener implements ActionListener {

	/**
	 * Request attribute key; package-private so other classes in this package can read the same
	 * key.
	 */
	static final String SAVE_AS_REQUEST_ATTRIBUTE = "saveAsMarked";

	/**
	 * Construtor public.
	 */
	public CatchSaveAsActionListener() {
		super();
	}

	/**
	 * Processando acao catchSaveAsAction: marca a requisição corrente com o
	 * atributo SAVE_AS_REQUEST_ATTRIBUTE.
	 * @see javax.faces.event.ActionListener#processAction(javax.faces.event.ActionEvent)
	 */
	public void processAction(ActionEvent event) throws AbortProcessingException {
		try {
			FacesContext facesContext = FacesContext.getCurrentInstance();
			if (facesContext != null) {
				ExternalContext externalContext = facesContext
					.getExternalContext();
				if (externalContext != null) {
					Object requestAsObject = externalContext.getRequest();
					// Requests of any other type are skipped silently, without a log entry.
					if (requestAsObject instanceof HttpServletRequest) {
						HttpServletRequest request = (HttpServletRequest) requestAsObject;
						request.setAttribute(SAVE_AS_REQUEST_ATTRIBUTE,
							Boolean.TRUE);
					}
				}
			}
		} catch (Exception e) {
			// Exceptions from the context lookups are caught and logged here instead of aborting
			// the action.
			BradescoCommonServiceFactory
				.getLogManager()
				.warn(
					this,
					"Problemas en ProcessAction catchSaveAsAction."
						+ e.getMessage());
		}
	}
}

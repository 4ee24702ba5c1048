package br.com.elnoza.web.aq.view.cryptography.phaselistener;

import br.com.elnoza.web.aq.view.cryptography.utils.CryptoConstants;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;

/**
 * Classe de listener para os cleanups devido a criptografia.
 *

 */
public class CryptoListener implements PhaseListener {

	/** The Constant CRYPTO_JSF. */
	private static final String CRYPTO_JSF = ".jsf";
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent e) {
		// NÃO USADO!
	}
	
	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	public void beforePhase(PhaseEvent e) {
		
		HttpServletRequest request = null;
		Boolean hasFilter = null;
		FacesContext context = FacesContext.getCurrentInstance();
	
		if (context == null) {
			return;
		}
		else {
			// Reached only when there is a FacesContext, so the request cast is not done outside a
			// JSF request.
			request = (HttpServletRequest) context.getExternalContext().getRequest();
		}
		
		// Only URLs ending in .jsf are handled; any other mapping never triggers the early end.
		if (!request.getRequestURL().toString().endsWith(CRYPTO_JSF)) {
			return;
		}
		
		hasFilter = (Boolean) request.getSession().getServletContext().getAttribute(CryptoConstants.FILTER_ID);
		
		if (hasFilter == null) {
			hasFilter = false;
		}
		
		if (hasFilter) {
			
			Boolean toEnd = (Boolean) request.getAttribute(CryptoConstants.FILTER_END);
		
			if (toEnd == null) {
				toEnd = false;
			}
				
			// The flag, set by the filter on this request, is consumed before responseComplete, so
			// the request is cut short only once.
			if (toEnd) {			
				// Remover para não ser identificado de novo nesta requisição por engano.
				request.removeAttribute(CryptoConstants.FILTER_END);
				
				// Encerra tratamento da requisição.
				context.responseComplete();
			}
			
		}
				
	}
	
	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		// Running before RESTORE_VIEW ends the lifecycle before any view is restored or rendered.
		return PhaseId.RESTORE_VIEW;
	}
	
}

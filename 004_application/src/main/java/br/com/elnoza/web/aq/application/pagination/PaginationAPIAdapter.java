package br.com.elnoza.web.aq.application.pagination;

import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;

/**
 * <p>
 * Adaptador responsável pelo acesso aos dados da paginação
 * </p>
 * 
 * @see PaginationAPI
 * @see AWBPaginationDataState
 *
 */
public abstract class PaginationAPIAdapter {

	/** API de paginação. */
	private PaginationAPI pagAPI = null;

	/**
	 * Realiza a chamada ao método que inicia a ação de paginação.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 *            
	 * @return {@link PaginationResponse}.
	 * 
	 * @throws PaginationAPIException
	 */
	public abstract PaginationResponse invoke(PaginationRequest request) throws PaginationAPIException;
	
	/**
	 * Seta a classe da API de paginação.
	 * 
	 * @param paginationAPI
	 *            (parâmetro)
	 *            {@link PaginationAPI}
	 */
	public void setPaginationAPI(PaginationAPI paginationAPI) {
		// Called by the PaginationAPI constructors; until it is called, getParameter returns null.
		this.pagAPI = paginationAPI;
	}

	/**
	 * Recupera um parâmetro da API de paginação.
	 * 
	 * @param key
	 *            (parâmetro)
	 * 
	 * @return Object, ou {@code null} se não houver API de paginação.
	 */
	public Object getParameter(String key) {
		if (this.pagAPI != null) {
			return this.pagAPI.getParameter(key);
		}
		return null;
	}
	
	/**
	 * Recupera a direção da paginação em andamento.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * 
	 * @return {@link AWBPaginationState}.
	 */
	public AWBPaginationState getPaginationDirection(PaginationRequest request) {
		AWBPaginationState pageDirection = null;
		
		// With no linked API both keys are null, so the session lookup uses null for the resource
		// and stateID.
		String recursoURL = (String) getParameter("resource");
		String stateID = (String) getParameter("stateID");
		
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL,
				stateID);
		// The value is non-null only while a PaginationAPI operation is in progress, because each
		// operation clears it when it ends.
		pageDirection = awbPaginationDataState.getNextPageDirection();
		return pageDirection;
	}
	
}

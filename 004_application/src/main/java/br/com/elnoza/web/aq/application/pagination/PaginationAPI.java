package br.com.elnoza.web.aq.application.pagination;

import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;

import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>
 * Contrato de API de paginação
 * </p>
 * 
 * @see PaginationAPIAdapter
 * @see AWBPaginationSessionState
 * @see AWBPaginationDataState
 * 
 */
public abstract class PaginationAPI {

	/** Adaptador responsável por realizar o acesso aos dados de acordo com as requisições do usuário. */
	private PaginationAPIAdapter adapter = null;
	
	/** Lista de parâmetros utilizados pela API. */
	private HashMap<String, Object> parameters = new HashMap<String, Object>();
	
	/**
	 * Cria uma instância da API de paginação.
	 * 
	 * Os construtores das classes filhas devem chamar esse construtor para
	 * inserir o adaptador responsável pelo tratamento da paginação.
	 * 
	 * @param pAdapter
	 *            (parâmetro)
	 *            {@link PaginationAPIAdapter}
	 * 
	 */
	public PaginationAPI(PaginationAPIAdapter pAdapter) {
		// The adapter is linked back to this API so its getParameter calls read this instance's
		// parameter map; a null adapter is accepted and left unlinked.
		this.adapter = pAdapter;
		if (this.adapter != null) {
			this.adapter.setPaginationAPI(this);
		}
	}

	/**
	 * Cria uma instância da API de paginação copiando os parâmetros extras informados.
	 * 
	 * @param pAdapter
	 *            (parâmetro)
	 *            {@link PaginationAPIAdapter}
	 * @param extraParameters
	 *            (parâmetro)
	 */
	public PaginationAPI(PaginationAPIAdapter pAdapter, HashMap<String, Object> extraParameters) {
		// Extra parameters are copied entry by entry into this instance's own map, so later puts
		// on the caller's map do not affect this API; a null map leaves the parameters empty.
		this.adapter = pAdapter;
		if (extraParameters != null) {
			Iterator<String> keyIt = extraParameters.keySet().iterator();
			while (keyIt.hasNext()) {
				String key = keyIt.next();
				this.parameters.put(key, extraParameters.get(key));
			}
		}

		// Linking happens after the copy, so the adapter sees the extra parameters as soon as it
		// is attached.
		if (this.adapter != null) {
			this.adapter.setPaginationAPI(this);
		}
	}
	
	
	/**
	 * Seta um parâmetro/objeto a ser usado na api de paginação.
	 * 
	 * <p>
	 * Por padrão setar os parâmetros "resource" e "stateID".
	 * 
	 * resource: identifica o recurso em que será usado a paginação
	 * stateID: identifica uma nova paginação ocorrendo simultaneamente.
	 * </p>
	 * 
	 * @param key
	 *            (parâmetro)
	 * @param parameter
	 *            (parâmetro)
	 */
	public void setParameter(String key, Object parameter) {
		// An existing key is overwritten; the "stateID" and "resource" keys select which session
		// state every paging operation reads and writes.
		this.parameters.put(key, parameter);
	}

	/**
	 * Recupera um parâmetro específico a ser usado na API.
	 * 
	 * @param key
	 *            (parâmetro)
	 * 
	 * @return Object
	 */
	public Object getParameter(String key) {
		return this.parameters.get(key);
	}
	

	/**
	 * Recupera o adaptador.
	 * 
	 * @return {@link PaginationAPIAdapter}
	 */
	public PaginationAPIAdapter getAdapter() {
		return this.adapter;
	}

	/**
	 * Seta o adaptador.
	 * 
	 * @param adapter
	 *            (parâmetro)
	 */
	public void setAdapter(PaginationAPIAdapter adapter) {
		// Unlike the constructors, this setter does not call setPaginationAPI, so a new adapter
		// set here stays unlinked unless the caller links it.
		this.adapter = adapter;
	}

	/**
	 * Método utilizado para inicializar a paginação na sessão de um recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * @return {@link PaginationResponse}.
	 * 
	 * @throws PaginationAPIException
	 */
	public PaginationResponse init(PaginationRequest request) throws PaginationAPIException {
		
		// Both keys are cast to String, so a non-String value stored under either key makes this
		// throw ClassCastException.
		String stateID = (String) getParameter("stateID");
		String recursoURL = (String) getParameter("resource");
		
		PaginationResponse response = null;
		// The session state is assumed to be non-null for this resource and stateID; a null return
		// would fail on the next line.
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		// The direction is stored before initImpl runs so the adapter's getPaginationDirection can
		// read it during the call.
		awbPaginationDataState.setNextPageDirection(AWBPaginationState.INITIALIZED_OPERATION);
		awbPaginationDataState.setIsPaginationEnable(Boolean.TRUE);
		awbPaginationDataState.setAlreadyStarted(Boolean.TRUE);
		// The state is written back to the session before initImpl so the implementation sees the
		// enabled, started state.
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		response = initImpl(request);
		// The state is read again because initImpl may have replaced or updated the session entry,
		// including the more-data flags.
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		if (response != null) {
			// The left and right flags are taken from the session state, overriding whatever
			// initImpl put on the response; a null response skips this but still resets the state
			// below.
			response.setHasMoreDataLeft(awbPaginationDataState.getHasMoreDataLeft());
			response.setHasMoreDataRight(awbPaginationDataState.getHasMoreDataRight());
		}
		// Once the call finishes, the direction moves to lastPageDirection and nextPageDirection
		// is cleared, so getPaginationDirection returns null outside an operation.
		awbPaginationDataState.setLastPageDirection(AWBPaginationState.INITIALIZED_OPERATION);
		awbPaginationDataState.setNextPageDirection(null);
		// Paging is disabled again after each operation; if initImpl throws, these resets are
		// skipped and the session keeps the enabled state.
		awbPaginationDataState.setIsPaginationEnable(Boolean.FALSE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		return response;
	}

	/**
	 * Método utilizado para recuperar a próxima página do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	public PaginationResponse next(PaginationRequest request) throws PaginationAPIException {
		String stateID = (String) getParameter("stateID");
		String recursoURL = (String) getParameter("resource");
		
		PaginationResponse response = null;
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		// Same sequence as init, with NEXT_OPERATION visible to the adapter while nextImpl runs.
		awbPaginationDataState.setNextPageDirection(AWBPaginationState.NEXT_OPERATION);
		awbPaginationDataState.setIsPaginationEnable(Boolean.TRUE);
		awbPaginationDataState.setAlreadyStarted(Boolean.TRUE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		response = nextImpl(request);
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		if (response != null) {
			response.setHasMoreDataLeft(awbPaginationDataState.getHasMoreDataLeft());
			response.setHasMoreDataRight(awbPaginationDataState.getHasMoreDataRight());
		}
		// Records NEXT_OPERATION as the completed direction and clears the pending one.
		awbPaginationDataState.setLastPageDirection(AWBPaginationState.NEXT_OPERATION);
		awbPaginationDataState.setNextPageDirection(null);
		awbPaginationDataState.setIsPaginationEnable(Boolean.FALSE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		return response;
	}

	/**
	 * Método utilizado para recuperar a página anterior do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	public PaginationResponse prev(PaginationRequest request) throws PaginationAPIException {
		String stateID = (String) getParameter("stateID");
		String recursoURL = (String) getParameter("resource");

		PaginationResponse response = null;
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		// Same sequence as init, with PREVIOUS_OPERATION visible while prevImpl runs.
		awbPaginationDataState.setNextPageDirection(AWBPaginationState.PREVIOUS_OPERATION);
		awbPaginationDataState.setIsPaginationEnable(Boolean.TRUE);
		awbPaginationDataState.setAlreadyStarted(Boolean.TRUE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		response = prevImpl(request);
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		if (response != null) {
			response.setHasMoreDataLeft(awbPaginationDataState.getHasMoreDataLeft());
			response.setHasMoreDataRight(awbPaginationDataState.getHasMoreDataRight());
		}
		// Records PREVIOUS_OPERATION as the completed direction and clears the pending one.
		awbPaginationDataState.setLastPageDirection(AWBPaginationState.PREVIOUS_OPERATION);
		awbPaginationDataState.setNextPageDirection(null);
		awbPaginationDataState.setIsPaginationEnable(Boolean.FALSE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		return response;
	}
	
	/**
	 * Método utilizado para recuperar a última página do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	public PaginationResponse last(PaginationRequest request) throws PaginationAPIException {
		PaginationResponse response = null;
		
		String stateID = (String) getParameter("stateID");
		String recursoURL = (String) getParameter("resource");
		
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		// Same sequence as init, with LAST_OPERATION visible while lastImpl runs.
		awbPaginationDataState.setNextPageDirection(AWBPaginationState.LAST_OPERATION);
		awbPaginationDataState.setIsPaginationEnable(Boolean.TRUE);
		awbPaginationDataState.setAlreadyStarted(Boolean.TRUE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		response = lastImpl(request);
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		if (response != null) {
			response.setHasMoreDataLeft(awbPaginationDataState.getHasMoreDataLeft());
			response.setHasMoreDataRight(awbPaginationDataState.getHasMoreDataRight());
		}
		// Records LAST_OPERATION as the completed direction and clears the pending one.
		awbPaginationDataState.setLastPageDirection(AWBPaginationState.LAST_OPERATION);
		awbPaginationDataState.setNextPageDirection(null);
		awbPaginationDataState.setIsPaginationEnable(Boolean.FALSE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		return response;
	}
	
	/**
	 * Método utilizado para recuperar a primeira página do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * @return {@link PaginationResponse}.
	 * 
	 * @throws PaginationAPIException 
	 */
	public PaginationResponse first(PaginationRequest request) throws PaginationAPIException {
		String stateID = (String) getParameter("stateID");
		String recursoURL = (String) getParameter("resource");
		
		PaginationResponse response = null;
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		// Same sequence as init, with FIRST_OPERATION visible while firstImpl runs.
		awbPaginationDataState.setNextPageDirection(AWBPaginationState.FIRST_OPERATION);
		awbPaginationDataState.setIsPaginationEnable(Boolean.TRUE);
		awbPaginationDataState.setAlreadyStarted(Boolean.TRUE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		response = firstImpl(request);		
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(recursoURL, stateID);
		if (response != null) {
			response.setHasMoreDataLeft(awbPaginationDataState.getHasMoreDataLeft());
			response.setHasMoreDataRight(awbPaginationDataState.getHasMoreDataRight());
		}
		// Records FIRST_OPERATION as the completed direction and clears the pending one.
		awbPaginationDataState.setLastPageDirection(AWBPaginationState.FIRST_OPERATION);
		awbPaginationDataState.setNextPageDirection(null);
		awbPaginationDataState.setIsPaginationEnable(Boolean.FALSE);
		AWBPaginationSessionState.setAWBPaginationDataState(recursoURL, stateID, awbPaginationDataState);
		return response;
	}

	/**
	 * Método abstrato utilizado para implementar o método de inicialização do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 *            
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	protected abstract PaginationResponse initImpl(PaginationRequest request) throws PaginationAPIException;

	/**
	 * Método abstrato utilizado para implementar o método de recuperar a próxima página do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 *            
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	protected abstract PaginationResponse nextImpl(PaginationRequest request) throws PaginationAPIException;

	/**
	 * Método abstrato utilizado para implementar o método de recuperar a página anterior do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * 
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	protected abstract PaginationResponse prevImpl(PaginationRequest request) throws PaginationAPIException;
	
	/**
	 * Método abstrato utilizado para implementar o método de recuperar a ultima página do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * 
	 * @return {@link PaginationResponse}
	 * 
	 * @throws PaginationAPIException
	 */
	protected abstract PaginationResponse lastImpl(PaginationRequest request) throws PaginationAPIException;

    /**
	 * Método abstrato utilizado para implementar o método de recuperar a primeira página do recurso.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            {@link PaginationRequest}
	 * 
	 * @return {@link PaginationResponse}.
	 * 
	 * @throws PaginationAPIException
	 */
	protected abstract PaginationResponse firstImpl(PaginationRequest request) throws PaginationAPIException;
	
	
}

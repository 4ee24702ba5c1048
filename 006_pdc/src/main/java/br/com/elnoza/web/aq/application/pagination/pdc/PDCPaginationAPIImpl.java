/*
 * Drives paginated calls for the PDC host, keeping six paging keys in step across the base
 * parameter map, the session's PDCPaginationBean for the current stateID, and the
 * AWBPaginationDataState stored under resource and stateID. Construction copies the bean's last
 * direction and more-data flags into the parameters. Each first, previous, next and last call
 * marks the requested direction and enables pagination, runs the adapter, then copies the bean's
 * flags and last direction back and disables pagination. initImpl instead clears any pending
 * direction before running the adapter.
 */
package br.com.elnoza.web.aq.application.pagination.pdc;

import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.PaginationAPIAdapter;
import br.com.elnoza.web.aq.application.pagination.PaginationRequest;
import br.com.elnoza.web.aq.application.pagination.PaginationResponse;
import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;

import java.util.HashMap;

/**
 * Esta implementação concreta da classe abstrata PaginationAPI irá fazer todo o gerenciamento de paginação para o host PDC.
 * 
 */
public class PDCPaginationAPIImpl extends PaginationAPI {	 
	
	/**
	 * Looked up again in constructor(); setParameter and getParameter do their own lookup instead
	 * of using this field.
	 */
	private IPDCSessionManager sessionManager = PDCServiceFactory.getPdcSessionManager();
	
	public PDCPaginationAPIImpl(PaginationAPIAdapter adapter) {
		super(adapter);		
		constructor();
	}
	
	public PDCPaginationAPIImpl(PaginationAPIAdapter adapter, HashMap<String, Object> extraParameters) {
		super(adapter,extraParameters);
		constructor();
	}
	
	/**
	 * Runs after the base constructor, so stateID can only come from extraParameters at this
	 * point; if there is no bean for it, nothing is set. A bean with no last direction is marked
	 * INITIALIZED_OPERATION.
	 */
	public void constructor() {
		String stateID = (String)getParameter("stateID");
		AWBPaginationState state = null;
		PDCPaginationBean paginationBean = null;
		
		sessionManager = PDCServiceFactory.getPdcSessionManager();
		paginationBean = sessionManager.getPDCPaginationBean(stateID);	
		
		if(paginationBean != null) {
			state = paginationBean.getLastPageDirection();
		}
		
		if(paginationBean != null) {
			if (state == null) {
				// This setParameter call already writes the direction into the bean and the data
				// state; the bean is then updated and saved once more.
				setParameter("lastPageDirection", AWBPaginationState.INITIALIZED_OPERATION);
				paginationBean.setLastPageDirection(AWBPaginationState.INITIALIZED_OPERATION);
				sessionManager.setPDCPaginationBean(paginationBean, stateID);
			} else {
				setParameter("lastPageDirection", paginationBean.getLastPageDirection());
			}	
		
			// These flag keys are not among the mirrored ones, so they are stored only in the base
			// parameters.
			setParameter("hasMoreDataLeft", paginationBean.isHasMoreDataLeft());
			setParameter("hasMoreDataRight", paginationBean.isHasMoreDataRight());	
		}
	}
		
	/**
	 * Writes only the base store; the constructor has already run, so the bean for the new stateID
	 * is not re-read here.
	 */
	public void setStateID(String stateID) {
		setParameter("stateID", stateID);
	}
	
	@Override
	public void setParameter(String key, Object parameter) {
		
		// stateID and resource are read straight from the base store, and they choose which bean
		// and which data state get updated.
		String stateID = (String)super.getParameter("stateID");
		String resource = (String)super.getParameter("resource");
		IPDCSessionManager sessionManager = PDCServiceFactory.getPdcSessionManager();	
		PDCPaginationBean paginationBean = sessionManager.getPDCPaginationBean(stateID);
		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
		
		// When a bean exists, each of the six keys below is written to both the bean and the data
		// state, which is then expected to exist. Other keys, and every key when there is no bean,
		// reach only the base store at the end. The bean and data state are saved back even when
		// no key matched.
		if(paginationBean != null) {
			if(key.equals("firstItem")) {
				paginationBean.setFirstItem((Integer)parameter);
				awbPaginationDataState.setFirstItem((Integer)parameter);
			}
			
			if(key.equals("buttonState")) {
				paginationBean.setButtonState((AWBPaginationButtonState)parameter);
				awbPaginationDataState.setAwbPaginationButtonState((AWBPaginationButtonState)parameter);
			}
			
			// The record bounds and the fast step go into the bean's generic map but into typed
			// fields of the data state, so their values must be Integer.
			if(key.equals("CURRENT_PAGE_FIRST_RECORD")) {
				paginationBean.getPdcSessionParamMap().put(key, parameter);
				awbPaginationDataState.setCurrentPageFirstRecord((Integer)parameter);
			}
			
			if(key.equals("CURRENT_PAGE_LAST_RECORD")) {
				paginationBean.getPdcSessionParamMap().put(key, parameter);
				awbPaginationDataState.setCurrentPageLastRecord((Integer)parameter);
			}
			
			if(key.equals("lastPageDirection")) {
				paginationBean.setLastPageDirection((AWBPaginationState)parameter);
				awbPaginationDataState.setLastPageDirection((AWBPaginationState)parameter);
			}
			
			if(key.equals("FAST_STEP_PAGES")) {
				paginationBean.getPdcSessionParamMap().put(key, parameter);
				awbPaginationDataState.setFastStepPages((Integer)parameter);
			}
			
			sessionManager.setPDCPaginationBean(paginationBean, stateID);
			AWBPaginationSessionState.setAWBPaginationDataState(resource, stateID, awbPaginationDataState);
		}
		
		super.setParameter(key, parameter);
	}
	
	@Override
	public Object getParameter(String key) {	
		
		// Whenever a bean exists for stateID, the same six keys are answered from it, even when
		// the bean holds null for that key; any other key, and every key when there is no bean,
		// comes from the base store.
		String stateID = (String)super.getParameter("stateID");		
		IPDCSessionManager sessionManager = PDCServiceFactory.getPdcSessionManager();	
		
		if(sessionManager != null) {
			PDCPaginationBean paginationBean = sessionManager.getPDCPaginationBean(stateID);			
			
			if(paginationBean != null) {
				if(key.equals("firstItem")) {
					return paginationBean.getFirstItem();
				}
				
				if(key.equals("buttonState")) {
					return paginationBean.getButtonState();
				}
				
				if(key.equals("CURRENT_PAGE_FIRST_RECORD")) {
					return paginationBean.getPdcSessionParamMap().get(key);
				}
				
				if(key.equals("CURRENT_PAGE_LAST_RECORD")) {
					return paginationBean.getPdcSessionParamMap().get(key);
				}
				
				if(key.equals("lastPageDirection")) {
					return paginationBean.getLastPageDirection();
				}
				
				if(key.equals("FAST_STEP_PAGES")) {
					return paginationBean.getPdcSessionParamMap().get(key);
				}
			}
		}
		
		return super.getParameter(key);
	}
	
	/**
	 * Esse método deve ser utilizado toda vez que um novo processo para paginar seja inicializado.
	 * O objetivo é realizar algumas ações necessárias na sessão antes do processo iniciar (para que não fique nenhum lixo guardado 
	 * de iterações anteriores por exemplo). 
	 */
	public PaginationResponse initImpl(PaginationRequest request) throws PaginationAPIException {
		String stateID = (String)getParameter("stateID");
		String resource = (String)getParameter("resource");
		AWBPaginationDataState awbPaginationDataState = null;
		PaginationResponse response = null;
		PDCPaginationBean paginationBean = sessionManager.getPDCPaginationBean(stateID);	
		
		// Clearing the pending direction in both stores means no direction from a previous
		// navigation remains set while the adapter runs.
		if(paginationBean != null) {
			paginationBean.setNextPageDirection(null);
			sessionManager.setPDCPaginationBean(paginationBean, stateID);
		}
		
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
		
		if(awbPaginationDataState != null) {
			awbPaginationDataState.setNextPageDirection(null);
			AWBPaginationSessionState.setAWBPaginationDataState(resource, stateID, awbPaginationDataState);
		}
					
		// The hasMore flags come from this object's parameters, refreshed from the bean after the
		// adapter has run.
		response = getAdapter().invoke(request);
		paginationBean = sessionManager.getPDCPaginationBean(stateID);
		if(paginationBean != null) {
			// super.setParameter skips the mirroring in the override; these two keys are not
			// mirrored in any case.
			super.setParameter("hasMoreDataLeft", paginationBean.isHasMoreDataLeft());
			super.setParameter("hasMoreDataRight", paginationBean.isHasMoreDataRight());
		}
		// These values replace the flags the adapter set on the response. With no bean, they fall
		// back to the flags stored by the constructor or by earlier calls, and the casts expect
		// Boolean values.
		response.setHasMoreDataLeft((Boolean)getParameter("hasMoreDataLeft"));
		response.setHasMoreDataRight((Boolean)getParameter("hasMoreDataRight"));
		
		return response;
	}

	/**
	 * Every navigation method follows the same order and differs only in the direction it passes.
	 * For NEXT_OPERATION, the bean's and the data state's next direction become NEXT_OPERATION and
	 * pagination is enabled. The adapter then runs, after which the bean's flags and last
	 * direction are copied into the parameters and pagination is disabled.
	 */
	public PaginationResponse nextImpl(PaginationRequest request) throws PaginationAPIException {
		PaginationResponse response = null;
		
		beforePagination(AWBPaginationState.NEXT_OPERATION);
		response = getAdapter().invoke(request);
		afterPagination();
    	
		// These are the flags afterPagination has just copied from the bean, and they replace the
		// ones the adapter put on the response.
		response.setHasMoreDataLeft((Boolean)getParameter("hasMoreDataLeft"));
		response.setHasMoreDataRight((Boolean)getParameter("hasMoreDataRight"));
		
		return response;
	}

	public PaginationResponse prevImpl(PaginationRequest request) throws PaginationAPIException {
		PaginationResponse response = null;
		
		beforePagination(AWBPaginationState.PREVIOUS_OPERATION);
		response = getAdapter().invoke(request);
    	afterPagination();
    	
		response.setHasMoreDataLeft((Boolean)getParameter("hasMoreDataLeft"));
		response.setHasMoreDataRight((Boolean)getParameter("hasMoreDataRight"));
		
		return response;
	}

	public PaginationResponse lastImpl(PaginationRequest request) throws PaginationAPIException {
		PaginationResponse response = null;
		
		beforePagination(AWBPaginationState.LAST_OPERATION);
		response = getAdapter().invoke(request);
    	afterPagination();
    	
		response.setHasMoreDataLeft((Boolean)getParameter("hasMoreDataLeft"));
		response.setHasMoreDataRight((Boolean)getParameter("hasMoreDataRight"));
		
		return response;
	}

	public PaginationResponse firstImpl(PaginationRequest request) throws PaginationAPIException {
		PaginationResponse response = null;
		
		beforePagination(AWBPaginationState.FIRST_OPERATION);
		response = getAdapter().invoke(request);
    	afterPagination();
    	
		response.setHasMoreDataLeft((Boolean)getParameter("hasMoreDataLeft"));
		response.setHasMoreDataRight((Boolean)getParameter("hasMoreDataRight"));
		
		return response;
	}
	
	/**
	 * Metodo que realizará algumas ações necessárias antes da paginação ocorrer. Útil para setar algumas variaveis de controle do processo, habilitar a paginação, etc.
	 */
	private void beforePagination(AWBPaginationState state) {
		
		String stateID = (String)getParameter("stateID");
		String resource = null;
		PDCPaginationBean paginationBean = sessionManager.getPDCPaginationBean(stateID);
		AWBPaginationDataState awbPaginationDataState = null;		
    	
		// The bean for stateID must exist, since it is used without a check; the direction is
		// saved before pagination is enabled.
		paginationBean.setNextPageDirection(state);
    	sessionManager.setPDCPaginationBean(paginationBean, stateID);

    	sessionManager.enablePagination(stateID);
    	
    	resource = (String)getParameter("resource");
    	awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
    	// The data state for resource and stateID must also exist, and it receives the same
    	// direction as the bean.
    	awbPaginationDataState.setNextPageDirection(state);
    	AWBPaginationSessionState.setAWBPaginationDataState(resource, stateID, awbPaginationDataState);    	
	}

	/**
	 * Metodo que realizará algumas ações necessárias depois da paginação ocorrer. Útil para recuperar os valores atualizados nos paramêtros de paginação
	 * executada.
	 */
	private void afterPagination() {
		
		String stateID = (String)getParameter("stateID");
		PDCPaginationBean pagBean = sessionManager.getPDCPaginationBean(stateID);
		
		// The two flag keys refresh only the base store, while lastPageDirection also goes through
		// the mirroring into the bean and the data state.
		setParameter("hasMoreDataLeft", pagBean.isHasMoreDataLeft());
		setParameter("hasMoreDataRight", pagBean.isHasMoreDataRight());
		setParameter("lastPageDirection", pagBean.getLastPageDirection());
		
		// Closes what enablePagination opened in beforePagination for this stateID.
		sessionManager.disablePagination(stateID);
	}	
	
}

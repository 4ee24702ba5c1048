/*
 * Bridges the pagination API to a host adapter of any type by calling one of its public
 * invokeProcess overloads through reflection. invoke reads stateID, numItensWeb and numItensMF
 * from this adapter's parameters to choose the overload, and passes the wrapped request to it. It
 * then builds a PaginationResponse from the call's result and the more-data flags that the
 * session's PDCPaginationBean holds for that stateID.
 */
package br.com.elnoza.web.aq.application.pagination.pdc;

import br.com.elnoza.web.aq.application.pagination.PaginationAPIAdapter;
import br.com.elnoza.web.aq.application.pagination.PaginationRequest;
import br.com.elnoza.web.aq.application.pagination.PaginationResponse;
import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;

import java.lang.reflect.Method;

/**
 * Essa classe é responsável por fazer o invoke() do processo  
 * de paginação  
 */
public class PDCPaginationAPIAdapterImpl<A> extends PaginationAPIAdapter {

	/**
	 * Target object whose invokeProcess overloads are looked up on each call; its class is read at
	 * runtime, so the type parameter only fixes what the constructor accepts.
	 */
	private A pdcAdapter;	
	
	public PDCPaginationAPIAdapterImpl(A pdcAdapter) {
		this.pdcAdapter = pdcAdapter;		
	}
	
	/**
	 * Este método é responsável por fazer a chamada ao invoke
	 * do processo de paginação de acordo com os parâmetros informados
	 * pelo usuário 
	 */
	@Override
	public PaginationResponse invoke(PaginationRequest request) throws PaginationAPIException {
		Object returnValue = null;
		PaginationResponse pagResponse = null;
		PDCPaginationBean pagBean = null;
		String stateID = (String)getParameter("stateID");		
		Integer numItensWeb = (Integer)getParameter("numItensWeb");
		Integer numItensMF = (Integer)getParameter("numItensMF");
		
		try {
			Class c = pdcAdapter.getClass();
			Method invokeProcess1 = null;
			Method invokeProcess2 = null;
			
			// The two int counts are passed only when both are present; if just one is set, both
			// are dropped and a shorter overload is used. For example, stateID "s1" with both
			// counts calls invokeProcess(request, String, int, int).
			if(numItensMF != null && numItensWeb != null) {
				if(stateID != null) {
					// getMethod matches the exact runtime class of the request object, so the
					// overload must declare that class, not a supertype, as its first parameter;
					// the Integer counts are unboxed for the int parameters.
					invokeProcess2 = c.getMethod("invokeProcess", request.getRequest().getClass(), String.class, int.class, int.class);
					returnValue = invokeProcess2.invoke(pdcAdapter, request.getRequest(), stateID, numItensWeb, numItensMF);
				} else {
					invokeProcess1 = c.getMethod("invokeProcess", request.getRequest().getClass(), int.class, int.class);
					returnValue = invokeProcess1.invoke(pdcAdapter, request.getRequest(), numItensWeb, numItensMF);
				}				
			} else {
				if(stateID != null) {
					invokeProcess2 = c.getMethod("invokeProcess", request.getRequest().getClass(), String.class);
					returnValue = invokeProcess2.invoke(pdcAdapter, request.getRequest(), stateID);
				} else {
					invokeProcess1 = c.getMethod("invokeProcess", request.getRequest().getClass());
					returnValue = invokeProcess1.invoke(pdcAdapter, request.getRequest());
				}				
			}
			
		} catch (Exception e) {
			// Failed lookups, access errors and exceptions thrown inside invokeProcess all arrive
			// here and are rethrown wrapped.
			throw new PaginationAPIException("Erro no invoke do processo pelo adaptador da API de paginação", e);
		} 
		
		pagResponse = new PaginationResponse();
		// The flags are read from the session bean after the call, so they reflect what the
		// adapter stored there; stateID is passed as is, even when it was never set.
		pagBean = PDCServiceFactory.getPdcSessionManager().getPDCPaginationBean(stateID);
		pagResponse.setHasMoreDataLeft(pagBean.isHasMoreDataLeft());
		pagResponse.setHasMoreDataRight(pagBean.isHasMoreDataRight());
		pagResponse.setResponse(returnValue);
		
		return pagResponse;
	}

}

/*
 * Pagination adapter that, when invoked, calls a bound action listener method with a stored
 * scroller event and then returns a new PaginationResponse. The constructor taking a generic
 * adapter leaves actionListener null, so invoke then skips the listener call. The constructor
 * taking an event and a listener binding sets up the listener call.
 */
package br.com.elnoza.web.aq.view.components.datascroller;

import br.com.elnoza.web.aq.application.pagination.PaginationAPIAdapter;
import br.com.elnoza.web.aq.application.pagination.PaginationRequest;
import br.com.elnoza.web.aq.application.pagination.PaginationResponse;
import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;

import javax.faces.context.FacesContext;
import javax.faces.el.EvaluationException;
import javax.faces.el.MethodBinding;
import javax.faces.event.AbortProcessingException;

import org.apache.myfaces.custom.datascroller.ScrollerActionEvent;

public class AWBDataScrollerAdapter<A> extends PaginationAPIAdapter {

	private A adapter = null;

	private ScrollerActionEvent scrollerEvent =  null;
	
	private MethodBinding actionListener = null;
	
	@SuppressWarnings("unused")
	public AWBDataScrollerAdapter(A adapterParam){
		
		this.adapter = adapterParam;
		
	}
	
	public AWBDataScrollerAdapter(ScrollerActionEvent scrollerEventParam, MethodBinding actionListenerParam){
		
		this.scrollerEvent = scrollerEventParam;
		this.actionListener = actionListenerParam;
		
	}
	
	@Override
	public PaginationResponse invoke(PaginationRequest request)  throws PaginationAPIException{
		
		AWBPaginationState state = null;
		FacesContext context = null;
		MethodBinding actionListenerBinding = null;
		PaginationResponse pagResponse = null;
		
		state = getPaginationDirection(request);
		context =  FacesContext.getCurrentInstance();
        actionListenerBinding = this.actionListener;
        
        if (actionListenerBinding !=  null){
        	try 
        	{
        		// The stored scroller event is passed as the only argument to the bound listener
        		// method.
        		actionListenerBinding.invoke(context, new Object[]{this.scrollerEvent});
        	}
        	catch (EvaluationException e)
        	{
        		// When the listener aborted with AbortProcessingException, that cause is wrapped
        		// directly, so callers see the abort rather than the EL wrapper. Any other
        		// evaluation failure wraps the EvaluationException itself.
        		Throwable cause = e.getCause();
        		if (cause != null && cause instanceof AbortProcessingException)
        		{
        			throw new PaginationAPIException("Erro no invoke do processo pelo DataScrollerAdapter", cause);
        		}
        		throw new PaginationAPIException("Erro no invoke do processo pelo DataScrollerAdapter", e);
        	}
        }
        
        // The response is returned as newly constructed, with no fields set by this method.
        pagResponse = new PaginationResponse();
        
        return pagResponse;
	
	}

}

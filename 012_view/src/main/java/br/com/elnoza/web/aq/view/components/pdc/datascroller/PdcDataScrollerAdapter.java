package br.com.elnoza.web.aq.view.components.pdc.datascroller;

import br.com.elnoza.web.aq.application.pagination.PaginationAPIAdapter;
import br.com.elnoza.web.aq.application.pagination.PaginationRequest;
import br.com.elnoza.web.aq.application.pagination.PaginationResponse;
import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;

import javax.faces.context.FacesContext;
import javax.faces.el.EvaluationException;
import javax.faces.el.MethodBinding;
import javax.faces.event.AbortProcessingException;

import org.apache.myfaces.custom.datascroller.ScrollerActionEvent;

/**
 * Classe que sobrecarrega o metodo 'invoke' do PaginationAPIAdapter, 
 * delegando ao actionListener do componente o comportamento do invoke deste Adapter.
 * 
 * @param <A> 
 * 		Classe Adapter passada pelo Componente que utilizara esta API. 
 */
public class PdcDataScrollerAdapter<A> extends PaginationAPIAdapter {
	
	/**
	 * Adaptador passado pelo Componente que utilizara a API de Paginacao. 
	 */
	private A pdcAdapter = null;
	
	/**
	 * Evento de scroller repassado ao actionListener
	 */
	private ScrollerActionEvent scrollerEvent = null;
	
	/**
	 * ActionListener do PdcDataScroller
	 */
	private MethodBinding actionListener = null;
	
	/**
	 * Construtor Padrao.
	 * 
	 * @param pdcAdapter
	 *            Adaptador do componente
	 */
	public PdcDataScrollerAdapter(A pdcAdapter) {
		this.pdcAdapter = pdcAdapter;
	}
	
	/**
	 * Construtor Padrao.
	 * 
	 * @param scrollerEvent
	 *            Evento do scroller
	 * @param actionListener
	 *            ActionListener do PdcDataScroller
	 */
	public PdcDataScrollerAdapter(ScrollerActionEvent scrollerEvent, MethodBinding actionListener) {
		this.scrollerEvent = scrollerEvent;
		this.actionListener = actionListener;
	}
	
	
	/**
	 * Metodo sobrecarregado do PaginationAPIAdapter, delega a logica ao actionListener do PdcDataScroller.
	 */ 
	@Override
	public PaginationResponse invoke(PaginationRequest request) throws PaginationAPIException {
		// The request is not read; only the listener call and an empty response come
		// from this method.
		FacesContext facesContext = FacesContext.getCurrentInstance();
		
		// Built with a null listener (as the renderer does), invoke does nothing but return an
		// empty response.
		if(actionListener != null){
			try
		        {
		            actionListener.invoke(facesContext, new Object[]
		                                                           { scrollerEvent });
		        }
			//se a chamada do actionListener falhar lanca excecao
			catch (EvaluationException e)
	        {
				// If the failure wraps an AbortProcessingException, that cause is kept directly in
				// the new exception; otherwise the whole EvaluationException is wrapped.
				Throwable cause = e.getCause();
				if (cause != null && cause instanceof AbortProcessingException)
	                throw new PaginationAPIException("Erro no invoke do processo pelo PdcDataScrollerAdapter", cause);
	            else
	            	throw new PaginationAPIException("Erro no invoke do processo pelo PdcDataScrollerAdapter", e);
	        }
		}
		// Always a fresh, empty response; any result the listener produces is not returned here.
		PaginationResponse pagResponse = new PaginationResponse();
		return pagResponse;
	}

}

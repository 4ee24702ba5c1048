package br.com.elnoza.web.aq.view.filters.impl;

import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.filters.IBradescoFilter;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementa a interface <code>IBradescoFilter</code>.
 * 
 */
public class BradescoFilterImpl implements IBradescoFilter {
	/** Utilizado quando não queremos mais outros filtros na cadeia **/
	public static final String INTERRUPT_CHAIN_KEY = "interruptChain";

	/** Representa a saída associada ao filtro. **/
	private OutputStream out = null;

	/** Utiliza o LogService **/
	private ILogManager logger = null;
	
	/**
	 * The factory may supply null. Every use checks for null first, and the setter can replace it.
	 */
	private IFilterManagerStatistics filterManagerStatistics;

	/**
	 * Seta um objeto Log
	 * 
	 * @param logManager
	 */
	public void setLogManager(ILogManager logManager) {
		this.logger = logManager;
	}

	/**
	 * Construtor
	 */
	public BradescoFilterImpl() {
		this.logger = BradescoCommonServiceFactory.getLogManager();
		this.filterManagerStatistics = BradescoCommonServiceFactory.getFilterManagerStatistics(); 
	}

	/**
	 * Realiza o pré-processamento da requisição recebida pelo <code>BradescoFilterManager</code>.
	 * 
	 * @param request <code>ServletRequest</code> a ser filtrada pelo filtro
	 * @param response
	 * @return <code>ServletRequest</code> gerado após o pré-processamento da requisição.
	 * @throws ServletException
	 */
	public ServletRequest filterRequest(ServletRequest request, ServletResponse response)
		throws ServletException {
			
		// By default the request is returned unchanged. Subclasses override this and may mark the
		// request with INTERRUPT_CHAIN_KEY to stop the chain.
		return request;
	}

	/**
	 * Realiza o pós-processamento da resposta.
	 * 
	 * @param response <code>ServletResponse</code> a ser filtrada pelo filtro
	 * @throws ServletException
	 */
	public void filterResponse(ServletResponse response) throws ServletException {
	}

	/**
	 * Encapsula a resposta a ser passada para os demais filtros da cadeia.
	 * 
	 * @param response
	 *            <code>ServletResponse</code> resposta a ser <i>encapsulada</i>.
	 * @return <code>ServletResponseWrapper</code> correspondente a esta resposta.
	 */
	public ServletResponseWrapper wrapResponse(ServletResponse response) throws ServletException {
		// The wrapper only delegates. It is what later filters receive, so sendRedirect has to
		// unwrap it to get back to the HTTP response.
		return new ServletResponseWrapper(response);
	}

	/**
	 * Inicializa o filtro; apenas registra a inicialização no log.
	 * 
	 * @param config
	 */
	public void init(FilterConfig config) 
		throws ServletException {
		this.logger.info(this, new StringBuilder("Inicializando Bradesco Filter '")
			.append(this.getClass()).append("'").toString());		
	}
	
	/**
	 * Roda este filtro para a requisição passada.
	 * <p>
	 * Preferencialmente não deve chamar o doFilter da cadeia filha. Utilize o encadeamento via 
	 * doFilterRequest e doFilterResponse do <code>BradescoFilterChain</code>.
	 * </p>
	 */
	public void doFilterRequest(ServletRequest request, ServletResponse response, BradescoFilterChain brdFilterChain) 
		throws IOException, ServletException {
		
  		// Primeiro filtra a requisição
  		ServletRequest filteredRequest = filterRequest(request, response);

  		// Verifica se a cadeia de filtros deve ser interrompida
  		if (this.isInterruptedChain(filteredRequest)) {  			
  			// The attribute is removed before the chain stops. Otherwise later code reading the
  			// same request would still see the interruption.
  			this.clearInterruptChainNotification(filteredRequest);
  			// Here no further filter and no container chain run, and doFilterResponse is not
  			// called from this filter either. The manager still calls the chain's doFilterResponse
  			// afterwards.
  			brdFilterChain.notifyInterruptChain();
  		} else { 
  			// Subclasses podem encapsular a resposta original.
	  		ServletResponseWrapper wrappedResponse = this.wrapResponse(response);
	
	  		// Invoca o próximo filtro da cadeia atual, passando a resposta encapsulada.
	        brdFilterChain.doFilterRequest(filteredRequest, wrappedResponse);
  		}
	}
	
	/**
	 * Roda este filtro para a resposta passada.
	 */
	public void doFilterResponse(ServletResponse response, BradescoFilterChain brdFilterChain)
		throws IOException, ServletException {

		// The post-processing of earlier filters is reached only after this filter's
		// filterResponse succeeds. A ServletException stops the rest of the reverse chain.
		try { 
			// Pós-processamento da resposta.
			filterResponse(response);
			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incAfterRequestFilterWithSuccess();
			}
													
		} catch(ServletException se) {
			this.logger.info(this, new StringBuilder("Erro no pós-processamento da response ").append(se).toString());
			if (this.filterManagerStatistics != null) {
				// The error is counted with the before-request failure counter, not an
				// after-request one.
				this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
			}
			
			throw se;
		}

		// Executa o pós-processamento da resposta para o restante da cadeia de filtros. 
		brdFilterChain.doFilterResponse(response);
	
	}
	
	public OutputStream getOut() {
		return out;
	}

	public void setOut(OutputStream newOut) {
		this.out = newOut;
	}

	/**
	 * @see br.com.elnoza.web.aq.view.filters.IBradescoFilter#cleanUp()
	 */
	public void cleanUp() 
		throws ServletException {
	}

		
	/**
	 * Marca a requisição para que a cadeia de filtros seja interrompida.
	 * 
	 * @param request
	 */
	protected void notifyInterruptChain(ServletRequest request) {
		// A null request is ignored quietly here, while isInterruptedChain would throw
		// NullPointerException on null.
		if (request != null) {
			request.setAttribute(INTERRUPT_CHAIN_KEY, Boolean.TRUE);
		}
	}

	/**
	 *  Verifica se é necessário interromper a Cadeia de Filtro.
	 * 
	 * @param request
	 * @return boolean
	 */
	protected boolean isInterruptedChain(ServletRequest request) {
		// The attribute only has to be present, so any non-null value interrupts, including
		// Boolean.FALSE.
		if (request.getAttribute(BradescoFilterImpl.INTERRUPT_CHAIN_KEY) != null) {
			return true;
		}
		return false;
	}
	
	private void clearInterruptChainNotification(ServletRequest request) {
		 request.removeAttribute(INTERRUPT_CHAIN_KEY);
	}
	
	 /**
	  * The redirect target is the first URI segment followed by relativePath. For example, URI
	  * "/app/x/y" and "/home.jsf" give "/app/home.jsf".
	  */
	 protected void sendRedirect(ServletRequest request, ServletResponse response, String relativePath) throws ServletException {
		 ServletResponse resp = response;
		 
		 // Desencapsula até chegar à resposta HTTP
		 while(!(resp instanceof HttpServletResponse)) {
			 // The loop assumes every non-HTTP layer is a ServletResponseWrapper. Any other type
			 // causes a ClassCastException.
			 resp = ((ServletResponseWrapper)resp).getResponse();
		 }
				
         try {             
        	// This check runs after unwrapping the response, so a non-HTTP request fails only
        	// after that step.
        	if (!(request instanceof HttpServletRequest)) {
     			throw new ServletException("Não é possível obter o ServetContext");
     		}
             	
             // If the URI has no first segment, contextPath is null and String.valueOf turns it
             // into "null" before relativePath.
             String contextPath = this.getContextPath((HttpServletRequest)request);
             
             ((HttpServletResponse)resp).sendRedirect(new StringBuilder(String.valueOf(contextPath)).append(relativePath).toString());             
         } catch (IOException ex) {    
        	 this.logger.error(this.getClass(), new StringBuilder("IOException durante o processamento do método sendRedirect ")
        		.append(ex.getMessage()).toString(), ex);
        	 throw new ServletException(ex);
         }
     }

	// Usa o primeiro segmento do URI como context path
	private String getContextPath(HttpServletRequest request) {
		String separator = "/";
		String contextPath	=	null;
		
		if(request != null)	{
			// A leading "/" makes tokens[0] the empty string, so tokens[1] is the first segment.
			// For "/app/page" the tokens are "", "app", "page". split drops trailing empty
			// strings, so "/" gives no tokens at all.
			String[] tokens = request.getRequestURI().split(separator);
			if(tokens.length >= (2)) {
				contextPath = new StringBuilder(separator).append(tokens[1]).toString();
			}
		}
		
		return contextPath;	
	}

	/**
	 * @return the filterManagerStatistics
	 */
	public IFilterManagerStatistics getFilterManagerStatistics() {
		return filterManagerStatistics;
	}

	/**
	 * @param filterManagerStatistics the filterManagerStatistics to set
	 */
	public void setFilterManagerStatistics(final IFilterManagerStatistics filterManagerStatistics) {
		this.filterManagerStatistics = filterManagerStatistics;
	}
}

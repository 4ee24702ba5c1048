package br.com.elnoza.web.aq.view.filters.impl;

import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.filters.IBradescoFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
* <p>
* Implementação padrão para a cadeia de interceptação. Mantém uma lista de filtros.
* </p>
* 
*/
public class BradescoFilterChain {
	/** Cache da lista de filtros **/
	private List filters = null;

	/** Posição corrente na cadeia; quando <code>currentPosition</code> igual a <code>filters.size()</code> o processamento da cadeia termina **/
	private int currentPosition = 0;

	/** URL da requisição original **/
	private String requestUrl = null;

	/** Objeto de Log **/
	private ILogManager logger = null;
	
	/** Continuar com a cadeia de filtros do container? **/
	private boolean continueChain = false;

	private IFilterManagerStatistics filterManagerStatistics;
	/**
	 * Construtor padrão
	 */
	public BradescoFilterChain() {
		this.currentPosition = 0;
		this.logger = BradescoCommonServiceFactory.getLogManager();
		this.filterManagerStatistics = BradescoCommonServiceFactory.getFilterManagerStatistics(); 
		this.continueChain = true;
	}

	/**
	 * Construtor
	 * 
	 * @param newFilters
	 */
	public BradescoFilterChain(List newFilters) {
		this();
		this.filters = newFilters;
	}

	/**
	 * Retorna os filtros desta cadeia de filtros
	 * @return List
	 */
	public List getFilters() {
		return this.filters;
	}

	/**
	 * Define a URL do request associado a esta cadeia.
	 * 
	 * @param newRequestUrl
	 */
	public void setRequestUrl(String newRequestUrl) {
		this.requestUrl = newRequestUrl;
	}

	/**
	 * Realiza o processamento/filtragem da requisição.
	 * 
	 * @param request
	 * @param response
	 * @return boolean
	 * @throws IOException
	 * @throws ServletException
	 */
	public boolean doFilterRequest(ServletRequest request,ServletResponse response) throws IOException, ServletException {
			// Once a filter has called notifyInterruptChain the flag stays false for the life of
			// this object, so later calls only return false and run no filter.
			if (continueChain) {
				if (this.filters != null && this.filters.size() > 0) {
					// Início da cadeia
					if (currentPosition == 0) {
						logger.debug(this, "COMEÇO Cadeia de Filtros BradescoFilterChain... ");
					}
	
					// Terminou a Cadeia de Filtros?
					if (currentPosition == this.filters.size()) {
						logger.debug(this,
									"FINAL da Cadeia de Filtros BradescoFilterChain... continua com a cadeia original.");
					} else {
						// Processa próximo filtro
						IBradescoFilter bradescoFilter = (IBradescoFilter) this.filters.get(currentPosition++);
						
						logger.debug(this, new StringBuilder(String.valueOf(requestUrl))
							.append(" filtro núm. ").append(currentPosition)
							.append(" de ").append(this.filters.size())
							.append(" em BradescoFilterChain; lançando Filtro: '")
							.append(bradescoFilter.getClass().getName())
							.append("'")
							.toString());
							
						// The filter itself drives the next step by calling back into this chain,
						// so the rest of the chain runs inside this call.
						bradescoFilter.doFilterRequest(request, response, this);
					}
				} else {
					// A null or empty list is counted as a before-request failure even though no
					// filter ran.
					if (this.filterManagerStatistics != null) {
						this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
					}
					logger.debug(this,
						"BradescoFilterChain não possui filtros definidos para o pré-processamento desta request.");
				}
			}
			// The caller continues the container chain only when this is true. After an
			// interruption it is false even if filters already ran.
			return continueChain;
	}

	/**
	 * Realiza o pós-processamento da Resposta.
	 * 
	 * @param response
	 * @throws IOException
	 * @throws ServletException
	 */
	public void doFilterResponse(ServletResponse response) throws IOException, ServletException {
		if (this.filters != null && this.filters.size() > 0) {
			// Ainda há filtros para o pós-processamento?
			if (currentPosition == 0) {
				// Terminou o pós-processamento de todos os filtros
				logger.debug(this, "Final do BradescoFilterChain; retornando a resposta processada.");
				if (this.filterManagerStatistics != null) {
					this.filterManagerStatistics.incAfterRequestFilterWithSuccess();
				}
			} else {
				// Processa o filtro anterior da cadeia (ordem inversa)
				IBradescoFilter bradescoFilter = (IBradescoFilter) this.filters.get(--currentPosition);
				
				logger.debug(this, new StringBuilder(String.valueOf(requestUrl))
							.append(" filtro núm. ").append(currentPosition)
							.append(" de ").append(this.filters.size())
							.append(" no BradescoFilterChain; lançando Filtro: '")
							.append(bradescoFilter.getClass().getName())
							.append("'")
							.toString());

				bradescoFilter.doFilterResponse(response, this);
				
			}
		} else {
			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incAfterRequestFilterWithFailures();
			}
			logger.debug(this, "BradescoFilterChain não possui filtros definidos para o post-processamento da resposta.");
		}
	}

	/**
	 * Realiza a limpeza dos Filtros chamando o método cleanUp
	 * 
	 * @throws IOException
	 * @throws ServletException
	 */
	public void doCleanUp() throws IOException, ServletException {
		logger.debug(this, "COMEÇO Limpeza dos Filtros BradescoFilterChain... ");
		
		// Clean-up calls every filter in the list, including ones never reached because of an
		// interruption. An exception from one cleanUp stops the loop for the rest.
		if (this.filters != null) {
			IBradescoFilter bradescoFilter = null;

			int tamFilters = this.filters.size();

			for (int i = 0; i < tamFilters; i++) {
				bradescoFilter = (IBradescoFilter) this.filters.get(i);

				logger.debug(this, new StringBuilder(String.valueOf(requestUrl))
							.append(" filtro núm. ").append(i)
							.append(" de ").append(this.filters.size())
							.append(" em BradescoFilterChain; Executando método '")
							.append("cleanUp()' do Filtro: '")
							.append(bradescoFilter.getClass().getName())
							.append("'")
							.toString());
							
							
				bradescoFilter.cleanUp();
			}
		} else {
			logger.debug(this, "BradescoFilterChain não possui filtros definidos para o processamento desta request.");
		}
		
		logger.debug(this, "FINAL Limpeza de Filtros BradescoFilterChain. ");
	}

	/**
	 * Adiciona uma Lista de filtros a Cadeia
	 * @param newFilters Lista de filtros
	 * @param position posição na lista que deve ser inserida
	 */
	public void addFilters(List newFilters, int position) {
		if (filters == null) {
			filters = new ArrayList();
		}
		// addAll at an index throws IndexOutOfBoundsException when position is negative or greater
		// than the current size. For a new list only 0 is valid.
		filters.addAll(position, newFilters);
	}

	/**
	 * Sobrescrevendo o método da classe Object para debug
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("[");
		// This throws NullPointerException when the chain was built with no filter list.
		for (Iterator it = filters.iterator(); it.hasNext();) {
			buffer.append(it.next().getClass().getName()).append(' ');
		}

		return buffer.append(']').toString();
	}

	/**
	 * Interrompe a cadeia de filtros; a cadeia original do container não será continuada.
	 */
	public void notifyInterruptChain() {
		// This only clears the flag. doFilterRequest and doFilterResponse keep using
		// currentPosition as it stands.
		continueChain = false;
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

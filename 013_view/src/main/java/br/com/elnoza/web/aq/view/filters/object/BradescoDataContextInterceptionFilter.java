package br.com.elnoza.web.aq.view.filters.object;

import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.view.filters.impl.BradescoFilterImpl;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Filtro de Interceptação para todas as requisições correlacionadas ao Bradesco
 * Web Application Framework. A função deste filtro consiste em criar o "Data
 * Context" da requisição através do Gestor de Objetos e liberá-lo ao final.
 * 
 */
public class BradescoDataContextInterceptionFilter extends
		BradescoFilterImpl implements InitializingBean {

	/** Acessa a camada de objetos de dados */
	private IObjectManager objectManager = null;

	/** Atributo de injeção de dependencia referente a Estatisticas do JMX */
	private IFilterManagerStatistics filterManagerStatistics = null;

	/**
	 * Construtor Padrão
	 */
	public BradescoDataContextInterceptionFilter() {
		super();
	}

	/**
	 * Implementação do método abstrato para filtrar a requisição ao servidor Web.
	 * Neste caso como já foi definida a camada para acessar o Gestor de Objetos
	 * funciona apenas a delegação.
	 * 
	 * @param req o Servlet request
	 * @param res O servlet response
	 * @throws ServletException quando as exceções tratadas do Servlet são lançadas
	 * 
	 * @return 1)Em caso de sucesso Retorna um ServletRequest original normal.
	 *         2)Em caso de falha, gera uma exceção de Servlet.
	 */
	public ServletRequest filterRequest(ServletRequest req,
			ServletResponse res) throws ServletException {
		// Only HTTP requests get a data context; any other request type is counted as a failure
		// and rejected below, so filterResponse is never reached with a context created here for
		// it.
		if (req instanceof HttpServletRequest) {
			// This runs before the success counter, so if createDataContext throws, no statistic
			// is recorded and the exception propagates.
			objectManager.createDataContext((HttpServletRequest) req);
			// The statistics bean is optional and not checked in afterPropertiesSet, so every use
			// is guarded against null.
			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incBeforeRequestFilterWithSuccess();
			}
			return req;
		}
		if (this.filterManagerStatistics != null) {
			this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
		}
		throw new ServletException(
			"O Gestor de Objeto somente trabalha em ambiente HTTP/HTTPS!");
	}

	/**
	 * Implementação do método abstrato para filtrar a saída ao cliente Web.
	 * Liberado fisicamente o Contexto de Dados
	 * 
	 * @param res o ServletResponse original recebido em filterRequest(ServletRequest
	 *        req, ServletResponse res)
	 * @throws ServletException quando as exceções tratadas do Servlet são lançadas
	 */
	public void filterResponse(ServletResponse res)
		throws ServletException {
		// The success counter is incremented before the release, so a failure in
		// releaseDataContext still counts as success.
		if (filterManagerStatistics != null) {
			filterManagerStatistics
				.incAfterRequestFilterWithSuccess();
		}
		this.objectManager.releaseDataContext();
	}

	/**
	 * Limpeza dos atributos após uma requisição morrer. Libera novamente o
	 * Contexto de Dados como prevenção de algum problema de liberação de
	 * recurso.
	 */
	public void cleanUp() throws ServletException {
		// This releases again even when filterResponse already did, so releaseDataContext must
		// tolerate being called twice per request. It runs before super.cleanUp so the base
		// cleanup happens after the context is gone.
		this.objectManager.releaseDataContext();
		super.cleanUp();
	}

	/**
	 * Configuração do atributo 'objectManager'.
	 * 
	 * @param newObjectManager A nova instancia de IObjectManager
	 */
	public void setObjectManager(IObjectManager newObjectManager) {
		this.objectManager = newObjectManager;
	}

	/**
	 * Implementação do método da interface
	 * org.springframework.beans.factory.InitializingBean. Este método tem como
	 * função garantir que os atributos obrigatórios sejam devidamente definidos.
	 */
	public void afterPropertiesSet() {
		// Only objectManager is mandatory; filterManagerStatistics may stay null.
		Assert.notNull(this.objectManager,
			"atributo 'objectManager' precisa ser definido.");
	}

	/**
	 * Configuração do atributo 'filterManagerStatistics'.
	 * 
	 * @param filterManagerStatistics a nova instancia de IFilterManagerStatistics
	 */
	public void setFilterManagerStatistics(
			IFilterManagerStatistics filterManagerStatistics) {
		this.filterManagerStatistics = filterManagerStatistics;
	}
}

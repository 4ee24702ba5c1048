package br.com.elnoza.web.aq.view.filters.session;

import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.view.filters.impl.BradescoFilterImpl;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Intercepta todas as requisições, substituindo-as pelo wrapper fornecido
 * pelo controlador de sessões.
 * 
 */
public class BradescoRequestInterceptionFilter extends
		BradescoFilterImpl implements InitializingBean {

	/** Controlador de sessões */
	private ISessionManager sessionManager;

	/** Atributo de injeção de dependencia referente a Estatisticas do JMX */
	private IFilterManagerStatistics filterManagerStatistics;

	/**
	 * Método principal da classe.
	 * 
	 * @param request o ServletRequest recebido
	 * @param response o ServletResponse recebido
	 * @return o wrapper da requisição HTTP
	 * @throws ServletException quando o request é nulo ou não é HTTP
	 */
	public ServletRequest filterRequest(ServletRequest request,
			ServletResponse response) throws ServletException {
		HttpServletRequest httpRequest = null;
		HttpServletRequest currentHttpRequest = null;

		// There are three outcomes: the wrapper for HTTP, an exception for non-HTTP, and an
		// exception for null. Each failure path increments the failure counter first.
		if (request != null) {
			if (request instanceof HttpServletRequest) {
				currentHttpRequest = (HttpServletRequest) request;

				// Obtém o wrapper da requisição junto ao controlador de sessões.
				httpRequest = sessionManager
					.buildHttpServletRequestWrapper(currentHttpRequest);

				if (this.filterManagerStatistics != null) {
					this.filterManagerStatistics.incBeforeRequestFilterWithSuccess();
				}

				return httpRequest;
			}

			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
			}

			throw new ServletException("Request Inválida. Não é um ambiente HTTP.");
		}

		if (this.filterManagerStatistics != null) {
			this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
		}

		throw new ServletException(
			"Request inválida. ServetRequest é nulo.");
	}

	/**
	 * Configuração do atributo 'sessionManager'.
	 * 
	 * @param newSessionManager a nova instancia de ISessionManager.
	 */
	public void setSessionManager(ISessionManager newSessionManager) {
		this.sessionManager = newSessionManager;
	}

	/**
	 * Verifica se as configurações pendentes necessárias para o bom funcionamento
	 * desta classe foram feitas graças a solicitação de chamada feita pela
	 * interface org.springframework.beans.factory.InitializingBean
	 */
	public void afterPropertiesSet() throws Exception {
		// Only sessionManager is enforced; filterManagerStatistics is optional and guarded at each
		// use.
		Assert
			.notNull(
				this.sessionManager,
				"O controlador de sessões 'sessionManager' deve ser configurado para este bean");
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

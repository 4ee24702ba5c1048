package br.com.elnoza.web.aq.view.filters.session;

import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.view.filters.impl.BradescoFilterImpl;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Verifica, através do controlador de sessão, se o IP da requisição é válido
 * para a sessão. Caso não seja, força o logoff e a tela (request) é
 * redirecionada para uma página de erro.
 * 
 */
public class IPCheckerFilter extends BradescoFilterImpl implements
		InitializingBean {
	
	/** Controlador de Sessão */
	private ISessionManager sessionManager;

	/** Controle de segurança do core. */
	private ICoreSecurityManager coreSecurityManager;
	
	/** Atributo de injeção de dependencia referente a Estatisticas do JMX */
	private IFilterManagerStatistics filterManagerStatistics;

	/** URL para redirecionar quando o IP for inválido */
	private String failureUrl;

	/**
	 * Método inicial do filtro.
	 * 
	 * @param request o ServletRequest recebido
	 * @param response o ServletResponse recebido
	 * @return o próprio request recebido
	 * @throws ServletException quando o request é nulo ou não é HTTP
	 */
	public ServletRequest filterRequest(ServletRequest request,
			ServletResponse response) throws ServletException {

		HttpServletRequest httpRequest = null;
		if (request != null) {
			if (request instanceof HttpServletRequest) {
				httpRequest = (HttpServletRequest) request;

				// Verifica se o IP da requisição é válido para a sessão.
				boolean valido = sessionManager
					.isValidRequestIp(httpRequest);

				// On an invalid IP, neither counter is incremented; only the valid path counts a
				// success.
				if (!valido) {
					// Se for inválido, força o Logoff do usuário
					if (this.coreSecurityManager != null) {
						this.coreSecurityManager.logoff();
					}
					// The redirect goes out before the chain is marked as interrupted. The
					// original request is still returned, so stopping the remaining filters
					// depends on notifyInterruptChain.
					sendRedirect(request, response, failureUrl);
					notifyInterruptChain(request);
				} else {
					if (filterManagerStatistics != null) {
						filterManagerStatistics.incBeforeRequestFilterWithSuccess();
					}
				}
				return request;
			}

			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
			}

			throw new ServletException("Request inválida. Não é um ambiente HTTP.");
		}

		if (this.filterManagerStatistics != null) {
			this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
		}

		throw new ServletException(
			"Request inválida. O ServletRequest recebido é nulo.");
	}

	/**
	 * Configuração do atributo sessionManager.
	 * 
	 * @param newSessionManager a nova instancia de ISessionManager.
	 */
	public void setSessionManager(ISessionManager newSessionManager) {
		this.sessionManager = newSessionManager;
	}

	/**
	 * Configuração do coreSecurityManager.
	 * 
	 * @param newCoreSecurityManager a nova instancia de ICoreSecurityManager.
	 */
	public void setCoreSecurityManager(
			ICoreSecurityManager newCoreSecurityManager) {
		this.coreSecurityManager = newCoreSecurityManager;
	}

	/**
	 * Configuração do failureUrl.
	 * 
	 * @param newFailureUrl a nova URL de navegação em caso de falha.
	 */
	public void setFailureUrl(String newFailureUrl) {
		this.failureUrl = newFailureUrl;
	}

	/**
	 * Verifica se as configurações pendentes necessárias para o bom funcionamento
	 * desta classe foram feitas.
	 */
	public void afterPropertiesSet() throws Exception {
		// failureUrl is required because the invalid-IP path redirects to it; coreSecurityManager
		// is not checked here.
		Assert
			.notNull(sessionManager,
				"atributo 'sessionManager' deve estar configurado");
		Assert
			.notNull(failureUrl,
				"atributo 'failureUrl' deve estar configurado");
	}
	
	/**
	 * Configuração do atributo 'filterManagerStatistics'.
	 * 
	 * @param newFilterManagerStatistics a nova instancia de IFilterManagerStatistics
	 */
	public void setFilterManagerStatistics(
			IFilterManagerStatistics newFilterManagerStatistics) {
		this.filterManagerStatistics = newFilterManagerStatistics;
	}

}

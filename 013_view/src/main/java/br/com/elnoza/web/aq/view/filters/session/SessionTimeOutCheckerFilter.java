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
 * Classe responsável por verificar se a sessão http do usuário está expirada.
 * Caso esteja expirada, força o logoff e redireciona para a URL de falha. Não
 * é responsabilidade dessa classe criar a sessão http do usuário.
 * 
 */
public class SessionTimeOutCheckerFilter extends BradescoFilterImpl
		implements InitializingBean {

	/** Gerenciamento da sessão de usuário */
	private ISessionManager sessionManager;

	/** Gerenciamento de Logoff */
	private ICoreSecurityManager coreSecurityManager;

	/** URL que será redirecionada em caso de falha na sessão */
	private String failureUrl;

	/** Atributo de injeção de dependencia referente a Estatisticas do JMX */
	private IFilterManagerStatistics filterManagerStatistics;

	/**
	 * Verifica se a sessão do usuário está expirada ou valida.
	 * 
	 * @throws ServletException quando o request é nulo ou não
	 *         é do tipo HttpServletRequest.
	 * 
	 * @return o próprio request recebido.
	 */
	public ServletRequest filterRequest(ServletRequest request,
			ServletResponse response) throws ServletException {

		if (request != null) {
			if (request instanceof HttpServletRequest) {

				// verifica se o tempo de vida da sessão ainda é válido.
				boolean valido = sessionManager.isTTLValid();

				// The inactivity check is skipped when the TTL has already expired, so an expired
				// session is logged off (when a coreSecurityManager is present) and redirected
				// without touching inactivity handling.
				if (!valido) {
					// forçando o logoff.
					if (coreSecurityManager != null) {
						coreSecurityManager.logoff();
					}

				} else {
					// The result of the inactivity handler replaces the TTL result. A false return
					// leads to the redirect below without a forced logoff here.
					valido = sessionManager.handlerTimeoutInactivity(
						request,
						response);
				}

				// Success is counted only when both checks pass. A redirect increments no counter.
				if (valido) {
					if (filterManagerStatistics != null) {
						filterManagerStatistics.incBeforeRequestFilterWithSuccess();
					}
				} else {
					// failureUrl is guaranteed non-null by afterPropertiesSet. The request is
					// still returned, and the interrupt notification is what stops further
					// processing.
					sendRedirect(request, response, failureUrl);
					notifyInterruptChain(request);
				}

				return request;
			}

			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
			}

			throw new ServletException(
				"Request inválida. Não é um ambiente HTTP.");
		}

		if (this.filterManagerStatistics != null) {
			this.filterManagerStatistics.incBeforeRequestFilterWithFailures();
		}

		throw new ServletException(
			"Request inválida. O ServetRequest recebido é nulo.");
	}

	/**
	 * Configuração do sessionManager.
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
	 * Verifica se todos os atributos estão setados.
	 */
	public void afterPropertiesSet() throws Exception {
		// sessionManager and failureUrl are mandatory; coreSecurityManager and the statistics bean
		// are optional.
		Assert.notNull(this.sessionManager,
			"atributo 'sessionManager' deve estar configurado");
		Assert.notNull(this.failureUrl,
			"atributo 'failureUrl' deve estar configurado");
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

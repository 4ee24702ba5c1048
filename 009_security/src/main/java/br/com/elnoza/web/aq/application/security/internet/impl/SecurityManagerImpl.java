package br.com.elnoza.web.aq.application.security.internet.impl;

import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.IPDCAdapterController;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.defaultImpl.PDCAdapterDefaultController;
import br.com.elnoza.web.aq.application.pdc.connector.IController;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher;
import br.com.elnoza.web.aq.application.security.internet.ISecurityManager;
import br.com.elnoza.web.aq.application.security.internet.service.ILogonPDCService;
import br.com.elnoza.web.aq.application.security.internet.utils.InternetSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.BradescoSecurityUtils;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.security.AuthenticationException;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.util.Assert;

/**	
 * Implementação dos serviços de gestão de segurança.
 * 
 */
public class SecurityManagerImpl implements ISecurityManager,
		InitializingBean { 

	/** Logger used by application. */
	private ILogManager logger = null;

	/** Session manager used by application. */
	private ISessionManager sessionManager = null;

	/** PDC connector used by application. */
	private IController pdcConnector = null;
	
	/** Indicates if PDC reauthentication is enabled. */
	private boolean reauthenticationOnPdcEnabled = false;
	
	/** Authentication service used to logon in PDC. */
	private ILogonPDCService logonPDCService = null;
	
	/** Cipher máquina. */
	private IBradescoCipher cipher = null;
	
	/** @deprecated. Uso do pdcController. */
	private IPDCSessionManager pdcSessionManager = null;
	
	/** PDC controller. */
	private IPDCAdapterController pdcController = null;
	
	private String userId = null;

	public SecurityManagerImpl() {
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	
	/**
	 * Devolve a instância de {@link ILogManager} para geração de log de
	 * auditoria.
	 * 
	 * @return ILogManager instância de {@link ILogManager} para geração de log de
	 *         auditoria
	 */
	public ILogManager getLogger() {
		return logger;
	}

	/**
	 * Configura a instância de {@link ILogManager} para geração de log de
	 * auditoria.
	 */
	public void setLogger(ILogManager newLogger) {
		this.logger = newLogger;
	}

	public ISessionManager getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(ISessionManager newSessionManager) {
		this.sessionManager = newSessionManager;
	}

	public IController getPdcConnector() {
		return pdcConnector;
	}

	public void setPdcConnector(IController newPdcConnector) {
		this.pdcConnector = newPdcConnector;
	}

	
	/**
	 * Order matters: the PDC session is removed first, then the Spring security context is
	 * cleared, and the web session is invalidated last.
	 */
	public void logoff() {
		
		getLogger().debug(this, "Executando logoff..."); //$NON-NLS-1$
		
		deletePDCSession();
		
		// The context is fetched twice, and the null check only guards the first fetch.
		if (BradescoSecurityUtils.getSecureContext() != null){
			BradescoSecurityUtils.getSecureContext().setAuthentication(null); 
		}
		// This also drops the context bound to the current thread, not only its authentication.
		SecurityContextHolder.clearContext();
		
		// Devemos também eliminar a sessão JAVA (aplicação web)
		getSessionManager().invalidate(); 
		
	}

	
	/**
	 * Runs only when a connector is configured; otherwise it only logs a warning. A
	 * RuntimeException is logged rather than rethrown, so logoff and reauthentication always go
	 * on.
	 */
	private void deletePDCSession() {
		
		getLogger().debug(this, "Procedimento para eliminar a sessão no PDC..."); //$NON-NLS-1$
		if (getPdcConnector() != null) {
			
			try{
					
				// Devemos obter o identificador da sessão PDC para poder eliminar.
				IPDCSessionManager pdcSessionManager = getPdcController().getPdcSessionManager(); 
				Object pdcFatherSession = pdcSessionManager.getFatherSession();
				// A null father session fails instanceof, so the remote delete is skipped but the
				// local logOff below still runs.
				if (pdcFatherSession instanceof PDCDataBean) {
					DeleteSessionRequest deleteSessionRequest = new DeleteSessionRequest();
					deleteSessionRequest.setSessionId(((PDCDataBean)pdcFatherSession).getPdcId());
					getLogger().debug(this, "Chamando DeleteSession do PDC"); //$NON-NLS-1$
					getPdcConnector().deleteSession(deleteSessionRequest);
				}
				getPdcController().logOff();
				
			} catch (RuntimeException re) {
				getLogger().warn(this, "Erro ao eliminar a sessão do PDC. Causa: " + re.getMessage());
			}
			
		} else {
			getLogger().warn(
					this,
					"Não foi possível eliminar a sessão do PDC, não existe o 'pdcConnector' configurado para este gestor. ");
		}
		
	}

	
	/**
	 * The session is opened for the user set through setUserId, so that must be set before logon
	 * is called.
	 */
	public void logon(HttpServletRequest request) {
		
		getLogger().debug(this, "Executando o logon..."); //$NON-NLS-1$
		SecurityDataBean securityDataBean = new SecurityDataBean(
				getTechAqId(), getUserId());
		getSessionManager().initSession(securityDataBean, request);
		
	}
	
	
	public String getPDCId() {
		return getPrincipalDetail(InternetSecurityUtils.PRINCIPAL_DETAIL_PDC_ID);
	}


	public String getTechAqId() {
		return getPrincipalDetail(InternetSecurityUtils.PRINCIPAL_DETAIL_TECH_ARQ_ID);
	}
	
	
	/** {@inheritDoc}. */
	public String getUsername() {
		return null;
	}

	/** {@inheritDoc}. */
	public boolean isReauthenticationOnPdcEnabled() {
		return reauthenticationOnPdcEnabled;
	}

	/** {@inheritDoc}. */
	public void reauthenticateOnPdc() {
		// The old PDC session is deleted before the new logon. Delete errors are swallowed, so
		// logonPDC is always attempted, and its LogonPDCServiceException reaches the caller.
		deletePDCSession();
		logonPDCService.logonPDC();
	}

	/** {@inheritDoc}. */
	public String getUserRoles() {
		return null;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getPrincipalDetail(String detailId) {
		return InternetSecurityUtils.getPrincipalDetail(detailId, null);
	}


	/** {@inheritDoc}. */
	public void afterPropertiesSet() throws Exception {
		// Only these two are mandatory; pdcConnector, cipher and pdcController may stay unset.
		Assert.notNull(sessionManager, "A implementação a ser utilizada do 'sessionManager' deve estar configurada");
		Assert.notNull(logonPDCService, "A implementação a ser utilizada do 'authenticationService' deve estar configurada");
	}

	
	/**
	 * Setter dependency injected.
	 * @param logonPDCService . Authentication service used to logon in PDC.
	 */
	public void setAuthenticationService(ILogonPDCService logonPDCService) {
		// This writes the same field as setLogonPDCService, so whichever setter runs last wins.
		this.logonPDCService = logonPDCService;
	}	
	
	
	/**
	 * Setter dependency injected. 
	 * @param reauthenticationOnPdcEnabled . True / False.
	 */
	public void setReauthenticationOnPdcEnabled(boolean reauthenticationOnPdcEnabled) {
		this.reauthenticationOnPdcEnabled = reauthenticationOnPdcEnabled;
	}


	public void loginFailed(HttpServletRequest request, AuthenticationException ae) {
		
		// The principal must be a String or the cast throws ClassCastException. When it is null,
		// no session is initialised.
		String user =  (String)ae.getAuthentication().getPrincipal();
		getLogger().debug(this, "Executando login failed..."); //$NON-NLS-1$
		
		if (user != null) { 
			SecurityDataBean securityDataBean = new SecurityDataBean(
					getTechAqId(), user);
			getSessionManager().initSession(securityDataBean, request);
		}
	}
	
	
	public ApplicationType getApplicationType() {
		return ApplicationType.INTERNET;
	}


	public IBradescoCipher getCipher() {
		return cipher;
	}


	public void setCipher(IBradescoCipher cipher) {
		this.cipher = cipher;
	}


	/**
	 * @deprecated Não necessário, existe a interface IPDCAdapterController.
	 */
	@Deprecated
	public IPDCSessionManager getPdcSessionManager() {
		
			// Cached on first successful read and never refreshed afterwards. A later
			// setPdcController does not change the value already cached.
			if (pdcSessionManager == null) {
				IPDCAdapterController controller = getPdcController();
				if (controller != null) {
					this.pdcSessionManager = controller.getPdcSessionManager();
				}
			}
	    return pdcSessionManager;
	}


	/**
	 * @deprecated
	 * @param pdcSessionManager
	 */
	@Deprecated
	public void setPdcSessionManager(IPDCSessionManager pdcSessionManager) {
		this.pdcSessionManager = pdcSessionManager;
	}


	public IPDCAdapterController getPdcController() {
		// A default controller is created lazily on first access, so this never returns null. The
		// check is not synchronized.
		if (pdcController == null) {
			pdcController = new PDCAdapterDefaultController();
		}
		return pdcController;
	}


	public void setPdcController(IPDCAdapterController pdcController) {
		this.pdcController = pdcController;
	}


	public ILogonPDCService getLogonPDCService() {
		return logonPDCService;
	}


	/**
	 * @param logonPDCService the logonPDCService to set
	 */
	public void setLogonPDCService(ILogonPDCService logonPDCService) {
		this.logonPDCService = logonPDCService;
	}


	/**
	 * Obtem o numero da Agencia.
	 * 
	 *@return String 
	 */
	public String getAgencia() {
		
		return null;
	}



	/**
	 * Obtem o numero da Conta Bradesco.
	 * 
	 *@return String 
	 */
	public String getConta() {
		return null;
	}


	/**
	 *  Obtem a data/hora do ultimo acesso.
	 *  
	 * @return String
	 */
	public String getLastLogin() {
		return null;
	}


	/**
	 *  Obtem o numAcceso.
	 *  
	 * @return String
	 */
	public String getNumAcceso() {
		return null;
	}


	/**
	 * Numero sem leitura
	 * @return String
	 */
	public String getNumMessages() {
		return null;
	}


	/**
	 * obtem o tempo restante do usuario logado;
	 * 
	 * @return long possui o tempo restante;
	 */
	public long getTempoRestante() {
		return 0;
	}

	public BradescoUserDetails getUserDetails() {
		return null;
	}


	public long getTiempoRestante() {
		return 0;
	}


}

package br.com.elnoza.web.aq.application.security.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.ISecurityManager;
import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

/**
 * Implementação de um Security Manager para a solução Mock de Segurança.
 */
public class SecurityManagerMockImpl implements ISecurityManager {

  
    /**
     * Replaced through setLogger; every logging method dereferences it, so a null logger makes
     * logon, logoff and createNewPDCSession throw.
     */
    private ILogManager logger = null;
    
    /**
     * Security Manager Mock Internet
     */
    public SecurityManagerMockImpl() {
        // The constructor takes the shared log manager from the factory, so the mock logs even
        // when no logger is injected.
        logger = BradescoCommonServiceFactory.getLogManager();
    }
    
    /**
     * @param newLogger the logger to set
     */
    public void setLogger(ILogManager newLogger) {
        this.logger = newLogger;
    }
    
    /**
     * Mock do serviço de Login de acesso da aplicação
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#logon(javax.servlet.http.HttpServletRequest)
     */
    public void logon(HttpServletRequest request) {
        // Logging is the only effect: nothing is read from the request and no session state is
        // created.
        logger.info(this, "Realizando mock logon...");
    }

    /**
     * Mock do serviço de Logoff de acesso da aplicação
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#logoff()
     */
    public void logoff() {
        // Nothing is cleared on logoff; the getters keep returning the same fixed values
        // afterwards.
        logger.info(this, "Realizando mock logoff...");
    }

    /**
     * Mock da criação de uma nova sessão no PDC.
     *
     * Para informações adicionais, consultar o método equivalente no serviço genérico da fábrica, em
     * {@link br.com.elnoza.web.aq.application.security.ISecurityManager#createNewPDCSession(SecurityToken, String, String)}
     *
     * @param token token de segurança
     * @param productoId identificador do produto
     * @param lang idioma
     * @return identificador fixo da sessão no PDC
     */
    public String createNewPDCSession(SecurityToken token, String productoId, String lang) {
        logger.info(this, "Criando uma nova sessão no PDC...");
        // Matches getPDCId, so code that compares the created session id with the stored one sees
        // them as equal.
        return "pdc_id";
    }

    /**
     * Mock do serviço de obtenção de nome do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getUsername()
     */
    public String getUsername() {
        // Every getter returns a constant, independent of any request or logon call, so all
        // callers see the same user.
        return "usuario_name";
    }

    /**
     * Mock do serviço de obtenção de Role do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getUserRoles()
     */
    public String getUserRoles() {
        // A single role string; code checking for a role with another name sees this user as
        // lacking it.
        return "role_administrador";
    }
    
    /**
     * Mock do serviço de obtenção da agência do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getAgencia()
     */
    public String getAgencia() {
        return "agencia_1234";
    }

    /**
     * Mock do serviço de obtenção de números de conta do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getConta()
     */
    public String getConta() {
        return "conta_1234567_dc_4";
    }

    /**
     * Mock do serviço de obtenção de números de mensagens do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getNumMessages()
     */
    public String getNumMessages() {
        // Numeric values are returned as strings, so callers parse them; these constants parse as
        // whole numbers.
        return "4";
    }

    /**
     * Mock do serviço de obtenção do ultimo login do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getLastLogin()
     */
    public String getLastLogin() {
        // Fixed text in day/month/year - hour:minute layout, so screens that show it always render
        // the same moment.
        return "29/03/2006 - 07:04";
    }

    /**
     * Mock do serviço de obtenção do número de acessos do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getNumAcceso()
     */
    public String getNumAcceso() {
        return "9";
    }   
    
    /**
     * Mock do metodo de obtencao dos dados do principal no formato BradescoUserDetails
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getUserDetails()
     */
    public BradescoUserDetails getUserDetails() {
        // Callers must accept null here, since the mock builds no user details object.
        return null;
    }
    
    /**
     * Mock do metodo de obtencao de um detalhe do principal
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getPrincipalDetail(java.lang.String)
     */
    public String getPrincipalDetail(String detailId) {
        // Null for every detailId, unlike the real lookup in SecurityUtils, which returns an empty
        // string.
        return null;
    }
    
    /**
     * Mock do metodo de obtencao do ID de usuario do usuario logado
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getUserId()
     */
    public String getUserId() {
        return "usuario_id";
    }

    /**
     * Mock do metodo de obtencao do pdcId
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getPDCId()
     */
    public String getPDCId() {
        return "pdc_id";
    }

    /**
     * Mock do metodo de obtencao do techAqId
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getTechAqId()
     */
    public String getTechAqId() {
        return "techAq_id";
    }
	
	/**
	 * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getTiempoRestante()
	 */
	public long getTiempoRestante() {
		// Zero remaining time is returned by both spellings of this getter.
		return 0;
	}
	
	/**
	 * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getTempoRestante()
	 */
	public long getTempoRestante() {
		return 0;
	}
    
    /**
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#reauthenticateOnPdc()
     */
    public void reauthenticateOnPdc() {
    }
    
    /**
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#isReauthenticationOnPdcEnabled()
     */
    public boolean isReauthenticationOnPdcEnabled() {
        // False, so callers should not expect reauthenticateOnPdc to be needed; it does nothing
        // anyway.
        return false;
    }
    
    /**
     * @see br.com.elnoza.web.aq.application.security.ISecurityManager#getApplicationType()
     */
    public ApplicationType getApplicationType() {
        // Reporting INTERNET makes SecurityUtils.isInternetSecurityManager return true while this
        // mock is the active manager.
        return ApplicationType.INTERNET;
    }
}

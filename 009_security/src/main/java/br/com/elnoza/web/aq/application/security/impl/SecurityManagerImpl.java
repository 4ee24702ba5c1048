/*
 * Runs the session lifecycle of a logged-in user and answers questions about that user from the
 * Spring Security authentication in the current context. logon copies the technical id and the
 * user id into a new session through the session manager. logoff removes the session on the PDC,
 * clears the security context and invalidates the session, in that order. The user getters read
 * the principal's details on each call and yield null when there is no matching authentication.
 * The session manager must be set, which afterPropertiesSet enforces, while the PDC connector and
 * controller are optional.
 */
package br.com.elnoza.web.aq.application.security.impl;

import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.IPDCAdapterController;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.defaultImpl.PDCAdapterDefaultController;
import br.com.elnoza.web.aq.application.pdc.connector.IController;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.ISecurityManager;
import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.BradescoSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.util.Assert;

public class SecurityManagerImpl implements ISecurityManager, InitializingBean {
    
    private ILogManager logger = null;
    
             
    /**
     * Kept only for the deprecated accessors, which fill it lazily from the PDC controller.
     */
    @Deprecated
    private IPDCSessionManager pdcSessionManager = null;
    
    private IPDCAdapterController pdcController = null;
    
    
    private ISessionManager sessionManager = null;
    
    /**
     * When null, logoff skips the PDC session delete and only logs a warning.
     */
    private IController pdcConnector = null;
    
    public SecurityManagerImpl() {
    	this.logger = BradescoCommonServiceFactory.getLogManager();
    }
    
    public ILogManager getLogger() {
        return this.logger;
    }

    public void setLogger(ILogManager newLogger) {
        this.logger = newLogger;
    }

    public ISessionManager getSessionManager() {
        return this.sessionManager;
    }
    
    public void setSessionManager(ISessionManager newSessionManager) {
        this.sessionManager = newSessionManager;
    }
    
    public IController getPdcConnector() {
        return this.pdcConnector;
    }
    
    public void setPdcConnector(IController newPdcConnector) {
        this.pdcConnector = newPdcConnector;
    }

    
    public void logoff() {
        this.getLogger().debug(this, "Executando logoff...");
        // The PDC cleanup runs first, and it catches its own runtime failures, so the context
        // clearing and session invalidation below still run.
        this.deletePDCSession();
        // Clears the authentication in the secure context when one exists, then clears the holder
        // itself, so no later call in this thread sees the user.
        if(BradescoSecurityUtils.getSecureContext() != null){
        	BradescoSecurityUtils.getSecureContext().setAuthentication(null);
        } 
        SecurityContextHolder.clearContext();
        this.getSessionManager().invalidate();
    }
    
    private void deletePDCSession() {
        this.getLogger().debug(this, "Procedimento para eliminar a sessão no PDC...");
        IController pdcConnector1 = this.getPdcConnector();
        if(pdcConnector1 != null) {
            try {
                IPDCSessionManager pdcSessionManager1 = this.getPdcController().getPdcSessionManager();
                Object pdcFatherSession = pdcSessionManager1.getFatherSession();
                // Only a father session of type PDCDataBean carries the PDC id needed for the
                // delete request; other values skip the request but still reach logOff.
                if(pdcFatherSession instanceof PDCDataBean) {
                    DeleteSessionRequest deleteSessionRequest = new DeleteSessionRequest();
                    deleteSessionRequest.setSessionId(((PDCDataBean)pdcFatherSession).getPdcId());
                    this.getLogger().debug(this, "Chamando DeleteSession do PDC");
                    this.getPdcConnector().deleteSession(deleteSessionRequest);
                }
                this.getPdcController().logOff();
            } catch (RuntimeException re) {
                this.getLogger().warn(this, "Erro ao eliminar a sessão do PDC. Causa: " + re.getMessage());
            } 
                
        } else {
            this.getLogger().warn(this, "Não foi possível eliminar a sessão do PDC, " +
                "não existe o 'pdcConnector' configurado para este gestor. ");
        }
    }
    
    public void logon(HttpServletRequest request) {
        this.getLogger().debug(this, "Executando o logon...");
        
        
        // Must run after authentication is in the context; with none, the user id is null.
        SecurityDataBean securityDataBean = new SecurityDataBean(this.getTechAqId(), this.getUserId());
        this.getSessionManager().initSession(securityDataBean, request);
    }
    
    public String getUserId() {
        String userId = null;
        if(this.getUserDetails() != null) {
            userId = this.getUserDetails().getUsername();
        }
        return userId;
    }
    
    public String getPDCId() {
        return this.getPrincipalDetail("PDC_ID");
    }
    
    public String getTechAqId() {
        return this.getPrincipalDetail("TECH_ARQ_ID");
    }
    
    public String getUsername() {
        String userName = null;
        if(this.getUserDetails() != null) {
            userName = this.getUserDetails().getTitularName();
        }
        return userName;
    }
    
    public String getUserRoles() {
        String userRole = null;
        if(this.getUserDetails() != null) {
            userRole = this.getUserDetails().getRoles();
        }
        return userRole;
    }
    
    public String getAgencia() {
        return this.getPrincipalDetail("AGENCIA");
    }
    
    public String getConta() {
        // Joins the account and the check digit, for example "56789 - 0".
        return this.getPrincipalDetail("CONTA") + " - "
                + this.getPrincipalDetail("DC");
    }
    
    public String getNumMessages() {
        String numMessages = null;
        if(this.getUserDetails() != null) {
            numMessages = this.getUserDetails().getNumMessages();
        }
        return numMessages;
    }
    
    public String getLastLogin() {
        String lastLogin = null;
        if(this.getUserDetails() != null) {
            lastLogin = this.getUserDetails().getLastLogin();
        }
        return lastLogin;
    }
    
    public String getNumAcceso() {
        String numAcceso = null;
        if(this.getUserDetails() != null) {
            numAcceso = this.getUserDetails().getNumAccess();
        }
        return numAcceso;
    }
    
    /**
     * Returns the same value as getTempoRestante: the remaining time-to-live reported by the
     * session manager.
     */
    public long getTiempoRestante() {
        return this.getTempoRestante();
    }
    
    public long getTempoRestante() {
        return this.getSessionManager().getRemindTTL();
    }

    /**
     * Returns null when there is no authentication or when its principal is not of this
     * user-details type, so the user getters guarded by it return null.
     */
    public BradescoUserDetails getUserDetails() {
        BradescoUserDetails details = null;
        Authentication authentication = BradescoSecurityUtils.getAuthentication();
        if(authentication == null) {
            return null;
        }
       if(authentication.getPrincipal() instanceof BradescoUserDetails) {
            details = (BradescoUserDetails)authentication.getPrincipal();
        } 
       return details;
    }
    
    /**
     * With no user, a null principal is passed on to SecurityUtils.getPrincipalDetail.
     */
    public String getPrincipalDetail(String detailId) {
        Principal principal = null;
        if(this.getUserDetails() != null) {
            principal = this.getUserDetails().getPrincipal();
        }
        return SecurityUtils.getPrincipalDetail(detailId, principal);
    }

    
    
    /**
     * Re-authentication on the PDC is turned off in this class: this method does nothing and the
     * check below reports false.
     */
    public void reauthenticateOnPdc() {
    }

    public boolean isReauthenticationOnPdcEnabled() {
    	return false;
    }
    
    /**
     * Called by Spring after the properties are set; it fails start-up when no session manager is
     * configured, since logon, logoff and the remaining-time getters all use it.
     */
    public void afterPropertiesSet() throws Exception {
        Assert.notNull(this.sessionManager, "A implementação a ser utilizada do " +
        "'sessionManager' deve estar configurada");
    }
    
    public ApplicationType getApplicationType() {
        return ApplicationType.INTERNET;
    }
    
    @Deprecated
    public IPDCSessionManager getPdcSessionManager() {
        // Caches the first non-null manager from the controller; a null result is fetched again on
        // the next call. Because getPdcController never returns null, the inner check always
        // passes.
        if(this.pdcSessionManager==null){
            IPDCAdapterController pdcController = getPdcController();
            if(null != pdcController){
                pdcSessionManager = pdcController.getPdcSessionManager();
            }
        }
        return this.pdcSessionManager;
    }
    @Deprecated
    public void setPdcSessionManager (IPDCSessionManager pdcSessionManager) {
        this.pdcSessionManager = pdcSessionManager;
    }

    public IPDCAdapterController getPdcController() {
        // Falls back to a default controller, created once and then kept; a later setPdcController
        // replaces it but leaves the cached session manager unchanged.
        if(pdcController==null)
            pdcController = new PDCAdapterDefaultController();
        return pdcController;
    }
    
    public void setPdcController(IPDCAdapterController pdcController) {
        this.pdcController = pdcController;
    }
}

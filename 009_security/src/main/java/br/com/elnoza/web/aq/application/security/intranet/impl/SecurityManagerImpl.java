package br.com.elnoza.web.aq.application.security.intranet.impl;

import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.IPDCAdapterController;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.defaultImpl.PDCAdapterDefaultController;
import br.com.elnoza.web.aq.application.pdc.connector.IController;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher;
import br.com.elnoza.web.aq.application.security.intranet.ISecurityManager;
import br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.intranet.service.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.intranet.utils.IntranetSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.BradescoSecurityUtils;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationException;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.util.Assert;

/**
 * Implementacao de um gestor de seguranca para aplicacoes internas.
 * 
 */
public class SecurityManagerImpl implements ISecurityManager, InitializingBean {

    /**
     * Objeto responsavel por realizar o log do tipo de sistema.
     */
    private ILogManager logger = null;

    /**
     * Objeto responsável pelo gerenciamento da sessão da aplicação.
     */
    private ISessionManager sessionManager = null;

    /**
     * Objeto responsável pela conexão com o Pdc.
     */
    private IController pdcConnector = null;

    /**
     * Indicador de submissão da credencial do Pdc.
     */
    private boolean reauthenticationOnPdcEnabled;

    /**
     * Objeto responsável pela autenticação do usuário na aplicação.
     */
    private IAuthenticationService authenticationService = null;

    /**
     * Cifra usada para a criptografia da senha.
     */
    private IBradescoCipher cipher = null;

    /**
     * Gerenciador de sessões do PDC.
     * @Deprecated Este atributo não faz mais parte do workflow.
     */
    private IPDCSessionManager pdcSessionManager = null;

    /**
     * Controlador do PDC.
     */
    private IPDCAdapterController pdcController = null;


    /**
     * Construtor Padrão da Classe.
     */
    public SecurityManagerImpl() {
        this.reauthenticationOnPdcEnabled = false;
        this.logger = BradescoCommonServiceFactory.getLogManager();
    }

    /**
     * Obtém o objeto responsável pela manipulação dos logs.
     * @return Objeto responsável pela manipulação dos logs.
     */
    public ILogManager getLogger() {
        return this.logger;
    }

    /**
     * Seta o objeto responsável pela manipulação dos logs.
     * @param newLogger Objeto responsável pela manipulação dos logs.
     */
    public void setLogger(final ILogManager newLogger) {
        this.logger = newLogger;
    }

    /**
     * Obtém o objeto responsável pelo gerenciamento da sessão da aplicação.
     * @return Objeto responsável pelo gerenciamento da sessão da aplicação.
     */
    public ISessionManager getSessionManager() {
        return this.sessionManager;
    }

    /**
     * Seta o objeto responsável pelo gerenciamento da sessão da aplicação.
     * @param newSessionManager Objeto responsável pelo gerenciamento da sessão
     * da aplicação.
     */
    public void setSessionManager(final ISessionManager newSessionManager) {
        this.sessionManager = newSessionManager;
    }

    /**
     * Obtém o objeto responsável pela conexão com o sistema PDC.
     * @return Objeto responsável pela conexão com o PDC.
     */
    public IController getPdcConnector() {
        return this.pdcConnector;
    }

    /**
     * Seta o objeto responsável pela conexão com o PDC.
     * @param newPdcConnector Objeto responsável pela conexão com o sistema
     * PDC.
     */
    public void setPdcConnector(final IController newPdcConnector) {
        this.pdcConnector = newPdcConnector;
    }

    /**
     * {@inheritDoc}
     */
    public void logoff() {
        this.getLogger().debug(this, "Executando logoff...");

        // The PDC session is removed first, while the authentication still holds the data it
        // depends on; clearing the context before would lose it.
        this.deletePDCSession();

        // Both the secure context and the thread-bound holder are cleared before the session is
        // invalidated.
        if (BradescoSecurityUtils.getSecureContext() != null) {
            BradescoSecurityUtils.getSecureContext().setAuthentication(null);
        }

        SecurityContextHolder.clearContext();

        this.getSessionManager().invalidate();
    }

    /**
     * Elimina a sessão do usuário no PDC.
     */
    private void deletePDCSession() {
        this.getLogger().debug(this, "Procedimento para eliminar a sess\u00e3o no PDC...");

        // pdcConnector is optional; without it logoff still clears the security context and
        // session but leaves the PDC session open.
        if (this.getPdcConnector() != null) {
            try {
                final IPDCSessionManager pdcSessionManager = this.getPdcController().getPdcSessionManager();
                final Object pdcFatherSession = pdcSessionManager.getFatherSession();

                // A father session of any other type skips DeleteSession, but logOff on the
                // controller still runs.
                if (pdcFatherSession instanceof PDCDataBean) {
                    DeleteSessionRequest deleteSessionRequest = new DeleteSessionRequest();
                    deleteSessionRequest.setSessionId(((PDCDataBean) pdcFatherSession).getPdcId());

                    this.getLogger().debug(this, "Chamando DeleteSession do PDC");
                    this.getPdcConnector().deleteSession(deleteSessionRequest);
                }
                
                this.getPdcController().logOff();
            } catch (RuntimeException re) {
                this.getLogger().warn(this, "Erro ao eliminar a sess\u00e3o do PDC. Causa: " + re.getMessage());
            }
        } else {
            this.getLogger().warn(this, "N\u00e3o foi poss\u00edvel eliminar a sess\u00e3o do PDC, n\u00e3o existe " +
                "o 'pdcConnector' configurado para este gestor. ");
        }
    }

    /**
     * {@inheritDoc}
     */
    public void logon(final HttpServletRequest request) {
        this.getLogger().debug(this, "Executando o logon...");

        final SecurityDataBean securityDataBean = new SecurityDataBean(this.getTechAqId(),
            this.getUserId());

        this.getSessionManager().initSession(securityDataBean, request);
    }

    /**
     * Obtém o Id vinculado ao Pdc da sessão.
     * @return Retorna String.
     */
    public String getPDCId() {
        return this.getPrincipalDetail("PDC_ID");
    }

    /**
     * Obtém o Id do AQT da sessão ativa.
     * @return Retorna String.
     */
    public String getTechAqId() {
        return this.getPrincipalDetail("TECH_ARQ_ID");
    }

    /**
     * {@inheritDoc}
     */
    public String getUsername() {
        String userName = null;
        if (this.getUserDetails() != null) {
            userName = this.getUserDetails().getUserFullName();
        }
        return userName;
    }

    /**
     * {@inheritDoc}
     */
    public String getUserId() {
        String userId = null;
        if (this.getUserDetails() != null) {
            userId = this.getUserDetails().getUsername();

            if (userId != null) {
                // User ids are upper-cased so that session and PDC calls see one form whatever
                // case the principal holds.
                return userId.toUpperCase();
            }
        }
        return userId;
    }

    /**
     * Obtém a indicação de ressubmissão da credencial do Pdc.
     * @return Retorna boolean.
     */
    public boolean isReauthenticationOnPdcEnabled() {
        return this.reauthenticationOnPdcEnabled;
    }

    /**
     * {@inheritDoc}
     */
    public void reauthenticateOnPdc() {
        // The existing PDC session is removed before authenticating again with the same user id
        // and decrypted password.
        this.deletePDCSession();
        
        authenticationService.authenticate(getUserId(), getDecriptPassword());
    }

    /**
     * Método responsável pela leitura da senha e decriptação da mesma
     * @return Retorna String Senha descriptografada.
     */
    private String getDecriptPassword() {
        // Assumes an authenticated user; with no BradescoUserDetails in the context getUserDetails
        // returns null and this throws NullPointerException.
        Object credencial = getUserDetails().getCredencial();
        // Only String credentials are decrypted; any other type gives a null password.
        if (credencial instanceof String) {
            return cipher.decript((String) credencial);
        } else {
            return null;
        }

    }

    /**
     * Encripta a senha
     * @param password Senha a ser encriptada.
     * @return Senha encriptada.
     */
    public final Object encriptPassword(final String password) {
        return cipher.encript(password);
    }

    /**
     * {@inheritDoc}
     */
    public String getUserRoles() {
        String userRole = null;
        if (this.getUserDetails() != null) {
            userRole = this.getUserDetails().getRoles();
        }
        return userRole;
    }

    /**
     * Obtém os dados do usuário logado.
     * @return Retorna BradescoUserDetails.
     */
    public BradescoUserDetails getUserDetails() {
        Authentication authentication = BradescoSecurityUtils.getAuthentication();
        if (authentication == null) {
            return null;
        }

        if (authentication.getPrincipal() instanceof BradescoUserDetails) {
            return (BradescoUserDetails) authentication.getPrincipal();
        } else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getPrincipalDetail(final String detailId) {
        Principal principal = null;
        if (this.getUserDetails() != null) {
            principal = this.getUserDetails().getPrincipal();
        }

        return IntranetSecurityUtils.getPrincipalDetail(detailId, principal);
    }

    /**
     * {@inheritDoc}
     */
    public void afterPropertiesSet() throws Exception {
        // cipher and pdcConnector are not checked here; password methods need cipher set, while a
        // missing pdcConnector only skips PDC cleanup.
        Assert.notNull(this.sessionManager,
            "A implementa\u00e7\u00e3o a ser utilizada do 'sessionManager' deve estar configurada");
        Assert.notNull(this.authenticationService,
            "A implementa\u00e7\u00e3o a ser utilizada do 'authenticationService' deve estar configurada");
    }

    /**
     * Seta a implementação a ser utilizada do 'authenticationService'.
     * @param authenticationService Seta a implementação a ser utilizada do
     * 'authenticationService'.
     */
    public void setAuthenticationService(final IAuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
    }

    /**
     * Seta a indicação de ressubmissão da credencial do Pdc.
     * @param reauthenticationOnPdcEnabled Seta a indicação de ressubmissão
     * da credencial do Pdc.
     */
    public void setReauthenticationOnPdcEnabled(final boolean reauthenticationOnPdcEnabled) {
        this.reauthenticationOnPdcEnabled = reauthenticationOnPdcEnabled;
    }

    /**
     * {@inheritDoc}
     */
    public void loginFailed(final HttpServletRequest request, final AuthenticationException ae) {
        // Assumes the failed authentication holds a String principal; another type throws
        // ClassCastException.
        String user = (String) ae.getAuthentication().getPrincipal();
        this.getLogger().debug(this, "Executando login failed...");

        if (user != null) {
            // Inicializar a sessão do AQ
            SecurityDataBean securityDataBean = new SecurityDataBean(this
                .getTechAqId(), user);
            this.getSessionManager().initSession(securityDataBean, request);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ApplicationType getApplicationType() {
        return ApplicationType.INTRANET;
    }

    /**
     * Método responsável por obter a cifra.
     * @return Retorna IBradescoCipher.
     */
    public IBradescoCipher getCipher() {
        return cipher;
    }

    /**
     * Método responsável por setar a cifra.
     * @param cipher Seta a cifra.
     */
    public void setCipher(final IBradescoCipher cipher) {
        this.cipher = cipher;
    }

    /**
     * {@inheritDoc}
     */
    @Deprecated
    public IPDCSessionManager getPdcSessionManager() {
        // Cached after the first lookup, so a controller set later does not change the value
        // returned.
        if (this.pdcSessionManager == null) {
            final IPDCAdapterController controller = this.getPdcController();
            if (controller != null) {
                this.pdcSessionManager = controller.getPdcSessionManager();
            }
        }
        return this.pdcSessionManager;
    }

    /**
     * {@inheritDoc}
     * @Deprecated
     */
    @Deprecated
    public void setPdcSessionManager(final IPDCSessionManager pdcSessionManager) {
        this.pdcSessionManager = pdcSessionManager;
    }


    /**
     * {@inheritDoc}
     */
    public IPDCAdapterController getPdcController() {
        // A default controller is created on first use when none was injected, so this never
        // returns null.
        if (this.pdcController == null) {
            this.pdcController = new PDCAdapterDefaultController();
        }
        return this.pdcController;
    }

    /**
     * {@inheritDoc}
     */
    public void setPdcController(final IPDCAdapterController pdcController) {
        this.pdcController = pdcController;
    }

    /**
     * {@inheritDoc}
     */
    public String getAgencia() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getConta() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getLastLogin() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getNumAcceso() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getNumMessages() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public long getTempoRestante() {
        return 0;
    }


    /**
     * {@inheritDoc}
     */
    public long getTiempoRestante() {
        return 0;
    }

}

package br.com.elnoza.web.aq.application.error.handler;

import br.com.elnoza.web.aq.application.alert.IAlertManager;
import br.com.elnoza.web.aq.application.alert.exception.AlertManagerException;
import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;
import br.com.elnoza.web.aq.application.error.ExceptionManagerConstants;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.error.jmx.ErrorDetailSetter;
import br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

import java.util.Iterator;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Implementação base do handling de exceções. As demais implementações do <tt>IExceptionHandler</tt> devem herdar desta
 * classe criando uma extensão desta ou de uma das subclasses desta, tais como <tt>DefaultExceptionHandler</tt> ou
 * <tt>BradescoApplicationExceptionHandler</tt> ou <tt>BradescoArchitectureExceptionHandler</tt>
 * 
 * 
 */
public abstract class AbstractBaseExceptionHandlerImpl implements IExceptionHandler, InitializingBean {

    private ILogManager logger;

    /**
     * Both managers default to the common service factory and can be replaced through setters
     * before use.
     */
    private IAlertManager alertManager = BradescoCommonServiceFactory.getAlertManager();

    private ICoreSecurityManager coreSecurityManager = BradescoCommonServiceFactory.getSecurityManager();

    private IObjectManager objectManager;

    private IExceptionManagerStatistics exceptionManagerStatistics;

    private ErrorDetailSetter errorDetailManager;

    private ErrorDetailSetter errorCategoryManager;

    /**
     * Construtor para a classe.
     */
    public AbstractBaseExceptionHandlerImpl() {
        super();
        // The logger is fetched in the constructor, so every method can log even if setLogger is
        // never called.
        this.logger = BradescoCommonServiceFactory.getLogManager();
    }

    /**
     * @see IExceptionHandler
     */
    public void handleException(Exception aException, IExceptionConfig config) {
        handleException(aException, config, false);
    }

    /**
     * @see IExceptionHandler
     */
    public void handleException(Exception aException, IExceptionConfig config, boolean redirect) {
        // The outer catch keeps failures in handling from propagating to the caller; they are only
        // logged as a warning.
        try {

            // contabiliza o número de ocorrências da exception.
            try {
                // Statistics, detail and category recording are each wrapped separately, so a
                // failure in one never stops the others or the log, alert, logout and forward
                // steps.
                if (this.exceptionManagerStatistics != null) {
                    this.exceptionManagerStatistics.addThrowable(aException);
                }
            }
            catch (Throwable t) {
                this.logger.error(this, t);
            }

            try {
                if (this.errorDetailManager != null) {
                    this.errorDetailManager.addError(aException);
                }
            }
            catch (Throwable t) {
                this.logger.error(this, t);
            }

            try {
                if (this.errorCategoryManager != null) {
                    this.errorCategoryManager.addError(aException);
                }
            }
            catch (Throwable t) {
                this.logger.error(this, t);
            }

            // Order matters: log, then alert, then logout, then forward or redirect. Each
            // before-hook runs just before its step and may also add alert params or faces
            // messages.
            writeLog(aException, config);

            if (beforePerformAlert(aException, config)) {
                sendAlert(aException, config);
            }

            if (beforePerformLogout(aException, config)) {
                performLogout(aException, config);
            }

            if (beforePerformForward(aException, config)) {

                // redirect saves messages and uses the external context; otherwise a server-side
                // forward to the same config path is done.
                if (redirect) {
                    performRedirect(aException, config);
                }
                else {
                    performForward(aException, config);
                }
            }
        }
        catch (Exception e) {
            this.logger.warn(this, "Erro interno ao realizar o handling da exceção. O erro é " + e.getLocalizedMessage());
        }
    }

    /**
     * Método que trata a lógica do log baseando-se nas informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     */
    protected void writeLog(Exception aException, IExceptionConfig config) {
        // When logging is not required, only a debug line is written, so the exception itself is
        // not logged.
        if (config.isRequiredLog()) {
            this.logger.log(this, config.getLogLevel(), aException);
        }
        else {
            this.logger.debug(this, "Nenhum log do tipo info gerado para o tipo da exceção " + aException.getClass().getName());
        }
    }

    /**
     * Método que trata a lógica do 'sendAlert' baseando-se nas informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     */
    protected void sendAlert(Exception aException, IExceptionConfig config) {

        if (config.isRequiredAlert()) {
            // The notification is built even if alertManager is null; it is then simply not sent.
            NotificationBean notification = getNotificationFromExceptionConfig(config);
            try {
                if (this.alertManager != null) {
                    this.alertManager.sendAlert(notification);
                }
            }
            catch (AlertManagerException e) {
                // Only AlertManagerException is caught here; other failures reach the outer catch
                // in handleException and skip logout and forward.
                this.logger.warn(this, "Erro ao tentar enviar o alerta: " + e.getLocalizedMessage());
            }
        }
        else {
            this.logger.debug(this, "Nenhum alerta enviado para o tipo de exceção " + aException.getClass().getName());
        }
    }

    /**
     * Método que trata o logout baseando-se nas informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     */
    protected void performLogout(@SuppressWarnings("unused") Exception aException, IExceptionConfig config) {

        try {
            // Logoff only runs when the config asks for it and a security manager is present; any
            // failure is logged and swallowed.
            if (config.isRequiredLogout()) {
                if (this.coreSecurityManager != null) {
                    this.coreSecurityManager.logoff();
                }
                else {
                    this.logger.warn(this, "Nenhum logoff porque a referência ao Gestor de Segurança é nula");
                }
            }
        }
        catch (Throwable t) {
            this.logger.error(this, "Erro ao realizar o logout.", t);
        }
    }

    /**
     * Método que trata a lógica do forward baseando-se nas informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     */
    @SuppressWarnings("unused")
    protected void performForward(Exception aException, IExceptionConfig config) {
        try {
            BradescoFacesUtils.responseForward(config.getPath());
        }
        catch (Throwable t) {
            this.logger.error(this, "Erro ao realizar o forward", t);
        }
    }

    /**
     * Método que trata a lógica do redirect baseando-se nas informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     */
    @SuppressWarnings("unused")
    protected void performRedirect(Exception aException, IExceptionConfig config) {

        // Messages must be saved before redirecting because the redirect starts a new request and
        // the current faces messages would otherwise be lost.
        try {
            // salva as mensagens no session map para estar disponível mais tarde
            BradescoFacesUtils.saveMessages(FacesContext.getCurrentInstance());

            // realiza o redirect através do external context
            BradescoFacesUtils.externalContextRedirect(config.getPath());
        }
        catch (Throwable t) {
            this.logger.error(this, "Erro ao realizar o redirect", t);
        }
    }

    /**
     * Método que define se o sistema deverá ou não executar o logout baseando-se nas informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     * 
     * @return Valor booleano dizendo se é para ou não aplicar o logout
     */
    protected abstract boolean beforePerformLogout(Exception aException, IExceptionConfig config);

    /**
     * Método que define qual lógica deverá ser executada caso o sistema deva utilizar o 'forward' baseando-se nas
     * informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     * 
     * @return Valor booleano dizendo se é para ou não aplicar o forward
     */
    protected boolean beforePerformForward(Exception aException, IExceptionConfig config) {

        // Adds a global message keyed by the redirect message id and always allows the forward.
        BradescoFacesUtils.addGlobalErrorFacesMessage(config.getRedirectMessageId(), aException.getLocalizedMessage());

        return true;
    }

    /**
     * Método que define qual lógica deverá ser executada caso o sistema deva utilizar envio de alerta baseando-se nas
     * informações da exceção.
     * 
     * @param aException Exception lançada
     * 
     * @param config Configuração da Exception
     * 
     * @return Valor booleano dizendo se é para ou não enviar o alerta
     */
    protected abstract boolean beforePerformAlert(Exception aException, IExceptionConfig config);

    /**
     * Realiza a conversão para uma <tt>NotificationBean</tt> baseado na instância de <tt>IExceptionConfig</tt>.
     * 
     * @param config Instância de IExceptionConfig
     * 
     * @return NotificationBean com os dados do alerta
     */
    protected NotificationBean getNotificationFromExceptionConfig(IExceptionConfig config) {

        NotificationBean notification = new NotificationBean();

        notification.setAlertId(config.getAlertId());
        notification.setComponentName(ExceptionManagerConstants.ERROR_MANAGER_COMPONENT_ID);
        // The redirect message id doubles as the notification message detail.
        notification.setMessageDetail(config.getRedirectMessageId());

        Map.Entry entry;

        // Alert params must be a map with String keys; a non-String key fails the cast. The params
        // include those added by beforePerformAlert.
        for (Iterator it = config.getAlertParams().entrySet().iterator(); it.hasNext();) {
            entry = (Map.Entry) it.next();
            notification.addAlertParameter((String) entry.getKey(), entry.getValue());
        }

        return notification;
    }

    /**
     * Altera o alert manager configurado para a classe.
     * 
     * @param pAlertManager Interface IAlertManager
     */
    public void setAlertManager(IAlertManager pAlertManager) {
        alertManager = pAlertManager;
    }

    /**
     * Altera a instância de CoreSecurityManager usada pela classe.
     * 
     * @param pCoreSecurityManager Interface ICoreSecurityManager
     */
    public void setCoreSecurityManager(ICoreSecurityManager pCoreSecurityManager) {
        coreSecurityManager = pCoreSecurityManager;
    }

    /**
     * Retorna o IAlertManager utilizador pela classe.
     * 
     * @return Interface IAlertManager
     */
    protected IAlertManager getAlertManager() {
        return alertManager;
    }

    /**
     * Retorna o ICoreSecurityManager utilizador pela classe.
     * 
     * @return Interface ICoreSecurityManager
     */
    protected ICoreSecurityManager getCoreSecurityManager() {
        return coreSecurityManager;
    }

    /**
     * Define o logger que vai ser utilizado por esta implementação de IExceptionHandler.
     * 
     * @param pLogger Interface ILogManager
     */
    public void setLogger(ILogManager pLogger) {
        this.logger = pLogger;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        // Only alertManager is checked at startup; the other collaborators may stay null and are
        // tested before use.
        Assert.notNull(alertManager, " atributo 'alertManager' precisa ser especificado");
    }

    /**
     * Retorna o ILogManager utilizado pela classe.
     * 
     * @return Interface ILogManager
     */
    protected ILogManager getLogger() {
        return logger;
    }

    /**
     * @param objectManagerArg
     */
    public void setObjectManager(IObjectManager objectManagerArg) {
        objectManager = objectManagerArg;
    }

    /**
     * @return ObjectManager
     */
    public IObjectManager getObjectManager() {
        return objectManager;
    }

    /**
     * Responsável por fornecer as informações sobre estatísticas de exceções MBean.
     * 
     * @return Estatísticas de exceções
     */
    public IExceptionManagerStatistics getExceptionManagerStatistics() {
        return this.exceptionManagerStatistics;
    }

    /**
     * Define um objeto do tipo <code>IExceptionManagerStatistics</code>, responsável por fornecer as informações sobre estatísticas de
     * exceções MBean.
     * 
     * @param exceptionManagerStatistics Estatísticas de exceções
     */
    public void setExceptionManagerStatistics(IExceptionManagerStatistics exceptionManagerStatistics) {
        this.exceptionManagerStatistics = exceptionManagerStatistics;
    }

    /**
     * Retorna um objeto contendo as informações sobre uma determinado erro
     * 
     * @return <code>ErrorDetailSetter</code>, contendo as informações sobre uma determinado erro
     */
    public ErrorDetailSetter getErrorDetailManager() {
        return this.errorDetailManager;
    }

    /**
     * Define um objeto contendo as informações sobre uma determinada exceção
     * 
     * @param errorDetailManager detalhe do erro
     */
    public void setErrorDetailManager(ErrorDetailSetter errorDetailManager) {
        this.errorDetailManager = errorDetailManager;
    }

    /**
     * Retorna um objeto contendo as informações sobre uma determinado erro e sua respectiva categoria
     * 
     * @return <code>ErrorDetailSetter</code>, contendo as informações sobre uma determinado erro e sua respectiva categoria
     */
    public ErrorDetailSetter getErrorCategoryManager() {
        return this.errorCategoryManager;
    }

    /**
     * Define um objeto contendo as informações sobre uma determinada exceção e sua respectiva categoria
     * 
     * @param errorCategoryManager detalhe do erro e categoria
     */
    public void setErrorCategoryManager(ErrorDetailSetter errorCategoryManager) {
        this.errorCategoryManager = errorCategoryManager;
    }
}

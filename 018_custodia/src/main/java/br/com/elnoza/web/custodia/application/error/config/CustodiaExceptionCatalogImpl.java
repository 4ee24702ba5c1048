/*
 * Builds a lookup table of exception handling settings from one or more XML error catalogs and
 * answers which settings apply to a given exception. init() unmarshals each resource with Castor.
 * It turns every catalog item into a copy of the default config, filled from its alert, log,
 * redirect, action and logoff sections, and stores it under its exception type name.
 * getExceptionConfig walks an exception's class hierarchy to find the nearest configured type and
 * hands back a clone. afterPropertiesSet only checks that a default config was injected. The
 * default must be set before init() runs, because init copies it for each entry.
 */
package br.com.elnoza.web.custodia.application.error.config;

import br.com.elnoza.web.aq.application.error.bean.ActionBehaviour;
import br.com.elnoza.web.aq.application.error.bean.AlertBehaviour;
import br.com.elnoza.web.aq.application.error.bean.ErrorCatalog;
import br.com.elnoza.web.aq.application.error.bean.ErrorCatalogItem;
import br.com.elnoza.web.aq.application.error.bean.ErrorChoice;
import br.com.elnoza.web.aq.application.error.bean.LogBehaviour;
import br.com.elnoza.web.aq.application.error.bean.LogoffBehaviour;
import br.com.elnoza.web.aq.application.error.bean.RedirectBehaviour;
import br.com.elnoza.web.aq.application.error.config.ExceptionConfigImpl;
import br.com.elnoza.web.aq.application.error.config.IExceptionCatalog;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.error.exception.ExceptionManagerInternalErrorException;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.FieldRetrievingFactoryBean;
import org.springframework.core.io.Resource;
import org.springframework.util.Assert;

/**
 * Nome: CustodiaExceptionCatalogImpl
 */
public class CustodiaExceptionCatalogImpl implements IExceptionCatalog, InitializingBean {

    
    /** The log manager. */
    private ILogManager logManager;
    
    /** The xml mapping resources. */
    private Resource[] xmlMappingResources;
    
    /** The default exception config. */
    private IExceptionConfig custodiaDefaultExceptionConfig;
    
    /** The exception config map. */
    private Map<String, IExceptionConfig> custodiaExceptionConfigMap = new HashMap<String, IExceptionConfig>();


    /**
     * Instantiates a new custodia exception catalog impl.
     */
    public CustodiaExceptionCatalogImpl() {
        // The factory's log manager is the default; setLogger can replace it later.
        this.logManager = BradescoCommonServiceFactory.getLogManager();
    }

    /**
     * Loads the exception catalog from the xml mapping resources.
     */
    public void init() {
        // With no resources configured, nothing is loaded, and every later lookup falls through to
        // the "not found" warning.
        if (xmlMappingResources != null) {
            for (int i = 0; i < xmlMappingResources.length; i++) {
                Resource xmlMappingResource = xmlMappingResources[i];
                try {
                    // lendo o arquivo de configuracao
                    InputStreamReader reader =
                        new InputStreamReader(xmlMappingResource.getInputStream());
                    // Castor maps the catalog XML onto the ErrorCatalog bean tree; a malformed or
                    // invalid document raises MarshalException or ValidationException.
                    ErrorCatalog catalogDocument =
                        (ErrorCatalog) ErrorCatalog.unmarshal(reader);
                    // processando o catalogo de erros
                    ErrorCatalogItem[] errorCatalogItemArray =
                        catalogDocument.getErrorCatalogItem();
                    for (int j = 0; j < errorCatalogItemArray.length; j++) {
                        br.com.elnoza.web.aq.application.error.bean.Error error =
                            errorCatalogItemArray[j].getError();
                        // Each entry starts as its own copy of the default config, so fields an
                        // item leaves out keep the default's values and entries never share state.
                        IExceptionConfig exceptionConfig =
                            getCustodiaExceptionConfigObject();
                        exceptionConfig.setExceptionType(error.getType());
                        exceptionConfig.setExceptionHandler(error.getHandler());
                        AlertBehaviour alertBehaviour =
                            error.getAlertBehaviour();
                        if (alertBehaviour != null) {
                            exceptionConfig.setAlertId(alertBehaviour.getAlertId());
                            // Alerting is switched on only when the item has an alert section;
                            // otherwise the required-alert flag keeps whatever the default
                            // carried.
                            exceptionConfig.setRequiredAlert(true);
                        }
                        LogBehaviour logBehaviour = error.getLogBehaviour();
                        
                        if (logBehaviour != null) {
                            exceptionConfig.setRequiredLog(true);
                            // The severity text becomes an int log level through
                            // getCustodiaLogLevel, which can throw
                            // ExceptionManagerInternalErrorException and abort the whole init.
                            String logSeverityAsString =
                                logBehaviour.getSeverity().toString();
                            exceptionConfig.setLogLevel(
                                    getCustodiaLogLevel(logSeverityAsString));
                        }
                        ErrorChoice errorChoice = error.getErrorChoice();
                        if (errorChoice != null) {
                            RedirectBehaviour redirectBehaviour =
                                errorChoice.getRedirectBehaviour();
                            if (redirectBehaviour != null) {
                                exceptionConfig.setPath(redirectBehaviour.getPath());
                                exceptionConfig.setRedirectMessageId(
                                        redirectBehaviour.getMessageKey());
                                exceptionConfig.setShowInModal(
                                        redirectBehaviour.getShowInModal());
                            }
                            ActionBehaviour actionBehavior =
                                errorChoice.getActionBehaviour();
                            // An action section also writes the redirect message id, overwriting
                            // what a redirect section set just above.
                            if (actionBehavior != null) {
                                exceptionConfig.setAction(actionBehavior.getAction());
                                exceptionConfig.setActionListener(
                                        actionBehavior.getActionListener());
                                exceptionConfig.setRedirectMessageId(
                                        actionBehavior.getMessageKey());
                            }
                        }
                        // The redirect path and message key are applied again after the action
                        // section. When an item has both, the redirect's message key is the one
                        // kept.
                        RedirectBehaviour redirectBehaviour =
                            errorChoice != null ? errorChoice.getRedirectBehaviour() : null;
                        if (redirectBehaviour != null) {
                            exceptionConfig.setPath(redirectBehaviour.getPath());
                            exceptionConfig.setRedirectMessageId(
                                    redirectBehaviour.getMessageKey());
                        }
                        LogoffBehaviour logoffBehaviour =
                            error.getLogoffBehaviour();
                        if (logoffBehaviour != null) {
                            // The required flag counts only when it is exactly "true"; "TRUE" or
                            // "yes" leave logout off.
                            boolean isLogoffRequired =
                                logoffBehaviour.getRequired().equals(
                                        Boolean.TRUE.toString());
                            exceptionConfig.setRequiredLogout(isLogoffRequired);
                        }
                        // A type that appears twice, in one file or across files, keeps the last
                        // entry read.
                        custodiaExceptionConfigMap.put(
                                exceptionConfig.getExceptionType(),
                                exceptionConfig);
                    }

                } catch (MarshalException ex) {
                    // A resource that cannot be read or parsed is logged as a warning and skipped.
                    // Items it stored before the failure stay in the map, and the remaining
                    // resources are still processed.
                    logManager.warn(this, ex.getLocalizedMessage());
                } catch (ValidationException ex) {
                    logManager.warn(this, ex.getLocalizedMessage());
                } catch (IOException ex) {
                    logManager.warn(this, ex.getLocalizedMessage());
                }
            }
        } else {
            logManager.warn(this, "Nenhuma configuração estabelecida para o Gestor de Erro.");
        }
        // Logged after every run, including when resources were skipped or none were configured.
        logManager.info(this, "Método init executado com sucesso.");
    }

    /**
     * Gets the exception config for type.
     *
     * @param className the class name
     * @return the exception config for type
     */
    private IExceptionConfig getExceptionConfigForType(String className) {
        // Exact class-name match only; inheritance is handled by the caller.
        return custodiaExceptionConfigMap.get(className);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.application.error.config.IExceptionCatalog#getExceptionConfig(java.lang.Exception)
     */
    public IExceptionConfig getExceptionConfig(Exception ex) {
        IExceptionConfig exceptionConfig = null;
        Class<?> clazz = ex.getClass();
        // The walk stops before Throwable itself, so a mapping keyed on java.lang.Throwable is
        // never consulted. For a FileNotFoundException it tries FileNotFoundException, then
        // IOException, then Exception, and stops at the first one found.
        while(!clazz.getName().equals(Throwable.class.getName())) {
            String className = clazz.getName();
            exceptionConfig = getExceptionConfigForType(className);
            if (exceptionConfig != null) {
                break;
            }
            clazz = clazz.getSuperclass();
        }
        if (exceptionConfig != null) {
            logManager.debug(this,"Handler encontrado "
                + exceptionConfig.getExceptionHandler()
                + " para a exceção "
                + ex.getClass().getName());
            // A clone is returned, so callers may change the config without altering the shared
            // map entry.
            exceptionConfig = (IExceptionConfig)((ExceptionConfigImpl) exceptionConfig).clone();

        } else {
            logManager.warn(this,"Não foi encontrado o config para o tipo de exceção "
                + ex.getClass().getName());
        }
        // Null when no class in the chain is mapped.
        return exceptionConfig;
    }

    /**
     * Gets the custodia exception config object.
     *
     * @return the custodia exception config object
     */
    protected IExceptionConfig getCustodiaExceptionConfigObject() {
        Object o = null;
        // The default is copied only when it is an ExceptionConfigImpl, since clone is called
        // through that class. With no default set, a fresh ExceptionConfigImpl is used.
        if (custodiaDefaultExceptionConfig != null) {
            if (custodiaDefaultExceptionConfig instanceof ExceptionConfigImpl) {
                o = (IExceptionConfig)((ExceptionConfigImpl) custodiaDefaultExceptionConfig).clone();
            }
        } else {
            o = new ExceptionConfigImpl();
        }
        return (IExceptionConfig) o;
    }

    /**
     * Gets the custodia log level.
     *
     * @param logSeverity the log severity
     * @return the custodia log level
     */
    protected int getCustodiaLogLevel(String logSeverity) {
        // A null severity gives level 0.
        int logLevel = 0;
        if (logSeverity != null) {
            FieldRetrievingFactoryBean fieldRetrievingFactory =
                new FieldRetrievingFactoryBean();
            // The severity names a static field on ILogManager. For example, "warn" resolves
            // ILogManager.WARN, and the Integer read from that field becomes the level.
            fieldRetrievingFactory.setStaticField(
                    ILogManager.class.getName() + "." + logSeverity.toUpperCase());
            try {
                // FieldRetrievingFactoryBean resolves the field only when afterPropertiesSet is
                // called, which is why getObject comes after it.
                fieldRetrievingFactory.afterPropertiesSet();
                logLevel = ((Integer)fieldRetrievingFactory.getObject())
                    .intValue();
            } catch (NoSuchFieldException e) {
                logManager.fatal(this, e);
                // An unknown severity name is logged as fatal and rethrown as an internal error
                // instead of falling back to a default level.
                throw new ExceptionManagerInternalErrorException(e);
            } catch (ClassNotFoundException e) {
                logManager.fatal(this, e);
                throw new ExceptionManagerInternalErrorException(e);
            } catch (IllegalAccessException e) {
                logManager.fatal(this, e);
                throw new ExceptionManagerInternalErrorException(e);
            }
        }
        return logLevel;
    }
   
   
    /**
     * Sets the default exception config.
     *
     * @param pDefaultExceptionConfig the new default exception config
     */
    public void setDefaultExceptionConfig(IExceptionConfig pDefaultExceptionConfig) {
        this.custodiaDefaultExceptionConfig = pDefaultExceptionConfig;
    }

    /**
     * Gets the xml mapping resource.
     *
     * @return the xml mapping resource
     */
    public Resource getXmlMappingResource() {
        // Only the first configured resource is returned; any others are reachable through
        // getXmlMappingResources.
        Resource retorno = null;
        if(this.xmlMappingResources != null && this.xmlMappingResources.length >= 1) {
        	retorno = this.xmlMappingResources[0];
        }
        return retorno;
    }

    /**
     * Sets the xml mapping resource.
     *
     * @param pXmlMappingResource the new xml mapping resource
     */
    public void setXmlMappingResource(Resource pXmlMappingResource) {
        // Replaces any list previously set with a one-element array.
        this.xmlMappingResources = new Resource[] { pXmlMappingResource };
    }

    /**
     * Gets the xml mapping resources.
     *
     * @return the xml mapping resources
     */
    public Resource[] getXmlMappingResources() {
        return xmlMappingResources;
    }

    /**
     * Sets the xml mapping resources.
     *
     * @param pXmlMappingResources the new xml mapping resources
     */
    public void setXmlMappingResources(Resource[] pXmlMappingResources) {
        this.xmlMappingResources = pXmlMappingResources;
    }

    /**
     * Sets the logger.
     *
     * @param logger the new logger
     */
    public void setLogger(ILogManager logger) {
        this.logManager = logger;
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        // Only the default config is checked here. init() is not called from this method and has
        // to be invoked separately for the catalog to be loaded.
        Assert.notNull(this.custodiaDefaultExceptionConfig,
            " atributo 'custodiaDefaultExceptionConfig' precisa ser especificado");
    }

}

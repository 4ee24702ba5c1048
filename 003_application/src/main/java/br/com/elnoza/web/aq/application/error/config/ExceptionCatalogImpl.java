/*
 * Maps exception class names to handling configs kept in one HashMap. init stores the default
 * config, then adds one entry per Error bean unmarshalled from the XML resource. Each entry begins
 * as a copy of the default and is overlaid with that bean's alert, log, redirect, action and
 * logoff settings. getExceptionConfig looks up the exception's class, then its superclasses, and
 * returns a copy of the first match. Calls must go setDefaultExceptionConfig, then init, then
 * lookups; afterPropertiesSet checks the first.
 */
package br.com.elnoza.web.aq.application.error.config;

import br.com.elnoza.web.aq.application.error.bean.ActionBehaviour;
import br.com.elnoza.web.aq.application.error.bean.AlertBehaviour;
import br.com.elnoza.web.aq.application.error.bean.ErrorCatalog;
import br.com.elnoza.web.aq.application.error.bean.ErrorCatalogItem;
import br.com.elnoza.web.aq.application.error.bean.ErrorChoice;
import br.com.elnoza.web.aq.application.error.bean.LogBehaviour;
import br.com.elnoza.web.aq.application.error.bean.LogoffBehaviour;
import br.com.elnoza.web.aq.application.error.bean.RedirectBehaviour;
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
 * Esta classe representa a implementação da interface IExceptionCatalog e tem a
 * responsabilidade de manter a correlação "exceção" x "tratador de erros". A
 * correlação é estabelecida através de um arquivo XML externo.
 */
public class ExceptionCatalogImpl implements IExceptionCatalog, InitializingBean {

	private ILogManager logger = null;

	/**
	 * Keyed by fully qualified exception class name; written in init, only read afterwards.
	 */
	private Map exceptionConfigMap = null;

	private Resource xmlMappingResource = null;

	private IExceptionConfig defaultExceptionConfig = null;

	public ExceptionCatalogImpl() {
		exceptionConfigMap = new HashMap();
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	public void setLogger(ILogManager pLogger) {
		logger = pLogger;
	}

	public IExceptionConfig getExceptionConfig(Exception ex) {
		Class clazz = ex.getClass();
		IExceptionConfig exceptionConfig = null;

		// Climbs the superclass chain and stops before Throwable, which is never looked up. For
		// example, with only java.lang.RuntimeException mapped, an IllegalArgumentException misses
		// on its own name, then matches its superclass.
		while (!clazz.getName().equals(Throwable.class.getName())) {
			String className = clazz.getName();
			exceptionConfig = getExceptionConfigForType(className);

			if (exceptionConfig != null) {
				break;
			} else {
				clazz = clazz.getSuperclass();
			}
		}

		if (exceptionConfig != null) {
			logger.debug(this, "Handler encontrado "
					+ exceptionConfig.getExceptionHandler()
					+ " para a exceção " + ex.getClass().getName());
			// Hands back a copy with an empty alert param map, so callers can change it without
			// altering the stored entry; the cast needs the matched entry to be an
			// ExceptionConfigImpl.
			exceptionConfig = (IExceptionConfig) ((ExceptionConfigImpl) exceptionConfig)
					.clone();
		} else {
			logger.warn(this, "Não foi encontrado o config para o tipo de exceção " + ex.getClass().getName());
		}

		return exceptionConfig;
	}

	/**
	 * A null default makes the first put throw NullPointerException; storing the default before
	 * the XML entries lets an entry of the same type replace it.
	 */
	public void init() {

		// obtem a intancia de IExceptionConfig padrao e armazena no exception
		// config
		exceptionConfigMap.put(defaultExceptionConfig.getExceptionType(),
				defaultExceptionConfig);

		if (xmlMappingResource == null) {
			logger
					.warn(
							this,
							"Nenhuma configuração estabelecida para o Gestor de Erro. 'xmlMappingResource' é nulo");
		} else {

			try {
				// Read, parse or validation failures go to the catches below, which only log;
				// entries stored so far stay.
				InputStreamReader reader = new InputStreamReader(
						xmlMappingResource.getInputStream());
				ErrorCatalog catalogDocument = (ErrorCatalog) ErrorCatalog
						.unmarshal(reader);
				ErrorCatalogItem[] errorCatalogItemArray = catalogDocument
						.getErrorCatalogItem();

				for (int i = 0; i < errorCatalogItemArray.length; i++) {
					// Fully qualified because in this package the simple name Error resolves to
					// java.lang.Error.
					br.com.elnoza.web.aq.application.error.bean.Error error = errorCatalogItemArray[i].getError();

					// Begins as a copy of the default, so anything the entry omits keeps the
					// default's value.
					IExceptionConfig exceptionConfig = getExceptionConfigObject();

					// adiciona o mapeamento do XML
					exceptionConfig.setExceptionType(error.getType());
					exceptionConfig.setExceptionHandler(error.getHandler());

					AlertBehaviour alertBehaviour = error.getAlertBehaviour();
					if (alertBehaviour != null) {
						exceptionConfig.setAlertId(alertBehaviour.getAlertId());
						// Needed because the copy may hold false: clone copies isRequiredAlert(),
						// which is false whenever the default has no alert id.
						exceptionConfig.setRequiredAlert(true);
					}

					LogBehaviour logBehaviour = error.getLogBehaviour();
					if (logBehaviour != null) {
						exceptionConfig.setRequiredLog(true);
						String logSeverityAsString = logBehaviour.getSeverity()
								.toString();
						// For example, severity "fatal" becomes the value of ILogManager.FATAL.
						exceptionConfig.setLogLevel(getLogLevel(logSeverityAsString));
					}

					ErrorChoice errorChoice = error.getErrorChoice();
					if (errorChoice != null) {
						RedirectBehaviour redirectBehaviour = errorChoice.getRedirectBehaviour();
						if (redirectBehaviour != null) {
							exceptionConfig.setPath(redirectBehaviour.getPath());
							exceptionConfig.setRedirectMessageId(redirectBehaviour.getMessageKey());
							exceptionConfig.setShowInModal(redirectBehaviour.getShowInModal());
						}
						ActionBehaviour actionBehavior = errorChoice.getActionBehaviour();
						if (actionBehavior != null) {
							exceptionConfig.setAction(actionBehavior.getAction());
							exceptionConfig.setActionListener(actionBehavior.getActionListener());
							// Set after the redirect's key, so the action's key wins when both are
							// present.
							exceptionConfig.setRedirectMessageId(actionBehavior.getMessageKey());
						}
					}

					boolean isLogoffRequired;
					LogoffBehaviour logoffBehaviour = error.getLogoffBehaviour();
					if (logoffBehaviour != null) {
						// Only the exact string "true" enables logout; "TRUE" sets it false, and
						// no logoff element keeps the default's flag.
						isLogoffRequired = logoffBehaviour.getRequired().equals(Boolean.TRUE.toString()) ? true : false;
						exceptionConfig.setRequiredLogout(isLogoffRequired);
					}

					// A repeated type replaces the earlier entry.
					exceptionConfigMap.put(exceptionConfig.getExceptionType(),
							exceptionConfig);
				}
			} catch (MarshalException ex) {
				logger.warn(this, ex.getLocalizedMessage());
			} catch (ValidationException ex) {
				logger.warn(this, ex.getLocalizedMessage());
			} catch (IOException ex) {
				logger.warn(this, ex.getLocalizedMessage());
			}

			// Reached after a caught failure as well as after a full load.
			logger.info(this, "Método init executado com sucesso.");
		}
	}

	private IExceptionConfig getExceptionConfigForType(String className) {
		return (IExceptionConfig) exceptionConfigMap.get(className);
	}

	private IExceptionConfig getExceptionConfigObject() {
		IExceptionConfig result = null;
		if (defaultExceptionConfig != null) {
			if (defaultExceptionConfig instanceof ExceptionConfigImpl) {
				result = (IExceptionConfig) ((ExceptionConfigImpl) defaultExceptionConfig).clone();
			}
		} else {
			result = new ExceptionConfigImpl();
		}

		return result;
	}

    /**
     * A null severity gives 0. Otherwise a name such as "warn" becomes the static field path
     * br.com.elnoza.web.aq.application.log.ILogManager.WARN, read as an Integer through Spring's
     * FieldRetrievingFactoryBean. A missing or unreadable field is logged as fatal and rethrown
     * unchecked as ExceptionManagerInternalErrorException, which init does not catch.
     */
    private int getLogLevel(String logSeverity) {

        int logLevel = 0;

        if (logSeverity != null) {

            FieldRetrievingFactoryBean fieldRetrievingFactory = new FieldRetrievingFactoryBean();
            fieldRetrievingFactory.setStaticField(ILogManager.class.getName() + "." + logSeverity.toUpperCase());

            try {
                fieldRetrievingFactory.afterPropertiesSet();
                logLevel = (Integer) fieldRetrievingFactory.getObject();
            } catch (NoSuchFieldException e) {
                logger.fatal(this, e);
                throw new ExceptionManagerInternalErrorException(e);
            } catch (ClassNotFoundException e) {
                logger.fatal(this, e);
                throw new ExceptionManagerInternalErrorException(e);
            } catch (IllegalAccessException e) {
                logger.fatal(this, e);
                throw new ExceptionManagerInternalErrorException(e);
            }
        }

        return logLevel;
    }

	/**
	 * Sobreescrevendo o método de InitializingBean, de modo a assegurar que o
	 * atributo defaultExceptionConfig tenha sido preenchido.
	 */
	public void afterPropertiesSet() throws Exception {
		// Assert.notNull throws IllegalArgumentException with this message, so bean creation fails
		// before init can fail on the null default.
		Assert.notNull(this.defaultExceptionConfig,
				" atributo 'defaultExceptionConfig' precisa ser especificado");
	}

	public Resource getXmlMappingResource() {
		return xmlMappingResource;
	}

	public void setXmlMappingResource(Resource pXmlMappingResource) {
		this.xmlMappingResource = pXmlMappingResource;
	}

	public void setDefaultExceptionConfig(IExceptionConfig pDefaultExceptionConfig) {
		this.defaultExceptionConfig = pDefaultExceptionConfig;
	}
}

package br.com.elnoza.web.aq.application.error.impl;

import br.com.elnoza.web.aq.application.error.IExceptionManager;
import br.com.elnoza.web.aq.application.error.config.IExceptionCatalog;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.error.exception.ExceptionManagerInternalErrorException;
import br.com.elnoza.web.aq.application.error.handler.IExceptionHandler;
import br.com.elnoza.web.aq.application.error.jmx.ExceptionManagerStatisticsImplService;
import br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatisticsAccepter;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Implementação da interface {@link IExceptionManager}
 */
public class ExceptionManagerImpl implements IExceptionManager, InitializingBean {

	/**
	 * Instancia do log de mensagens
	 */
	private ILogManager logger;

	/**
	 * Mapa de catalogo de excessões.
	 */
	private IExceptionCatalog exceptionCatalog;

	/**
	 * Controle das estatisticas das excessões.
	 */
	private IExceptionManagerStatisticsAccepter exceptionManagerStatistics;

	/**
	 * Catalogo de handlers.
	 */
	private Map handlers;

	/**
	 * Handler default.
	 */
	private IExceptionHandler defaultExceptionHandler;

	/**
	 * Construtor default.
	 * 
	 */
	public ExceptionManagerImpl() {
		// Statistics and logger get defaults here, so the logger check in afterPropertiesSet
		// passes unless setLogger(null) was called.
		exceptionManagerStatistics = new ExceptionManagerStatisticsImplService();
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}
	
	/**
	 * Inseri a referência do logger.
	 * 
	 * @param pLogger
	 *            Instancia do {@link ILogManager}.
	 */
	public void setLogger(ILogManager pLogger) {
		this.logger = pLogger;
	}
	
	
	/**
	 * @{inheritDoc
	 */
	public void handleException(Exception ex) {
		handleException(ex, false);
	}
	
	
	/**
	 * @{inheritDoc
	 */
	public void handleException(Exception ex, boolean redirect) {

		// A null exception is silently ignored, with nothing logged.
		IExceptionHandler exceptionHandler = null;

		if (ex != null) {

			if (exceptionCatalog != null) {

				logger.debug(this, "Realizando o handling da exceção com o tipo " + ex.getClass().getName());

				// Obtem a configuracao para a execao
				IExceptionConfig exceptionConfig = exceptionCatalog.getExceptionConfig(ex);

				if (exceptionConfig != null) {

					// Obtem o name do handler
					String exceptionHandlerName = exceptionConfig.getExceptionHandler();

					// Procura o handler no conjunto de handlers
					if (handlers != null) {
						// A handler name that is missing from the map, or a map that is null,
						// falls back to defaultExceptionHandler.
						exceptionHandler = (IExceptionHandler) handlers.get(exceptionHandlerName);
					}

					// O handler não esta configurado, assume o manipulador padrao
					if (exceptionHandler == null) {
						exceptionHandler = defaultExceptionHandler;
					}

					// Only ExceptionManagerInternalErrorException is caught and logged. Any other
					// runtime exception from the handler reaches the caller.
					try {
						// Executa o metodo de handling da excessão.
						exceptionHandler.handleException(ex, exceptionConfig, redirect);
					} catch (ExceptionManagerInternalErrorException e) {

						logger.error(this, "Erro ao realizar o handling do tipo da exceção " + ex.getClass().getName()
								+ " com o handler " + exceptionHandlerName, e);

					}

				} else {
					logger.warn(this, "Nenhuma configuração encontrada para o tipo da exceção "
							+ ex.getClass().getName());
				}
			} else {
				// With no catalog every exception is dropped with a warning. afterPropertiesSet
				// normally prevents this state.
				logger.warn(this,
						"Propriedade 'exceptionCatalog' não pode ser nula. Verifique o seu applicationContext-error.xml");
			}
		}
	}


	/**
	 * Obtem o gerenciador das estatisticas das excessões.
	 * @return estatistica das excessoes
	 */
	@Deprecated
	public IExceptionManagerStatisticsAccepter getExceptionManagerStatistics() {
		return exceptionManagerStatistics;
	}

	/**
	 * Configura o gerenciador das estatisticas das excessões.
	 * 
	 * @param pExceptionManagerStatistics
	 *            estatistica das excessoes
	 */
	@Deprecated
	public void setExceptionManagerStatistics(IExceptionManagerStatisticsAccepter pExceptionManagerStatistics) {
		exceptionManagerStatistics = pExceptionManagerStatistics;
	}

	/**
	 * Obtem o configurador de excessões.
	 * 
	 * @return o configurador de exceções.
	 */
	public IExceptionCatalog getExceptionCatalog() {
		return exceptionCatalog;
	}

	/**
	 * Configura o configurador de excessões.
	 * 
	 * @param pExceptionCatalog
	 *            o configurador de exceções.
	 */
	public void setExceptionCatalog(IExceptionCatalog pExceptionCatalog) {
		exceptionCatalog = pExceptionCatalog;
	}
	

	/**
	 * Obtem o catalogo de handlers.
	 * 
	 * @return o catalogo de handlers.
	 */
	public Map getHandlers() {
		return handlers;
	}

	/**
	 * Configura o catalogo de handlers.
	 * 
	 * @param pHandlers
	 *            o catalogo de handlers.
	 */
	public void setHandlers(Map pHandlers) {
		handlers = pHandlers;
	}


	/**
	 * Configura o handler de excessões default.
	 * @param pDefaultExceptionHandler Handler de excessoes defaultl
	 */
	public void setDefaultExceptionHandler(IExceptionHandler pDefaultExceptionHandler) {
		this.defaultExceptionHandler = pDefaultExceptionHandler;
	}


	/**
	 * @{inheritDoc
	 */
	public void afterPropertiesSet() throws Exception {
		// Spring calls this after injection. A missing catalog or default handler aborts context
		// startup.
		Assert.notNull(this.exceptionCatalog, "atributo 'exceptionCatalog' precisa ser especificado");
		Assert.notNull(this.defaultExceptionHandler, "'defaultExceptionHandler' attribute must be especified");
		Assert.notNull(this.logger, "atributo 'logger' precisa ser especificado");
	}	

}

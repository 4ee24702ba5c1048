package br.com.elnoza.web.custodia.service.provider.log.extension;

import org.apache.log4j.LogManager;

/**
 * Lifecycle hooks; destroy() shuts down log4j, which closes every appender, this file appender
 * included.
 */
public class LogInitDestroy {
	
	/**
	 * Instancia a classe LogInitDestroy.
	 */
	public LogInitDestroy() {
		
	}
	
	/**
	 * Inicializar o objeto.
	 */
	public void init() {
	}
	
	/**
	 * Destroi objeto.
	 */
	public void destroy() {
		LogManager.shutdown();
	}

}

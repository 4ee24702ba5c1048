package br.com.elnoza.web.aq.application.alert.channel;

import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;

/**
 * Contract for alert channels: send emits one alert from the component's alert configuration, and
 * init performs any per-instance setup.
 */
public interface IChannelEmitter {

	/**
	 * Método responsável por emitir um alerta através do canal em questão 
	 * 
	 * @param componentConfig - Configuração do componente desejado e
	 * referência para configuração do alerta a ser emitido
	 * 
	 */
	public void send(ComponentConfig componentConfig);	
	
	/**
	 * Método para criar as configurações iniciais da instância de 
	 * <code>IChannelEmitter</code> implementada.
	 * 
	 * Método a ser implementado pela classe derivada.
	 */
	public void init();

}

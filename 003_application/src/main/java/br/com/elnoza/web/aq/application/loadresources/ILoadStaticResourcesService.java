package br.com.elnoza.web.aq.application.loadresources;

import br.com.elnoza.web.aq.application.loadresources.exception.LoadStaticResourcesException;

/**
 * Nome do Arquivo: ILoadStaticResourcesService.java
 */
public interface ILoadStaticResourcesService {

	/**
	 * Carrega o recurso de acordo com o ambiente e o retorna como url.
	 *
	 * @param recurso the recurso
	 * @return the string
	 * @throws LoadStaticResourcesException the load static resources exception
	 */
	String carregaRecursoEstaticoUrl(String recurso) throws LoadStaticResourcesException;
	
	/**
	 * Checks if is service enabled.
	 *
	 * @return true, if is service enabled
	 * @throws LoadStaticResourcesException the load static resources exception
	 */
	boolean isServiceEnabled() throws LoadStaticResourcesException;
	
	/**
	 * Recupera url com o endereço das imagens remotas.
	 *
	 * @return the string
	 * @throws LoadStaticResourcesException the load static resources exception
	 */
	String recuperaUrlRemotaImagens() throws LoadStaticResourcesException;
	
	/**
	 * Recupera url com o endereço dos script javascript remotos.
	 *
	 * @return the string
	 * @throws LoadStaticResourcesException the load static resources exception
	 */
	String recuperaUrlRemotaJavascript() throws LoadStaticResourcesException;
	
	/**
	 * Recupera url com o endereço dos css remotos.
	 *
	 * @return the string
	 * @throws LoadStaticResourcesException the load static resources exception
	 */
	String recuperaUrlRemotaCss() throws LoadStaticResourcesException;	
}

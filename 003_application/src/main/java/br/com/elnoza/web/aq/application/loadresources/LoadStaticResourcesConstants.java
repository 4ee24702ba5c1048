package br.com.elnoza.web.aq.application.loadresources;

/**
 * Nome do Arquivo: LoadStaticResourcesConstants.java
 */
public class LoadStaticResourcesConstants {

	/** Constante com o prefixo. */
	public static final String LOAD_STATIC_RESOURCES_CONSTANTS_PREFIX = LoadStaticResourcesConstants.class.getPackage()
			.getName() + ".";

	/** Identificacao do componente responsavel por carregar os recursos estaticos da aplicacao. */
	public static final String LOAD_STATIC_RESOURCES_COMPONENT_ID = LOAD_STATIC_RESOURCES_CONSTANTS_PREFIX
			+ "LOAD_STATIC_RESOURCES";
}

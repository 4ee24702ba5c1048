package br.com.elnoza.web.aq.application.pdc.adapter.generator;

import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.AdapterGeneratorControllerException;

/**
 * Generates, regenerates or deletes adapter sources; every failure surfaces as
 * AdapterGeneratorControllerException.
 */
public interface IAdapterGeneratorController {
	
	void generateAdapter(RequestAdapterGenerator newAdapterGenerator, boolean isMainFrame)
			throws AdapterGeneratorControllerException;

	void regenerateAdapter(RequestAdapterGenerator newAdapterGenerator, boolean isMainFrame)
			throws AdapterGeneratorControllerException;
	
	/**
	 * Overload that also takes the factory id, package and class name; the three-argument form below
	 * reads them from the adapter's bean in the configuration file.
	 */
	void deleteAdapter(String newBasePath, String newAdapterName, String newXmlConfigFile, String newFactoryId,
			String newFactoryPackage, String newFactoryClassName) throws AdapterGeneratorControllerException;

	void deleteAdapter(String newBasePath, String newAdapterName, String newXmlConfigFile)
			throws AdapterGeneratorControllerException;

	String invokeAdapterHowTo(String newAdapterName, String newXmlConfigPath)
			throws AdapterGeneratorControllerException;
}

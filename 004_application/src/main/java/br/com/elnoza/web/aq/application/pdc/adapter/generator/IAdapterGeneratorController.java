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
	 * Overload that also takes group, process name and version; the three-argument form below
	 * identifies the adapter by path, name and package only.
	 */
	void deleteAdapter(String newBasePath, String newAdapterName, String newAdapterPackage, String newAdapterGroup,
			String newProcessName, String newProcessVersion) throws AdapterGeneratorControllerException;

	void deleteAdapter(String newBasePath, String newAdapterName, String newAdapterPackage)
			throws AdapterGeneratorControllerException;

	String invokeAdapterHowTo(String newAdapterName, String newAdapterPackage)
			throws AdapterGeneratorControllerException;
}

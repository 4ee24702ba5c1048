/*
 * Reads a Java properties file and copies its keys into a new RequestAdapterGenerator, one setter
 * per key. A key missing from the file reaches its setter as null, with two exceptions. The
 * session-id flag defaults to true. The product falls back from pdc.product to process.product.
 * The receiving object normalizes some values, so the result is not always the raw file text.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator;

import br.com.elnoza.web.aq.application.pdc.adapter.utils.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertiesMappping {
	
	private static final String BASE_PATH = "basePath";
	
	private static final String ADAPTER_NAME = "adapter.name";
	
	private static final String ADAPTER_PACKAGE = "adapter.package";
	
	private static final String ADAPTER_GROUP = "adapter.group";
	
	private static final String ADAPTER_DESCRIPTION = "adapter.description";

	private static final String ADAPTER_IS_PDC_SESSION_ID_NEEDED = "adapter.isPDCSessionIdNeeded";
	
	private static final String REQUEST_PATH_TO_SCHEMA = "request.schemaPath";
	
	private static final String REQUEST_PACKAGE_SUFFIX = "request.packageSuffix";
	
	private static final String RESPONSE_PATH_TO_SCHEMA = "response.schemaPath";
	
	private static final String RESPONSE_PACKAGE_SUFFIX = "response.packageSuffix";
	
	private static final String XML_CONGIF_PATH = "xmlConfigPath";
	
	private static final String PROCESS_NAME = "process.name";
	
	private static final String PROCESS_PRODUCT = "process.product";

	private static final String PROCESS_VERSION = "process.version";

	private static final String PDC_CONNECTOR_NAME = "pdc.ConnectorName"; 
	
	private static final String PDC_LANGUAGE = "pdc.language";
	
	private static final String PDC_PRODUCT = "pdc.product";
	
	private static final String PDC_FACTORY_ID = "pdc.factory.id";

	private static final String PDC_FACTORY_PACKAGE = "pdc.factory.package";

	private static final String PDC_FACTORY_CLASSNAME = "pdc.factory.classname";
	private static final String ADAPTER_IS_LOGIN_REQUIRED = "adapter.isLoginRequired";
	
	public RequestAdapterGenerator mappingParameters (final String propertiesFile) throws IOException{
		RequestAdapterGenerator request = new RequestAdapterGenerator();
		Properties props = new Properties();
		// Properties.load reads key=value lines as ISO 8859-1 text. A missing or unreadable file
		// surfaces as the IOException declared on this method.
		props.load(new FileInputStream(propertiesFile));
		
		request.setBasePath(props.getProperty(BASE_PATH));
		// setAdapterName capitalizes and setAdapterPackage lowercases, so mixed-case values in the
		// file come back changed from the getters.
		request.setAdapterName(props.getProperty(ADAPTER_NAME));
		request.setAdapterPackage(props.getProperty(ADAPTER_PACKAGE));
		request.setAdapterDescription(props.getProperty(ADAPTER_DESCRIPTION));
		request.setAdapterGroup(props.getProperty(ADAPTER_GROUP));
		
		// When StringUtils.isEmpty reports the value as empty, the flag is forced to true rather
		// than parsed.
		if(StringUtils.isEmpty(props.getProperty(ADAPTER_IS_PDC_SESSION_ID_NEEDED))) {
			request.setPDCSessionIdNeeded(true);
		} else {
			// new Boolean(String) yields true only for the text "true" in any letter case. So
			// "TRUE" keeps the flag on, while "yes" or "1" turns it off.
			request.setPDCSessionIdNeeded(new Boolean(props.getProperty(ADAPTER_IS_PDC_SESSION_ID_NEEDED)));	
		}
		
		request.setRequestSchemaPath(props.getProperty(REQUEST_PATH_TO_SCHEMA));
		request.setRequestSuffix(props.getProperty(REQUEST_PACKAGE_SUFFIX));
		request.setResponseSchemaPath(props.getProperty(RESPONSE_PATH_TO_SCHEMA));
		request.setResponseSuffix(props.getProperty(RESPONSE_PACKAGE_SUFFIX));
		request.setXmlConfigPath(props.getProperty(XML_CONGIF_PATH));
		request.setProcessName(props.getProperty(PROCESS_NAME));
		// process.product is set here but pdc.product is applied afterwards and overwrites it
		// whenever pdc.product is present.
		request.setProduct(props.getProperty(PROCESS_PRODUCT));
		request.setProcessVersion(props.getProperty(PROCESS_VERSION));
		request.setConnectorName(props.getProperty(PDC_CONNECTOR_NAME));
		request.setLanguage(props.getProperty(PDC_LANGUAGE));
		// A key that is present with an empty value still counts as present. So a line
		// "pdc.product=" yields an empty product, not the process.product fallback.
		request.setProduct(props.getProperty(PDC_PRODUCT, props.getProperty(PROCESS_PRODUCT)));
		request.setFactoryID(props.getProperty(PDC_FACTORY_ID));
		request.setFactoryPackage(props.getProperty(PDC_FACTORY_PACKAGE));
		request.setFactoryClassName(props.getProperty(PDC_FACTORY_CLASSNAME));
		// Stored as raw text; unlike the session-id flag, no boolean parsing happens here.
		request.setIsLoginRequired(props.getProperty(ADAPTER_IS_LOGIN_REQUIRED));

		return request;
	}
}

/*
 * Mutable parameter object describing one adapter to generate: paths, schema locations, process,
 * connector and factory settings. All of these are strings that start null, plus a session-id flag
 * that starts true. Most setters store their argument as given; the adapter name is capitalized
 * and the package lowercased on the way in. getMandatoryFields exposes a fixed subset of the
 * fields in a map keyed by field name, with extra entries when its boolean argument is true.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator;

import br.com.elnoza.web.aq.application.pdc.adapter.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestAdapterGenerator {
	
	private String basePath = null;
	
	private String xmlConfigPath = null;
	
	private String requestSuffix = null;
	
	private String responseSuffix = null;
	
	private String requestSchemaPath = null;
	
	private String responseSchemaPath = null;
	
	private String processName = null;
	
	private String processVersion = null;
	
	private String isLoginRequired = null;

	private String adapterName = null;
	
	private String adapterPackage = null;
	
	private String adapterGroup = null;

	private String adapterDescription = null;
	
	/**
	 * Starts true, matching the default the properties mapping applies when the flag is left out.
	 */
	private boolean pdcSessionIdNeeded = true;
	
	private String connectorName = null;
	
	private String language = null;
	
	private String product = null;
	
	private String factoryID = null;
	
	private String factoryPackage = null;

	private String factoryClassName = null;
	
	/**
	 * Not read by getMandatoryFields; the boolean argument there alone decides which extra entries
	 * appear.
	 */
	private String awbFrameworkVersion = null;
	
	public String getAdapterName() {
		return adapterName;
	}
	
	public void setAdapterName(String newAdapterName) {
		// Only the name passes through StringUtils.capitalize, so getAdapterName may not return
		// the exact text passed in.
		this.adapterName = StringUtils.capitalize(newAdapterName);
	}
	
	public String getAdapterPackage() {
		return adapterPackage;
	}
	
	public String getAdapterDescription() {
		return adapterDescription;
	}

	public void setAdapterDescription(String newAdapterDescription) {
		this.adapterDescription = newAdapterDescription;
	}

	public String getAdapterGroup() {
		return adapterGroup;
	}

	public void setAdapterGroup(String newAdapterGroup) {
		this.adapterGroup = newAdapterGroup;
	}

	public void setAdapterPackage(String newAdapterPackage) {
		// A null argument is ignored and keeps any earlier package; any other value is lowercased
		// with the default locale. For example, "Br.Com.Demo" becomes "br.com.demo".
		if (newAdapterPackage != null) {
			this.adapterPackage = newAdapterPackage.toLowerCase();
		}
	}

	public void setPDCSessionIdNeeded(boolean newPdcSessionIdNeeded) {
		this.pdcSessionIdNeeded = newPdcSessionIdNeeded;
	}
	
	public boolean isPDCSessionIdNeeded() {
		return this.pdcSessionIdNeeded;
	}

	public String getBasePath() {
		return basePath;
	}
	
	public void setBasePath(String newBasePath) {
		this.basePath = newBasePath;
	}
	
	public String getConnectorName() {
		return connectorName;
	}
	
	public void setConnectorName(String newConnectorName) {
		this.connectorName = newConnectorName;
	}
	
	public String getProcessName() {
		return processName;
	}
	
	public void setProcessName(String newProcessName) {
		this.processName = newProcessName;
	}
	
	public String getProcessVersion() {
		return processVersion;
	}
	
	public void setProcessVersion(String newProcessVersion) {
		this.processVersion = newProcessVersion;
	}
	
	public String getRequestSchemaPath() {
		return requestSchemaPath;
	}
	
	public void setRequestSchemaPath(String newRequestSchemaPath) {
		this.requestSchemaPath = newRequestSchemaPath;
	}
	
	public String getRequestSuffix() {
		return requestSuffix;
	}
	
	public void setRequestSuffix(String newRequestSuffix) {
		this.requestSuffix = newRequestSuffix;
	}
	
	public String getResponseSchemaPath() {
		return responseSchemaPath;
	}
	
	public void setResponseSchemaPath(String newResponseSchemaPath) {
		this.responseSchemaPath = newResponseSchemaPath;
	}
	
	public String getResponseSuffix() {
		return responseSuffix;
	}
	
	public void setResponseSuffix(String newResponseSuffix) {
		this.responseSuffix = newResponseSuffix;
	}
	
	public String getXmlConfigPath() {
		return xmlConfigPath;
	}
	
	public void setXmlConfigPath(String newXmlConfigPath) {
		this.xmlConfigPath = newXmlConfigPath;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String newLanguage) {
		this.language = newLanguage;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String newProduct) {
		this.product = newProduct;
	}
	
	/**
	 * Builds a new raw HashMap on every call, so later changes to the map do not touch this
	 * object. Values are the current field contents and may be null, since HashMap accepts null
	 * values. The nine base entries are always present; with the argument true the map holds
	 * fourteen.
	 */
	public Map getMandatoryFields(boolean isNewAwbFrameworkVersion) {
		Map mandatopryMap = new HashMap();
		
		mandatopryMap.put("adapterName", this.adapterName);
		mandatopryMap.put("adapterPackage", this.adapterPackage);
		mandatopryMap.put("basePath", this.basePath);
		mandatopryMap.put("connectorName", this.connectorName);
		mandatopryMap.put("xmlConfigPath", this.xmlConfigPath);
		mandatopryMap.put("requestSchemaPath", this.requestSchemaPath);
		mandatopryMap.put("responseSchemaPath", this.responseSchemaPath);
		mandatopryMap.put("processName", this.processName);
		mandatopryMap.put("processVersion", this.processVersion);
		
		// language, adapterGroup, adapterDescription, both suffixes, the session-id flag and
		// awbFrameworkVersion never appear in this map.
		if (isNewAwbFrameworkVersion) {
			// The map key processProduct reads the product field, which the properties mapping
			// fills from pdc.product or process.product.
			mandatopryMap.put("processProduct", this.product);
			mandatopryMap.put("isLoginRequired", this.isLoginRequired);
			mandatopryMap.put("factoryID", this.factoryID);
			mandatopryMap.put("factoryPackage", this.factoryPackage);
			mandatopryMap.put("factoryClassName", this.factoryClassName);
		}
		
		return mandatopryMap;
	}

	/**
	 * Stored as a String, not a boolean; the properties mapping reads it from
	 * adapter.isLoginRequired.
	 */
	public String getIsLoginRequired() {
		return isLoginRequired;
	}

	public void setIsLoginRequired(String isLoginRequired) {
		this.isLoginRequired = isLoginRequired;
	}

	public String getFactoryID() {
		return factoryID;
	}

	public void setFactoryID(String factoryID) {
		this.factoryID = factoryID;
	}

	public String getFactoryPackage() {
		return factoryPackage;
	}

	public void setFactoryPackage(String factoryPackage) {
		this.factoryPackage = factoryPackage;
	}

	public String getFactoryClassName() {
		return factoryClassName;
	}

	public void setFactoryClassName(String factoryClassName) {
		this.factoryClassName = factoryClassName;
	}

	public String getAwbFrameworkVersion() {
		return awbFrameworkVersion;
	}

	public void setAwbFrameworkVersion(String awbFrameworkVersion) {
		this.awbFrameworkVersion = awbFrameworkVersion;
	}
	
}

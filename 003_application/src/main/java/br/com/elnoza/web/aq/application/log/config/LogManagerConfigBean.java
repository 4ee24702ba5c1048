/*
 * Holds the log manager's configuration values and, once it is given the servlet context, resolves
 * three candidate locations for the log configuration file. The first is a path read from a JVM
 * system property, the second is the external path optionally prefixed by another system property,
 * and the third is the real path of configFileName inside the web application. Spring calls
 * setServletContext on ServletContextAware beans after setting their properties, so the name and
 * path setters must already have run for the resolution to see them.
 */
package br.com.elnoza.web.aq.application.log.config;

import java.io.Serializable;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

public class LogManagerConfigBean implements ServletContextAware, Serializable {
	
	private static final long serialVersionUID = -5121213433216719657L;
	
	private String configFileName;
	private long delay;
	private String jvmArgumentName;
	private String jvmPath;
	private String externalPath;
	private String variablePreExternalLocation;
	private String fullExternalPath;
	private String internalPath;
	
	public String getConfigFileName() {
		return configFileName;
	}

	public void setConfigFileName(final String pConfigFileName) {
		configFileName = pConfigFileName;
	}

	public long getDelay() {
		return delay;
	}

	public void setDelay(final long pDelay) {
		delay = pDelay;
	}

	public void setServletContext(final ServletContext servletContext) {
		
		// Resolve os caminhos de configuração a partir das propriedades da JVM e do contexto web
		if (getJvmArgumentName() != null && 0 < getJvmArgumentName().length()) {
			// jvmPath stays null when no property name is configured or when the named property is
			// not defined.
			jvmPath = System.getProperty(getJvmArgumentName());
		}
		
		String path = getExternalPath();
		
		if ((getVariablePreExternalLocation() != null) && (!getVariablePreExternalLocation().trim().equalsIgnoreCase(""))) {
			String prePath = System.getProperty(getVariablePreExternalLocation());
			
			if (prePath != null && !prePath.trim().equalsIgnoreCase("")) {
				// This is plain concatenation with no separator added. A prefix property value of
				// /opt/app and an externalPath of /conf/log4j.xml give /opt/app/conf/log4j.xml,
				// while a blank or undefined prefix leaves externalPath unchanged.
				path = prePath + path;
			}
		}
		
		setFullExternalPath(path);
		
		if (servletContext != null && configFileName != null) {
			// internalPath stays null when either the context or configFileName is null.
			// getRealPath may also return null when the container cannot map the path onto the
			// file system.
			internalPath = servletContext.getRealPath(configFileName);
		}
	}

	public String getInternalPath() {
		return internalPath;
	}

	public String getExternalPath() {
		return externalPath;
	}

	public String getJvmPath() {
		return jvmPath;
	}
	
	public void setExternalPath(final String externalPathArg) {
		externalPath = externalPathArg;
	}

	public String getJvmArgumentName() {
		return jvmArgumentName;
	}

	public void setJvmArgumentName(final String jvmArgumentNameArg) {
		jvmArgumentName = jvmArgumentNameArg;
	}

	/**
	 * @return the variablePreExternalLocation
	 */
	public String getVariablePreExternalLocation() {
		return variablePreExternalLocation;
	}

	/**
	 * @param variablePreExternalLocation the variablePreExternalLocation to set
	 */
	public void setVariablePreExternalLocation(final String variablePreExternalLocation) {
		this.variablePreExternalLocation = variablePreExternalLocation;
	}

	/**
	 * @return the fullExternalPath
	 */
	public String getFullExternalPath() {
		return fullExternalPath;
	}

	/**
	 * @param fullExternalPathArg the fullExternalPath to set
	 */
	public void setFullExternalPath(final String fullExternalPathArg) {
		fullExternalPath = fullExternalPathArg;
	}
}

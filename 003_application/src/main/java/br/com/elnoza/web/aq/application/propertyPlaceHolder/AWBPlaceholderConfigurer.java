/*
 * Loads application properties from a file picked at startup and lets its values take precedence
 * when Spring placeholders are resolved. afterPropertiesSet takes the path from a JVM system
 * property named by environmentParameter or, failing that, from externalLocation, optionally
 * prefixed by another system property; loadProperties reads that file into switchedProperties.
 * resolvePlaceholder looks each placeholder up in switchedProperties first and falls back to the
 * superclass lookup. Until something is stored in switchedProperties, only the superclass values
 * are used.
 */
package br.com.elnoza.web.aq.application.propertyPlaceHolder;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.log.impl.LogManagerImpl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * Classe que tem por objetivo substituir o PropertyPlaceholderConfigurer
 * padrão do Spring, permitindo que a carga das propriedades seja realizada não
 * apenas internamente, mas também externamente.
 */

public class AWBPlaceholderConfigurer extends PropertyPlaceholderConfigurer
		implements InitializingBean {

	/**
	 * Sufixo para o arquivo de propriedades de configuração
	 */
	public static final String LOCATION_FILENAME_SUFFIX = ".properties";

	/**
	 * Nome da variável de ambiente que informara como proceder
	 */
	private String environmentParameter = null;

	/**
	 * Propriedades carregadas do resource informado pela variável de ambiente
	 */
	private Properties switchedProperties = null;

	/**
	 * Nome da variável que contem o conteúdo que irá compor o caminho
	 * intermediario das propriedades em {@link #externalLocation}
	 */
	private String variablePreExternalLocation = null;

	/**
	 * Localização das propriedades para serem localizadas e carregas
	 * externamente
	 */
	private String externalLocation = null;

	/**
	 * Injeção do serviço de log
	 */
	private ILogManager logManagerService = null;

	protected String resolvePlaceholder(String placeholder, Properties props) {
		String value = null;

		// A key missing from the loaded file gives null here, which passes the lookup on to the
		// superclass with the original props.
		if (getSwitchedProperties() != null) {
			value = getSwitchedProperties().getProperty(placeholder);
		}

		if (value == null) {
			value = super.resolvePlaceholder(placeholder, props);
		}

		return value;
	}
	
	private void loadProperties(String path) throws Exception {
	    	
		// If the file cannot be opened, the constructor throws before the try block, so there is
		// no stream to close and the caller's catch handles it.
		InputStream is = new FileInputStream(path);
		try {
			Properties props = new Properties();						
			
			props.load(is);

			// The field is set only after load succeeds, so a failed read leaves
			// switchedProperties unchanged.
			setSwitchedProperties(props);
		} finally {
			is.close();
		}
		
    }

	/**
	 * Retorna as propriedades que podem ter sido carregadas
	 */
	public Properties getApplicationProperties() throws IOException {
		// Once a file or the internal fallback has been stored, this returns that same object;
		// otherwise it merges the superclass's configured properties again on each call.
		if (this.switchedProperties != null){
			return this.switchedProperties;
		}
		
		return super.mergeProperties();
	}

	public void afterPropertiesSet() throws Exception {
		// The JVM system property takes priority: when it names a non-empty path, the external
		// location is never tried.
		String configResourcePath = System.getProperty(getEnvironmentParameter());

		if ((configResourcePath != null)
				&& ( ! configResourcePath.equals(""))) {
			try {
				loadProperties(configResourcePath);
				
				getLogManagerService().info(this, "Loaded APPLICATION PROPERTIES resource from JVM PARAMETER [ '" + configResourcePath + "'].");
			} catch (Throwable e) {
				getLogManagerService().warn(this, "Unable to load APPLICATION PROPERTIES resource from JVM parameter '" + configResourcePath + "'.");
			}
		} else if (getSwitchedProperties() == null){
		    if ( getExternalLocation() != null
			       && ( ! getExternalLocation().equals(""))) {
		        try {
		        	String path = getExternalLocation();
		        	
		        	if (getVariablePreExternalLocation() != null) {
		        		String prePath = System.getProperty(getVariablePreExternalLocation());
		        		
		        		if (prePath != null && ! prePath.trim().equalsIgnoreCase("")) {
		        			// The two parts are joined with no separator, so a prefix "/opt/conf/"
		        			// and a location "app.properties" give "/opt/conf/app.properties".
		        			path = prePath + path;
		        		}
		        	}
		        	
		        	loadProperties(path);
    				
    				getLogManagerService().info(this, "Loaded APPLICATION PROPERTIES resource from EXTERNAL Location [ '" + path + "'].");
		        } catch (Throwable e) {
		        	getLogManagerService().warn(this, "Unable to load APPLICATION PROPERTIES resource from EXTERNAL Location  '" + getExternalLocation() + "'.Variable:" + getVariablePreExternalLocation());
    				// The fallback stores the superclass's merged properties, so
    				// resolvePlaceholder and getApplicationProperties then serve those internal
    				// values.
    				setSwitchedProperties(super.mergeProperties());
    				getLogManagerService().info(this, "Loaded APPLICATION PROPERTIES resource from INTERNAL Location.");
    			}
		    }
		}
	}

	protected String getEnvironmentParameter() {
		return environmentParameter;
	}

	public void setEnvironmentParameter(String environmentParameter) {
		this.environmentParameter = environmentParameter;
	}

	protected void setSwitchedProperties(Properties switchedProperties) {
		this.switchedProperties = switchedProperties;
	}

	public Properties getSwitchedProperties() {
		return switchedProperties;
	}

	public String getExternalLocation() {
		return externalLocation;
	}

	public void setExternalLocation(String externalLocation) {
		this.externalLocation = externalLocation;
	}

	public String getVariablePreExternalLocation() {
		return variablePreExternalLocation;
	}

	public void setVariablePreExternalLocation(
			String variablePreExternalLocation) {
		this.variablePreExternalLocation = variablePreExternalLocation;
	}

	public ILogManager getLogManagerService() {
		// Creates a default log manager when none was injected, so the logging in
		// afterPropertiesSet also works without configuration.
		if (this.logManagerService == null){
			this.logManagerService = new LogManagerImpl(true);
		}
		return logManagerService;
	}

	public void setLogManagerService(ILogManager logManagerService) {
		this.logManagerService = logManagerService;
	}
}

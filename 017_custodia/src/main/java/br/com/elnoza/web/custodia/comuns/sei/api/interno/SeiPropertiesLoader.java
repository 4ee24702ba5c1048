/*
 * Lazily creates one shared holder for the properties read from SalvarEnviarImprimir.properties on
 * the classpath; setProperties replaces them for all later callers.
 */
package br.com.elnoza.web.custodia.comuns.sei.api.interno;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SeiPropertiesLoader {
    private static SeiPropertiesLoader instancia;
    private Properties properties;
    
    
    private SeiPropertiesLoader() {
		InputStream in = getClass().getClassLoader().getResourceAsStream("SalvarEnviarImprimir.properties");

		if (in != null) {
			this.properties = new Properties();
			try {
				properties.load(in);
			} catch (IOException e) {
				// A read error surfaces from getInstancia as an unchecked RuntimeException.
				throw new RuntimeException(e);
			}
		}
		// A missing resource leaves an empty Properties, so lookups return null instead of
		// failing.
		if ( this.properties == null)
			this.properties = new Properties();
    }
	
	public static SeiPropertiesLoader getInstancia() {
		if (instancia == null)
			instancia = new SeiPropertiesLoader();
		return instancia;
	}
	
	public Properties getProperties() {
		return properties;
	}
	
	public void setProperties(Properties propriedades) {
		this.properties = propriedades;
	}
}

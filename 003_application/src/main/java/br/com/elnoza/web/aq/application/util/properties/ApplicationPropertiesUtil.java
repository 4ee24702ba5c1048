package br.com.elnoza.web.aq.application.util.properties;

import br.com.elnoza.web.aq.application.propertyPlaceHolder.AWBPlaceholderConfigurer;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import java.util.Properties;

/**
 * Classe para auxilio na leitura de propriedades de configuracao da aplicacao. 
 *
 */
public class ApplicationPropertiesUtil extends AWBPlaceholderConfigurer {

	/**
	 * Construtor.
	 */
	public ApplicationPropertiesUtil() {
		super();
	}
	
	/**
	 * Retona o valor da propriedade informada. Considera, caso o projeto esteja ont-switchover, o valor switchado ao valor base.
	 * @param pName
	 * @return
	 */
	public static String getProperty(String pName) {

		// Returns null, not an exception, if the static spring utils is unset or the bean is
		// undefined.
		AWBPlaceholderConfigurer configurer = (AWBPlaceholderConfigurer) BradescoSpringUtils.getBeanById("applicationPropertyConfigurer");

		if (configurer != null) {
			
			//Obtem as propriedades de configuracao
			Properties applicationProperties = configurer.getSwitchedProperties();

			if (applicationProperties != null) {
				// Reads the switched properties, so a switched value takes precedence over the
				// base one.
				return applicationProperties.getProperty(pName);
			}
		}
		return null;
	}
}

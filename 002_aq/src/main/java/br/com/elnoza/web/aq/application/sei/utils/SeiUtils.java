/*
 * Static helpers for SEI code: one maps a file type to a MIME type through MimeTypeManager's
 * table, and one reads an application property from the Spring-managed configurer bean.
 */
package br.com.elnoza.web.aq.application.sei.utils;

import br.com.elnoza.web.aq.application.propertyPlaceHolder.AWBPlaceholderConfigurer;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import java.util.Properties;

public class SeiUtils {

	public static String getMimeTypeFor(String fileType) {
		// A null type returns at once without touching MimeTypeManager's table.
		if (fileType == null) {
			return null;
		}
		return MimeTypeManager.getMimetype(fileType);
	}

	public static String getProperty(String key) {
		String value = null;
		// A missing bean, missing properties or absent key all give null; a bean of another type
		// throws ClassCastException.
		AWBPlaceholderConfigurer configurer = (AWBPlaceholderConfigurer) BradescoSpringUtils.getBeanById("applicationPropertyConfigurer");
		if (configurer != null) {
			Properties applicationProperties = configurer.getSwitchedProperties();
			if (applicationProperties != null) {
				value = applicationProperties.getProperty(key);
			}
		}
		return value;
	}

}

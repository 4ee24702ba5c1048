/*
 * Extends the base pattern parser so that conversion characters can be mapped to converter classes
 * listed in a properties file. A static block fills the map once, when the class loads. It first
 * reads a file whose path comes from the JNDI entry java:comp/env/config/logConvertersInfra, and
 * if any step of that throws, it reads the classpath resource instead. For each conversion
 * character, finalizeConverter looks up a class name and builds a converter from it; a miss or a
 * failure leaves the character to the superclass.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import br.com.elnoza.web.aq.application.log.impl.layout.BradescoParser;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;

public class CanalInternetParser extends BradescoParser {	
	
	private static final String CONFIG_RESOURCE = "logConvertersInfra.properties";
	
	/**
	 * Keys are one-character strings and values are fully qualified class names; all instances
	 * share it and only the static block fills it.
	 */
	private static Properties convertersByChar = new Properties();
	
	public CanalInternetParser(String pattern) {
		super(pattern);
	}
	
    static
	{
    	try {
			Context initCtx = new InitialContext();
			Context envCtx = (Context) initCtx.lookup("java:comp/env");

			String pathConfigFileName = (String) envCtx.lookup("config/logConvertersInfra");
    	
			InputStream configResourceInputStream = new FileInputStream(pathConfigFileName);
	
			convertersByChar.load(configResourceInputStream);
		} catch (Exception ex) {
			// Reached on any exception from the context lookups, the cast, or opening or loading
			// the configured file, such as a missing env entry or an unreadable path.
			InputStream configResourceInputStream = 
				Thread.currentThread().getContextClassLoader().getResourceAsStream(CONFIG_RESOURCE);

			try {
				convertersByChar.load(configResourceInputStream);
			} catch (IOException e) {
				BradescoCommonServiceFactory.getLogManager().error(CanalInternetParser.class, e);
			}
		}
	}
	
	public void finalizeConverter(char car) {
		if (convertersByChar == null) {
			super.finalizeConverter(car);
		} else {
			String key = new Character(car).toString();
	        
	        String value = convertersByChar.getProperty(key);
	        
	        if (value != null) {
	            try {
					Class clazz = Class.forName(value);
					Constructor constructor = clazz.getConstructor(new Class[] { FormattingInfo.class });
					// The class must have a public constructor taking FormattingInfo; it receives
					// the superclass's current formattingInfo, which holds the width and alignment
					// parsed for this specifier.
					PatternConverter converter = (PatternConverter) constructor.newInstance(new Object[] { formattingInfo });
					addConverter(converter);
					currentLiteral.setLength(0);
				} catch (Exception e) {					
					// An unknown class, a missing constructor, a throwing constructor or a class
					// that is not a PatternConverter all end here, so the character is parsed as
					// if it were unmapped.
					super.finalizeConverter(car);
				}
			} else {
				super.finalizeConverter(car);
			}
		}
	}
}

/*
 * Renders the FreeMarker template pdfSettings.ftl into a string. Each instance loads the template
 * once, through this class's resources. apply starts from the defaults of six settings, overlays
 * the caller's map keyed by enum name, and processes the template with that data.
 */
package br.com.elnoza.web.aq.application.sei.converter.settings;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class TemplateSettings {

	private static String TEMPLATE = "pdfSettings.ftl";

	private final Configuration cfg = new Configuration();
	private Template template = null;
	
	public TemplateSettings() {
	
		try {
			cfg.setDefaultEncoding("UTF-8");
	        cfg.setTemplateExceptionHandler(TemplateExceptionHandler.HTML_DEBUG_HANDLER);
	        cfg.setClassForTemplateLoading(this.getClass(), "");
	        cfg.setObjectWrapper(new DefaultObjectWrapper());

			// Because the template loads in the constructor, a missing or unreadable file makes
			// construction fail with a RuntimeException, instead of failing on a later apply call.
			template = cfg.getTemplate(TEMPLATE);
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
	}
	
	public String apply(Map<Settings, String> params) {
		
		StringWriter stringWriter = new StringWriter();
		Map<String, String> data = defaultSettings();
		// User values are applied after the defaults, so they replace them; for example, params
		// {pageOrientation=portrait} keeps five defaults and sets pageOrientation to portrait.
		// Settings.type gets no default here and reaches the template only when passed in.
		applyUserValues(params, data);
		
		try {
			template.process(data, stringWriter);
		} catch (TemplateException exception) {
			throw new RuntimeException(exception);
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
		return stringWriter.toString();
	}

	private void applyUserValues(Map<Settings, String> params, Map<String, String> data) {
		
		for(Map.Entry<Settings, String> entry : params.entrySet()){
			data.put(entry.getKey().name(), entry.getValue());
		}
	}

	private Map<String, String> defaultSettings() {

		Map<String, String> data = new HashMap<String, String>();
		data.put(Settings.encoding.name(), Settings.encoding.getDefaultValue());
		data.put(Settings.pageOrientation.name(), Settings.pageOrientation.getDefaultValue());
		data.put(Settings.pageNumberPosition.name(), Settings.pageNumberPosition.getDefaultValue());
		data.put(Settings.pageNumberPadding.name(), Settings.pageNumberPadding.getDefaultValue());
		data.put(Settings.pageNumberLabel.name(), Settings.pageNumberLabel.getDefaultValue());
		data.put(Settings.showPageNumber.name(), Settings.showPageNumber.getDefaultValue());

		return data;
	}

}

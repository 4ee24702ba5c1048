/*
 * Renders a named FreeMarker template found under the classpath folder /templates into a string,
 * using the request's parameters as the data model. The generated text is returned, not written to
 * disk.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.code_generator;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.MultiTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;

public class SourceCodeGeneratorByTemplateImpl implements	ISourceCodeGeneratorByTemplate {

   	
   	private Configuration cfg = new Configuration();

	public String generateJavaCodeWithTemplate(final RequestSourceCodeGenerator request) throws TemplateException, IOException {
		// A new loader is built and installed on the shared Configuration on every call, before
		// the template lookup.
		TemplateLoader loader = initializeTemplateLoader();
		
		cfg.setTemplateLoader(loader);
		cfg.setObjectWrapper( new DefaultObjectWrapper() );
	    // If the name cannot be found under /templates, getTemplate fails with an IOException.
	    Template temp = cfg.getTemplate(request.getTemplateName()); 
		StringWriter out = new StringWriter();
	    temp.process(request.getTemplateParameters(), out);
	    String codigo = out.toString();
	    return codigo;
	}
	
	private TemplateLoader initializeTemplateLoader() {
		MultiTemplateLoader multi = null;
		
		// Names resolve against the classpath with the prefix /templates. For example, the name
		// Adapter.ftl loads /templates/Adapter.ftl.
		ClassTemplateLoader ctl = new ClassTemplateLoader(this.getClass(), "/templates");

		TemplateLoader[] loader = new TemplateLoader[] { ctl };	
		// MultiTemplateLoader tries its loaders in order; with a single entry it behaves like that
		// loader alone.
		multi = new MultiTemplateLoader(loader);
		return multi;
	}
}

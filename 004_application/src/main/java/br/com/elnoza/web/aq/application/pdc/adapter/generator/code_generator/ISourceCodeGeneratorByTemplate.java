/*
 * Contract for turning a RequestSourceCodeGenerator into generated source text via a FreeMarker
 * template, reporting template and I/O failures.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.code_generator;

import freemarker.template.TemplateException;

import java.io.IOException;

public interface ISourceCodeGeneratorByTemplate {

	public String generateJavaCodeWithTemplate(final RequestSourceCodeGenerator newRequestSourceCodeGenerator) throws TemplateException, IOException;
   
}

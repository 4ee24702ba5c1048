/*
 * Plain carrier of template rendering inputs: a template name and path, a base path, a target
 * source package and an untyped parameter object. The FreeMarker implementation in this package
 * reads only the template name and the parameters. It never reads pathTemplate, basePath or
 * sourcePackage.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.code_generator;

public class RequestSourceCodeGenerator {

	private String pathTemplate;
	
	private String templateName;
	
	private String basePath;
	
	private String sourcePackage;
	
	/**
	 * Handed straight to Template.process as the data model. It must be something the object
	 * wrapper can expose, such as a Map or a bean.
	 */
	private Object templateParameters;

	public String getSourcePackage() {
		return sourcePackage;
	}

	public void setSourcePackage(String newSourcePackage) {
		this.sourcePackage = newSourcePackage;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String newBasePath) {
		this.basePath = newBasePath;
	}

	public String getPathTemplate() {
		return pathTemplate;
	}

	public void setPathTemplate(String newPathTemplate) {
		this.pathTemplate = newPathTemplate;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String newTemplateName) {
		this.templateName = newTemplateName;
	}

	public Object getTemplateParameters() {
		return templateParameters;
	}

	public void setTemplateParameters(Object newTemplateParameters) {
		this.templateParameters = newTemplateParameters;
	}
	
}

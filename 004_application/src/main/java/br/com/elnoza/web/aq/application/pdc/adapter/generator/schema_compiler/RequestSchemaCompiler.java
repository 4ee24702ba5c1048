/*
 * Mutable request bean read by SchemaCompilerImpl.compile: basePath is the output directory,
 * pathToSchema the schema to compile and sourcePackage the package of the generated classes.
 * Fields start null, so all three should be set before compiling.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.schema_compiler;

public class RequestSchemaCompiler {
	
	private String basePath;
	
	private String sourcePackage;
	
	private String pathToSchema;

	public RequestSchemaCompiler() {
		super();
	}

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

	public String getPathToSchema() {
		return pathToSchema;
	}

	public void setPathToSchema(String newPathToSchema) {
		this.pathToSchema = newPathToSchema;
	}
}

/*
 * Compiles an XML schema into Java sources with Castor's SourceGenerator, building a fresh
 * generator on each call so no settings carry over between requests.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.schema_compiler;

import java.io.IOException;

import org.exolab.castor.builder.SourceGenerator;

public class SchemaCompilerImpl implements ISchemaCompiler {

	public SchemaCompilerImpl() {
		super();
	}

	
	public void compile (RequestSchemaCompiler requestCompiler) throws IOException{
			SourceGenerator sourceGenerator = new SourceGenerator();
			
			sourceGenerator.setDestDir (requestCompiler.getBasePath());
			sourceGenerator.setSuppressNonFatalWarnings(true);
			sourceGenerator.setUseEnumeratedTypeInterface(true);
			// The destination directory is set first, then generateSource writes classes for the
			// schema into the given package; I/O failures propagate as IOException.
			sourceGenerator.generateSource(requestCompiler.getPathToSchema(), requestCompiler.getSourcePackage());

	}

}

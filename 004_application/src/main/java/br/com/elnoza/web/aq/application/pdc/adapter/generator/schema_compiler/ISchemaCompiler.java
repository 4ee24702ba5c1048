/*
 * Contract for turning an XML schema into generated source, configured by a RequestSchemaCompiler.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.schema_compiler;

import java.io.IOException;

public interface ISchemaCompiler {

	public void compile (RequestSchemaCompiler requestBean) throws IOException;
}

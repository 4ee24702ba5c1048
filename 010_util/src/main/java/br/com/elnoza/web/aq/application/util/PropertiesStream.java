/*
 * Reads key/value pairs from a stream into a PropertiesChooser, so missing keys read back as
 * "{key}".
 */
package br.com.elnoza.web.aq.application.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * @see PropertiesChooser
 * 
 */
public class PropertiesStream extends PropertiesChooser {

	private static final long serialVersionUID = 1L;

	public PropertiesStream(InputStream is) throws IOException {
		super();
		// Properties.load fills entries directly, bypassing addProperties, so a repeated key in
		// the stream keeps its last value.
		load(is);
	}

}

/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.utils;

import java.io.InputStream;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public final class XMLUtils {

	private XMLUtils() {
	}

	/** Parses the stream as a JDOM document, without external entities. */
	public static Document readXMLAsDocument(InputStream inputStream) throws Exception {
		SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			return builder.build(inputStream);
		} finally {
			inputStream.close();
		}
	}
}

/*
 * Reads XML files or streams as UTF-8 text, turns that text into objects through Castor, and
 * writes objects back to a file. Each unmarshalXML first reads the whole input into a string with
 * readXMLContent and then parses it from memory. Read failures are swallowed and give an empty
 * string, so a bad path or stream reaches Castor as empty input. marshalXML is the only write
 * path.
 */
package br.com.elnoza.web.aq.application.sei.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;

public class XMLUtil {

	/* Read XML */
	public static String readXMLContent(String filePath) {
		InputStream in = null;
		BufferedReader bufReader = null;
		String line = "";
		StringBuffer sb = new StringBuffer("");

		try {
			in = new FileInputStream(filePath);
			bufReader = new BufferedReader(new InputStreamReader(in, "UTF8"));
			while ((line = bufReader.readLine()) != null) {
				sb.append(line);
			}

		} catch (Exception e) {
			// Partial text read before a failure is thrown away, so the caller sees all or
			// nothing.
			sb = new StringBuffer("");
		} finally {
			try {
				// Closing the reader closes the file stream beneath it, so the stream is closed
				// directly only when the reader was never built.
				if (bufReader != null) {
					bufReader.close();
				} else if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}

		return sb.toString();
	}

	/**
	 * Never closes the stream; the caller keeps ownership, and a null stream ends up as an empty
	 * string.
	 */
	public static String readXMLContent(InputStream is) {

		BufferedReader bufReader = null;
		String line = "";
		StringBuffer sb = new StringBuffer("");

		try {
			bufReader = new BufferedReader(new InputStreamReader(is, "UTF8"));
			while ((line = bufReader.readLine()) != null) {
				sb.append(line);
			}

		} catch (Exception e) {
			sb = new StringBuffer("");
		}

		return sb.toString();
	}

	/* Unmarshal */

	public static Object unmarshalXML(InputStream is, Class retClass) throws ValidationException, MarshalException {
		// Lines are joined as in readXMLContent, so text content that spans lines loses its line
		// breaks before parsing.
		String xmlContent = readXMLContent(is);
		InputSource s = new InputSource(new StringReader(xmlContent));
		s.setEncoding("UTF8");

		return Unmarshaller.unmarshal(retClass, s);
	}

	public static Object unmarshalXML(String xmlFile, Class retClass) throws ValidationException, MarshalException {
		// A missing or unreadable file reaches the parser as an empty string rather than as an
		// exception from here.
		String xmlContent = readXMLContent(xmlFile);
		InputSource s = new InputSource(new StringReader(xmlContent));
		s.setEncoding("UTF8");

		return Unmarshaller.unmarshal(retClass, s);
	}

	public static void marshalXML(String xmlFile, Object xmlObj) throws FileNotFoundException, ValidationException,
			MarshalException, IOException {

		// Writer uses UTF-8, as the readers assume; the file is
		// left open if marshalling throws.
		FileOutputStream io = new FileOutputStream(new File(xmlFile));
		OutputStreamWriter iow = new OutputStreamWriter(io, "UTF8");
		Marshaller.marshal(xmlObj, iow);
		// Closing the writer flushes its buffered characters and closes the file stream under it.
		iow.close();
	}

}

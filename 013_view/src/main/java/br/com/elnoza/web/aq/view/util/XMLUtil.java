package br.com.elnoza.web.aq.view.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Helpers that read XML files as UTF-8 text and bind them to objects with Castor.
 */
public class XMLUtil{
	public XMLUtil(){
		super();
	}

	/**
	 * Ler arquivo XML 
	 * @param String filePath
	 * @return String
	 */
	public static String readXMLContent(String filePath) {
        InputStream stream = null;
        BufferedReader bufReader = null;

        StringBuffer sb = new StringBuffer("");
         
        try {
             
              stream = new FileInputStream(filePath);
             
             bufReader = new BufferedReader(new InputStreamReader(stream, "UTF8"));

            
             String line = "";

             while((line = bufReader.readLine()) != null) {
                 // Line breaks are kept, so text spanning lines stays separated.
                 sb.append(line).append('\n');
             }
            } catch(Exception e) {
                // Any read error yields an empty string rather than an exception.
                sb = new StringBuffer("");
            } finally {
                try {
                    if (bufReader != null) {
                        bufReader.close();
                    } else if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                }
            }

            return sb.toString();
        }

	/**
	 * Ler arquivo XML 
	 * @param InputStream is
	 * @return String
	 */
	public static String readXMLContent(InputStream is) {
	        
	    BufferedReader bufReader = null;
	    StringBuffer sb = new StringBuffer("");
	         
	    try {
	             
            // The caller's stream is read fully but not closed here.
            bufReader = new BufferedReader(new InputStreamReader(is, "UTF8"));
	            
	            String line = "";

	            while((line = bufReader.readLine()) != null) {
	                sb.append(line).append('\n');
	            }
	    } catch(Exception e) {
	                sb = new StringBuffer("");
	    }

	    return sb.toString();
	 }	

	/**
	 * Unmarshal XML
	 * @param InputStream is
	 * @param Class retClass
	 * @return Object
	 * @throws ValidationException
	 * @throws MarshalException
	 */
	public static Object unmarshalXML(InputStream is, Class retClass) throws ValidationException, MarshalException {
        
		// A read failure gives empty text, which the unmarshaller then rejects.
		String xmlContent = readXMLContent(is);
        org.xml.sax.InputSource s = new org.xml.sax.InputSource(new java.io.StringReader(xmlContent));
        s.setEncoding("UTF8");
        Object xmlObj = org.exolab.castor.xml.Unmarshaller.unmarshal(retClass, s);
        return xmlObj;

	}

	/**
	 * Unmarshal XML
	 * @param String xmlFile
	 * @param Class retClass
	 * @return Object
	 * @throws ValidationException
	 * @throws MarshalException
	 */
	public static Object unmarshalXML(String xmlFile, Class retClass) throws ValidationException, MarshalException {
        
		String xmlContent = readXMLContent(xmlFile); 
	    org.xml.sax.InputSource s = new org.xml.sax.InputSource(new java.io.StringReader(xmlContent));
	    s.setEncoding("UTF8");
        Object xmlObj = org.exolab.castor.xml.Unmarshaller.unmarshal(retClass, s);
        return xmlObj;

	}

	/**
	 * 
	 * @param String xmlFile
	 * @param Object xmlObj
	 * @throws FileNotFoundException
	 * @throws ValidationException
	 * @throws MarshalException
	 * @throws IOException
	 */
    public static void marshalXML(String xmlFile, Object xmlObj) throws FileNotFoundException, ValidationException, MarshalException, IOException {
		FileOutputStream io = new FileOutputStream(new File(xmlFile));
		// Written in UTF-8, matching the readers, which always decode UTF-8.
		OutputStreamWriter iow = new OutputStreamWriter(io, "UTF8");
        
		org.exolab.castor.xml.Marshaller.marshal(xmlObj, iow);
		// Closing the writer flushes it and closes the file; if marshal throws, the file is left
		// open.
		iow.close();
	}
}

package br.com.elnoza.web.custodia.view.components.app.UISei;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.exolab.castor.xml.ClassDescriptorResolver;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.util.ClassDescriptorResolverImpl;

/**
 * Nome        : XMLTransformer.
 *
 */
public class XMLTransformer {
    
    /** Constant : DEFAULT_ENCONDING. */
    private static final String DEFAULT_ENCONDING = "ISO-8859-1";
    
    /** field : clDescResolver. */
    private static ClassDescriptorResolver clDescResolver = new ClassDescriptorResolverImpl();

    
    /**
     * Transforma um objeto em XML.
     * 
     * @param object Objeto a ser transformado em XML
     * @param pEncoding encoding dos dados
     * @return byte[]
     * @throws IOException  IO exception
     * @throws MarshalException  marshal exception
     * @throws ValidationException  validation exception
     */
    public static byte[] transformToXML(Object object, String pEncoding) throws IOException, MarshalException, ValidationException {

        // Output is kept in memory and returned whole; the writer wraps this buffer.
        ByteArrayOutputStream xmlExtratoOutput = new ByteArrayOutputStream();

        // A null encoding means ISO-8859-1. Callers decoding the bytes must use the same charset.
        String encoding = DEFAULT_ENCONDING;
        if (pEncoding != null) {
            encoding = pEncoding;
        }

        // The writer's charset and the marshaller's declared encoding are set from the same value,
        // so the bytes match the XML declaration.
        Marshaller marshaller = new Marshaller(new OutputStreamWriter(xmlExtratoOutput, encoding));
        marshaller.setEncoding(encoding);
        // Validation is off, so objects are marshalled without Castor checking them first.
        marshaller.setValidation(false);
        // One static descriptor resolver is shared by every call.
        marshaller.setResolver(clDescResolver);
        marshaller.marshal(object);

        byte[] saida = xmlExtratoOutput.toByteArray();

        return saida;
    }
    
    /**
     * Transform x slt.
     * 
     * @param xml
     *            the xml
     * @param xlsInputFile
     *            the xls input file
     * @return the byte[]
     * @throws TransformerException
     *             the transformer exception
     */
    public static byte[] transformXSLT(byte[] xml, File xlsInputFile) throws TransformerException {

        // A new factory and a new compiled stylesheet are created on every call. The result bytes
        // use the stylesheet's output encoding.
        StreamSource xsltInputSource = new StreamSource(xlsInputFile);
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer(xsltInputSource);

        ByteArrayInputStream xmlExtratoInput = new ByteArrayInputStream(xml);
        Source sourceXML = new StreamSource(xmlExtratoInput);

        ByteArrayOutputStream retornoParseadoOutput = new ByteArrayOutputStream();
        transformer.transform(sourceXML, new StreamResult(retornoParseadoOutput));

        return retornoParseadoOutput.toByteArray();
    }
}

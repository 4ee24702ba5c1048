package br.com.elnoza.web.aq.application.sei.converter.base;

import br.com.elnoza.web.aq.application.sei.converter.ISeiConverter;
import br.com.elnoza.web.aq.application.sei.core.config.SeiConfiguration;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.tidy.Tidy;

/**
 * Holds the file type and style group that pick the XSLT style sheet, and gives subclasses XSLT
 * and Tidy helpers for doConvert.
 */
public abstract class BaseSeiConverter implements ISeiConverter {
	
	private String fileType = null;
	private String groupName = null;

	/**
	 * Retorna a extenção do arquivo que o conversor é capaz de gerar
	 */
	public String getFileType() {
		return fileType;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Metodo que ira efetuar a transformacao 
	 * @param xmlInputStream InputStream do arquivo ser transformado
	 * @param fileEncoding
	 * @param result Saida da transformacao
	 * @throws Exception
	 */
	public void transform(InputStream xmlInputStream, String fileEncoding, Result result) throws Exception {
		doTransform(xmlInputStream, fileEncoding, result);
	}

	/**
	 * Metodo que ira efetuar a transformacao 
	 * @param xmlInputStream InputStream do arquivo ser transformado
	 * @param fileEncoding
	 * @param outputStream Saida da transformacao
	 * @throws Exception
	 */
	public void transform(InputStream xmlInputStream, String fileEncoding, OutputStream outputStream) throws Exception {
		// Neither stream is closed here, so the caller keeps ownership of both.
		doTransform(xmlInputStream, fileEncoding, new StreamResult(outputStream));
	}

	/**
	 * Metodo que ira efetuar a transformacao 
	 * @param xmlInputStream InputStream do arquivo ser transformado
	 * @param fileEncoding
	 * @param result Saida da transformacao
	 * @throws Exception
	 */
	private void doTransform(InputStream xmlInputStream, String fileEncoding, Result result) throws Exception {
		ByteArrayInputStream xmlAsBais = null;
		File xlstStyleFile = null;
		Source xsltStyleSource = null;
		Source sourceXML = null;
		TransformerFactory transformerFactory = null;
		Transformer transformer = null;
		String xsltLocation = null;

		try {
			// This throws when fileType is null, so setFileType must be called before any
			// transformation.
			xsltLocation = this.getXsltLocation();
			xlstStyleFile = new File(xsltLocation);

			// A path that is not a readable file is tried as a classpath resource; a name without
			// a leading slash resolves against this class's package.
			if (!(xlstStyleFile.exists() && xlstStyleFile.canRead())) {
				try {
					InputStream inputStream = BaseSeiConverter.class.getResourceAsStream(xsltLocation);
					xsltStyleSource = new StreamSource(inputStream);
				} catch (Exception e) {
					throw new BradescoSeiException(new FileNotFoundException("Cannot find style file: " + xlstStyleFile));
				}
			} else {
				xsltStyleSource = new StreamSource(xlstStyleFile);
			}

			// A new factory and transformer are made on every call, so no Transformer is shared
			// between threads.
			transformerFactory = TransformerFactory.newInstance();
			transformer = transformerFactory.newTransformer(xsltStyleSource);
			
			sourceXML = new StreamSource(xmlInputStream);
			transformer.transform(sourceXML, result);

		} finally {
			if (xmlAsBais != null) {
				try {
					xmlAsBais.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Metodo que devolve a localizacao do arquivo XLST
	 * @return caminho do arquivo de estilo
	 */
	public String getXsltLocation() throws Exception {
		SeiConfiguration seiConfig = SeiConfiguration.getInstance();
		String xmlStylePath = "";
		if( this.fileType != null ){
			// The path depends on both file type and group, and a null group is passed on to the
			// configuration as is.
			xmlStylePath = seiConfig.getXmlStylePath(this.fileType, this.groupName);
		}else{
			throw new BradescoSeiException("Não foi definida uma extensão válida para efetuar a conversão de arquivos");
		}
		return xmlStylePath;
	}

	/**
	 * Converte o HTML recebido em XHTML usando o Tidy
	 * 
	 * @param inputStream
	 *            InputStream do HTML a ser processado
	 * @param properties
	 * 				propriedades de configuracao do Tidy
	 * @return InputStream com o XHTML gerado
	 */
	public InputStream htmlToXhtml( InputStream inputStream, Properties properties ) throws Exception {
		return doHtmlToXhtml( inputStream, properties );
	}

	/**
	 * Converte o HTML recebido em XHTML usando o Tidy
	 * 
	 * @param inputStream
	 *            InputStream do HTML a ser processado
	 * @return InputStream com o XHTML gerado
	 */
	public InputStream htmlToXhtml( InputStream inputStream ) throws Exception {
		return doHtmlToXhtml( inputStream, null );
	}

	/**
	 * Converte o HTML recebido em XHTML usando o Tidy
	 * 
	 * @param inputStream
	 *            InputStream do HTML a ser processado
	 * @param properties
	 * 				propriedades que serao utilizadas no momento de efetuar a transformacao 
	 * @return InputStream com o XHTML gerado
	 */
	private InputStream doHtmlToXhtml( InputStream inputStream, Properties properties ) throws Exception {
		Tidy tidy = new Tidy();
		ByteArrayOutputStream outputStream = null;
		ByteArrayInputStream bais = null;

		tidy.setTidyMark(false);
		tidy.setMakeClean(true);
		tidy.setXmlOut(true);
		// Forced output keeps a document even when Tidy reports errors, so malformed HTML still
		// reaches the XSLT step as XML.
		tidy.setForceOutput(true);
		tidy.setQuiet( true );
		tidy.setDocType("omit");
		// the page comes as UTF-8 bytes (convert) and the style sheets write UTF-8
		tidy.setInputEncoding("UTF-8");

		// Caller properties are applied after the defaults above and can override any of them.
		if( properties != null ){
			tidy.setConfigurationFromProps( properties );			
		}

	    outputStream = new ByteArrayOutputStream();        
	    tidy.parseDOM( inputStream, outputStream);
	    
	    // The whole XHTML is held in memory and handed back as a new stream positioned at its
	    // start.
	    bais = new ByteArrayInputStream(outputStream.toByteArray());

	    return bais;
	}
	
	/**
	 * Metodo que ira efetuar a conversao
	 */
	public void convert(InputStream xmlTableAsStream, OutputStream spreadsheetAsStream, String encodingName)	throws BradescoSeiException {
		doConvert(xmlTableAsStream, spreadsheetAsStream, encodingName);
	}
	
	/**
	 * Metodo que ira efetuar a conversao
	 */
	public void convert(String spreadsheetDataAsJSon, OutputStream spreadsheetAsStream)  throws BradescoSeiException {
		InputStream xmlTableAsStream = null;
		byte[] bytes = null;

		// A null string writes nothing and never reaches doConvert.
		if( spreadsheetDataAsJSon != null ){
			try {
				bytes = spreadsheetDataAsJSon.getBytes("UTF-8");
				xmlTableAsStream = new ByteArrayInputStream(bytes);
			} catch (Exception e) {
			}
			
			// No encoding name is passed on this path.
			doConvert(xmlTableAsStream, spreadsheetAsStream, null);						
		}
	}

	/**
	 * Metodo que ira efetuar a conversao
	 */
	protected abstract void doConvert( InputStream xmlTableAsStream, OutputStream spreadsheetAsStream, String encodingName) ;
}

package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.converter.settings.Settings;
import br.com.elnoza.web.aq.application.sei.converter.settings.TemplateSettings;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;

/**
 * Classe conversora de XHTML para PDF
 *
 */
public class DefaultPdfSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de PDF. */
	private static final String PDF_CONVERTER_ERROR = "Erro ao executar o conversor de PDF do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultPdfSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato PDF <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		// Declared outside the try so that the catch block can log the intermediate XHTML when a
		// later step fails.
		ByteArrayOutputStream xhtmlTransformado = null;
		try{
			ByteArrayInputStream pdfInput = null;
			InputStream xhtml = null;
			DocumentBuilder documentBuilder = null;
			Document document = null;
			ITextRenderer renderer = null;
			
			xhtml = htmlToXhtml(input);
			xhtmlTransformado = new ByteArrayOutputStream();
			
			transform(xhtml, fileEncoding, xhtmlTransformado);
			xhtmlTransformado.flush();
			
			// Settings are optional. Only a non-blank seiSettings request parameter triggers the
			// extra XSL pass; otherwise the transformed XHTML reaches the renderer unchanged.
			if(isPdfSettings()){
				StreamSource streamSource = new StreamSource(new ByteArrayInputStream(xhtmlTransformado.toByteArray()));
				// The buffer is replaced by the settings result, so on failure the catch block
				// logs the most recent stage.
				xhtmlTransformado = applyPdfSettings(streamSource);
			}
			pdfInput = new ByteArrayInputStream(xhtmlTransformado.toByteArray());
			
			
			// The renderer takes a DOM Document, so the XHTML is parsed first. layout must run
			// before createPDF.
			documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			document = documentBuilder.parse(pdfInput);
			
			renderer = new ITextRenderer();
			renderer.setDocument(document, null);
			renderer.layout();
			renderer.createPDF(output);
		
			} catch (Exception e) {
			this.logManager.error(PDF_CONVERTER_ERROR, e);
			if (xhtmlTransformado != null) {
				// Logs the intermediate XHTML at info level to help trace what the renderer
				// received.
				this.logManager.info(DefaultPdfSeiConverter.class, xhtmlTransformado.toString());
			}
			throw new BradescoSeiException(PDF_CONVERTER_ERROR, e);
		}

	}

	/**
	 * Método que recupera um mapa com as configurações do arquivo PDF vindas no parâmetro seiSettings
	 *	no request. 
	 *
	 * @return <br>
	 */
	private Map<Settings, String> getSettingsMap() {
		// Returns null when the parameter is absent. Otherwise the JSON object is parsed into a
		// map keyed by Settings; the TypeToken keeps the generic types that erasure would
		// otherwise drop.
		Gson gson = new Gson();
		String params = getSettingsFromRequest();
		Map<Settings, String> settingsParams = null;

		if (params == null) {
			return null;	
		} else {
			Type typeMap = new TypeToken<Map<Settings, String>>() {}.getType();
			settingsParams = gson.fromJson(params, typeMap);
		}

		return settingsParams;
	}

	/**
	 * Método que retornar se existe algum setting do PDF a ser aplicado <br>
	 * 
	 * @return  <br>
	 */
	private boolean isPdfSettings() {
		String settings = getSettingsFromRequest();

		// A blank or whitespace-only value counts as no settings.
		if (settings == null || settings.trim().equals("")) {
			return false;
		}

		return true;
	}

	/**
	 * Método que recupera o parâmetro seiSettings do request. <br>
	 * 
	 * @return String <br>
	 */
	private String getSettingsFromRequest() {
		// The parameter is read anew on each call, so isPdfSettings and getSettingsMap both look
		// at the same request value.
		return BradescoCommonServiceFactory.getObjectManager()
				.getRequestAssociada().getParameter("seiSettings");
	}

	/**
	 * Método que aplica ao XHTML as configurações do PDF por meio de um template XSL. <br>
	 * 
	 * @param input <br>
	 * @return array de bytes que representa o XHTML formatado com as configurações <br>
	 */
	private ByteArrayOutputStream applyPdfSettings(Source input) {
		Map<Settings, String> params = getSettingsMap();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StreamResult streamResult = new StreamResult(baos);
		
		// Fails fast when no settings map could be built from the request.
		if (params == null) {
			throw new BradescoSeiException("Não foi possível obter as configurações do Request");
		}

		// The stylesheet is generated from the settings on every call and compiled from a string.
		String xsl = new TemplateSettings().apply(params);
		StreamSource pdfSettingsStyleSheetSource = new StreamSource(new StringReader(xsl));

		try {
			// applyPdfSettings template
			Transformer transformer = TransformerFactory.newInstance().newTransformer(
					pdfSettingsStyleSheetSource);
			transformer.transform(input, streamResult);
			baos.flush();
		} catch (IOException e) {
			throw new BradescoSeiException(e);
		} catch (TransformerConfigurationException e) {
			throw new BradescoSeiException(e);
		} catch (TransformerFactoryConfigurationError e) {
			throw new BradescoSeiException(e);
		} catch (TransformerException e) {
			throw new BradescoSeiException(e);
		}
		
		return baos;
	}
}

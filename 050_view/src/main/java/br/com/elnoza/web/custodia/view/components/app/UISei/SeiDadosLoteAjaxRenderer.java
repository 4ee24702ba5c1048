/*
 * Renders, for an Ajax output panel, two invisible disabled text inputs: one holds an XML form of
 * the component's "dados" attribute and the other a hash of that XML. encodeChildren does all the
 * work and, because getRendersChildren returns true, takes over the rendering of the panel's
 * children. A non-empty "name" attribute becomes a suffix on both input names, so panels with
 * different names produce distinct inputs.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.custodia.service.business.SalvarEnviarImprimir;

import java.io.IOException;
import java.io.Writer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.RenderKit;

import org.ajax4jsf.renderkit.html.AjaxOutputPanelRenderer;
import org.apache.commons.lang.StringUtils;

public class SeiDadosLoteAjaxRenderer extends AjaxOutputPanelRenderer {

	private static final String TEXTO = "text";
	
	private static final String STYLE_INVISIVEL = "display:none!important;";
	
	public boolean getRendersChildren() {
		return true;
	}

	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {

		ResponseWriter responseWriterOriginal = context.getResponseWriter();
		
		String objNome = (String)component.getAttributes().get("name");
		Object dados = component.getAttributes().get("dados");
		
		String nome = "";
		// Example: name "lote1" yields INFRA_SEI_CONTEUDO_XML_lote1 and
		// INFRA_SEI_HASHCODE_XML_lote1; an empty or null name adds no suffix.
		if (StringUtils.isNotEmpty(objNome)){
			nome = "_" + objNome;
		}
		
		// With no data nothing is written, and only the flush below runs.
		if (dados != null){
			
			DataFileTO dataFileTO = new DataFileTO();
			
			try {
				// The XML bytes are decoded as ISO-8859-1, and the resulting string feeds both the
				// formatted value and the hash, so the two inputs describe the same text. Any
				// failure is rethrown unchecked, with the name suffix in the message.
				dataFileTO.setDados(new String(XMLTransformer.transformToXML(dados, null),"ISO-8859-1"));
			} catch (Exception exc) {
				throw new RuntimeException("[Componente JSF] Sei.processData: Erro ao tentar gerar XML dos dados enviados SEI. name:" + nome, exc);
			}
			
			
			/*Dados*/
			responseWriterOriginal.startElement("input", component);
			responseWriterOriginal.writeAttribute("type", TEXTO, null);
			responseWriterOriginal.writeAttribute("name", "INFRA_SEI_CONTEUDO_XML" + nome, null);
			responseWriterOriginal.writeAttribute("value", SalvarEnviarImprimir.gerarFormatacaoEnvio(dataFileTO.getDados()), null);
			// Disabled and hidden by style, so the field is neither shown nor submitted with the
			// form.
			responseWriterOriginal.writeAttribute("disabled", "disabled", null);
			responseWriterOriginal.writeAttribute("style", STYLE_INVISIVEL, null);
			responseWriterOriginal.endElement("input");
			
			/*Hashcode*/
			responseWriterOriginal.startElement("input", component);
			responseWriterOriginal.writeAttribute("type", TEXTO, null);
			responseWriterOriginal.writeAttribute("name", "INFRA_SEI_HASHCODE_XML"+ nome, null);
			try{
				responseWriterOriginal.writeAttribute("value", SalvarEnviarImprimir.gerarHash(dataFileTO.getDados()), null);
			}catch (Exception exc){
				throw new RuntimeException("[Componente JSF] Sei.generateFormData: Erro ao tentar gerar Hash para servi\ufffdo SEI. ", exc);
			}
			responseWriterOriginal.writeAttribute("disabled", "disabled", null);
			responseWriterOriginal.writeAttribute("style", STYLE_INVISIVEL, null);
			responseWriterOriginal.endElement("input");
		}
		
		responseWriterOriginal.flush();
	}
	
	/**
	 * Creates a response writer on the given writer, using the content type and
	 * encoding of the current response writer
	 * @param context
	 * @param writer
	 * @return
	 */
	protected ResponseWriter createStringResponseWriter(FacesContext context, Writer writer) {
        // Requires a current response writer in the context, since both the content type and the
        // encoding are read from it.
        RenderKit renderKit = context.getRenderKit();
        return renderKit.createResponseWriter(writer, context.getResponseWriter().getContentType(), 
        		context.getResponseWriter().getCharacterEncoding());
    }
}

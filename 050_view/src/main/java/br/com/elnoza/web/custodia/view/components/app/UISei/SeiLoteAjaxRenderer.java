/*
 * Renders a panel's children and appends hidden form fields carrying that output and an integrity
 * hash. encodeChildren captures the children's markup in a string buffer and writes it to the page
 * unless renderHtml is "false". It then appends link and script tags for the css and js lists in
 * the component attributes to that buffer, not to the page. Finally it emits disabled, invisible
 * inputs holding the formatted buffer and its hash. When a dados value is present, these are
 * preceded by the formatted XML of that value and its hash. Field names end with "_" plus the name
 * attribute when that is non-empty.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.custodia.service.business.SalvarEnviarImprimir;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.RenderKit;

import org.ajax4jsf.renderkit.html.AjaxOutputPanelRenderer;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.tiles.beans.SimpleMenuItem;

/**
 * Nome        : SeiLoteAjaxRenderer.
 *
 */
public class SeiLoteAjaxRenderer extends AjaxOutputPanelRenderer {

   

    /** Constant : LINK_ELEM. */
    private static final String LINK_ELEM = "link";

    /** Constant : MEDIA_ATTR. */
    private static final String MEDIA_ATTR = "media";

    /** Constant : TEXTO. */
    private static final String TEXTO = "text";

    /** Constant : QUEBRA_LINHA. */
    private static final String QUEBRA_LINHA = "\n";

    /** Constant : STYLE_INVISIVEL. */
    private static final String STYLE_INVISIVEL = "display:none!important;";

    /**
     * Returning true makes JSF call encodeChildren once for all children instead of rendering each
     * child separately. That is what lets the method capture the children's output in one place.
     */
    @Override
    public boolean getRendersChildren() {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.ajax4jsf.renderkit.html.AjaxOutputPanelRenderer#encodeChildren(javax.faces.context.FacesContext,
     * javax.faces.component.UIComponent)
     */
    @Override
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {

        // The original writer is kept so it can be restored later. createStringResponseWriter
        // reads content type and encoding from the current writer, so it must be called before the
        // swap below.
        ResponseWriter responseWriterOriginal = context.getResponseWriter();
        StringWriter stringWriter = new StringWriter();
        ResponseWriter responseStringWriter = createStringResponseWriter(context, stringWriter);
        context.setResponseWriter(responseStringWriter);
        // Codifica os filhos do componente
        super.encodeChildren(context, component);

        // Recupra a String dos filhos para gerar HTML e Hashcode, isso antes do
        // seta de volta o responseWriter original
        String strHtmlFilhos = stringWriter.toString();
        // After this point, output to the original writer reaches the page, while the buffer holds
        // only what is written to it directly.
        context.setResponseWriter(responseWriterOriginal);

        // Verifica se deve renderizar o HTML original do POSTBACK
        String renderHtml = (String) component.getAttributes().get("renderHtml");
        // Only the exact string "false" suppresses the markup; null or any other value, e.g.
        // "FALSE", still writes it.
        if (!"false".equals(renderHtml)) {
            // Escreve o HTML no responseWriter original antes dos dados do SEI.
            responseWriterOriginal.write(strHtmlFilhos);
        }

        // Both lists come from plain attributes set by the tag. Each item's link is resolved to a
        // resource URL, and for css items the tooltip supplies the media value.
        List<SimpleMenuItem> cssSei = (List<SimpleMenuItem>) component.getAttributes().get("sei:css_sei[]");
        List<SimpleMenuItem> jsSei = (List<SimpleMenuItem>) component.getAttributes().get("sei:js_sei[]");
        if (cssSei != null) {
            Iterator<SimpleMenuItem> iterator = cssSei.iterator();
            while (iterator.hasNext()) {
                SimpleMenuItem linkCssJs = iterator.next();
                // These tags go into the buffer, not the page, so they appear only inside the
                // INFRA_SEI_CONTEUDO value and are covered by its hash.
                responseStringWriter.startElement(LINK_ELEM, component);
                responseStringWriter.writeAttribute("rel", "stylesheet", null);
                responseStringWriter.writeAttribute("type", "text/css", null);
                responseStringWriter.writeAttribute(MEDIA_ATTR, linkCssJs.getTooltip(), null);
                responseStringWriter.writeURIAttribute("href",
                        context.getApplication().getViewHandler().getResourceURL(context, linkCssJs.getLink()), "href");

                responseStringWriter.endElement(LINK_ELEM);
                stringWriter.write(QUEBRA_LINHA);
            }

        }

        if (jsSei != null) {
            Iterator<SimpleMenuItem> iterator = jsSei.iterator();
            while (iterator.hasNext()) {
                SimpleMenuItem linkCssJs = iterator.next();
                responseStringWriter.startElement("script", component);
                responseStringWriter.writeAttribute("type", "text/javascript", null);
                responseStringWriter.writeURIAttribute("src",
                        context.getApplication().getViewHandler().getResourceURL(context, linkCssJs.getLink()), "href");
                responseStringWriter.endElement("script");
                responseStringWriter.write(QUEBRA_LINHA);
            }
        }

        // Recupra a String dos filhos para gerar HTML e Hashcode
        String strHtmlFilhosRequest = stringWriter.toString();
        responseStringWriter.flush();
        responseStringWriter.close();

        // Recupera o nome do componente para adicionar ao campo do formulário
        String objNome = (String) component.getAttributes().get("name");
        String nome = "";
        // Reading through getAttributes also evaluates a value binding stored under "dados", so
        // bound and literal data arrive the same way.
        Object dados = component.getAttributes().get("dados");

        // Suffix for every field name: a name of "lote1" gives "_lote1", producing
        // INFRA_SEI_CONTEUDO_lote1 and so on. An empty or missing name leaves the base names.
        if (StringUtils.isNotEmpty(objNome)) {
            nome = "_" + objNome;
        }

        // Gera o HTML que sera postado pra o SEI.
        if (dados != null) {
            // Gera o XML com os DADOS da Pagina.
            DataFileTO dataFileTO = new DataFileTO();
            try {
                // transformToXML marshals in ISO-8859-1 when given a null encoding. Decoding the
                // bytes with the same charset turns them back into the same characters.
                dataFileTO.setDados(new String(XMLTransformer.transformToXML(dados, null), "ISO-8859-1"));
            }
            catch (Exception exc) {
                // Any marshalling or decoding failure aborts rendering, and the message carries
                // the name suffix to identify the panel.
                throw new RuntimeException("[Componente JSF] Sei.processData: Erro ao tentar gerar XML dos dados enviados SEI. name:" + nome,
                        exc);
            }

            // The XML field and its hash are written before the markup fields, and only when dados
            // is non-null.
            responseWriterOriginal.startElement("input", component);
            responseWriterOriginal.writeAttribute("type", TEXTO, null);
            responseWriterOriginal.writeAttribute("name", "INFRA_SEI_CONTEUDO_XML" + nome, null);
            responseWriterOriginal.writeAttribute("value",
                    SalvarEnviarImprimir.gerarFormatacaoEnvio(dataFileTO.getDados()), null);
            responseWriterOriginal.writeAttribute("disabled", "disabled", null);
            responseWriterOriginal.writeAttribute("style", STYLE_INVISIVEL, null);
            responseWriterOriginal.endElement("input");

            // integridade (hashcode) dos dados informado abaixo
            responseWriterOriginal.startElement("input", component);
            responseWriterOriginal.writeAttribute("type", TEXTO, null);
            responseWriterOriginal.writeAttribute("name", "INFRA_SEI_HASHCODE_XML" + nome, null);
            try {
                // The hash is computed over the unformatted XML string, whose formatted form went
                // into the previous field.
                responseWriterOriginal.writeAttribute("value", SalvarEnviarImprimir.gerarHash(dataFileTO.getDados()), null);
            }
            catch (Exception exc) {
                throw new RuntimeException("[Componente JSF] Sei.generateFormData: Erro ao tentar gerar Hash para serviço SEI. ", exc);
            }
            responseWriterOriginal.writeAttribute("disabled", "disabled", null);
            responseWriterOriginal.writeAttribute("style", STYLE_INVISIVEL, null);
            responseWriterOriginal.endElement("input");
        }
        

        // Gera a formatação para retorno do HTML. observa || e |A| para poder formatar o HTML do retorno
        responseWriterOriginal.startElement("input", component);
        responseWriterOriginal.writeAttribute("type", TEXTO, null);
        responseWriterOriginal.writeAttribute("name", "INFRA_SEI_CONTEUDO" + nome, null);
        responseWriterOriginal.writeAttribute("value",
                SalvarEnviarImprimir.gerarFormatacaoEnvio(strHtmlFilhosRequest), null);
        responseWriterOriginal.writeAttribute("disabled", "disabled", null);
        responseWriterOriginal.writeAttribute("style", STYLE_INVISIVEL, null);
        responseWriterOriginal.endElement("input");

        // integridade (hashcode) dos dados informado abaixo
        responseWriterOriginal.startElement("input", component);
        responseWriterOriginal.writeAttribute("type", TEXTO, null);
        responseWriterOriginal.writeAttribute("name", "INFRA_SEI_HASHCODE" + nome, null);
        try {
            // The hash covers the raw buffer, not the formatted value written into
            // INFRA_SEI_CONTEUDO.
            responseWriterOriginal.writeAttribute("value", SalvarEnviarImprimir.gerarHash(strHtmlFilhosRequest), null);
        }
        catch (Exception e) {
            throw new RuntimeException("[Componente JSF] Sei.encodeEnd: Erro ao tentar gerar Hash para serviço SEI. ", e);
        }

        // desabilita o campo para que ele não interfira na hora de processar a página
        responseWriterOriginal.writeAttribute("disabled", "disabled", null);
        responseWriterOriginal.writeAttribute("style", STYLE_INVISIVEL, null);
        responseWriterOriginal.endElement("input");
        // Pushes the hidden inputs out after the children's markup.
        responseWriterOriginal.flush();
    }

    /**
     * Create string response writer.
     * 
     * @param context
     *            the context
     * @param writer
     *            the writer
     * @return the response writer
     */
    protected ResponseWriter createStringResponseWriter(FacesContext context, Writer writer) {
        // Builds the buffer writer from the current render kit with the page writer's content type
        // and character encoding, so captured markup is produced the same way as direct page
        // output.
        RenderKit renderKit = context.getRenderKit();
        return renderKit.createResponseWriter(writer, context.getResponseWriter().getContentType(), context.getResponseWriter()
                .getCharacterEncoding());
    }
}

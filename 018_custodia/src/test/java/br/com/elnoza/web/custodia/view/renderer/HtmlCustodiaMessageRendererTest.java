package br.com.elnoza.web.custodia.view.renderer;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.StringWriter;

import javax.faces.application.FacesMessage;
import javax.faces.component.html.HtmlMessage;
import javax.faces.context.FacesContext;

import org.apache.myfaces.renderkit.html.HtmlResponseWriterImpl;
import org.junit.Test;

/**
 * The custody message renderer (javax.faces.Message in META-INF/faces-config.xml) writes a
 * script that marks the field in error, the message text escaped for a JavaScript string; for a field
 * of a form (client id with ':') the function is named with '_' and the jQuery selector escapes ':'.
 */
public class HtmlCustodiaMessageRendererTest {

	@Test
	public void mensagemViraScriptQueMarcaOCampo() throws Exception {
		StringWriter saida = new StringWriter();
		FacesContext facesContext = mock(FacesContext.class);
		// The renderer needs only the response writer from the context.
		when(facesContext.getResponseWriter()).thenReturn(new HtmlResponseWriterImpl(saida, "text/html", "UTF-8"));
		HtmlMessage componente = new HtmlMessage();

		new HtmlCustodiaMessageRenderer().renderSingleFacesMessage(facesContext, componente,
				new FacesMessage("Informe o valor em 'R$'"), "form:valor");

		String html = saida.toString();
		assertTrue(html, html.startsWith("<script>"));
		// "form:valor" becomes marcarErro_form_valor; the function is called at once and again on
		// window load.
		assertTrue(html, html.contains("marcarErro_form_valor();$(window).load(function() {marcarErro_form_valor(); });"
				+ " function marcarErro_form_valor() {"));
		// Each single quote is written as \' in the JavaScript string; the Java literal doubles
		// the backslash.
		assertTrue(html, html.contains("var texto = replaceAscii('Informe o valor em \\'R$\\''"));
		// The selector in the script is #form\\:valor; the Java literal needs four backslashes to
		// produce those two.
		assertTrue(html, html.contains("adicionaErro(jQuery('#form\\\\:valor'), texto);}"));
		assertTrue(html, html.endsWith("</script>"));
	}
}

/*
 * Checks the HTML that the batch export components produce when rendered through the CustodiaFaces
 * harness. Each test adds a component of a given renderer type under the harness form, applies its
 * JSP tag to it with setProperties, renders it and inspects the resulting string. lote builds a
 * lot panel with an optional data object and a text child, and campo reads a named input's value
 * back out of the markup. The extracted contents and hashes are then passed to
 * SalvarEnviarImprimir, so each test ties what the renderer encodes to what the service decodes
 * and validates.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.SalvarEnviarImprimir;
import br.com.elnoza.web.custodia.view.CustodiaFaces;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlOutputText;

import org.apache.struts.tiles.beans.SimpleMenuItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The batch export components: a lot panel (SeiLoteAjax, an ajax4jsf output panel)
 * rendered through its renderer gives the page its HTML and the hidden SEI fields with the lot's
 * content, its data as XML (XMLTransformer, Castor) and their hashes; the buttons call the export
 * functions with the lot's name; the lot form reads the SEI addresses from propConfig
 * and carries them with the lot's settings as hidden fields.
 */
public class ExportacaoLoteTest {

	/**
	 * A new harness is created in abrir and released in fechar for every test, so request
	 * attributes and added components never carry over from one test to the next.
	 */
	private CustodiaFaces faces;

	@Before
	public void abrir() {
		faces = new CustodiaFaces();
	}

	@After
	public void fechar() {
		faces.release();
	}

	/**
	 * Matches the first input whose name is nome and returns its value with the four HTML entities
	 * replaced. If the field is missing, the assertion fails and its message includes the whole
	 * HTML. nome is placed into the regex unescaped, which works here because every field name
	 * used holds only letters, digits and underscores.
	 */
	private static String campo(String html, String nome) {
		Matcher m = Pattern.compile("name=\"" + nome + "\" value=\"([^\"]*)\"").matcher(html);
		assertTrue(nome + " in " + html, m.find());
		return m.group(1).replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"");
	}

	/**
	 * The tag's name and renderHtml reach the component through setProperties. "dados" is set only
	 * when the caller passes a value, so a null leaves the attribute absent. The child text
	 * "Saldo: 1.000,00" is what the tests later expect as the lot's visible content.
	 */
	private UIComponent lote(String tipo, String nome, Object dados, String renderHtml) {
		UIComponent lote = faces.add(faces.form, tipo, "lote");
		SeiLoteAjaxTag tag = new SeiLoteAjaxTag();
		tag.setName(nome);
		tag.setRenderHtml(renderHtml);
		tag.setProperties(lote);
		if (dados != null) {
			lote.getAttributes().put("dados", dados);
		}
		HtmlOutputText saldo = new HtmlOutputText();
		saldo.setValue("Saldo: 1.000,00");
		lote.getChildren().add(saldo);
		return lote;
	}

	/**
	 * With name "lote1" and data present, every field name ends in "_lote1". The XML field, once
	 * restored with recuperarFormatacaoOriginal, must start with an ISO-8859-1 declaration and
	 * contain both DataFileTO values. Both the XML and the page content must validate against
	 * their own hash fields.
	 */
	@Test
	public void loteExportadoComConteudoDadosEHashes() throws Exception {
		DataFileTO dados = new DataFileTO();
		dados.setGrupo("EXTRATO");
		dados.setFormatos("pdf,xls");
		UIComponent lote = lote("SeiLoteAjax", "lote1", dados, null);

		String html = faces.render(lote);

		// The child's text is rendered inside the div before the first hidden input.
		assertTrue(html, html.startsWith("<div id=\"f:lote\">Saldo: 1.000,00<input type=\"text\" name=\"INFRA_SEI_CONTEUDO_XML_lote1\""));
		assertTrue(html, html.endsWith("disabled=\"disabled\" style=\"display:none!important;\" /></div>"));
		String xml = SalvarEnviarImprimir.recuperarFormatacaoOriginal(campo(html, "INFRA_SEI_CONTEUDO_XML_lote1"));
		assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
		assertTrue(xml, xml.contains("EXTRATO") && xml.contains("pdf,xls"));
		assertTrue(SalvarEnviarImprimir.isHashFormatoOriginalValido(xml, campo(html, "INFRA_SEI_HASHCODE_XML_lote1")));
		String conteudo = SalvarEnviarImprimir.recuperarFormatacaoOriginal(campo(html, "INFRA_SEI_CONTEUDO_lote1"));
		assertTrue(conteudo, conteudo.startsWith("Saldo: 1.000,00"));
		assertTrue(SalvarEnviarImprimir.isHashFormatoOriginalValido(conteudo, campo(html, "INFRA_SEI_HASHCODE_lote1")));
	}

	/**
	 * With no name, no data and renderHtml "false", the field names have no suffix and no XML
	 * field is rendered. The content still holds the child text, followed by the stylesheet taken
	 * from the css_sei request attribute. That stylesheet's tooltip "print" becomes the media
	 * attribute, and its link gets the "/custodia" prefix.
	 */
	@Test
	public void loteSemDadosNemHtmlDaPaginaLevaOConteudoComAsFolhasDeEstilo() throws Exception {
		List<SimpleMenuItem> css = new ArrayList<SimpleMenuItem>();
		SimpleMenuItem folha = new SimpleMenuItem();
		folha.setLink("/css/sei.css");
		folha.setTooltip("print");
		css.add(folha);
		// The renderer reads the stylesheets from this request attribute as a list of
		// SimpleMenuItem entries.
		faces.request.setAttribute("css_sei", css);
		UIComponent lote = lote("SeiLoteAjax", null, null, "false");

		String html = faces.render(lote);

		assertTrue(html, html.startsWith("<div id=\"f:lote\"><input type=\"text\" name=\"INFRA_SEI_CONTEUDO\" "));
		assertFalse(html, html.contains("INFRA_SEI_CONTEUDO_XML"));
		// the style sheet of css_sei, then the script of js_sei (050_view-context.xml)
		assertEquals("Saldo: 1.000,00<link rel=\"stylesheet\" type=\"text/css\" media=\"print\" href=\"/custodia/css/sei.css\" />\n"
				+ "<script type=\"text/javascript\" src=\"/custodia/faces/js/defaultScriptSeiLote.js\"><!--\n\n//--></script>\n",
				SalvarEnviarImprimir.recuperarFormatacaoOriginal(campo(html, "INFRA_SEI_CONTEUDO")));
	}

	/**
	 * The SeiDadosLoteAjax type renders only the data: the child text is absent from the output.
	 * The XML field and its hash field are still present, both with the "_d" suffix.
	 */
	@Test
	public void dadosDoLoteSemOHtml() throws Exception {
		DataFileTO dados = new DataFileTO();
		dados.setGrupo("POSICAO");
		UIComponent lote = lote("SeiDadosLoteAjax", "d", dados, null);

		String html = faces.render(lote);

		assertFalse(html, html.contains("Saldo"));
		assertTrue(SalvarEnviarImprimir.recuperarFormatacaoOriginal(campo(html, "INFRA_SEI_CONTEUDO_XML_d")).contains("POSICAO"));
		assertTrue(html, html.contains("name=\"INFRA_SEI_HASHCODE_XML_d\""));
	}

	/**
	 * With name "lote1" and botaoImprimir "false", the email and save-as links pass the lot name
	 * to seiEnviarEmail and seiSalvarComo. Neither the print call nor its header class appears in
	 * the output.
	 */
	@Test
	public void botoesChamamAsFuncoesDeExportacaoDoLote() throws Exception {
		UIComponent botoes = faces.add(faces.form, "SeiBotoes", "botoes");
		SeiBotoesTag tag = new SeiBotoesTag();
		tag.setName("lote1");
		tag.setBotaoImprimir("false");
		tag.setProperties(botoes);

		String html = faces.render(botoes);

		assertTrue(html, html.startsWith("<ul class=\"lstUtil\"><li class=\"tp1\"><a href=\"javascript:;\" onclick=\"seiEnviarEmail('lote1');\""));
		assertTrue(html, html.contains("onclick=\"seiSalvarComo('lote1');\" class=\"tabindex\" title=\"Salvar como arquivo\""));
		assertFalse(html, html.contains("seiImprimir"));
		assertTrue(html, html.contains("sei_headerBtSalvar") && !html.contains("sei_headerBtImprimir"));
	}

	/**
	 * blocosPorPagina is given as the EL expression "#{blocos}", resolved against the request
	 * attribute set just above, so the form renders 20. The SEI addresses are the form's first
	 * hidden fields, and the lot settings close it, with blocosPorPagina before grupo.
	 */
	@Test
	public void formularioDoLoteLeOsEnderecosDoSei() throws Exception {
		faces.request.setAttribute("blocos", Integer.valueOf(20));
		UIComponent formulario = faces.add(faces.form, "SeiFormLote", "seiForm");
		SeiFormLoteTag tag = new SeiFormLoteTag();
		tag.setGrupo("EXTRATO");
		tag.setBlocosPorPagina("#{blocos}");
		tag.setProperties(formulario);

		String html = faces.render(formulario);

		assertTrue(html, html.startsWith("<form id=\"f:seiForm\" name=\"f:seiForm\" method=\"post\">"
				+ "<input type=\"hidden\" name=\"url.sei.salvar\" value=\"http://localhost:8080/sei/salvar\" />"));
		assertTrue(html, html.contains("name=\"url.sei.imprimir\" value=\"http://localhost:8080/sei/imprimir\""));
		assertTrue(html, html.endsWith("<input type=\"hidden\" name=\"blocosPorPagina\" value=\"20\" />"
				+ "<input type=\"hidden\" name=\"grupo\" value=\"EXTRATO\" /></form>"));
	}
}

/*
 * Creates components from their registered types inside the form of a CustodiaFaces request. Each
 * test sets their attributes directly or through their tags' setProperties, renders them, and
 * checks the HTML. @Before creates a fresh CustodiaFaces and @After releases it, so request
 * attributes, messages and components never carry over between tests. Value expressions such as
 * #{titulo} resolve against request attributes the test sets beforehand. Some tests render the
 * same component twice to catch state that builds up between renders. The menu-map tests count
 * opening and closing tags to check that the markup is balanced.
 */
package br.com.elnoza.web.custodia.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.view.CustodiaFaces;
import br.com.elnoza.web.custodia.view.components.app.UICampoFormulario.CampoFormularioInputTag;
import br.com.elnoza.web.custodia.view.components.app.UICampoFormulario.CampoFormularioMensagemErroTag;
import br.com.elnoza.web.custodia.view.components.app.UIFormat.ParagrafoTag;
import br.com.elnoza.web.custodia.view.components.app.UIGrupoBotoes.GrupoBotoesTag;
import br.com.elnoza.web.custodia.view.components.app.UIGrupoCampos.GrupoCamposTag;
import br.com.elnoza.web.custodia.view.components.app.UILista.ItemTag;
import br.com.elnoza.web.custodia.view.components.app.UILista.ListaTag;
import br.com.elnoza.web.custodia.view.components.app.UIMenuDinamico.MapaServicosPersonalizacaoTag;
import br.com.elnoza.web.custodia.view.components.app.UIRadioButton.RadioButton;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The custody form layout components (form fields, groups, lists), the services map and the radio button
 * created from their registrations in META-INF/faces-config.xml, given their attributes by
 * their tags and rendered in a JSF request of the stand-in.
 */
public class ComponentesTest {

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
	 * Adds a plain HtmlOutputText child whose text the renderer escapes, so "CPF & CNPJ" comes out
	 * as "CPF &amp; CNPJ".
	 */
	private UIComponent texto(UIComponent pai, String valor) {
		HtmlOutputText t = new HtmlOutputText();
		t.setValue(valor);
		pai.getChildren().add(t);
		return t;
	}

	@Test
	public void campoFormularioDeEntradaComNomeLegendaETooltip() throws Exception {
		// Client ids take the form's id "f" as a prefix, so "campo" renders as id="f:campo" and
		// the label target "cpf" renders as "f:cpf".
		UIComponent campo = faces.add(faces.form, "CampoFormulario", "campo");
		campo.getAttributes().put("tipo", "entrada");
		campo.getAttributes().put("styleClass", "dados");
		UIComponent nome = faces.add(campo, "CampoFormularioNome", "nome");
		nome.getAttributes().put("for", "cpf");
		texto(nome, "CPF & CNPJ");
		UIComponent legenda = faces.add(campo, "CampoFormularioLegenda", "leg");
		texto(legenda, "Somente n\u00fameros");
		faces.add(campo, "CampoFormularioTooltip", "tip").getAttributes().put("texto", "Documento do cotista");

		String html = faces.render(campo);

		// Entry type with styleClass "dados" gives the div class "dados campos_form" and the ul
		// class "formulario".
		assertTrue(html, html.startsWith("<div id=\"f:campo\" class=\"dados campos_form\"><ul class=\"formulario\"><li class=\"after\"><div class=\"boxP14_nt\">"));
		assertTrue(html, html.contains("<label id=\"f:nome\" for=\"f:cpf\">CPF &amp; CNPJ</label>"));
		assertTrue(html, html.contains("<span id=\"f:leg\" class=\"leg\">Somente n"));
		assertTrue(html, html.contains("<div><a id=\"f:tip\" texto=\"Documento do cotista\" class=\"bTip auto_Tip\" title=\"Documento do cotista\">Documento do cotista</a></div>"));
		assertTrue(html, html.endsWith("</div></li></ul></div>"));
	}

	@Test
	public void campoFormularioNaoRepeteClasseAoRenderizarDeNovo() throws Exception {
		UIComponent campo = faces.add(faces.form, "CampoFormulario", "campo");
		campo.getAttributes().put("styleClass", "dados");
		// The output of the first render is thrown away. The second render must still show
		// "campos_form" only once, which catches a class appended on every render.
		faces.render(campo);
		String html = faces.render(campo);
		assertTrue(html, html.startsWith("<div id=\"f:campo\" class=\"dados campos_form\">"));
	}

	@Test
	public void campoFormularioDeConfirmacaoUsaItensDeLista() throws Exception {
		UIComponent campo = faces.add(faces.form, "CampoFormulario", "campo");
		campo.getAttributes().put("tipo", "confirmacao");
		texto(faces.add(campo, "CampoFormularioNome", "nome"), "Fundo");
		texto(faces.add(campo, "CampoFormularioLegenda", "leg"), "Renda Fixa");

		String html = faces.render(campo);

		// In a confirmation form the name is written as li class "item" and the legend as li class
		// "info", and no label appears.
		assertTrue(html, html.startsWith("<div id=\"f:campo\" class=\"campos_form\"><ul class=\"list_infos after\">"));
		assertTrue(html, html.contains("<li class=\"item\">Fundo</li>"));
		assertTrue(html, html.contains("<li id=\"f:leg\" class=\"info\">Renda Fixa</li>"));
		assertFalse(html, html.contains("<label"));
	}

	@Test
	public void grupoCamposEParagrafoPelasTags() throws Exception {
		// #{titulo} in the group's value resolves to this request attribute.
		faces.request.setAttribute("titulo", "Dados do fundo");
		UIComponent grupo = faces.add(faces.form, "GrupoCampos", "grupo");
		GrupoCamposTag tagGrupo = new GrupoCamposTag();
		tagGrupo.setValue("#{titulo}");
		tagGrupo.setEspacoAcima("true");
		tagGrupo.setSeparadorAbaixo("false");
		tagGrupo.setProperties(grupo);
		UIComponent paragrafo = faces.add(grupo, "Paragrafo", "p");
		ParagrafoTag tagParagrafo = new ParagrafoTag();
		tagParagrafo.setValue("Texto fixo");
		tagParagrafo.setStyleClass("nota");
		tagParagrafo.setProperties(paragrafo);

		String html = faces.render(grupo);

		// espacoAcima "true" adds "margem_superior" and separadorAbaixo "false" adds "bb0". The
		// value is written both as an attribute and as the title div.
		assertEquals("<div class=\"margens_laterais\"><div id=\"f:grupo\" value=\"Dados do fundo\" class=\"box_grayLine_bottom  margem_superior bb0\">"
				+ "<div class=\"titulo_grupo_dados_formulario\">Dados do fundo</div>"
				+ "<p id=\"f:p\" class=\"nota\">Texto fixo</p></div></div>", html);
	}

	@Test
	public void paragrafoMantemOTextoAoRenderizarDeNovo() throws Exception {
		UIComponent paragrafo = faces.add(faces.form, "Paragrafo", "p");
		ParagrafoTag tag = new ParagrafoTag();
		tag.setValue("Texto fixo");
		tag.setProperties(paragrafo);
		// render empties the buffer before encoding, so the assertion sees only the second pass.
		faces.render(paragrafo);

		assertEquals("<p id=\"f:p\">Texto fixo</p>", faces.render(paragrafo));
	}

	@Test
	public void campoFormularioInputDeConfirmacaoPelaTag() throws Exception {
		UIComponent campo = faces.add(faces.form, "CampoFormulario", "campo");
		campo.getAttributes().put("tipo", "confirmacao");
		UIComponent input = faces.add(campo, "CampoFormularioInput", "valor");
		// This tag has no attributes set; the component still takes its confirmation form from its
		// parent.
		new CampoFormularioInputTag().setProperties(input);
		texto(input, "Renda Fixa");

		String html = faces.render(campo);

		assertTrue(html, html.contains("<ul class=\"list_infos after\"><li id=\"f:valor\" class=\"info\">Renda Fixa</li></ul>"));
	}

	@Test
	public void mensagemErroDoCampoPelaTag() throws Exception {
		UIComponent campo = faces.add(faces.form, "CampoFormulario", "campo");
		HtmlInputText cpf = new HtmlInputText();
		cpf.setId("cpf");
		faces.add(campo, "CampoFormularioInput", "entrada").getChildren().add(cpf);
		UIComponent erro = faces.add(campo, "CampoFormularioMensagemErro", "erro");
		CampoFormularioMensagemErroTag tag = new CampoFormularioMensagemErroTag();
		tag.setFor("cpf");
		tag.setProperties(erro);

		// With no queued message and no children, the error component writes nothing, not even its
		// id.
		assertFalse(faces.render(campo).contains("f:erro"));

		// Queued under the input's client id "f:cpf", which the error component reaches through
		// its "for" value "cpf".
		faces.context.addMessage("f:cpf", new FacesMessage("CPF inv\u00e1lido"));
		String html = faces.render(campo);

		assertTrue(html, html.contains("<span id=\"f:entrada\"><input id=\"f:cpf\" name=\"f:cpf\" type=\"text\""));
		assertTrue(html, html.contains("<span id=\"f:erro\" class=\"erro\">CPF inv"));
	}

	@Test
	public void grupoBotoesPelaTag() throws Exception {
		UIComponent grupo = faces.add(faces.form, "GrupoBotoes", "botoes");
		GrupoBotoesTag tag = new GrupoBotoesTag();
		tag.setEspacoAcima("true");
		tag.setSeparadorAcima("true");
		tag.setProperties(grupo);
		texto(grupo, "Confirmar");

		// The same margin classes as in groups: espacoAcima gives "margem_superior" and
		// separadorAcima gives "bt1". A class is written because no styleClass is set.
		assertEquals("<div id=\"f:botoes\" class=\"margem_superior bt1\">Confirmar</div>", faces.render(grupo));
	}

	@Test
	public void listaComItensPelasTags() throws Exception {
		faces.request.setAttribute("fundo", "Renda Fixa");
		UIComponent lista = faces.add(faces.form, "Lista", "lista");
		ListaTag tagLista = new ListaTag();
		tagLista.setStyleClass("itens");
		tagLista.setProperties(lista);
		UIComponent item = faces.add(lista, "ItemLista", "item");
		ItemTag tagItem = new ItemTag();
		tagItem.setValue("#{fundo}");
		tagItem.setProperties(item);

		// The item's value binding "#{fundo}" is written both as the value attribute and as the li
		// text.
		assertEquals("<ul id=\"f:lista\" class=\"itens\"><li id=\"f:item\" value=\"Renda Fixa\">Renda Fixa</li></ul>", faces.render(lista));
	}

	/**
	 * Builds a menu entry. In these tests, level 2 entries become h3 headings and level 3 entries
	 * become links; column 0 lands in the "fl" div and column 1 in "fr"; acesso false leaves the
	 * entry out.
	 */
	private static ItemMenu item(int nivel, String descricao, String url, int coluna, boolean acesso) {
		ItemMenu item = new ItemMenu();
		item.setNivel(Short.valueOf((short) nivel));
		item.setDescricao(descricao);
		item.setUrl(url);
		item.setColuna(Integer.valueOf(coluna));
		item.setAcesso(Boolean.valueOf(acesso));
		return item;
	}

	@Test
	public void mapaServicosEmDuasColunas() throws Exception {
		List<ItemMenu> itens = new ArrayList<ItemMenu>();
		itens.add(item(1, "Cust\u00f3dia", null, 0, true));
		itens.add(item(2, "Consultas", null, 0, true));
		itens.add(item(3, "Extrato", "/custodia/extrato.jsf", 0, true));
		itens.add(item(3, "Oculto", "/custodia/oculto.jsf", 0, false));
		itens.add(item(2, "Cadastros", null, 1, true));
		itens.add(item(3, "Cotistas", "/custodia/cotistas.jsf", 1, true));
		faces.request.setAttribute("itens", itens);
		UIComponent mapa = faces.add(faces.form, "MapaServicos", "mapa");
		// The component reads the list through this binding when it renders.
		mapa.setValueBinding("itensMenuDinamico", faces.context.getApplication().createValueBinding("#{itens}"));

		String html = faces.render(mapa);

		assertTrue(html, html.startsWith("<div class=\"row mb30 mt5\">"));
		assertTrue(html, html.contains("<div class=\"fl\"><div class=\"colMenu\"><h3 class=\"submenu\">Consultas</h3><ul>"
				+ "<li class=\"pl10\"><a href=\"/custodia/extrato.jsf\" title=\"Extrato\">Extrato</a></li></ul></div></div>"));
		assertTrue(html, html.contains("<div class=\"fr\"><div class=\"colMenu\"><h3 class=\"submenu\">Cadastros</h3>"));
		// The level 3 entry with acesso false is not rendered.
		assertFalse(html, html.contains("Oculto"));
	}

	private static int ocorrencias(String html, String trecho) {
		// Pattern.quote makes the piece match literally, and limit -1 keeps trailing empty
		// strings. For example, splitting "a<li>" on "<li>" gives 2 pieces, so the count is 1.
		return html.split(java.util.regex.Pattern.quote(trecho), -1).length - 1;
	}

	@Test
	public void mapaServicosFechaSomenteOQueAbriu() throws Exception {
		List<ItemMenu> itens = new ArrayList<ItemMenu>();
		itens.add(item(1, "Cust\u00f3dia", null, 0, true));
		// A denied heading with a denied child, followed by an allowed branch down to level 4.
		// Skipped entries must not leave a tag open or close one that was never opened.
		itens.add(item(2, "Restrito", null, 0, false));
		itens.add(item(3, "Oculto", "/custodia/oculto.jsf", 0, false));
		itens.add(item(2, "Consultas", null, 1, true));
		itens.add(item(3, "Extratos", null, 1, true));
		itens.add(item(4, "Mensal", null, 1, true));
		faces.request.setAttribute("itens", itens);
		UIComponent mapa = faces.add(faces.form, "MapaServicos", "mapa");
		mapa.setValueBinding("itensMenuDinamico", faces.context.getApplication().createValueBinding("#{itens}"));

		String html = faces.render(mapa);

		assertEquals(html, ocorrencias(html, "<div"), ocorrencias(html, "</div>"));
		assertEquals(html, ocorrencias(html, "<ul"), ocorrencias(html, "</ul>"));
		assertEquals(html, ocorrencias(html, "<li"), ocorrencias(html, "</li>"));
	}

	@Test
	public void mapaDePersonalizacaoPelaTag() throws Exception {
		List<ItemMenu> itens = new ArrayList<ItemMenu>();
		ItemMenu grupo = item(1, "Relat\u00f3rios", null, 0, true);
		grupo.setCodigo(Integer.valueOf(12));
		itens.add(grupo);
		ItemMenu sub = item(2, "Posi\u00e7\u00e3o", null, 1, true);
		sub.setCodigo(Integer.valueOf(13));
		itens.add(sub);
		faces.request.setAttribute("itens", itens);
		final UIComponent mapa = faces.add(faces.form, "MapaServicosPersonalizacao", "personalizacao");
		// The anonymous subclass runs the tag's setters and setProperties from an instance
		// initializer inside a subclass of the tag.
		new MapaServicosPersonalizacaoTag() {
			{
				setItensMenuDinamico("#{itens}");
				setProperties(mapa);
			}
		};

		String html = faces.render(mapa);

		// The group's codigo 12 appears as the last class of the map's container.
		assertTrue(html, html.contains("class=\"borda_mapa_personalizacao conteudo after 12\""));
		assertTrue(html, html.contains("class=\"colMenu coluna2\""));
	}

	@Test
	public void mapaDePersonalizacaoNaoFechaDivQueNaoAbriu() throws Exception {
		List<ItemMenu> itens = new ArrayList<ItemMenu>();
		itens.add(item(1, "Relat\u00f3rios", null, 0, true));
		itens.add(item(2, "Posi\u00e7\u00e3o", null, 1, true));
		faces.request.setAttribute("itens", itens);
		UIComponent mapa = faces.add(faces.form, "MapaServicosPersonalizacao", "personalizacao");
		mapa.setValueBinding("itensMenuDinamico", faces.context.getApplication().createValueBinding("#{itens}"));

		String html = faces.render(mapa);

		// Only divs are counted in this case.
		assertEquals(html, ocorrencias(html, "<div"), ocorrencias(html, "</div>"));
	}

	@Test
	public void radioButtonMarcadoEDecodificadoPeloNomeDoGrupo() throws Exception {
		RadioButton radio = (RadioButton) faces.add(faces.form, "RadioButton", "sim");
		radio.setName("opcao");
		radio.setItemValue("S");
		radio.setItemLabel("Sim");
		radio.setDisabled("false");
		// The component's value "S" equals itemValue, so this button is rendered checked.
		radio.setValue("S");

		String html = faces.render(radio);

		// The name takes the form prefix and becomes "f:opcao", and the label's for points at the
		// button's own client id "f:sim".
		assertEquals("<input type=\"radio\" id=\"f:sim\" name=\"f:opcao\" class=\"radio\" value=\"S\" checked=\"checked\" />\r\n"
				+ "<label for=\"f:sim\" class=\"lbl_normal mr15\">Sim</label>\r\n", html);

		// Decoding reads the group's name parameter, so the submitted value is "N" even though
		// this button's itemValue is "S".
		faces.request.addParameter("f:opcao", "N");
		radio.decode(faces.context);
		assertEquals("N", radio.getSubmittedValue());
	}
}

/*
 * Renders the ib page-chrome, layout and save-as components through IbFaces and checks fragments
 * of their HTML. f.add takes a component type, a renderer type and an id, then attribute
 * name-value pairs, as the calls show. Child components, facets and UIParameters are added before
 * f.render. The contains helper asserts that each fragment is present, and its message names the
 * missing one along with the full HTML.
 */
package br.com.elnoza.web.aq.view.components.app.ib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;

import org.junit.After;
import org.junit.Test;

/**
 * The page-chrome, layout and save-as components rendered through their registered renderers.
 */
public class PageRenderTest {

	private final IbFaces f = new IbFaces();

	@After
	public void release() {
		f.release();
	}

	/**
	 * Every part is checked in order, and the first missing one fails with the full HTML in the
	 * message.
	 */
	private static void contains(String html, String... parts) {
		for (String part : parts) {
			assertTrue(part + " in " + html, html.contains(part));
		}
	}

	private HtmlOutputText text(String value) {
		HtmlOutputText t = new HtmlOutputText();
		t.setValue(value);
		return t;
	}

	@Test
	public void breadCrumbLeOMapaDeNiveis() throws Exception {
		// The level "exemplos.ib" is expected to give a link to /custodia/exemplos/ib.jsf with the
		// labels Exemplos and Componentes ib.
		contains(f.render(f.add("UIBreadCrumb", "UIBreadCrumbIBRenderer", "bc", "nivel", "exemplos.ib")),
				"href=\"/custodia/exemplos/ib.jsf\"", ">Exemplos<", ">Componentes ib<");
	}

	@Test
	public void breadCrumbComParametroNumerico() throws Exception {
		UIComponent bc = f.add("UIBreadCrumb", "UIBreadCrumbIBRenderer", "bc", "nivel", "exemplos.ib");
		UIParameter pagina = new UIParameter();
		pagina.setName("pagina");
		// The value is an Integer rather than a string, and it must still appear as "pagina=2" in
		// the link's query string.
		pagina.setValue(Integer.valueOf(2));
		bc.getChildren().add(pagina);
		contains(f.render(bc), "href=\"/custodia/exemplos/ib.jsf?pagina=2\"");
	}

	@Test
	public void sequenciaDePassosMarcaOAtual() throws Exception {
		// With passo "2", step 2 must carry the active class, while the neighbouring steps Dados
		// and Comprovante still render.
		contains(f.render(f.add("UISequenciaPasso", "UISequenciaPassoIBRenderer", "seq", "servico", "exemplo", "passo", "2")),
				"Dados</strong>", "UISequenciaPasso-active\"><strong><span> 2</span>", "Comprovante");
	}

	@Test
	public void ajudaETempoDeSessao() throws Exception {
		contains(f.render(f.add("UIHelp", "UIHelpRenderer", "ajuda")), "f:ajuda");
		// With timeLeft 10 and timeToLive 20, the text shows 10min and the script receives 20 then
		// 10.
		contains(f.render(f.add("UISessionTimeout", "UISessionTimeoutRenderer", "sessao",
				"timeLeft", Integer.valueOf(10), "timeToLive", Integer.valueOf(20))), ">10min<", "new UISessionTimeout (20,10");
	}

	@Test
	public void abasComTitulosNasFacets() throws Exception {
		UIComponent abas = f.add("UITabs", "UITabsRenderer", "abas");
		for (String nome : new String[] {"Dados", "Extrato"}) {
			UIComponent aba = f.context.getApplication().createComponent("UITab");
			aba.setId("aba" + nome);
			aba.getFacets().put("header", text(nome));
			// The accented character must come out as the entity &#250;, as the check below
			// expects.
			aba.getChildren().add(text("conte\u00fado de " + nome));
			abas.getChildren().add(aba);
		}
		contains(f.render(abas), "id=\"f:abaDados-tab-title\"", ">Extrato<", "UITab-tab-content-logic-selected UITab", "conte&#250;do de Dados");
	}

	@Test
	public void tempoDeSessaoEmSegundos() throws Exception {
		// With unit "sec", 1200 seconds is expected to show 20min and to pass 20.0 and 20 to the
		// script.
		String html = f.render(f.add("UISessionTimeout", "UISessionTimeoutRenderer", "sessao", "unit", "sec",
				"timeLeft", Integer.valueOf(1200), "timeToLive", Integer.valueOf(1200)));
		contains(html, ">20min<", "tR1_8", "new UISessionTimeout (20.0,20,");
		assertFalse(html, html.contains("tR7_8"));
		contains(f.render(f.add("UISessionTimeout", "UISessionTimeoutPrivateRenderer", "sessao2", "unit", "sec",
				"timeLeft", Integer.valueOf(125), "timeToLive", Integer.valueOf(1200))), ">03&nbsp;min<");
	}

	@Test
	public void tempoDeSessaoSemTimeLeftComecaNoTempoDeVida() throws Exception {
		// Without timeLeft, both renderers start the countdown at timeToLive, giving 20 for both
		// arguments.
		contains(f.render(f.add("UISessionTimeout", "UISessionTimeoutRenderer", "sessao", "timeToLive", Integer.valueOf(20))),
				">20min<", "new UISessionTimeout (20,20,");
		contains(f.render(f.add("UISessionTimeout", "UISessionTimeoutPrivateRenderer", "sessao2", "timeToLive", Integer.valueOf(20))),
				">20&nbsp;min<", "new UISessionTimeout (20,20,");
	}

	@Test
	public void abasComCabecalhoComposto() throws Exception {
		UIComponent abas = f.add("UITabs", "UITabsRenderer", "abas");
		UIComponent aba = null;
		for (String nome : new String[] {"Dados", "Extrato"}) {
			aba = f.context.getApplication().createComponent("UITab");
			aba.setId("aba" + nome);
			HtmlPanelGroup cabecalho = new HtmlPanelGroup();
			cabecalho.getChildren().add(text("T\u00edtulo " + nome));
			aba.getFacets().put("header", cabecalho);
			abas.getChildren().add(aba);
		}
		// the selected tab is not rendered, so the first one shown is the active one
		aba.setRendered(false);
		// The selected tab is hidden, so only Dados shows, its title appears exactly once, and the
		// tab count is 1.
		aba.getAttributes().put("selected", Boolean.TRUE);
		String html = f.render(abas);
		// Splitting and subtracting one counts the occurrences, which holds as long as the text
		// does not end the HTML.
		assertEquals(html, 1, html.split("T&#237;tulo Dados").length - 1);
		assertFalse(html, html.contains("T&#237;tulo Extrato"));
		contains(html, "UITabs-tab-title-logic-selected", "numTabs : '1'");
	}

	@Test
	public void areasRecolhiveisIniciamConformeYesOuNo() throws Exception {
		// collapsed "no" must reach the script as the argument false.
		contains(f.render(f.add("UICollapsible", "UICollapsibleRenderer", "rec", "triggerIDs", "botao",
				"collapsibleIDs", "painel", "collapsed", "no")), "','onClick',false,");
	}

	@Test
	public void areasRecolhiveis() throws Exception {
		contains(f.render(f.add("UICollapsible", "UICollapsibleRenderer", "rec", "triggerIDs", "botao", "collapsibleIDs", "painel")), "botao", "painel");
		contains(f.render(f.add("UICollapsibleArea", "UICollapsibleAreaRenderer", "area")), "f:area");
		contains(f.render(f.add("UICollapsibleBox", "UICollapsibleBoxRenderer", "caixa")), "UICollapsibleBox");
	}

	@Test
	public void areaRecolhivelComTituloComposto() throws Exception {
		UIComponent area = f.add("UICollapsibleArea", "UICollapsibleAreaRenderer", "area");
		HtmlPanelGroup titulo = new HtmlPanelGroup();
		titulo.getChildren().add(text("Saldos"));
		area.getFacets().put("title", titulo);
		String html = f.render(area);
		// The composite title facet must render exactly once, not twice.
		assertEquals(html, 1, html.split("Saldos").length - 1);
	}

	@Test
	public void gradeComColunaELinhaExpandida() throws Exception {
		// The var "fundo" names each row's value for the #{fundo} binding on the column's output
		// text.
		UIComponent grade = f.add("UIGrid", "UIGridRenderer", "grade", "var", "fundo");
		((javax.faces.component.UIData) grade).setValue(Arrays.asList("Fundo A", "Fundo B"));
		UIComponent coluna = f.context.getApplication().createComponent("UIGridColumn");
		coluna.setId("nome");
		coluna.getFacets().put("header", text("Fundo"));
		HtmlOutputText valor = new HtmlOutputText();
		valor.setValueBinding("value", f.context.getApplication().createValueBinding("#{fundo}"));
		coluna.getChildren().add(valor);
		grade.getChildren().add(coluna);
		UIComponent detalhe = f.context.getApplication().createComponent("UIGridExpRow");
		detalhe.setId("detalhe");
		// rowID and btnIDs are set as plain attributes, and the expanded row's text must render
		// with the grid.
		detalhe.getAttributes().put("rowID", "detalhe");
		detalhe.getAttributes().put("btnIDs", "verDetalhe");
		detalhe.getChildren().add(text("detalhe do fundo"));
		grade.getChildren().add(detalhe);
		contains(f.render(grade), ">Fundo<", "Fundo A", "Fundo B", "detalhe do fundo");
	}

	@Test
	public void gradeComClassesDeLinhaEColuna() throws Exception {
		UIComponent grade = f.add("UIGrid", "UIGridRenderer", "grade", "var", "fundo",
				"rowClasses", "linhaPar,linhaImpar", "columnClasses", "colunaNome");
		((javax.faces.component.UIData) grade).setValue(Arrays.asList("Fundo A", "Fundo B"));
		UIComponent coluna = f.context.getApplication().createComponent("UIGridColumn");
		coluna.setId("nome");
		HtmlOutputText valor = new HtmlOutputText();
		valor.setValueBinding("value", f.context.getApplication().createValueBinding("#{fundo}"));
		coluna.getChildren().add(valor);
		grade.getChildren().add(coluna);
		String html = f.render(grade);
		contains(html, "class=\"linhaPar ", "class=\"linhaImpar ", "class=\"colunaNome ");
		// With (?s) letting '.' cross newlines, this fails if any tr or td tag carries two class
		// attributes, so given and generated classes must share one attribute.
		assertFalse(html, html.matches("(?s).*<t[rd][^>]*class=[^>]*class=.*"));
		// The cell value must not be closed directly by a div.
		assertFalse(html, html.contains("Fundo A</div>"));
	}

	@Test
	public void salvarComoComGrupoEItem() throws Exception {
		UIComponent salvar = f.add("UISaveAs", "UISaveAsRenderer", "salvar", "btnIDs", "btnSalvar");
		UIComponent grupo = f.context.getApplication().createComponent("UISaveAsGroup");
		grupo.setId("grupo");
		grupo.getAttributes().put("nomeGrupo", "Extrato");
		UIComponent item = f.context.getApplication().createComponent("UISaveAsItem");
		item.setId("pdf");
		item.getAttributes().put("type", "pdf");
		item.getAttributes().put("url", "/custodia/exemplos/ib.jsf?fileName=extrato.html");
		grupo.getChildren().add(item);
		salvar.getChildren().add(grupo);
		// The output must point at the button id, show the group name and the PDF label for type
		// "pdf", and keep the item's url.
		contains(f.render(salvar), "#btnSalvar", "Extrato", "Salvar como PDF", "fileName=extrato.html");
	}
}

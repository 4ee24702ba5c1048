package br.com.elnoza.web.aq.view.components.pdc.datascroller;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.aq.application.pdc.ConectorGravado;
import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.view.Jsf;
import br.com.elnoza.web.aq.view.components.arq.UIKeepState.UIKeepState;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.component.html.HtmlForm;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.apache.myfaces.custom.datascroller.ScrollerActionEvent;
import org.junit.After;
import org.junit.Test;

/**
 * A table of 2 rows a page over the block the page's listener reads from the
 * mainframe (CEPN9030 through the mock PDC controller, keepState); "next" moves inside the block,
 * and at its end asks the PDC pagination for the next block, the page flag "S" going to the
 * mainframe and the listener receiving the scroller's event.
 */
public class PdcDataScrollerTest {

	private static final String FLAG_PAGINA = "FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS";

	/** The generated-style adapter of the CEP process. */
	public static class CepAdapter extends PdcBaseAdapter {
		public String invokeProcess(String cep, String stateID) {
			// stateID is passed on each call so the keepState pagination keeps its position under
			// "cep.CEPN9030".
			return invoke("<CEPN9030Request><cep>" + cep + "</cep></CEPN9030Request>", stateID);
		}
	}

	/** The page bean: each read of the mainframe brings a block of 4 lines. */
	public static class Consulta {
		public final CepAdapter adapter = new CepAdapter();
		public final List<String> linhas = new ArrayList<String>();
		public String facetRecebida;
		/**
		 * Counts reads so far. Each line is named "block.index", e.g. "2.1" for the first line of
		 * the second read.
		 */
		int blocos;

		/** Reads through the PDC controller, with the page flags, on the CEP process's state. */
		public Consulta(ConectorGravado conector) {
			adapter.setProcessName("cep.CEPN9030");
			adapter.setProcessVersion("1");
			// keepState makes the adapter keep the pagination state between reads, which lets
			// "next" ask for the following block.
			adapter.setKeepState(true);
			adapter.setPdcConnector(conector);
		}

		public List<String> getLinhas() {
			return linhas;
		}

		public void ler() {
			String resposta = adapter.invokeProcess("01310100", "cep.CEPN9030");
			blocos++;
			// Cleared before refilling, so the bound table sees only the current block.
			linhas.clear();
			for (int i = 1; i <= 4; i++) {
				// The suffix shows that the mock answer mentioned "Paulista", e.g. "2.1 Av.
				// Paulista".
				linhas.add(blocos + "." + i + (resposta.contains("Paulista") ? " Av. Paulista" : ""));
			}
		}

		public void paginar(ActionEvent event) {
			// The scroller broadcasts ScrollerActionEvent. Any other event type fails the cast
			// with ClassCastException.
			facetRecebida = ((ScrollerActionEvent) event).getScrollerfacet();
			ler();
		}
	}

	/** A page bean whose second block is the last one, with 2 lines only. */
	public static class ConsultaCurta extends Consulta {
		public ConsultaCurta(ConectorGravado conector) {
			super(conector);
		}

		public void ler() {
			super.ler();
			// From the second read on, subList(2, 4) drops the lines at indexes 2 and 3, leaving
			// "2.1" and "2.2" as the last block.
			if (blocos > 1) {
				linhas.subList(2, 4).clear();
			}
		}
	}

	/**
	 * A new Jsf per test instance, released after each test.
	 */
	private final Jsf jsf = new Jsf();

	@After
	public void release() {
		jsf.release();
	}

	@Test
	public void nextMovesInsideTheBlockThenReadsTheNextBlock() throws Exception {
		ConectorGravado conector = new ConectorGravado();
		conector.maisDados = true;
		Consulta consulta = new Consulta(conector);
		jsf.request.setAttribute("consulta", consulta);
		consulta.ler();

		HtmlForm form = new HtmlForm();
		form.setId("f");
		jsf.context.getViewRoot().getChildren().add(form);
		HtmlDataTable tabela = new HtmlDataTable();
		tabela.setId("tabela");
		tabela.setRows(2);
		tabela.setValueBinding("value", jsf.context.getApplication().createValueBinding("#{consulta.linhas}"));
		form.getChildren().add(tabela);
		PdcDataScroller scroller = (PdcDataScroller) jsf.context.getApplication().createComponent(PdcDataScroller.COMPONENT_TYPE);
		scroller.setId("paginador");
		scroller.setFor("tabela");
		scroller.setStateID("cep.CEPN9030");
		scroller.setActionListener(jsf.context.getApplication().createMethodBinding("#{consulta.paginar}",
				new Class[] {ActionEvent.class}));
		form.getChildren().add(scroller);

		// Before any paging the phase listener puts the table back on its first row.
		tabela.setFirst(2);
		// The lifecycle instance only fills the PhaseEvent; the listener acts on the context's
		// view.
		new PdcDataScrollerListener().beforePhase(new PhaseEvent(jsf.context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl()));
		assertEquals(0, tabela.getFirst());

		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_FIRST));
		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_NEXT));
		assertEquals(2, tabela.getFirst());
		assertEquals(1, conector.pedidos.size());

		// UIKeepState puts its tables on the first item the pagination keeps for the state.
		UIKeepState estado = (UIKeepState) jsf.context.getApplication().createComponent("UIKeepState");
		estado.setStateID("cep.CEPN9030");
		HtmlDataTable outra = new HtmlDataTable();
		estado.getChildren().add(outra);
		// Row 2 is where "next" left the table, so a table under the same stateID starts there
		// too.
		estado.encodeBegin(jsf.context);
		assertEquals(2, outra.getFirst());

		// Row 2 was the last page of block 1, so this "next" makes a second read, request 2.
		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_NEXT));
		assertEquals(PdcDataScroller.FACET_NEXT, consulta.facetRecebida);
		assertEquals(2, conector.pedidos.size());
		assertEquals("S", conector.pedidos.get(1).getHeader().getProperties().getProperty(FLAG_PAGINA));
		// A new block is shown from its first row.
		assertEquals(0, tabela.getFirst());
		assertEquals("2.1 Av. Paulista", consulta.linhas.get(0));
		// Block 2's first page covers records 5 to 6, after records 1 to 4 of block 1.
		assertEquals(5, scroller.getRgInicial());
		assertEquals(6, scroller.getRgFinal());

		// The scroller renders through its registered renderer (no facets given: an empty bar).
		assertEquals("<table><tr></tr></table>", jsf.render(scroller));
	}

	/** Fast forward onto a last block of one full web page shows that page and its record numbers. */
	@Test
	public void fastForwardOntoAShortLastBlockShowsItsLastPage() throws Exception {
		ConectorGravado conector = new ConectorGravado();
		conector.maisDados = true;
		// ConsultaCurta makes block 2 the last one, with 2 lines.
		Consulta consulta = new ConsultaCurta(conector);
		jsf.request.setAttribute("consulta", consulta);
		consulta.ler();

		HtmlForm form = new HtmlForm();
		form.setId("f");
		jsf.context.getViewRoot().getChildren().add(form);
		HtmlDataTable tabela = new HtmlDataTable();
		tabela.setId("tabela");
		tabela.setRows(2);
		tabela.setValueBinding("value", jsf.context.getApplication().createValueBinding("#{consulta.linhas}"));
		form.getChildren().add(tabela);
		PdcDataScroller scroller = (PdcDataScroller) jsf.context.getApplication().createComponent(PdcDataScroller.COMPONENT_TYPE);
		scroller.setId("paginador");
		scroller.setFor("tabela");
		scroller.setStateID("cep.CEPN9030");
		scroller.setRegistersTotal(6);
		scroller.setActionListener(jsf.context.getApplication().createMethodBinding("#{consulta.paginar}",
				new Class[] {ActionEvent.class}));
		form.getChildren().add(scroller);

		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_FIRST));
		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_NEXT));
		// Fast forward lands on the short last block, one full page of 2 rows, at table row 0 with
		// records 5 to 6.
		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_FAST_FORWARD));
		assertEquals(2, consulta.linhas.size());
		assertEquals(0, tabela.getFirst());
		assertEquals(5, scroller.getRgInicial());
		assertEquals(6, scroller.getRgFinal());
	}

	/** UIKeepState keeps a literal stateID across the postback's saved state. */
	@Test
	public void keepStateKeepsItsStateIdAcrossAPostback() throws Exception {
		ConectorGravado conector = new ConectorGravado();
		conector.maisDados = true;
		Consulta consulta = new Consulta(conector);
		jsf.request.setAttribute("consulta", consulta);
		consulta.ler();
		HtmlDataTable tabela = new HtmlDataTable();
		tabela.setId("tabela");
		tabela.setRows(2);
		tabela.setValueBinding("value", jsf.context.getApplication().createValueBinding("#{consulta.linhas}"));
		// No form here: the table and scroller sit directly under the view root.
		jsf.context.getViewRoot().getChildren().add(tabela);
		PdcDataScroller scroller = (PdcDataScroller) jsf.context.getApplication().createComponent(PdcDataScroller.COMPONENT_TYPE);
		scroller.setId("paginador");
		scroller.setFor("tabela");
		scroller.setStateID("cep.CEPN9030");
		scroller.setActionListener(jsf.context.getApplication().createMethodBinding("#{consulta.paginar}",
				new Class[] {ActionEvent.class}));
		jsf.context.getViewRoot().getChildren().add(scroller);
		// "first" then "next" leave row 2 kept for the state, which the restored component must
		// find.
		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_FIRST));
		scroller.broadcast(new ScrollerActionEvent(scroller, PdcDataScroller.FACET_NEXT));

		UIKeepState estado = (UIKeepState) jsf.context.getApplication().createComponent("UIKeepState");
		estado.setStateID("cep.CEPN9030");
		// Saved and restored into a new instance, so the stateID must travel in the saved state
		// for the restored component to find row 2.
		Object salvo = estado.saveState(jsf.context);
		UIKeepState restaurado = (UIKeepState) jsf.context.getApplication().createComponent("UIKeepState");
		restaurado.restoreState(jsf.context, salvo);
		HtmlDataTable outra = new HtmlDataTable();
		restaurado.getChildren().add(outra);
		restaurado.encodeBegin(jsf.context);
		assertEquals(2, outra.getFirst());
	}
}

/*
 * Tests AWBDataScroller without running a request: each test builds a form holding a two-row
 * HtmlDataTable bound to #{consulta.linhas}, plus a scroller that targets that table with the
 * "pdc" resource and #{consulta.paginar} as its action listener. Scroller events are broadcast
 * directly in sequence. The consulta bean is a request attribute so the bindings resolve it, and
 * consulta.ler() loads the first block before any event. The assertions read the table's first
 * row, the requests recorded by the ConectorGravado in pedidos, and the scroller's record
 * counters.
 */
package br.com.elnoza.web.aq.view.components.datascroller;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.aq.application.pdc.ConectorGravado;
import br.com.elnoza.web.aq.view.Jsf;
import br.com.elnoza.web.aq.view.components.pdc.datascroller.PdcDataScrollerTest.Consulta;
import br.com.elnoza.web.aq.view.components.pdc.datascroller.PdcDataScrollerTest.ConsultaCurta;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.component.html.HtmlForm;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.apache.myfaces.custom.datascroller.ScrollerActionEvent;
import org.junit.After;
import org.junit.Test;

/**
 * The generic scroller on the "pdc" pagination resource; its phase listener
 * resets a table not yet paged, "next" inside the block moves the table only, "next" at its end
 * reads the next block through the listener, and "first" goes back to the first block.
 */
public class AWBDataScrollerTest {

	/**
	 * Header property that must be "S" on the request sent for the next block.
	 */
	private static final String FLAG_PAGINA = "FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS";

	private final Jsf jsf = new Jsf();

	@After
	public void release() {
		jsf.release();
	}

	@Test
	public void pagesThroughThePdcPagination() throws Exception {
		ConectorGravado conector = new ConectorGravado();
		conector.maisDados = true;
		Consulta consulta = new Consulta(conector);
		// Request scope is where the value and method bindings below resolve "consulta".
		jsf.request.setAttribute("consulta", consulta);
		consulta.ler();

		HtmlForm form = new HtmlForm();
		form.setId("f");
		jsf.context.getViewRoot().getChildren().add(form);
		HtmlDataTable tabela = new HtmlDataTable();
		tabela.setId("tabela");
		// With two rows per page, "next" advances first by 2.
		tabela.setRows(2);
		tabela.setValueBinding("value", jsf.context.getApplication().createValueBinding("#{consulta.linhas}"));
		form.getChildren().add(tabela);
		AWBDataScroller scroller = (AWBDataScroller) jsf.context.getApplication().createComponent(AWBDataScroller.COMPONENT_TYPE);
		scroller.setId("paginador");
		scroller.setFor("tabela");
		scroller.setStateID("cep.CEPN9030");
		scroller.setResource("pdc");
		scroller.setActionListener(jsf.context.getApplication().createMethodBinding("#{consulta.paginar}",
				new Class[] {ActionEvent.class}));
		form.getChildren().add(scroller);

		// Simulates a table already paged; the listener's beforePhase for RENDER_RESPONSE must
		// bring it back to 0.
		tabela.setFirst(2);
		new AWBDataScrollerListener().beforePhase(new PhaseEvent(jsf.context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl()));
		assertEquals(0, tabela.getFirst());

		// FIRST then NEXT inside the block moves first from 0 to 2 and sends no request, so
		// pedidos still holds only the one from ler().
		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_FIRST));
		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_NEXT));
		assertEquals(2, tabela.getFirst());
		assertEquals(1, conector.pedidos.size());

		// NEXT at the end of the block reaches paginar with the facet, sends a second request
		// carrying "S", and loads a block that starts at record 5.
		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_NEXT));
		assertEquals(AWBDataScroller.FACET_NEXT, consulta.facetRecebida);
		assertEquals("S", conector.pedidos.get(1).getHeader().getProperties().getProperty(FLAG_PAGINA));
		assertEquals("2.1 Av. Paulista", consulta.linhas.get(0));
		assertEquals(5, scroller.getRgInicial());

		// FIRST from a later block sends a third request and resets both the record counter to 1
		// and the table to row 0.
		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_FIRST));
		assertEquals(3, conector.pedidos.size());
		assertEquals(1, scroller.getRgInicial());
		assertEquals(0, tabela.getFirst());
	}

	/** Fast forward onto a last block of one full web page shows that page and its record numbers. */
	@Test
	public void fastForwardOntoAShortLastBlockShowsItsLastPage() throws Exception {
		ConectorGravado conector = new ConectorGravado();
		conector.maisDados = true;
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
		AWBDataScroller scroller = (AWBDataScroller) jsf.context.getApplication().createComponent(AWBDataScroller.COMPONENT_TYPE);
		scroller.setId("paginador");
		scroller.setFor("tabela");
		scroller.setStateID("cep.CEPN9030");
		scroller.setResource("pdc");
		// Gives the scroller a total of 6 records, which fast forward uses to reach the last
		// block.
		scroller.setRegistersTotal(6);
		scroller.setActionListener(jsf.context.getApplication().createMethodBinding("#{consulta.paginar}",
				new Class[] {ActionEvent.class}));
		form.getChildren().add(scroller);

		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_FIRST));
		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_NEXT));
		scroller.broadcast(new ScrollerActionEvent(scroller, AWBDataScroller.FACET_FAST_FORWARD));
		// The last block holds two lines, one page at two rows, so it shows from row 0 with
		// records 5 to 6.
		assertEquals(2, consulta.linhas.size());
		assertEquals(0, tabela.getFirst());
		assertEquals(5, scroller.getRgInicial());
		assertEquals(6, scroller.getRgFinal());
	}
}

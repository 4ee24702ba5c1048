/*
 * Walks one offline report request through the queue. incluirXml returns its protocol and the
 * request lists as PENDENTE. The start and finish updates then record times, status and file
 * protocol, and lookups by protocol and by request day show the finished state. The same filtro
 * object is changed between calls, so the order of steps matters.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.StatusRelatorio;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The offline report queue through RelatorioFactory: a user enqueues a request, the generator
 * finds it pending, starts it and ends it with the file's protocol; the user lists it by protocol and
 * by day.
 */
public class RelatoriosRoboTest {

	static {
		ContextoRelatorio.bean("relatoriosRoboService");
	}

	/**
	 * Company 7 and user 42 own the request; the later lookups by protocol and by day are built
	 * the same way.
	 */
	private static XmlRelatorio doUsuario() {
		XmlRelatorio xml = new XmlRelatorio();
		Empresa empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(7));
		xml.setEmpresa(empresa);
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(42));
		xml.setUsuario(usuario);
		return xml;
	}

	/**
	 * Returns null when the protocol is absent, so the test can assert both presence and absence
	 * even with other requests in the queue.
	 */
	private static XmlRelatorio comStatus(List<XmlRelatorio> lista, Integer protocolo) {
		for (XmlRelatorio xml : lista) {
			if (protocolo.equals(xml.getNuProtocolo())) {
				return xml;
			}
		}
		return null;
	}

	@Test
	public void filaDoPedidoAoArquivo() {
		IRelatoriosRoboService servico = RelatorioFactory.getRelatoriosRoboService();
		XmlRelatorio pedido = doUsuario();
		pedido.setNome("Extrato Cotista");
		pedido.setDadosXml("<relatorio><cotista id=\"CT1\"/></relatorio>");

		Integer protocolo = servico.incluirXml(pedido);

		XmlRelatorio filtro = new XmlRelatorio();
		filtro.setStatus(StatusRelatorio.PENDENTE);
		assertNotNull(comStatus(servico.obterListaProtocolosStatus(filtro), protocolo));
		filtro.setNuProtocolo(protocolo);
		assertEquals("<relatorio><cotista id=\"CT1\"/></relatorio>", servico.obterXmlProtocolo(filtro).getDadosXml());
		assertEquals(Integer.valueOf(7), servico.obterXmlProtocolo(filtro).getEmpresa().getCodigo());

		// Start must come before finish; both processing times are checked afterwards.
		servico.atualizarXmlProtocoloIniciado(filtro);
		filtro.setNuProtocoloArq(Integer.valueOf(9001));
		filtro.setStatus(StatusRelatorio.SUCESSO);
		servico.atualizarXmlProtocoloFinalizado(filtro);

		XmlRelatorio consulta = doUsuario();
		consulta.setNuProtocolo(protocolo);
		XmlRelatorio feito = servico.obterListaProtocolosNumProtocolo(consulta).get(0);
		assertEquals(StatusRelatorio.SUCESSO, feito.getStatus());
		assertEquals(Integer.valueOf(9001), feito.getNuProtocoloArq());
		assertNotNull(feito.getHoraDataInicialProcessamento());
		assertNotNull(feito.getHoraDataFinalProcessamento());
		assertEquals("Extrato Cotista", feito.getNome());
		// Today is the request day, since the request was made earlier in this test.
		consulta.setDataSolicitacao(new Date());
		assertNotNull(comStatus(servico.obterListaProtocolosData(consulta), protocolo));
		// Once finished, the request must no longer list as pending.
		filtro.setStatus(StatusRelatorio.PENDENTE);
		assertTrue(comStatus(servico.obterListaProtocolosStatus(filtro), protocolo) == null);
	}
}

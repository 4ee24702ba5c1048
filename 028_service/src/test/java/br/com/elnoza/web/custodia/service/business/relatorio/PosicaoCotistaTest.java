package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import webservices.cot.totvs.BackOffice;

/**
 * G-6: the investor's position by note through RelatorioFactory and the fund back-office web
 * services (RelatoriosWebservicesImpl), on applications the back-office was given.
 */
public class PosicaoCotistaTest {

	static {
		ContextoRelatorio.bean("posicaoCotistaService");
	}

	private static void aplicar(String cotista, String fundo, String cotas, String valor) {
		Map<String, Object> movimento = new HashMap<String, Object>();
		movimento.put("cdCotista", cotista);
		movimento.put("cdFundo", fundo);
		movimento.put("cdTipoMov", "A");
		movimento.put("qtCotasDigitada", new BigDecimal(cotas));
		movimento.put("vlDigitado", new BigDecimal(valor));
		BackOffice.get().incluirMovimento(movimento);
	}

	private static Cotista cotista(String codigo) {
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno(codigo);
		return cotista;
	}

	@Test
	public void posicaoPorNotaDeDoisCotistas() {
		aplicar("PC1", "PF1", "1000", "1000.00");
		aplicar("PC1", "PF1", "500", "550.00");
		aplicar("PC2", "PF1", "200", "210.00");
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("PF1");
		IPosicaoCotistaService servico = RelatorioFactory.getPosicaoCotistaService();

		List<PosicaoNota> notas = servico.obterPosicaoNota(cotista("PC1"), new Date(), fundo, "S");

		assertEquals(2, notas.size());
		assertEquals(0, new BigDecimal("1000.00").compareTo(notas.get(0).getValorAplicacao()));
		assertEquals(0, new BigDecimal("500").compareTo(notas.get(1).getMovimento().getQuantidadeDeCotasDigitada()));
		List<PosicaoNota> outro = servico.obterPosicaoNota(cotista("PC2"), new Date(), fundo, "S");
		assertEquals(1, outro.size());
		assertEquals(0, new BigDecimal("210.00").compareTo(outro.get(0).getValorAplicacao()));
	}

	@Test
	public void semNotasOServicoRecusa() {
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("PF1");
		try {
			RelatorioFactory.getPosicaoCotistaService().obterPosicaoNota(cotista("PC3"), new Date(), fundo, "S");
			fail();
		} catch (RelatorioCustodiaServiceException e) {
			// The back-office answers "no record" (not EJCOT-0000): the code turns it into this error.
			assertTrue(e.getMessage().startsWith("Erro na obten"));
		}
	}
}

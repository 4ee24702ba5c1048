/*
 * Tests investor-position reports whose data comes from BackOffice rather than the SQL rows. Each
 * test registers applications, and sometimes a fund, through BackOffice.get(), then reads them
 * back through the position service from RelatorioFactory. The codes PC1 to PC4, PF1 and PF2
 * differ from the CT and F rows and from one test to another, so the tests don't see each other's
 * registrations.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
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
 * The investor's position by note through RelatorioFactory and the fund back-office web
 * services (RelatoriosWebservicesImpl), on applications the back-office was given.
 */
public class PosicaoCotistaTest {

	static {
		// Only starts the shared context so the factory's beans exist.
		ContextoRelatorio.bean("posicaoCotistaService");
	}

	/**
	 * Builds the field map passed to BackOffice.incluirMovimento for one application of type "A".
	 */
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
		// PC1 gets two notes and PC2 one, all in PF1.
		aplicar("PC1", "PF1", "1000", "1000.00");
		aplicar("PC1", "PF1", "500", "550.00");
		aplicar("PC2", "PF1", "200", "210.00");
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("PF1");
		IPosicaoCotistaService servico = RelatorioFactory.getPosicaoCotistaService();

		// PC1 gets only its own two notes, not PC2's, in the order they were registered.
		List<PosicaoNota> notas = servico.obterPosicaoNota(cotista("PC1"), new Date(), fundo, "S");

		assertEquals(2, notas.size());
		assertEquals(0, new BigDecimal("1000.00").compareTo(notas.get(0).getValorAplicacao()));
		assertEquals(0, new BigDecimal("500").compareTo(notas.get(1).getMovimento().getQuantidadeDeCotasDigitada()));
		// PC2's query sees only its single 210.00 application.
		List<PosicaoNota> outro = servico.obterPosicaoNota(cotista("PC2"), new Date(), fundo, "S");
		assertEquals(1, outro.size());
		assertEquals(0, new BigDecimal("210.00").compareTo(outro.get(0).getValorAplicacao()));
	}

	/** The position by fund: the fund's name, CNPJ and state from the back-office's registered fund. */
	@Test
	public void posicaoPorFundo() throws Exception {
		Map<String, Object> registro = new HashMap<String, Object>();
		registro.put("cdFundo", "PF2");
		registro.put("razaoSocial", "FUNDO POSICAO");
		registro.put("noCnpj", "1234567000189");
		BackOffice.get().cadastrarFundo(registro);
		aplicar("PC4", "PF2", "300", "330.00");
		// One day earlier: 24 × 3600 × 1000 milliseconds.
		Date ontem = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);

		List<PosicaoCotistaFundo> posicoes = RelatorioFactory.getPosicaoCotistaService().obterPosicaoCotista(cotista("PC4"), ontem, "N");

		assertEquals(1, posicoes.size());
		PosicaoFundo posicao = posicoes.get(0).getPosicaoFundo();
		assertEquals("FUNDO POSICAO", posicao.getFundo().getRazaoSocial());
		// The 13-digit number registered comes back left-padded to the 14 digits of a CNPJ.
		assertEquals("01234567000189", posicao.getFundo().getCnpj().getCnpjSemFormatacao());
		assertEquals(Boolean.FALSE, posicao.getAberto());
		assertEquals(0, new BigDecimal("300").compareTo(posicao.getPosicaoNota().get(0).getMovimento().getQuantidadeDeCotasDigitada()));
	}

	@Test
	public void semNotasOServicoRecusa() {
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("PF1");
		try {
			// PC3 has no applications, so reaching fail() means the call returned instead of
			// throwing.
			RelatorioFactory.getPosicaoCotistaService().obterPosicaoNota(cotista("PC3"), new Date(), fundo, "S");
			fail();
		} catch (RelatorioCustodiaServiceException e) {
			// The back-office answers "no record" (not EJCOT-0000): the code turns it into this error.
			assertTrue(e.getMessage().startsWith("Erro na obten"));
		}
	}
}

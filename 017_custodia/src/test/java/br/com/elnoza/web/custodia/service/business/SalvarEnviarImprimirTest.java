package br.com.elnoza.web.custodia.service.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The server side of the batch export: the page content travels zipped and Base64-encoded,
 * signed with a SHA-1 hash over the content and the shared key of SalvarEnviarImprimir.properties.
 */
public class SalvarEnviarImprimirTest {

	/**
	 * Accented text and an amount with ',' and '.' check that the round trip keeps non-ASCII
	 * characters and punctuation.
	 */
	private static final String PAGINA = "<table><tr><td>Posição consolidada</td><td>R$ 1.234,56</td></tr></table>";

	@Test
	public void conteudoEnviadoVoltaIgualEComHashValido() throws Exception {
		String envio = SalvarEnviarImprimir.gerarFormatacaoEnvio(PAGINA);
		String hash = SalvarEnviarImprimir.gerarHash(PAGINA);

		assertEquals(PAGINA, SalvarEnviarImprimir.recuperarFormatacaoOriginal(envio));
		assertTrue(SalvarEnviarImprimir.isHashFormatoEnvioValido(envio, hash));
		// SHA-1 plus one fixed byte: 21 bytes, 28 Base64 characters without padding
		assertEquals(28, hash.length());
		// 21 bytes is a multiple of 3, so Base64 gives 21 / 3 * 4 = 28 characters and no '='
		// padding.
		assertFalse(hash.contains("="));
	}

	@Test
	public void conteudoAlteradoNaoConfereComOHash() throws Exception {
		String hash = SalvarEnviarImprimir.gerarHash(PAGINA);
		// A single changed digit in the content must make the original hash fail.
		String alterado = SalvarEnviarImprimir.gerarFormatacaoEnvio(PAGINA.replace("1.234,56", "9.234,56"));
		assertFalse(SalvarEnviarImprimir.isHashFormatoEnvioValido(alterado, hash));
	}
}

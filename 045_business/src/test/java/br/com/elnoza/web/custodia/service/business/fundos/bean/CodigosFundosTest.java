/*
 * Checks that CalculoCota and Meses resolve their constants from the codes the procedures return,
 * and give null for a code outside the known set.
 */
package br.com.elnoza.web.custodia.service.business.fundos.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Leitura das constantes de fundos a partir dos codigos que as procedures devolvem.
 */
public class CodigosFundosTest {

	@Test
	public void calculoCotaPeloIndicadorAberturaFechamento() {
		assertEquals(CalculoCota.ABERTURA, CalculoCota.getCalculoCota("A"));
		assertEquals(CalculoCota.FECHAMENTO, CalculoCota.getCalculoCota("F"));
		// "X" is neither "A" nor "F", so getCalculoCota returns null.
		assertNull(CalculoCota.getCalculoCota("X"));
	}

	@Test
	public void mesPeloNumero() {
		assertEquals(Meses.JANEIRO, Meses.getMeses(Integer.valueOf(1)));
		assertEquals(Meses.DEZEMBRO, Meses.getMeses(Integer.valueOf(12)));
		// 13 lies past December, so getMeses returns null instead of wrapping around or throwing.
		assertNull(Meses.getMeses(Integer.valueOf(13)));
	}
}

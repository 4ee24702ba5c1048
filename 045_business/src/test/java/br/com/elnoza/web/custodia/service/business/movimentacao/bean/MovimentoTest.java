/*
 * Checks that Movimento.getAgendado is worked out from its MovimentoPadrao's codigo each time it
 * is read, not fixed when the padrao is set.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Regra de movimento agendado: vem do codigo do movimento padrao.
 */
public class MovimentoTest {

	@Test
	public void agendadoQuandoPadraoA() {
		Movimento movimento = new Movimento();
		// With no MovimentoPadrao set, getAgendado answers false rather than failing.
		assertFalse(movimento.getAgendado());

		MovimentoPadrao padrao = new MovimentoPadrao();
		padrao.setCodigo("A");
		movimento.setMovimentoPadrao(padrao);
		assertTrue(movimento.getAgendado());

		// Changing the codigo on the same padrao object flips the answer, so the value is read
		// from the linked object on every call.
		padrao.setCodigo("N");
		assertFalse(movimento.getAgendado());
	}
}

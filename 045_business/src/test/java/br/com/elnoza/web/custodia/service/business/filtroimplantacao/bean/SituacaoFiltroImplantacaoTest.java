/*
 * Checks that SituacaoFiltroImplantacao.getSituacaoFiltro maps a single code character to its
 * constant, whether the char comes from a String or from a literal.
 */
package br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SituacaoFiltroImplantacaoTest {

	@Test
	public void situacaoPelaPrimeiraLetraDoCodigo() {
		assertEquals(SituacaoFiltroImplantacao.ATIVO, SituacaoFiltroImplantacao.getSituacaoFiltro("A".charAt(0)));
		assertEquals(SituacaoFiltroImplantacao.INATIVO, SituacaoFiltroImplantacao.getSituacaoFiltro('I'));
		// Lowercase 'a' gives null, so the lookup is case-sensitive and an unknown code yields
		// null rather than an exception.
		assertNull(SituacaoFiltroImplantacao.getSituacaoFiltro('a'));
	}
}

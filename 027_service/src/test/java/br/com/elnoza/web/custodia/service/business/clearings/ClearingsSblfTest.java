/*
 * Checks the two SBLF-backed lookups of the clearings service.
 * consultarListaCarteirasDisponiveisSblf returns a user's portfolios mapped to
 * CarteiraInvestimento, and isUsuarioExterno reports whether a user is external. Each returns null
 * for an unknown user. One Spring context is built before the tests from four fragments over the
 * PDC parent context and is closed after them all.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Clearings: the portfolios the user may see (SBLF portfolio query) and the clearing user's
 * type (SBLF7300), through the part's Spring fragment over the framework and PDC contexts; the
 * mainframe answers through the mock controller.
 */
public class ClearingsSblfTest {

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		// The second constructor argument makes ContextoPdc.CONTEXTO the parent, so beans the four
		// fragments do not define are resolved there.
		contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/053_SBLF-context.xml",
				"META-INF/spring/027_service-context.xml"}, ContextoPdc.CONTEXTO);
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Test
	public void carteirasDisponiveisDoSblf() throws Exception {
		// A new PDC session is opened before any service call in each test.
		ContextoPdc.novaSessao();
		ICarteiraService servico = (ICarteiraService) contexto.getBean("clearingsCarteiraService");

		List<CarteiraInvestimento> carteiras = servico.consultarListaCarteirasDisponiveisSblf("usuario01");

		assertEquals(2, carteiras.size());
		CarteiraInvestimento alfa = carteiras.get(0);
		assertEquals("123", alfa.getCodigoCarteira());
		assertEquals("CBLC123", alfa.getCodigoCarteiraCblc());
		assertEquals("SELIC123", alfa.getCodigoCarteiraSelic());
		// The SELIC BM&F code arrives as a long, while the other codes stay strings.
		assertEquals(1230L, alfa.getCodigoCarteiraSelicBmf());
		assertEquals("FUNDO ALFA", alfa.getDescricaoCarteira());
		// Order matters: the second portfolio follows the first as the answer lists them.
		assertEquals("456", carteiras.get(1).getCodigoCarteira());

		carteiras = servico.consultarListaCarteirasDisponiveisSblf("usuario02");
		assertEquals(1, carteiras.size());
		assertEquals("FUNDO GAMA", carteiras.get(0).getDescricaoCarteira());
		// An unknown user gives null, not an empty list, so callers must check for null before
		// iterating.
		assertNull(servico.consultarListaCarteirasDisponiveisSblf("usuario99"));
	}

	@Test
	public void tipoDoUsuarioDoSblf() throws Exception {
		ContextoPdc.novaSessao();
		IUsuarioService servico = (IUsuarioService) contexto.getBean("clearingsUsuarioService");

		assertFalse(servico.isUsuarioExterno("usuario01").booleanValue());
		assertTrue(servico.isUsuarioExterno("usuario02").booleanValue());
		// The Boolean is null for an unknown user, so calling booleanValue on it would throw.
		assertNull(servico.isUsuarioExterno("usuario99"));
	}
}

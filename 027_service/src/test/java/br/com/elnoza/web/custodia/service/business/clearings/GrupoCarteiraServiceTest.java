/*
 * Exercises the statement-group service on the database of the shared Spring context. It lists a
 * user's groups, replaces a group's portfolios, creates and deletes groups, and stores the
 * portfolios read from SBLF. A JdbcTemplate on the same data source seeds rows and reads them back
 * directly. Because the context and its database live for the whole class, each test works on its
 * own user number (USUARIO, USUARIO + 1, USUARIO + 2), so the order in which the tests run does
 * not matter.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Clearings: a user's statement group of portfolios (its portfolios replaced in one
 * transaction, then listed) and the portfolios taken from SBLF stored, through the part's Spring
 * fragment on the stand-in database.
 */
public class GrupoCarteiraServiceTest {

	/**
	 * Each test adds 0, 1 or 2 to this number, so each one sees only its own groups.
	 */
	private static final long USUARIO = 4321L;

	private static ClassPathXmlApplicationContext contexto;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/053_SBLF-context.xml",
				"META-INF/spring/027_service-context.xml"}, ContextoPdc.CONTEXTO);
		// Uses the same data source bean as the services, so rows inserted here are visible to
		// them and rows they write can be queried here.
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * Opens a fresh PDC session and returns the two SBLF portfolios of usuario01 ("123" then
	 * "456"), as ClearingsSblfTest expects them.
	 */
	private static List<CarteiraInvestimento> carteirasDoSblf() throws Exception {
		ContextoPdc.novaSessao();
		return ((ICarteiraService) contexto.getBean("clearingsCarteiraService")).consultarListaCarteirasDisponiveisSblf("usuario01");
	}

	@Test
	public void alteraEListaAsCarteirasDoGrupo() throws Exception {
		// The group is inserted by SQL, so get(0) below relies on it being the only group of
		// USUARIO.
		jdbc.update("INSERT INTO dbo.tGrpExtrtClerg (rGrpExtrtCart, cUsuar) VALUES ('GRUPO RENDA FIXA', ?)", USUARIO);
		IGrupoCarteiraService servico = (IGrupoCarteiraService) contexto.getBean("clearingsGrupoCarteiraService");
		GrupoCarteira grupo = servico.consultarListaGrupoCarteira(USUARIO).get(0);
		assertEquals("GRUPO RENDA FIXA", grupo.getDescricao());
		grupo.setCarteiraInvestimentoList(carteirasDoSblf());

		assertEquals("OK", servico.alterarGrupoCarteira(grupo));
		// subList(1, 2) keeps only the second portfolio ("456"). After this change the group holds
		// one portfolio, not three, which shows alterarGrupoCarteira replaces the list instead of
		// appending to it.
		grupo.setCarteiraInvestimentoList(carteirasDoSblf().subList(1, 2));
		servico.alterarGrupoCarteira(grupo);

		List<CarteiraInvestimento> doGrupo = servico.consultarListaCarteirasDoGrupoCarteira(grupo);
		assertEquals(1, doGrupo.size());
		assertEquals("456", doGrupo.get(0).getCodigoCarteira());
		assertEquals("CETIP456", doGrupo.get(0).getCodigoCarteiraCetip());
		assertEquals(4561L, doGrupo.get(0).getCodigoCarteiraSelicBovespa());
	}

	/** The DAOs read the procedure's output parameters (group number, error message) from the call's map. */
	@Test
	public void criaEExcluiUmGrupo() throws Exception {
		IGrupoCarteiraService servico = (IGrupoCarteiraService) contexto.getBean("clearingsGrupoCarteiraService");
		GrupoCarteira grupo = new GrupoCarteira();
		grupo.setDescricao("GRUPO ACOES");
		grupo.setNumeroFuncionario(USUARIO + 1);
		grupo.setCarteiraInvestimentoList(carteirasDoSblf());

		assertEquals("OK", servico.incluirGrupoCarteira(grupo));
		// incluirGrupoCarteira writes the new group number back into the passed object, which the
		// later calls use.
		assertTrue(grupo.getCodigo() > 0);
		assertEquals(grupo.getCodigo(), servico.consultarListaGrupoCarteira(USUARIO + 1).get(0).getCodigo());
		assertEquals(2, servico.consultarListaCarteirasDoGrupoCarteira(grupo).size());

		assertEquals("OK", servico.excluirGrupoCarteira(grupo));
		// Deleting removes the group itself, so the user's group list is empty again.
		assertTrue(servico.consultarListaGrupoCarteira(USUARIO + 1).isEmpty());
		try {
			// Deleting a group that no longer exists must raise ClearingsServiceException rather
			// than succeed silently.
			servico.excluirGrupoCarteira(grupo);
			fail();
		} catch (ClearingsServiceException e) {
			assertEquals("Grupo de carteiras nao encontrado.", e.getMessage());
		}
	}

	@Test
	public void alteracaoRecusadaMantemAsCarteirasDoGrupo() throws Exception {
		IGrupoCarteiraService servico = (IGrupoCarteiraService) contexto.getBean("clearingsGrupoCarteiraService");
		GrupoCarteira grupo = new GrupoCarteira();
		grupo.setDescricao("GRUPO MISTO");
		grupo.setNumeroFuncionario(USUARIO + 2);
		grupo.setCarteiraInvestimentoList(carteirasDoSblf());
		servico.incluirGrupoCarteira(grupo);

		// The same portfolio twice breaks the group's key at the second insert.
		CarteiraInvestimento alfa = carteirasDoSblf().get(0);
		// The list holds the same object twice.
		grupo.setCarteiraInvestimentoList(Arrays.asList(alfa, alfa));
		try {
			servico.alterarGrupoCarteira(grupo);
			fail();
		} catch (DataAccessException e) {
			// expected
		}

		// The group still has the two portfolios from incluirGrupoCarteira. The removal of the old
		// list and the failed inserts were therefore undone together.
		assertEquals(2, servico.consultarListaCarteirasDoGrupoCarteira(grupo).size());
	}

	@Test
	public void gravaAsCarteirasDoSblf() throws Exception {
		ICarteiraService servico = (ICarteiraService) contexto.getBean("clearingsCarteiraService");

		// The rows are written for portfolio code 123 under the given user number.
		assertEquals("OK", servico.atualizarCarteiras(carteirasDoSblf(), USUARIO));

		Map<String, Object> alfa = jdbc.queryForMap("SELECT * FROM dbo.tCartInvesClerg WHERE nCartInves = 123");
		// The description column holds the portfolio's DES text.
		assertEquals("FUNDO ALFA", alfa.get("iGnrcoFundoInves"));
		// The SELIC BM&F code comes back from JDBC as a numeric 1230, read as BigDecimal.
		assertEquals(new BigDecimal("1230"), alfa.get("cFundoSelicBmf"));
		// The maintaining user is stored as text, so the long 4321 reads back as "4321".
		assertEquals(String.valueOf(USUARIO), alfa.get("cFuncBdscoManut"));
	}
}

package br.com.elnoza.web.custodia.service.business.dadoscotista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.ICotistaDAO;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl.CotistaListaTask;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The investor list of a profile filled in the background (job G-19): CotistaDAOAsyncImpl runs
 * CotistaListaTask on cotistaTaskExecutor against the stand-in database.
 */
public class CotistaListaAssincronaTest {

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/042_service-context.xml",
				"webservices-test-context.xml");
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		jdbc.update("DELETE FROM perfil.tPrfilCtstaWebCtdia");
		jdbc.update("DELETE FROM perfil.tCtstaWebCtdia");
		String insercao = "INSERT INTO perfil.tCtstaWebCtdia (nCtstaWebCtdia, cSglCtstaSistExter, iCtstaWebCtdia, cCpfCnpjCotista, "
				+ "cFlialCpfCnpjCotista, cCtrlCpfCnpjCotista, cEmprWebCtdia) VALUES (?, ?, ?, ?, ?, ?, ?)";
		jdbc.update(insercao, 1, "COT1", "MARIA SILVA", 123456789, 0, 9, 10);
		jdbc.update(insercao, 2, "COT2", "ACME LTDA", 11222333, 1, 81, 10);
		jdbc.update(insercao, 3, "COT3", "JOSE SOUZA", 987654321, 0, 0, 10);
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (7, 1)");
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (7, 2)");
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (8, 3)");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Test
	public void listaDoPerfilPreenchidaEmSegundoPlano() throws InterruptedException {
		ICotistaDAO dao = (ICotistaDAO) contexto.getBean("dadosCotistaDAO");
		Perfil perfil = new Perfil();
		perfil.setCodigo(7);
		CotistaListaTask task = dao.obterListaCotistaAssinc(perfil);
		synchronized (task) {
			while (!task.isDone()) {
				task.wait(5000);
			}
		}
		assertNull(task.getExcept());
		assertEquals(2, task.getCotistas().size());
		// ordered by name: ACME LTDA, MARIA SILVA
		assertEquals("COT2", task.getCotistas().get(0).getIdCotistaExterno().trim());
		assertTrue(task.isDone());
	}
}

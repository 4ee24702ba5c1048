/*
 * Seeds the investor tables once per class, then checks three lookups of investors against those
 * rows. iniciar builds one Spring context from four XML files, empties the profile-to-investor
 * links and the investors, inserts three investors of company 10 and upserts that company. Every
 * test reads the beans and data it left, and terminar closes the context after the last test. The
 * first test polls a task the DAO hands back, the second filters through the service by an XML
 * list of companies, and the third fills the legacy data source itself before listing a company's
 * investors and reading one investor's detail.
 */
package br.com.elnoza.web.custodia.service.business.dadoscotista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.ICotistaDAO;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl.CotistaListaTask;

import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The investor list of a profile filled in the background: CotistaDAOAsyncImpl runs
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
		// Links go before the investors they name, so no link row is left pointing at a deleted
		// investor.
		jdbc.update("DELETE FROM perfil.tPrfilCtstaWebCtdia");
		jdbc.update("DELETE FROM perfil.tCtstaWebCtdia");
		String insercao = "INSERT INTO perfil.tCtstaWebCtdia (nCtstaWebCtdia, cSglCtstaSistExter, iCtstaWebCtdia, cCpfCnpjCotista, "
				+ "cFlialCpfCnpjCotista, cCtrlCpfCnpjCotista, cEmprWebCtdia) VALUES (?, ?, ?, ?, ?, ?, ?)";
		// All three investors belong to company 10; below, profile 7 is linked to investors 1 and
		// 2 and profile 8 to investor 3.
		jdbc.update(insercao, 1, "COT1", "MARIA SILVA", 123456789, 0, 9, 10);
		jdbc.update(insercao, 2, "COT2", "ACME LTDA", 11222333, 1, 81, 10);
		jdbc.update(insercao, 3, "COT3", "JOSE SOUZA", 987654321, 0, 0, 10);
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (7, 1)");
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (7, 2)");
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (8, 3)");
		// MERGE with KEY updates company 10 if it already exists and inserts it otherwise, so a
		// run on a database that still holds it does not fail on a duplicate key.
		jdbc.update("MERGE INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "KEY (cEmprWebCtdia) VALUES (10, 'E10', 'Gestora Dez SA', 12345678, 1, 95)");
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
		// wait needs the task's monitor held; the loop re-tests isDone after each wake-up, and the
		// 5000 ms timeout makes it re-test even if no notify arrives.
		synchronized (task) {
			while (!task.isDone()) {
				task.wait(5000);
			}
		}
		assertNull(task.getExcept());
		// Profile 7 is linked to exactly two investors, 1 and 2.
		assertEquals(2, task.getCotistas().size());
		// ordered by name: ACME LTDA, MARIA SILVA
		assertEquals("COT2", task.getCotistas().get(0).getIdCotistaExterno().trim());
		assertTrue(task.isDone());
	}

	@Test
	public void cotistasDasEmpresasDaListaQueOPerfilVe() throws DadosCotistaServiceException {
		Perfil perfil = new Perfil();
		perfil.setCodigo(7);
		ICotistaService servico = DadosCotistaFactory.getCotistaService();
		// E10 is company 10's external code, set by the MERGE in iniciar.
		List<Cotista> cotistas = servico.obterListaCotista(perfil, "<empresas><empresa id=\"E10\"/></empresas>");
		assertEquals(2, cotistas.size());
		assertEquals("COT2", cotistas.get(0).getIdCotistaExterno());
		// a user of the custodian sees every investor of the companies; none of a company not listed
		assertEquals(3, servico.obterListaCotistaDAC(perfil, "<empresas><empresa id=\"10\"/></empresas>").size());
		assertTrue(servico.obterListaCotistaDAC(perfil, "<empresas><empresa id=\"E20\"/></empresas>").isEmpty());
	}

	@Test
	public void cotistasDaEmpresaNoBackOfficeEDetalheComCotitulares() throws DadosCotistaServiceException {
		// A second data source, kept apart from the profile tables seeded in iniciar.
		JdbcTemplate legado = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSourceLegado"));
		String cliente = "INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NM_ABREVIADO, NO_CPF, NO_CGC) VALUES (?, ?, ?, ?, ?, ?)";
		legado.update(cliente, "K1", "F", "PAULA LIMA", "PAULA", 12345678909L, null);
		legado.update(cliente, "K2", "J", "BETA SA", "BETA", null, 55666777000104L);
		legado.update(cliente, "K3", "F", "RUI LIMA", "RUI", 98765432100L, null);
		legado.update("INSERT INTO webproprietaria.COT_TIPO_COTISTA (ID_TIPO_COTISTA, DS_TIPO_COTISTA, IC_FJ_PESSOA) VALUES (42, 'PESSOA FISICA', 'F')");
		legado.update("INSERT INTO webproprietaria.COT_CLIENTE_ENDERECO (CD_CLIENTE, CD_TIPO_ENDERECO, DS_LOGRADOURO, NM_CIDADE, SG_UF, NR_CEP) "
				+ "VALUES ('K1', 'R', 'RUA A 1', 'OSASCO', 'SP', '06029-900')");
		// KT1 and KT2 are on company E42 and KT3 is on E43, so the E42 list below has two entries;
		// only KT1 has a type and an address.
		legado.update("INSERT INTO webproprietaria.COT_COTISTA (CD_COTISTA, CD_CLIENTE, CD_EMPRESA, ID_TIPO_COTISTA, CD_TIPO_ENDERECO) VALUES "
				+ "('KT1', 'K1', 'E42', 42, 'R'), ('KT2', 'K2', 'E42', NULL, NULL), ('KT3', 'K3', 'E43', NULL, NULL)");
		legado.update("INSERT INTO webproprietaria.COT_COTISTA_CO_TITULAR (CD_COTISTA, CD_CLIENTE_COTITULAR) VALUES ('KT1', 'K3'), ('KT1', 'K2')");
		ICotistaService servico = DadosCotistaFactory.getCotistaService();
		Empresa empresa = new Empresa();
		empresa.setCodigoExterno("E42");
		List<Cotista> cotistas = servico.obterListaCotista(empresa);
		assertEquals(2, cotistas.size());
		// KT2 (client K2) comes first, so index 1 below is KT1, the investor with a type, an
		// address and two co-holders.
		assertEquals("KT2", cotistas.get(0).getIdCotistaExterno());

		Cotista detalhe = servico.obterDetalheCotista(cotistas.get(1));
		assertEquals("E42", detalhe.getIdEmpresa());
		// The type is stored in upper case; the detail returns its description recased.
		assertEquals("Pessoa Fisica", detalhe.getTipoCotista().getDescricao());
		// The person's name comes from the abbreviated-name column of client K1.
		assertEquals("PAULA", ((PessoaFisica) detalhe.getPessoa()).getNome());
		assertEquals("OSASCO", detalhe.getPessoa().getListaEnderecos().get(0).getCidade());
		assertEquals(2, detalhe.getListaCotitulares().size());
		// The co-holders do not come back in insertion order: K2, linked second, is first.
		assertEquals("BETA SA", detalhe.getListaCotitulares().get(0).getNome());
	}
}

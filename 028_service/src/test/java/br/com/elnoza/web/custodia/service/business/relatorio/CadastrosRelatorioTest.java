/*
 * Checks the master-data lookups behind the report filters through the static service getters of
 * RelatorioFactory over the rows of ContextoRelatorio. Some lookups take a code, a CNPJ, a name
 * fragment, a date or an XML list of company ids. Others take an access profile, where profile 70
 * sees the rows and profile 71 sees none. One test adds its own client row to the legacy data
 * source before reading it back.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The master-data lookups of the report filters and modals (managers, distributors, operators,
 * clients, holidays; by code and by what an access profile sees) through RelatorioFactory on the rows of ContextoRelatorio.
 */
public class CadastrosRelatorioTest {

	static {
		// Looks up a bean once when the class loads; the result is discarded, so the call matters
		// only for its effect on ContextoRelatorio before any test runs.
		ContextoRelatorio.bean("gestorService");
	}

	@Test
	public void gestoresDosFundos() {
		List<Gestor> gestores = RelatorioFactory.getGestorService().obterListaGestor();

		assertEquals(1, gestores.size());
		assertEquals("GES1", gestores.get(0).getIdGestorExterno());
		// A manager's person is a legal entity, so the cast to PessoaJuridica holds.
		assertEquals("GESTORA BETA LTDA", ((PessoaJuridica) gestores.get(0).getPessoa()).getRazaoSocial());
		// The CNPJ is compared in its unformatted 14-digit form.
		assertEquals("22333444000190", ((PessoaJuridica) gestores.get(0).getPessoa()).getCnpj().getCnpjSemFormatacao());
	}

	@Test
	public void operadorPorCodigoComSeuDistribuidor() {
		Operador filtro = new Operador();
		filtro.setCodigo(Integer.valueOf(101));

		List<Operador> operadores = RelatorioFactory.getOperadorService().obterListaOperadoresPorCodigo(filtro);

		assertEquals(1, operadores.size());
		Operador operador = operadores.get(0);
		// The numeric filter code 101 comes back as the string external code "101", with the
		// operator's distributor filled in.
		assertEquals("101", operador.getCodigoExterno());
		assertEquals(TipoPessoa.FISICA, operador.getPessoa().getTipoPessoa());
		assertEquals("JOAO OPERADOR", ((PessoaFisica) operador.getPessoa()).getNome());
		assertEquals("D1", operador.getDistribuidor().getCodigoExterno());
		assertEquals("GAMA", operador.getDistribuidor().getNomeFantasia());
		filtro.setCodigo(Integer.valueOf(999));
		// An unknown code gives an empty list, not null.
		assertTrue(RelatorioFactory.getOperadorService().obterListaOperadoresPorCodigo(filtro).isEmpty());
	}

	@Test
	public void clientesDaEmpresaENoDetalhe() {
		IClientesService servico = RelatorioFactory.getClientesService();

		// Companies are passed as an XML string of company ids; the clients come back with C2
		// before C1.
		List<Cliente> clientes = servico.obterListaCliente("<empresas><empresa id=\"E1\"/></empresas>");
		assertEquals(2, clientes.size());
		assertEquals("C2", clientes.get(0).getIdClienteExterno());
		assertEquals("C1", clientes.get(1).getIdClienteExterno());

		Cliente porCnpj = servico.obterDetalheCliente(Cnpj.valueOf("55666777000104"));
		assertEquals("C2", porCnpj.getIdClienteExterno());
		// The CNPJ lookup returns a single client or null when none matches, while the name search
		// returns a list.
		assertNull(servico.obterDetalheCliente(Cnpj.valueOf("99888777000166")));
		assertEquals("C1", servico.obterDetalheCliente("silva").get(0).getIdClienteExterno());

		Cliente filtro = new Cliente();
		filtro.setIdClienteExterno("ADM1");
		Cliente administrador = servico.obterDetalheCliente(filtro);
		// The administrator is found by its external id, with its address list loaded.
		assertEquals("SAO PAULO", administrador.getPessoa().getListaEnderecos().get(0).getCidade());
	}

	@Test
	public void clienteSemCpfNoDetalhe() {
		// Inserts a natural-person client with only a code, type and name, leaving its document
		// columns empty.
		new JdbcTemplate((DataSource) ContextoRelatorio.bean("custodiaDataSourceLegado")).update("INSERT INTO webproprietaria.COT_CLIENTE "
				+ "(CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE) VALUES ('C9', 'F', 'ANA SEM DOCUMENTO')");
		IClientesService servico = RelatorioFactory.getClientesService();
		Cliente filtro = new Cliente();
		filtro.setIdClienteExterno("C9");

		assertEquals("ANA SEM DOCUMENTO", ((PessoaFisica) servico.obterDetalheCliente(filtro).getPessoa()).getNome());
		// The same client found through the name search carries a null CPF instead of failing.
		assertNull(((PessoaFisica) servico.obterDetalheCliente("sem documento").get(0).getPessoa()).getCpf());
	}

	@Test
	public void feriadoDoDia() throws Exception {
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
		IFeriadoService servico = RelatorioFactory.getFeriadoService();

		assertEquals("Confraternizacao Universal", servico.obterDataFeriado(formato.parse("2024-01-01")).get(0).getDescricaoMotivo());
		// A date with no holiday gives an empty list.
		assertTrue(servico.obterDataFeriado(formato.parse("2024-01-02")).isEmpty());
	}

	/**
	 * Builds a profile that carries only its code, which is all the profile-based lookups use.
	 */
	private static Perfil perfil(int codigo) {
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(codigo));
		return perfil;
	}

	@Test
	public void cadastrosQueOPerfilVe() {
		List<Gestor> gestores = RelatorioFactory.getGestorService().obterListaGestor(perfil(70));
		assertEquals("GES1", gestores.get(0).getIdGestorExterno());
		List<Distribuidor> distribuidores = RelatorioFactory.getDistribuidorService().obterListaDistribuidor(perfil(70));
		assertEquals("D1", distribuidores.get(0).getCodigoExterno());
		assertEquals("66777888000105", distribuidores.get(0).getCnpj().getCnpjSemFormatacao());
		List<Distribuidor> daEmpresa = RelatorioFactory.getDistribuidorService().obterListaDistribuidor(
				"<empresas><empresa id=\"E1\"/></empresas>", perfil(70));
		// Filtering the distributors by company E1 returns the one with internal code 21; an
		// unknown company returns none.
		assertEquals(Integer.valueOf(21), daEmpresa.get(0).getCodigo());
		assertTrue(RelatorioFactory.getDistribuidorService().obterListaDistribuidor("<empresas><empresa id=\"E9\"/></empresas>",
				perfil(70)).isEmpty());
		List<Operador> operadores = RelatorioFactory.getOperadorService().obterListaOperadores(perfil(70));
		assertEquals("101", operadores.get(0).getCodigoExterno());
		assertEquals("D1", operadores.get(0).getDistribuidor().getCodigoExterno());

		assertEquals("ADM1", RelatorioFactory.getSaldoPerdasService().listarAdministradores(perfil(70)).get(0).getCodigoAdministrador());

		assertEquals("E1", RelatorioFactory.getExtratoCotistaService().obterListaEmpresa(perfil(70)).get(0).getCodigoExterno());

		// Profile 71 gets empty lists from each profile-filtered lookup checked here.
		assertTrue(RelatorioFactory.getGestorService().obterListaGestor(perfil(71)).isEmpty());
		assertTrue(RelatorioFactory.getDistribuidorService().obterListaDistribuidor(perfil(71)).isEmpty());
		assertTrue(RelatorioFactory.getOperadorService().obterListaOperadores(perfil(71)).isEmpty());
	}
}

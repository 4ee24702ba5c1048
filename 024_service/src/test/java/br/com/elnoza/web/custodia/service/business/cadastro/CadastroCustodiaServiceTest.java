/*
 * Tests the custody registration service end to end against a database reached through
 * ContextoCadastro. A one-time class setup opens a session, gets the service from
 * CadastroCustodiaFactory and seeds master rows. It also registers distributor D1 with operator O1
 * and company E10 with cotista prefix TS. Each test then calls the service and reads its results
 * back, sometimes writing or checking rows directly through the JdbcTemplate. The static service
 * and company are shared by all tests, and each test registers client codes that no other test
 * registers. Errors are checked through the cause inside CadastroCustodiaServiceException, while
 * some refusals come back as the return code -1 instead.
 */
package br.com.elnoza.web.custodia.service.business.cadastro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.cadastro.bean.ClienteComplemento;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Conta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DadosComplementaresPessoa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TermoAdesaoEmpresas;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoCadastro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Documentacao;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DocumentoDac;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RejeicaoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitante;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.XmlSolicitacoes;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Coinvestidor;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Sexo;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoComplemento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoEndereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The registration of clients and investors through CadastroCustodiaFactory, the part's
 * Spring fragment and the DAO on the stand-in databases.
 */
public class CadastroCustodiaServiceTest {

	private static ICadastroCustodiaService servico;

	/**
	 * Company with numeric code 10, external code E10 and cotista prefix TS, whose prefix the
	 * setup stores; tests pass it when registering cotistas, scoping request lookups and querying
	 * term funds and person existence.
	 */
	private static Empresa empresa;

	/**
	 * Runs once before any test, in a fixed order: the session is opened before the factory and
	 * the JdbcTemplate are used, clients D001 and O001 are registered before the distributor and
	 * operator rows that name them, the distributor row comes before the operator row that points
	 * at D1, and the company prefix is stored last.
	 */
	@BeforeClass
	public static void cadastrarDistribuidorEOperador() {
		ContextoCadastro.novaSessao();
		servico = CadastroCustodiaFactory.getCadastroCustodiaService();
		// back-office master data: the company, the investor types, the ANBIMA class the
		// registration gives every investor
		JdbcTemplate base = ContextoCadastro.base();
		// MERGE ... KEY updates the row when the key already exists and inserts it otherwise, so
		// these seed rows don't fail on duplicate keys; this company's name is what the CPF lookup
		// in the first test returns as the company's razão social.
		base.update("MERGE INTO webproprietaria.COT_EMPRESA (CD_EMPRESA, NM_EMPRESA, NO_CGC_EMPRESA, IC_SN_FEITO_CONFERIDO) KEY (CD_EMPRESA) VALUES ('E10', 'Gestora Dez SA', 11222333000181, 'N')");
		// Investor type 1 is the one every cotista built by the cotista helper carries, and the
		// first test reads it back as the cotista's type.
		base.update("MERGE INTO webproprietaria.COT_TIPO_COTISTA (ID_TIPO_COTISTA, DS_TIPO_COTISTA, IC_FJ_PESSOA) KEY (ID_TIPO_COTISTA) VALUES (1, 'Pessoa fisica', 'F'), (2, 'Pessoa juridica', 'J')");
		// The description Varejo is what consultarCotista later returns as the cotista's segment,
		// although no cotista is ever given this class explicitly.
		base.update("MERGE INTO webproprietaria.COT_CLASSIFICACAO_ANBIMA (ID_ANBIMA, DS_ANBIMA) KEY (ID_ANBIMA) VALUES (10, 'Varejo')");

		// Client D001 is the legal person behind distributor D1; its razão social and CNPJ are
		// what the distributor lists and the cotista lookup return for D1.
		PessoaJuridica corretora = new PessoaJuridica();
		corretora.setTipoPessoa(TipoPessoa.JURIDICA);
		corretora.setCodigoCliente("D001");
		corretora.setRazaoSocial("Corretora Um SA");
		corretora.setCnpj(Cnpj.valueOf("11222333000181"));
		servico.cadastrarCliente(corretora);
		// Client O001 is the person behind operator O1, and its CPF is read back formatted as
		// 111.444.777-35 both from the operator list and from the cotista's operator.
		servico.cadastrarCliente(pessoaFisica("O001", "Operador Um", "11144477735"));
		// The 'N' flag here is why the registered cotista's distributor reports isAgenteAutonomo
		// as false.
		base.update("MERGE INTO webproprietaria.COT_DISTRIBUIDOR (CD_DISTRIBUIDOR, CD_CLIENTE, IC_SN_AGENTE_AUTONOMO) KEY (CD_DISTRIBUIDOR) VALUES ('D1', 'D001', 'N')");
		base.update("MERGE INTO webproprietaria.COT_OPERADOR (CD_OPERADOR, CD_DISTRIBUIDOR, CD_CLIENTE) KEY (CD_OPERADOR) VALUES ('O1', 'D1', 'O001')");

		// Only the numeric code, the external code and the prefix are set; later calls select by
		// whichever of these they need.
		empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(10));
		empresa.setCodigoExterno("E10");
		empresa.setPrefixoCodigoCotista("TS");
		servico.cadastrarPrefixoEmpresasPassivo(empresa);
	}

	/**
	 * Builds an unsaved female individual whose nationality, identity number, issuing body and
	 * marital status code 1 are fixed, so only the client code, name and CPF vary; callers that
	 * need no client code pass null, and the test for a missing CPF clears it after the call.
	 */
	private static PessoaFisica pessoaFisica(String codigo, String nome, String cpf) {
		PessoaFisica pessoa = new PessoaFisica();
		pessoa.setTipoPessoa(TipoPessoa.FISICA);
		pessoa.setCodigoCliente(codigo);
		pessoa.setNome(nome);
		pessoa.setCpf(Cpf.valueOf(cpf));
		pessoa.setSexo(Sexo.FEMININO);
		pessoa.setNacionalidade("Brasil");
		pessoa.setNumDocumento("123456789");
		pessoa.setOrgaoEmissor("SSP/SP");
		pessoa.setEstadoCivil(Integer.valueOf(1));
		return pessoa;
	}

	/**
	 * Builds an unsaved cotista that carries only codes: investor type 1, the given distributor
	 * code and always operator O1, plus a fixed note. The service has to resolve the distributor
	 * and operator from these codes, so an unknown distributor code makes registration fail. No
	 * person is set, and callers that need one attach it themselves.
	 */
	private static Cotista cotista(String codigo, String distribuidor) {
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno(codigo);
		TipoCotista tipo = new TipoCotista();
		tipo.setIdTipoCotista(Integer.valueOf(1));
		cotista.setTipoCotista(tipo);
		Distribuidor distribuidorCotista = new Distribuidor();
		distribuidorCotista.setCodigoExterno(distribuidor);
		cotista.setDistribuidor(distribuidorCotista);
		Operador operador = new Operador();
		operador.setCodigoExterno("O1");
		cotista.setOperador(operador);
		cotista.setObservacao("Cadastro pela web");
		return cotista;
	}

	/**
	 * Registers investor TS0001 as client, address and cotista, then checks every field through
	 * the read methods. The first obterUltimoCodigoCotista is null only while no TS-prefixed
	 * cotista exists; the other TS codes belong to tests whose client or cotista registration is
	 * refused, so none of them leaves such a cotista behind.
	 */
	@Test
	public void cadastraInvestidorComDocumentosEEnderecoELeDeVolta() {
		// the distributor and operator the investor is registered under, as the screen offers them
		List<Distribuidor> distribuidores = servico.obterDadosDistribuidor();
		// The first distributor is taken to be D1; its nome fantasia comes back equal to the code
		// D1, and its CNPJ is the one of client D001.
		assertEquals("D1", distribuidores.get(0).getNomeFantasia());
		// The 14 digits 11222333000181 split into base 11222333, branch 0001 and check digits 81,
		// which gives 11.222.333/0001-81.
		assertEquals("11.222.333/0001-81", distribuidores.get(0).getCnpj().getCnpjFormatado());
		Distribuidor d1 = new Distribuidor();
		d1.setCodigoExterno("D1");
		// The distributor passed in carries only its external code, which is enough to list
		// operator O1 under it.
		List<Operador> operadores = servico.obterOperadorPorDistribuidor(d1);
		assertEquals("O1", operadores.get(0).getCodigoExterno());
		assertEquals("111.444.777-35", ((PessoaFisica) operadores.get(0).getPessoa()).getCpf().getCpfFormatado());

		// Reads back the prefix TS that the setup stored for company E10.
		Empresa comPrefixo = servico.obterPrefixoEmpresa(empresa);
		assertEquals("TS", comPrefixo.getPrefixoCodigoCotista());
		assertNull(servico.obterUltimoCodigoCotista(comPrefixo));

		PessoaFisica investidor = pessoaFisica("TS0001", "Maria da Silva", "52998224725");
		investidor.setDataNascimento(new GregorianCalendar(1980, Calendar.MAY, 10).getTime());
		investidor.setRendaMensal(Double.valueOf(8500));
		investidor.setNomeMae("Ana da Silva");
		// Zero is the return code for a successful registration here and in the other cadastrar
		// calls checked below.
		assertEquals(Integer.valueOf(0), servico.cadastrarCliente(investidor));

		Endereco endereco = new Endereco();
		endereco.setTipoEndereco(TipoEndereco.RESIDENCIAL);
		// The CEP is given with its hyphen; the read-back checks below show it stored as the eight
		// digits 01310100.
		endereco.setCep(CEP.valueOf("01310-100"));
		endereco.setNome("Avenida Paulista");
		endereco.setNumero("1000");
		endereco.setBairro("Bela Vista");
		endereco.setCidade("Sao Paulo");
		endereco.setEstado("SP");
		endereco.setEstrangeiro("N");
		endereco.setEmail("maria@localhost");
		// The address is attached by client code, so the client must already exist; the test for
		// an unknown client shows the refusal otherwise.
		assertEquals(Integer.valueOf(0), servico.cadastrarEndereco(endereco, "TS0001"));
		// Registers the cotista after the client and address, under distributor D1 and company
		// E10.
		assertEquals(Integer.valueOf(0), servico.cadastrarCotista(cotista("TS0001", "D1"), empresa));

		PessoaFisica lida = (PessoaFisica) servico.consultarCliente("TS0001");
		assertEquals("Maria da Silva", lida.getNome());
		assertEquals("529.982.247-25", lida.getCpf().getCpfFormatado());
		assertEquals("123456789", lida.getNumDocumento());
		assertEquals("SSP/SP", lida.getOrgaoEmissor());
		assertEquals(Sexo.FEMININO, lida.getSexo());
		// Compares epoch milliseconds, so the birth date must come back with exactly the same
		// instant that was set, with no shift in time of day.
		assertEquals(investidor.getDataNascimento().getTime(), lida.getDataNascimento().getTime());
		assertEquals(Double.valueOf(8500), lida.getRendaMensal());
		assertEquals("Ana da Silva", lida.getNomeMae());

		// Only one address exists for TS0001, so get(0) is the residential one registered above.
		List<Endereco> enderecos = servico.obterEnderecoCliente("TS0001");
		assertEquals(1, enderecos.size());
		assertEquals(TipoEndereco.RESIDENCIAL, enderecos.get(0).getTipoEndereco());
		assertEquals("01310100", enderecos.get(0).getCep().getCepDesformatado());
		assertEquals("Avenida Paulista", enderecos.get(0).getNome());
		// No country was set on the address; with estrangeiro "N" it is read back as BRASIL.
		assertEquals("BRASIL", enderecos.get(0).getPais());

		// consultarCotista assembles the person, the type, the distributor from client D001, the
		// operator's person, the segment from the seeded class and the statement flag in one
		// object.
		Cotista cotista = servico.consultarCotista("TS0001");
		assertEquals("529.982.247-25", ((PessoaFisica) cotista.getPessoa()).getCpf().getCpfFormatado());
		assertEquals(Integer.valueOf(1), cotista.getTipoCotista().getIdTipoCotista());
		assertEquals("D1", cotista.getDistribuidor().getCodigoExterno());
		assertEquals("Corretora Um SA", cotista.getDistribuidor().getRazaoSocial());
		assertEquals("11.222.333/0001-81", cotista.getDistribuidor().getCnpj().getCnpjFormatado());
		assertFalse(cotista.getDistribuidor().isAgenteAutonomo());
		assertEquals("111.444.777-35", ((PessoaFisica) cotista.getOperador().getPessoa()).getCpf().getCpfFormatado());
		assertEquals("Cadastro pela web", cotista.getObservacao());
		assertEquals("Varejo", cotista.getSegmentoCotista().getDescricao());
		assertTrue(cotista.getExisteExtrato());
		// After this cotista the highest code under prefix TS is TS0001, so the next code would be
		// derived from it.
		assertEquals("TS0001", servico.obterUltimoCodigoCotista(comPrefixo));

		// The CPF is passed as the number 52998224725L and the company by its external code E10;
		// the hit reports the request type PF and the company's name.
		List<Xml> porCpf = servico.obterCotistaPorCnpjCpf("E10", 52998224725L);
		assertEquals(1, porCpf.size());
		assertEquals("TS0001", porCpf.get(0).getCotista().getIdCotistaExterno());
		assertEquals(TipoSolicitacaoCadastro.PF, porCpf.get(0).getTipoSolicitacao());
		assertEquals("Gestora Dez SA", porCpf.get(0).getEmpresa().getRazaoSocial());
		// The lower-case fragment "silva" matches "Maria da Silva", so the name search ignores
		// case and matches part of the name.
		assertEquals(1, servico.obterCotistaPorNomeRazaoSocial("E10", "silva").size());
		assertEquals(1, servico.obterCotistaPorCodigo("E10", "TS0001").size());
		// An unknown company code gives an empty list rather than null.
		assertTrue(servico.obterCotistaPorCodigo("E99", "TS0001").isEmpty());
	}

	/**
	 * The CPF differs from a valid one only in its last digit; the service wraps the validation
	 * error, and nothing is stored for TS0002.
	 */
	@Test
	public void cpfInvalidoERecusado() {
		try {
			servico.cadastrarCliente(pessoaFisica("TS0002", "Joao Souza", "52998224726"));
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertEquals("CPF inv\u00e1lido: 52998224726", e.getCause().getMessage());
		}
		assertNull(servico.consultarCliente("TS0002"));
	}

	/**
	 * With the CPF cleared the failure surfaces as a wrapped NullPointerException, not as a
	 * validation message like the one for an invalid CPF.
	 */
	@Test
	public void pessoaFisicaSemCpfERecusada() {
		PessoaFisica semCpf = pessoaFisica("TS0003", "Sem Documento", "52998224725");
		semCpf.setCpf(null);
		try {
			servico.cadastrarCliente(semCpf);
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}

	/**
	 * This CEP has no hyphen; the refusal comes from the unknown client code XX9999, not from the
	 * address data.
	 */
	@Test
	public void enderecoDeClienteInexistenteERecusado() {
		Endereco endereco = new Endereco();
		endereco.setTipoEndereco(TipoEndereco.COMERCIAL);
		endereco.setCep(CEP.valueOf("20040002"));
		endereco.setEstrangeiro("N");
		try {
			servico.cadastrarEndereco(endereco, "XX9999");
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertEquals("Cliente n\u00e3o cadastrado: XX9999", e.getCause().getMessage());
		}
	}

	/**
	 * The client registration succeeds even though O001 already uses this CPF, so clients with the
	 * same CPF under different codes are accepted; only the cotista with unknown distributor D9 is
	 * refused, and no cotista row remains.
	 */
	@Test
	public void cotistaDeDistribuidorInexistenteERecusado() {
		servico.cadastrarCliente(pessoaFisica("TS0004", "Carlos Lima", "11144477735"));
		try {
			servico.cadastrarCotista(cotista("TS0004", "D9"), empresa);
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertEquals("Distribuidor n\u00e3o cadastrado: D9", e.getCause().getMessage());
		}
		assertNull(servico.consultarCotista("TS0004"));
	}

	/**
	 * Covers the cotista's bank account, its public target and its documents; it seeds the target
	 * QUAL and three documents, two of them with ID_TIPO_CLIENTE 3 and one with 2.
	 */
	@Test
	public void contaPublicoAlvoEDocumentosDoInvestidor() {
		JdbcTemplate base = ContextoCadastro.base();
		base.update("MERGE INTO webproprietaria.COT_PUBLICO_ALVO (CD_PUBLICO_ALVO, DS_PUBLICO_ALVO) KEY (CD_PUBLICO_ALVO) VALUES ('QUAL', 'Investidor qualificado')");
		base.update("MERGE INTO webproprietaria.COT_DOCUMENTO (ID_DOCUMENTO, DS_DOCUMENTO, ID_TIPO_CLIENTE, IC_SN_EXIGIVEL, IC_SN_VALIDADE) KEY (ID_DOCUMENTO) VALUES (1, 'Documento de identidade', 3, 'S', 'N'),"
				+ " (2, 'Comprovante de residencia', 3, 'S', 'S'), (3, 'Contrato social', 2, 'S', 'N')");
		PessoaFisica pessoa = pessoaFisica("XC0005", "Paula Rocha", "11144477735");
		servico.cadastrarCliente(pessoa);
		Cotista cotista = cotista("XC0005", "D1");
		servico.cadastrarCotista(cotista, empresa);
		// The person is attached only after registration; the account read back below reports this
		// person's CPF as the holder's, and the account and target calls both receive this cotista
		// object.
		cotista.setPessoa(pessoa);

		Conta conta = new Conta();
		conta.setBanco(Integer.valueOf(237));
		conta.setAgencia("1234");
		conta.setConta("56789");
		conta.setDigitoConta("0");
		conta.setTipoConta(TipoConta.NORMAL);
		conta.setStatusConta(true);
		conta.setContaPrincipal("1");
		// The first account returns 0, and repeating the same account for the same cotista is
		// refused with the message checked below.
		assertEquals(Integer.valueOf(0), servico.cadastarContaCotista(cotista, conta));
		try {
			servico.cadastarContaCotista(cotista, conta);
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertEquals("Conta j\u00e1 cadastrada para o cotista.", e.getCause().getMessage());
		}
		// Only one account exists after the refused duplicate, so the failed call wrote nothing.
		List<Conta> contas = servico.consultarContaCotista("XC0005");
		assertEquals(1, contas.size());
		assertEquals(Integer.valueOf(237), contas.get(0).getBanco());
		assertEquals("56789", contas.get(0).getConta());
		assertEquals(TipoConta.NORMAL, contas.get(0).getTipoConta());
		// The holder CPF comes back both as 11 plain digits and formatted.
		assertEquals("11144477735", contas.get(0).getCpfTitular());
		assertEquals("111.444.777-35", contas.get(0).getCpfTitularFormatado());
		assertTrue(contas.get(0).isStatusConta());
		assertEquals("1", contas.get(0).getContaPrincipal());

		// QUAL must exist in COT_PUBLICO_ALVO; the test with the unseeded code NENHUM shows the
		// refusal otherwise.
		assertEquals(Integer.valueOf(0), servico.cadastarPublicoAlvo(cotista, "QUAL"));
		List<PublicoAlvo> publicos = servico.consultarPublicoAlvo("XC0005");
		assertEquals(1, publicos.size());
		assertEquals("QUAL", publicos.get(0).getCodigo());

		// documents the back office recorded as handed in, and those an individual owes
		Cliente cliente = new Cliente();
		cliente.setIdClienteExterno("XC0005");
		// With no delivered document the list is not empty: it holds a single entry whose code is
		// null.
		List<Documentacao> semDocumentos = servico.obterDocumentacaoCliente(cliente);
		assertEquals(1, semDocumentos.size());
		assertNull(semDocumentos.get(0).getCodigo());
		// Records document 1 as handed in now with no validity date, so the next read returns it
		// with its code and description.
		base.update("INSERT INTO webproprietaria.COT_CLIENTE_DOCUMENTO (CD_CLIENTE, ID_DOCUMENTO, DT_ENTREGA, DT_VALIDADE) VALUES ('XC0005', 1, CURRENT_TIMESTAMP, NULL)");
		List<Documentacao> documentos = servico.obterDocumentacaoCliente(cliente);
		assertEquals(Integer.valueOf(1), documentos.get(0).getCodigo());
		assertEquals("Documento de identidade", documentos.get(0).getDescricao());
		// The individual type returns the two documents seeded with ID_TIPO_CLIENTE 3; get(1)
		// relies on the residence proof coming second.
		List<DocumentoDac> exigidos = servico.consultarDocumentacaoPorTipo(TipoSolicitante.FISICA);
		assertEquals(2, exigidos.size());
		assertEquals("Comprovante de residencia", exigidos.get(1).getDsDocumento());
	}

	/**
	 * Builds a complement for client RP0001 with a type code, name and CPF or CNPJ digits; callers
	 * for other clients overwrite the client code afterwards.
	 */
	private static ClienteComplemento complemento(String tipo, String nome, String documento) {
		ClienteComplemento complemento = new ClienteComplemento();
		complemento.setCodigoCliente("RP0001");
		TipoComplemento tipoComplemento = new TipoComplemento();
		tipoComplemento.setCodigo(tipo);
		complemento.setTipoComplemento(tipoComplemento);
		complemento.setNome(nome);
		complemento.setCpfCnpjMf(documento);
		return complemento;
	}

	@Test
	public void representantesEProcuradoresDoCliente() {
		servico.cadastrarCliente(pessoaFisica("RP0001", "Pedro Alves", "52998224725"));
		// Adds complements of types 1, 2 and 4, in that order; the type-2 complement carries a
		// 14-digit CNPJ, the others 11-digit CPFs.
		servico.cadastrarComplementoCliente(complemento("1", "Representante Um", "11144477735"));
		servico.cadastrarComplementoCliente(complemento("2", "Empresa Controladora", "11222333000181"));
		servico.cadastrarComplementoCliente(complemento("4", "Procurador Um", "52998224725"));

		// only the representatives (1) and attorneys (4) are listed as such
		List<PessoaFisica> procuradores = servico.consultarRepresentanteProcurador("RP0001");
		// Only types 1 and 4 are listed here, and the names come back in upper case, in the order
		// they were added.
		assertEquals(2, procuradores.size());
		assertEquals("REPRESENTANTE UM", procuradores.get(0).getNome());
		assertEquals("111.444.777-35", procuradores.get(0).getCpf().getCpfFormatado());
		assertEquals("PROCURADOR UM", procuradores.get(1).getNome());

		// All three complements are listed here; the second is the type-2 company, whose
		// idComplemento is "1" and not its type code.
		List<ClienteComplemento> todos = servico.consultarRepresentanteCliente("RP0001");
		assertEquals(3, todos.size());
		assertEquals("11222333000181", todos.get(1).getCpfCnpjMfComplemento());
		assertEquals("1", todos.get(1).getIdComplemento());

		TipoComplemento controladora = new TipoComplemento();
		controladora.setCodigo("2");
		// Filtering by type 2 returns only the company, as a PessoaJuridica with its CNPJ
		// formatted.
		List<Pessoa> empresas = servico.consultarRepresentante("RP0001", controladora);
		assertEquals(1, empresas.size());
		assertEquals("11.222.333/0001-81", ((PessoaJuridica) empresas.get(0)).getCnpj().getCnpjFormatado());

		// The attorney is removed by client code, type code 4 and id 1, after which one entry, the
		// representative, remains in the representative and attorney list.
		assertEquals(Integer.valueOf(0), servico.excluirRepresentante("RP0001", "4", 1));
		assertEquals(1, servico.consultarRepresentanteProcurador("RP0001").size());
	}

	/**
	 * A CNPJ whose branch part is 1234 must keep all four digits both in a complement and in a
	 * cotista, formatting as 11.222.333/1234-29.
	 */
	@Test
	public void cnpjDeFilialComQuatroDigitosNoRepresentanteENoCotista() {
		servico.cadastrarCliente(pessoaFisica("RP0002", "Pedro Alves", "52998224725"));
		// The helper fills in RP0001, so the client code is replaced with RP0002 before saving.
		ClienteComplemento controladora = complemento("2", "Empresa Filial", "11222333123429");
		controladora.setCodigoCliente("RP0002");
		servico.cadastrarComplementoCliente(controladora);
		assertEquals("11222333123429", servico.consultarRepresentanteCliente("RP0002").get(0).getCpfCnpjMfComplemento());
		TipoComplemento tipo = new TipoComplemento();
		tipo.setCodigo("2");
		assertEquals("11.222.333/1234-29",
				((PessoaJuridica) servico.consultarRepresentante("RP0002", tipo).get(0)).getCnpj().getCnpjFormatado());

		PessoaJuridica filial = new PessoaJuridica();
		filial.setTipoPessoa(TipoPessoa.JURIDICA);
		filial.setCodigoCliente("FL0001");
		filial.setRazaoSocial("Filial Sul SA");
		filial.setCnpj(Cnpj.valueOf("11222333123429"));
		servico.cadastrarCliente(filial);
		// The cotista lookup by code returns the filial's CNPJ with its branch digits intact.
		servico.cadastrarCotista(cotista("FL0001", "D1"), empresa);
		assertEquals("11.222.333/1234-29", servico.obterCotistaPorCodigo("E10", "FL0001").get(0).getCnpj().getCnpjFormatado());
	}

	/**
	 * NENHUM is not a seeded target, so the call must throw; the emptiness check sits in the catch
	 * block and only runs after that refusal.
	 */
	@Test
	public void publicoAlvoNaoCadastradoERecusado() {
		servico.cadastrarCliente(pessoaFisica("XC0006", "Rui Lemos", "11144477735"));
		servico.cadastrarCotista(cotista("XC0006", "D1"), empresa);
		try {
			servico.cadastarPublicoAlvo(cotista("XC0006", "D1"), "NENHUM");
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertTrue(servico.consultarPublicoAlvo("XC0006").isEmpty());
		}
	}

	/**
	 * Follows one registration request from submission to rejection: incluirXml returns the new
	 * number, obterXml with a company only finds it under company 10, and the updated status and
	 * recorded rejection are read back by number alone.
	 */
	@Test
	public void solicitacaoDeCadastroEnviadaERejeitada() {
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(7));
		Xml solicitacao = new Xml();
		solicitacao.setCnpj(Cnpj.valueOf("11222333000181"));
		solicitacao.setStatus(StatusCadastro.PENDENTE_ANALISE);
		solicitacao.setTipoOperacao(TipoOperacaoCadastro.INCLUSAO);
		solicitacao.setTipoSolicitacao(TipoSolicitacaoCadastro.PJ);
		solicitacao.setDadosXml("<cadastro><razaoSocial>Clube Alfa</razaoSocial></cadastro>");
		solicitacao.setUsuario(usuario);
		solicitacao.setEmpresa(empresa);
		// The returned request number is the key every later call in this test uses.
		Integer numero = servico.incluirXml(solicitacao);

		Xml lida = servico.obterXml(empresa, numero);
		assertEquals(numero, lida.getNuSolicitacao());
		assertEquals(StatusCadastro.PENDENTE_ANALISE, lida.getStatus());
		assertEquals(TipoSolicitacaoCadastro.PJ, lida.getTipoSolicitacao());
		assertEquals(TipoOperacaoCadastro.INCLUSAO, lida.getTipoOperacao());
		assertEquals(solicitacao.getDadosXml(), lida.getDadosXml());
		assertEquals(Integer.valueOf(7), lida.getUsuario().getNumero());
		Empresa outra = new Empresa();
		outra.setCodigo(Integer.valueOf(99));
		// Company 99 does not own the request, so the lookup scoped by company returns null.
		assertNull(servico.obterXml(outra, numero));

		// The status is changed on the object read back, which already carries the request number
		// that atualizarXml needs.
		lida.setStatus(StatusCadastro.REJEITADO);
		assertEquals(Integer.valueOf(0), servico.atualizarXml(lida));
		RejeicaoSolicitacaoCadastro rejeicao = new RejeicaoSolicitacaoCadastro();
		rejeicao.setNumSolicitacao(numero);
		rejeicao.setMotivo("Contrato social ilegivel");
		rejeicao.setNumUsuario(Integer.valueOf(8));
		// The rejection refers to the request by number and records user 8, distinct from user 7
		// who submitted it.
		servico.incluirRejeicaoCadastro(rejeicao);

		assertEquals(StatusCadastro.REJEITADO, servico.obterXml(numero).getStatus());
		List<RejeicaoSolicitacaoCadastro> rejeicoes = servico.consultarRejeicoesSolicaoCadastro(numero);
		assertEquals(1, rejeicoes.size());
		assertEquals("Contrato social ilegivel", rejeicoes.get(0).getMotivo());
		assertEquals(Integer.valueOf(8), rejeicoes.get(0).getNumUsuario());
	}

	/**
	 * Links client CT0002 as co-holder of cotista CT0001; the co-holder is registered as a client
	 * only, never as a cotista.
	 */
	@Test
	public void cotitularDoInvestidor() {
		servico.cadastrarCliente(pessoaFisica("CT0001", "Lucia Prado", "24681357928"));
		servico.cadastrarCotista(cotista("CT0001", "D1"), empresa);
		servico.cadastrarCliente(pessoaFisica("CT0002", "Marcos Prado", "11144477735"));

		assertEquals(Integer.valueOf(0), servico.associarCotitularCotista("CT0001", "CT0002"));
		// a refusal comes back as the procedure's code, not as an error
		assertEquals(Integer.valueOf(-1), servico.associarCotitularCotista("CT0001", "CT9999"));

		// The list form returns the co-holder's code and CPF, and the single form returns the same
		// client.
		List<Coinvestidor> cotitulares = servico.consultarListaCotitularCotista("CT0001");
		assertEquals(1, cotitulares.size());
		assertEquals("CT0002", cotitulares.get(0).getCodigoCliente());
		assertEquals("111.444.777-35", cotitulares.get(0).getCpf().getCpfFormatado());
		Cliente cotitular = servico.consultarCotitularCotista("CT0001");
		assertEquals("CT0002", cotitular.getIdClienteExterno());
	}

	/**
	 * Registers client AD0001 as an administrator under its CNPJ, reads it back by that CNPJ and
	 * from the full list, then removes it.
	 */
	@Test
	public void administradorCadastradoLidoPorCnpjEExcluido() {
		PessoaJuridica pessoa = new PessoaJuridica();
		pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
		pessoa.setCodigoCliente("AD0001");
		pessoa.setRazaoSocial("Administradora Um SA");
		pessoa.setCnpj(Cnpj.valueOf("11444777000161"));
		servico.cadastrarCliente(pessoa);
		servico.cadastrarAdministrador("AD0001", pessoa.getCnpj());

		Administrador lido = servico.obterDetalheAdministardorPorCnpj(Cnpj.valueOf("11444777000161"));
		// The administrator code comes back as the CNPJ's 14 digits, while the client code stays
		// AD0001.
		assertEquals("11444777000161", lido.getCodigoAdministrador());
		assertEquals("AD0001", lido.getCodigoCliente());
		assertEquals("Administradora Um SA", lido.getRazaoSocial());
		assertEquals("11.444.777/0001-61", lido.getCnpj().getCnpjFormatado());
		boolean listado = false;
		// Other administrators may already be listed, so the loop only checks that this one is
		// among them.
		for (Administrador administrador : servico.consultarAdministradores()) {
			listado |= "11444777000161".equals(administrador.getCodigoAdministrador());
		}
		assertTrue(listado);
		try {
			// XX9998 is not a registered client, so the administrator is refused.
			servico.cadastrarAdministrador("XX9998", Cnpj.valueOf("11222333000181"));
			fail();
		} catch (CadastroCustodiaServiceException e) {
			// Walks to the innermost cause, because here the message is nested deeper than the
			// first cause used in the other tests.
			Throwable causa = e;
			while (causa.getCause() != null) {
				causa = causa.getCause();
			}
			assertEquals("Cliente n\u00e3o cadastrado: XX9998", causa.getMessage());
		}

		// The first removal returns 0; after it the lookup is null and a second removal returns
		// -1.
		assertEquals(Integer.valueOf(0), servico.excluirAdministrador("11444777000161"));
		assertNull(servico.obterDetalheAdministardorPorCnpj(Cnpj.valueOf("11444777000161")));
		assertEquals(Integer.valueOf(-1), servico.excluirAdministrador("11444777000161"));
	}

	/**
	 * Saves the additional data twice for the same CPF, type and external code; the read shows the
	 * second XML replaced the first, and changing only the type finds nothing.
	 */
	@Test
	public void dadosComplementaresGravadosESubstituidos() {
		DadosComplementaresPessoa dados = new DadosComplementaresPessoa();
		dados.setCpf(Cpf.valueOf("24681357928"));
		dados.setTipoCadastro(TipoCadastro.COTISTA);
		dados.setcPssoaSistExter("CT0001");
		dados.setDadosXml("<dadosComplementares><profissao>Engenheira</profissao></dadosComplementares>");
		servico.incluirDadosComplementares(dados);
		dados.setDadosXml("<dadosComplementares><profissao>Professora</profissao></dadosComplementares>");
		servico.incluirDadosComplementares(dados);

		DadosComplementaresPessoa lidos = servico.consultarDadosComplementares(dados);
		assertEquals(dados.getDadosXml(), lidos.getDadosXml());
		assertEquals("CT0001", lidos.getcPssoaSistExter());
		assertEquals(TipoCadastro.COTISTA, lidos.getTipoCadastro());
		dados.setTipoCadastro(TipoCadastro.ADMINISTRADOR);
		// Only the registration type differs from the stored row, so the type is part of what the
		// lookup matches.
		assertNull(servico.consultarDadosComplementares(dados));
	}

	/**
	 * Submits a request for company 20 by user 7 as an INCLUSAO with a minimal XML, carrying the
	 * given person on a cotista, and returns its number. For individuals the CPF travels in the
	 * Cnpj field as base 529982247, branch 0 and check digits 25.
	 */
	private static Integer solicitar(Cnpj documento, TipoSolicitacaoCadastro tipo, StatusCadastro status, Pessoa pessoa) {
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(7));
		Empresa vinte = new Empresa();
		vinte.setCodigo(Integer.valueOf(20));
		Cotista cotista = new Cotista();
		cotista.setPessoa(pessoa);
		Xml xml = new Xml();
		xml.setCnpj(documento);
		xml.setStatus(status);
		xml.setTipoOperacao(TipoOperacaoCadastro.INCLUSAO);
		xml.setTipoSolicitacao(tipo);
		xml.setDadosXml("<cadastro/>");
		xml.setUsuario(usuario);
		xml.setEmpresa(vinte);
		xml.setCotista(cotista);
		return servico.incluirXml(xml);
	}

	@Test
	public void solicitacoesPesquisadasPorEmpresaTipoDocumentoNomeEPeriodoEExcluidas() {
		PessoaJuridica clube = new PessoaJuridica();
		clube.setTipoPessoa(TipoPessoa.JURIDICA);
		clube.setRazaoSocial("Clube Beta");
		// Cnpj(11444777, 1, 61) is the CNPJ 11.444.777/0001-61.
		Integer pj = solicitar(new Cnpj(11444777, 1, 61), TipoSolicitacaoCadastro.PJ, StatusCadastro.PENDENTE_ANALISE, clube);
		Integer pf = solicitar(new Cnpj(529982247, 0, 25), TipoSolicitacaoCadastro.PF, StatusCadastro.PENDENTE_ANALISE,
				pessoaFisica(null, "Maria da Silva", "52998224725"));
		Integer aprovada = solicitar(new Cnpj(529982247, 0, 25), TipoSolicitacaoCadastro.PF, StatusCadastro.APROVADO,
				pessoaFisica(null, "Maria da Silva", "52998224725"));
		RejeicaoSolicitacaoCadastro rejeicao = new RejeicaoSolicitacaoCadastro();
		rejeicao.setNumSolicitacao(pj);
		rejeicao.setMotivo("Falta o estatuto");
		// This rejection is what makes the PJ request report one rejection in the search below.
		servico.incluirRejeicaoCadastro(rejeicao);
		Empresa vinte = new Empresa();
		vinte.setCodigo(Integer.valueOf(20));
		Date hoje = new Date();

		// With both period bounds set to today all three requests come back, the newest first, so
		// the approved one is at index 0 and the PJ one at index 2.
		List<Xml> todas = servico.consultarCadastros(vinte, null, null, null, null, null, hoje, hoje, null, Boolean.TRUE, null);
		assertEquals(3, todas.size());
		assertEquals(aprovada, todas.get(0).getNuSolicitacao());
		assertEquals("529.982.247-25", todas.get(0).getCpf().getCpfFormatado());
		assertEquals("11.444.777/0001-61", todas.get(2).getCnpj().getCnpjFormatado());
		assertEquals(Integer.valueOf(1), todas.get(2).getQtdRejeicao());
		// Narrowing by PF, INCLUSAO, the CPF digits and pending status leaves only the pending
		// individual request, excluding the approved one with the same CPF.
		List<Xml> pendentes = servico.consultarCadastros(vinte, TipoSolicitacaoCadastro.PF, TipoOperacaoCadastro.INCLUSAO,
				"52998224725", null, StatusCadastro.PENDENTE_ANALISE, null, null, null, null, null);
		assertEquals(1, pendentes.size());
		assertEquals(pf, pendentes.get(0).getNuSolicitacao());
		// The lower-case fragment "beta" finds the request whose person is Clube Beta.
		assertEquals(pj, servico.consultarCadastros(vinte, null, null, null, "beta", null, null, null, null, null, null).get(0).getNuSolicitacao());
		// 86,400,000 ms is 24 × 60 × 60 × 1000, one day ahead; a start date after every request
		// leaves the result empty.
		Date amanha = new Date(hoje.getTime() + 86400000L);
		assertTrue(servico.consultarCadastros(vinte, null, null, null, null, null, amanha, null, null, null, null).isEmpty());
		// With the last argument set to 1 the search returns a single row.
		assertEquals(1, servico.consultarCadastros(vinte, null, null, null, null, null, null, null, null, null, 1).size());
		// For this CPF and company the lookup returns the approved request, which is also the
		// later of the two for that CPF.
		assertEquals(aprovada, servico.obterXml(new Cnpj(529982247, 0, 25), vinte).getNuSolicitacao());

		// Deleting returns 0 the first time and -1 once the request is gone, while the other two
		// stay.
		assertEquals(Integer.valueOf(0), servico.excluirCadastro(pj));
		assertEquals(2, servico.consultarCadastros(vinte, null, null, null, null, null, null, null, null, null, null).size());
		assertEquals(Integer.valueOf(-1), servico.excluirCadastro(pj));

		// a broker's registration request, found by the broker's name in its data
		XmlSolicitacoes corretora = new XmlSolicitacoes();
		corretora.setCnpj(new Cnpj(11222333, 1, 81));
		corretora.setStatusSolicitacoes(StatusSolicitacoes.VALIDAR);
		corretora.setTipoOperacaoCadastro(TipoOperacaoCadastro.INCLUSAO);
		corretora.setTipoSolicitacoes(TipoSolicitacoes.CORRETORA);
		corretora.setDadosXml("<solicitacao><nomeCorretora>Corretora Sul SA</nomeCorretora></solicitacao>");
		corretora.setUsuario(new Usuario());
		corretora.setEmpresa(vinte);
		// The broker's name exists only inside its XML data, and the search for "sul" finds it
		// there while "norte" finds nothing.
		Integer numeroCorretora = servico.incluirXmlSolicitacoes(corretora);
		List<XmlSolicitacoes> solicitacoes = servico.consultarSolicitacoes(vinte, null, TipoSolicitacoes.CORRETORA, null, null, null,
				null, "sul", null, null);
		assertEquals(1, solicitacoes.size());
		assertEquals(numeroCorretora, solicitacoes.get(0).getNuSolicitacao());
		assertEquals(StatusSolicitacoes.VALIDAR, solicitacoes.get(0).getStatusSolicitacoes());
		assertTrue(servico.consultarSolicitacoes(vinte, null, TipoSolicitacoes.CORRETORA, null, null, null, null, "norte", null, null).isEmpty());
	}

	/**
	 * Sets up fund F24 under company E10 and cotista DC0001 with an open-ended term, one movement
	 * and a regularisation date already past, then checks the term queries and the document report
	 * built on them.
	 */
	@Test
	public void termosDeAdesaoEDocumentacaoDoInvestidor() {
		JdbcTemplate base = ContextoCadastro.base();
		PessoaJuridica fundo = new PessoaJuridica();
		fundo.setTipoPessoa(TipoPessoa.JURIDICA);
		fundo.setCodigoCliente("F24");
		fundo.setRazaoSocial("Fundo Vinte e Quatro FIM");
		fundo.setCnpj(Cnpj.valueOf("11444777000161"));
		servico.cadastrarCliente(fundo);
		base.update("MERGE INTO webproprietaria.COT_FUNDO (CD_FUNDO, CD_EMPRESA) KEY (CD_FUNDO) VALUES ('F24', 'E10')");
		servico.cadastrarCliente(pessoaFisica("DC0001", "Rita Dias", "39053344705"));
		servico.cadastrarCotista(cotista("DC0001", "D1"), empresa);
		// The term row has no end date, which the term query reports as position "S" with a null
		// end.
		base.update("INSERT INTO webproprietaria.COT_COTISTA_TERMO_ADESAO (CD_COTISTA, CD_FUNDO, DT_INICIO_VALIDADE, DT_FIM_VALIDADE) VALUES ('DC0001', 'F24', TIMESTAMP '2026-01-02 00:00:00', NULL)");
		base.update("INSERT INTO webproprietaria.COT_MOVIMENTO (ID_NOTA, CD_FUNDO, CD_COTISTA, CD_TIPO, DT_MOVIMENTO, QT_COTAS, VL_COTA, VL_BRUTO, VL_LIQUIDO) VALUES (2401, 'F24', 'DC0001', 'A', DATE '2026-01-05', 100, 10, 1000, 1000)");
		// the back office's date to regularise the registration update has passed
		base.update("UPDATE webproprietaria.COT_COTISTA SET DT_REGULARIZAR_ATU_CADASTRAL = TIMESTAMP '2026-02-01 00:00:00' WHERE CD_COTISTA = 'DC0001'");

		// The filters go in as an XML string; the result is grouped by company, then fund, then
		// the cotistas holding a term.
		List<TermoAdesaoEmpresas> termos = servico.consultarTermoAdesao("<parametros><fundo id=\"F24\"/></parametros>");
		assertEquals(1, termos.size());
		assertEquals("E10", termos.get(0).getEmpresa().getCodigoExterno());
		assertEquals("F24", termos.get(0).getFundos().get(0).getFundo().getIdFundoExterno());
		TermoCotista termo = termos.get(0).getFundos().get(0).getTermoCotistas().get(0);
		assertEquals("DC0001", termo.getCotista().getIdCotistaExterno());
		assertEquals("S", termo.getPosicaoTermo());
		assertNull(termo.getDataFimValidade());
		// A filter on an unknown company gives an empty list.
		assertTrue(servico.consultarTermoAdesao("<parametros><empresa id=\"E99\"/></parametros>").isEmpty());
		// the investor's funds with a term, those of the company without, the fund's holders
		Cpf cpf = Cpf.valueOf("39053344705");
		// The investor's funds are looked up by company and CPF; F24 has a term, so it must never
		// appear among the funds without one.
		List<TermoCotista> comTermo = servico.obterFundosCotista(empresa, cpf);
		assertEquals(1, comTermo.size());
		assertEquals("F24", comTermo.get(0).getFundo().getIdFundoExterno());
		for (TermoCotista semTermo : servico.obterFundosCotistaSemVinculo(empresa, cpf)) {
			assertFalse("F24".equals(semTermo.getFundo().getIdFundoExterno()));
		}
		Fundo f24 = new Fundo();
		f24.setIdFundoExterno("F24");
		assertEquals("DC0001", servico.obterCotistasFundo(f24).get(0).getIdCotistaExterno());
		// Existence is answered as "S" or "N" and depends on the company: the same CPF is absent
		// for E99.
		assertEquals("S", servico.verificarExistenciaPessoa(empresa, "39053344705", null));
		Empresa outra = new Empresa();
		outra.setCodigoExterno("E99");
		assertEquals("N", servico.verificarExistenciaPessoa(outra, "39053344705", null));

		// The report is grouped by company and distributor, and with "S" it lists DC0001 under D1
		// with status VENCIDO, consistent with the regularisation date set in the past; with "N"
		// the same filter returns nothing.
		List<ControleDocumentacaoEmpresa> relatorio = servico.consultarDocumentacaoCotista("<parametros><cotista id=\"DC0001\"/></parametros>", "S");
		assertEquals(1, relatorio.size());
		assertEquals("D1", relatorio.get(0).getListDocumentacaoDistribuidor().get(0).getDistribuidor().getCodigoExterno());
		ControleDocumentacaoCotista linha = relatorio.get(0).getListDocumentacaoDistribuidor().get(0).getListDocumentacaoCotista().get(0);
		assertEquals("Rita Dias", ((PessoaFisica) linha.getCotista().getPessoa()).getNome());
		assertEquals(StatusCadastro.VENCIDO, linha.getStatusRelatorioCadastro().getStatusCadastro());
		assertTrue(linha.getStatusRelatorioCadastro().isPosicaoAtual());
		assertTrue(linha.getListDocumentacao() != null);
		assertTrue(servico.consultarDocumentacaoCotista("<parametros><cotista id=\"DC0001\"/></parametros>", "N").isEmpty());
	}

	/**
	 * Wraps two dates as the calendar period the report and history queries take; the end may be
	 * null, leaving the period open.
	 */
	private static CalendarPeriodDataType periodo(Date inicio, Date fim) {
		CalendarPeriodDataType periodo = new CalendarPeriodDataType();
		periodo.setBeginDate(inicio);
		periodo.setEndDate(fim);
		return periodo;
	}

	/**
	 * Puts a rejected individual request for company 30 into the status report, the history, the
	 * name search and the prior-data lookups. The company row is seeded with CNPJ parts 11444777,
	 * 1 and 61.
	 */
	@Test
	public void solicitacaoNoRelatorioDeStatusNoHistoricoENosDadosPrevios() {
		ContextoCadastro.base().update("MERGE INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) KEY (cEmprWebCtdia) VALUES (30, 'E30', 'Gestora Trinta SA', 11444777, 1, 61)");
		Empresa trinta = new Empresa();
		trinta.setCodigo(Integer.valueOf(30));
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(7));
		Cotista cotista = new Cotista();
		cotista.setPessoa(pessoaFisica(null, "Ana Costa", "52998224725"));
		Xml xml = new Xml();
		xml.setCnpj(new Cnpj(529982247, 0, 25));
		xml.setStatus(StatusCadastro.REJEITADO);
		xml.setTipoOperacao(TipoOperacaoCadastro.INCLUSAO);
		xml.setTipoSolicitacao(TipoSolicitacaoCadastro.PF);
		// The request data names distributor D1 and its name separated by a semicolon, and the
		// investor's name and CPF.
		xml.setDadosXml("<cadastro><DadosDistribuidor><distribuidorFundoRecebAplic>D1;Corretora Um SA</distribuidorFundoRecebAplic>"
				+ "</DadosDistribuidor><DadosInvestidor><nome>Ana Costa</nome><cpfMf>52998224725</cpfMf></DadosInvestidor></cadastro>");
		xml.setUsuario(usuario);
		xml.setEmpresa(trinta);
		xml.setCotista(cotista);
		Integer numero = servico.incluirXml(xml);
		RejeicaoSolicitacaoCadastro rejeicao = new RejeicaoSolicitacaoCadastro();
		rejeicao.setNumSolicitacao(numero);
		rejeicao.setMotivo("Comprovante vencido");
		servico.incluirRejeicaoCadastro(rejeicao);
		Date hoje = new Date();
		Distribuidor d1 = new Distribuidor();
		d1.setCodigoExterno("D1");

		// The parameters name the company by its numeric code 30; the period, company list and
		// distributor list narrow the report further.
		List<RelatorioCadastroEmpresa> status = servico.consultarStatusCadastro("<parametros><empresa id=\"30\"/></parametros>",
				periodo(hoje, hoje), Arrays.asList(trinta), Arrays.asList(d1));
		// The report nests company, distributor and cotista lines, and the line carries the
		// status, the last rejection reason and the rejection count.
		RelatorioCadastroCotista linha = status.get(0).getListStatusCadastroDistribuidor().get(0).getListStatusCadastroCotista().get(0);
		assertEquals("Ana Costa", ((PessoaFisica) linha.getCotista().getPessoa()).getNome());
		assertEquals(StatusCadastro.REJEITADO, linha.getStatusRelatorioCadastro().getStatusCadastro());
		assertEquals("Comprovante vencido", linha.getStatusRelatorioCadastro().getMotivo());
		assertEquals(Integer.valueOf(1), linha.getStatusRelatorioCadastro().getQuantidadeRejeicoes());

		Cpf cpf = Cpf.valueOf("52998224725");
		List<Xml> historico = servico.obterXmlHistoricoCadastro(cpf, null, periodo(hoje, hoje), trinta);
		assertEquals(1, historico.size());
		assertEquals("529.982.247-25", historico.get(0).getCpf().getCpfFormatado());
		// The name filter "costa" matches Ana Costa in lower case, and "souza" matches nothing for
		// the same CPF and period.
		assertEquals(numero, servico.obterXml(cpf, null, periodo(hoje, hoje), trinta, "costa").get(0).getNuSolicitacao());
		assertTrue(servico.obterXml(cpf, null, periodo(hoje, hoje), trinta, "souza").isEmpty());

		// Prior data comes back as the raw XML submitted; by company it is found with the
		// formatted CPF, and for individuals by the company's CNPJ and the CPF.
		assertEquals(xml.getDadosXml(), servico.consultarXmlDadosPreviosInvestidor(trinta, "529.982.247-25"));
		assertEquals(xml.getDadosXml(), servico.consultarXmlDadosPreviosPessoaFisica(new Cnpj(11444777, 1, 61), cpf));
		// No administrator request exists for this CNPJ, so the administrator variant returns
		// null.
		assertNull(servico.consultarXmlDadosPreviosAdministrador(new Cnpj(11444777, 1, 61), Cnpj.valueOf("11222333000181")));
	}

	/**
	 * Compares each investor's risk profile weight with fund F25's parameter weight 3: Conservador
	 * weighs 1 and Arrojado 3, so only SU0001 is out of line.
	 */
	@Test
	public void perfilDeRiscoDosInvestidoresFrenteAoDoFundo() {
		JdbcTemplate base = ContextoCadastro.base();
		base.update("MERGE INTO webproprietaria.COT_PERFIL_INVESTIDOR (CD_PERFIL_INVEST, DS_PERFIL_INVEST, ID_PESO_INVEST) KEY (CD_PERFIL_INVEST) VALUES ('CON', 'Conservador', 1), ('ARR', 'Arrojado', 3)");
		PessoaJuridica fundo = new PessoaJuridica();
		fundo.setTipoPessoa(TipoPessoa.JURIDICA);
		fundo.setCodigoCliente("F25");
		fundo.setRazaoSocial("Fundo Acoes Vinte e Cinco");
		fundo.setCnpj(Cnpj.valueOf("11222333000181"));
		servico.cadastrarCliente(fundo);
		base.update("MERGE INTO webproprietaria.COT_FUNDO (CD_FUNDO, CD_EMPRESA) KEY (CD_FUNDO) VALUES ('F25', 'E10')");
		base.update("MERGE INTO webproprietaria.COT_FUNDO_PARAMETRO (CD_FUNDO, ID_PESO_INVEST) KEY (CD_FUNDO) VALUES ('F25', 3)");
		// Each row holds the client code, the profile code and a note number for that investor's
		// movement.
		String[][] investidores = {{"SU0001", "CON", "2501"}, {"SU0002", "ARR", "2502"}};
		for (String[] investidor : investidores) {
			servico.cadastrarCliente(pessoaFisica(investidor[0], "Investidor " + investidor[1], "11144477735"));
			servico.cadastrarCotista(cotista(investidor[0], "D1"), empresa);
			// The cotista helper sets no risk profile, so it is written straight into the cotista
			// row.
			base.update("UPDATE webproprietaria.COT_COTISTA SET CD_PERFIL_INVEST = ? WHERE CD_COTISTA = ?", investidor[1], investidor[0]);
			base.update("INSERT INTO webproprietaria.COT_MOVIMENTO (ID_NOTA, CD_FUNDO, CD_COTISTA, CD_TIPO, DT_MOVIMENTO, QT_COTAS, VL_COTA, VL_BRUTO, VL_LIQUIDO) VALUES (?, 'F25', ?, 'A', DATE '2026-03-10', 10, 10, 100, 100)",
					Integer.valueOf(investidor[2]), investidor[0]);
		}
		// The period covers the month of both movements.
		CalendarPeriodDataType marco = periodo(new GregorianCalendar(2026, Calendar.MARCH, 1).getTime(),
				new GregorianCalendar(2026, Calendar.MARCH, 31).getTime());

		// With "N" only the mismatched SU0001 is listed, under the fund's own profile Arrojado,
		// with its own profile Conservador.
		List<SuitabilityPerfilRiscoEmpresa> desenquadrados = servico.consultarSuitabilityPerfilRisco("<parametros><fundo id=\"F25\"/></parametros>", marco, "N");
		SuitabilityFundo fundo25 = desenquadrados.get(0).getListSuitabilityPerfilRiscoDistribuidor().get(0).getListSuitabilityFundo().get(0);
		assertEquals("Arrojado", fundo25.getPerfilInvestidor().getDescricao());
		assertEquals(1, fundo25.getListSuitabilityCotista().size());
		assertEquals("SU0001", fundo25.getListSuitabilityCotista().get(0).getCotista().getIdCotistaExterno());
		assertEquals("Conservador", fundo25.getListSuitabilityCotista().get(0).getPerfilInvestidor().getDescricao());
		// With "I" both investors are listed regardless of profile.
		List<SuitabilityPerfilRiscoEmpresa> todos = servico.consultarSuitabilityPerfilRisco("<parametros><fundo id=\"F25\"/></parametros>", marco, "I");
		assertEquals(2, todos.get(0).getListSuitabilityPerfilRiscoDistribuidor().get(0).getListSuitabilityFundo().get(0).getListSuitabilityCotista().size());
		// A period starting after the movements month, with an open end, returns nothing.
		assertTrue(servico.consultarSuitabilityPerfilRisco("<parametros><fundo id=\"F25\"/></parametros>",
				periodo(new GregorianCalendar(2026, Calendar.APRIL, 1).getTime(), null), "I").isEmpty());
	}

	/**
	 * Checks that an access profile limits the distributors and operators it sees. The profile row
	 * grants distributor 2451 and operator 2452 only, though distributor 2452 also serves the fund
	 * and 2451 also has operator 2451.
	 */
	@Test
	public void distribuidoresEOperadoresQueOPerfilVe() {
		JdbcTemplate base = ContextoCadastro.base();
		// Clears rows with these codes first, in the reverse order of the inserts below, so those
		// plain INSERTs never meet existing rows with the same keys.
		base.update("DELETE FROM perfil.tPrfilFundoWebCtdia WHERE cPrfilAcssoWebCtdia = 2451");
		base.update("DELETE FROM fundos.tDtdorFundoInvesWebCtdia WHERE cDtdorFundoWebCtdia IN (2451, 2452)");
		base.update("DELETE FROM fundos.tOperdWebCtdia WHERE cDtdorFundoWebCtdia IN (2451, 2452)");
		base.update("DELETE FROM fundos.tDtdorFundoWebCtdia WHERE cDtdorFundoWebCtdia IN (2451, 2452)");
		base.update("DELETE FROM fundos.tFundoInvesWebCtdia WHERE cFundoInvesWebCtdia = 2451");
		base.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesWebCtdia, cFundoInvesSistExter, iFundoInvesWebCtdia, "
				+ "cEmprWebCtdia) VALUES (2451, 'F2451', 'Fundo 2451', 10)");
		base.update("INSERT INTO fundos.tDtdorFundoWebCtdia (cDtdorFundoWebCtdia, cDtdorFundoSistExter, iDtdorWebCtdia, cCpfCnpj, "
				+ "cFlialCpfCnpj, cCtrlCpfCnpj) VALUES (2451, 'D2451', 'Corretora 2451', 11222333, 1, 81), "
				+ "(2452, 'D2452', 'Corretora 2452', 11444777, 1, 61)");
		base.update("INSERT INTO fundos.tDtdorFundoInvesWebCtdia (cDtdorFundoWebCtdia, cFundoInvesWebCtdia) VALUES (2451, 2451), (2452, 2451)");
		// Both operators belong to distributor 2451; each CPF is stored as its nine-digit base and
		// its two check digits.
		base.update("INSERT INTO fundos.tOperdWebCtdia (cOperdWebCtdia, cOperdFundoInvesSistExter, iOperdFundoInves, "
				+ "cDtdorFundoWebCtdia, cCpfCnpj, cCtrlCpfCnpj) VALUES (2451, 'O2451', 'Operadora 2451', 2451, 111444777, 35), "
				+ "(2452, 'O2452', 'Operadora 2452', 2451, 529982247, 25)");
		// the profile sees distributor 2451 and only its operator 2452
		base.update("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, "
				+ "cDtdorFundoWebCtdia, cOperdWebCtdia) VALUES (2451, 10, 0, 2451, 2452)");
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(2451));
		List<Distribuidor> distribuidores = servico.obterDadosDistribuidor(perfil);
		assertEquals(1, distribuidores.size());
		assertEquals("D2451", distribuidores.get(0).getCodigoExterno());
		List<Operador> operadores = servico.obterOperadorPorDistribuidor(distribuidores.get(0), perfil);
		assertEquals(1, operadores.size());
		assertEquals("O2452", operadores.get(0).getCodigoExterno());
		// The operator's CPF number comes back as the nine-digit base 529982247, without the check
		// digits.
		assertEquals(Integer.valueOf(529982247), ((PessoaFisica) operadores.get(0).getPessoa()).getCpf().getNumero());
	}
}

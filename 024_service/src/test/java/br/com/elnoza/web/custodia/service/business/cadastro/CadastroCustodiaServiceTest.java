package br.com.elnoza.web.custodia.service.business.cadastro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.cadastro.bean.ClienteComplemento;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Conta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Documentacao;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DocumentoDac;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RejeicaoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitante;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The registration of clients and investors (job G-2) through CadastroCustodiaFactory, the part's
 * Spring fragment and the DAO on the stand-in databases.
 */
public class CadastroCustodiaServiceTest {

	private static ICadastroCustodiaService servico;

	private static Empresa empresa;

	@BeforeClass
	public static void cadastrarDistribuidorEOperador() {
		ContextoCadastro.novaSessao();
		servico = CadastroCustodiaFactory.getCadastroCustodiaService();
		// back-office master data: the company, the investor types, the ANBIMA class the
		// registration gives every investor
		JdbcTemplate base = ContextoCadastro.base();
		base.update("MERGE INTO webproprietaria.COT_EMPRESA (CD_EMPRESA, NM_EMPRESA, NO_CGC_EMPRESA, IC_SN_FEITO_CONFERIDO) KEY (CD_EMPRESA) VALUES ('E10', 'Gestora Dez SA', 11222333000181, 'N')");
		base.update("MERGE INTO webproprietaria.COT_TIPO_COTISTA (ID_TIPO_COTISTA, DS_TIPO_COTISTA, IC_FJ_PESSOA) KEY (ID_TIPO_COTISTA) VALUES (1, 'Pessoa fisica', 'F'), (2, 'Pessoa juridica', 'J')");
		base.update("MERGE INTO webproprietaria.COT_CLASSIFICACAO_ANBIMA (ID_ANBIMA, DS_ANBIMA) KEY (ID_ANBIMA) VALUES (10, 'Varejo')");

		PessoaJuridica corretora = new PessoaJuridica();
		corretora.setTipoPessoa(TipoPessoa.JURIDICA);
		corretora.setCodigoCliente("D001");
		corretora.setRazaoSocial("Corretora Um SA");
		corretora.setCnpj(Cnpj.valueOf("11222333000181"));
		servico.cadastrarCliente(corretora);
		servico.cadastrarCliente(pessoaFisica("O001", "Operador Um", "11144477735"));
		base.update("MERGE INTO webproprietaria.COT_DISTRIBUIDOR (CD_DISTRIBUIDOR, CD_CLIENTE, IC_SN_AGENTE_AUTONOMO) KEY (CD_DISTRIBUIDOR) VALUES ('D1', 'D001', 'N')");
		base.update("MERGE INTO webproprietaria.COT_OPERADOR (CD_OPERADOR, CD_DISTRIBUIDOR, CD_CLIENTE) KEY (CD_OPERADOR) VALUES ('O1', 'D1', 'O001')");

		empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(10));
		empresa.setCodigoExterno("E10");
		empresa.setPrefixoCodigoCotista("TS");
		servico.cadastrarPrefixoEmpresasPassivo(empresa);
	}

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

	private static Cotista cotista(String codigo, String distribuidor) {
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno(codigo);
		TipoCotista tipo = new TipoCotista();
		tipo.setIdTipoCotista(Integer.valueOf(1));
		cotista.setTipoCotista(tipo);
		Distribuidor d = new Distribuidor();
		d.setCodigoExterno(distribuidor);
		cotista.setDistribuidor(d);
		Operador operador = new Operador();
		operador.setCodigoExterno("O1");
		cotista.setOperador(operador);
		cotista.setObservacao("Cadastro pela web");
		return cotista;
	}

	@Test
	public void cadastraInvestidorComDocumentosEEnderecoELeDeVolta() {
		// the distributor and operator the investor is registered under, as the screen offers them
		List<Distribuidor> distribuidores = servico.obterDadosDistribuidor();
		assertEquals("D1", distribuidores.get(0).getNomeFantasia());
		assertEquals("11.222.333/0001-81", distribuidores.get(0).getCnpj().getCnpjFormatado());
		Distribuidor d1 = new Distribuidor();
		d1.setCodigoExterno("D1");
		List<Operador> operadores = servico.obterOperadorPorDistribuidor(d1);
		assertEquals("O1", operadores.get(0).getCodigoExterno());
		assertEquals("111.444.777-35", ((PessoaFisica) operadores.get(0).getPessoa()).getCpf().getCpfFormatado());

		Empresa comPrefixo = servico.obterPrefixoEmpresa(empresa);
		assertEquals("TS", comPrefixo.getPrefixoCodigoCotista());
		assertNull(servico.obterUltimoCodigoCotista(comPrefixo));

		PessoaFisica investidor = pessoaFisica("TS0001", "Maria da Silva", "52998224725");
		investidor.setDataNascimento(new GregorianCalendar(1980, Calendar.MAY, 10).getTime());
		investidor.setRendaMensal(Double.valueOf(8500));
		investidor.setNomeMae("Ana da Silva");
		assertEquals(Integer.valueOf(0), servico.cadastrarCliente(investidor));

		Endereco endereco = new Endereco();
		endereco.setTipoEndereco(TipoEndereco.RESIDENCIAL);
		endereco.setCep(CEP.valueOf("01310-100"));
		endereco.setNome("Avenida Paulista");
		endereco.setNumero("1000");
		endereco.setBairro("Bela Vista");
		endereco.setCidade("Sao Paulo");
		endereco.setEstado("SP");
		endereco.setEstrangeiro("N");
		endereco.setEmail("maria@localhost");
		assertEquals(Integer.valueOf(0), servico.cadastrarEndereco(endereco, "TS0001"));
		assertEquals(Integer.valueOf(0), servico.cadastrarCotista(cotista("TS0001", "D1"), empresa));

		PessoaFisica lida = (PessoaFisica) servico.consultarCliente("TS0001");
		assertEquals("Maria da Silva", lida.getNome());
		assertEquals("529.982.247-25", lida.getCpf().getCpfFormatado());
		assertEquals("123456789", lida.getNumDocumento());
		assertEquals("SSP/SP", lida.getOrgaoEmissor());
		assertEquals(Sexo.FEMININO, lida.getSexo());
		assertEquals(investidor.getDataNascimento().getTime(), lida.getDataNascimento().getTime());
		assertEquals(Double.valueOf(8500), lida.getRendaMensal());
		assertEquals("Ana da Silva", lida.getNomeMae());

		List<Endereco> enderecos = servico.obterEnderecoCliente("TS0001");
		assertEquals(1, enderecos.size());
		assertEquals(TipoEndereco.RESIDENCIAL, enderecos.get(0).getTipoEndereco());
		assertEquals("01310100", enderecos.get(0).getCep().getCepDesformatado());
		assertEquals("Avenida Paulista", enderecos.get(0).getNome());
		assertEquals("BRASIL", enderecos.get(0).getPais());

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
		assertEquals("TS0001", servico.obterUltimoCodigoCotista(comPrefixo));

		List<Xml> porCpf = servico.obterCotistaPorCnpjCpf("E10", 52998224725L);
		assertEquals(1, porCpf.size());
		assertEquals("TS0001", porCpf.get(0).getCotista().getIdCotistaExterno());
		assertEquals(TipoSolicitacaoCadastro.PF, porCpf.get(0).getTipoSolicitacao());
		assertEquals("Gestora Dez SA", porCpf.get(0).getEmpresa().getRazaoSocial());
		assertEquals(1, servico.obterCotistaPorNomeRazaoSocial("E10", "silva").size());
		assertEquals(1, servico.obterCotistaPorCodigo("E10", "TS0001").size());
		assertTrue(servico.obterCotistaPorCodigo("E99", "TS0001").isEmpty());
	}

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
		cotista.setPessoa(pessoa);

		Conta conta = new Conta();
		conta.setBanco(Integer.valueOf(237));
		conta.setAgencia("1234");
		conta.setConta("56789");
		conta.setDigitoConta("0");
		conta.setTipoConta(TipoConta.NORMAL);
		conta.setStatusConta(true);
		conta.setContaPrincipal("1");
		assertEquals(Integer.valueOf(0), servico.cadastarContaCotista(cotista, conta));
		try {
			servico.cadastarContaCotista(cotista, conta);
			fail();
		} catch (CadastroCustodiaServiceException e) {
			assertEquals("Conta j\u00e1 cadastrada para o cotista.", e.getCause().getMessage());
		}
		List<Conta> contas = servico.consultarContaCotista("XC0005");
		assertEquals(1, contas.size());
		assertEquals(Integer.valueOf(237), contas.get(0).getBanco());
		assertEquals("56789", contas.get(0).getConta());
		assertEquals(TipoConta.NORMAL, contas.get(0).getTipoConta());
		assertEquals("11144477735", contas.get(0).getCpfTitular());
		assertEquals("111.444.777-35", contas.get(0).getCpfTitularFormatado());
		assertTrue(contas.get(0).isStatusConta());
		assertEquals("1", contas.get(0).getContaPrincipal());

		assertEquals(Integer.valueOf(0), servico.cadastarPublicoAlvo(cotista, "QUAL"));
		List<PublicoAlvo> publicos = servico.consultarPublicoAlvo("XC0005");
		assertEquals(1, publicos.size());
		assertEquals("QUAL", publicos.get(0).getCodigo());

		// documents the back office recorded as handed in, and those an individual owes
		Cliente cliente = new Cliente();
		cliente.setIdClienteExterno("XC0005");
		List<Documentacao> semDocumentos = servico.obterDocumentacaoCliente(cliente);
		assertEquals(1, semDocumentos.size());
		assertNull(semDocumentos.get(0).getCodigo());
		base.update("INSERT INTO webproprietaria.COT_CLIENTE_DOCUMENTO (CD_CLIENTE, ID_DOCUMENTO, DT_ENTREGA, DT_VALIDADE) VALUES ('XC0005', 1, CURRENT_TIMESTAMP, NULL)");
		List<Documentacao> documentos = servico.obterDocumentacaoCliente(cliente);
		assertEquals(Integer.valueOf(1), documentos.get(0).getCodigo());
		assertEquals("Documento de identidade", documentos.get(0).getDescricao());
		List<DocumentoDac> exigidos = servico.consultarDocumentacaoPorTipo(TipoSolicitante.FISICA);
		assertEquals(2, exigidos.size());
		assertEquals("Comprovante de residencia", exigidos.get(1).getDsDocumento());
	}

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
		servico.cadastrarComplementoCliente(complemento("1", "Representante Um", "11144477735"));
		servico.cadastrarComplementoCliente(complemento("2", "Empresa Controladora", "11222333000181"));
		servico.cadastrarComplementoCliente(complemento("4", "Procurador Um", "52998224725"));

		// only the representatives (1) and attorneys (4) are listed as such
		List<PessoaFisica> procuradores = servico.consultarRepresentanteProcurador("RP0001");
		assertEquals(2, procuradores.size());
		assertEquals("REPRESENTANTE UM", procuradores.get(0).getNome());
		assertEquals("111.444.777-35", procuradores.get(0).getCpf().getCpfFormatado());
		assertEquals("PROCURADOR UM", procuradores.get(1).getNome());

		List<ClienteComplemento> todos = servico.consultarRepresentanteCliente("RP0001");
		assertEquals(3, todos.size());
		assertEquals("11222333000181", todos.get(1).getCpfCnpjMfComplemento());
		assertEquals("1", todos.get(1).getIdComplemento());

		TipoComplemento controladora = new TipoComplemento();
		controladora.setCodigo("2");
		List<Pessoa> empresas = servico.consultarRepresentante("RP0001", controladora);
		assertEquals(1, empresas.size());
		assertEquals("11.222.333/0001-81", ((PessoaJuridica) empresas.get(0)).getCnpj().getCnpjFormatado());

		assertEquals(Integer.valueOf(0), servico.excluirRepresentante("RP0001", "4", 1));
		assertEquals(1, servico.consultarRepresentanteProcurador("RP0001").size());
	}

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
		assertNull(servico.obterXml(outra, numero));

		lida.setStatus(StatusCadastro.REJEITADO);
		assertEquals(Integer.valueOf(0), servico.atualizarXml(lida));
		RejeicaoSolicitacaoCadastro rejeicao = new RejeicaoSolicitacaoCadastro();
		rejeicao.setNumSolicitacao(numero);
		rejeicao.setMotivo("Contrato social ilegivel");
		rejeicao.setNumUsuario(Integer.valueOf(8));
		servico.incluirRejeicaoCadastro(rejeicao);

		assertEquals(StatusCadastro.REJEITADO, servico.obterXml(numero).getStatus());
		List<RejeicaoSolicitacaoCadastro> rejeicoes = servico.consultarRejeicoesSolicaoCadastro(numero);
		assertEquals(1, rejeicoes.size());
		assertEquals("Contrato social ilegivel", rejeicoes.get(0).getMotivo());
		assertEquals(Integer.valueOf(8), rejeicoes.get(0).getNumUsuario());
	}

	@Test
	public void cotitularDoInvestidor() {
		servico.cadastrarCliente(pessoaFisica("CT0001", "Lucia Prado", "24681357928"));
		servico.cadastrarCotista(cotista("CT0001", "D1"), empresa);
		servico.cadastrarCliente(pessoaFisica("CT0002", "Marcos Prado", "11144477735"));

		assertEquals(Integer.valueOf(0), servico.associarCotitularCotista("CT0001", "CT0002"));
		// a refusal comes back as the procedure's code, not as an error
		assertEquals(Integer.valueOf(-1), servico.associarCotitularCotista("CT0001", "CT9999"));

		List<Coinvestidor> cotitulares = servico.consultarListaCotitularCotista("CT0001");
		assertEquals(1, cotitulares.size());
		assertEquals("CT0002", cotitulares.get(0).getCodigoCliente());
		assertEquals("111.444.777-35", cotitulares.get(0).getCpf().getCpfFormatado());
		Cliente cotitular = servico.consultarCotitularCotista("CT0001");
		assertEquals("CT0002", cotitular.getIdClienteExterno());
	}
}

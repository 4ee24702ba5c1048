package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.EstadoCivil;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.OcupacaoProfissional;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.UF;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Data access for the custody registration screens. Each method calls one stored procedure through
 * SpringJDBCBase, maps each result row (a column-name to value map) to a bean, and turns any
 * failure into CadastroCustodiaServiceException. The lists come back in the order the procedure
 * returns them.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

	/**
	 * Several procedure names end with a trailing space and others do not; the names are passed as
	 * is to the call builders.
	 */
	private static final String PROC_ESTADO_CIVIL = "webproprietaria.pSelListaEstadoCivil01 ";
	private static final String PROC_UF = "webproprietaria.pSelListaUnidadeFederativa01 ";
	private static final String PROC_PERFIL_INVESTIDOR = "webproprietaria.pSelListaPerfilInvestidor01 ";
	private static final String PROC_OCUPACAO_PROFISSIONAL = "webproprietaria.pSelListaOcupProfissional01 ";
	private static final String PROC_PAIS = "webproprietaria.pSelListaPais01 ";
	private static final String PROC_INCLUIR_XML = "cadastro.pInstSoltcCadCtstaCtdia01 ";
	private static final String PROC_ATUALIZAR_XML = "cadastro.pUpdtSoltcCadCtstaCtdia01 ";
	private static final String PROC_OBTER_XML = "cadastro.pSeltSoltcCadCtstaCtdia05";
	private static final String PROC_OBTER_XML_06 = "cadastro.pSeltSoltcCadCtstaCtdia06";
	private static final String PROC_CONSULTAR_XML_HISTORICO_CADASTRO = "cadastro.pSelHistoricoCadastro01";
	private static final String PROC_OBTER_NUMERO_SOLICITACAO_XML = "cadastro.pSeltSoltcCadCtstaCtdia01";
        private static final String PROC_CONSULTAR_CADASTROS = "cadastro.pSeltSoltcCadCtstaCtdia03 ";
	private static final String PROC_CONSULTAR_CADASTROS_8 = "cadastro.pSeltSoltcCadCtstaCtdia08 ";
	private static final String PROC_SOLICITACOES_PERIODO_CADASTROS = "cadastro.pselSolicitacoesPeriodo01";
	private static final String PROC_CONSULTAR_SOLICITACOES = "cadastro.pSeltSoltcCadCtstaCtdia07 ";
	private static final String PROC_DADOS_DISTRIBUIDOR = "empresa.pSelListaDistribuidor01";
	private static final String PROC_DADOS_DISTRIBUIDOR_PERFIL = "perfil.pSelDadosPerfilDistribuidor01";
	private static final String PROC_DADOS_OPERADOR = "empresa.pSelListaOperador01";
	private static final String PROC_DADOS_OPERADOR_PERFIL = "perfil.pSelDadosPerfilOperador01";
	private static final String PROC_CONSULTAR_REJEICOES_POR_SOLIC_CADASTRO =  "cadastro.pSeltRejeiSoltcCadCtsta01 ";
	private static final String PROC_INCLUIR_REJEICAO_CADASTRO = "cadastro.pInstRejeiSoltcCadCtsta01 ";
	private static final String PROC_CLASSIFICACAO_CVM = "webproprietaria.pSelListaClassificacaoCVM01";
	private static final String PROC_CONSULTAR_ADMINISTRADORES = "webproprietaria.pSelListaAdministrador01";
	private static final String PROC_CADASTRAR_CLIENTE = "webproprietaria.pMltCadastrarCliente01 ";
	private static final String PROC_CONSULTAR_CLIENTE = "webproprietaria.pSelCOT_CLIENTE01";
	private static final String PROC_CADASTRAR_ENDERECO = "webproprietaria.pMltAtualizarEnderecoCliente01 ";
	private static final String PROC_CADASTRAR_DADOS_COMPLEMENTARES = "webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01";
	private static final String PROC_ALTERAR_DADOS_REPRESENTANTE = "webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01";
	private static final String PROC_CADASTRAR_COTISTA = "webproprietaria.pMltCadastrarCotista01";
	private static final String PROC_CONSULTAR_COTISTA = "webproprietaria.pSelDetalheCotista02";
	private static final String PROC_CONSULTAR_ENDERECO_CLIENTE = "webproprietaria.pSelEnderecoCliente01 ";
	private static final String PROC_CONSULTAR_DETALHE_ADMINISTRADOR = "webproprietaria.pSelDetalheAdministrador01 ";
	private static final String PROC_CONSULTAR_REPRESENTANTE_PROCURADOR = "webproprietaria.pSelClienteComplemento01 ";
	private static final String PROC_CONSULTAR_REPRESENTANTE_PROCURADOR2 = "webproprietaria.pSelClienteComplemento02 ";

	private static final String NACIONALIDADE_BRASILEIRA = "Brasil";
	private static final String PROC_OBTER_PREFIXO_COTISTA_EMPRESA = "cadastro.pSeltPrzaoCliCtdia01";
	private static final String PROC_OBTER_ULTIMO_CODIGO_COTISTA = "webproprietaria.pSelObterCodigoUltimoCotista01";
	private static final String PROC_CONSULTA_CODIGO_COTISTA = "webproprietaria.pSelVerificaClienteCotista01";

	private static final String PROC_INCLUIR_CONTA_COTISTA = "webproprietaria.pInsCOT_CONTA_EXTERNA01";
	private static final String PROC_CONSULTAR_CONTA_COTISTA = "webproprietaria.pSelCOT_CONTA_EXTERNA01";
	private static final String PROC_LISTAR_EMPRESAS_PASSIVO = "empresa.pSeltEmprWebCtdia01";
	private static final String PROC_LISTAR_PREFIXO_EMPRESAS_PASSIVO = "cadastro.pSeltPrzaoCliCtdia02";
	private static final String PROC_CADASTRAR_PREFIXO_EMPRESAS_PASSIVO = "cadastro.pMltManutencaoPrefixoCotista01";
	private static final String PROC_OBTER_TIPO_COTISTA = "webproprietaria.pSelListaTiposCotista01";
	private static final String PROC_OBTER_PUBLICO_ALVO = "webproprietaria.pSelCOT_PUBLICO_ALVO01";
	private static final String PROC_FUNDO_PARAMETRO = "webproprietaria.pSelCOT_FUNDO_PARAMETRO01";
	private static final String PROC_PUBLICO_ALVO_GRUPO = "webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01";
	private static final String PROC_COTISTA_FUNDO = "webproprietaria.pSelVerificaFundoCotistaExclusivo01";
	private static final String PROC_SEGMENTO_COTISTA = "webproprietaria.pSelListaClassificacaoANBIMA01";
	private static final String PROC_SEGMENTO_COTISTA_CODIGO = "webproprietaria.pSelListaClassificacaoANBIMA02";

	private static final String PROC_INCLUIR_PUBLICO_ALVO = "webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01";
	private static final String PROC_CONSULTAR_PUBLICO_ALVO = "webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01";
	private static final String PROC_EXCLUIR_SOLICITACAO = "cadastro.pDelExcluirSolicitacaoCadastro01";
	private static final String PROC_ASSOCIAR_COTITULAR_COTISTA = "webproprietaria.pInsCOT_COTISTA_CO_TITULAR01";
	private static final String PROC_CONSULTAR_COTITULAR_COTISTA = "webproprietaria.pSelCotitularesCotista01 ";
	private static final String PROC_EXCLUIR_ADMINISTRADOR = "webproprietaria.pDelCot_Administrador01";
	private static final String PROC_EXCLUIR_REPRESENTANTE = "webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01";
	private static final String PROC_OBTER_DOCUMENTACAO_COTISTA = "webproprietaria.pSelDocumentosCliente01";
	private static final String PROC_OBTER_FUNDOS_COTISTA = "webproprietaria.pSelFundosCotista01";
	private static final String PROC_OBTER_FUNDOS_COTISTA_COM_VINCULO = "webproprietaria.pSelFundosCotista02";
	private static final String PROC_INSERIR_SOLICITAR_VINCULO_FUNDOS = "webproprietaria.pInsSoltcCadCtsta01";
	private static final String PROC_TERMO_ADESAO_CADASTRO = "webproprietaria.pSelTermosAdesaoCotista01";
	private static final String PROC_PERFIL_RISCO_SUITABILITY_CADASTRO = "webproprietaria.pSelCotistasPerfilFundo01";
	private static final String PROC_COTISTAS_VENCIDOS_VENCER = "webproprietaria.pSelCotistasVencidosVencer01 ";
	private static final String PROC_COTISTAS_EMPRESAS = "webproprietaria.pSelCotistasEmpresa01 ";
	private static final String PROC_LISTA_DOCUMENTOS_TIPO_CLIENTE = "webproprietaria.pSelListaDocumentosTipoCliente01";
	private static final String PROC_VERIFICAEXISTENCIAPESSOA = "webproprietaria.pSelVerificaExistenciaPessoa01";
	private static final String PROC_CONSULTAR_COTISTA_CNPJ_CPF = "webproprietaria.pSelListaCotista01 ";
	private static final String PROC_CONSULTAR_COTISTA_NOME_RAZAO_SOCIAL = "webproprietaria.pSelListaCotista02 ";
	private static final String PROC_CONSULTAR_COTISTA_CODIGO = "webproprietaria.pSelListaCotista03 ";
	private static final String PROC_CADASTRAR_ADMINISTRADOR = "webproprietaria.pInsCot_Administrador01";
	private static final String PROC_LISTAR_BANCOS = "webproprietaria.pSelCOT_BANCO01";
	private static final String PROC_CONSULTAR_BANCO = "webproprietaria.pSelCOT_BANCO02";
	private static final String PROC_INCLUIR_DADOS_COMPLEMENTARES = "cadastro.pMltAtualizaDadosComplementaresPessoa01 ";
	private static final String PROC_CONSULTAR_DADOS_COMPLEMENTARES = "cadastro.pSelTComplCadPssoaWebCtdia01 ";

	private static final String PROC_CONSULTAR_DADOS_PREVIOS_ADMINISTRADOR = "cadastro.pSeltSoltcCadCtstaCtdia09 ";
	private static final String PROC_CONSULTAR_DADOS_PREVIOS_PESSOA_FISICA = "cadastro.pSeltSoltcCadCtstaCtdia10 ";
	private static final String PROC_CONSULTAR_DADOS_PREVIOS_INVESTIDOR = "cadastro.pSeltSoltcCadCtstaCtdia11 ";

	private static final String PROC_OBTER_FUNDOS_CLIENTE = "webproprietaria.pSelFundosCliente01 ";
        private static final String PROC_OBTER_FUNDOS_CLIENTE_CPF_CNPJ_RAZAO = "webproprietaria.pSelListaFundo01 ";
	/**
	 * SimpleDateFormat is not thread safe, and this instance is shared by every call on the same
	 * DAO object.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Flag value compared as text, not a boolean.
	 */
	private static final String SIM = "1";
	private static final String VERIFICADOR_CEP = "00000000";
	/**
	 * Length of a CNPJ written as digits only: 8 base digits, 4 filial digits and 2 control
	 * digits.
	 */
	private final int TAMANHO_CNPJ = 14 ;
	private final String ZERO = "0";
	
	@Override
	public List<EstadoCivil> obterEstadoCivil()
	throws CadastroCustodiaServiceException {
		List<EstadoCivil> retorno = new ArrayList<EstadoCivil>();
		try {

			// The lookup procedures take no parameters and are called through the legacy call
			// builder; an empty result set gives an empty list, never null.
			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedureLegado(PROC_ESTADO_CIVIL).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				EstadoCivil estadoCivil = new EstadoCivil();

				// A direct cast: the column must come back as Integer, otherwise a
				// ClassCastException is wrapped and the whole list is lost.
				estadoCivil.setCodigo((Integer)linha.get("ID_ESTADO_CIVIL"));
				// String.valueOf turns a null column into the literal "null", so a missing
				// description shows up as that text instead of failing; the same holds for every
				// String.valueOf(...).trim() mapping in this class.
				estadoCivil.setDescricao(String.valueOf(linha.get("DS_ESTADO_CIVIL")).trim());

				retorno.add(estadoCivil);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public List<UF> obterUF()
	throws CadastroCustodiaServiceException {
		List<UF> retorno = new ArrayList<UF>();
		try {

			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedureLegado(PROC_UF).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				UF uf = new UF();

				uf.setCodigo(String.valueOf(linha.get("SG_UF")).trim());
				uf.setDescricao(String.valueOf(linha.get("NM_UF")).trim());

				retorno.add(uf);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public List<PerfilInvestidor> obterPerfilInvestidor()
	throws CadastroCustodiaServiceException {
		List<PerfilInvestidor> retorno = new ArrayList<PerfilInvestidor>();
		try {

			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedureLegado(PROC_PERFIL_INVESTIDOR).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				PerfilInvestidor perfilInvestidor = new PerfilInvestidor();

				perfilInvestidor.setCodigo(String.valueOf(linha.get("CD_PERFIL_INVEST")).trim());
				perfilInvestidor.setDescricao(String.valueOf(linha.get("DS_PERFIL_INVEST")).trim());
				// The weight column must come back as Integer; a null stays null in the bean, any
				// other numeric type fails the cast.
				perfilInvestidor.setPeso((Integer)linha.get("ID_PESO_INVEST"));

				retorno.add(perfilInvestidor);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public List<OcupacaoProfissional> obterOcupacaoProfissional()
	throws CadastroCustodiaServiceException {
		List<OcupacaoProfissional> retorno = new ArrayList<OcupacaoProfissional>();
		try {

			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedureLegado(PROC_OCUPACAO_PROFISSIONAL).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				OcupacaoProfissional ocupacaoProfissional = new OcupacaoProfissional();

				ocupacaoProfissional.setCodigo(String.valueOf(linha.get("CD_OCUPACAO_PROFISSIONAL")).trim());
				ocupacaoProfissional.setDescricao(String.valueOf(linha.get("DS_OCUPACAO_PROFISSIONAL")).trim());

				retorno.add(ocupacaoProfissional);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public List<Distribuidor> obterDadosDistribuidor() throws CadastroCustodiaServiceException {
		List<Distribuidor> retorno = new ArrayList<Distribuidor>();
		try{
			// The distributor and operator procedures go through criarChamadaProcedure, not the
			// legacy builder used for the lookup tables above.
			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedure(PROC_DADOS_DISTRIBUIDOR).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Distribuidor distribuidor = new Distribuidor();

				distribuidor.setNomeFantasia(String.valueOf(linha.get("CD_DISTRIBUIDOR")).trim());
				distribuidor.setRazaoSocial(String.valueOf(linha.get("NM_DISTRIBUIDOR")).trim());

				// Montagem do CNPJ
				BigDecimal numeroCnpj = (BigDecimal)linha.get("NO_CNPJ");
				BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCpfCnpj");
				BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCpfCnpj");
				// Caso a consulta não retorno matriz\filial do cnpj, seta valor '0000' como default.
				if(filialCnpj == null) {
					filialCnpj = new BigDecimal("0000");
				}
				// Only a missing filial part gets a default; a null numeroCnpj or controleCnpj
				// still throws a NullPointerException here, which the catch below wraps into
				// CadastroCustodiaServiceException, so one bad row fails the whole list.
				// intValue() keeps only the low 32 bits of each part, so the base number must fit
				// in an int.
				distribuidor.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));

				retorno.add(distribuidor);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public List<Distribuidor> obterDadosDistribuidor(Perfil perfil) throws CadastroCustodiaServiceException {
		List<Distribuidor> retorno = new ArrayList<Distribuidor>();
		try{

			MapSqlParameterSource entrada = new MapSqlParameterSource();
			// A null perfil fails here with a NullPointerException, which comes back wrapped.
			entrada.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());

			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedure(PROC_DADOS_DISTRIBUIDOR_PERFIL).execute(entrada));
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Distribuidor distribuidor = new Distribuidor();

				// The web custody code must come back as Integer for this cast to succeed.
				distribuidor.setCodigo((Integer) linha.get("cDtdorFundoWebCtdia"));
				// This cast fails with a ClassCastException on a non-String value and the trim
				// throws on null, unlike String.valueOf on the next line, which turns null into
				// the text "null"; the code kept here is what obterOperadorPorDistribuidor later
				// sends as its parameter.
				distribuidor.setCodigoExterno(((String) linha.get("cDtdorFundoSistExter")).trim());
				// The nome fantasia is filled from the same external code column as codigoExterno,
				// not from a separate name column.
				distribuidor.setNomeFantasia(String.valueOf(linha.get("cDtdorFundoSistExter")).trim());
				distribuidor.setRazaoSocial(String.valueOf(linha.get("iDtdorWebCtdia")).trim());

				// Montagem do CNPJ
				BigDecimal numeroCnpj = (BigDecimal)linha.get("cCpfCnpj");
				BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCpfCnpj");
				BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCpfCnpj");
				// Caso a consulta não retorno matriz\filial do cnpj, seta valor '0000' como default.
				if(filialCnpj == null) {
					filialCnpj = new BigDecimal("0000");
				}
				// Same rule as the list without a perfil: filial falls back to zero, while a null
				// base number or control digit aborts the whole call through the catch below.
				distribuidor.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));


				retorno.add(distribuidor);
			}

			return retorno;

		} catch (Exception exception) {
			throw new CadastroCustodiaServiceException(exception);
		}
	}

	@Override
	public List<Operador> obterOperadorPorDistribuidor(Distribuidor distribuidor)
	throws CadastroCustodiaServiceException {
		List<Operador> retorno = new ArrayList<Operador>();
		try {

			MapSqlParameterSource entrada = new MapSqlParameterSource();
			// A null distribuidor throws NullPointerException before any call and comes back
			// wrapped in CadastroCustodiaServiceException.
			entrada.addValue("cDtdorFundoSistExter", distribuidor.getCodigoExterno());						
			String descricao = 	"Obter operador por distribuidor obterOperadorPorDistribuidor(Distribuidor distribuidor) ";
			// Logs the parameters before the call, so the external distributor code is recorded
			// even when the procedure fails.
			logarTodosEnviosParametros(descricao, entrada, PROC_DADOS_OPERADOR);
			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedure(PROC_DADOS_OPERADOR).execute(entrada));
			Iterator<Map<String, Object>> rows = resultado.iterator();			

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Operador operador = new Operador();
				operador.setCodigoExterno(String.valueOf(linha.get("CD_OPERADOR")).trim());

				PessoaFisica pessoa = new PessoaFisica();
				pessoa.setTipoPessoa(TipoPessoa.FISICA);
				pessoa.setNome(String.valueOf(linha.get("NM_OPERADOR")).trim());
				// Both CPF parts arrive as text and go through parseInt after trimming; an empty
				// or null column ("null" after String.valueOf) or a value above Integer.MAX_VALUE
				// throws NumberFormatException, which is wrapped and ends the whole lookup.
				pessoa.setCpf(new Cpf(Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("NO_CPFCNPJ")).trim())),
				Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("NO_CPFCNPJ_CTRL")).trim()))));

				operador.setPessoa(pessoa);

				retorno.add(operador);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

}

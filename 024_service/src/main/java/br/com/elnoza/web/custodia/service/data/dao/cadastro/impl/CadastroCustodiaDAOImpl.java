/*
 * Reads and writes custody registration data through stored procedures and turns result rows into
 * domain beans. Most public methods fill a MapSqlParameterSource, log it through
 * logarTodosEnviosParametros, run one named procedure through an inherited call builder, pass the
 * output to obterResultado and walk the row maps into beans such as Xml, Cotista, Pessoa or Conta.
 * Registration requests are rows carrying an XML payload, written by incluirXml and atualizarXml
 * and read back by the obterXml and consulta methods. Report methods rebuild company, distributor
 * and holder trees from flat rows by remembering the last code seen per level, so they need rows
 * grouped in that order.
 */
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
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.XmlSolicitacoes;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pais;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import java.sql.Timestamp;
import java.util.Date;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RejeicaoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusRelatorioCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoEmpresa;
import br.com.elnoza.web.custodia.service.business.empresa.EmpresaFactory;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroEmpresa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Sexo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.SegmentoCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Conta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ContaCetip;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoGrupo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DocumentoDac;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitante;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Coinvestidor;
import java.text.ParseException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ClienteComplemento;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DadosComplementaresPessoa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Documentacao;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Banco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoEndereco;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoCadastro;

/**
 * Extends SpringJDBCBase for its criarChamadaProcedure, criarChamadaProcedureLegado and
 * criarChamadaProcedureNegocio builders and its obterResultado converter, and implements
 * ICadastroCustodiaDAO. Each method picks one builder for each procedure name, so moving a
 * procedure to another builder changes the path it is run through. Apart from constants, the only
 * instance field is a SimpleDateFormat shared by the methods that parse date text, so an instance
 * keeps that object across calls.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

	/**
	 * The next four names are the ones obterEstadoCivil, obterUF, obterPerfilInvestidor and
	 * obterOcupacaoProfissional pass, trailing space included, to criarChamadaProcedureLegado;
	 * changing a name here changes which procedure those lookups run.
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
	/**
	 * These three names go through criarChamadaProcedure, the builder used only by the distributor
	 * and operator lookups: the two obterDadosDistribuidor overloads run the first two and the
	 * single-argument obterOperadorPorDistribuidor runs the third.
	 */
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

	/**
	 * Nationality text that makes cadastrarCliente send IC_SN_BRASILEIRO as S; the match there is
	 * exact after trimming, so case and spelling count.
	 */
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
	 * Pattern yyyy-MM-dd used by consultarStatusCadastro, obterFundosCotista and
	 * obterFundosCotistaSemVinculo to read date columns from their text form. DateFormat.parse
	 * stops after the pattern, so a timestamp text with a time after the date parses to midnight
	 * of that day, while text that does not start with a date throws ParseException.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private static final String SIM = "1";
	private static final String VERIFICADOR_CEP = "00000000";
	/**
	 * Digit count of an unformatted CNPJ. Numbers read from BigDecimal columns lose their leading
	 * zeros, so they are left-padded with zeros to this length before being cut into base, branch
	 * and check digits at fixed offsets from the end.
	 */
	private final int TAMANHO_CNPJ = 14 ;
	private final String ZERO = "0";
	
	@Override
	public List<EstadoCivil> obterEstadoCivil()
	throws CadastroCustodiaServiceException {
		// Built before the call so the method returns an empty list, never null, when the
		// procedure yields no rows; entries keep the procedure's row order.
		List<EstadoCivil> retorno = new ArrayList<EstadoCivil>();
		try {

			// The procedure takes no parameters, so execute() runs it bare and nothing is logged;
			// obterResultado returns one column-name map per row, the shape every reader in this
			// class walks.
			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedureLegado(PROC_ESTADO_CIVIL).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				EstadoCivil estadoCivil = new EstadoCivil();

				// ID_ESTADO_CIVIL is cast straight to Integer, so the column must come back as an
				// integer type; any other numeric type throws ClassCastException, which the catch
				// clauses turn into CadastroCustodiaServiceException.
				estadoCivil.setCodigo((Integer)linha.get("ID_ESTADO_CIVIL"));
				// String.valueOf turns a null description into the four-letter text null instead
				// of failing, so a missing column does not abort the list.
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
		// Same pattern as obterEstadoCivil: one bean per row, SG_UF as code and NM_UF as
		// description, both as trimmed text, and an empty list when no rows come back.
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
		// Profiles come back in procedure order with code, description and weight; the weight is
		// what lets callers rank profiles, and it is read from ID_PESO_INVEST as an Integer.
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
				// The weight column must be an integer type for the cast; obterValidarFundo reads
				// a column of the same name into PublicoAlvoFundo.setPeso.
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
		// Codes and descriptions go through String.valueOf and trim, so a numeric code column also
		// works and arrives as its decimal text.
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
		// Lists every distributor the procedure returns, with no filter; unlike the Perfil
		// overload it fills only names and CNPJ, leaving codigo and codigoExterno unset.
		List<Distribuidor> retorno = new ArrayList<Distribuidor>();
		try{
			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedure(PROC_DADOS_DISTRIBUIDOR).execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Distribuidor distribuidor = new Distribuidor();

				// CD_DISTRIBUIDOR is stored as nomeFantasia and NM_DISTRIBUIDOR as razaoSocial, so
				// in this list the distributor code is found in nomeFantasia.
				distribuidor.setNomeFantasia(String.valueOf(linha.get("CD_DISTRIBUIDOR")).trim());
				distribuidor.setRazaoSocial(String.valueOf(linha.get("NM_DISTRIBUIDOR")).trim());

				// Montagem do CNPJ
				BigDecimal numeroCnpj = (BigDecimal)linha.get("NO_CNPJ");
				// The base NO_CNPJ and check cCtrlCpfCnpj columns are not null-checked: a null
				// there makes intValue throw NullPointerException, which the outer catch rewraps,
				// failing the whole list.
				BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCpfCnpj");
				BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCpfCnpj");
				// Caso a consulta não retorno matriz\filial do cnpj, seta valor '0000' como default.
				if(filialCnpj == null) {
					// Four zeros as a BigDecimal is just zero, so a missing branch yields a Cnpj
					// with filial 0.
					filialCnpj = new BigDecimal("0000");
				}
				// BigDecimal.intValue keeps only the low 32 bits, which is enough for each CNPJ
				// part: an eight-digit base, a four-digit branch and two check digits all fit in
				// an int.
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
		// Lists the distributors visible to one access profile; the profile code goes as
		// cPrfilAcssoWebCtdia, so perfil must be non-null or the NullPointerException is wrapped.
		List<Distribuidor> retorno = new ArrayList<Distribuidor>();
		try{

			MapSqlParameterSource entrada = new MapSqlParameterSource();
			entrada.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());

			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedure(PROC_DADOS_DISTRIBUIDOR_PERFIL).execute(entrada));
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Distribuidor distribuidor = new Distribuidor();

				// Fills codigo from cDtdorFundoWebCtdia and codigoExterno from
				// cDtdorFundoSistExter; obterOperadorPorDistribuidor(Distribuidor, Perfil) sends
				// codigo back as cDtdorFundoWebCtdia and the single-argument overload sends
				// codigoExterno, so a distributor from this list works with both.
				distribuidor.setCodigo((Integer) linha.get("cDtdorFundoWebCtdia"));
				// The cast to String makes a null cDtdorFundoSistExter throw on trim, while the
				// next line reads the same column through String.valueOf; nomeFantasia therefore
				// repeats the external code, and razaoSocial comes from iDtdorWebCtdia.
				distribuidor.setCodigoExterno(((String) linha.get("cDtdorFundoSistExter")).trim());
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
				// Same CNPJ assembly as the parameterless overload: a null branch becomes 0, and a
				// null base or check column aborts the list.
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
		// Returns the operators of one distributor, matched by its codigoExterno, in procedure
		// order; an empty list means the procedure gave no rows.
		List<Operador> retorno = new ArrayList<Operador>();
		try {

			MapSqlParameterSource entrada = new MapSqlParameterSource();
			entrada.addValue("cDtdorFundoSistExter", distribuidor.getCodigoExterno());						
			String descricao = 	"Obter operador por distribuidor obterOperadorPorDistribuidor(Distribuidor distribuidor) ";
			// Logs the description and every parameter value before the call;
			// logarTodosEnviosParametros catches errors from its own logging, so a logging problem
			// does not stop the query.
			logarTodosEnviosParametros(descricao, entrada, PROC_DADOS_OPERADOR);
			List<Map<String, Object>> resultado = super.obterResultado(
		    super.criarChamadaProcedure(PROC_DADOS_OPERADOR).execute(entrada));
			Iterator<Map<String, Object>> rows = resultado.iterator();			

			while(rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Operador operador = new Operador();
				operador.setCodigoExterno(String.valueOf(linha.get("CD_OPERADOR")).trim());

				// Every operator from this procedure is built as a PessoaFisica with a CPF; there
				// is no branch check here, unlike the Perfil overload, which can also produce a
				// PessoaJuridica.
				PessoaFisica pessoa = new PessoaFisica();
				pessoa.setTipoPessoa(TipoPessoa.FISICA);
				pessoa.setNome(String.valueOf(linha.get("NM_OPERADOR")).trim());
				// NO_CPFCNPJ and NO_CPFCNPJ_CTRL are read as text and parsed, so numeric and
				// character columns both work; a blank, null or non-numeric value throws
				// NumberFormatException, which the catch wraps and which aborts the whole list.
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

	@Override
	public List<Operador> obterOperadorPorDistribuidor(Distribuidor distribuidor, Perfil perfil) throws CadastroCustodiaServiceException {
		List<Operador> retorno = new ArrayList<Operador>();
		try {
			// Both filters are needed: the distributor's internal codigo and the profile codigo; a
			// null argument throws and is wrapped.
			MapSqlParameterSource ent = new MapSqlParameterSource();
			ent.addValue("cDtdorFundoWebCtdia", distribuidor.getCodigo());
			ent.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());
			String descricao = "Obter operador por distribuidor obterOperadorPorDistribuidor(Distribuidor distribuidor) ";
			logarTodosEnviosParametros(descricao, ent, "perfil.pSelDadosPerfilOperador01");

			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedure("perfil.pSelDadosPerfilOperador01").execute(ent));

			Iterator<Map<String, Object>> rows = resultado.iterator();
			while (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Operador operador = new Operador();
				// Every operator gets cOperdFundoInvesSistExter as its external code; the kind of
				// person is then decided from the branch column alone.
				operador.setCodigoExterno(String.valueOf(linha.get("cOperdFundoInvesSistExter")).trim());

				Pessoa pessoa = null;
				Object filialParam = linha.get("cFlialCpfCnpjOperador");
				// Without a branch number the operator is an individual (CPF)
				if (filialParam == null) {
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
					pessoaFisica.setNome(String.valueOf(linha.get("iOperdFundoInves")).trim());
					pessoaFisica.setCpf(new Cpf(Integer.valueOf(Integer.parseInt(String.valueOf(
							linha.get("cCpfCnpjOperador")).trim())),
							Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cCtrlCpfCnpjOperador")).trim()))));
					
					pessoa = pessoaFisica;
				} else {
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
					pessoaJuridica.setRazaoSocial(String.valueOf(linha.get("iOperdFundoInves")).trim());
					// With a branch present the row is read as a CNPJ from three text columns; for
					// example base 12345678, branch 1 and check 95 give a Cnpj with those three
					// parts, and any part that is not an integer aborts the list.
					pessoaJuridica.setCnpj(new Cnpj(Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cCpfCnpjOperador")).trim())),
							Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cFlialCpfCnpjOperador")).trim())), 
							Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cCtrlCpfCnpjOperador")).trim()))));
					
					pessoa = pessoaJuridica;
				}
				operador.setPessoa(pessoa);
				retorno.add(operador);
			}
			return retorno;
		} catch (Exception exception) {
			throw new CadastroCustodiaServiceException(exception);
		}

	}

	@Override
	public List<Pais> obterPais() throws CadastroCustodiaServiceException {
		// Lists the countries in procedure order through criarChamadaProcedureLegado with no
		// parameters, so nothing is logged before the call.
		List<Pais> retorno = new ArrayList<Pais>();
		try {

			List<Map<String, Object>> resultado = super
					.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaPais01 ").execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();
			while (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Pais pais = new Pais();
				pais.setCodigo(String.valueOf(linha.get("ID_PAIS")).trim());
				pais.setDescricao(String.valueOf(linha.get("NM_PAIS")).trim());
				// IC_DB_PAIS is kept verbatim as the country type; this layer does not interpret
				// its codes.
				pais.setTipo(String.valueOf(linha.get("IC_DB_PAIS")).trim());
				retorno.add(pais);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Integer incluirXml(Xml xml) throws CadastroCustodiaServiceException {
		// Stays -1 when the procedure returns no rows; otherwise it ends as the cdRetorno of the
		// last row read.
		Integer retorno = -1;
		try {
			// The name sent as iCliCtdia comes from the holder's Pessoa: nome for a FISICA type
			// code and razaoSocial for JURIDICA. Without a cotista, or with any other type code,
			// the empty string is sent.
			String nomeCotista = "";
			if (xml.getCotista() != null) {
				// The type is compared by code and the Pessoa is then cast, so a FISICA code must
				// come with a PessoaFisica and a JURIDICA code with a PessoaJuridica; a mismatch
				// throws ClassCastException, which the catch wraps.
				if (TipoPessoa.FISICA.getCodigo().equals(xml.getCotista().getPessoa().getTipoPessoa().getCodigo())) {
					nomeCotista = ((PessoaFisica) xml.getCotista().getPessoa()).getNome();
				} else if (TipoPessoa.JURIDICA.getCodigo().equals(xml.getCotista().getPessoa().getTipoPessoa().getCodigo())) {
					nomeCotista = ((PessoaJuridica) xml.getCotista().getPessoa()).getRazaoSocial();
				}
			}

			// xml must carry cnpj, status, tipoOperacao, tipoSolicitacao, usuario and empresa,
			// since each getter result is dereferenced; a null one throws NullPointerException
			// before any call. nCtstaWebCtdia is always sent as null on insert.
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("cCpfCnpj", xml.getCnpj().getNumero())
                    .addValue("cFlialCpfCnpj", xml.getCnpj().getFilial())
                    .addValue("cCtrlCpfCnpj", xml.getCnpj().getControle())
                    .addValue("cIndcdSoltcCad", xml.getStatus().getCodigo())
                    .addValue("cTpoOperSoltcCad", xml.getTipoOperacao().getCodigo())
                    .addValue("wDadosCadCtsta", xml.getDadosXml())
                    .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacao().getCodigo())
                    .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                    .addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
                    .addValue("nCtstaWebCtdia", null)
                    .addValue("iCliCtdia", nomeCotista);
			
			String descricao = "Incluir XML incluirXml(Xml xml) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pInstSoltcCadCtstaCtdia01 ");
			// cdRetorno from this procedure is read as a BigDecimal and converted with intValue,
			// whereas the update procedure used by atualizarXml returns it as an Integer; the cast
			// in each method must match its procedure.
			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pInstSoltcCadCtstaCtdia01 ").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				retorno = ((BigDecimal) linha.get("cdRetorno")).intValue();
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Integer incluirXmlSolicitacoes(XmlSolicitacoes xml) throws CadastroCustodiaServiceException {
		// Inserts through the same procedure as incluirXml, fed from an XmlSolicitacoes. Nothing
		// in this method catches exceptions, so a null argument or a failing call reaches the
		// caller as thrown rather than rewrapped.
		Integer retorno = -1;

		// iCliCtdia here is the company's razaoSocial, not a holder name; status, operation and
		// request type come from the StatusSolicitacoes, TipoOperacaoCadastro and TipoSolicitacoes
		// values of the bean.
		SqlParameterSource parametros = new MapSqlParameterSource()
                .addValue("cCpfCnpj", xml.getCnpj().getNumero())
                .addValue("cFlialCpfCnpj", xml.getCnpj().getFilial())
                .addValue("cCtrlCpfCnpj", xml.getCnpj().getControle())
                .addValue("cIndcdSoltcCad", xml.getStatusSolicitacoes().getCodigo())
                .addValue("cTpoOperSoltcCad", xml.getTipoOperacaoCadastro().getCodigo())
                .addValue("wDadosCadCtsta", xml.getDadosXml())
                .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacoes().getCodigo())
                .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                .addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
                .addValue("nCtstaWebCtdia", null)
                .addValue("iCliCtdia", xml.getEmpresa().getRazaoSocial());

		String descricao = "Incluir XmlSolicitacoes incluirXmlSolicitacoes(XmlSolicitacoes xml) ";
		logarTodosEnviosParametros(descricao, parametros, "cadastro.pInstSoltcCadCtstaCtdia01 ");
		List<Map<String, Object>> linhas = super.obterResultado(
				super.criarChamadaProcedureNegocio("cadastro.pInstSoltcCadCtstaCtdia01 ").execute(parametros));

		// As in incluirXml, -1 survives only when no row comes back, and the last row's cdRetorno
		// wins otherwise.
		for (Map<String, Object> linha : linhas) {
			retorno = ((BigDecimal) linha.get("cdRetorno")).intValue();
		}

		return retorno;
	}

    @Override
    public List<XmlSolicitacoes> consultarSolicitacoes(Empresa pEmpresa, StatusSolicitacoes pSolicitacoes, TipoSolicitacoes tpSolicitacoes, Date dataInicial,
            Date dataFinal, String nomeGestor, String cpfCnpjGestor, String nomeCorretora, String nomeAdministrador, Integer maxLinhas) throws CadastroCustodiaServiceException {

        // Searches requests with optional filters, each absent or blank one sent as null.
        // cpfCnpjGestor is routed by length: 11 digits go as CpfGestor with CnpjGestor null, 14
        // digits go as CnpjGestor with CpfGestor null, and a blank value sends both as null.
        // tpSolicitacoes is dereferenced without a check and must not be null; nMaxRows is sent
        // only for a positive maxLinhas.
        List<XmlSolicitacoes> retorno = new ArrayList<XmlSolicitacoes>();
        try {

            Integer codigoEmpresa = null;
            Integer cCpfCnpj = null;
            Integer cFlialCpfCnpj = null;
            Integer cCtrlCpfCnpj = null;
            String razaoSocial = null;

            // Company code, razaoSocial and the CNPJ parts stay null unless pEmpresa is given, and
            // the CNPJ parts also stay null when pEmpresa has no Cnpj, so such a company is still
            // sent by code and name.
            if (pEmpresa != null) {

                if(pEmpresa.getCnpj() != null) {
                    cCpfCnpj = pEmpresa.getCnpj().getNumero();
                    cFlialCpfCnpj = pEmpresa.getCnpj().getFilial();
                    cCtrlCpfCnpj = pEmpresa.getCnpj().getControle();
                }
                
                codigoEmpresa = pEmpresa.getCodigo();
                razaoSocial = pEmpresa.getRazaoSocial();
            }

            // The manager document goes as CPF up to 12 characters, as CNPJ beyond that
            SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("cEmprWebCtdia", codigoEmpresa)
                    .addValue("cCpfCnpj", cCpfCnpj)
                    .addValue("cFlialCpfCnpj", cFlialCpfCnpj)
                    .addValue("cCtrlCpfCnpj", cCtrlCpfCnpj)
                    .addValue("statusSolicitacao", (pSolicitacoes != null ? pSolicitacoes.getCodigo() : null))
                    .addValue("tipoSolicitacao", tpSolicitacoes.getCodigo())
                    .addValue("dataInicial", dataInicial)
                    .addValue("dataFinal", dataFinal)
                    .addValue("NomeRazaoCliente", (StringUtils.isNotBlank(razaoSocial) ? razaoSocial : null))
                    .addValue("NomeGestor", (StringUtils.isNotBlank(nomeGestor) ? nomeGestor : null))
                    .addValue("CpfGestor", (StringUtils.isNotBlank(cpfCnpjGestor) && cpfCnpjGestor.length() <= 12 ? cpfCnpjGestor : null))
                    .addValue("CnpjGestor", (StringUtils.isNotBlank(cpfCnpjGestor) && cpfCnpjGestor.length() > 12 ? cpfCnpjGestor : null))
                    .addValue("NomeCorretora", (StringUtils.isNotBlank(nomeCorretora) ? nomeCorretora : null))
                    .addValue("NomeAdministrador", (StringUtils.isNotBlank(nomeAdministrador) ? nomeAdministrador : null))
                    .addValue("nMaxRows", (maxLinhas != null && maxLinhas > 0 ? maxLinhas : null));

            String descricao = "Consultar Solicitacoes  consultarSolicitacoes(Empresa pEmpresa, StatusSolicitacoes pSolicitacoes, "
                    + "TipoSolicitacoes tpSolicitacoes, Date dataInicial, Date dataFinal, String nomeGestor, String nomeCorretora, String nomeAdministrador, Integer maxLinhas) ";
            
            logarTodosEnviosParametros(descricao, parametros, "cadastro.pSeltSoltcCadCtstaCtdia07 ");
            
            // Runs through criarChamadaProcedureNegocio and maps each row to one XmlSolicitacoes,
            // in procedure order.
            List<Map<String, Object>> linhas = super.obterResultado(
                    super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia07 ").execute(parametros));

            for (Map<String, Object> linha : linhas) {
                XmlSolicitacoes xml = new XmlSolicitacoes();
                
                xml.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
                
                // The three CNPJ columns must all be non-null BigDecimals; a null one throws and
                // the whole search fails, since the row loop is inside the single try.
                Cnpj cnpj = new Cnpj();
                cnpj.setNumero(((BigDecimal) linha.get("cCpfCnpj")).intValue());
                cnpj.setFilial(((BigDecimal) linha.get("cFlialCpfCnpj")).intValue());
                cnpj.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
                xml.setCnpj(cnpj);
                
                // The status column may be null, in which case statusSolicitacoes is left unset
                // rather than failing the row.
                BigDecimal cIndcdSoltcCad = (BigDecimal) linha.get("cIndcdSoltcCad");
                
                if(cIndcdSoltcCad != null) {
                    StatusSolicitacoes sc = StatusSolicitacoes.getStatusSolicitacoes(cIndcdSoltcCad.intValue());
                    xml.setStatusSolicitacoes(sc);
                }
                
                // Inclusion and last-maintenance times are cast to Timestamp, so the procedure
                // must return them as timestamp columns.
                xml.setDataInclusao((Timestamp) linha.get("hInclSoltcCad"));
                xml.setDataManutencao((Timestamp) linha.get("hUltManutSoltcCad"));
                
                xml.setTipoOperacaoCadastro(TipoOperacaoCadastro.getTipoOperacaoCadastro(((BigDecimal) linha.get("cTpoOperSoltcCad")).intValue()));
                
                xml.setDadosXml((String) linha.get("wDadosCadCtsta"));
                // The request type arrives as a Short while the operation type arrives as a
                // BigDecimal; each cast must match the column type the procedure returns or the
                // search fails.
                xml.setTipoSolicitacoes(TipoSolicitacoes.getTipoSolicitacoes(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
                
                // Only the including user's number is kept; the bean gets a fresh Usuario and
                // Empresa holding just their identifiers.
                Usuario usuario = new Usuario();
                usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
                xml.setUsuario(usuario);
                
                Integer nUsuarWebCtdiaRespAprov = (Integer) linha.get("nUsuarWebCtdiaRespAprov");
                
                Empresa empresa = new Empresa();
                empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
                xml.setEmpresa(empresa);
                
                Integer nCtstaWebCtdia = (Integer) linha.get("nCtstaWebCtdia");
                
                retorno.add(xml);
            }

            return retorno;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }
	
	@Override
	public Integer atualizarXml(Xml xml) throws CadastroCustodiaServiceException {
		// Updates the stored request chosen by nuSolicitacao; company and CNPJ are not sent, so
		// this call cannot move a request to another holder or company.
		Integer retorno = -1;
		try {
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("nSoltcCadCtsta", xml.getNuSolicitacao())
                    .addValue("cIndcdSoltcCad", xml.getStatus().getCodigo())
                    .addValue("cTpoOperSoltcCad", xml.getTipoOperacao().getCodigo())
                    .addValue("wDadosCadCtsta", xml.getDadosXml())
                    .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacao().getCodigo())
                    .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                    .addValue("nCtstaWebCtdia", null);

			String descricao = "Atualizar XML atualizarXml(Xml xml) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pUpdtSoltcCadCtstaCtdia01 ");
			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pUpdtSoltcCadCtstaCtdia01 ").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				// cdRetorno is cast to Integer here, unlike the BigDecimal read in incluirXml; -1
				// is returned when no row comes back, and the last row wins otherwise.
				retorno = (Integer) linha.get("cdRetorno");
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Integer atualizarXmlSolicitacoes(XmlSolicitacoes xml) throws CadastroCustodiaServiceException {
		// Same update as atualizarXml, with status, operation and request type taken from the
		// XmlSolicitacoes values instead.
		Integer retorno = -1;
		try {
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("nSoltcCadCtsta", xml.getNuSolicitacao())
                    .addValue("cIndcdSoltcCad", xml.getStatusSolicitacoes().getCodigo())
                    .addValue("cTpoOperSoltcCad", xml.getTipoOperacaoCadastro().getCodigo())
                    .addValue("wDadosCadCtsta", xml.getDadosXml())
                    .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacoes().getCodigo())
                    .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                    .addValue("nCtstaWebCtdia", null);

			String descricao = "Atualizar XmlSolicitacoes atualizarXmlSolicitacoes(XmlSolicitacoes xml) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pUpdtSoltcCadCtstaCtdia01 ");
			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pUpdtSoltcCadCtstaCtdia01 ").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				retorno = (Integer) linha.get("cdRetorno");
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Xml obterXml(Cnpj cnpj, Empresa empresa) throws CadastroCustodiaServiceException {
		// Returns null when no request matches the company and CNPJ; when several rows come back
		// each replaces the previous bean, so the last row wins.
		Xml retorno = null;
		try {
			// empresa and cnpj are dereferenced directly and must be non-null; unlike the overload
			// taking a TipoSolicitacaoCadastro, a null company is not accepted here.
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("cEmprWebCtdia", empresa.getCodigo())
                    .addValue("cCpfCnpj", cnpj.getNumero())
                    .addValue("cFlialCpfCnpj", cnpj.getFilial())
                    .addValue("cCtrlCpfCnpj", cnpj.getControle());

			String descricao = "Obter Xml obterXml(Cnpj cnpj, Empresa empresa) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pSeltSoltcCadCtstaCtdia05");

			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia05").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				retorno = new Xml();
				retorno.setNuSolicitacao((Integer)linha.get("nSoltcCadCtsta"));
				retorno.setDadosXml((String)linha.get("wDadosCadCtsta"));
				retorno.setTipoSolicitacao(
						TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short)linha.get("nTpoSoltcCadCtsta")).shortValue()));
				// The operation and status BigDecimals are converted through their text to
				// Integer, so the columns must hold whole numbers without a fractional part; text
				// such as 2.0 would make Integer.valueOf throw.
				retorno.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro
						(Integer.valueOf(((BigDecimal)linha.get("cTpoOperSoltcCad")).toString())));
				retorno.setStatus(StatusCadastro.getStatusCadastro
						(Integer.valueOf(((BigDecimal)linha.get("cIndcdSoltcCad")).toString())));

				// Only the user's number is copied; the request's company and CNPJ are not set on
				// the returned bean.
				Usuario usuario = new Usuario();
				usuario.setNumero((Integer)linha.get("nUsuarWebCtdiaRespIncl"));
				retorno.setUsuario(usuario);
			}
			
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

	}

	@Override
	public Xml obterXml(Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Looks the request up by number alone: the null company reaches the procedure as a null
		// cEmprWebCtdia.
		return obterXMLNumeroSolicitacao(null, numeroSolicitacao);
	}

	@Override
	public Xml obterXml(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Same lookup restricted to the given company's codigo; a null empresa behaves like
		// obterXml(Integer).
		return obterXMLNumeroSolicitacao(empresa, numeroSolicitacao);
	}

	/**
	 * Obter XML numero solicitacao.
	 *
	 * @param empresa the empresa
	 * @param numeroSolicitacao the numero solicitacao
	 * @return the xml
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	private Xml obterXMLNumeroSolicitacao(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Null when no row comes back; the last row wins when there are several. Unlike
		// obterXml(Cnpj, Empresa), this also copies the row's company code into a fresh Empresa on
		// the result.
		Xml retorno = null;
		try {

			Integer codigoEmpresa = null;
			if(empresa != null) {
				codigoEmpresa = empresa.getCodigo();
			}
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
											   						.addValue("nSoltcCadCtsta", numeroSolicitacao)
										  ;
			final String descricao = "Obter  XML Numero Solicitacao obterXMLNumeroSolicitacao(Empresa empresa , Integer numeroSolicitacao)";
			logarTodosEnviosParametros(descricao,  entrada, "cadastro.pSeltSoltcCadCtstaCtdia01");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia01").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				retorno = new Xml();
				retorno.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
				Empresa empr = new Empresa();
				empr.setCodigo((Integer) linha.get("cEmprWebCtdia"));
				retorno.setEmpresa(empr);
				retorno.setDadosXml((String) linha.get("wDadosCadCtsta"));
				retorno.setTipoSolicitacao(TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
				retorno.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer.valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));
				retorno.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha.get("cIndcdSoltcCad")).toString())));
				Usuario usuario = new Usuario();
				usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
				retorno.setUsuario(usuario);
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterXmlSolicitacoes(java.lang.Integer)
	 */
	@Override
	public XmlSolicitacoes obterXmlSolicitacoes(Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Delegates with no company, so the request number alone selects the row.
		return obterXMLNumero(null, numeroSolicitacao);
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterXmlSolicitacoes(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, java.lang.Integer)
	 */
	@Override
	public XmlSolicitacoes obterXmlSolicitacoes(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Delegates with the company, whose codigo restricts the lookup; a null empresa gives the
		// same result as the single-argument overload.
		return obterXMLNumero(empresa, numeroSolicitacao);
	}

	/**
	 * Obter XML numero.
	 *
	 * @param empresa the empresa
	 * @param numeroSolicitacao the numero solicitacao
	 * @return the xml solicitacoes
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	private XmlSolicitacoes obterXMLNumero(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Runs the same procedure as obterXMLNumeroSolicitacao but maps the row into
		// XmlSolicitacoes, with TipoSolicitacoes and StatusSolicitacoes in place of
		// TipoSolicitacaoCadastro and StatusCadastro; null with no row, last row wins with
		// several.
		XmlSolicitacoes retorno = null;
		try {

			Integer codigoEmpresa = null;
			if(empresa != null) {
				codigoEmpresa = empresa.getCodigo();
			}
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
											   						.addValue("nSoltcCadCtsta", numeroSolicitacao)
										  ;
			final String descricao = "Obter  XML Numero Solicitacao obterXMLNumero(Empresa empresa , Integer numeroSolicitacao)";
			logarTodosEnviosParametros(descricao,  entrada, "cadastro.pSeltSoltcCadCtstaCtdia01");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia01").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				retorno = new XmlSolicitacoes();
				retorno.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
				Empresa empr = new Empresa();
				empr.setCodigo((Integer) linha.get("cEmprWebCtdia"));
				retorno.setEmpresa(empr);
				retorno.setDadosXml((String) linha.get("wDadosCadCtsta"));
				retorno.setTipoSolicitacoes(TipoSolicitacoes.getTipoSolicitacoes(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
				retorno.setTipoOperacaoCadastro(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer.valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));
				retorno.setStatusSolicitacoes(StatusSolicitacoes.getStatusSolicitacoes(Integer.valueOf(((BigDecimal) linha.get("cIndcdSoltcCad")).toString())));
				Usuario usuario = new Usuario();
				usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
				retorno.setUsuario(usuario);
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterXml(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj, br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro, br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	@Override
	public Xml obterXml(Cnpj cnpj, TipoSolicitacaoCadastro tpSolicCad, Empresa empresa) throws CadastroCustodiaServiceException {
		// Returns the last row whose request type equals tpSolicCad, or null if none does; empresa
		// may be null, in which case cEmprWebCtdia is sent as null.
		Xml retorno = null;
		try {

			Integer codigoEmpresa = null;
			if(empresa != null) {
				codigoEmpresa = empresa.getCodigo();
			}
			// cnpj must be non-null; its three parts go as separate parameters to the same
			// procedure the two-argument obterXml runs.
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
																	.addValue("cCpfCnpj", cnpj.getNumero())
																	.addValue("cFlialCpfCnpj", cnpj.getFilial())
																	.addValue("cCtrlCpfCnpj", cnpj.getControle())
										  ;
			final String descricao = "Obter  XML obterXml(Cnpj cnpj, TipoSolicitacaoCadastro tpSolicCad, Empresa empresa) ";
			logarTodosEnviosParametros(descricao,  entrada, "cadastro.pSeltSoltcCadCtstaCtdia05");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia05").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				// An unknown request type yields -1 and the row is skipped
				int tsc = 0;
				try {
					tsc = TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()).getCodigo();
				} catch (Exception e) {
					tsc = -1;
				}
				// A row whose type lookup failed, for instance through a null Short or a code with
				// no matching value, has already become -1 and is skipped, as is a code of 0.
				// tpSolicCad must be non-null because its code is read for every row. If rows of
				// codes N and M come back and tpSolicCad has code M, only the M row is mapped.
				if(tsc > 0 && tpSolicCad.getCodigo().intValue() == tsc) {
					retorno = new Xml();
					retorno.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
					retorno.setDadosXml((String) linha.get("wDadosCadCtsta"));
					retorno.setTipoSolicitacao(TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
					retorno.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer.valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));
					retorno.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha.get("cIndcdSoltcCad")).toString())));
					Usuario usuario = new Usuario();
					usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
					retorno.setUsuario(usuario);
				}
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#consultarCadastros(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro, br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro, java.lang.String, java.lang.String, br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro, java.util.Date, java.util.Date, java.lang.String, java.lang.Boolean, java.lang.Integer)
	 */
	@Override
	public List<Xml> consultarCadastros(Empresa empresa, TipoSolicitacaoCadastro tpSolicCad, TipoOperacaoCadastro toOperCad, String cpfCnpj, String nomeRazaoSocial, StatusCadastro tpStatus, Date dataInicial, Date dataFinal, String nomeResponsavel, Boolean isDesc, Integer maxLinhas) throws CadastroCustodiaServiceException {

		// Every optional argument becomes an explicit entry, null when absent, so the procedure
		// always receives the full parameter set whichever filters are used.
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			MapSqlParameterSource entrada = new MapSqlParameterSource();

			if(empresa != null) {
				entrada.addValue("cEmprWebCtdia", empresa.getCodigo());
			} else {
				entrada.addValue("cEmprWebCtdia", null);
			}

			if(tpSolicCad != null) {
				entrada.addValue("nTpoSoltcCadCtsta", tpSolicCad.getCodigo());
			} else {
				entrada.addValue("nTpoSoltcCadCtsta", null);
			}

			if(toOperCad != null) {
				entrada.addValue("cTpoOperSoltcCad", toOperCad.getCodigo());
			} else {
				entrada.addValue("cTpoOperSoltcCad", null);
			}

			// Documents longer than 12 characters are parsed as a CNPJ and fill number, branch and
			// check; shorter ones are parsed as a CPF and send a null branch. If parsing throws,
			// all three document parameters fall back to null, so a malformed document is sent as
			// no document at all.
			if(cpfCnpj != null && cpfCnpj.length() > 0) {
				try {
					if(cpfCnpj.length() > 12) {
						Cnpj cnpj = Cnpj.valueOf(cpfCnpj);
						entrada.addValue("cCpfCnpj", cnpj.getNumero())
								.addValue("cFlialCpfCnpj", cnpj.getFilial())
								.addValue("cCtrlCpfCnpj", cnpj.getControle());
					} else {
						Cpf cpf = Cpf.valueOf(cpfCnpj);
						entrada.addValue("cCpfCnpj", cpf.getNumero())
								.addValue("cFlialCpfCnpj", null)
								.addValue("cCtrlCpfCnpj", cpf.getControle());
					}
				} catch (Exception ex) {
					entrada.addValue("cCpfCnpj", null)
							.addValue("cFlialCpfCnpj", null)
							.addValue("cCtrlCpfCnpj", null);
				}
			} else {
				entrada.addValue("cCpfCnpj", null)
						.addValue("cFlialCpfCnpj", null)
						.addValue("cCtrlCpfCnpj", null);
			}

			if(nomeRazaoSocial != null && nomeRazaoSocial.length() > 0) {
				// The name filter is upper-cased before being sent; null and the empty string both
				// count as absent, but text made only of spaces is sent as is.
				entrada.addValue("iCliCtdia", nomeRazaoSocial.toUpperCase());
			} else {
				entrada.addValue("iCliCtdia", null);
			}

			if(tpStatus != null) {
				entrada.addValue("cIndcdSoltcCad", tpStatus.getCodigo());
			} else {
				entrada.addValue("cIndcdSoltcCad", null);
			}

			// nomeResponsavel goes as null when StringUtils.isNotBlank rejects it, so
			// whitespace-only names count as absent; the period bounds and isDesc are sent as
			// given, nulls included.
			entrada.addValue("dataInicial", dataInicial)
					.addValue("dataFinal", dataFinal)
					.addValue("iNmRespsavel", StringUtils.isNotBlank(nomeResponsavel) ? nomeResponsavel : null )
					.addValue("cIsDesc", isDesc != null ? isDesc : null );

			// A positive maxLinhas limits the rows; zero, negative or null sends nMaxRows as null.
			if(maxLinhas != null && maxLinhas > 0) {
				entrada.addValue("nMaxRows", maxLinhas);
			} else {
				entrada.addValue("nMaxRows", null);
			}

			final String descricao = "Consultar Solicitacoes  consultarCadastros(TipoSolicitacaoCadastro tpSolicCad, TipoOperacaoCadastro toOperCad, String cpfCnpj, String nomeRazaoSocial, StatusCadastro tpStatus, Date dataInicial, Date dataFinal, String nomeResponsavel, Boolean isDesc, Integer maxLinhas) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia08 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia08 ").execute(entrada));
			// Each row becomes an Xml only when both its request type and operation type resolve
			// to non-null values; rows failing that test are left out of the list instead of
			// aborting it.
			for (Map<String, Object> linha : linhas) {

				Xml xml = new Xml();

				xml.setNuSolicitacao((Integer)linha.get("nSoltcCadCtsta"));
				xml.setTipoSolicitacao(TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short)linha.get("nTpoSoltcCadCtsta")).shortValue()));
				xml.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(((BigDecimal)linha.get("cTpoOperSoltcCad")).intValue()));

				if(xml.getTipoSolicitacao() != null && xml.getTipoOperacao() != null) {
					// The document columns are read according to the request type: PF, PF_INR and
					// PF_COINVESTIDOR give a Cpf; PJ, PJ_INR, CLUBE_INVESTIMENTO and CADASTROANEXO
					// give a Cnpj; SOLICITAR_DOCUMENTOS_DAC decides by branch below. Any other
					// type keeps the row but sets neither document.
					if(TipoSolicitacaoCadastro.PF.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
							TipoSolicitacaoCadastro.PF_INR.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
							TipoSolicitacaoCadastro.PF_COINVESTIDOR.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue()) {
						Cpf cpf = new Cpf();
						cpf.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
						cpf.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
						xml.setCpf(cpf);
					} else {
						if(TipoSolicitacaoCadastro.PJ.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
								TipoSolicitacaoCadastro.PJ_INR.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
								TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
								TipoSolicitacaoCadastro.CADASTROANEXO.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue()) {
							Cnpj cnpj = new Cnpj();
							cnpj.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
							cnpj.setFilial(((BigDecimal)linha.get("cFlialCpfCnpj")).intValue());
							cnpj.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
							xml.setCnpj(cnpj);
						} else {
							if(TipoSolicitacaoCadastro.SOLICITAR_DOCUMENTOS_DAC.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue()) {
								// A DAC request may concern either kind of person, so a branch of
								// 0 is read as a CPF and any other branch as a CNPJ; a row with
								// number 123456789, branch 0 and check 9 becomes a Cpf with number
								// 123456789 and control 9. The branch column must be non-null
								// here.
								if (((BigDecimal)linha.get("cFlialCpfCnpj")).intValue() == 0) {
									Cpf cpf = new Cpf();
									cpf.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
									cpf.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
									xml.setCpf(cpf);
								} else {
									Cnpj cnpj = new Cnpj();
									cnpj.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
									cnpj.setFilial(((BigDecimal)linha.get("cFlialCpfCnpj")).intValue());
									cnpj.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
									xml.setCnpj(cnpj);	
								}
							}
							
						}
					}

					// A null status column leaves the status unset instead of failing the row.
					BigDecimal cIndcdSoltcCad = (BigDecimal)linha.get("cIndcdSoltcCad");
					if(cIndcdSoltcCad != null) {
						StatusCadastro sc = StatusCadastro.getStatusCadastro(cIndcdSoltcCad.intValue());
						xml.setStatus(sc);
					}

					xml.setDataInclusao((Timestamp)linha.get("hInclSoltcCad"));
					xml.setDataManutencao((Timestamp)linha.get("hUltManutSoltcCad"));
					xml.setDadosXml((String)linha.get("wDadosCadCtsta"));

					Usuario usuario = new Usuario();
					usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
					xml.setUsuario(usuario);

					Empresa empresaRet = new Empresa();
					empresaRet.setCodigo((Integer)linha.get("cEmprWebCtdia"));
					xml.setEmpresa(empresaRet);

					// qtdRejeicao defaults to 0 when the column is null, so callers can compare
					// counts without a null check.
					if(linha.get("qtdRejeicao") != null) {
						xml.setQtdRejeicao((Integer)linha.get("qtdRejeicao"));
					} else {
						xml.setQtdRejeicao(0);
					}

					retorno.add(xml);
				}
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterCotistaPorCnpjCpf(java.lang.String, long)
	 */
	@Override
	public List<Xml> obterCotistaPorCnpjCpf(String codigoExterno, long cpfCnpj) throws CadastroCustodiaServiceException {
		// Looks holders of one company up by document number; the long goes as NO_CPF_CNPJ and the
		// company's external code as cd_Empresa. Rows are converted by processarRetornoCotista,
		// shared with the name and code lookups, so all three procedures must return the same
		// columns.
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_Empresa", codigoExterno)
											   						.addValue("NO_CPF_CNPJ", cpfCnpj)
										  ;
			final String descricao = "Obter Cotista por Cnpj/Cpf - obterCotistaPorCnpjCpf(String codigoExterno, long cpfCnpj) ";
			logarTodosEnviosParametros(descricao,  entrada, "webproprietaria.pSelListaCotista01 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaCotista01 ").execute(entrada));
			retorno = processarRetornoCotista(linhas);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterCotistaPorNomeRazaoSocial(java.lang.String, java.lang.String)
	 */
	@Override
	public List<Xml> obterCotistaPorNomeRazaoSocial(String codigoExterno, String nomeRazaoSocial) throws CadastroCustodiaServiceException {
		// Same conversion as obterCotistaPorCnpjCpf, filtering by the name or razao social sent
		// under the parameter nome.
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_Empresa", codigoExterno)
											   						.addValue("nome", nomeRazaoSocial)
											   ;
			final String descricao = "Obter Cotista por Nome Razao Social - obterCotistaPorNomeRazaoSocial(String codigoExterno, String nomeRazaoSocial) ";
			logarTodosEnviosParametros(descricao,  entrada, "webproprietaria.pSelListaCotista02 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaCotista02 ").execute(entrada));
			retorno = processarRetornoCotista(linhas);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterCotistaPorCodigo(java.lang.String, java.lang.String)
	 */
	@Override
	public List<Xml> obterCotistaPorCodigo(String codigoExterno, String codigo) throws CadastroCustodiaServiceException {
		// Same conversion again, filtering by the holder code sent as cd_Cotista.
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_Empresa", codigoExterno)
											   						.addValue("cd_Cotista", codigo)
										  ;
			final String descricao = "Obter Cotista por Codigo - obterCotistaPorCodigo(String codigoExterno, String codigo) ";
			logarTodosEnviosParametros(descricao,  entrada, "webproprietaria.pSelListaCotista03 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaCotista03 ").execute(entrada));
			retorno = processarRetornoCotista(linhas);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Procedure names used by the rejection, classification list, administrator list and
	 * adhesion-term methods below; each is passed to its call builder and, where the method logs,
	 * also to logarTodosEnviosParametros, so log and call show the same text.
	 */
	private static final String PROCEDURE_PESQUISAR_REJEICOES_REQUISICAO_CADASTRO = "cadastro.pSeltRejeiSoltcCadCtsta01 ";
	private static final String PROCEDURE_INCLUIR_REJEICAO_REQUISICAO_CADASTRO = "cadastro.pInstRejeiSoltcCadCtsta01 ";
	private static final String PROCEDURE_OBTER_LISTA_CLASSIFICACAO_COTISTAS_CVM = "webproprietaria.pSelListaClassificacaoCVM01";
	private static final String PROCEDURE_OBTER_LISTA_ADMINISTRADORES = "webproprietaria.pSelListaAdministrador01";
	private static final String PROCEDURE_CONSULTAR_TERMO_ADESAO_COTISTA = "webproprietaria.pSelTermosAdesaoCotista01";

	// Converte as linhas de solicitacao de cadastro de cotista em beans Xml
	private List<Xml> processarRetornoCotista(List<Map<String, Object>> rows) {
		// Also used by obterFundoPorCnpjRazaoSocial, so that procedure must return the same column
		// names as the cotista lookups. Rows keep procedure order and nothing is caught here; the
		// calling method wraps any failure.
		List<Xml> retorno = new ArrayList<Xml>();

		for (Map<String, Object> row : rows) {
			Xml xml = new Xml();
			// IC_FJ_PESSOA decides which document column is read; with a value other than the
			// FISICA or JURIDICA codes, neither Cpf nor Cnpj is set and the Cotista gets no
			// Pessoa.
			String tipoPessoa = (String) row.get("IC_FJ_PESSOA");
			xml.setNuSolicitacao((Integer) row.get("nSoltcCadCtsta"));

			int tamanho = 0;
			Cpf cpf = null;
			Cnpj cnpj = null;

			if (TipoPessoa.FISICA.getCodigo().equals(tipoPessoa)) {
				// The CPF is cut at two digits from the end: the last two are the check digits and
				// the rest the base. 12345678909 gives base 123456789 and check 9. A CPF starting
				// with zero loses that zero in the BigDecimal, which only shortens the base, so
				// the cut stays correct without padding.
				BigDecimal bd = (BigDecimal) row.get("NO_CPF_COTISTA");
				String strCpf = bd.toString();
				tamanho = strCpf.length();
				cpf = new Cpf(Integer.valueOf(strCpf.substring(0,
						tamanho - 2)), Integer.valueOf(strCpf.substring(
						tamanho - 2, tamanho)));
				xml.setCpf(cpf);
			} else if (TipoPessoa.JURIDICA.getCodigo().equals(tipoPessoa)) {
				BigDecimal bd = (BigDecimal) row.get("NO_CGC_COTISTA");
				// The CNPJ is left-padded to 14 digits so the fixed slices line up: the first 8
				// digits are the base, digits 9-12 the branch and the last 2 the check digits.
				// For 1234567000189 the padded value 01234567000189 yields base 1234567, branch 1
				// and check 89.
				String strCnpj = StringUtils.leftPad(bd.toString(), TAMANHO_CNPJ, "0");
				tamanho = strCnpj.length();
				cnpj = new Cnpj(
						Integer.valueOf(strCnpj.substring(0, tamanho - 6)),
						Integer.valueOf(strCnpj.substring(tamanho - 6,
								tamanho - 2)),
						Integer.valueOf(strCnpj.substring(tamanho - 2,
								tamanho)));
				xml.setCnpj(cnpj);
			}

			// The company CNPJ must be present in these rows: a null NO_CGC_EMPRESA makes toString
			// throw NullPointerException, which aborts the conversion and is wrapped by the
			// caller. It is padded and sliced exactly like the holder's CNPJ above.
			Empresa empresa = new Empresa();
			empresa.setRazaoSocial((String) row.get("NM_EMPRESA"));
			BigDecimal bd = (BigDecimal) row.get("NO_CGC_EMPRESA");
			String strCnpjEmpresa = StringUtils.leftPad(bd.toString(), TAMANHO_CNPJ,
					"0");
			tamanho = strCnpjEmpresa.length();
			Cnpj cnpjEmpresa = new Cnpj(
					Integer.valueOf(strCnpjEmpresa.substring(0, tamanho - 6)),
					Integer.valueOf(strCnpjEmpresa.substring(tamanho - 6,
							tamanho - 2)),
					Integer.valueOf(strCnpjEmpresa.substring(tamanho - 2,
							tamanho)));
			empresa.setCnpj(cnpjEmpresa);
			xml.setEmpresa(empresa);

			Cotista cotista = new Cotista();
			// cd_cotista is read in lower case, unlike the CD_COTISTA key used by other readers
			// here, so the key must match this procedure's casing.
			cotista.setIdCotistaExterno((String) row.get("cd_cotista"));

			if (TipoPessoa.FISICA.getCodigo().equals(tipoPessoa)) {
				PessoaFisica pessoa = new PessoaFisica();
				pessoa.setNome((String) row.get("DS_TIPO_COTISTA"));
				pessoa.setTipoPessoa(TipoPessoa.FISICA);
				pessoa.setCpf(cpf);
				cotista.setPessoa(pessoa);
			} else if (TipoPessoa.JURIDICA.getCodigo().equals(tipoPessoa)) {
				PessoaJuridica pessoa = new PessoaJuridica();
				pessoa.setRazaoSocial((String) row.get("DS_TIPO_COTISTA"));
				pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
				pessoa.setCnpj(cnpj);
				cotista.setPessoa(pessoa);
			}

			TipoCotista tipoCotista = new TipoCotista();
			tipoCotista.setDescricao((String) row.get("NM_COTISTA"));
			cotista.setTipoCotista(tipoCotista);
			xml.setCotista(cotista);

			// ID_TIPO_COTISTA_WEB must arrive as an Integer for the cast; its value is resolved
			// through TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro and stored as the request
			// type.
			TipoSolicitacaoCadastro tipoSolicitacao = TipoSolicitacaoCadastro
					.getTipoSolicitacaoCadastro((Integer) row
							.get("ID_TIPO_COTISTA_WEB"));
			xml.setTipoSolicitacao(tipoSolicitacao);

			retorno.add(xml);
		}

		return retorno;
	}

	@Override
	public List<RejeicaoSolicitacaoCadastro> consultarRejeicoesSolicaoCadastro(
			Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Lists every rejection recorded for one request, in procedure order; no rows gives an
		// empty list.
		List<RejeicaoSolicitacaoCadastro> rejeicoes = new ArrayList<RejeicaoSolicitacaoCadastro>();

		try {
			SqlParameterSource parameters = new MapSqlParameterSource()
					.addValue("nSoltcCadCtsta", numeroSolicitacao);

			String descricao = "consultarRejeicoesSolicaoCadastro(Integer numeroSolicitacao)";
			logarTodosEnviosParametros(descricao, parameters,
					PROCEDURE_PESQUISAR_REJEICOES_REQUISICAO_CADASTRO);

			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureNegocio(
							PROCEDURE_PESQUISAR_REJEICOES_REQUISICAO_CADASTRO)
					.execute(parameters));

			for (Map<String, Object> row : rows) {
				RejeicaoSolicitacaoCadastro rejeicao = new RejeicaoSolicitacaoCadastro();
				// Request, rejection and user numbers are cast to Integer, the time to Timestamp
				// and the reason to String, so the columns must come back with those types.
				rejeicao.setNumSolicitacao((Integer) row.get("nSoltcCadCtsta"));
				rejeicao.setNumRejeicao((Integer) row.get("nRejeiSoltcCadCtsta"));
				rejeicao.setDataHora((Timestamp) row.get("hRejeiSoltcCad"));
				rejeicao.setMotivo((String) row.get("rMotvoRejeiSoltcCad"));
				rejeicao.setNumUsuario((Integer) row.get("nUsuarWebCtdia"));

				rejeicoes.add(rejeicao);
			}
		} catch (CadastroCustodiaServiceException srvEx) {
			throw new CadastroCustodiaServiceException(srvEx);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return rejeicoes;
	}

	@Override
	public Integer incluirRejeicaoCadastro(
			RejeicaoSolicitacaoCadastro rejeicaoCadastro)
			throws CadastroCustodiaServiceException {
		// Ends holding the nRejeiSoltcCadCtsta value of the last returned row, read as BigDecimal
		// and converted to int; -1 means the procedure returned no row.
		Integer nSoltcCadCtsta = -1;

		try {
			// The rejection time is sent as the caller set it in getDataHora; this method does not
			// stamp the current time.
			SqlParameterSource parameters = new MapSqlParameterSource()
					.addValue("nSoltcCadCtsta",
							rejeicaoCadastro.getNumSolicitacao())
					.addValue("hRejeiSoltcCad",
							rejeicaoCadastro.getDataHora())
					.addValue("rMotvoRejeiSoltcCad",
							rejeicaoCadastro.getMotivo())
					.addValue("nUsuarWebCtdia",
							rejeicaoCadastro.getNumUsuario());

			String descricao = " incluirRejeicaoCadastro(RejeicaoSolicitacaoCadastro rejeicaoCadastro)";
			logarTodosEnviosParametros(descricao, parameters,
					PROCEDURE_INCLUIR_REJEICAO_REQUISICAO_CADASTRO);

			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureNegocio(
							PROCEDURE_INCLUIR_REJEICAO_REQUISICAO_CADASTRO)
					.execute(parameters));

			for (Map<String, Object> row : rows) {
				nSoltcCadCtsta = ((BigDecimal) row.get("nRejeiSoltcCadCtsta"))
						.intValue();
			}
		} catch (CadastroCustodiaServiceException srvEx) {
			throw new CadastroCustodiaServiceException(srvEx);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return nSoltcCadCtsta;
	}

	@Override
	public List<ClassificacaoCotista> obterListaClassificacaoCVM()
			throws CadastroCustodiaServiceException {
		// Lists every classification in procedure order; code and description are read through
		// String.valueOf without trim, unlike most lookups here, so any padding in the columns is
		// kept. No parameters are sent and nothing is logged.
		List<ClassificacaoCotista> listClassificacaoCotistas = new ArrayList<ClassificacaoCotista>();

		try {
			// executa a store
			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureLegado(
							PROCEDURE_OBTER_LISTA_CLASSIFICACAO_COTISTAS_CVM)
					.execute());

			for (Map<String, Object> row : rows) {
				ClassificacaoCotista classificacaoCotista = new ClassificacaoCotista();
				classificacaoCotista.setCodigo(String.valueOf(row
						.get("ID_CLASSIFICACAO")));
				classificacaoCotista.setDescricao(String.valueOf(row
						.get("DS_CLASSIFICACAO")));
				listClassificacaoCotistas.add(classificacaoCotista);
			}

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return listClassificacaoCotistas;
	}

	@Override
	public List<Administrador> consultarAdministradores()
			throws CadastroCustodiaServiceException {
		List<Administrador> listAdministradores = new ArrayList<Administrador>();
		// The single parameter CD_ADMINISTRADOR is always null here. Building and logging the
		// parameters happen outside the try; logarTodosEnviosParametros catches errors from its
		// own logging, so that step does not stop the call.
		MapSqlParameterSource parameters = new MapSqlParameterSource();
		parameters.addValue("CD_ADMINISTRADOR", null);

		String descricao = " consultarAdministradores()";
		logarTodosEnviosParametros(descricao, parameters,
				PROCEDURE_OBTER_LISTA_ADMINISTRADORES);

		try {

			// executa a store
			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureLegado(
							PROCEDURE_OBTER_LISTA_ADMINISTRADORES).execute(
							parameters));

			for (Map<String, Object> row : rows) {
				Administrador administrador = new Administrador();
				administrador.setCodigoAdministrador(String.valueOf(row
						.get("CD_ADMINISTRADOR")));
				administrador.setRazaoSocial(String.valueOf(row
						.get("NM_CLIENTE")));
				// NO_CGC is read as trimmed text and parsed by Cnpj.valueOf; whatever that parse
				// throws for a bad value is wrapped and aborts the whole list.
				administrador.setCnpj(Cnpj.valueOf(String.valueOf(
						row.get("NO_CGC")).trim()));
				listAdministradores.add(administrador);
			}

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return listAdministradores;
	}

	@Override
	public List<TermoCotista> consultarTermoAdesao(String xmlProc)
			throws CadastroCustodiaServiceException {
		List<TermoCotista> listTermoCotista = new ArrayList<TermoCotista>();

		try {

			// xmlProc is passed through untouched as ParametrosAdicionais; this method neither
			// builds nor checks it.
			SqlParameterSource parameters = new MapSqlParameterSource()
					.addValue("ParametrosAdicionais", xmlProc);

			String descricao = " consultarTermoAdesao(String xmlProc)";
			logarTodosEnviosParametros(descricao, parameters,
					PROCEDURE_CONSULTAR_TERMO_ADESAO_COTISTA);

			// executa a store
			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureLegado(
							PROCEDURE_CONSULTAR_TERMO_ADESAO_COTISTA).execute(
							parameters));

			for (Map<String, Object> row : rows) {
				TermoCotista termoCotista = new TermoCotista();

				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(((String) row.get("CD_COTISTA"))
						.trim());

				Pessoa pessoa = null;
				TipoPessoa tipoPessoa = TipoPessoa
						.getTipoPessoa(((String) row.get("IC_FJ_PESSOA"))
								.trim());

				// Documents come from BigDecimal columns through toPlainString, which never uses
				// exponent notation, and are then parsed by Cpf.valueOf or Cnpj.valueOf. A type
				// resolving to neither FISICA nor JURIDICA leaves the cotista with a null Pessoa.
				if (tipoPessoa.equals(TipoPessoa.FISICA)) {
					PessoaFisica pf = new PessoaFisica();
					pf.setTipoPessoa(tipoPessoa);
					pf.setNome(((String) row.get("NM_COTISTA")).trim());
					pf.setCpf(Cpf.valueOf((((BigDecimal) row
							.get("NO_CPF_COTISTA")).toPlainString())));
					pessoa = pf;
				} else if (tipoPessoa.equals(TipoPessoa.JURIDICA)) {
					PessoaJuridica pj = new PessoaJuridica();
					pj.setTipoPessoa(tipoPessoa);
					pj.setRazaoSocial(((String) row.get("NM_COTISTA")).trim());
					pj.setCnpj(Cnpj.valueOf((((BigDecimal) row
							.get("NO_CGC_COTISTA")).toPlainString())));
					pessoa = pj;
				}
				cotista.setPessoa(pessoa);
				termoCotista.setCotista(cotista);

				// Start and end of validity are cast to Date, so they must come back as date or
				// timestamp columns; posicaoNoFundo is kept as text, with a null column becoming
				// the word null.
				termoCotista.setDataInicioValidade((Date) row
						.get("DT_INICIO_VALIDADE"));
				termoCotista.setDataFimValidade((Date) row
						.get("DT_FIM_VALIDADE"));
				termoCotista.setPosicaoTermo((String
						.valueOf(row.get("posicaoNoFundo"))));

				Fundo fundo = new Fundo();
				// CD_FUNDO, NM_FUNDO and CD_COTISTA are cast and trimmed, so a null in any of them
				// aborts the list; the fund CNPJ is parsed like the holder's.
				fundo.setIdFundoExterno(((String) row.get("CD_FUNDO")).trim());
				fundo.setRazaoSocial(((String) row.get("NM_FUNDO")).trim());
				fundo.setCnpj(Cnpj.valueOf((((BigDecimal) row
						.get("NO_CGC_FUNDO")).toPlainString())));
				termoCotista.setFundo(fundo);

				Empresa empresa = new Empresa();
				empresa.setRazaoSocial((String) row.get("NM_EMPRESA"));
				empresa.setCodigoExterno(((String) row.get("CD_EMPRESA"))
						.trim());

				// The company CNPJ is optional: any failure here, a null column included, leaves
				// an empty Cnpj rather than dropping the row. When present it is padded to 14
				// digits and cut into base, branch and check as in processarRetornoCotista.
				try {
					BigDecimal bd = (BigDecimal) row.get("NO_CGC_EMPRESA");
					String strCnpjEmpresa = StringUtils.leftPad(bd.toString(),
							TAMANHO_CNPJ, "0");
					int tamanho = strCnpjEmpresa.length();
					Cnpj cnpjEmpresa = new Cnpj(
							Integer.valueOf(strCnpjEmpresa.substring(0,
									tamanho - 6)),
							Integer.valueOf(strCnpjEmpresa.substring(
									tamanho - 6, tamanho - 2)),
							Integer.valueOf(strCnpjEmpresa.substring(
									tamanho - 2, tamanho)));
					empresa.setCnpj(cnpjEmpresa);
				} catch (Exception e) {
					Cnpj cnpjEmpresa = new Cnpj();
					empresa.setCnpj(cnpjEmpresa);
				}
				termoCotista.setEmpresa(empresa);
				listTermoCotista.add(termoCotista);

			}

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return listTermoCotista;
	}

    @Override
    public List<SuitabilityPerfilRiscoEmpresa> consultarSuitabilityPerfilRisco(String xmlProc, CalendarPeriodDataType dtPeriodo, String enquadrado) throws CadastroCustodiaServiceException {

        List<SuitabilityPerfilRiscoEmpresa> listSuitabilityPerfilRiscoEmpresa = new ArrayList<SuitabilityPerfilRiscoEmpresa>();
        // The parameters and the call are outside any try, so a null dtPeriodo or a failing call
        // propagates without being rewrapped; only errors inside the row loop below are wrapped.
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("dtInicial", dtPeriodo.getBeginDate())
                .addValue("dtFinal", dtPeriodo.getEndDate())
                .addValue("ParametrosAdicionais", xmlProc);

        logarTodosEnviosParametros(" consultarSuitabilityPerfilRisco(String xmlProc, CalendarPeriodDataType dtPeriodo, String enquadrado)", entrada,
                "webproprietaria.pSelCotistasPerfilFundo01");

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotistasPerfilFundo01")
                .execute(entrada));

        // Current node at each level of the company, distributor, fund and holder tree. Each is
        // replaced when its level's code changes, and new children are appended to the current
        // parent, so the result depends on rows arriving grouped by company, then distributor,
        // then fund, then holder.
        SuitabilityPerfilRiscoEmpresa suitabilityPerfilRiscoEmpresa = new SuitabilityPerfilRiscoEmpresa();
        SuitabilityPerfilRiscoDistribuidor suitabilityPerfilRiscoDistribuidor = new SuitabilityPerfilRiscoDistribuidor();
        SuitabilityFundo suitabilityFundo = new SuitabilityFundo();
        SuitabilityCotista suitabilityCotista = new SuitabilityCotista();

        // Last code seen per level. Starting from the empty string makes the first row open a node
        // at every level, and clearing the lower codes when a higher level changes forces new
        // children even when a child code repeats under a new parent.
        String cdEmpresa = "";
        String cdDistribuidor = "";
        String cdCotista = "";
        String cdFundo = "";

        for (Map<String, Object> linha : linhas) {

            try {

                if (enquadrado.equals((String) linha.get("StatusEnquadramento"))
                        || linha.get("StatusEnquadramento").toString().equals("I") || enquadrado.equals("I")) {

                    // A new company opens a new branch and clears the distributor, fund and holder
                    // codes; the comparison is against the raw column, so CD_EMPRESA must arrive
                    // as a String.
                    if (!cdEmpresa.equals(linha.get("CD_EMPRESA"))) {
                        cdEmpresa = (String) linha.get("CD_EMPRESA");
                        cdDistribuidor = "";
                        cdCotista = "";
                        suitabilityPerfilRiscoEmpresa = new SuitabilityPerfilRiscoEmpresa();

                        Empresa empresa = new Empresa();
                        empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA")).trim());

                        // The company is completed through EmpresaFactory's service by external
                        // code, so each change of company in the rows costs one extra service
                        // call, and a failure there aborts the report.
                        empresa = EmpresaFactory.getEmpresaService().obterEmpresa(empresa);

                        suitabilityPerfilRiscoEmpresa.setEmpresa(empresa);
                        suitabilityPerfilRiscoEmpresa.setListSuitabilityPerfilRiscoDistribuidor(new ArrayList<SuitabilityPerfilRiscoDistribuidor>());
                        listSuitabilityPerfilRiscoEmpresa.add(suitabilityPerfilRiscoEmpresa);

                        cdDistribuidor = "";
                        cdFundo = "";
                        cdCotista = "";
                    }

                    // Distributor grouping looks only at CD_DISTRIBUIDOR, so the same distributor
                    // code in two separate runs of rows under one company produces two nodes.
                    if (!cdDistribuidor.equals(linha.get("CD_DISTRIBUIDOR"))) {
                        cdDistribuidor = (String) linha.get("CD_DISTRIBUIDOR");
                        cdCotista = "";
                        suitabilityPerfilRiscoDistribuidor = new SuitabilityPerfilRiscoDistribuidor();

                        Distribuidor distribuidor = new Distribuidor();
                        distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
                        distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());

                        String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR");

                        // The distributor's document depends on IC_FJ_PESSOA_DISTRIBUIDOR: F reads
                        // NO_CPF_DISTRIBUIDOR into setCpfAgenteAutonomo, J reads
                        // NO_CGC_DISTRIBUIDOR into the Cnpj, and any other value sets neither. A
                        // null indicator throws and aborts the report.
                        if (indicadorPessoa.equals("F")) {
                            distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                            Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_DISTRIBUIDOR")).toPlainString());
                            distribuidor.setCpfAgenteAutonomo(cpf);
                        } else if (indicadorPessoa.equals("J")) {
                            distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                            Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString());
                            distribuidor.setCnpj(cnpj);
                        }

                        suitabilityPerfilRiscoDistribuidor.setDistribuidor(distribuidor);
                        suitabilityPerfilRiscoDistribuidor.setListSuitabilityFundo(new ArrayList<SuitabilityFundo>());

                        suitabilityPerfilRiscoEmpresa.getListSuitabilityPerfilRiscoDistribuidor().add(suitabilityPerfilRiscoDistribuidor);

                        cdFundo = "";
                        cdCotista = "";
                    }

                    // Each fund node gets the fund's profile and the requested period copied from
                    // dtPeriodo, so every fund in one result carries the same bounds.
                    if (!cdFundo.equals(linha.get("CD_FUNDO"))) {
                        cdFundo = (String) linha.get("CD_FUNDO");
                        suitabilityFundo = new SuitabilityFundo();
                        Fundo fundo = new Fundo();
                        fundo.setIdFundoExterno(cdFundo);
                        fundo.setRazaoSocial((String) linha.get("NM_FUNDO"));
                        fundo.setNomeFantasia((String) linha.get("NM_FUNDO_ABREVIADO"));

                        PerfilInvestidor perfilFundo = new PerfilInvestidor();
                        perfilFundo.setCodigo((String) linha.get("CD_PERFIL_INVEST_FUNDO"));
                        perfilFundo.setDescricao((String) linha.get("DS_PERFIL_INVEST_Fundo"));

                        suitabilityFundo.setPerfilInvestidor(perfilFundo);
                        suitabilityFundo.setPeriodoInicial(dtPeriodo.getBeginDate());
                        suitabilityFundo.setPeriodoFinal(dtPeriodo.getEndDate());
                        suitabilityFundo.setFundo(fundo);
                        suitabilityFundo.setListSuitabilityCotista(new ArrayList<SuitabilityCotista>());
                        suitabilityPerfilRiscoDistribuidor.getListSuitabilityFundo().add(suitabilityFundo);

                        cdCotista = "";
                    }

                    // Only the first of consecutive rows with the same cd_cotista under a fund is
                    // kept; later rows for that holder add nothing, so their status and profile
                    // are not read.
                    if (!cdCotista.equals(linha.get("cd_cotista"))) {
                        cdCotista = (String) linha.get("cd_cotista");
                        suitabilityCotista = new SuitabilityCotista();
                        suitabilityCotista.setStatusCotista((String) linha.get("StatusEnquadramento"));

                        PerfilInvestidor perfilInvestidor = new PerfilInvestidor();
                        perfilInvestidor.setCodigo((String) linha.get("CD_PERFIL_INVEST_COTISTA"));
                        perfilInvestidor.setDescricao((String) linha.get("DS_PERFIL_INVEST_COTISTA"));
                        suitabilityCotista.setPerfilInvestidor(perfilInvestidor);

                        Cotista cotista = new Cotista();

                        Pessoa pessoa = null;

                        cotista.setIdCotistaExterno((String) linha.get("cd_cotista"));

                        Cliente cliente = new Cliente();
                        cliente.setIdClienteExterno((String) linha.get("CD_CLIENTE_COTISTA"));

                        String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA_COTISTA");

                        String nome = (String) linha.get("NM_COTISTA");

                        // The holder's kind of person is chosen like the distributor's, but with
                        // the literal first in each comparison, so a null indicator leaves a null
                        // Pessoa instead of failing.
                        if ("F".equals(indicadorPessoaCotista)) {
                            PessoaFisica pessoaFisica = new PessoaFisica();
                            pessoa = pessoaFisica;
                            pessoa.setTipoPessoa(TipoPessoa.FISICA);
                            pessoaFisica.setNome(nome);
                            Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
                            pessoaFisica.setCpf(cpf);
                        } else if ("J".equals(indicadorPessoaCotista)) {

                            PessoaJuridica pessoaJuridica = new PessoaJuridica();
                            pessoa = pessoaJuridica;
                            pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                            pessoaJuridica.setRazaoSocial(nome);
                            Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA")).toPlainString());
                            pessoaJuridica.setCnpj(cnpj);
                        }

                        cotista.setPessoa(pessoa);
                        suitabilityCotista.setCotista(cotista);

                        suitabilityFundo.getListSuitabilityCotista().add(suitabilityCotista);
                    }
                }
            } catch (CadastroCustodiaServiceException e) {
                throw new CadastroCustodiaServiceException(e);
            } catch (Exception e) {
                throw new CadastroCustodiaServiceException(e);
            }

        }

        return listSuitabilityPerfilRiscoEmpresa;

    }

    @Override
    public List<ControleDocumentacaoEmpresa> consultarDocumentacaoCotista(String xmlProc, String posicao) throws CadastroCustodiaServiceException {

        // Builds a company, distributor, holder tree from the rows of one procedure, grouping
        // consecutive rows with equal codes; posicao goes as flagPosicao and xmlProc as
        // ParametrosAdicionais, both untouched.
        List<ControleDocumentacaoEmpresa> listControleDocumentacaoEmpresa = new ArrayList<ControleDocumentacaoEmpresa>();

        try {

            SqlParameterSource entrada = new MapSqlParameterSource().addValue("flagPosicao", posicao)
                    .addValue("ParametrosAdicionais", xmlProc);

            logarTodosEnviosParametros(" consultarDocumentacaoCotista(String xmlProc,String posicao)", entrada, "webproprietaria.pSelCotistasEmpresa01 ");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotistasEmpresa01 ")
                    .execute(entrada));

            // Current node at each level; new distributors are appended to the current company and
            // new holders to the current distributor, so rows must arrive grouped by company, then
            // distributor, then holder.
            ControleDocumentacaoEmpresa cadastroEmpresa = new ControleDocumentacaoEmpresa();
            ControleDocumentacaoDistribuidor cadastroDistribuidor = new ControleDocumentacaoDistribuidor();
            ControleDocumentacaoCotista relatorioCadastroCotista = new ControleDocumentacaoCotista();

            String cdEmpresa = "";
            String cdDistribuidor = "";
            String cdCotista = "";

            for (Map<String, Object> linha : resultado) {

                // A change of company clears the distributor and holder codes, so the next row
                // always opens a new distributor even if its code equals the last one.
                if (!cdEmpresa.equals(linha.get("CD_EMPRESA"))) {
                    cdEmpresa = ((String) linha.get("CD_EMPRESA")).trim();
                    cdDistribuidor = "";
                    cdCotista = "";
                    cadastroEmpresa = new ControleDocumentacaoEmpresa();

                    Empresa empresa = new Empresa();
                    empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA")).trim());

                    cadastroEmpresa.setEmpresa(empresa);
                    cadastroEmpresa.setListDocumentacaoDistribuidor(new ArrayList<ControleDocumentacaoDistribuidor>());

                    listControleDocumentacaoEmpresa.add(cadastroEmpresa);
                }

                if (!cdDistribuidor.equals(linha.get("CD_DISTRIBUIDOR"))) {
                    cdDistribuidor = ((String) linha.get("CD_DISTRIBUIDOR")).trim();
                    cdCotista = "";
                    cadastroDistribuidor = new ControleDocumentacaoDistribuidor();

                    Distribuidor distribuidor = new Distribuidor();
                    distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
                    distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());

                    String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR");

                    // As in consultarSuitabilityPerfilRisco: F reads a CPF, J a CNPJ, other values
                    // set neither, and a null indicator throws and aborts the report.
                    if (indicadorPessoa.equals("F")) {
                        distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                        Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_DISTRIBUIDOR")).toPlainString());
                        distribuidor.setCpfAgenteAutonomo(cpf);
                    } else if (indicadorPessoa.equals("J")) {
                        distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                        Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString());
                        distribuidor.setCnpj(cnpj);
                    }

                    cadastroDistribuidor.setDistribuidor(distribuidor);
                    cadastroDistribuidor.setListDocumentacaoCotista(new ArrayList<ControleDocumentacaoCotista>());

                    cadastroEmpresa.getListDocumentacaoDistribuidor().add(cadastroDistribuidor);

                }

                // This procedure names the holder column CD_COTISTA in upper case, while
                // consultarSuitabilityPerfilRisco reads cd_cotista; each key must match its
                // procedure's casing.
                if (!cdCotista.equals(linha.get("CD_COTISTA"))) {
                    cdCotista = ((String) linha.get("CD_COTISTA")).trim();
                    relatorioCadastroCotista = new ControleDocumentacaoCotista();

                    Cotista cotista = new Cotista();

                    Pessoa pessoa = null;

                    cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());

                    Cliente cliente = new Cliente();
                    cliente.setIdClienteExterno(((String) linha.get("CD_CLIENTE_COTISTA")).trim());

                    String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA_COTISTA");
                    String nome = (String) linha.get("NM_COTISTA");

                    if ("F".equals(indicadorPessoaCotista)) {
                        PessoaFisica pessoaFisica = new PessoaFisica();
                        pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
                        pessoaFisica.setNome(nome);
                        Cpf cpf = null;
                        // A missing holder document gives an empty Cpf or Cnpj instead of failing,
                        // unlike the distributor documents above.
                        if (linha.get("NO_CPF_COTISTA") != null) {
                            cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
                        } else {
                            cpf = new Cpf();
                        }
                        pessoaFisica.setCpf(cpf);
                        pessoa = pessoaFisica;
                    } else if ("J".equals(indicadorPessoaCotista)) {
                        PessoaJuridica pessoaJuridica = new PessoaJuridica();
                        pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
                        pessoaJuridica.setRazaoSocial(nome);
                        Cnpj cnpj = null;
                        if (linha.get("NO_CGC_COTISTA") != null) {
                            cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA")).toPlainString());
                        } else {
                            cnpj = new Cnpj();
                        }
                        pessoaJuridica.setCnpj(cnpj);
                        pessoa = pessoaJuridica;
                    }
                    cotista.setPessoa(pessoa);
                    /** BEGIN:: STATUS RELATORIO **/
                    StatusRelatorioCadastro statusRelatorioCadastro = new StatusRelatorioCadastro();
                    statusRelatorioCadastro.setDataStatus((Date) linha.get("DT_ULT_RENOVACAO"));

                    // Obtem status de aprovado/vencido
                    String statusCotista = (String) linha.get("IC_SN_VENCIDO_COTISTA");
                    // Every holder starts as APROVADO and becomes VENCIDO only when
                    // IC_SN_VENCIDO_COTISTA is S in either case; null or any other value keeps
                    // APROVADO.
                    statusRelatorioCadastro.setStatusCadastro(StatusCadastro.APROVADO);
                    if ("S".equalsIgnoreCase(statusCotista)) {
                        statusRelatorioCadastro.setStatusCadastro(StatusCadastro.VENCIDO);
                    }

                    statusRelatorioCadastro.setTipoCotistaLegado((String) linha.get("DS_TIPO_COTISTA"));
                    // ID_TIPO_COTISTA is compared as text, so an Integer 10 and a String 10 both
                    // select CLUBE_INVESTIMENTO; every other value derives the type from the
                    // person, co-holder and nationality flags through getTipoSolicitacaoCadastro,
                    // which may return null.
                    String tipoCotista = String.valueOf(linha.get("ID_TIPO_COTISTA"));
                    if ("10".compareTo(tipoCotista) == 0) {
                        statusRelatorioCadastro.setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO);
                    } else {
                        // Obter tipo de solicitacao
                        statusRelatorioCadastro.setTipoSolicitacaoCadastro(getTipoSolicitacaoCadastro((String) linha.get("IC_FJ_PESSOA"),
                                (String) linha.get("FLAG_CO_TITULAR"), (String) linha.get("IC_SN_BRASILEIRO")));
                    }

                    // The position flag is true only for S in either case; any other value, null
                    // included, gives false.
                    String posicaoCotista = (String) linha.get("IC_SN_POSICAO_COTISTA");
                    if ("S".equalsIgnoreCase(posicaoCotista)) {
                        statusRelatorioCadastro.setPosicaoAtual(Boolean.TRUE);
                    } else {
                        statusRelatorioCadastro.setPosicaoAtual(Boolean.FALSE);
                    }

                    /** END:: STATUS RELATORIO **/

                    relatorioCadastroCotista.setCotista(cotista);
                    // The holder node carries the Cliente with CD_CLIENTE_COTISTA and the status
                    // built above, and is appended to the current distributor node.
                    relatorioCadastroCotista.setCliente(cliente);
                    relatorioCadastroCotista.setStatusRelatorioCadastro(statusRelatorioCadastro);
                    cadastroDistribuidor.getListDocumentacaoCotista().add(relatorioCadastroCotista);
                }
            }

            return listControleDocumentacaoEmpresa;

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

    }

    /**
     * Static and stateless, so it does not touch the shared date format; every comparison ignores
     * case, so f and F are treated alike.
     */
    public static TipoSolicitacaoCadastro getTipoSolicitacaoCadastro(String pTipoPessoa, String pCotitular, String pBrasileiro) {
        TipoSolicitacaoCadastro tipoSolicitacaoCadastro = null;

        if (pTipoPessoa != null && "".compareToIgnoreCase(pTipoPessoa) != 0 && pTipoPessoa != null && "".compareToIgnoreCase(pTipoPessoa) != 0
                && pBrasileiro != null && "".compareToIgnoreCase(pBrasileiro) != 0) {
            // Returns null unless person type and nationality flag are non-empty. Rules are tried
            // in order and the first match wins: F with co-holder N is PF; F with nationality N is
            // PF_INR; F with co-holder S is PF_COINVESTIDOR; J with nationality S is PJ; J with
            // nationality N is PJ_INR. So F, N, N gives PF, F with a null co-holder and
            // nationality N gives PF_INR, and anything else gives null.
            if ("F".compareToIgnoreCase(pTipoPessoa) == 0 && "N".equalsIgnoreCase(pCotitular)) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PF;
            } else if ("F".compareToIgnoreCase(pTipoPessoa) == 0 && "N".compareToIgnoreCase(pBrasileiro) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PF_INR;
            } else if ("F".compareToIgnoreCase(pTipoPessoa) == 0 && "S".equalsIgnoreCase(pCotitular)) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PF_COINVESTIDOR;
            } else if ("J".compareToIgnoreCase(pTipoPessoa) == 0 && "S".compareToIgnoreCase(pBrasileiro) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PJ;
            } else if ("J".compareToIgnoreCase(pTipoPessoa) == 0 && "N".compareToIgnoreCase(pBrasileiro) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PJ_INR;
            }

        }
        return tipoSolicitacaoCadastro;

    }

    /** Consulta o status dos cadastros no periodo, agrupado por empresa e distribuidor.
     *
     * @param xmlProc the xml proc
     * @param dtPeriodo the dt periodo
     * @param listEmpresa the list empresa
     * @param listDistribuidor the list distribuidor
     * @return the list< relatorio cadastro empresa>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<RelatorioCadastroEmpresa> consultarStatusCadastro(final String xmlProc,
            final CalendarPeriodDataType dtPeriodo, final List<Empresa> listEmpresa,
            final List<Distribuidor> listDistribuidor) throws CadastroCustodiaServiceException {
        // Crosses every company in listEmpresa with every distributor in listDistribuidor and
        // scans all procedure rows for each pair, so the work is companies times distributors
        // times rows. The result keeps the order of listEmpresa, and both lists must be non-null.
        final List<RelatorioCadastroEmpresa> listRelatorioStatusCadastro = new ArrayList<RelatorioCadastroEmpresa>();
        try {
            // Period bounds and xmlProc go to the procedure; dtPeriodo must be non-null.
            SqlParameterSource entrada =
                    new MapSqlParameterSource().addValue("dataInicial", dtPeriodo.getBeginDate())
                            .addValue("dataFinal", dtPeriodo.getEndDate()).addValue(
                                    "ParametrosAdicionais", xmlProc);

            final String descricao = " consultarStatusCadastro(String xmlProc," //$NON-NLS-1$
                    + " CalendarPeriodDataType dtPeriodo," //$NON-NLS-1$
                    + " List<Empresa> listEmpresa, List<Distribuidor> listDistribuidor)"; //$NON-NLS-1$

            this.logarTodosEnviosParametros(descricao, entrada,
                    "cadastro.pselSolicitacoesPeriodo01");

            final List<Map<String, Object>> resultado =
                    super.obterResultado(super.criarChamadaProcedureNegocio(
                            "cadastro.pselSolicitacoesPeriodo01").execute(entrada));

            // dados do cotista
            RelatorioCadastroCotista controleDocCotista = null;
            // These variables are reassigned for each row inside the loops; only the objects added
            // to a list outlive the iteration.
            StatusRelatorioCadastro statusRelatorioCadastro = null;
            RelatorioCadastroDistribuidor distribuidor = null;
            List<RelatorioCadastroCotista> listStatusCadastroCotista =
                    null;
            List<RelatorioCadastroDistribuidor> listStatusCadastroDistribuidor =
                    null;

            PessoaJuridica pessoaJuridica = null;
            PessoaFisica pessoaFisica = null;
            Cotista pCotista = null;
            RelatorioCadastroEmpresa empresa = null;

            // cruza cada empresa e distribuidor com as linhas retornadas pela procedure

            for (Empresa emp : listEmpresa) {
                // dados da empresa
                empresa = new RelatorioCadastroEmpresa();
                empresa.setEmpresa(emp);
                listStatusCadastroDistribuidor = new ArrayList<RelatorioCadastroDistribuidor>();

                for (Distribuidor distri : listDistribuidor) {
                    // dados do distribuidor
                    distribuidor = new RelatorioCadastroDistribuidor();

                    listStatusCadastroCotista = new ArrayList<RelatorioCadastroCotista>();
                    distribuidor.setDistribuidor(distri);

                    for (Map<String, Object> linha : resultado) {

                        controleDocCotista = new RelatorioCadastroCotista();
                        statusRelatorioCadastro = new StatusRelatorioCadastro();
                        // pessoa juridica
                        pessoaJuridica = new PessoaJuridica();
                        // pessoa fisica
                        pessoaFisica = new PessoaFisica();

                        pCotista = new Cotista();

                        // A row belongs to the company when its cEmprWebCtdia, read through its
                        // text form, equals emp.getCodigo(); a null company code or column aborts
                        // the report through the catch.
                        if (emp.getCodigo().equals(
                                Integer.valueOf(linha.get("cEmprWebCtdia").toString()))) {

                            String xml = (String) linha.get("wDadosCadCtsta");
                            if (Xml.parseTagXml(xml, "DadosDistribuidor") != "") {

                                // distribuidorFundoRecebAplic in the stored XML is split on
                                // semicolons and only its first field is compared with the
                                // distributor's codigoExterno; for the text ABC;123 only ABC is
                                // compared.
                                String[] distribuidorFundo =
                                        Xml.parseTagXml(xml, "distribuidorFundoRecebAplic").split(
                                                ";");
                                if (distribuidorFundo != null
                                        && distribuidorFundo[0].equals(distri.getCodigoExterno())) {

                                    /** Atributo: data status. */
                                    if (linha.get("hUltManutSoltcCad") != null) {
                                        // The last-maintenance time is turned into text and parsed
                                        // with the shared yyyy-MM-dd format, so only the day is
                                        // kept and the status date is midnight of that day.
                                        statusRelatorioCadastro.setDataStatus(dateFormat
                                                .parse(String.valueOf(linha.get(
                                                        "hUltManutSoltcCad")).trim()));
                                    }
                                    /** Atributo: motivo. */
                                    if (linha.get("motivoUltimaRejeicao") != null) {
                                        statusRelatorioCadastro.setMotivo(linha.get(
                                                "motivoUltimaRejeicao").toString());
                                    }
                                    /** Atributo: posicao atual. */
                                    statusRelatorioCadastro.setPosicaoAtual(true);
                                    /** Atributo: quantidade rejeicoes. */
                                    if (linha.get("QtdRejeicoes") != null) {
                                        // QtdRejeicoes must arrive as a Short; it is widened to
                                        // Integer through its decimal text.
                                        statusRelatorioCadastro.setQuantidadeRejeicoes(Integer
                                                .valueOf((Short.toString(((Short) linha
                                                        .get("QtdRejeicoes")).shortValue())).toString()));
                                    }
                                    /** Atributo: tipo solicitacao cadastro. */
                                    statusRelatorioCadastro
                                            .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro
                                                    .getTipoSolicitacaoCadastro(((Short) linha
                                                            .get("nTpoSoltcCadCtsta")).shortValue()));

                                    /** Atributo: status cadastro. */
                                    statusRelatorioCadastro.setStatusCadastro(StatusCadastro
                                            .getStatusCadastro(Integer.valueOf(((BigDecimal) linha
                                                    .get("cIndcdSoltcCad")).toString())));

                                    // The investor block of the XML supplies the name and
                                    // document: PF, PF_COINVESTIDOR and PF_INR requests read nome
                                    // and cpfMf into a PessoaFisica, every other type reads
                                    // razaoSocial and cnpjMf into a PessoaJuridica. A request type
                                    // that resolves to null throws and aborts the report.
                                    String xmlInvest = Xml.parseTagXml(xml, "DadosInvestidor");
                                    /** Verifica o Tipo do Investidor (Pessoa Fisica ou Juridica) */
                                    if (statusRelatorioCadastro.getTipoSolicitacaoCadastro()
                                            .getCodigo().equals(
                                                    TipoSolicitacaoCadastro.PF.getCodigo())
                                            || statusRelatorioCadastro.getTipoSolicitacaoCadastro()
                                                    .getCodigo().equals(
                                                            TipoSolicitacaoCadastro.PF_COINVESTIDOR
                                                            .getCodigo())
                                            || statusRelatorioCadastro.getTipoSolicitacaoCadastro()
                                                    .getCodigo()
                                                    .equals(
                                                            TipoSolicitacaoCadastro.PF_INR
                                                            .getCodigo())) {
                                        /** Popula a Classe Pessoa Fisica */
                                        pessoaFisica.setNome(Xml.parseTagXml(xmlInvest, "nome"));

                                        /** Atributo: cpf. */
                                        pessoaFisica.setCpf(Cpf.valueOf(Xml.parseTagXml(xmlInvest,
                                                "cpfMf")));

                                        /** Atributo: tipo pessoa. */
                                        pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
                                        pCotista.setPessoa(pessoaFisica);
                                    } else {
                                        /** Atributo: razao social. */
                                        pessoaJuridica.setRazaoSocial(Xml.parseTagXml(xmlInvest,
                                                "razaoSocial"));
                                        /** Atributo: cnpj. */
                                        pessoaJuridica.setCnpj(Cnpj.valueOf(Xml.parseTagXml(
                                                xmlInvest, "cnpjMf")));
                                        /** Atributo: tipo pessoa. */
                                        pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                                        pCotista.setPessoa(pessoaJuridica);
                                    }
                                    /**
                                     * Popula o cotista
                                     */
                                    // Atributo: Pessoa
                                    controleDocCotista.setCotista(pCotista);
                                    // Atributo: statusCadastro
                                    controleDocCotista
                                            .setStatusRelatorioCadastro(statusRelatorioCadastro);
                                    // The shared list is set on the distributor each time a row
                                    // matches, so a distributor that never matched keeps a null
                                    // list.
                                    listStatusCadastroCotista.add(controleDocCotista);
                                    distribuidor
                                            .setListStatusCadastroCotista(listStatusCadastroCotista);

                                }
                            }
                        }
                    }

                    // Only distributors with at least one matching row reach the company's list;
                    // every company is added, even one with no distributor.
                    if (distribuidor.getListStatusCadastroCotista() != null) {
                        listStatusCadastroDistribuidor.add(distribuidor);
                    }

                }
                empresa.setListStatusCadastroDistribuidor(listStatusCadastroDistribuidor);

                // popula a lista de relatorios por empresa
                listRelatorioStatusCadastro.add(empresa);
            }
            return listRelatorioStatusCadastro;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    /** Consulta os cotistas vencidos ou a vencer no periodo.
     *
     * @param xmlProc the xml proc
     * @param dtPeriodo the dt periodo
     * @param posicao the posicao
     * @return the list< relatorio cadastro empresa>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<RelatorioCadastroEmpresa> consultarCotistasVencidos(String xmlProc, CalendarPeriodDataType dtPeriodo,
            String posicao) throws CadastroCustodiaServiceException {

        /**
         * Entidade que possui divisao / hierarquia de dados do relatorio
         * de vencimento de cotistas: Empresas -> Distribuidores -> Cotistas e Cliente.
         */
        List<RelatorioCadastroEmpresa> listCadastroEmpresas = new ArrayList<RelatorioCadastroEmpresa>();

        try {
            // Period bounds, flagPosicao and xmlProc go to the procedure unchanged; dtPeriodo must
            // be non-null.
            SqlParameterSource entrada = new MapSqlParameterSource()
                    .addValue("dtInicial", dtPeriodo.getBeginDate()).addValue("dtFinal",
                            dtPeriodo.getEndDate()).addValue("flagPosicao", posicao).addValue(
                            "ParametrosAdicionais", xmlProc);

            final String descricao =
                    " consultarCotistasVencidos(String xmlProc, CalendarPeriodDataType dtPeriodo,"
                            + " String posicao) ";

            this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCotistasVencidosVencer01 ");

            final List<Map<String, Object>> linhas =
                    super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotistasVencidosVencer01 ")
                            .execute(entrada));
            // Current company, distributor and holder nodes; rows must arrive grouped by company
            // and distributor, then by holder, for consecutive rows to merge.
            RelatorioCadastroEmpresa cadastroEmpresa = new RelatorioCadastroEmpresa();
            RelatorioCadastroDistribuidor cadastroDistribuidor = new RelatorioCadastroDistribuidor();
            RelatorioCadastroCotista relatorioCadastroCotista = new RelatorioCadastroCotista();

            // Unlike the other reports, a company node is opened whenever either the company or
            // the distributor code changes, so each company node holds exactly one distributor and
            // a company with two distributors appears twice in the list.
            String cdEmpresa = "";
            String cdDistribuidor = "";
            String cdCotista = "";

            for (final Map<String, Object> linha : linhas) {
                /**
                 * Primeiro, todos os dados de uma mesma empresa sao consolidados
                 * caso o codigo seja diferente da ultima empresa processada,
                 * um novo objeto relatorio cadastro empresa eh instanciado
                 * End consolidando - o mesmo acontece para o Distribuidor
                 */
                if (!cdEmpresa.equals(linha.get("CD_EMPRESA"))

                        || !cdDistribuidor.equals(linha.get("CD_DISTRIBUIDOR"))) {
                    cdEmpresa = (String) linha.get("CD_EMPRESA");
                    cadastroEmpresa = new RelatorioCadastroEmpresa();
                    /**
                     * Empresa
                     */
                    Empresa empresa = new Empresa();
                    /**
                     * Cod. Externo
                     */
                    empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA")).trim());
                    cadastroEmpresa.setEmpresa(empresa);
                    cadastroEmpresa.setListStatusCadastroDistribuidor(new ArrayList<RelatorioCadastroDistribuidor>());
                    listCadastroEmpresas.add(cadastroEmpresa);

                    /**
                     * codigo cotista vazio para aceitar o proximo
                     */
                    cdDistribuidor = (String) linha.get("CD_DISTRIBUIDOR");
                    cdCotista = "";
                    cadastroDistribuidor = new RelatorioCadastroDistribuidor();
                    /**
                     * Distribuidor
                     */
                    Distribuidor distribuidor = new Distribuidor();
                    /**
                     * Cod. externo distribuidor
                     */
                    distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
                    /**
                     * Razao social distribuidor
                     */
                    distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());
                    /**
                     * Tipo pessoa distribuidor
                     */
                    String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR");
                    // F reads NO_CPF_DISTRIBUIDOR into setCpfAgenteAutonomo and J reads
                    // NO_CGC_DISTRIBUIDOR into a Cnpj; any other indicator sets neither, and a
                    // null one throws and aborts the report.
                    if (indicadorPessoa.equals("F")) {
                        distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                        Cpf cpf = Cpf
                                .valueOf(((BigDecimal) linha.get("NO_CPF_DISTRIBUIDOR")).toPlainString());
                        /**
                         * Cpf caso o distribuidor seja uma pessoa fisica.
                         */
                        distribuidor.setCpfAgenteAutonomo(cpf);
                    } else if (indicadorPessoa.equals("J")) {
                        distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                        Cnpj cnpj = Cnpj
                                .valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString());
                        /**
                         * Cnpj caso o distribuidor seja uma pessoa juridica.
                         */
                        distribuidor.setCnpj(cnpj);
                    }
                    cadastroDistribuidor.setDistribuidor(distribuidor);
                    cadastroDistribuidor.setListStatusCadastroCotista(new ArrayList<RelatorioCadastroCotista>());
                    cadastroEmpresa.getListStatusCadastroDistribuidor().add(cadastroDistribuidor);
                }

                /**
                 * A partir deste ponto, somente os cotistas sao consolidados uns em relacao aos
                 * outros, e tambem os clientes.
                 */
                if (!cdCotista.equals(linha.get("CD_COTISTA"))) {

                    // cdCotista was cleared when the company and distributor pair changed, so a
                    // holder repeated under a new pair gets a new node; within one pair only the
                    // first of consecutive rows per holder is used.
                    cdCotista = (String) linha.get("CD_COTISTA");
                    relatorioCadastroCotista = new RelatorioCadastroCotista();
                    /**
                     * Cotista
                     */
                    Cotista cotista = new Cotista();
                    /**
                     * Pessoa
                     */
                    Pessoa pessoa = null;
                    /**
                     * Cod. externo cotista
                     */
                    cotista.setIdCotistaExterno((String) linha.get("CD_COTISTA"));
                    Cliente cliente = new Cliente();
                    /**
                     * Cliente
                     */
                    cliente.setIdClienteExterno((String) linha.get("CD_CLIENTE_COTISTA"));
                    /**
                     * Tipo de pessoa (Fisica ou Juridica)
                     */
                    String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA_COTISTA");
                    String nome = (String) linha.get("NM_COTISTA");
                    // F builds a PessoaFisica and J a PessoaJuridica with the document parsed from
                    // toPlainString; other values leave the cotista with a null Pessoa, and a null
                    // document column throws.
                    if ("F".equals(indicadorPessoaCotista)) {
                        pessoa = new PessoaFisica();
                        pessoa.setTipoPessoa(TipoPessoa.FISICA);
                        ((PessoaFisica) pessoa).setNome(nome);
                        Cpf cpf = Cpf
                                .valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
                        ((PessoaFisica) pessoa).setCpf(cpf);
                    } else if ("J".equals(indicadorPessoaCotista)) {
                        pessoa = new PessoaJuridica();
                        pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                        ((PessoaJuridica) pessoa).setRazaoSocial(nome);
                        Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA"))
                                .toPlainString());
                        ((PessoaJuridica) pessoa).setCnpj(cnpj);
                    }
                    cotista.setPessoa(pessoa);
                    /**
                     * Status
                     */
                    StatusRelatorioCadastro statusRelatorioCadastro =
                            new StatusRelatorioCadastro();
                    // DT_ULT_RENOVACAO is cast to Date and becomes the status date; the status is
                    // APROVADO unless IC_SN_VENCIDO_COTISTA is S in either case.
                    statusRelatorioCadastro.setDataStatus((Date) linha.get("DT_ULT_RENOVACAO"));
                    /**
                     * Se o cotista esta vencido ou nao.
                     */
                    String statusCotista = (String) linha.get("IC_SN_VENCIDO_COTISTA");
                    /**
                     * Por padrao, entende os status como diferentes de vencido
                     */
                    statusRelatorioCadastro.setStatusCadastro(StatusCadastro.APROVADO);
                    if ("S".equalsIgnoreCase(statusCotista)) {
                        statusRelatorioCadastro.setStatusCadastro(StatusCadastro.VENCIDO);
                    }
                    /**
                     * Se o cotista esta em posicao ou nao.
                     */
                    String posicaoCotista = (String) linha.get("IC_SN_POSICAO_COTISTA");
                    // The position flag defaults to false and becomes true only for S in either
                    // case.
                    statusRelatorioCadastro.setPosicaoAtual(Boolean.FALSE);
                    if ("S".equalsIgnoreCase(posicaoCotista)) {
                        statusRelatorioCadastro.setPosicaoAtual(Boolean.TRUE);
                    }
                    /**
                     * Adiciono os novos valores na consolidacao.
                     */
                    relatorioCadastroCotista.setCotista(cotista);
                    relatorioCadastroCotista.setCliente(cliente);
                    relatorioCadastroCotista.setStatusRelatorioCadastro(statusRelatorioCadastro);
                    cadastroDistribuidor.getListStatusCadastroCotista().add(relatorioCadastroCotista);
                }
            }
            return listCadastroEmpresas;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    @Override
    public Integer cadastrarCliente(Pessoa pPessoa) throws CadastroCustodiaServiceException {
        // Returns the procedure's RETORNO, or -1 if it sent no row; a negative RETORNO becomes an
        // exception carrying MSG, which the catch below wraps again.
        Integer retorno = -1;
        MapSqlParameterSource pessoaMap = null;
        try {
            PessoaFisica pessoaFisica = null;
            PessoaJuridica pessoaJuridica = null;

            // The type code selects the subclass cast; a Pessoa whose code matches neither type
            // leaves both null, and then only the shared defaults and the two dates are sent.
            if (TipoPessoa.FISICA.getCodigo().equals(pPessoa.getTipoPessoa().getCodigo())) {
                pessoaFisica = (PessoaFisica) pPessoa;
            } else if (TipoPessoa.JURIDICA.getCodigo().equals(pPessoa.getTipoPessoa().getCodigo())) {
                pessoaJuridica = (PessoaJuridica) pPessoa;
            }

            String isBrasileiro = "N";
            String pessoaExposta = "N";
            if (pessoaFisica != null) {
                // IC_SN_BRASILEIRO is S only when the trimmed nationality equals Brasil exactly,
                // case included, for either kind of person; Brazil, BRASIL or brasil all send N.
                if (pessoaFisica.getNacionalidade() != null && "Brasil".equals(pessoaFisica.getNacionalidade().trim())) {
                    isBrasileiro = "S";
                }
                // IC_SN_EXPOSTA is S only for an individual whose getPessoaExposta is the text 1;
                // a legal entity always sends N.
                if (pPessoa.getPessoaExposta() != null && "1".equals(pPessoa.getPessoaExposta())) {
                    pessoaExposta = "S";
                }
            } else if (pessoaJuridica != null && pessoaJuridica.getNacionalidade() != null
                    && "Brasil".equals(pessoaJuridica.getNacionalidade().trim())) {
                isBrasileiro = "S";
            }

            // Inicia Mapa com valores padrao
            pessoaMap = new MapSqlParameterSource();
            // Each branch below fills the other kind of person's keys with null or 0, so both
            // kinds send the same set of keys; ID_CONSTITUICAO is 0 for everyone.
            pessoaMap.addValue("NM_ABREVIADO", null);
            pessoaMap.addValue("DS_APELIDO", null);
            pessoaMap.addValue("NO_CVM", null);
            pessoaMap.addValue("IC_SN_BRASILEIRO", isBrasileiro);
            pessoaMap.addValue("CD_ISIN", null);
            pessoaMap.addValue("CD_USUARIO_INCLUSAO", null);
            pessoaMap.addValue("IC_SN_EXPOSTA", pessoaExposta);
            pessoaMap.addValue("CD_NIRE", null);
            pessoaMap.addValue("DS_CONHECIMENTO_FINANCEIRO", pPessoa.getConhecimentoFinanceiro());
            pessoaMap.addValue("ID_CONSTITUICAO", 0);

            // Adiciona informacoes de pessoa Fisica
            if (pessoaFisica != null) {
                pessoaMap.addValue("CD_CLIENTE", pessoaFisica.getCodigoCliente());
                pessoaMap.addValue("IC_FJ_PESSOA", pPessoa.getTipoPessoa().getCodigo());

                pessoaMap.addValue("NM_CLIENTE", pessoaFisica.getNome());
                pessoaMap.addValue("ID_ESTADO_CIVIL", pessoaFisica.getEstadoCivil());
                pessoaMap.addValue("ID_REGIME_CASAMENTO", 0);
                pessoaMap.addValue("ID_ESCOLARIDADE", 0);
                // getCpf and getSexo must be non-null for an individual; NO_CPF is the unformatted
                // CPF text and IC_MF_SEXO the sex's legacy code.
                pessoaMap.addValue("NO_CPF", pessoaFisica.getCpf().getCpfSemFormatacao());
                pessoaMap.addValue("DS_RG_EMISSOR", pessoaFisica.getOrgaoEmissor());
                pessoaMap.addValue("NR_RG", pessoaFisica.getNumDocumento());
                pessoaMap.addValue("DT_RG_EMISSAO", pessoaFisica.getDataExpedicao());
                pessoaMap.addValue("IC_MF_SEXO", pessoaFisica.getSexo().getCodigoLegado());
                pessoaMap.addValue("DT_NASCIMENTO", pessoaFisica.getDataNascimento());
                pessoaMap.addValue("DS_NATURALIDADE", pessoaFisica.getNaturalidade());
                pessoaMap.addValue("DS_NACIONALIDADE", pessoaFisica.getNacionalidade());
                // Both DS_PROFISSAO and DS_OCUPACAO receive getOcupacaoProfissional, and
                // VL_PATRIMONIO_LIQUIDO further down reuses getSituacaoPatrimonial, so one value
                // fills two parameters in each case.
                pessoaMap.addValue("DS_PROFISSAO", pessoaFisica.getOcupacaoProfissional());
                pessoaMap.addValue("DS_OCUPACAO", pessoaFisica.getOcupacaoProfissional());
                pessoaMap.addValue("NM_FILIACAO_PAI", pessoaFisica.getNomePai());
                pessoaMap.addValue("NM_FILIACAO_MAE", pessoaFisica.getNomeMae());
                pessoaMap.addValue("VL_RENDA_MENSAL", pessoaFisica.getRendaMensal());
                pessoaMap.addValue("VL_SITUACAO_PATRIMONIAL", pessoaFisica.getSituacaoPatrimonial());
                pessoaMap.addValue("CD_OCUPACAO_PROFISSIONAL", pessoaFisica.getCodOcupacaoProfissional());
                pessoaMap.addValue("NO_CGC_PROFISSIONAL", null);
                pessoaMap.addValue("NM_EMPRESA_EMPREGADORA", pessoaFisica.getEmpresaEmpresagora());
                pessoaMap.addValue("VL_PATRIMONIO_LIQUIDO", pessoaFisica.getSituacaoPatrimonial());
                // An individual sends NO_CGC as 0 rather than null.
                pessoaMap.addValue("NO_CGC", 0);
                pessoaMap.addValue("NO_INSCRICAO_ESTADUAL", null);
                pessoaMap.addValue("NO_INSCRICAO_MUNICIPAL", null);
                pessoaMap.addValue("DT_CONSTITUICAO", null);
                pessoaMap.addValue("DS_DOMICILIO", null);
                pessoaMap.addValue("DS_ATIVIDADE", null);
                pessoaMap.addValue("NM_CONTATO", null);
                pessoaMap.addValue("NR_CONTATO_TELEFONE", null);
                pessoaMap.addValue("ID_CNAE", null);
                pessoaMap.addValue("DT_JUNTA_COMERCIAL", null);
                pessoaMap.addValue("CD_ATIVIDADE_PRINCIPAL", null);
            }

            // Adiciona informações de Pessoa Juridica
            if (pessoaJuridica != null) {
                pessoaMap.addValue("CD_CLIENTE", pessoaJuridica.getCodigoCliente());
                pessoaMap.addValue("IC_FJ_PESSOA", pessoaJuridica.getTipoPessoa().getCodigo());

                pessoaMap.addValue("NM_CLIENTE", pessoaJuridica.getRazaoSocial()); // razao Social
                // getCnpj must be non-null for a legal entity; NO_CGC is its unformatted text, and
                // both registration numbers go as null.
                pessoaMap.addValue("NO_CGC", pessoaJuridica.getCnpj().getCnpjSemFormatacao());
                pessoaMap.addValue("NO_INSCRICAO_ESTADUAL", null); // Pessoa JUridica
                pessoaMap.addValue("NO_INSCRICAO_MUNICIPAL", null); // Pessoa JUridica
                pessoaMap.addValue("DT_CONSTITUICAO", pessoaJuridica.getDataConstituicao());
                pessoaMap.addValue("DS_DOMICILIO", null);
                pessoaMap.addValue("DS_ATIVIDADE", pessoaJuridica.getAtividade());
                pessoaMap.addValue("NM_CONTATO", null);
                pessoaMap.addValue("NR_CONTATO_TELEFONE", null);
                pessoaMap.addValue("ID_CNAE", null);
                pessoaMap.addValue("DT_JUNTA_COMERCIAL", null);
                pessoaMap.addValue("CD_ATIVIDADE_PRINCIPAL", pessoaJuridica.getCodAtividadePrincipal());
                pessoaMap.addValue("VL_PATRIMONIO_LIQUIDO", pessoaJuridica.getSituacaoPatrimonial());
                pessoaMap.addValue("VL_RENDA_MENSAL", pessoaJuridica.getRendaMensal());

                pessoaMap.addValue("ID_ESTADO_CIVIL", 0); // Pessoa Física
                pessoaMap.addValue("ID_REGIME_CASAMENTO", 0); // Pessoa Física
                pessoaMap.addValue("ID_ESCOLARIDADE", 0); // Pessoa Física
                pessoaMap.addValue("NO_CPF", null); // Pessoa Física
                pessoaMap.addValue("DS_RG_EMISSOR", null); // Pessoa Física
                pessoaMap.addValue("NR_RG", null); // Pessoa Física
                pessoaMap.addValue("DT_RG_EMISSAO", null); // Pessoa Física
                pessoaMap.addValue("IC_MF_SEXO", null); // Pessoa Física
                pessoaMap.addValue("DT_NASCIMENTO", null); // Pessoa Física
                pessoaMap.addValue("DS_NATURALIDADE", null); // Pessoa Física
                pessoaMap.addValue("DS_NACIONALIDADE", null); // Pessoa Física
                pessoaMap.addValue("DS_PROFISSAO", null); // Pessoa Física
                pessoaMap.addValue("DS_OCUPACAO", null); // Pessoa Física
                pessoaMap.addValue("NM_FILIACAO_PAI", null); // Pessoa Física
                pessoaMap.addValue("NM_FILIACAO_MAE", null); // Pessoa Física
                pessoaMap.addValue("VL_SITUACAO_PATRIMONIAL", null); // Pessoa Física
                pessoaMap.addValue("CD_OCUPACAO_PROFISSIONAL", null); // Pessoa Física
                pessoaMap.addValue("NO_CGC_PROFISSIONAL", null); // Pessoa Física
                pessoaMap.addValue("NM_EMPRESA_EMPREGADORA", null); // Pessoa Física
            }

            // Change and renewal dates are sent for both kinds of person, null when unset.
            pessoaMap.addValue("DT_ALTERACAO", pPessoa.getDataAlteracaoCadastral());
            pessoaMap.addValue("DT_ULT_RENOVACAO", pPessoa.getDataRenovacaoCadastral());


            String descricao = "Cadastrar Cliente Parametros de envio cadastrarCliente(Pessoa pPessoa) ";
            logarTodosEnviosParametros(descricao, pessoaMap, "webproprietaria.pMltCadastrarCliente01 ");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pMltCadastrarCliente01 ").execute(pessoaMap));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                // RETORNO must arrive as an Integer; only the first row is read.
                retorno = ((Integer) linha.get("RETORNO")).intValue();
                if (retorno < 0) {
                    throw new CadastroCustodiaServiceException((String) linha.get("MSG"));
                }

            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public Pessoa consultarCliente(String codigoCotistaExterno) throws CadastroCustodiaServiceException {

        // Returns null when the procedure gives no row; only the first row is read.
        Pessoa pessoa = null;
        try {
            MapSqlParameterSource sqlParameterSource = new MapSqlParameterSource();
            sqlParameterSource.addValue("cd_cliente", codigoCotistaExterno);

            String descricao = " consultarCliente(String cpfCnpj) ";
            logarTodosEnviosParametros(descricao, sqlParameterSource, "webproprietaria.pSelCOT_CLIENTE01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_CLIENTE01").execute(sqlParameterSource));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                // IC_FJ_PESSOA is cast and trimmed, so it must be present.
                String strTpPessoa = ((String) linha.get("IC_FJ_PESSOA")).trim();

                PessoaFisica pessoaFisica = null;
                PessoaJuridica pessoaJuridica = null;
                if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
                    pessoaFisica = new PessoaFisica();
                    String strCpf = String.valueOf((BigDecimal) linha.get("NO_CPF"));
                    if (strCpf != null && !"".equals(strCpf)) {
                        Cpf cpf = new Cpf();
                        // The CPF is cut two digits from the end: 12345678909 gives number
                        // 123456789 and control 9.
                        cpf.setNumero(Integer.valueOf(strCpf.substring(0, (strCpf.length() - 2))));
                        cpf.setControle(Integer.valueOf(strCpf.substring((strCpf.length() - 2), (strCpf.length()))));
                        pessoaFisica.setCpf(cpf);
                    }
                    pessoa = pessoaFisica;
                    pessoa.setTipoPessoa(TipoPessoa.FISICA);

                } else if (TipoPessoa.JURIDICA.getCodigo().equals(strTpPessoa)) {
                    pessoaJuridica = new PessoaJuridica();
                    String strCnpj = String.valueOf((BigDecimal) linha.get("NO_CGC"));
                    if (strCnpj != null && !"".equals(strCnpj)) {
                        Cnpj cnpj = new Cnpj();
                        // Unlike processarRetornoCotista the CNPJ is not padded, so the cuts count
                        // from the end: the last two digits are the control, the four before them
                        // the branch and the rest the number. 12345678000195 gives number
                        // 12345678, branch 1 and control 95; a base starting with zero only
                        // shortens the number part, so the cut stays right.
                        cnpj.setNumero(Integer.valueOf(strCnpj.substring(0, (strCnpj.length() - 6))));
                        cnpj.setFilial(Integer.valueOf(strCnpj.substring((strCnpj.length() - 6), (strCnpj.length() - 2))));
                        cnpj.setControle(Integer.valueOf(strCnpj.substring((strCnpj.length() - 2), (strCnpj.length()))));
                        pessoaJuridica.setCnpj(cnpj);
                    }
                    pessoa = pessoaJuridica;
                    pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                }
                
                // These shared fields are set only when the column is non-null, and apply to both
                // kinds of person.
                if(linha.get("DS_CONHECIMENTO_FINANCEIRO") != null)
                {
                    pessoa.setConhecimentoFinanceiro(((String) linha.get("DS_CONHECIMENTO_FINANCEIRO")).trim());
                }
                
                if (linha.get("DS_OCUPACAO") != null)
                {
                    pessoa.setOcupacao(((String) linha.get("DS_OCUPACAO")).trim());
                }
              
                if(linha.get("CD_CLIENTE") != null)
                {
                    pessoa.setCodigoCliente(((String) linha.get("CD_CLIENTE")).trim());
                }
                if (pessoaFisica != null) {

                    // NM_CLIENTE, DS_RG_EMISSOR and NR_RG are cast and trimmed and must be
                    // non-null; the other text fields go through StringUtils.trim, which returns
                    // null for null.
                    pessoaFisica.setNome(((String) linha.get("NM_CLIENTE")).trim());
                    pessoaFisica.setEstadoCivil((Integer) linha.get("ID_ESTADO_CIVIL"));
                    pessoaFisica.setOrgaoEmissor(((String) linha.get("DS_RG_EMISSOR")).trim());
                    pessoaFisica.setNumDocumento(((String) linha.get("NR_RG")).trim());
                    pessoaFisica.setDataExpedicao((Date) linha.get("DT_RG_EMISSAO"));
                    pessoaFisica.setSexo(Sexo.getSexoLegado((String) linha.get("IC_MF_SEXO")));
                    pessoaFisica.setDataNascimento((Date) linha.get("DT_NASCIMENTO"));
                    pessoaFisica.setNaturalidade(StringUtils.trim((String) linha.get("DS_NATURALIDADE")));
                    pessoaFisica.setNacionalidade(StringUtils.trim((String) linha.get("DS_NACIONALIDADE")));
                    pessoaFisica.setOcupacaoProfissional(StringUtils.trim((String) linha.get("DS_PROFISSAO")));

                    pessoaFisica.setNomePai(StringUtils.trim((String) linha.get("NM_FILIACAO_PAI")));
                    pessoaFisica.setNomeMae(StringUtils.trim((String) linha.get("NM_FILIACAO_MAE")));
                    pessoaFisica.setCodOcupacaoProfissional(StringUtils.trim((String) linha.get("CD_OCUPACAO_PROFISSIONAL")));
                    pessoaFisica.setEmpresaEmpresagora(StringUtils.trim((String) linha.get("NM_EMPRESA_EMPREGADORA")));

                    // VL_RENDA_MENSAL and VL_SITUACAO_PATRIMONIAL are cast to Double while
                    // VL_PATRIMONIO_LIQUIDO is a BigDecimal; when both patrimony columns are
                    // present, VL_PATRIMONIO_LIQUIDO is set second and is what situacaoPatrimonial
                    // keeps.
                    if (linha.get("VL_RENDA_MENSAL") != null) {
                        pessoaFisica.setRendaMensal((Double) linha.get("VL_RENDA_MENSAL"));
                    }
                    if (linha.get("VL_SITUACAO_PATRIMONIAL") != null) {
                        pessoaFisica.setSituacaoPatrimonial((Double) linha.get("VL_SITUACAO_PATRIMONIAL"));
                    }
                    if (linha.get("VL_PATRIMONIO_LIQUIDO") != null) {
                        pessoaFisica.setSituacaoPatrimonial(((BigDecimal) linha.get("VL_PATRIMONIO_LIQUIDO")).doubleValue());
                    }

                    if (linha.get("DS_DOMICILIO") != null) {
                        pessoaFisica.setDomicilio(String.valueOf(linha.get("DS_DOMICILIO")));
                    }
                } else if (pessoaJuridica != null) {
                    pessoaJuridica.setRazaoSocial(((String) linha.get("NM_CLIENTE")).trim());
                    pessoaJuridica.setDataConstituicao((Date) linha.get("DT_CONSTITUICAO"));

                    // DS_ATIVIDADE and CD_ATIVIDADE_PRINCIPAL both feed codAtividadePrincipal;
                    // when both are present, CD_ATIVIDADE_PRINCIPAL is set second and is kept.
                    if (linha.get("DS_ATIVIDADE") != null) {
                        pessoaJuridica.setCodAtividadePrincipal(((String) linha.get("DS_ATIVIDADE")).trim());
                    }
                    if (linha.get("CD_ATIVIDADE_PRINCIPAL") != null) {
                        pessoaJuridica.setCodAtividadePrincipal(((String) linha.get("CD_ATIVIDADE_PRINCIPAL")).trim());
                    }

                    // For a legal entity the order is reversed: VL_SITUACAO_PATRIMONIAL is set
                    // after VL_PATRIMONIO_LIQUIDO, so it is the one kept when both are present.
                    if (linha.get("VL_PATRIMONIO_LIQUIDO") != null) {
                        pessoaJuridica.setSituacaoPatrimonial(((BigDecimal) linha.get("VL_PATRIMONIO_LIQUIDO")).doubleValue());
                    }

                    if (linha.get("VL_RENDA_MENSAL") != null) {
                        pessoaJuridica.setRendaMensal((Double) linha.get("VL_RENDA_MENSAL"));
                    }
                    if (linha.get("VL_SITUACAO_PATRIMONIAL") != null) {
                        pessoaJuridica.setSituacaoPatrimonial((Double) linha.get("VL_SITUACAO_PATRIMONIAL"));
                    }

                    if (linha.get("DS_DOMICILIO") != null) {
                        pessoaJuridica.setDomicilio(String.valueOf(linha.get("DS_DOMICILIO")));
                    }
                }
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return pessoa;

    }

    @Override
    public Integer cadastrarEndereco(Endereco endereco, String codigoCotistaExterno) throws CadastroCustodiaServiceException {

        // The parameter map is built outside the try, so a null endereco, Cep or TipoEndereco
        // throws NullPointerException straight to the caller; only the logging and the call are
        // wrapped.
        Integer retorno = -1;
        MapSqlParameterSource sqlParameterSource = new MapSqlParameterSource();

        sqlParameterSource.addValue("CD_CLIENTE", codigoCotistaExterno);

        if (endereco.getCep().getPrefixo() != 0 && endereco.getCep().getSufixo() != 0) {
            sqlParameterSource.addValue("NR_CEP", endereco.getCep().getCepDesformatado());
        }

        // Every address field is sent as the bean holds it; NR_RAMAL and NR_TELEX always go as
        // null.
        sqlParameterSource.addValue("CD_TIPO_ENDERECO", endereco.getTipoEndereco().getCodigo());
        sqlParameterSource.addValue("DS_LOGRADOURO", endereco.getNome());
        sqlParameterSource.addValue("NM_BAIRRO", endereco.getBairro());
        sqlParameterSource.addValue("NM_CIDADE", endereco.getCidade());
        sqlParameterSource.addValue("SG_UF", endereco.getEstado());
        sqlParameterSource.addValue("NR_END", endereco.getNumero());
        sqlParameterSource.addValue("DS_COMPL", endereco.getComplemento());
        sqlParameterSource.addValue("NR_CEP", endereco.getCep().getCepDesformatado());
        sqlParameterSource.addValue("NR_CAIXA_POSTAL", endereco.getCaixaPostal());
        sqlParameterSource.addValue("NR_DDD", endereco.getTelefoneDdd());
        sqlParameterSource.addValue("NR_TELEFONE", endereco.getTelefoneNumero());
        sqlParameterSource.addValue("NR_RAMAL", null);
        sqlParameterSource.addValue("NR_DDD_FAX", endereco.getFaxDdd());
        sqlParameterSource.addValue("NR_FAX", endereco.getFaxNumero());
        sqlParameterSource.addValue("DS_EMAIL", endereco.getEmail());
        sqlParameterSource.addValue("NR_TELEX", null);
        sqlParameterSource.addValue("IC_SN_ESTRANGEIRO", endereco.getEstrangeiro());
        sqlParameterSource.addValue("DS_PAIS", endereco.getPais());
        sqlParameterSource.addValue("DS_ESTADO_ESTRANGEIRO", endereco.getEstadoEstrangeiro());
        sqlParameterSource.addValue("DS_ZIP_CODE", endereco.getZipCode());
        // Addresses written here are always flagged as not proven, IC_SN_COMPROVADO N.
        sqlParameterSource.addValue("IC_SN_COMPROVADO", "N");

        try {

            String descricao = " cadastrarEndereco(Endereco endereco, Cpf cpf, Cnpj cnpj)";
            logarTodosEnviosParametros(descricao, sqlParameterSource, "webproprietaria.pMltAtualizarEnderecoCliente01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pMltAtualizarEnderecoCliente01 ")
                    .execute(sqlParameterSource));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                // RETORNO must arrive as an Integer; a negative one raises an exception with MSG,
                // and only the first row is read.
                retorno = ((Integer) linha.get("RETORNO")).intValue();
                if (retorno < 0) {
                    throw new CadastroCustodiaServiceException((String) linha.get("MSG"));
                }
            }
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }
    
    @Override
    public Empresa obterPrefixoEmpresa(Empresa empresa) throws CadastroCustodiaServiceException {
        MapSqlParameterSource sqlParameterSource = new MapSqlParameterSource();
        sqlParameterSource.addValue("cEmprWebCtdia", empresa.getCodigo());
        // The empresa passed in is updated in place and also returned; a missing row or null
        // prefix becomes the empty string, never null, which obterUltimoCodigoCotista then sends
        // as its prefix.
        String retorno = null;
        
        try {
            String descricao = " obterPrefixoEmpresa(Empresa empresa)";
            logarTodosEnviosParametros(descricao, sqlParameterSource, "cadastro.pSeltPrzaoCliCtdia01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltPrzaoCliCtdia01").execute(sqlParameterSource));
            
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
               Map<String, Object> linha = rows.next();
               retorno = (String)linha.get("cPrefxCodCli");
            } 
            
            if (retorno == null) {
                empresa.setPrefixoCodigoCotista("");
            } else {
                empresa.setPrefixoCodigoCotista(retorno);
            }
            
            return empresa;
        } catch(CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException("Não foi possível obter o prefixo da empresa: " + empresa.getCodigo());
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

	@Override
	public String obterUltimoCodigoCotista(Empresa empresa)
			throws CadastroCustodiaServiceException {

		// Returns the empty string when no row comes back, or null when the row's
		// cd_ultimo_cotista is null. The prefix sent is whatever getPrefixoCodigoCotista holds, so
		// obterPrefixoEmpresa has to fill it first for the lookup to use the company's prefix.
		String retorno = "";

		MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("prefixo", empresa.getPrefixoCodigoCotista());

		try {

			String descricao = " obterUltimoCodigoCotista(Empresa empresa)";
			logarTodosEnviosParametros(descricao, entrada,"webproprietaria.pSelObterCodigoUltimoCotista01");

			@SuppressWarnings("unchecked")
			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedureLegado(
							"webproprietaria.pSelObterCodigoUltimoCotista01")
					.execute(entrada));

			Iterator<Map<String, Object>> rows = resultado.iterator();

			if (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				retorno = (String) linha.get("cd_ultimo_cotista");
			}

			return retorno;

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	/**
	 * Método responsável por cadastrar o cotista. Recebe um Objeto
	 * Cotista e a Empresa. Cria um mapa com os parâmetros exigidos pela
	 * procedure, inicializando os valores default. Após a execução, retorna
	 * o valor RETORNO devolvido pela procedure.
	 */
	@Override
	public Integer cadastrarCotista(Cotista cotista, Empresa empresa)
			throws CadastroCustodiaServiceException {

		// -1 survives only if the procedure returns no row; a negative RETORNO raises an exception
		// with MSG.
		Integer retorno = -1;
		try {
			MapSqlParameterSource entrada = new MapSqlParameterSource();
			// The holder's external code fills both CD_COTISTA and CD_CLIENTE, so the cotista and
			// its client record share one code; tipoCotista, distribuidor, operador and empresa
			// must all be non-null.
			entrada.addValue("CD_COTISTA", cotista.getIdCotistaExterno());
			entrada.addValue("ID_TIPO_COTISTA", cotista.getTipoCotista()
					.getIdTipoCotista());
			entrada.addValue("CD_DISTRIBUIDOR", cotista.getDistribuidor()
					.getCodigoExterno());
			entrada.addValue("CD_OPERADOR", cotista.getOperador()
					.getCodigoExterno());
			entrada.addValue("CD_CLIENTE", cotista.getIdCotistaExterno());
			// From here on most values are fixed: address type P, zero refund percentages,
			// extract, note and report flags S, fund-document and repasse flags N, active flags S,
			// and the numeric defaults for ID_BANCO, ID_BANCO_INVEST and ID_ANBIMA as written; the
			// rest go as null.
			entrada.addValue("CD_TIPO_ENDERECO", "P");
			entrada.addValue("PC_DEVOLUCAO_TX_ADM", 0);
			entrada.addValue("PC_DEVOLUCAO_PERFORMANCE", 0);
			entrada.addValue("DS_OBSERVACAO", cotista.getObservacao());
			entrada.addValue("CD_CRITERIO_RESGATE", null);
			entrada.addValue("ID_BANCO", 237);
			entrada.addValue("CD_AGENCIA", null);
			entrada.addValue("CD_CONTA", null);
			entrada.addValue("DS_TITULARIDADE", null);
			entrada.addValue("IC_SN_EXTRATO", "S");
			entrada.addValue("IC_SN_DOC_FUNDO", "N");
			entrada.addValue("ID_LOCAL", null);
			entrada.addValue("CD_RAZAO", null);
			entrada.addValue("IC_SN_ATIVO", "S");
			entrada.addValue("IC_SN_COLAGEM", null);
			entrada.addValue("CD_GRUPO_FUNDO", null);
			entrada.addValue("CD_GRUPO_COTISTA", null);
			entrada.addValue("ID_CLASSIFICACAO", null);
			entrada.addValue("CD_ATIVO", null);
			entrada.addValue("ID_BANCO_INVEST", 237);
			entrada.addValue("CD_AGENCIA_INVEST", null);
			entrada.addValue("CD_CONTA_INVEST", null);
			entrada.addValue("IC_SN_NOTA", "S");
			entrada.addValue("IC_SN_INFORME", "S");
			entrada.addValue("CD_COTISTA_COLAGEM", null);
			entrada.addValue("CD_INTERFACE_1", null);
			entrada.addValue("CD_INTERFACE_2", null);
			entrada.addValue("CD_INTERFACE_3", null);
			entrada.addValue("CD_INTERFACE_4", null);
			entrada.addValue("IC_SN_CORRENTISTA", null);
			entrada.addValue("IC_SN_ATIVO_LICENCA", "S");
			entrada.addValue("IC_SN_REAPLICA_REPASSE", "N");
			entrada.addValue("CD_LIQUIDACAO_REPASSE", null);
			entrada.addValue("CD_CONTA_EXTERNA_REPASSE", null);
			entrada.addValue("CD_CLEARING_REPASSE", null);
			entrada.addValue("CD_EMPRESA", empresa.getCodigoExterno());
			entrada.addValue("IC_SN_INV_QUALIFICADO", null);
			entrada.addValue("CD_INTERFACE_5", null);
			entrada.addValue("CD_LIQUIDACAO_DEFAULT", null);
			entrada.addValue("CD_PERFIL_INVEST", null);
			entrada.addValue("IC_SN_EXTRATO_CONTA_ORDEM", null);
			entrada.addValue("IC_SN_INFORME_CONTA_ORDEM", null);
			entrada.addValue("DT_INCLUSAO", null);
			entrada.addValue("IC_PO_ANS", null);
			entrada.addValue("CD_CODIGO_ANS", null);
			entrada.addValue("CD_CODIGO_CNES", null);
			entrada.addValue("ID_PAIS", null);
			entrada.addValue("ID_RENDIMENTO", null);
			entrada.addValue("ID_FORMA_TRIBUTACAO", null);
			entrada.addValue("ID_BENEFICIARIO", null);
			entrada.addValue("CD_IDENT_FISCAL", null);
			entrada.addValue("ID_ANBIMA", 10);
			entrada.addValue("CD_STI", null);
			entrada.addValue("IC_BP_MOTIVO_NAO_NIF", null);
			entrada.addValue("CD_CLIENTE_REPR_INR", null);
			entrada.addValue("IC_SN_CONTA_TERCEIROS", null);
			entrada.addValue("IC_SN_AUTORIZA_REPR", null);
			entrada.addValue("IC_SN_EXISTE_PROCURADOR", null);
			entrada.addValue("DS_QUALIF_PROCURADOR", null);
			entrada.addValue("NM_ADMINISTRADOR_INR", null);
			entrada.addValue("NM_CUSTODIA_INR", null);
			entrada.addValue("ID_CLASS_INSTITUCIONAL", null);
			entrada.addValue("ID_SETOR_FINANCEIRO", null);
			entrada.addValue("IC_SN_PROPOSITO_ESPEC", null);

			entrada.addValue("ID_PAIS_BACEN", null);
			entrada.addValue("IC_SN_CO_TITULAR_INFORME", null);
			entrada.addValue("CD_CO_TITULAR_INFORME", null);
			entrada.addValue("CD_COTISTA_USUFRUTUARIO", null);
			entrada.addValue("CD_TIPO_USUFRUTO", null);
			entrada.addValue("IC_SN_INF_CONFIAVEL", null);
			entrada.addValue("IC_SN_LIBERAR_ATU_CADASTRAL", null);
			entrada.addValue("DT_LIBERACAO_ATU_CADASTRAL", null);
			entrada.addValue("CD_USUARIO_ATU_CADASTRAL", null);
			entrada.addValue("DT_REGULARIZAR_ATU_CADASTRAL", null);

			String descricao = " cadastrarCotista(Cotista cotista, Empresa empresa)";
			logarTodosEnviosParametros(descricao, entrada,"webproprietaria.pMltCadastrarCotista01");

			@SuppressWarnings("unchecked")
			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedureLegado(
							"webproprietaria.pMltCadastrarCotista01").execute(
							entrada));

			Iterator<Map<String, Object>> rows = resultado.iterator();

			if (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				// RETORNO must arrive as an Integer; a null one fails the comparison below and is
				// wrapped.
				retorno = (Integer) linha.get("RETORNO");

				if (retorno < 0) {
					throw new CadastroCustodiaServiceException(
							(String) linha.get("MSG"));
				}
			}

			return retorno;

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

	}

	@Override
	public Cotista consultarCotista(String cdCotista)
			throws CadastroCustodiaServiceException {

		// Returns null when there is no row; only the first row is mapped.
		Cotista cotista = null;

		try {

			MapSqlParameterSource entrada = new MapSqlParameterSource();
			entrada.addValue("cd_cotista", cdCotista);

			String descricao = " consultarCotista(String cdCotista)";
			logarTodosEnviosParametros(descricao, entrada,"webproprietaria.pSelDetalheCotista02");

			@SuppressWarnings("unchecked")
			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedureLegado(
							"webproprietaria.pSelDetalheCotista02").execute(
							entrada));

			Iterator<Map<String, Object>> rows = resultado.iterator();

			if (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				cotista = new Cotista();
				// Inicia o objeto Cotista.
				String strTpPessoa = (String) linha.get("IC_FJ_PESSOA");

				PessoaFisica pessoaFisica = null;
				PessoaJuridica pessoaJuridica = null;

				// The holder's kind of person decides which document is read; CD_EMPRESA becomes
				// the person's codigoCliente only when a document is present, trimmed for an
				// individual but not for a legal entity.
				if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
					pessoaFisica = new PessoaFisica();

					// Pessoa Fisica
					String strCpf = String.valueOf((BigDecimal) linha
							.get("NO_CPF")).trim();

					if (strCpf != null && !"".equals(strCpf)) {

						Cpf cpf = new Cpf();
						cpf.setNumero(Integer.valueOf(strCpf.substring(0,
								strCpf.length() - 2)));
						cpf.setControle(Integer.valueOf(strCpf.substring(
								strCpf.length() - 2, strCpf.length())));
						pessoaFisica
								.setCodigoCliente(((String) linha.get("CD_EMPRESA")).trim());
						pessoaFisica.setCpf(cpf);
					}

					cotista.setPessoa(pessoaFisica);

				} else if (TipoPessoa.JURIDICA.getCodigo().equals(strTpPessoa)) {
					pessoaJuridica = new PessoaJuridica();

					// Pessoa Juridica
					String strCnpj = String
							.valueOf((BigDecimal) linha.get("NO_CGC"));

					if (strCnpj != null && !"".equals(strCnpj)) {

						// Número: dígitos antes dos 6 últimos; filial: 4 dígitos seguintes; controle: 2 últimos
						Cnpj cnpj = new Cnpj();
						cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,
								strCnpj.length() - 6)));
						cnpj.setFilial(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 6, strCnpj.length() - 2)));
						cnpj.setControle(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 2, strCnpj.length())));
						pessoaJuridica.setCodigoCliente((String) linha.get("CD_EMPRESA"));
						pessoaJuridica.setCnpj(cnpj);
					}

					cotista.setPessoa(pessoaJuridica);
				}

				// codigo do cotista

				cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA"))
						.trim());

				// tipo do cotista

				TipoCotista tipoCotista = new TipoCotista();
				// ID_TIPO_COTISTA must arrive as an Integer; only the id is kept in the
				// TipoCotista.
				tipoCotista.setIdTipoCotista((Integer) linha
						.get("ID_TIPO_COTISTA"));
				cotista.setTipoCotista(tipoCotista);

				// distribuidor

				Distribuidor distribuidor = new Distribuidor();
				distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR"))
						.trim());

				Operador operador = new Operador();
				operador.setCodigoExterno(((String) linha.get("CD_OPERADOR"))
						.trim());

				// IC_FJ_PESSOA_DIST is cast and trimmed, so it must be present; it chooses between
				// NO_CPF_DIST for setCpfAgenteAutonomo and NO_CGC_DIST for the distributor's Cnpj.
				String strTpPessoaDistribuidor = ((String) linha.get("IC_FJ_PESSOA_DIST"))
						.trim();

				if (TipoPessoa.FISICA.getCodigo().equals(
						strTpPessoaDistribuidor)) {

					// Pessoa Fisica
					String strCpf = String.valueOf((BigDecimal) linha
							.get("NO_CPF_DIST"));

					if (strCpf != null && !"".equals(strCpf)) {
						Cpf cpf = new Cpf();
						cpf.setNumero(Integer.valueOf(strCpf.substring(0,
								strCpf.length() - 2)));
						cpf.setControle(Integer.valueOf(strCpf.substring(
								strCpf.length() - 2, strCpf.length())));
						distribuidor.setCpfAgenteAutonomo(cpf);
					}

				} else if (TipoPessoa.JURIDICA.getCodigo().equals(
						strTpPessoaDistribuidor)) {

					// Pessoa Juridica
					String strCnpj = String.valueOf((BigDecimal) linha
							.get("NO_CGC_DIST"));

					if (strCnpj != null && !"".equals(strCnpj)) {

						// Número: dígitos antes dos 6 últimos; filial: 4 dígitos seguintes; controle: 2 últimos
						Cnpj cnpj = new Cnpj();
						cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,
								strCnpj.length() - 6)));
						cnpj.setFilial(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 6, strCnpj.length() - 2)));
						cnpj.setControle(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 2, strCnpj.length())));
						distribuidor.setCnpj(cnpj);
					}
				}

				// Distributor names, the flag and the operator type below are cast and trimmed, so
				// each of those columns must be non-null.
				distribuidor.setRazaoSocial(((String) linha
						.get("NM_CLIENTE_DIST")).trim());
				distribuidor.setNomeFantasia(((String) linha
						.get("NM_ABREVIADO_DIST")).trim());

				String flagAgenteAutonomo = ((String) linha
						.get("flagAgenteAutonomo")).trim();

				// agenteAutonomo is set only for S; otherwise the bean keeps its default.
				if ("S".equals(flagAgenteAutonomo)) {
					distribuidor.setAgenteAutonomo(true);
				}

				// operador

				String strTpPessoaOperador = ((String) linha.get("IC_FJ_PESSOA_OPER"))
						.trim();

				PessoaFisica pessoaFisicaOperador = null;
				PessoaJuridica pessoaJuridicaOperador = null;

				if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoaOperador)) {

					pessoaFisicaOperador = new PessoaFisica();
					pessoaFisicaOperador.setTipoPessoa(TipoPessoa.FISICA);

					// Pessoa Fisica
					String strCpf = String.valueOf((BigDecimal) linha
							.get("NO_CPF_OPER"));

					// The comparison with the text null covers a null NO_CPF_OPER, which
					// String.valueOf turns into that text; in that case the operator keeps only
					// its type, with no CPF and no names.
					if (strCpf != null && !"".equals(strCpf)
							&& "null".compareToIgnoreCase(strCpf) != 0) {
						Cpf cpf = new Cpf();
						cpf.setNumero(Integer.valueOf(strCpf.substring(0,
								strCpf.length() - 2)));
						cpf.setControle(Integer.valueOf(strCpf.substring(
								strCpf.length() - 2, strCpf.length())));
						pessoaFisicaOperador.setCpf(cpf);
						pessoaFisicaOperador
								.setNomeCompleto(((String) linha
										.get("NM_CLIENTE_OPER")).trim());
						pessoaFisicaOperador.setNome(((String) linha
								.get("NM_ABREVIADO_OPER")).trim());
					}
					operador.setPessoa(pessoaFisicaOperador);

				} else if (TipoPessoa.JURIDICA.getCodigo().equals(
						strTpPessoaOperador)) {

					pessoaJuridicaOperador = new PessoaJuridica();
					pessoaJuridicaOperador.setTipoPessoa(TipoPessoa.JURIDICA);

					// Pessoa Juridica
					String strCnpj = String.valueOf((BigDecimal) linha
							.get("NO_CGC_OPER"));

					if (strCnpj != null && !"".equals(strCnpj)) {

						// Número: dígitos antes dos 6 últimos; filial: 4 dígitos seguintes; controle: 2 últimos
						Cnpj cnpj = new Cnpj();
						cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,
								strCnpj.length() - 6)));
						cnpj.setFilial(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 6, strCnpj.length() - 2)));
						cnpj.setControle(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 2, strCnpj.length())));
						pessoaJuridicaOperador.setCnpj(cnpj);
						pessoaJuridicaOperador.setRazaoSocial(((String) linha
								.get("NM_CLIENTE_OPER")).trim());
						pessoaJuridicaOperador.setNomeFantasia(((String) linha
								.get("NM_ABREVIADO_OPER")).trim());
					}
					operador.setPessoa(pessoaJuridicaOperador);

				}

				cotista.setOperador(operador);

				cotista.setDistribuidor(distribuidor);

				if (linha.get("DS_OBSERVACAO") != null)

					cotista.setObservacao(((String) linha.get("DS_OBSERVACAO"))
							.trim());

				// Each S or N flag below becomes TRUE only for exactly S; any other non-null value
				// gives FALSE and a null column leaves the field unchanged.
				if (linha.get("IC_SN_INV_QUALIFICADO") != null)

					cotista.setInvestidorQualificado(String.valueOf(linha.get("IC_SN_INV_QUALIFICADO"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("IC_SN_INV_PROFISSIONAL") != null)

					cotista.setInvestidorProfissional(String.valueOf(linha.get("IC_SN_INV_PROFISSIONAL"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("IC_SN_AUTORIZA_REPR") != null)

					cotista.setAutorizaRepresentante(String.valueOf(linha.get("IC_SN_AUTORIZA_REPR"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("IC_SN_CONTA_TERCEIROS") != null)

					cotista.setContaTerceiros(String.valueOf(linha.get("IC_SN_CONTA_TERCEIROS"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("CD_PERFIL_INVEST") != null)

					cotista.setCodigoPerfil(String.valueOf(linha.get("CD_PERFIL_INVEST")));

				if (linha.get("IC_SN_EXISTE_PROCURADOR") != null)

					cotista.setExisteProcurador(String.valueOf(linha
							.get("IC_SN_EXISTE_PROCURADOR")).equals("S") ? Boolean.TRUE
							: Boolean.FALSE);

				if (linha.get("IC_SN_FATCA") != null) {
					cotista.setExisteFatca(String.valueOf(linha.get("IC_SN_FATCA"))
							.equals("S") ? Boolean.TRUE : Boolean.FALSE);
				}

				// A present ID_ANBIMA triggers a second procedure call through
				// obterSegmentoCotista; without it the cotista gets an empty SegmentoCotista, so
				// getSegmentoCotista is never null after this method. This and the numeric columns
				// below are converted through their text form, so Integer, Short or numeric text
				// all work, but a value with a fractional part makes Integer.valueOf throw.
				if (linha.get("ID_ANBIMA") != null)

					cotista.setSegmentoCotista(obterSegmentoCotista(Integer.valueOf(String.valueOf(linha.get("ID_ANBIMA")))));
				else
					cotista.setSegmentoCotista(new SegmentoCotista());

				// PaisBacen
				if (linha.get("ID_PAIS_BACEN") != null)

					cotista.setPaisBacen(Integer.valueOf(String.valueOf(linha
							.get("ID_PAIS_BACEN"))));

				// Classificação Institucional
				if (linha.get("ID_CLASS_INSTITUCIONAL") != null)

					cotista.setClassInstitucional(Integer.valueOf(String
							.valueOf(linha.get("ID_CLASS_INSTITUCIONAL"))).intValue());

				// Setor Financeiro
				if (linha.get("ID_SETOR_FINANCEIRO") != null)

					cotista.setSetorFinanceiro(Integer.valueOf(String
							.valueOf(linha.get("ID_SETOR_FINANCEIRO"))).intValue());

				// Propósito Específico
				if (linha.get("IC_SN_PROPOSITO_ESPEC") != null)

					cotista.setPropositoEspecifico(String.valueOf(linha.get("IC_SN_PROPOSITO_ESPEC"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				// NM_ADMINISTRADOR_INR
				if (linha.get("NM_ADMINISTRADOR_INR") != null)

					cotista.setNomeAdministradorInr(String.valueOf((String
							.valueOf(linha.get("NM_ADMINISTRADOR_INR")))));

				// NM_CUSTODIA_INR
				if (linha.get("NM_CUSTODIA_INR") != null)

					cotista.setNomeCustodianteInr(String.valueOf((String
							.valueOf(linha.get("NM_CUSTODIA_INR")))));

				// Existe Extrato
				if (linha.get("IC_SN_EXTRATO") != null) {
					cotista.setExisteExtrato(String.valueOf(linha.get("IC_SN_EXTRATO"))
							.equals("S") ? Boolean.TRUE : Boolean.FALSE);
				}

				// Existe Informe
				if (linha.get("IC_SN_INFORME") != null) {
					cotista.setExisteInforme(String.valueOf(linha.get("IC_SN_INFORME"))
							.equals("S") ? Boolean.TRUE : Boolean.FALSE);
				}

			}

			return cotista;

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

	}

    /**
     * Metodo responsavel pela consulta da documentacao do cadastro distribuidor
     * 
     * @param xmlProc
     * @param semPosicao
     * @param comPosicao
     * @return
     * @throws CadastroCustodiaServiceException
     */
    @Override
    public List<RelatorioCadastroEmpresa> consultaCadastroCotista(String xmlProc,
     Boolean semPosicao, Boolean comPosicao) throws CadastroCustodiaServiceException {
        List<RelatorioCadastroEmpresa> listRelatorioStatusCadastro =
         new ArrayList<RelatorioCadastroEmpresa>();

        try {
            Distribuidor dist = new Distribuidor();
            Cotista cotis = new Cotista();

            dist.setCodigo(new Integer(-1));
            cotis.setIdCotista(new Integer(-1));

            RelatorioCadastroEmpresa controleDocumentacao = new RelatorioCadastroEmpresa();
            RelatorioCadastroCotista controleDocumentacaoCotista =
             new RelatorioCadastroCotista();

            for (int i = 1; i < 20; i++) {
                Distribuidor distribuidor = new Distribuidor();
                distribuidor.setCodigo(new Integer("2"));
                distribuidor.setRazaoSocial("Distribuidor " + i);
                distribuidor.setCnpj(Cnpj.valueOf("78851417000155"));
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);

                // Add distribuidor
                if (distribuidor.getCodigo().intValue() != dist
                 .getCodigo().intValue()) {

                    controleDocumentacao = new RelatorioCadastroEmpresa();
                    dist = distribuidor;
                    cotis = new Cotista();
                    cotis.setIdCotista(new Integer(-1));
                    listRelatorioStatusCadastro.add(controleDocumentacao);
                }

                Cotista pCotista = new Cotista();
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial("Santos FC");
                pessoaJuridica.setCnpj(Cnpj.valueOf("78851417000155"));
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                pCotista.setPessoa(pessoaJuridica);
                pCotista.setIdCotista(new Integer(3));
                pCotista.setIdCotistaExterno("" + new Integer(3));

                if (pCotista.getIdCotista().intValue() != cotis
                 .getIdCotista().intValue()) {
                    cotis = pCotista;
                    controleDocumentacaoCotista = new RelatorioCadastroCotista();
                    controleDocumentacaoCotista.setCotista(pCotista);
                    controleDocumentacaoCotista
                     .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.PJ);
                }

            }

            for (int i = 1; i < 20; i++) {
                Distribuidor distribuidor = new Distribuidor();
                distribuidor.setCodigo(new Integer("2"));
                distribuidor.setRazaoSocial("Distribuidor " + i);
                distribuidor.setCnpj(Cnpj.valueOf("78851417000155"));
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);

                // Add distribuidor
                if (distribuidor.getCodigo().intValue() != dist
                 .getCodigo().intValue()) {

                    controleDocumentacao = new RelatorioCadastroEmpresa();
                    dist = distribuidor;
                    cotis = new Cotista();
                    cotis.setIdCotista(new Integer(-1));
                    listRelatorioStatusCadastro.add(controleDocumentacao);
                }

                Cotista pCotista = new Cotista();
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial("Santos Santos Santos Santos Santos FC");
                pessoaJuridica.setCnpj(Cnpj.valueOf("78851417000155"));
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                pCotista.setPessoa(pessoaJuridica);
                pCotista.setIdCotista(new Integer(4));
                pCotista.setIdCotistaExterno("" + new Integer(4));

                if (pCotista.getIdCotista().intValue() != cotis
                 .getIdCotista().intValue()) {
                    cotis = pCotista;
                    controleDocumentacaoCotista = new RelatorioCadastroCotista();
                    controleDocumentacaoCotista.setCotista(pCotista);
                    controleDocumentacaoCotista
                     .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO);
                }

            }

            for (int i = 1; i < 20; i++) {
                Distribuidor distribuidor = new Distribuidor();
                distribuidor.setCodigo(new Integer("3"));
                distribuidor.setRazaoSocial("Distribuidor " + i);
                distribuidor.setCnpj(Cnpj.valueOf("78851417000155"));
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);

                // Add distribuidor
                if (distribuidor.getCodigo().intValue() != dist
                 .getCodigo().intValue()) {

                    controleDocumentacao = new RelatorioCadastroEmpresa();
                    dist = distribuidor;
                    cotis = new Cotista();
                    cotis.setIdCotista(new Integer(-1));
                    listRelatorioStatusCadastro.add(controleDocumentacao);
                }

                Cotista pCotista = new Cotista();
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial("Santos FC");
                pessoaJuridica.setCnpj(Cnpj.valueOf("78851417000155"));
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                pCotista.setPessoa(pessoaJuridica);
                pCotista.setIdCotista(new Integer(4));
                pCotista.setIdCotistaExterno("" + new Integer(4));

                if (pCotista.getIdCotista().intValue() != cotis
                 .getIdCotista().intValue()) {
                    cotis = pCotista;
                    controleDocumentacaoCotista = new RelatorioCadastroCotista();
                    controleDocumentacaoCotista.setCotista(pCotista);
                    controleDocumentacaoCotista
                     .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.PJ_INR);
                }

            }

            return listRelatorioStatusCadastro;

        }catch(CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    /**
     * Metodo responsavel pelo inserir a conta do cotista <br>
     * 
     * @param cotista
     * @param conta
     * @return cdRetorno
     */
    @Override
    public Integer cadastarContaCotista(Cotista cotista, Conta conta)
     throws CadastroCustodiaServiceException {
        // The map is built outside the try, so a null cotista, Pessoa, Conta or TipoConta throws
        // straight to the caller.
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        PessoaFisica pessoaFisica = null;
        PessoaJuridica pessoaJuridica = null;

        // Identifica Tipo Pessoa
        if (TipoPessoa.FISICA.getCodigo().equals(
         cotista.getPessoa().getTipoPessoa().getCodigo())) {
            pessoaFisica = (PessoaFisica) cotista.getPessoa();
        } else if (TipoPessoa.JURIDICA.getCodigo().equals(
         cotista.getPessoa().getTipoPessoa().getCodigo())) {
            pessoaJuridica = (PessoaJuridica) cotista.getPessoa();
        }

        Integer cdRetorno = null;

        entrada.addValue("CD_COTISTA",
         cotista.getIdCotistaExterno());
        // Bank, branch, account, check digit, account type and status come straight from the
        // Conta; titularity and co-holder always go as null.
        entrada.addValue("ID_BANCO", conta.getBanco());
        entrada.addValue("CD_AGENCIA_EXTERNA", conta.getAgencia());
        entrada.addValue("CD_CONTA_EXTERNA", conta.getConta());
        entrada
         .addValue("DV_CONTA_EXTERNA", conta.getDigitoConta());
        entrada.addValue("DS_TITULARIDADE", null); // Titularidade
        entrada.addValue("CD_TIPO_CONTA", conta.getTipoConta()
         .getCodigo());
        entrada.addValue("IC_SN_ATIVA", conta
         .getCodigoStatusConta());
        entrada.addValue("NM_CO_TITULAR", null);

        if (pessoaFisica != null) {
            entrada.addValue("NM_FAVORECIDO", null);
            entrada.addValue("IC_FJ_PESSOA", TipoPessoa.FISICA
             .getCodigo());
            entrada.addValue("NO_CPF", pessoaFisica
             .getCpf().getCpfSemFormatacao());
            entrada.addValue("NO_CNPJ", null);
        }
        // Pessoa Juridica
        else if (pessoaJuridica != null) {
            // For a legal entity the account's razaoSocial is the beneficiary name; an individual
            // sends none.
            entrada.addValue("NM_FAVORECIDO", conta
             .getRazaoSocial());
            entrada.addValue("IC_FJ_PESSOA",
             TipoPessoa.JURIDICA.getCodigo());
            entrada.addValue("NO_CPF", null);
            entrada.addValue("NO_CNPJ", pessoaJuridica
             .getCnpj().getCnpjSemFormatacao());
        }

        entrada.addValue("IC_SN_CPMF", null);
        entrada
         .addValue("CD_INTERFACE_1", conta.getInterface1());
        entrada.addValue("CD_INTERFACE_2", null);
        // Indica se eh conta principal
        entrada.addValue("IC_SN_DEFAULT", conta
         .getCodigoContaPrincipal());
        // Conta Private
        entrada.addValue("IC_SN_PRIVATE", conta
         .getContaPrivate());
        // Conta interna (I) ou externa (E)
        if (conta.getInterna() == null) conta.setInterna( Boolean.FALSE );
        // A null getInterna is written back to the Conta as FALSE, so the caller's object changes;
        // FALSE sends E and TRUE sends I.
        if (conta.getInterna()){
            entrada.addValue( "IC_IE_CONTA", "I" );
        }else{
            entrada.addValue( "IC_IE_CONTA", "E" );
        }
        
        entrada.addValue("IC_SN_DEFAULT_COTISTA", null);
        
        try {
            String descricao = " " + "cadastarContaCotista(Cotista cotista, Conta conta)";
            logarTodosEnviosParametros( descricao, entrada,
             "webproprietaria.pInsCOT_CONTA_EXTERNA01" );
            List<Map<String, Object>> resultado =
             obterResultado( criarChamadaProcedureLegado(
              "webproprietaria.pInsCOT_CONTA_EXTERNA01" )
               .execute( entrada ) );

            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                cdRetorno = (Integer) linha.get( "RETORNO" );
                // Null is returned when no row comes back; a negative RETORNO raises an exception
                // with MSG, wrapped once more by the catch.
                if ( cdRetorno < 0 ) {
                    throw new CadastroCustodiaServiceException(
                    (String) linha.get( "MSG" ) );
                }
            }
            
            return cdRetorno;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException( e );
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException( e );
        }
    }

    /**
     * Metodo responsavel pela consulta a conta do cotista <br>
     * 
     * @param cdCotista
     * @return contas
     */
    @Override
    public List<Conta> consultarContaCotista(String cdCotista)
     throws CadastroCustodiaServiceException {
        // Returns null, not an empty list, when the holder has no accounts; the list is created on
        // the first row.
        List<Conta> contas = null;
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue( "cd_cotista", cdCotista );

            String descricao = " " + "consultarContaCotista(String cdCotista)";
            logarTodosEnviosParametros(
             descricao, entrada, "webproprietaria.pSelCOT_CONTA_EXTERNA01" );
            List<Map<String, Object>> resultado =
             obterResultado( criarChamadaProcedureLegado(
             "webproprietaria.pSelCOT_CONTA_EXTERNA01" )
             .execute( entrada ) );
            
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                if (contas==null) {
                    contas = new ArrayList<Conta>();
                }
                Map<String, Object> linha = rows.next();
                Conta conta = new Conta();
                // Banco
                conta.setBanco( (Integer) linha.get( "ID_BANCO" ) );
                // Agencia
                conta.setAgencia( (String) linha.get( "CD_AGENCIA_EXTERNA" ) );
                // Conta
                conta.setConta( (String) linha.get( "CD_CONTA_EXTERNA" ) );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );

                // Tipo Conta
                String strTpConta = (String) linha.get( "CD_TIPO_CONTA" );
                // NM_FAVORECIDO
                String strNomeFavorecido = (String) linha.get( "NM_FAVORECIDO" );
                // Interface
                String strCdInterface1 = (String) linha.get( "CD_INTERFACE_1" );
                
                if (strTpConta != null) {
                    // A null account type leaves tipoConta unset; any other code goes through
                    // TipoConta.getTipoConta.
                    conta.setTipoConta( TipoConta.getTipoConta( strTpConta ) );
                }

                // A null IC_FJ_PESSOA becomes the text null, which matches neither type code, so
                // no document is set.
                String strTipoPessoa =
                (String.valueOf( linha.get( "IC_FJ_PESSOA" ) )).trim();
                if (strTipoPessoa != null) {
                    // Pessoa Fisica
                    if (TipoPessoa.FISICA.getCodigo().equals(strTipoPessoa)) {
                        // Documents are stored as the decimal text of the BigDecimal, with no
                        // padding or splitting, so a CPF starting with zero comes back one digit
                        // shorter.
                        conta.setCpfTitular(
                         String.valueOf( (BigDecimal) linha.get( "NO_CPF" ) ) );
                    }
                    // Pessoa Juridica
                    else if (TipoPessoa.JURIDICA.getCodigo().equals(strTipoPessoa)) {
                        conta.setCnpjMf(
                         String.valueOf( (BigDecimal) linha.get( "NO_CNPJ" ) ) );
                        // The beneficiary name is copied only for legal entities.
                        if (strNomeFavorecido != null) {
                            conta.setRazaoSocial( strNomeFavorecido );
                        }
                    }
                }

                // Conta Ativa
                String strStatus = (String) linha.get( "IC_SN_ATIVA" );
                // statusConta is set true only for S; otherwise it keeps the bean default.
                if (strStatus != null && "S".equals( strStatus )) {
                    conta.setStatusConta( true );
                }
                // Conta Principal
                String strContaPrincipal =
                 (String) linha.get( "IC_SN_DEFAULT" );
                if (strContaPrincipal != null) {
                    // S becomes 1 and N becomes 2; null or any other value leaves the field unset.
                    // IC_SN_PRIVATE below uses the same translation.
                    if ("S".equals( strContaPrincipal )) {
                        conta.setContaPrincipal( "1" );
                    } else if ("N".equals( strContaPrincipal )) {
                        conta.setContaPrincipal( "2" );
                    }
                }
                // Conta Private
                String strContaPrivate =
                 (String) linha.get( "IC_SN_PRIVATE" );
                if (strContaPrivate != null) {
                    if ("S".equals( strContaPrivate )) {
                        conta.setContaPrivate( "1" );
                    } else if ("N".equals( strContaPrivate )) {
                        conta.setContaPrivate( "2" );
                    }
                }
                // Conta Interface 1
                if (strCdInterface1 != null) {
                    conta.setInterface1( strCdInterface1 );
                }
                contas.add( conta );
            }
            
            return contas;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException( e );
        } catch ( Exception e ) {
            throw new CadastroCustodiaServiceException( e );
        }
    }
    
    /**
     * Metodo responsavel pela consulta a conta do cotista <br>
     * @param cdCotista
     * @return contas
     */
    @Override
    public List<ContaCetip> consultarContaCetipCotista(String cdCotista)
     throws CadastroCustodiaServiceException {
        
        // Reads the same procedure as consultarContaCotista into beans with fewer fields: banking
        // data, beneficiary name for any kind of person and account type. Returns null when there
        // are no rows.
        List<ContaCetip> contas = null;
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue( "cd_cotista", cdCotista );

            String descricao = " " + "consultarContaCetipCotista(String cdCotista)";
            logarTodosEnviosParametros(
             descricao, entrada, "webproprietaria.pSelCOT_CONTA_EXTERNA01" );
            List<Map<String, Object>> resultado =
             obterResultado( criarChamadaProcedureLegado(
             "webproprietaria.pSelCOT_CONTA_EXTERNA01" )
             .execute( entrada ) );
            
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                if (contas==null) {
                    contas = new ArrayList<ContaCetip>();
                }
                Map<String, Object> linha = rows.next();
                ContaCetip conta = new ContaCetip();
                // Banco
                conta.setBanco( (Integer) linha.get( "ID_BANCO" ) );
                // Agencia
                conta.setAgencia( (String) linha.get( "CD_AGENCIA_EXTERNA" ) );
                // Conta
                conta.setConta( (String) linha.get( "CD_CONTA_EXTERNA" ) );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );
                // Digito Conta
                conta.setDigitoConta( (String) linha.get("DV_CONTA_EXTERNA") );

                String strNomeFavorecido = (String) linha.get( "NM_FAVORECIDO" );
                if (strNomeFavorecido != null) {
                    conta.setRazaoSocial( strNomeFavorecido );
                }
                
                // Tipo Conta
                String strTpConta = (String) linha.get( "CD_TIPO_CONTA" );
                if (strTpConta != null) {
                    conta.setTipoConta( TipoConta.getTipoConta( strTpConta ) );
                }
                // Conta Ativa
                String strStatus = (String) linha.get( "IC_SN_ATIVA" );
                contas.add( conta );
            }
            
            return contas;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException( e );
        } catch ( Exception e ) {
            throw new CadastroCustodiaServiceException( e );
        }
    }

    /**
     * Method responsavel por obter a lista de empresas do passivo, e o mapeamento 
     * do prefixo codicogCotista.
     *
     * @return {@link List<Empresa>}
     * @throws CadastroCustodiaServiceException
     */
    @Override
    public List<Empresa> obterPrefixoEmpresasPassivo() throws CadastroCustodiaServiceException {
        // Lists every company with its prefix in procedure order, through
        // criarChamadaProcedureNegocio with no parameters; here a null prefix stays null, unlike
        // obterPrefixoEmpresa.
        List<Empresa> listaEmpresa = new ArrayList<Empresa>();
        try {
            List<Map<String, Object>> resultado = obterResultado( criarChamadaProcedureNegocio(
                    "cadastro.pSeltPrzaoCliCtdia02" )
                     .execute() );

            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                Empresa empresa = new Empresa();

                empresa.setCodigo( (Integer) linha.get( "cEmprWebCtdia" ) );
                empresa.setPrefixoCodigoCotista( (String) linha.get( "cPrefxCodCli" ) );
                listaEmpresa.add( empresa );
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

        return listaEmpresa;
    }

    /**
     * Method responsavel por alterar cadastrar prefixo de empresas.
     *
     * @param empresa
     * @return {@link Integer}
     * @throws CadastroCustodiaServiceException
     */
    @Override
    public Integer cadastrarPrefixoEmpresasPassivo(Empresa empresa) throws CadastroCustodiaServiceException {
        // Starts at 0, so 0 also means no row came back; the first row's cdRetorno is cast to
        // Integer and returned without checking its sign.
        Integer retorno = 0;
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cEmprWebCtdia", empresa.getCodigo());
            entrada.addValue("cPrefxCodCli", empresa.getPrefixoCodigoCotista());

            try {
                String descricao = " " + "cadastrarPrefixoEmpresasPassivo(Empresa empresa)";
                logarTodosEnviosParametros(
                        descricao, entrada, "cadastro.pMltManutencaoPrefixoCotista01" );
                List<Map<String, Object>> resultado =
                        obterResultado( criarChamadaProcedureNegocio(
                                "cadastro.pMltManutencaoPrefixoCotista01" )
                                .execute( entrada ) );

                Iterator<Map<String, Object>> rows = resultado.iterator();
                if (rows.hasNext()) {
                    Map<String, Object> linha = rows.next();
                    retorno = (Integer) linha.get( "cdRetorno" );
                }
            } catch (CadastroCustodiaServiceException e) {
                throw new CadastroCustodiaServiceException( e );
            } catch ( Exception e ) {
                throw new CadastroCustodiaServiceException( e );
            }

        return retorno;
    }

    /**
     * Pessoa Fisica.
     *
     * @return lista TipoCotistaPF.
     * @throws CadastroCustodiaServiceException
     * */
    @Override
    public List<TipoCotista> obterTipoCotistaPF() throws CadastroCustodiaServiceException {
        return obterTipoCotista( TipoPessoa.FISICA );
    }

    /**
     *Pessoa Juridica.
     *
     * @return lista TipoCotistaPJ.
     * @throws CadastroCustodiaServiceException
     * */
    @Override
    public List<TipoCotista> obterTipoCotistaPJ() throws CadastroCustodiaServiceException {
        return obterTipoCotista( TipoPessoa.JURIDICA );
    }

    /**
     * Obter Tipo Cotista.
     *
     * @param tipoPessoa valor.
     * @return lista obterTipoCotista.
     * @throws CadastroCustodiaServiceException
     * */
    public List<TipoCotista> obterTipoCotista(TipoPessoa tipoPessoa)
            throws CadastroCustodiaServiceException {
        // Loads the full list of holder types and keeps those whose trimmed IC_FJ_PESSOA equals
        // the requested type's code; obterTipoCotistaPF and obterTipoCotistaPJ each run the whole
        // procedure again.
        List<TipoCotista> retorno = new ArrayList<TipoCotista>();
        try {
            List<Map<String, Object>> resultado =
                    obterResultado( criarChamadaProcedureLegado(
                            "webproprietaria.pSelListaTiposCotista01" )
                            .execute() );

            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();

                String strTipoPessoa =
                        (String.valueOf( linha.get( "IC_FJ_PESSOA" ) )).trim();
                if (tipoPessoa.getCodigo().equals( strTipoPessoa  )  ) {
                    TipoCotista tipoCotista = new TipoCotista();
                    tipoCotista.setIdTipoCotista( (Integer) linha.get( "ID_TIPO_COTISTA" ) );
                    tipoCotista.setDescricao(
                            String.valueOf( linha.get( "DS_TIPO_COTISTA" ) ).trim() );
                    tipoCotista.setTipoPessoa( TipoPessoa.getTipoPessoa( strTipoPessoa ) );
                    retorno.add( tipoCotista );
                }
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    /**
     * Obter lista publico alvo.
     * 
     * @return List<PublicoAlvo>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<PublicoAlvo> obterListaPublicoAlvo() throws CadastroCustodiaServiceException {

        // Lists every target audience code and description in procedure order, with no parameters
        // and no logging.
        List<PublicoAlvo> retorno = new ArrayList<PublicoAlvo>();

        try {

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelCOT_PUBLICO_ALVO01").execute());

            PublicoAlvo publicoAlvo = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                publicoAlvo = new PublicoAlvo();
                publicoAlvo.setCodigo(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
                publicoAlvo.setDescricao(String.valueOf(linha.get("DS_PUBLICO_ALVO")).trim());

                retorno.add(publicoAlvo);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter validar fundo.
     * 
     * @param fundo
     *            the fundo
     * @return List<PublicoAlvoFundo>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<PublicoAlvoFundo> obterValidarFundo(Fundo fundo) throws CadastroCustodiaServiceException {

        // Returns the audience parameters of one fund chosen by idFundoExterno; flag columns are
        // kept as trimmed text, so a null one becomes the word null, while ID_PESO_INVEST must be
        // an Integer.
        List<PublicoAlvoFundo> retorno = new ArrayList<PublicoAlvoFundo>();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_fundo", fundo.getIdFundoExterno());

            String descricao = " obterValidarFundo(Fundo fundo)";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_FUNDO_PARAMETRO01");

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelCOT_FUNDO_PARAMETRO01").execute(entrada));

            PublicoAlvoFundo publicoAlvoFundo = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                publicoAlvoFundo = new PublicoAlvoFundo();

                // getCodigoGrupo is what obterValidarGrupoPublicoAlvo sends as
                // cd_publico_alvo_grupo, so the two calls chain from fund to group.
                publicoAlvoFundo.setCodigoGrupo(String.valueOf(linha.get("CD_PUBLICO_ALVO_GRUPO")).trim());
                publicoAlvoFundo.setInvestidorQualificado(String.valueOf(linha.get("IC_SN_INV_QUALIFICADO")).trim());
                publicoAlvoFundo.setInvestidorProfissional(String.valueOf(linha.get("IC_SN_INV_PROFISSIONAL")).trim());
                publicoAlvoFundo.setExclusivo(String.valueOf(linha.get("IC_SN_EXCLUSIVO")).trim());
                publicoAlvoFundo.setPublicoAlvo(String.valueOf(linha.get("IC_SN_PUBLICO_ALVO")).trim());
                publicoAlvoFundo.setPeso((Integer) linha.get("ID_PESO_INVEST"));

                retorno.add(publicoAlvoFundo);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter validar grupo público alvo.
     * 
     * @param publicoAlvoFundo
     *            the publico alvo fundo
     * @return List<PublicoAlvoGrupo>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<PublicoAlvoGrupo> obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo)
            throws CadastroCustodiaServiceException {

        // Lists the group's entries in procedure order; ID_GRUPO and ID_GRUPO_ORDEM must arrive as
        // Integers for the casts.
        List<PublicoAlvoGrupo> retorno = new ArrayList<PublicoAlvoGrupo>();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_publico_alvo_grupo", publicoAlvoFundo.getCodigoGrupo());

            String descricao = " obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo) ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
                    "webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01").execute(entrada));

            PublicoAlvoGrupo publicoAlvoGrupo = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                publicoAlvoGrupo = new PublicoAlvoGrupo();

                publicoAlvoGrupo.setCodigoPublicoAlvoGrupo(String.valueOf(linha.get("CD_PUBLICO_ALVO_GRUPO")).trim());
                publicoAlvoGrupo.setDescricaoPublicoAlvoGrupo(String.valueOf(linha.get("DS_PUBLICO_ALVO_GRUPO")).trim());
                publicoAlvoGrupo.setIdGrupo((Integer) linha.get("ID_GRUPO"));
                publicoAlvoGrupo.setCodigoPublicoAlvo(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
                publicoAlvoGrupo.setIdGrupoOrdem((Integer) linha.get("ID_GRUPO_ORDEM"));

                retorno.add(publicoAlvoGrupo);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter cotistas fundo.
     * 
     * @param fundo
     *            the fundo
     * @return List<Cotista>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<Cotista> obterCotistasFundo(Fundo fundo) throws CadastroCustodiaServiceException {

        // Returns the holders linked to one fund, with only the trimmed external code filled; an
        // empty list means no holder rows.
        List<Cotista> retorno = new ArrayList<Cotista>();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_fundo", fundo.getIdFundoExterno());

            String descricao = " obterCotistasFundo(Fundo fundo) ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelVerificaFundoCotistaExclusivo01");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
                    "webproprietaria.pSelVerificaFundoCotistaExclusivo01").execute(entrada));

            Cotista cotista = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                cotista = new Cotista();

                cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());

                retorno.add(cotista);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter segmento cotista.
     * 
     * @return List<SegmentoCotista>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<SegmentoCotista> obterSegmentoCotista() throws CadastroCustodiaServiceException {

        // Lists every segment with its Integer code and trimmed description, with no parameters
        // and no logging.
        List<SegmentoCotista> retorno = new ArrayList<SegmentoCotista>();

        try {

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelListaClassificacaoANBIMA01").execute());

            SegmentoCotista segmentoCotista = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                segmentoCotista = new SegmentoCotista();
                segmentoCotista.setCodigo((Integer) linha.get("ID_ANBIMA"));
                segmentoCotista.setDescricao(String.valueOf(linha.get("DS_ANBIMA")).trim());

                retorno.add(segmentoCotista);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter segmento cotista.
     * 
     * @param codigo
     *            the codigo
     * @return SegmentoCotista
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public SegmentoCotista obterSegmentoCotista(Integer codigo) throws CadastroCustodiaServiceException {

        // Always returns an object: with no row it stays an empty SegmentoCotista, and with
        // several rows the last one's values remain. consultarCotista calls this for each cotista
        // with an ID_ANBIMA.
        SegmentoCotista retorno = new SegmentoCotista();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("Codigo", codigo);

            String descricao = " obterSegmentoCotista(Integer codigo) ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelListaClassificacaoANBIMA02");

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelListaClassificacaoANBIMA02").execute(entrada));

            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                retorno.setCodigo((Integer) linha.get("ID_ANBIMA"));
                retorno.setDescricao(String.valueOf(linha.get("DS_ANBIMA")).trim());

            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Cadastar publico alvo.
     * 
     * @param cotista
     *            the cotista
     * @param cdPublicoAlvo
     *            the cd publico alvo
     * @return Integer
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public Integer cadastarPublicoAlvo(Cotista cotista, String cdPublicoAlvo) throws CadastroCustodiaServiceException {

        MapSqlParameterSource entrada = new MapSqlParameterSource();
        // Stays null when the procedure returns no row; a negative RETORNO raises an exception
        // with MSG, which the single catch wraps again.
        Integer cdRetorno = null;

        entrada.addValue("CD_COTISTA", cotista.getIdCotistaExterno());
        entrada.addValue("CD_PUBLICO_ALVO", cdPublicoAlvo);

        try {

            String descricao = " cadastarPublicoAlvo(Cotista cotista, String cdPublicoAlvo)  ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01");

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01").execute(entrada));

            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();

                cdRetorno = (Integer) linha.get("RETORNO");

                if (cdRetorno.intValue() < 0) {

                    throw new CadastroCustodiaServiceException((String) linha.get("MSG"));

                }

            }

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

        return cdRetorno;

    }

    /**
     * Excluir Cadastro
     * 
     * @param nuSolicitacao
     *            the nuSolicitacao
     * @return Integer
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public Integer excluirCadastro(Integer nuSolicitacao) throws CadastroCustodiaServiceException {
        Integer retorno = -1;
        // mensagem holds the MSG of the last row read and becomes the message of the wrapping
        // exception; a failure before any row leaves it null. A negative RETORNO is returned, not
        // raised.
        String mensagem = null;
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("nSoltcCadCtsta", nuSolicitacao);

            String descricao = " excluirCadastro(Integer nuSolicitacao)  ";
            logarTodosEnviosParametros(descricao, entrada, "cadastro.pDelExcluirSolicitacaoCadastro01");

            List<Map<String, Object>> linhas = super.obterResultado(super
                    .criarChamadaProcedureNegocio("cadastro.pDelExcluirSolicitacaoCadastro01").execute(entrada));

            for (Iterator<Map<String, Object>> rows = linhas.iterator(); rows.hasNext();) {

                Map<String, Object> linha = rows.next();

                retorno = ((Integer) linha.get("RETORNO")).intValue();
                mensagem = (String) linha.get("MSG");
            }

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(mensagem, e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(mensagem, e);
        }

        return retorno;
    }

    /**
     * Obter Xml
     * 
     * @param cpf
     *            the cpf
     * @param cnpj
     *            the cnpj
     * @param dtPeriodo
     *            the dtPeriodo
     * @param empresaAtivaSelecionada
     *            the empresaAtivaSelecionada
     * @param nomeRazaoSocial
     *            the nomeRazaoSocial
     * @return List<Xml>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<Xml> obterXml(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType dtPeriodo,
            Empresa empresaAtivaSelecionada, String nomeRazaoSocial) throws CadastroCustodiaServiceException {

        List<Xml> retorno = new ArrayList<Xml>();

        try {
            // Document parts default to zero: a Cpf alone fills number and control with branch 0,
            // a Cnpj alone fills all three, and passing both or neither sends three zeros.
            int cpfCnpjNumero = 0;
            int cpfCnpjFilial = 0;
            int cpfCnpjControle = 0;

            if (cpf != null && cnpj == null) {
                cpfCnpjNumero = cpf.getNumero();
                cpfCnpjControle = cpf.getControle();
            } else if (cpf == null && cnpj != null) {
                cpfCnpjNumero = cnpj.getNumero();
                cpfCnpjFilial = cnpj.getFilial();
                cpfCnpjControle = cnpj.getControle();
            }

            Integer codigoEmpresa = null;
            if (empresaAtivaSelecionada != null) {
                codigoEmpresa = empresaAtivaSelecionada.getCodigo();
            }

            // dtPeriodo must be non-null; the holder name is sent as given, null included.
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
                    .addValue("cCpfCnpj", cpfCnpjNumero).addValue("cFlialCpfCnpj", cpfCnpjFilial)
                    .addValue("cCtrlCpfCnpj", cpfCnpjControle).addValue("nomeRazaoCotista", nomeRazaoSocial)
                    .addValue("dataInicial", dtPeriodo.getBeginDate()).addValue("dataFinal", dtPeriodo.getEndDate());

            String descricao = " obterXml(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType dtPeriodo, "
                    + "Empresa empresaAtivaSelecionada, String nomeRazaoSocial)   ";
            logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia06");

            List<Map<String, Object>> linhas = super.obterResultado(super
                    .criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia06").execute(entrada));

            for (Iterator<Map<String, Object>> rows = linhas.iterator(); rows.hasNext();) {

                Map<String, Object> linha = rows.next();

                Xml novoXml = new Xml();

                // Each row becomes an Xml with number, payload, types, status and user; neither
                // document nor company is copied back, unlike obterXmlHistoricoCadastro.
                novoXml.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
                novoXml.setDadosXml((String) linha.get("wDadosCadCtsta"));

                novoXml.setTipoSolicitacao(TipoSolicitacaoCadastro
                        .getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));

                novoXml.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer
                        .valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));

                novoXml.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha
                        .get("cIndcdSoltcCad")).toString())));

                Usuario usuario = new Usuario();
                usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
                novoXml.setUsuario(usuario);
                
                retorno.add(novoXml);

            }

            return retorno;

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

    }

    /**
     * Obter Xml Historico Cadastro
     * 
     * @param pCpf
     *            the cpf
     * @param pCnpj
     *            the cnpj
     * @param pDtPeriodo
     *            the Periodo
     * @param pEmpresa
     *            the Empresa
     * @return List<Xml>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<Xml> obterXmlHistoricoCadastro(Cpf pCpf, Cnpj pCnpj, CalendarPeriodDataType pDtPeriodo,
            Empresa pEmpresa) throws CadastroCustodiaServiceException {

        List<Xml> retorno = new ArrayList<Xml>();

        try {
            // Same document rule as the period overload of obterXml: one of pCpf or pCnpj fills
            // the parts, and both or neither send zeros.
            int cpfCnpjNumero = 0;
            int cpfCnpjFilial = 0;
            int cpfCnpjControle = 0;

            if (pCpf != null && pCnpj == null) {
                cpfCnpjNumero = pCpf.getNumero();
                cpfCnpjControle = pCpf.getControle();
            } else if (pCpf == null && pCnpj != null) {
                cpfCnpjNumero = pCnpj.getNumero();
                cpfCnpjFilial = pCnpj.getFilial();
                cpfCnpjControle = pCnpj.getControle();
            }

            Integer codigoEmpresa = null;
            if (pEmpresa != null) {
                codigoEmpresa = pEmpresa.getCodigo();
            }

            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
                    .addValue("cCpfCnpj", cpfCnpjNumero).addValue("cFlialCpfCnpj", cpfCnpjFilial)
                    .addValue("cCtrlCpfCnpj", cpfCnpjControle).addValue("dataInicial", pDtPeriodo.getBeginDate())
                    .addValue("dataFinal", pDtPeriodo.getEndDate());

            String descricao = " obterXmlHistoricoCadastro(Cpf pCpf, Cnpj pCnpj, CalendarPeriodDataType pDtPeriodo, Empresa pEmpresa)";
            logarTodosEnviosParametros(descricao, entrada, "cadastro.pSelHistoricoCadastro01");

            List<Map<String, Object>> linhas = super.obterResultado(super
                    .criarChamadaProcedureNegocio("cadastro.pSelHistoricoCadastro01").execute(entrada));

            for (Iterator<Map<String, Object>> rows = linhas.iterator(); rows.hasNext();) {

                Map<String, Object> linha = rows.next();

                Xml novoXml = new Xml();

                novoXml.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));

                Empresa empr = new Empresa();
                empr.setCodigo((Integer) linha.get("cEmprWebCtdia"));
                novoXml.setEmpresa(empr);
                
                novoXml.setDataInclusao((Timestamp) linha.get("hInclSoltcCad"));
                novoXml.setDataManutencao((Timestamp) linha.get("hUltManutSoltcCad"));
                
                novoXml.setDadosXml((String) linha.get("wDadosCadCtsta"));

                novoXml.setTipoSolicitacao(TipoSolicitacaoCadastro
                        .getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));

                novoXml.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer
                        .valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));

                novoXml.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha
                        .get("cIndcdSoltcCad")).toString())));

                Usuario usuario = new Usuario();
                usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
                novoXml.setUsuario(usuario);

                // Adiciona para tipos FISICO.
                if (TipoSolicitacaoCadastro.PF.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.PF_INR.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.PF_COINVESTIDOR.getCodigo().intValue() == novoXml.getTipoSolicitacao()
                                .getCodigo().intValue()) {

                    // For PF, PF_INR and PF_COINVESTIDOR the row's document is read as a Cpf, for
                    // PJ, PJ_INR, CLUBE_INVESTIMENTO and CADASTROANEXO as a Cnpj; other types,
                    // SOLICITAR_DOCUMENTOS_DAC included, get no document, and a request type
                    // resolving to null throws.
                    Cpf cpf = new Cpf();
                    cpf.setNumero(((BigDecimal) linha.get("cCpfCnpj")).intValue());
                    cpf.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
                    novoXml.setCpf(cpf);

                    // Adiciona para tipos JURIDICO.
                } else if (TipoSolicitacaoCadastro.PJ.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.PJ_INR.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO.getCodigo().intValue() == novoXml.getTipoSolicitacao()
                                .getCodigo().intValue()
                        || TipoSolicitacaoCadastro.CADASTROANEXO.getCodigo().intValue() == novoXml.getTipoSolicitacao()
                                .getCodigo().intValue()) {

                    Cnpj cnpj = new Cnpj();
                    cnpj.setNumero(((BigDecimal) linha.get("cCpfCnpj")).intValue());
                    cnpj.setFilial(((BigDecimal) linha.get("cFlialCpfCnpj")).intValue());
                    cnpj.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
                    novoXml.setCnpj(cnpj);
                }

                retorno.add(novoXml);

            }

            return retorno;

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

    }

    

	@Override
	public Integer associarCotitularCotista(String cotista, String cotitular) throws CadastroCustodiaServiceException {
		// Returns the RETORNO of the last row, -1 if none; a negative value is returned, not
		// raised, and the last MSG becomes the message of any wrapping exception.
		Integer retorno = -1;
		String mensagem = null;
		
		try {
			
			// mapeamento passagem de parâmetros de entrada
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_cotista", cotista)
					.addValue("cd_cliente_cotitular", cotitular);
			
			String descricao = "associarCotitularCotista(String cotista, String cotitular)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCOT_COTISTA_CO_TITULAR01");
			
			List<Map<String, Object>> linhas = super.obterResultado(super
					.criarChamadaProcedureLegado("webproprietaria.pInsCOT_COTISTA_CO_TITULAR01").execute(entrada));

			for (Map<String, Object> linha : linhas) {
				retorno = ((Integer) linha.get("RETORNO")).intValue();
				mensagem = (String) linha.get("MSG");
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(mensagem, e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(mensagem, e);
		}
	}

    @Override
    public List<Coinvestidor> consultarListaCotitularCotista(String cdCotista) throws CadastroCustodiaServiceException {
        // Each co-holder becomes a Coinvestidor in procedure order; an empty list means none.
        List<Coinvestidor> listaCliente = new ArrayList<Coinvestidor>();
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_cotista", cdCotista);
            String descricao = "consultarCotitularCotista(String cdCotista)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCotitularesCotista01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotitularesCotista01 ").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();

            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                Coinvestidor cliente = new Coinvestidor();
                String strTpPessoa = (String) linha.get("IC_FJ_PESSOA");
                // Only individuals get a CPF and the NM_CLIENTE name, and every entry's name is
                // then set from NM_ABREVIADO, so the abbreviated name is the one callers see.
                // NO_CPF must be a non-null BigDecimal for an individual.
                if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
                    String strCpf = ((BigDecimal) linha.get("NO_CPF")).toString();
                    if (strCpf != null && !"".equals(strCpf)) {
                        Cpf cpf = new Cpf();
                        cpf.setNumero(Integer.valueOf(strCpf.substring(0, strCpf.length() - 2)));
                        cpf.setControle(Integer.valueOf(strCpf.substring(strCpf.length() - 2, strCpf.length())));
                        cliente.setCpf(cpf);
                    }
                    cliente.setNome((String) linha.get("NM_CLIENTE"));
                }
                // CD_CLIENTE is cast and trimmed, so it must be present on every row.
                cliente.setCodigoCliente(((String) linha.get("CD_CLIENTE")).trim());
                cliente.setNome((String) linha.get("NM_ABREVIADO"));
                listaCliente.add(cliente);
            }
            return listaCliente;
        } catch (Exception exception) {
            throw new CadastroCustodiaServiceException(exception);
        }
    }
    
    @Override
    public Cliente consultarCotitularCotista(String cdCotista) throws CadastroCustodiaServiceException {
        // Reads the same procedure as consultarListaCotitularCotista but keeps only the first
        // co-holder, as a Cliente with a full Pessoa; null when there is none.
        Cliente cliente = null;
        try {
            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_cotista", cdCotista);
            String descricao = "consultarCotitularCotista(String cdCotista)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCotitularesCotista01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotitularesCotista01 ").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                cliente = new Cliente();
                String strTpPessoa = (String) linha.get("IC_FJ_PESSOA");
                PessoaFisica pessoaFisica = null;
                PessoaJuridica pessoaJuridica = null;
                if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
                    pessoaFisica = new PessoaFisica();
                    String strCpf = ((BigDecimal) linha.get("NO_CPF")).toString();
                    if (strCpf != null && !"".equals(strCpf)) {
                        Cpf cpf = new Cpf();
                        cpf.setNumero(Integer.valueOf(strCpf.substring(0, strCpf.length() - 2)));
                        cpf.setControle(Integer.valueOf(strCpf.substring(strCpf.length() - 2, strCpf.length())));
                        pessoaFisica.setCpf(cpf);
                    }
                    pessoaFisica.setNome((String) linha.get("NM_CLIENTE"));
                    cliente.setPessoa(pessoaFisica);
                } else if (TipoPessoa.JURIDICA.getCodigo().equals(strTpPessoa)) {
                    pessoaJuridica = new PessoaJuridica();
                    // The CNPJ is cut from the end without padding, as in consultarCliente.
                    String strCnpj = ((BigDecimal) linha.get("NO_CGC")).toString();
                    if (strCnpj != null && !"".equals(strCnpj)) {
                        Cnpj cnpj = new Cnpj();
                        cnpj.setNumero(Integer.valueOf(strCnpj.substring(0, strCnpj.length() - 6)));
                        cnpj.setFilial(Integer.valueOf(strCnpj.substring(strCnpj.length() - 6, strCnpj.length() - 2)));
                        cnpj.setControle(Integer.valueOf(strCnpj.substring(strCnpj.length() - 2, strCnpj.length())));
                        pessoaJuridica.setCnpj(cnpj);
                    }
                    pessoaJuridica.setRazaoSocial((String) linha.get("NM_CLIENTE"));
                    cliente.setPessoa(pessoaJuridica);
                }
                // The client code and abbreviated name are copied as returned, without trimming.
                cliente.setIdClienteExterno((String) linha.get("CD_CLIENTE"));
                cliente.setNomeAbreviado((String) linha.get("NM_ABREVIADO"));
                
            }
            return cliente;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    @Override
    public List<TermoCotista> obterFundosCotista(Empresa empresa, Cpf cpf) throws CadastroCustodiaServiceException {
        // A CPF is sent with branch text 0000 so it fits the same four-part call as a CNPJ; all
        // parts go as text, and empresa and cpf must be non-null.
        return this.obterFundosCotista(empresa.getCodigoExterno(), String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaDAC(Cpf cpf) throws CadastroCustodiaServiceException {
        // The DAC variants send a null company code and otherwise match the company overloads.
        return this.obterFundosCotista(null, String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotista(Empresa empresa, Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotista(empresa.getCodigoExterno(),String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaDAC(Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotista(null,String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    /**
     * Obtem a lista de TermoCotista dado o CpfCnpj
     * 
     * @throws CadastroCustodiaServiceException 
     */
    public List<TermoCotista> obterFundosCotista(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj) throws CadastroCustodiaServiceException {
        // Returns one TermoCotista per row with holder code, fund and end of validity; an empty
        // list means no rows.
        List<TermoCotista> retorno = new ArrayList<TermoCotista>();
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cdEmpresa", cdEmpresa).addValue("nuCPFCNPJ", nuCpfCnpj).addValue("nuFilialCNPJ", nuFilialCnpj).addValue("nuControleCPFCNPJ", nuControleCpfCnpj);
            String descricao = "obterFundosCotista(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelFundosCotista01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelFundosCotista01").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                TermoCotista termo = new TermoCotista();
                Cotista cotista = new Cotista();
                cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());

                Fundo fundo = new Fundo();
                // All whitespace inside CD_FUNDO is removed, not only at the ends, so a code like
                // AB 12 becomes AB12; the column must be present.
                String fundoLegado = ((String) linha.get("CD_FUNDO")).replaceAll("\\s+", "");
                fundo.setIdFundoExterno(fundoLegado);
                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")));
                // NO_CGC_FUNDO reaches Cnpj.valueOf as text from String.valueOf, so a null column
                // arrives as the word null.
                fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC_FUNDO"))));
                
                termo.setCotista(cotista);
                termo.setFundo(fundo);

                try {
                    // Only the end of validity is read, with the shared yyyy-MM-dd format; when it
                    // cannot be parsed, a null column read as the text null included, the start
                    // date is set to null and the end date stays unset.
                    termo.setDataFimValidade(this.dateFormat.parse(String.valueOf(linha.get("DT_FIM_VALIDADE")).trim()));
                } catch (ParseException e) {
                    termo.setDataInicioValidade(null);
                }

                retorno.add(termo);
            }
        } catch (CadastroCustodiaServiceException e) { 
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empresa, Cpf cpf) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(empresa.getCodigoExterno(), String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cpf cpf) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(null, String.valueOf(cpf.getNumero()), "0000",String.valueOf(cpf.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empresa, Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(empresa.getCodigoExterno(),String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    @Override
    public List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cnpj cnpj) throws CadastroCustodiaServiceException {
        return this.obterFundosCotistaSemVinculo(null,String.valueOf(cnpj.getNumero()), String.valueOf(cnpj.getFilial()),String.valueOf(cnpj.getControle()));
    }

    /**
     * Obtem a lista de TermoCotista dado o CpfCnpj onde nao exista VinculoTermoCotistaCliente
     * 
     * @throws CadastroCustodiaServiceException
     */
    public List<TermoCotista> obterFundosCotistaSemVinculo(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj) throws CadastroCustodiaServiceException {
        // Mirror of obterFundosCotista using the second fund procedure; here CD_COTISTA is not
        // trimmed, while the fund code cleanup and date parsing are the same.
        List<TermoCotista> retorno = new ArrayList<TermoCotista>();
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cdEmpresa", cdEmpresa).addValue("nuCPFCNPJ", nuCpfCnpj).addValue("nuFilialCNPJ", nuFilialCnpj).addValue("nuControleCPFCNPJ", nuControleCpfCnpj);
            String descricao = "obterFundosCotistaSemVinculo(String cdEmpresa, String nuCpfCnpj, String nuFilialCnpj, String nuControleCpfCnpj)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelFundosCotista02");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelFundosCotista02").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                TermoCotista termo = new TermoCotista();
                Cotista cotista = new Cotista();
                cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")));

                Fundo fundo = new Fundo();
                String fundoLegado = ((String) linha.get("CD_FUNDO")).replaceAll("\\s+", "");
                fundo.setIdFundoExterno(fundoLegado);
                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")));
                fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC_FUNDO"))));
                
                termo.setFundo(fundo);
                termo.setCotista(cotista);
                try {
                    termo.setDataFimValidade(this.dateFormat.parse(String.valueOf(linha.get("DT_FIM_VALIDADE")).trim()));
                } catch (ParseException e) {
                    termo.setDataInicioValidade(null);
                }

                retorno.add(termo);
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public List<DocumentoDac> consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitacao) throws CadastroCustodiaServiceException {
        // apresentar starts empty for each document; the required and validity flags are kept as
        // trimmed text and ID_DOCUMENTO must be an Integer.
        List<DocumentoDac> retorno = new ArrayList<DocumentoDac>();
        try {
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("tipoCliente", tipoSolicitacao.getCodigo());
            String descricao = "consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitacao)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelListaDocumentosTipoCliente01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaDocumentosTipoCliente01").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            while (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                DocumentoDac documentoDac = new DocumentoDac();
                documentoDac.setCodigo((Integer) linha.get("ID_DOCUMENTO"));
                documentoDac.setDsDocumento(String.valueOf(linha.get("DS_DOCUMENTO")).trim());
                documentoDac.setExigivel(String.valueOf(linha.get("IC_SN_EXIGIVEL")).trim());
                documentoDac.setTipoValidade(String.valueOf(linha.get("IC_SN_VALIDADE")).trim());
                documentoDac.setApresentar("");
                retorno.add(documentoDac);
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public String verificarExistenciaPessoa(Empresa empresaAtivaSelecionada, String cpfCnpj, String nomeRazaoSocial) {
        // Defaults to N when no row comes back; otherwise it returns the trimmed clienteExistente
        // text. An empty cpfCnpj goes as null, a non-numeric one fails Long.valueOf and is
        // wrapped, and nomeRazaoSocial only appears in the log text. The method declares no
        // exception, which compiles because CadastroCustodiaServiceException is unchecked.
        String retorno = "N";
        try {
            Long cpfCnpjProc = null;
            if (cpfCnpj != null && !"".equals(cpfCnpj)) {
                cpfCnpjProc = Long.valueOf(cpfCnpj);
            }
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", empresaAtivaSelecionada.getCodigoExterno()).addValue("nuCNPJ_CPF", cpfCnpjProc);
            String descricao = "verificarExistenciaPessoa(Empresa empresaAtivaSelecionada, String cpfCnpj, String nomeRazaoSocial) ";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelVerificaExistenciaPessoa01");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelVerificaExistenciaPessoa01").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                retorno = String.valueOf(linha.get("clienteExistente")).trim();
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

    @Override
    public Administrador obterDetalheAdministardorPorCnpj(Cnpj pCnpj) throws CadastroCustodiaServiceException {
        // Returns null when no administrator matches; only the first row is read.
        Administrador retorno = null;


        try {
            // The CNPJ goes as a Long parsed from its unformatted text, so pCnpj must be non-null
            // and yield digits only.
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("NO_CNPJ", Long.valueOf(pCnpj.getCnpjSemFormatacao()));
            String descricao = " obterDetalheAdministardorPorCnpj(Cnpj pCnpj)";			
			this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelDetalheAdministrador01 ");
            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelDetalheAdministrador01 ").execute(entrada));
            Iterator<Map<String, Object>> rows = resultado.iterator();
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();
                retorno = new Administrador();
                retorno.setCodigoAdministrador((String) linha.get("cd_administrador"));
                // cd_cliente is cast and trimmed, so it must be present; cd_administrador is
                // copied untrimmed.
                retorno.setCodigoCliente(((String) linha.get("cd_cliente")).trim());
                Cnpj cnpj = new Cnpj();
                BigDecimal bd = (BigDecimal) linha.get("NO_CGC_ADM");
                // A null NO_CGC_ADM leaves the administrator without a Cnpj rather than failing; a
                // present one is padded to 14 digits and cut as in processarRetornoCotista.
                if (bd != null) {
                	String strCnpj = bd.toString();
                    if (strCnpj != null && !"".equals(strCnpj)) {
                    	// quando a quantidade de caracteres for menor que o esperado, zeros a esquerda sao acrescentados.
                    	strCnpj =  StringUtils.leftPad(strCnpj, TAMANHO_CNPJ, "0");
                        int tamanho = strCnpj.length();
                        
                        cnpj = new Cnpj(
                        		Integer.valueOf(strCnpj.substring(0, tamanho - 6)), 
                        		Integer.valueOf(strCnpj.substring(tamanho - 6, tamanho - 2)), 
                        		Integer.valueOf(strCnpj.substring(tamanho - 2, tamanho)));                        
                        retorno.setCnpj(cnpj);
                    }
                }
                retorno.setRazaoSocial((String) linha.get("NM_ADM"));
                retorno.setDataConstituicao((Date) linha.get("dt_constituicao"));
                retorno.setAtividade((String) linha.get("DS_ATIVIDADE"));
            }
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
        return retorno;
    }

   

		
	@Override
	@SuppressWarnings("unchecked")
	public List<Endereco> obterEnderecoCliente(String cdCliente) throws CadastroCustodiaServiceException {
		
		// Addresses come back in procedure order; cdCliente must be non-null because it is trimmed
		// before sending.
		ArrayList<Endereco> retorno = new ArrayList<Endereco>();
		
		try {
			
			SqlParameterSource  entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", cdCliente.trim());
			
			String descricao = " obterEnderecoCliente(String cdCliente)";
			
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelEnderecoCliente01 ");
			
			List<Map<String, Object>> resultado = super.obterResultado( super.criarChamadaProcedureLegado(
			        											"webproprietaria.pSelEnderecoCliente01 ").execute(entrada));
			

			Iterator<Map<String, Object>> rows = resultado.iterator();

			while (rows.hasNext ()) {
				Map<String, Object> linha = rows.next ();
			
				Endereco endereco = new Endereco ();
				
				String strCep = (String) linha.get ("NR_CEP");
				
				String strNome = (String) linha.get ("DS_LOGRADOURO");
				
				// The CEP is set only with a non-empty NR_CEP other than eight zeros and a
				// non-empty street; Long.valueOf then needs digit-only text, and any other text
				// aborts the list.
				if (strCep != null 
				        && !"".equals (strCep)
				        && ! ("00000000".equals (strCep))
				        && strNome != null
				        && !"".equals (strNome)) {
				    
					CEP cep = new CEP ();
					
					cep.setCep (Long.valueOf (strCep));
					
					endereco.setCep (cep);
				}
				
				endereco.setNome (strNome);
				
				endereco.setBairro ((String) linha.get ("NM_BAIRRO"));
				endereco.setCidade ((String) linha.get ("NM_CIDADE"));
				endereco.setEstado ((String) linha.get ("SG_UF"));
				endereco.setEstrangeiro ((String) linha.get ("IC_SN_ESTRANGEIRO"));
				
				// IC_SN_ESTRANGEIRO must be present, since equals is called on it; N sets the
				// country to BRASIL in upper case and any other value takes DS_PAIS.
				if (endereco.getEstrangeiro ().equals("N")) {
				    endereco.setPais ("BRASIL");
				}
				else {
				    endereco.setPais ((String) linha.get ("DS_PAIS"));
				}
				
				endereco.setTelefoneNumero ((String) linha.get ("NR_TELEFONE"));
				endereco.setFaxNumero ((String) linha.get ("NR_FAX"));
				endereco.setEmail ((String) linha.get ("DS_EMAIL"));
				
				endereco.setEstadoEstrangeiro ((String) linha.get ("DS_ESTADO_ESTRANGEIRO"));
				endereco.setZipCode ((String) linha.get ("DS_ZIP_CODE"));
				
				String strTipoEndereco = (String) linha.get ("CD_TIPO_ENDERECO");
				
				// Addresses with an unknown type code are not returned
				if ("C".equals (strTipoEndereco)) {
					
				    endereco.setTipoEndereco (TipoEndereco.COMERCIAL);
				    retorno.add (endereco);
				}
				else if ("1".equals (strTipoEndereco)) {
				    
					endereco.setTipoEndereco (TipoEndereco.AUXILIAR_1);
					retorno.add (endereco);
				}
				else if ("P".equals (strTipoEndereco)) {
				    
					endereco.setTipoEndereco (TipoEndereco.CORRESPONDENCIA);
					retorno.add (endereco);
				}
				else if ("R".equals (strTipoEndereco)) {
				    
					endereco.setTipoEndereco (TipoEndereco.RESIDENCIAL);
					retorno.add (endereco);
				}
			}
			
			return retorno;
		}
		catch(CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		}
		catch(Exception e) {
		    throw new CadastroCustodiaServiceException(e);
        }
	}
	
	@SuppressWarnings("unchecked")
    @Override
    public List<Map<String, Object>> consultarRepresentanteProcurador
    (String cdCliente) throws CadastroCustodiaServiceException {

        // Returns the raw row maps without conversion, so callers depend on the procedure's column
        // names; cdCliente must be non-null because it is trimmed.
        List<Map<String, Object>> retorno = new ArrayList<Map<String, Object>>();
      
        try {
          
        	SqlParameterSource entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", cdCliente.trim());
        	
        	String descricao = " consultarRepresentanteProcurador(String cdCliente)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelClienteComplemento01 ");
        	
            retorno = super.obterResultado( super.criarChamadaProcedureLegado("webproprietaria.pSelClienteComplemento01 ").execute(entrada));
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(e);
        }
        catch (Exception e)     {
            throw new CadastroCustodiaServiceException(e);
        }    
    }
	
    @Override
    public Object cadastrarComplementoCliente(ClienteComplemento clienteComplemento) throws CadastroCustodiaServiceException{
    
        // Returns an Object holding the Integer RETORNO, -1 when no row comes back.
        Integer retorno = -1;
        
        MapSqlParameterSource entrada  = new MapSqlParameterSource();
        
        entrada.addValue("CD_CLIENTE", clienteComplemento.getCodigoCliente());
        entrada.addValue("CD_COMPLEMENTO", clienteComplemento.getTipoComplemento().getCodigo());
        entrada.addValue("NR_RG_COMPL", null);
        // Only client code, complement code and name come from the bean; the remaining personal
        // fields are sent as null, IC_SN_BRASILEIRO as S and ID_ESCOLARIDADE as 0.
        entrada.addValue("NM_COMPLEMENTO", clienteComplemento.getNome());

        entrada.addValue("NM_ABREVIADO_COMPL", null);
        entrada.addValue("DS_RG_EMISSOR_COMPL", null);
        entrada.addValue("DT_RG_EMISSAO_COMPL", null);
        entrada.addValue("NO_CVM_COMPL", null);
        entrada.addValue("IC_SN_BRASILEIRO", "S");
        entrada.addValue("DT_NASCIMENTO_COMPL", null);
        entrada.addValue("DS_NATURALIDADE_COMPL", null);
        entrada.addValue("NR_CONTATO_COMPL", null);
        entrada.addValue("DS_NACIONALIDADE_COMPL", null);
        entrada.addValue("DS_PROFISSAO_COMPL", null);
        entrada.addValue("DS_OCUPACAO_COMPL", null);
        entrada.addValue("NM_FILIACAO_PAI_COMPL", null);
        entrada.addValue("NM_FILIACAO_MAE_COMPL", null);
        entrada.addValue("ID_ESCOLARIDADE", 0);
        
        // More than 11 digits means a CNPJ (legal entity); otherwise a CPF
        if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 11) {

            entrada.addValue("IC_FJ_PESSOA", TipoPessoa.JURIDICA.getCodigo());
            entrada.addValue("NO_CGC_COMPL", clienteComplemento.getCpfCnpjMf());
            entrada.addValue("NO_CPF_COMPL", null);
        }
        else {
	
            entrada.addValue("IC_FJ_PESSOA", TipoPessoa.FISICA.getCodigo());
            entrada.addValue("NO_CGC_COMPL", null);
            
            // The CPF is sent only when longer than one character; null, empty or one character
            // send NO_CPF_COMPL as null. So an 11-digit text goes as NO_CPF_COMPL, and a 14-digit
            // text as NO_CGC_COMPL with the JURIDICA code.
            if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 1) {
                
            	entrada.addValue("NO_CPF_COMPL", clienteComplemento.getCpfCnpjMf());
            }
            else {
                
            	entrada.addValue("NO_CPF_COMPL", null);
            }
        }
        
        entrada.addValue("DS_DOMICILIO", null);
        entrada.addValue("NO_INSCRICAO_ESTADUAL", null);
        entrada.addValue("NO_INSCRICAO_MUNICIPAL", null);
        entrada.addValue("CD_ISIN", null);
        entrada.addValue("DS_EMAIL", null);
        entrada.addValue("DS_SETOR", null);

        try {
        	
        	String descricao = " cadastrarComplementoCliente(ClienteComplemento clienteComplemento)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
            													"webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01").execute(entrada));

            Iterator<Map<String, Object>> rows = resultado.iterator();

            if (rows.hasNext()) {
                
              Map<String, Object> linha = rows.next();
              
              retorno = (Integer) linha.get("RETORNO");
              
              // A negative RETORNO raises an exception with MSG; the single catch wraps it once
              // more.
              if (retorno < 0) {
                  throw new CadastroCustodiaServiceException((String) linha.get("MSG"));
              }
            }
            
            return retorno;
        }
        
        catch (Exception e) {
            
            throw new CadastroCustodiaServiceException(e);
        }
    }
    
    @Override
    public Integer alterarRepresentante (ClienteComplemento clienteComplemento) 
    											throws CadastroCustodiaServiceException {
        
        // Same parameter set as cadastrarComplementoCliente plus ID_COMPLEMENTO from
        // getIdComplemento, with the same CPF and CNPJ rule by length.
        Integer retorno = -1;
        
        MapSqlParameterSource entrada  = new MapSqlParameterSource();

        entrada.addValue("CD_CLIENTE", clienteComplemento.getCodigoCliente());
        entrada.addValue("CD_COMPLEMENTO", clienteComplemento.getTipoComplemento().getCodigo());
        entrada.addValue("ID_COMPLEMENTO", clienteComplemento.getIdComplemento());
        entrada.addValue("NR_RG_COMPL", null);
        entrada.addValue("NM_COMPLEMENTO", clienteComplemento.getNome());
        
        entrada.addValue("NM_ABREVIADO_COMPL", null);
        entrada.addValue("DS_RG_EMISSOR_COMPL", null);
        entrada.addValue("DT_RG_EMISSAO_COMPL", null);
        entrada.addValue("NO_CVM_COMPL", null);
        entrada.addValue("IC_SN_BRASILEIRO", "S");
        entrada.addValue("DT_NASCIMENTO_COMPL", null);
        entrada.addValue("DS_NATURALIDADE_COMPL", null);
        entrada.addValue("NR_CONTATO_COMPL", null);
        entrada.addValue("DS_NACIONALIDADE_COMPL", null);
        entrada.addValue("DS_PROFISSAO_COMPL", null);
        entrada.addValue("DS_OCUPACAO_COMPL", null);
        entrada.addValue("NM_FILIACAO_PAI_COMPL", null);
        entrada.addValue("NM_FILIACAO_MAE_COMPL", null);
        entrada.addValue("ID_ESCOLARIDADE", 0);

        // More than 11 digits means a CNPJ (legal entity); otherwise a CPF
        if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 11) {
            
        	entrada.addValue("IC_FJ_PESSOA", TipoPessoa.JURIDICA.getCodigo());
            
        	entrada.addValue("NO_CGC_COMPL", clienteComplemento.getCpfCnpjMf());
            entrada.addValue("NO_CPF_COMPL", null);
        }
        else {
            
        	entrada.addValue("IC_FJ_PESSOA", TipoPessoa.FISICA.getCodigo());
            
        	entrada.addValue("NO_CGC_COMPL", null);
            
        	if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 1) {
                
            	entrada.addValue("NO_CPF_COMPL", clienteComplemento.getCpfCnpjMf());
            }
            else {
                
            	entrada.addValue("NO_CPF_COMPL", null);
            }
        }
        
        entrada.addValue("DS_DOMICILIO", null);
        entrada.addValue("NO_INSCRICAO_ESTADUAL", null);
        entrada.addValue("NO_INSCRICAO_MUNICIPAL", null);
        entrada.addValue("CD_ISIN", null);
        entrada.addValue("DS_EMAIL", null);
        entrada.addValue("DS_SETOR", null);
      
        try {
          
        	String descricao = " alterarRepresentante(ClienteComplemento clienteComplemento)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01");
          
            List<Map<String, Object>> resultado = super.obterResultado( super.criarChamadaProcedureLegado(
            													"webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01").execute(entrada));

            Iterator<Map<String,Object>> rows = resultado.iterator();

            if (rows.hasNext()) {
              
                Map<String,Object> linha = rows.next();                
                
                retorno = (Integer)linha.get("RETORNO");
                
                // A negative RETORNO raises an exception with MSG, wrapped again by the catch; -1
                // is returned when no row comes back.
                if (retorno < 0) {
                    throw new CadastroCustodiaServiceException((String)linha.get("MSG"));
                }
            }
        }
        catch(Exception e)     {
            
        	throw new CadastroCustodiaServiceException(e);
        }
        
        return retorno;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void cadastrarAdministrador(String codCliente, Cnpj cnpj) throws CadastroCustodiaServiceException{
        
        try {
            
        	// CD_ADMINISTRADOR receives the administrator's unformatted CNPJ text; the procedure's
        	// rows are read and discarded, so no return code is checked and only thrown errors
        	// reach the caller.
        	SqlParameterSource  entrada = new MapSqlParameterSource()
                .addValue("CD_CLIENTE", codCliente)
                .addValue("CD_ADMINISTRADOR", cnpj.getCnpjSemFormatacao());
        	
        	String descricao = " cadastrarAdministrador(Cnpj cnpj)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCot_Administrador01");
        	
            super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pInsCot_Administrador01").execute(entrada));
        }
        catch(Exception e)     {
            
        	throw new CadastroCustodiaServiceException(e);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Integer excluirAdministrador(String cdAdministrador) throws CadastroCustodiaServiceException {
        
        Integer retorno = -1;        
        
        String mensagem = null;
       
        try {
          
        	SqlParameterSource  entrada = new MapSqlParameterSource().addValue("CD_ADMINISTRADOR", cdAdministrador);
        	
        	String descricao = " excluirAdministrador(String cdAdministrador)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pDelCot_Administrador01");
        	
        	List<Map<String,Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(
        														"webproprietaria.pDelCot_Administrador01").execute(entrada));
       
			// Returns the RETORNO of the last row, -1 if none; negative codes are returned, not
			// raised.
			for (Map<String,Object> linha : linhas) {
		            
				retorno = (Integer)linha.get("RETORNO");
			}
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
        catch (Exception e)     {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Integer excluirRepresentante(String cdCliente, String cdComplemento, int idComplemento) throws CadastroCustodiaServiceException {
        
        Integer retorno = -1;
        
        String mensagem = null;
        
        try {
          
        	// The entry is chosen by client code, complement code and the numeric idComplemento;
        	// RETORNO is returned as in excluirAdministrador.
        	SqlParameterSource  entrada = new MapSqlParameterSource()
                					.addValue("CD_CLIENTE", cdCliente)
                					.addValue("CD_COMPLEMENTO",  cdComplemento)
                					.addValue("ID_COMPLEMENTO", idComplemento);
        	
        	String descricao = " excluirRepresentante(String cdCliente, String cdComplemento, int idComplemento)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01");
        	
        	List<Map<String,Object>> linhas = super.obterResultado (super.criarChamadaProcedureLegado(
        											"webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01").execute(entrada));
       
			for (Map<String,Object> linha : linhas) {
		            
				retorno = (Integer)linha.get("RETORNO");
			}
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
        catch (Exception e)     {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
    }

	@SuppressWarnings("unchecked")
    @Override
    public List<Documentacao> obterDocumentacaoCliente(Cliente pCliente) {
	 
		String mensagem = null;
		
	    // Never returns an empty list. The method declares no exception, which compiles because
	    // CadastroCustodiaServiceException is unchecked.
	    List<Documentacao> listDocumentacao = new ArrayList<Documentacao>();
	    
	    try {
	      
	    	SqlParameterSource  entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", pCliente.getIdClienteExterno());
	    	
	    	String descricao = " obterDocumentacaoCliente(Cliente pCliente) ";
	    	
	    	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelDocumentosCliente01");
	    	
	    	List<Map<String,Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelDocumentosCliente01").execute(entrada));

			if (linhas.size() > 0) {
	           
			    for (Map<String,Object> linha : linhas) {
	                
			        Documentacao documentacao = new Documentacao();
	                
			        // ID_DOCUMENTO must be an Integer and the delivery and validity columns dates,
			        // since each is cast.
			        documentacao.setCodigo((Integer)linha.get("ID_DOCUMENTO"));
	                documentacao.setDescricao((String)linha.get("DS_DOCUMENTO"));
	                documentacao.setEntrega((Date)linha.get("DT_ENTREGA"));
	                documentacao.setValidade((Date)linha.get("DT_VALIDADE"));
	                
	                listDocumentacao.add(documentacao);
				}
			}
			else {
	              // No documents: return a single empty entry
	              Documentacao documentacao = new Documentacao();
	              
	              documentacao.setCodigo(null);
	              documentacao.setDescricao("");
	              documentacao.setEntrega(null);
	              documentacao.setValidade(null);
	              
	              listDocumentacao.add(documentacao);
	        }
	        
	        return listDocumentacao;
	    }
	    catch(CadastroCustodiaServiceException e) {
	        
	    	throw new CadastroCustodiaServiceException(mensagem, e);
	    }
	    catch(Exception e) {
	    
	    	throw new CadastroCustodiaServiceException(mensagem, e);
	    }
	} 
	
    @SuppressWarnings("unchecked")
    @Override
    public List<Banco> obterBancos() throws CadastroCustodiaServiceException {
        
    	// Lists every bank with its Integer number and trimmed name, in procedure order, with no
    	// parameters and no logging.
    	List<Banco> retorno = new ArrayList<Banco>();
      
    	try {
    	
    		List<Map<String, Object>> resultado = super.obterResultado ( 
    				super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_BANCO01").execute());

            Iterator<Map<String, Object>> rows = resultado.iterator();

            while (rows.hasNext ()) {
            	
                Map<String, Object> linha = rows.next ();
                
                Banco banco = new Banco();
                
                banco.setNumero((Integer) linha.get("ID_BANCO"));
                banco.setNome(String.valueOf((linha.get("NM_BANCO"))).trim());
            
                retorno.add(banco);
            }
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(e);
        }
        catch (Exception e) {
            
        	throw new CadastroCustodiaServiceException(e);
        }
    }
    
    @Override
	public void incluirDadosComplementares(DadosComplementaresPessoa dadosComplementares)
													throws CadastroCustodiaServiceException{
    	// Document parameters come from the Cnpj when present, otherwise from the Cpf with branch
    	// 0; with neither, no document keys are added at all. The map is built outside the try, so
    	// a null dadosComplementares or TipoCadastro throws straight to the caller.
    	MapSqlParameterSource entrada = new MapSqlParameterSource();
        if (dadosComplementares.getCnpj() != null) {
            entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCnpj().getNumero());
            entrada.addValue("nFlialCnpjPssoa", dadosComplementares.getCnpj().getFilial());
            entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCnpj().getControle());
        } 
        else if (dadosComplementares.getCpf() != null) {
            entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCpf().getNumero());
            entrada.addValue("nFlialCnpjPssoa", 0);
            entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCpf().getControle());
        }
        entrada.addValue("cTpoComplCadPssoa", dadosComplementares.getTipoCadastro().getCodigo());
        entrada.addValue("cPssoaSistExter", dadosComplementares.getcPssoaSistExter());
        entrada.addValue("cPssoaPapelSistExter", dadosComplementares.getcPssoaPapelSistExter());
        entrada.addValue("wDadosCompl", dadosComplementares.getDadosXml());
		
        try {
        	String descricao = " incluirDadosComplementares(DadosComplementaresPessoa dadosComplementares)";

    		logarTodosEnviosParametros(descricao, entrada, "cadastro.pMltAtualizaDadosComplementaresPessoa01 ");

    		List<Map<String, Object>> resultado = super.obterResultado(
    				super.criarChamadaProcedureNegocio(
    						"cadastro.pMltAtualizaDadosComplementaresPessoa01 ").execute(entrada));

    		Iterator<Map<String, Object>> rows = resultado.iterator();

    		if (rows.hasNext()) {

    			Map<String, Object> linha = rows.next();
    			// A negative RETORNO is logged at info level with its MSG and raised; each catch
    			// then logs at error level before rewrapping, so one failure produces more than
    			// one log entry.
    			int retorno = (Integer) linha.get("RETORNO");
    			
    			if (retorno < 0) {
    				String msg = ((String) linha.get("MSG")).toString();
    				BradescoCommonServiceFactory.
    					getLogManager().info(this, msg);
    				throw new CadastroCustodiaServiceException(msg);
    			}
    		}
		} catch (CadastroCustodiaServiceException e) {
			BradescoCommonServiceFactory.
				getLogManager().error(this, e);
			throw new CadastroCustodiaServiceException(e);
		}
		catch(Exception e) {
			BradescoCommonServiceFactory.
				getLogManager().error(this, e);
		    throw new CadastroCustodiaServiceException(e);
        }
	}
    

	/**
	 * Consultar dados complementares.
	 *
	 * @param dadosComplementares the dados complementares
	 * @return the dados complementares pessoa
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public DadosComplementaresPessoa consultarDadosComplementares(DadosComplementaresPessoa dadosComplementares) throws CadastroCustodiaServiceException {
		// Returns null when no row comes back; the document parameters follow the same Cnpj-first
		// rule as incluirDadosComplementares.
		DadosComplementaresPessoa retorno = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		if (dadosComplementares.getCnpj() != null) {
			entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCnpj().getNumero());
			entrada.addValue("nFlialCnpjPssoa", dadosComplementares.getCnpj().getFilial());
			entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCnpj().getControle());
		} else if (dadosComplementares.getCpf() != null) {
			entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCpf().getNumero());
			entrada.addValue("nFlialCnpjPssoa", 0);
			entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCpf().getControle());
		}
		entrada.addValue("cTpoComplCadPssoa", dadosComplementares.getTipoCadastro().getCodigo());
		try {
			String descricao = " consultarDadosComplementares(DadosComplementaresPessoa dadosComplementares)";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSelTComplCadPssoaWebCtdia01 ");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSelTComplCadPssoaWebCtdia01 ").execute(entrada));
			// Only the first row is used
			Iterator<Map<String, Object>> iterator = resultado.iterator();
			if (iterator.hasNext()) {
				Map<String, Object> linha = iterator.next();
				retorno = new DadosComplementaresPessoa();
				// Parametros de saida
				int numero = ((BigDecimal) linha.get("nCnpjCpfPssoa")).intValue();
				int filial = ((BigDecimal) linha.get("nFlialCnpjPssoa")).intValue();
				int controle = ((BigDecimal) linha.get("nCtrlCnpjCpfPssoa")).intValue();
				Cnpj cnpj = new Cnpj(numero, filial, controle);
				retorno.setCnpj(cnpj);
				// cTpoComplCadPssoa arrives as a BigDecimal and is resolved through
				// TipoCadastro.getTipoCadastro.
				retorno.setTipoCadastro(TipoCadastro.getTipoCadastro(((BigDecimal) linha.get("cTpoComplCadPssoa")).intValue()));
				retorno.setcPssoaSistExter((String) linha.get("cPssoaSistExter"));
				retorno.setcPssoaPapelSistExter((String) linha.get("cPssoaPapelSistExter"));
				retorno.setDadosXml((String) linha.get("wDadosCompl"));
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return retorno;
	}
	
	/**
	 * Consultar publico alvo.
	 *
	 * @param cdCotista the cd cotista
	 * @return the list< publico alvo>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public List<PublicoAlvo> consultarPublicoAlvo(String cdCotista) throws CadastroCustodiaServiceException {
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		// Returns the audiences linked to one holder in procedure order; an empty list means none.
		List<PublicoAlvo> retorno = new ArrayList<PublicoAlvo>();
		entrada.addValue("CD_COTISTA", cdCotista);
		try {
			String descricao = " consultarPublicoAlvo(String cdCotista)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01").execute(entrada));
			for (Iterator<Map<String, Object>> iterator = resultado.iterator(); iterator.hasNext();) {
				Map<String, Object> linha = iterator.next();
				PublicoAlvo publicoAlvo = new PublicoAlvo();
				publicoAlvo.setCodigo(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
				// The description is filled with CD_PUBLICO_ALVO as well, and every entry is
				// flagged as selected.
				publicoAlvo.setDescricao(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
				publicoAlvo.setFlagSelecionado(true);
				retorno.add(publicoAlvo);
			}
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}
	
	/**
	 * Consultar banco.
	 *
	 * @param cdBanco the cd banco
	 * @return the banco
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public Banco consultarBanco(Integer cdBanco) throws CadastroCustodiaServiceException {
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		// Null when the bank is not found; with several rows the last one's values remain.
		Banco banco = null;
		entrada.addValue("ID_BANCO", cdBanco);
		try {
			String descricao = " consultarBanco(Integer cdBanco)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_BANCO02");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_BANCO02").execute(entrada));
			for (Iterator<Map<String, Object>> iterator = resultado.iterator(); iterator.hasNext();) {
				banco = new Banco();
				Map<String, Object> linha = iterator.next();
				banco.setNumero((Integer) linha.get("ID_BANCO"));
				banco.setNome(String.valueOf(linha.get("NM_BANCO")).trim());
			}
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return banco;
	}

    /**
     * Consultar representante.
     *
     * @param cdCliente the cd cliente
     * @param cdComplemento the cd complemento
     * @return the list< map< string, object>>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<Map<String, Object>> consultarRepresentante(String cdCliente, String cdComplemento) throws CadastroCustodiaServiceException {
    	// Both arguments are trimmed and must be non-null; the rows come back unconverted, as in
    	// consultarRepresentanteProcurador.
    	List<Map<String, Object>> retorno = new ArrayList<Map<String, Object>>();
    	try {
    		SqlParameterSource entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", cdCliente.trim()).addValue("CD_COMPLEMENTO", cdComplemento.trim());
    		String descricao = " consultarRepresentante(String cdCliente, String cdComplemento)";
    		logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelClienteComplemento02 ");
    		retorno = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelClienteComplemento02 ").execute(entrada));
    	} catch (CadastroCustodiaServiceException e) {
    		throw new CadastroCustodiaServiceException(e);
    	} catch (Exception e) {
    		throw new CadastroCustodiaServiceException(e);
    	}
    	return retorno;
    }    
	
	/**
	 * Obter fundos cliente.
	 *
	 * @param strCodCliente the str cod cliente
	 * @return the list< fundo>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public List<Fundo> obterFundosCliente(String strCodCliente) throws CadastroCustodiaServiceException {
		List<Fundo> retorno = new ArrayList<Fundo>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cdCliente", strCodCliente);
			String descricao = "obterFundosCliente(String strCodCliente)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelFundosCliente01 ");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelFundosCliente01 ").execute(entrada));
			for (Iterator<Map<String, Object>> iterator = resultado.iterator(); iterator.hasNext();) {
				Map<String, Object> linha = iterator.next();
				// Each Fundo gets a new Administrador holding only the trimmed CD_ADMINISTRADOR;
				// CD_FUNDO loses all whitespace and must be present.
				Fundo fundo = new Fundo();
				fundo.setAdministrador(new Administrador());
				fundo.getAdministrador().setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
				String fundoLegado = ((String) linha.get("CD_FUNDO")).replaceAll("\\s+", "");
				fundo.setIdFundoExterno(fundoLegado);
				fundo.setCodigoCliente(String.valueOf(linha.get("CD_CLIENTE")).trim());
				retorno.add(fundo);
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Obter fundo por CNPJ ou razão social.
	 *
	 * @param codigoExterno the codigo externo
	 * @param pCpfCnpj the p cpf cnpj
	 * @param pRazaoSocial the p razao social
	 * @return the list< xml>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public List<Xml> obterFundoPorCnpjRazaoSocial(String codigoExterno, long pCpfCnpj, String pRazaoSocial) throws CadastroCustodiaServiceException {
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			// A zero CNPJ is sent as null; rows are converted by processarRetornoCotista, so they
			// come back as Xml beans and must follow the cotista lookups' column layout.
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("CD_EMPRESA", codigoExterno).addValue("NO_CNPJ", pCpfCnpj == 0 ? null : pCpfCnpj).addValue("DS_RAZAO", pRazaoSocial);
			String descricao = "obterFundoPorCnpjCpfRazaoSocial(String codigoExterno, long pCpfCnpj, String pRazaoSocial)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelListaFundo01 ");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaFundo01 ").execute(entrada));
			retorno = this.processarRetornoCotista(resultado);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Consultar xml dados previos administrador.
	 *
	 * @param pCnpjEmpresaLogada the p cnpj empresa logada
	 * @param pCnpjAdministrador the p cnpj administrador
	 * @return the string
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public String consultarXmlDadosPreviosAdministrador(Cnpj pCnpjEmpresaLogada, Cnpj pCnpjAdministrador) throws CadastroCustodiaServiceException {
		// Returns the wDadosAdmFndo text of the last row, or null when none; the logged-in company
		// goes as three CNPJ parts while the administrator CNPJ goes as one unformatted text.
		String retorno = null;
		SqlParameterSource entrada;

		try {
			entrada = new MapSqlParameterSource().addValue("cCpfCnpj", pCnpjEmpresaLogada.getNumero()).addValue("cFlialCpfCnpj", pCnpjEmpresaLogada.getFilial()).addValue("cCtrlCpfCnpj", pCnpjEmpresaLogada.getControle()).addValue("iCnpjAdmFndo", pCnpjAdministrador.getCnpjSemFormatacao());
			String descricao = " consultarXmlDadosPreviosAdministrador(Cnpj cnpjEmpresaLogada, Cnpj pCnpjAdministrador) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia09 ");
			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia09 ").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				// Parametros de saida
				retorno = (String) linha.get("wDadosAdmFndo");
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Consultar xml dados previos pessoa fisica.
	 *
	 * @param pCnpjEmpresaLogada the p cnpj empresa logada
	 * @param pCpfPessoaFisica the p cpf pessoa fisica
	 * @return the string
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public String consultarXmlDadosPreviosPessoaFisica(Cnpj pCnpjEmpresaLogada, Cpf pCpfPessoaFisica) throws CadastroCustodiaServiceException {
		// Same shape as the administrator lookup, with the CPF as unformatted text and wPessFisica
		// as the result.
		String retorno = null;
		SqlParameterSource entrada;

		try {
			entrada = new MapSqlParameterSource().addValue("cCpfCnpj", pCnpjEmpresaLogada.getNumero()).addValue("cFlialCpfCnpj", pCnpjEmpresaLogada.getFilial()).addValue("cCtrlCpfCnpj", pCnpjEmpresaLogada.getControle()).addValue("iCpfPessFisica", pCpfPessoaFisica.getCpfSemFormatacao());
			String descricao = " consultarXmlDadosPreviosPessoaFisica(Cnpj cnpjEmpresaLogada, Cpf pCpfPessoaFisica) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia10 ");
			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia10 ").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				// Parametros de saida
				retorno = (String) linha.get("wPessFisica");
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Consultar xml dados previos investidor.
	 *
	 * @param pEmpresaAtivaSelecionada the p empresa ativa selecionada
	 * @param pCpf the p cpf
	 * @return the string
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public String consultarXmlDadosPreviosInvestidor(Empresa pEmpresaAtivaSelecionada, String pCpf) throws CadastroCustodiaServiceException {
		// Sends the company's internal codigo and the CPF text as given; returns wDadosCadCtsta of
		// the last row, or null.
		String retorno = null;
		SqlParameterSource entrada;

		try {
			entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", pEmpresaAtivaSelecionada.getCodigo()).addValue("iCpfPessFisica", pCpf);
			String descricao = " consultarXmlDadosPreviosInvestidor(Empresa pEmpresaAtivaSelecionada, String pCpf) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia11 ");
			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia11 ").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				// Parametros de saida
				retorno = (String) linha.get("wDadosCadCtsta");
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}
	
	/**
	 * Logar todos envios parametros.
	 *
	 * @param descricao the descricao
	 * @param entrada the entrada
	 * @param procedure the procedure
	 */
	private void logarTodosEnviosParametros(String descricao, Object entrada, String procedure) {
		// Writes two info entries through the common log manager: the procedure name, then the
		// description with the parameter values from MapSqlParameterSource.getValues. The cast
		// requires a MapSqlParameterSource; any other type, or any logging error, is caught and
		// logged as an error, so logging does not stop the procedure call that follows.
		try {
			MapSqlParameterSource mapSqlParameterSource = (MapSqlParameterSource) entrada;
			BradescoCommonServiceFactory.getLogManager().info(this, "Chamando Procedure: " + procedure);
			BradescoCommonServiceFactory.getLogManager().info(this, descricao + " : " + mapSqlParameterSource.getValues().toString());
		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(this, "Erro ao logar os paremotros de envio", e);
		}
	}
}

/*
 * Exposes lookups, inserts, updates and deletes for client, shareholder, representative, company
 * and request XML records, passing nearly every call unchanged to the one ICadastroCustodiaDAO
 * held in a field and set through setCadastroCustodiaDAO. Only a few methods add logic of their
 * own. consultarTermoAdesao groups flat rows into a company, fund and row tree. Two report methods
 * enrich nested report trees with full company records and per-client documentation. Three
 * representative queries turn raw column maps into person beans, splitting stored CPF and CNPJ
 * numbers into the parts their constructors take. The DAO is the only shared state, so it must be
 * set before any other call.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.impl;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.custodia.service.business.cadastro.ICadastroCustodiaService;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ClienteComplemento;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Conta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ContaCetip;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DadosComplementaresPessoa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Documentacao;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DocumentoDac;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoGrupo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RejeicaoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TermoAdesaoEmpresas;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TermoAdesaoFundos;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitante;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.XmlSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Banco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.EstadoCivil;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.OcupacaoProfissional;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pais;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoComplemento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.UF;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.empresa.EmpresaFactory;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Coinvestidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.SegmentoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no mutable state besides the DAO reference, and every method that builds a result
 * allocates a fresh list for each call.
 */
public class CadastroCustodiaServiceImpl implements ICadastroCustodiaService {
    
    /**
     * Digit count a CPF string is left-padded to with ZERO in consultarRepresentanteProcurador and
     * consultarRepresentanteCliente, before it is cut into everything but the last two characters
     * and those last two.
     */
    private final int TAMANHO_CPF = 11;
    /**
     * Digit count a CNPJ string is left-padded to in consultarRepresentanteCliente and
     * consultarRepresentante, before the split into eight, four and two character parts.
     */
    private final int TAMANHO_CNPJ = 14;
    /**
     * Pad text handed to StringUtils.leftPad; one character long, so each pad step adds exactly
     * one leading zero.
     */
    private final String ZERO = "0";
    
	/**
	 * Injected through setCadastroCustodiaDAO; until then it is null, and every method reaches it
	 * through the getter, so any call made before injection throws NullPointerException.
	 */
	private ICadastroCustodiaDAO cadastroCustodiaDAO;
	
	/**
	 * The lookup-list methods from here on return the DAO's list directly, with no filtering,
	 * sorting or copying in this layer.
	 */
	public List<EstadoCivil> obterEstadoCivil() throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterEstadoCivil();
	}

	public List<UF> obterUF() throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterUF();
	}

	public List<PerfilInvestidor> obterPerfilInvestidor() throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterPerfilInvestidor();
	}
	
	public List<OcupacaoProfissional> obterOcupacaoProfissional() throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterOcupacaoProfissional();
	}
	
	public List<Distribuidor> obterDadosDistribuidor() throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterDadosDistribuidor();
	}
	
	/**
	 * Overload that passes the caller's Perfil to the DAO alongside the same request; any effect
	 * of the profile on the result is decided there.
	 */
	public List<Distribuidor> obterDadosDistribuidor( Perfil perfil) throws CadastroCustodiaServiceException{
	    return this.getCadastroCustodiaDAO().obterDadosDistribuidor( perfil);
	}

	public List<Operador> obterOperadorPorDistribuidor(Distribuidor pDistribuidor) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterOperadorPorDistribuidor(pDistribuidor);
	}
	
	/**
	 * Same pairing as obterDadosDistribuidor: one form takes only the distributor, the other adds
	 * the caller's Perfil, and both forward unchanged.
	 */
	public List<Operador> obterOperadorPorDistribuidor(Distribuidor pDistribuidor, Perfil perfil) throws CadastroCustodiaServiceException{
	    return this.getCadastroCustodiaDAO().obterOperadorPorDistribuidor(pDistribuidor, perfil);
	}

	/**
	 * Nome: obterPais<br>
	 * <br>
	 * Método responsável por:<br>
	 * - Recuperar a lista de países<br>
	 * @return lista de países
	 */
	public List<Pais> obterPais() throws CadastroCustodiaServiceException{
		// Returns the DAO's list as is; an exception from the DAO propagates to the caller without
		// wrapping.
		return this.getCadastroCustodiaDAO().obterPais();
	}
	
	/**
     * Incluir XML
     * 
     * @param xml
     *            Xml
     * @throws CadastroCustodiaServiceException
     *             exceção
     */
	public Integer incluirXml( Xml xml) throws CadastroCustodiaServiceException{
	    // The Integer comes straight from the DAO's insert; nothing is validated or changed here
	    // before or after the call.
	    return this.getCadastroCustodiaDAO().incluirXml(xml);
	}
	
	public Integer incluirXmlSolicitacoes( XmlSolicitacoes xml ) throws CadastroCustodiaServiceException{
	    return this.getCadastroCustodiaDAO().incluirXmlSolicitacoes(xml);
	}

	/**
	 * Update counterpart of incluirXml; the same Xml bean is forwarded and the DAO's Integer
	 * returned unchanged.
	 */
	public Integer atualizarXml( Xml xml ) throws CadastroCustodiaServiceException{
    	return this.getCadastroCustodiaDAO().atualizarXml( xml );
    }
	
	/**
	 * The obterXml overloads differ only in the keys they look up by: document and company,
	 * request number alone, company plus request number, or document, request type and company;
	 * each is a one-line forward.
	 */
	public Xml obterXml( Cnpj cnpj, Empresa empresa ) throws CadastroCustodiaServiceException{
	    return this.getCadastroCustodiaDAO().obterXml( cnpj, empresa );
	}
	
	  /**
     * Obter XML
     * @param numeroSolicitacao
     * @return Xml
     * @throws CadastroCustodiaServiceException 
     */
	public Xml obterXml( Integer numeroSolicitacao ) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterXml(numeroSolicitacao);
	}
	
	/**
     * Obter XML
     * @param numeroSolicitacao
     * @return Xml
     * @throws CadastroCustodiaServiceException 
     */
    public Xml obterXml( Empresa empresaAtivaSelecionada, Integer numeroSolicitacao ) throws CadastroCustodiaServiceException{
        return this.getCadastroCustodiaDAO().obterXml(empresaAtivaSelecionada, numeroSolicitacao);
    }
    
    /**
     * Obter XML Solicitacoes
     * @param numeroSolicitacao
     * @return XmlSolicitacoes
     * @throws CadastroCustodiaServiceException 
     */
    public XmlSolicitacoes obterXmlSolicitacoes( Integer numeroSolicitacao ) throws CadastroCustodiaServiceException{
        // Same lookup by request number as obterXml, but against the XmlSolicitacoes records
        // written by incluirXmlSolicitacoes.
        return this.getCadastroCustodiaDAO().obterXmlSolicitacoes(numeroSolicitacao);
    }
    
    /**
     * Obter XML Solicitacoes
     * @param numeroSolicitacao
     * @return XmlSolicitacoes
     * @throws CadastroCustodiaServiceException 
     */
    public XmlSolicitacoes obterXmlSolicitacoes( Empresa empresaAtivaSelecionada, Integer numeroSolicitacao ) throws CadastroCustodiaServiceException{
        return this.getCadastroCustodiaDAO().obterXmlSolicitacoes(empresaAtivaSelecionada, numeroSolicitacao);
    }
    
    /**
     * Obter XML
     * @param cnpj
     * @param tpSolicCad
     * @return Xml
     * @throws CadastroCustodiaServiceException 
     */
	public Xml obterXml( Cnpj cnpj, TipoSolicitacaoCadastro tpSolicCad, Empresa empresa ) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterXml(cnpj, tpSolicCad, empresa);
	}

	/**
	 * All eleven filters, isDesc and maxLinhas included, go through untouched; how nulls or an
	 * open date range are treated is left to the DAO.
	 */
	public List<Xml> consultarCadastros( Empresa empresa, TipoSolicitacaoCadastro tpSolicCad, TipoOperacaoCadastro toOperCad, String cpfCnpj, String nomeRazaoSocial, StatusCadastro tpStatus, Date dataInicial, Date dataFinal, String nomeResponsavel, Boolean isDesc, Integer maxLinhas ) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().consultarCadastros(empresa, tpSolicCad, toOperCad, cpfCnpj, nomeRazaoSocial, tpStatus, dataInicial, dataFinal, nomeResponsavel, isDesc, maxLinhas);
	}
	
	/**
	 * cpfCnpj is a primitive long here, so callers cannot pass null and must convert a formatted
	 * document to digits first.
	 */
	public List<Xml> obterCotistaPorCnpjCpf(String codigoExterno, long cpfCnpj) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterCotistaPorCnpjCpf(codigoExterno, cpfCnpj);
	}
	
	public List<Xml> obterCotistaPorNomeRazaoSocial(String codigoExterno, String nomeRazaoSocial) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterCotistaPorNomeRazaoSocial(codigoExterno, nomeRazaoSocial);
	}
	
	public List<Xml> obterCotistaPorCodigo(String codigoExterno, String codigo) throws CadastroCustodiaServiceException{
        return this.getCadastroCustodiaDAO().obterCotistaPorCodigo(codigoExterno, codigo);
	}
	
	/**
	 * Returns every rejection recorded for one request number; incluirRejeicaoCadastro below adds
	 * to the same set.
	 */
	public List<RejeicaoSolicitacaoCadastro> consultarRejeicoesSolicaoCadastro(Integer numeroSolicitacao) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().consultarRejeicoesSolicaoCadastro(numeroSolicitacao);
	}
	
	public Integer incluirRejeicaoCadastro(RejeicaoSolicitacaoCadastro rejeicaoCadastro) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().incluirRejeicaoCadastro(rejeicaoCadastro);
	}

	/**
	 * @return the cadastroCustodiaDAO
	 */
	public ICadastroCustodiaDAO getCadastroCustodiaDAO() {
		return cadastroCustodiaDAO;
	}

	/**
	 * @param pCadastroCustodiaDAO the cadastroCustodiaDAO to set
	 */
	public void setCadastroCustodiaDAO(ICadastroCustodiaDAO pCadastroCustodiaDAO) {
		// Replaces the reference used by all later calls; no null check is made, so passing null
		// makes each later call throw NullPointerException.
		this.cadastroCustodiaDAO = pCadastroCustodiaDAO;
	}

	/**
	 * Unlike most methods here, this one declares no exception, yet an unchecked
	 * CadastroCustodiaServiceException from the DAO can still escape it.
	 */
	public List<ClassificacaoCotista> obterListaClassificacaoCVM() {
		return this.getCadastroCustodiaDAO().obterListaClassificacaoCVM();
	}

	public List<Administrador> consultarAdministradores() throws CadastroCustodiaServiceException {
		return this.getCadastroCustodiaDAO().consultarAdministradores();
	}

	/**
	 * Turns the DAO's flat TermoCotista rows into a tree of company, then fund, then rows, keeping
	 * first-appearance order at each level. For rows (E1,F1), (E1,F2), (E2,F1), (E1,F1) the result
	 * is E1 with F1 holding rows 1 and 4 and F2 holding row 2, then E2 with F1 holding row 3. Each
	 * row scans the groups already built, so cost grows with rows times groups.
	 */
	public List<TermoAdesaoEmpresas> consultarTermoAdesao(String xmlProc) {
		List<TermoCotista> listTermoCotista = this.getCadastroCustodiaDAO().consultarTermoAdesao(xmlProc);

		// Early return gives the caller a new, modifiable empty list rather than building an empty
		// tree.
		if (listTermoCotista.isEmpty()) return new ArrayList<TermoAdesaoEmpresas>();

		// Both holders are reset to null at the start of each pass, so a group found for one row
		// never carries into the next.
		TermoAdesaoFundos adesaoFundos = null;
		TermoAdesaoEmpresas adesaoEmpresas = null;

		List<TermoAdesaoEmpresas> list = new ArrayList<TermoAdesaoEmpresas>();

		for (TermoCotista termoCotista : listTermoCotista) {

			// EMPRESAS
			adesaoEmpresas = null;
			// Matches companies by getCodigoExterno with equals called on the existing group's
			// code, so every row's company must carry a non-null external code.
			for (TermoAdesaoEmpresas termoAdesaoEmpresas : list) {
				if (termoAdesaoEmpresas.getEmpresa().getCodigoExterno().equals(termoCotista.getEmpresa().getCodigoExterno())) {
					adesaoEmpresas = termoAdesaoEmpresas;
					break;
				}
			}

			// A company seen for the first time is appended with an empty fund list, which keeps
			// companies in first-appearance order.
			if (adesaoEmpresas == null) {
				adesaoEmpresas = new TermoAdesaoEmpresas();
				adesaoEmpresas.setEmpresa(termoCotista.getEmpresa());
				adesaoEmpresas.setFundos(new ArrayList<TermoAdesaoFundos>());
				list.add(adesaoEmpresas);
			}

			// FUNDOS
			adesaoFundos = null;
			// Searches only this company's funds, so the same fund id under two different
			// companies produces two separate fund groups.
			for (TermoAdesaoFundos termoAdesaoFundos : adesaoEmpresas.getFundos()) {
				if (termoAdesaoFundos.getFundo().getIdFundoExterno().equals(termoCotista.getFundo().getIdFundoExterno())) {
					adesaoFundos = termoAdesaoFundos;
					break;
				}
			}

			// New funds get an empty row list and are appended under the current company, again in
			// first-appearance order.
			if (adesaoFundos == null) {
				adesaoFundos = new TermoAdesaoFundos();
				adesaoFundos.setFundo(termoCotista.getFundo());
				adesaoFundos.setTermoCotistas(new ArrayList<TermoCotista>());
				adesaoEmpresas.getFundos().add(adesaoFundos);
			}

			// Rows are appended in the DAO's order, so rows within a fund keep their original
			// sequence.
			adesaoFundos.getTermoCotistas().add(termoCotista);
		}

		return list;

	}

	public List<SuitabilityPerfilRiscoEmpresa> consultarSuitabilityPerfilRisco(String xmlProc, CalendarPeriodDataType dtPeriodo, String enquadrado) {
		return this.getCadastroCustodiaDAO().consultarSuitabilityPerfilRisco(xmlProc, dtPeriodo, enquadrado);
	}

	/**
	 * Fills in a three-level report tree in place: company, then distributor, then shareholder.
	 * Each company object is swapped for the one the company service returns, and each shareholder
	 * gets its documentation list from obterDocumentacaoCliente. Every nested list must be
	 * non-null, because the enhanced for loops would throw NullPointerException on null.
	 */
	public List<ControleDocumentacaoEmpresa> consultarDocumentacaoCotista(String xmlProc, String posicao) {

		List<ControleDocumentacaoEmpresa> listControleDocumentacaoEmpresa = this.getCadastroCustodiaDAO().consultarDocumentacaoCotista(xmlProc, posicao);

		for (ControleDocumentacaoEmpresa relatorioCadastroEmpresa : listControleDocumentacaoEmpresa) { // EMPRESA

		    // One company-service call per company; later readers of the report see the record
		    // that service returns instead of the DAO's partial object.
		    relatorioCadastroEmpresa.setEmpresa( EmpresaFactory.getEmpresaService().obterEmpresa(relatorioCadastroEmpresa.getEmpresa()));
		    
			for (ControleDocumentacaoDistribuidor relatorioCadastroDistribuidor : relatorioCadastroEmpresa.getListDocumentacaoDistribuidor()) { // DISTRIBUIDOR

				for (ControleDocumentacaoCotista relatorioCadastroCotista : relatorioCadastroDistribuidor.getListDocumentacaoCotista()) { // COTISTA

					// One DAO round trip per shareholder, so the number of queries grows with
					// report size. CadastroCustodiaServiceException is unchecked, so a failure
					// here escapes even though this method declares no throws.
					relatorioCadastroCotista.setListDocumentacao(this.obterDocumentacaoCliente(relatorioCadastroCotista.getCliente()));
				}
			}
		}

		return listControleDocumentacaoEmpresa;
	}

	public List<RelatorioCadastroEmpresa> consultarStatusCadastro(String xmlProc, CalendarPeriodDataType dtPeriodo, List<Empresa> listEmpresa, List<Distribuidor> listDistribuidor) {
		return this.getCadastroCustodiaDAO().consultarStatusCadastro(xmlProc, dtPeriodo, listEmpresa, listDistribuidor);
	}

	/**
	 * Same enrichment as consultarDocumentacaoCotista, applied to the RelatorioCadastro tree
	 * returned for expired shareholders; the objects from the DAO are changed in place and
	 * returned.
	 */
	public List<RelatorioCadastroEmpresa> consultarCotistasVencidos(String xmlProc, CalendarPeriodDataType dtPeriodo, String posicao) {

		List<RelatorioCadastroEmpresa> cadastroEmpresas = this.getCadastroCustodiaDAO().consultarCotistasVencidos(xmlProc, dtPeriodo, posicao);

		for (RelatorioCadastroEmpresa relatorioCadastroEmpresa : cadastroEmpresas) { // EMPRESA

		    // Replaces the company reference for each top-level entry before its distributors are
		    // walked.
		    relatorioCadastroEmpresa.setEmpresa( EmpresaFactory.getEmpresaService().obterEmpresa(relatorioCadastroEmpresa.getEmpresa()));
		    
			for (RelatorioCadastroDistribuidor relatorioCadastroDistribuidor : relatorioCadastroEmpresa.getListStatusCadastroDistribuidor()) { // DISTRIBUIDOR

				for (RelatorioCadastroCotista relatorioCadastroCotista : relatorioCadastroDistribuidor.getListStatusCadastroCotista()) { // COTISTA

					// Each shareholder's documentation is fetched separately, so a report with N
					// shareholders makes N calls to obterDocumentacaoCliente.
					relatorioCadastroCotista.setListDocumentacao(this.obterDocumentacaoCliente(relatorioCadastroCotista.getCliente()));
				}
			}
		}

		return cadastroEmpresas;
	}

	/**
	 * Shared by both report methods above and also public; it forwards the Cliente unchanged and
	 * returns the DAO's list.
	 */
	public List<Documentacao> obterDocumentacaoCliente(Cliente pCliente) throws CadastroCustodiaServiceException {
		return this.getCadastroCustodiaDAO().obterDocumentacaoCliente(pCliente);
	}

	/**
	 * Client and shareholder writes from here on return whatever Integer the DAO produces; no
	 * checks or transformations are done in this layer.
	 */
	public Integer cadastrarCliente(Pessoa pPessoa)  throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().cadastrarCliente(pPessoa);
	}

	public Pessoa consultarCliente(String codigoCotistaExterno) throws CadastroCustodiaServiceException {
		return this.getCadastroCustodiaDAO().consultarCliente(codigoCotistaExterno);
	}
	
	public Integer cadastrarEndereco(Endereco pEndereco, String pCodigoCotistaExterno) throws CadastroCustodiaServiceException {
		return this.getCadastroCustodiaDAO().cadastrarEndereco(pEndereco, pCodigoCotistaExterno);
	}

	public Empresa obterPrefixoEmpresa(Empresa pEmpresa) throws CadastroCustodiaServiceException {
		return this.getCadastroCustodiaDAO().obterPrefixoEmpresa(pEmpresa);
	}

	/**
	 * Returns the DAO's String as is; any arithmetic on the code is left to the caller.
	 */
	public String obterUltimoCodigoCotista(Empresa pEmpresa) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().obterUltimoCodigoCotista(pEmpresa);
	}

	public Integer cadastrarCotista(Cotista pCotista, Empresa pEmpresa) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().cadastrarCotista(pCotista, pEmpresa);
	}
	
	public Cotista consultarCotista(String pCdCotista) throws CadastroCustodiaServiceException{
		return this.getCadastroCustodiaDAO().consultarCotista(pCdCotista);
	}

	/**
	 * Both Boolean flags are forwarded as objects, so null is passed through rather than read as
	 * false.
	 */
	public List<RelatorioCadastroEmpresa> consultaCadastroCotista(String xmlProc, Boolean semPosicao, Boolean comPosicao) {
		return this.getCadastroCustodiaDAO().consultaCadastroCotista(xmlProc, semPosicao, comPosicao);
	}

	public Integer cadastarContaCotista(Cotista pCotista, Conta pConta) {
		return this.getCadastroCustodiaDAO().cadastarContaCotista(pCotista, pConta);
	}

	public List<Conta> consultarContaCotista(String pCdCotista) {
		return this.getCadastroCustodiaDAO().consultarContaCotista(pCdCotista);
	}

	public List<ContaCetip> consultarContaCetipCotista(String pCdCotista) {
		return this.getCadastroCustodiaDAO().consultarContaCetipCotista(pCdCotista);
	}

	/**
	 * Prefix read and write for passive companies form a pair with obterPrefixoEmpresa above; all
	 * three only forward.
	 */
	public List<Empresa> obterPrefixoEmpresasPassivo() {
		return this.getCadastroCustodiaDAO().obterPrefixoEmpresasPassivo();
	}

	public Integer cadastrarPrefixoEmpresasPassivo(Empresa empresa) {
		return this.getCadastroCustodiaDAO().cadastrarPrefixoEmpresasPassivo(empresa);
	}

	/**
	 * Separate lists for individual and legal-entity shareholder types come from two distinct DAO
	 * queries.
	 */
	public List<TipoCotista> obterTipoCotistaPF() {
		return this.getCadastroCustodiaDAO().obterTipoCotistaPF();
	}

	public List<TipoCotista> obterTipoCotistaPJ() {
		return this.getCadastroCustodiaDAO().obterTipoCotistaPJ();
	}

	public List<PublicoAlvo> obterListaPublicoAlvo() {
		return this.getCadastroCustodiaDAO().obterListaPublicoAlvo();
	}

	/**
	 * Target-audience checks run in two steps: obterValidarFundo gives the fund's entries, and
	 * each PublicoAlvoFundo can then be passed to obterValidarGrupoPublicoAlvo for its groups.
	 */
	public List<PublicoAlvoFundo> obterValidarFundo(Fundo fundo) {
		return this.getCadastroCustodiaDAO().obterValidarFundo(fundo);
	}
	
	public List<PublicoAlvoGrupo> obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo) {
		return this.getCadastroCustodiaDAO().obterValidarGrupoPublicoAlvo(publicoAlvoFundo);
	}

	
	public List<Cotista> obterCotistasFundo(Fundo fundo) {
		return this.getCadastroCustodiaDAO().obterCotistasFundo(fundo);
	}
	
	public List<SegmentoCotista> obterSegmentoCotista() {
		return this.getCadastroCustodiaDAO().obterSegmentoCotista();
	}
	
	/**
	 * Links a shareholder to a target-audience code given as a String; the DAO's Integer is
	 * returned unchanged.
	 */
	public Integer cadastarPublicoAlvo(Cotista cotista, String cdPublicoAlvo) {
		return this.getCadastroCustodiaDAO().cadastarPublicoAlvo(cotista, cdPublicoAlvo);
	}

	/**
	 * Deletion keyed only by request number; the returned Integer comes from the DAO.
	 */
	public Integer excluirCadastro(Integer nuSolicitacao) {
		return this.getCadastroCustodiaDAO().excluirCadastro(nuSolicitacao);
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.cadastro.ICadastroCustodiaService#obterXml(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf, br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj, br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType, br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, java.lang.String)
	 */
	public List<Xml> obterXml(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType dtPeriodo, Empresa empresaAtivaSelecionada, String nomeRazaoSocial) throws CadastroCustodiaServiceException{
		// Unlike the single-record obterXml overloads, this one returns a list filtered by
		// document, period, company and name together.
		return getCadastroCustodiaDAO().obterXml(cpf, cnpj, dtPeriodo, empresaAtivaSelecionada, nomeRazaoSocial);
	}

    public Integer associarCotitularCotista(String cotista, String cotitular) throws CadastroCustodiaServiceException {
        // Both sides of the link are plain code strings; no lookup or format check is done before
        // the DAO call.
        return getCadastroCustodiaDAO().associarCotitularCotista(cotista, cotitular);
    }

	public Cliente consultarCotitularCotista(String pCdCotista) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().consultarCotitularCotista(pCdCotista);
	}
	
	/**
	 * consultarCotitularCotista returns a single Cliente, while this returns every Coinvestidor
	 * tied to the same shareholder code.
	 */
	public List<Coinvestidor> consultarListaCotitularCotista(String pCdCotista) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().consultarListaCotitularCotista(pCdCotista);
	}

	/**
	 * The eight fund lookups that follow vary along three axes: a Cpf or Cnpj key; whether an
	 * Empresa is passed, with the DAC forms taking none; and whether the SemVinculo query is used.
	 * Each one is a one-line forward.
	 */
	public List<TermoCotista> obterFundosCotista(Empresa empresa, Cpf cpf) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotista(empresa, cpf);
	}
	
	public List<TermoCotista> obterFundosCotistaDAC(Cpf cpf) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotistaDAC(cpf);
	}

	public List<TermoCotista> obterFundosCotista(Empresa empresa, Cnpj cnpj) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotista(empresa, cnpj);
	}
	
	public List<TermoCotista> obterFundosCotistaDAC(Cnpj cnpj) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotistaDAC(cnpj);
	}
	
	public List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empresa, Cpf cpf) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotistaSemVinculo(empresa, cpf);
	}
	
	public List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cpf cpf) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotistaSemVinculoDAC(cpf);
	}

	public List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empresa, Cnpj cnpj) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotistaSemVinculo(empresa, cnpj);
	}
	
	public List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cnpj cnpj) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterFundosCotistaSemVinculoDAC(cnpj);
	}

    /**
     * The requester type is the only filter; the DAO's list is returned directly.
     */
    public List<DocumentoDac> consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitacao) throws CadastroCustodiaServiceException {
        return this.getCadastroCustodiaDAO().consultarDocumentacaoPorTipo(tipoSolicitacao);
    }

    /**
     * The answer is a String produced by the DAO, and no meaning is given to it in this layer.
     */
    public String verificarExistenciaPessoa(Empresa empresaAtivaSelecionada, String cpfCnpj, String nomeRazaoSocial) throws CadastroCustodiaServiceException {
        return this.getCadastroCustodiaDAO().verificarExistenciaPessoa(empresaAtivaSelecionada, cpfCnpj, nomeRazaoSocial);
    }

    public List<XmlSolicitacoes> consultarSolicitacoes(Empresa pEmpresa, StatusSolicitacoes pSolicitacoes, TipoSolicitacoes tpSolicitacoes, Date dataInicial,
            Date dataFinal, String nomeGestor, String cpfCnpjGestor, String nomeCorretora, String nomeAdministrador, Integer maxLinhas)
            throws CadastroCustodiaServiceException {
        // Ten filters, including the row cap maxLinhas, pass through unchanged in the same order
        // as declared.
        return this.getCadastroCustodiaDAO().consultarSolicitacoes(pEmpresa, pSolicitacoes, tpSolicitacoes, dataInicial, dataFinal, nomeGestor, cpfCnpjGestor, nomeCorretora, nomeAdministrador, maxLinhas);
    }

    public Integer atualizarXmlSolicitacoes( XmlSolicitacoes xml ) throws CadastroCustodiaServiceException{
        // Update counterpart of incluirXmlSolicitacoes; the Integer result is the DAO's.
        return this.getCadastroCustodiaDAO().atualizarXmlSolicitacoes( xml );
    }

	public Administrador obterDetalheAdministardorPorCnpj(Cnpj pCnpj) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterDetalheAdministardorPorCnpj(pCnpj);
	}

	public List<Endereco> obterEnderecoCliente(String cdCliente) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterEnderecoCliente(cdCliente);
	}

	/**
	 * Reads the same DAO rows as consultarRepresentanteCliente but keeps only rows whose trimmed
	 * CD_COMPLEMENTO is "1" or "4". Each kept row becomes a PessoaFisica holding only a CPF and a
	 * name, whatever person type the row has.
	 */
	public List<PessoaFisica> consultarRepresentanteProcurador(String cdCliente) throws CadastroCustodiaServiceException {
		
		List<PessoaFisica> retorno = new ArrayList<PessoaFisica>();
		
		try {
			List<Map<String, Object>> resultado = getCadastroCustodiaDAO().consultarRepresentanteProcurador(cdCliente);
			for(Map<String, Object> linha : resultado) {
				// An absent or null CD_COMPLEMENTO becomes the text "null" through String.valueOf;
				// that matches neither code, so the row is skipped.
				String cdComplemento = String.valueOf(linha.get("CD_COMPLEMENTO"));
				if (cdComplemento != null && ("1".equals(cdComplemento.trim()) || "4".equals(cdComplemento.trim()))) {
					PessoaFisica pf = new PessoaFisica();
					Cpf cpf = new Cpf();
					Object noCpf = linha.get("NO_CPF_COMPL");
					// The column may hold any type and is read through its string form. When it is
					// null or empty, setCpf is never called and the person keeps no CPF.
					String strCpf = noCpf == null ? null : String.valueOf(noCpf);
					if (strCpf != null && !"".equals(strCpf)) {
						// Example: "1234567809" pads to "01234567809", then the first nine
						// characters give 12345678 and the last two, "09", give 9. Any non-digit
						// text makes Integer.valueOf throw NumberFormatException, which the
						// generic handler wraps.
						strCpf = StringUtils.leftPad(strCpf, TAMANHO_CPF, ZERO);
						int tamanho = strCpf.length();
						cpf = new Cpf(Integer.valueOf(strCpf.substring(0, tamanho - 2)), Integer.valueOf(strCpf.substring(tamanho - 2, tamanho)));
						
						pf.setCpf(cpf);
					}
					
					// A null name column becomes the literal text "null" rather than a null name.
					pf.setNome(String.valueOf(linha.get("NM_COMPLEMENTO")));							
					retorno.add(pf);
				}
			}
		} catch (CadastroCustodiaServiceException e) {
			// Both handlers wrap, so even a CadastroCustodiaServiceException from the DAO reaches
			// the caller one level deeper, as the cause of a new one.
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		
		return retorno;
	}

	/**
	 * Maps every representative row, with no filter, to a ClienteComplemento. Ids, codes and name
	 * are copied as text through String.valueOf, so null columns become "null". The document
	 * number is chosen from IC_FJ_PESSOA: the FISICA code takes the CPF branch, and any other
	 * value, including an absent one, takes the CNPJ branch.
	 */
	public List<ClienteComplemento> consultarRepresentanteCliente(String cdCliente) throws CadastroCustodiaServiceException {
		
		List<ClienteComplemento> retorno = new ArrayList<ClienteComplemento>();
		
		try {
			List<Map<String, Object>> resultado = getCadastroCustodiaDAO().consultarRepresentanteProcurador(cdCliente);
			for(Map<String, Object> linha : resultado) {
									
				ClienteComplemento cliente = new ClienteComplemento();
				cliente.setIdComplemento(String.valueOf(linha.get("ID_COMPLEMENTO")));
				cliente.setCodigoCliente(String.valueOf(linha.get("CD_CLIENTE")));
				cliente.setCodigoComplemento(String.valueOf(linha.get("CD_COMPLEMENTO")));
				cliente.setNome(String.valueOf(linha.get("NM_COMPLEMENTO")));
				
				String tipoPessoa = String.valueOf(linha.get("IC_FJ_PESSOA"));
				if (TipoPessoa.FISICA.getCodigo().equals(tipoPessoa)) {
					Cpf cpf = new Cpf();
					// The cast needs a numeric column type, and any other type throws
					// ClassCastException, which is wrapped below. When the value is null, the
					// complement's document is simply left unset.
					Number numCpf = (Number)linha.get("NO_CPF_COMPL");
					if (!(numCpf == null)) {
						String strCpf = numCpf.toString();
						// Split as in consultarRepresentanteProcurador: 1234567809 becomes
						// "01234567809", then 12345678 and 9, before getCpfSemFormatacao rebuilds
						// the stored text.
						strCpf = StringUtils.leftPad(strCpf, TAMANHO_CPF, ZERO);
						
						int tamanho = strCpf.length();							
						cpf = new Cpf(Integer.valueOf(strCpf.substring(0, tamanho - 2)),Integer.valueOf(strCpf.substring(tamanho - 2, tamanho)));
						
						cliente.setCpfCnpjMfComplemento(cpf.getCpfSemFormatacao());
					}					
				} else {
					Cnpj cnpj = new Cnpj();
					// Legal-entity rows read NO_CGC_COMPL instead; a null value leaves the
					// document unset, just as in the CPF branch.
					Number numCnpj = (Number) linha.get("NO_CGC_COMPL");
					if (!(numCnpj == null)) {
						String strCnpj = numCnpj.toString();
						// Pads to 14 digits. The three parts are characters 0–7, 8–11 and 12–13.
						// For example, "12345678000195" gives 12345678, 1 and 95.
						strCnpj =  StringUtils.leftPad(strCnpj, TAMANHO_CNPJ, ZERO);
						
						int tamanho = strCnpj.length();
						
						cnpj = new Cnpj(Integer.valueOf(strCnpj.substring(0, tamanho - 6)), Integer.valueOf(strCnpj.substring(tamanho - 6, tamanho - 2)), Integer.valueOf(strCnpj.substring(tamanho - 2, tamanho)));
						
						cliente.setCpfCnpjMfComplemento(cnpj.getCnpjSemFormatacao());
					}
					
				}
				
				// Every row is added, including ones whose document column was null.
				retorno.add(cliente);
			}
			
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		
		return retorno;
	}

	public void cadastrarComplementoCliente(ClienteComplemento clienteComplemento) throws CadastroCustodiaServiceException {
		// Write methods from here to consultarBanco forward to the DAO; the void ones return
		// nothing, so a failure shows only as an exception.
		getCadastroCustodiaDAO().cadastrarComplementoCliente(clienteComplemento);
	}

	public void cadastrarAdministrador(String codCliente, Cnpj cnpj) throws CadastroCustodiaServiceException {
		getCadastroCustodiaDAO().cadastrarAdministrador(codCliente, cnpj);
		
	}

	public Integer alterarRepresentante(ClienteComplemento clienteComplemento) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().alterarRepresentante(clienteComplemento);
		
	}

	public Integer excluirAdministrador(String cdAdministrador) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().excluirAdministrador(cdAdministrador);
		
	}

	/**
	 * All three keys are forwarded as given; idComplemento is a primitive int, so it cannot be
	 * null.
	 */
	public Integer excluirRepresentante(String cdCliente, String cdComplemento, int idComplemento) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().excluirRepresentante(cdCliente, cdComplemento, idComplemento);
	}

	public List<Banco> obterBancos() throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterBancos();
	}

	public void incluirDadosComplementares(
			DadosComplementaresPessoa dadosComplementares) throws CadastroCustodiaServiceException {
		// The same DadosComplementaresPessoa bean type serves both as the data to insert and, in
		// the next method, as the query key.
		this.getCadastroCustodiaDAO().incluirDadosComplementares(dadosComplementares);
	}

	public DadosComplementaresPessoa consultarDadosComplementares(
			DadosComplementaresPessoa dadosComplementares) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().consultarDadosComplementares(dadosComplementares);
	}

	public List<PublicoAlvo> consultarPublicoAlvo(String cdCotista) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().consultarPublicoAlvo(cdCotista);
	}

	public Banco consultarBanco(Integer cdBanco) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().consultarBanco(cdBanco);
	}

	/**
	 * Builds persons of the right subtype from rows filtered by tipo's code. A null tipo throws
	 * NullPointerException, which is wrapped. Rows marked FISICA become PessoaFisica with a CPF,
	 * rows marked JURIDICA become PessoaJuridica with a CNPJ, and rows with any other marker are
	 * skipped.
	 */
	public List<Pessoa> consultarRepresentante(String cdCliente, TipoComplemento tipo) throws CadastroCustodiaServiceException {
		List<Pessoa> retorno = new ArrayList<Pessoa>();
		try {
			List<Map<String, Object>> resultado = getCadastroCustodiaDAO().consultarRepresentante(cdCliente, tipo.getCodigo());
			for(Map<String, Object> linha : resultado) {				
				
				Cpf cpf = null;
				Cnpj cnpj = null;
				int tamanho = 0;
				// The cast requires IC_FJ_PESSOA to be stored as text; a value of any other type
				// throws ClassCastException, which is wrapped.
				String tipoPessoa = (String) linha.get("IC_FJ_PESSOA");
				
				if (TipoPessoa.FISICA.getCodigo().equals(tipoPessoa)) {
					PessoaFisica pf = new PessoaFisica();
					
					BigDecimal bd = (BigDecimal) linha.get("NO_CPF_COMPL");
					// The CPF text is not padded here, but the split counts from the end, so
					// "1234567809" still gives 12345678 and 9. A null column or a value shorter
					// than two digits throws, and that exception is wrapped.
					String strCpf = bd.toString(); 
					tamanho = strCpf.length();
					
					cpf = new Cpf(Integer.valueOf(strCpf.substring(0, tamanho - 2)), Integer.valueOf(strCpf.substring(tamanho - 2, tamanho)));
					
					pf.setCpf(cpf);
					// Individuals get their name through setNomeCompleto, while legal entities
					// below use setRazaoSocial.
					pf.setNomeCompleto((String) linha.get("NM_COMPLEMENTO"));
					pf.setTipoPessoa(TipoPessoa.FISICA);
					retorno.add(pf);
					
				} else if (TipoPessoa.JURIDICA.getCodigo().equals(tipoPessoa)) {
					PessoaJuridica pj = new PessoaJuridica();

					BigDecimal bd = (BigDecimal) linha.get("NO_CGC_COMPL");
					// Padded to 14 digits and split exactly as in consultarRepresentanteCliente:
					// characters 0–7, 8–11 and 12–13.
					String strCnpj = StringUtils.leftPad(bd.toString(), TAMANHO_CNPJ, ZERO);
					tamanho = strCnpj.length();
					
					cnpj = new Cnpj(Integer.valueOf(strCnpj.substring(0, tamanho - 6)), Integer.valueOf(strCnpj.substring(tamanho - 6, tamanho - 2)), Integer.valueOf(strCnpj.substring(tamanho - 2, tamanho)));
					
					pj.setCnpj(cnpj);
					pj.setRazaoSocial((String) linha.get("NM_COMPLEMENTO"));
					// The person type is set explicitly on each bean, so callers can tell the two
					// subtypes apart without instanceof.
					pj.setTipoPessoa(TipoPessoa.JURIDICA);
					retorno.add(pj);
				}
				
				
			}
		} catch (CadastroCustodiaServiceException e) {
			// Same double wrapping as the other representative queries: any failure surfaces as a
			// new CadastroCustodiaServiceException.
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		
		return retorno;
	}

	public List<Fundo> obterFundosCliente(String cdCliente) throws CadastroCustodiaServiceException {
		// Fund, history and previous-data lookups to the end of the class forward their arguments
		// unchanged and return the DAO's result.
		return getCadastroCustodiaDAO().obterFundosCliente(cdCliente);
	}

	public List<Xml> obterFundoPorCnpjRazaoSocial(String codigoExterno, long pCpfCnpj, String pRazaoSocial) throws CadastroCustodiaServiceException {
		// pCpfCnpj is a primitive long, so a CNPJ must be passed as digits; the company name is
		// forwarded alongside it.
		return getCadastroCustodiaDAO().obterFundoPorCnpjRazaoSocial(codigoExterno, pCpfCnpj, pRazaoSocial);
	}

	public List<Xml> obterXmlHistoricoCadastro(Cpf pCpf, Cnpj pCnpj, CalendarPeriodDataType pDtPeriodo, Empresa pEmpresa) throws CadastroCustodiaServiceException {
		return getCadastroCustodiaDAO().obterXmlHistoricoCadastro(pCpf, pCnpj, pDtPeriodo, pEmpresa);
	}

	public String consultarXmlDadosPreviosAdministrador(Cnpj pCnpjEmpresaLogada, Cnpj pCnpjAdministrador) throws CadastroCustodiaServiceException {
		// Returns the DAO's XML text as a String; nothing here parses or checks it.
		return getCadastroCustodiaDAO().consultarXmlDadosPreviosAdministrador(pCnpjEmpresaLogada, pCnpjAdministrador);
	}

    public String consultarXmlDadosPreviosPessoaFisica(Cnpj pCnpjEmpresaLogada, Cpf pCpfPessoaFisica) throws CadastroCustodiaServiceException {
        return getCadastroCustodiaDAO().consultarXmlDadosPreviosPessoaFisica(pCnpjEmpresaLogada, pCpfPessoaFisica);
    }

    public String consultarXmlDadosPreviosInvestidor(Empresa pEmpresaAtivaSelecionada, String pCpf) throws CadastroCustodiaServiceException {
        // Unlike the individual lookup above, which takes a Cpf bean, this form takes the CPF as a
        // plain String together with the company.
        return getCadastroCustodiaDAO().consultarXmlDadosPreviosInvestidor(pEmpresaAtivaSelecionada, pCpf);
    }

}

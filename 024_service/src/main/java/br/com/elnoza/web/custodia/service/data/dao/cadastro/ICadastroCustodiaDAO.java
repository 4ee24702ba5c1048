/*
 * Declares the data access contract for custody registration. It covers reference-list lookups,
 * storing and querying registration requests held as Xml and XmlSolicitacoes records, and client,
 * cotista, account, address, representative and administrator records. For requests, incluirXml,
 * obterXml, atualizarXml and excluirCadastro give insert, read, update and delete. The interface
 * holds no state, so any order of calls or sharing between them is up to the implementing class.
 */
package br.com.elnoza.web.custodia.service.data.dao.cadastro;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ClienteComplemento;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Conta;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ContaCetip;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DadosComplementaresPessoa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Documentacao;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DocumentoDac;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoGrupo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RejeicaoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoEmpresa;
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
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.UF;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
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

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementations must supply every method, including the deprecated overloads, which stay
 * callable next to their Perfil-based replacements. Most methods declare the checked
 * CadastroCustodiaServiceException, so callers must catch it or declare it.
 */
public interface ICadastroCustodiaDAO {

	// CONSULTA - ESTADO CIVIL
	List<EstadoCivil> obterEstadoCivil() throws CadastroCustodiaServiceException;

	// CONSULTA - UF
	List<UF> obterUF() throws CadastroCustodiaServiceException;

	// CONSULTA - PERFIL INVESTIDOR
	List<PerfilInvestidor> obterPerfilInvestidor() throws CadastroCustodiaServiceException;

	// CONSULTA - OCUPACAO PROFISSIONAL
	List<OcupacaoProfissional> obterOcupacaoProfissional() throws CadastroCustodiaServiceException;

	/** @deprecated utilizar {@link #obterDadosDistribuidor(Perfil)}. **/
	@Deprecated
    List<Distribuidor> obterDadosDistribuidor() throws CadastroCustodiaServiceException;

    /**
     * Obtem a lista de distribuidores deliberados pelo perfil.
     * 
     * @param perfil
     * @return lista de distribuidores deliberados pelo perfil
     * @throws CadastroCustodiaServiceException
     */
    List<Distribuidor> obterDadosDistribuidor(Perfil perfil) throws CadastroCustodiaServiceException;

	// CONSULTA - OPERADOR
    /** @deprecated utilizar {@link #obterOperadorPorDistribuidor(Distribuidor, Perfil)}. **/
    @Deprecated
	List<Operador> obterOperadorPorDistribuidor(Distribuidor distribuidor) throws CadastroCustodiaServiceException;
	
	/**
	 * Obtem a lista de operadores do distribuidor deliberados pelo perfil.
	 * 
	 * @param distribuidor
	 * @param perfil
	 * @return lista de operadores do distribuidor deliberados pelo perfil
	 * @throws CadastroCustodiaServiceException
	 */
    List<Operador> obterOperadorPorDistribuidor(Distribuidor distribuidor, Perfil perfil) throws CadastroCustodiaServiceException;

	// CONSULTA - PAIS
	List<Pais> obterPais() throws CadastroCustodiaServiceException;

	// INCLUSAO - XML
	Integer incluirXml(Xml xml) throws CadastroCustodiaServiceException;

	// INCLUSAO - XML SOLICITACOES
	Integer incluirXmlSolicitacoes(XmlSolicitacoes xml) throws CadastroCustodiaServiceException;

	// UPDATE - XML
	Integer atualizarXml(Xml xml) throws CadastroCustodiaServiceException;

	// CONSULTA - XML
	Xml obterXml(Cnpj cnpj, Empresa empresa) throws CadastroCustodiaServiceException;

	// CONSULTA - XML
	Xml obterXml(Integer idCadastro) throws CadastroCustodiaServiceException;

	// CONSULTA - XML
	Xml obterXml(Empresa empresa, Integer numSolicitacaoCadastro) throws CadastroCustodiaServiceException;

	// CONSULTA - XML SOLICITACOES
	XmlSolicitacoes obterXmlSolicitacoes(Integer idCadastro) throws CadastroCustodiaServiceException;

	// CONSULTA - XML SOLICITACOES
	XmlSolicitacoes obterXmlSolicitacoes(Empresa empresa, Integer numSolicitacaoCadastro) throws CadastroCustodiaServiceException;

	// CONSULTA - XML
	Xml obterXml(Cnpj cnpj, TipoSolicitacaoCadastro tpSolicitacao, Empresa empresa) throws CadastroCustodiaServiceException;

	// CONSULTA - XML
	List<Xml> consultarCadastros(Empresa empresa, TipoSolicitacaoCadastro tipoSolicitacao, TipoOperacaoCadastro tipoOperacao, String codigo, String nomeRazaoSocial, StatusCadastro status, Date dataInicio,
			Date dataFim, String usuario, Boolean permiteConsultarPorNumSolicitacao, Integer numSolicitacaoCadastro) throws CadastroCustodiaServiceException;

	/**
	 * Takes the company as a primitive long rather than the Empresa bean used elsewhere, so
	 * callers must pass a concrete identifier and cannot pass null. Matches come back as Xml
	 * records, not Cotista beans.
	 */
	List<Xml> obterCotistaPorCnpjCpf(String codigo, long empresa) throws CadastroCustodiaServiceException;

	/**
	 * Has no company filter in its signature. Its two String parameters come in the reverse order
	 * of obterCotistaPorCodigo, and since both are Strings a swapped call still compiles.
	 */
	List<Xml> obterCotistaPorNomeRazaoSocial(String nomeRazaoSocial, String codigo) throws CadastroCustodiaServiceException;

	// CONSULTA - REJEICAO
	List<RejeicaoSolicitacaoCadastro> consultarRejeicoesSolicaoCadastro(Integer numSolicitacao) throws CadastroCustodiaServiceException;

	// INCLUSAO - REJEICAO
	Integer incluirRejeicaoCadastro(RejeicaoSolicitacaoCadastro rejeicao) throws CadastroCustodiaServiceException;

	// CONSULTA - CLASSIFICACAO COTISTA
	List<ClassificacaoCotista> obterListaClassificacaoCVM() throws CadastroCustodiaServiceException;

	// CONSULTA - ADMINISTRADOR
	List<Administrador> consultarAdministradores() throws CadastroCustodiaServiceException;

	// CONSULTA - TERMO DE ADESAO
	List<TermoCotista> consultarTermoAdesao(String fundo) throws CadastroCustodiaServiceException;

	// CONSULTA - SUITABILITY PERFIL DE RISCO
	List<SuitabilityPerfilRiscoEmpresa> consultarSuitabilityPerfilRisco(String cotista, CalendarPeriodDataType periodo, String entidade) throws CadastroCustodiaServiceException;

	// CONSULTA - DOCUMENTACAO COTISTA
	List<ControleDocumentacaoEmpresa> consultarDocumentacaoCotista(String cotista, String dac) throws CadastroCustodiaServiceException;

	// CONSULTA - RELATORIO CADASTRO EMPRESA
	List<RelatorioCadastroEmpresa> consultarStatusCadastro(String codEstruturaHierarquica, CalendarPeriodDataType tipoPeriodo, List<Empresa> listaEntidadeEmpresa,
			List<Distribuidor> listaDistribuidor) throws CadastroCustodiaServiceException;

	// CONSULTA - RELATORIO CADASTRO EMPRESA
	List<RelatorioCadastroEmpresa> consultarCotistasVencidos(String codEstruturaHierarquica, CalendarPeriodDataType tipoPeriodo, String entidade) throws CadastroCustodiaServiceException;

	// INCLUSAO - CLIENTE
	Integer cadastrarCliente(Pessoa pessoa) throws CadastroCustodiaServiceException;

	// CONSULTA - CLIENTE
	Pessoa consultarCliente(String codCliente) throws CadastroCustodiaServiceException;

	// INCLUSAO - ENDERECO
	Integer cadastrarEndereco(Endereco endereco, String codCliente) throws CadastroCustodiaServiceException;

	// CONSULTA - EMPRESA
	Empresa obterPrefixoEmpresa(Empresa empresa) throws CadastroCustodiaServiceException;

	// CONSULTA - EMPRESA
	String obterUltimoCodigoCotista(Empresa empresa) throws CadastroCustodiaServiceException;

	// INCLUSAO - COTISTA
	Integer cadastrarCotista(Cotista cotista, Empresa empresaCotista) throws CadastroCustodiaServiceException;

	// CONSULTA - COTISTA
	Cotista consultarCotista(String codigo) throws CadastroCustodiaServiceException;

	// CONSULTA - COTISTA
	List<RelatorioCadastroEmpresa> consultaCadastroCotista(String codigoEstrutura, Boolean todosCotistas, Boolean ApenasVencidos) throws CadastroCustodiaServiceException;

	// INCLUSAO - CONTA COTISTA
	Integer cadastarContaCotista(Cotista cotista, Conta conta) throws CadastroCustodiaServiceException;

	// CONSULTA - CONTA COTISTA
	List<Conta> consultarContaCotista(String numCNPJCPF) throws CadastroCustodiaServiceException;

	// CONSULTA - CONTA CETIP
	List<ContaCetip> consultarContaCetipCotista(String numCNPJCPF) throws CadastroCustodiaServiceException;

	//CONSULTA - EMPRESA
	List<Empresa> obterPrefixoEmpresasPassivo() throws CadastroCustodiaServiceException;

	//INCLUSAO - EMPRESA
	Integer cadastrarPrefixoEmpresasPassivo(Empresa menorBanco) throws CadastroCustodiaServiceException;

	//CONSULTA - TIPO COTISTA
	List<TipoCotista> obterTipoCotistaPF() throws CadastroCustodiaServiceException;
	
	//CONSULTA - TIPO COTISTA
	List<TipoCotista> obterTipoCotistaPJ() throws CadastroCustodiaServiceException;
	
	// CONSULTA - PUBLICO ALVO
    List<PublicoAlvo> obterListaPublicoAlvo() throws CadastroCustodiaServiceException;

	// CONSULTA VALIDAR FUNDO
	List<PublicoAlvoFundo> obterValidarFundo(Fundo fundo) throws CadastroCustodiaServiceException;

	// CONSULTA VALIDAR GRUPO PUBLICO ALVO
	List<PublicoAlvoGrupo> obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo) throws CadastroCustodiaServiceException;

	// CONSULTA COTISTAS ASSOCIADOS A UM FUNDO
	List<Cotista> obterCotistasFundo(Fundo fundo) throws CadastroCustodiaServiceException;

	// CONSULTA - SEGMENTO COTISTA
	List<SegmentoCotista> obterSegmentoCotista() throws CadastroCustodiaServiceException;
	
	/**
	 * Single-item overload of the no-argument obterSegmentoCotista, which returns the whole list.
	 * The code is a boxed Integer, so a null argument compiles.
	 */
	SegmentoCotista obterSegmentoCotista(Integer codigoSegmento) throws CadastroCustodiaServiceException;

	// INCLUSAO - PUBLICO ALVO COTISTA
	Integer cadastarPublicoAlvo(Cotista cotista, String gruposPublicoAlvoCSV) throws CadastroCustodiaServiceException;

	// EXCLUSAO - CADASTRO
	Integer excluirCadastro(Integer idCadastro) throws CadastroCustodiaServiceException;

	// CONSULTAR CADASTRAMENTO PENDENTE
	List<Xml> obterXml(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType periodoPesquisa, Empresa empresa, String parametroConsulta) throws CadastroCustodiaServiceException;
	
    //ASSOCIAR COTITULARES COTISTA
    Integer associarCotitularCotista(String codigoCotista, String codigoCotitular) throws CadastroCustodiaServiceException;
    
    //CONSULTAR COTITULARES COTISTA
    @Deprecated
    Cliente consultarCotitularCotista(String codigoCotista) throws CadastroCustodiaServiceException;
    
    /**
     * List-returning counterpart of the deprecated consultarCotitularCotista, which yields a
     * single Cliente. Here each entry is a Coinvestidor keyed by the same cotista code that
     * associarCotitularCotista links.
     */
    List<Coinvestidor> consultarListaCotitularCotista(String codigoCotista) throws CadastroCustodiaServiceException;
           
    /**
     * Starts a group of eight fund lookups that vary along three axes: Cpf or Cnpj, with or
     * without an Empresa, and plain or SemVinculo. Overloads are picked by the static argument
     * type, so a bare null for the document makes the call ambiguous and it fails to compile.
     */
    List<TermoCotista> obterFundosCotista(Empresa empCotista, Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * DAC variant of the Cpf lookup, which takes no Empresa argument, unlike the overload above.
     */
    List<TermoCotista> obterFundosCotistaDAC(Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * Cnpj overload of the company-scoped lookup; a Cnpj-typed variable picks it over the Cpf
     * version.
     */
    List<TermoCotista> obterFundosCotista(Empresa empCotista, Cnpj cnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Cnpj form of the DAC lookup, again with no company argument.
     */
    List<TermoCotista> obterFundosCotistaDAC(Cnpj cnpj) throws CadastroCustodiaServiceException;
    
    /**
     * SemVinculo counterpart of the company-scoped Cpf lookup, with the same parameter shape and
     * the TermoCotista result type.
     */
    List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empCotista, Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * SemVinculo DAC lookup by Cpf, with no company argument.
     */
    List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * SemVinculo lookup scoped by company and keyed by Cnpj.
     */
    List<TermoCotista> obterFundosCotistaSemVinculo(Empresa empCotista, Cnpj cnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Last of the eight overloads: SemVinculo, DAC, keyed by Cnpj.
     */
    List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cnpj cnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Filters DocumentoDac entries by the TipoSolicitante passed in.
     */
    List<DocumentoDac> consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitante)throws CadastroCustodiaServiceException;
    
    /**
     * One of only two methods with no checked exception declared. It answers with a String, not a
     * boolean, and the third argument, a plain String named tabela, is chosen by the caller.
     */
    String verificarExistenciaPessoa(Empresa empresa, String cpfCnpj,String tabela );
    
    /**
     * Filtered search over XmlSolicitacoes, the request-side analogue of consultarCadastros. The
     * two Dates bound the request date, and the request number is a boxed Integer, so callers can
     * pass null for it.
     */
    List<XmlSolicitacoes> consultarSolicitacoes(Empresa empresa, StatusSolicitacoes status, TipoSolicitacoes tipoSolicitacao, Date dtSolicitacaoInicio, Date dtSolicitacaoFim, 
	    										String usuarioLocalidade, String cpfCnpj, String nomeRazaoSocial, String codigoCliente, Integer numeroSolicitacao)throws CadastroCustodiaServiceException;
    
    /**
     * Update step for XmlSolicitacoes, alongside incluirXmlSolicitacoes and obterXmlSolicitacoes,
     * mirroring atualizarXml for Xml records.
     */
    Integer atualizarXmlSolicitacoes(XmlSolicitacoes xmlSolicitacoes) throws CadastroCustodiaServiceException;
    
    /**
     * Fetches one Administrador by Cnpj, unlike consultarAdministradores, which returns the full
     * list.
     */
    Administrador obterDetalheAdministardorPorCnpj(Cnpj cnpj) throws CadastroCustodiaServiceException; 
    
    /**
     * Reads back a client's addresses by the same client code that cadastrarEndereco takes on
     * insert.
     */
    List<Endereco> obterEnderecoCliente(String codigoCliente) throws CadastroCustodiaServiceException; 
    
    /**
     * Rows come back as untyped maps, so callers read columns by key and must cast the Object
     * values. The interface does not fix the key names.
     */
    List<Map<String, Object>> consultarRepresentanteProcurador(String codigoCliente) throws CadastroCustodiaServiceException;
    
    /**
     * Declared to return Object, so callers must inspect or cast the result themselves.
     */
    Object cadastrarComplementoCliente(ClienteComplemento clienteComplemento) throws CadastroCustodiaServiceException;
    
    /**
     * Returns nothing. It links a client code to an administrator Cnpj, and excluirAdministrador
     * later removes the link by client code alone.
     */
    void cadastrarAdministrador(String codigoCliente, Cnpj cnpjAdministrador) throws CadastroCustodiaServiceException;
    
    /**
     * Edits a representative from a ClienteComplemento, the same bean type
     * cadastrarComplementoCliente takes on insert.
     */
    Integer alterarRepresentante(ClienteComplemento clienteComplemento) throws CadastroCustodiaServiceException;
    
    /**
     * Takes only the client code, so the removal is not narrowed by administrator Cnpj.
     */
    Integer excluirAdministrador(String codigoCliente) throws CadastroCustodiaServiceException;

    /**
     * Picks the representative by client code, Cpf and an int position. The position is primitive
     * and cannot be null.
     */
    Integer excluirRepresentante(String codigoCliente, String cpf, int posicao) throws CadastroCustodiaServiceException;

    /**
     * Second method with no checked exception declared, so callers need no try block for it.
     */
    List<Documentacao> obterDocumentacaoCliente(Cliente cliente);
    
	/**
	 * Full bank list; consultarBanco fetches a single Banco by code.
	 */
	List<Banco> obterBancos() throws CadastroCustodiaServiceException;
	
	
	/**
	 * Returns nothing, so callers read stored data back through consultarDadosComplementares.
	 */
	void incluirDadosComplementares(DadosComplementaresPessoa dadosComplementares) throws CadastroCustodiaServiceException;
	
	/**
	 * Takes and returns the same bean type, so the argument serves as a holder for the lookup
	 * keys.
	 */
	DadosComplementaresPessoa consultarDadosComplementares(DadosComplementaresPessoa dados) throws CadastroCustodiaServiceException;
	
	 // CONSULTA - XML
    List<Xml> obterXmlHistoricoCadastro(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType periodoPesquisa, Empresa empresa)
    															throws CadastroCustodiaServiceException;
    
    /**
     * Reads a client's publico alvo entries, which cadastarPublicoAlvo writes from a
     * comma-separated group string.
     */
    List<PublicoAlvo> consultarPublicoAlvo(String codigoCliente) throws CadastroCustodiaServiceException;

    Banco consultarBanco(Integer codBanco) throws CadastroCustodiaServiceException;

    /**
     * Narrows consultarRepresentanteProcurador by Cpf and returns the same untyped map rows.
     */
    List<Map<String, Object>> consultarRepresentante(String codigoCliente, String cpf) throws CadastroCustodiaServiceException;

    /**
     * Returns the prior data as a String rather than an Xml bean, keyed by two Cnpj values. The
     * first parameter name is spelled cnpjAdmnistrador.
     */
    String consultarXmlDadosPreviosAdministrador(Cnpj cnpjAdmnistrador, Cnpj cnpj) throws CadastroCustodiaServiceException;

    /**
     * Same String result as the administrator variant, keyed by a Cnpj and a Cpf.
     */
    String consultarXmlDadosPreviosPessoaFisica(Cnpj cnpj, Cpf cpf) throws CadastroCustodiaServiceException;

    /**
     * Investor variant, keyed by Empresa and client code rather than by documents.
     */
    String consultarXmlDadosPreviosInvestidor(Empresa empresa, String codigoCliente) throws CadastroCustodiaServiceException;

    /**
     * Returns Fundo beans for a client code, unlike the obterFundosCotista group, which returns
     * TermoCotista entries.
     */
    List<Fundo> obterFundosCliente(String codCliente) throws CadastroCustodiaServiceException;
    
    /**
     * Takes the company as a primitive long, like obterCotistaPorCnpjCpf, but places the name
     * first and the Cnpj last. Results are Xml records.
     */
    List<Xml> obterFundoPorCnpjRazaoSocial(String razaoSocial, long empresa, String cnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Two Strings in the reverse order of obterCotistaPorNomeRazaoSocial, so swapped arguments
     * compile without warning and change which value fills each filter.
     */
    List<Xml> obterCotistaPorCodigo(String codigo, String nomeRazaoSocial) throws CadastroCustodiaServiceException;
    
    
}

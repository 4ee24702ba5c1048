package br.com.elnoza.web.custodia.service.business.cadastro;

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
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TermoAdesaoEmpresas;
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

/**
 * Servico de cadastro custodia.
 */
public interface ICadastroCustodiaService {

    /**
     * Obter estado civil.
     *
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<EstadoCivil> obterEstadoCivil() throws CadastroCustodiaServiceException;

    /**
     * Obter uf.
     *
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<UF> obterUF() throws CadastroCustodiaServiceException;

    /**
     * Obter perfil investidor.
     *
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<PerfilInvestidor> obterPerfilInvestidor() throws CadastroCustodiaServiceException;

    /**
     * Obter ocupacao profissional.
     *
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<OcupacaoProfissional> obterOcupacaoProfissional() throws CadastroCustodiaServiceException;

    /**
     * Obter dados distribuidor.
     *
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Deprecated
    List<Distribuidor> obterDadosDistribuidor() throws CadastroCustodiaServiceException;
    
    /**
     * Obter dados distribuidor.
     *
     * @param perfil the perfil
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Distribuidor> obterDadosDistribuidor(Perfil perfil) throws CadastroCustodiaServiceException;

    /**
     * Obter operador por distribuidor.
     *
     * @param pdistribuidor the pdistribuidor
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Deprecated
    List<Operador> obterOperadorPorDistribuidor(Distribuidor pdistribuidor) throws CadastroCustodiaServiceException;
    
    /**
     * Obter operador por distribuidor.
     *
     * @param pdistribuidor the pdistribuidor
     * @param perfil the perfil
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Operador> obterOperadorPorDistribuidor(Distribuidor pdistribuidor, Perfil perfil) throws CadastroCustodiaServiceException;

    /**
     * Obter pais.
     *
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Pais> obterPais() throws CadastroCustodiaServiceException;

    /**
     * Incluir xml.
     *
     * @param xml the xml
     * @return Integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer incluirXml(Xml xml) throws CadastroCustodiaServiceException;

    /**
     * Incluir xml solicitacoes.
     *
     * @param xmlSolicitacoes the xml solicitacoes
     * @return Integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer incluirXmlSolicitacoes(XmlSolicitacoes xmlSolicitacoes) throws CadastroCustodiaServiceException;

    /**
     * Atualizar xml.
     *
     * @param xml the xml
     * @return Integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer atualizarXml(Xml xml) throws CadastroCustodiaServiceException;

    /**
     * Atualizar xml solicitacoes.
     *
     * @param xmlSolicitacoes the xml solicitacoes
     * @return Integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer atualizarXmlSolicitacoes(XmlSolicitacoes xmlSolicitacoes) throws CadastroCustodiaServiceException;

    /**
     * Obter xml.
     *
     * @param cnpjInvestidor the cnpj investidor
     * @param empresaGestora the empresa gestora
     * @return Xml
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Xml obterXml(Cnpj cnpjInvestidor, Empresa empresaGestora) throws CadastroCustodiaServiceException;

    /**
     * Obter xml.
     *
     * @param codigoXml the codigo xml
     * @return Xml
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Xml obterXml(Integer codigoXml) throws CadastroCustodiaServiceException;

    /**
     * Obter xml.
     *
     * @param empresaGestora the empresa gestora
     * @param codigoCliente the codigo cliente
     * @return Xml
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Xml obterXml(Empresa empresaGestora, Integer codigoCliente) throws CadastroCustodiaServiceException;

    /**
     * Obter xml solicitacoes.
     *
     * @param cdSolicitacoes the cd solicitacoes
     * @return XmlSolicitacoes
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    XmlSolicitacoes obterXmlSolicitacoes(Integer cdSolicitacoes) throws CadastroCustodiaServiceException;

    /**
     * Obter xml solicitacoes.
     *
     * @param empresaGestora the empresa gestora
     * @param codigoChamada the codigo chamada
     * @return XmlSolicitacoes
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    XmlSolicitacoes obterXmlSolicitacoes(Empresa empresaGestora, Integer codigoChamada) throws CadastroCustodiaServiceException;

    /**
     * Obter xml.
     *
     * @param cnpjInvestidor the cnpj investidor
     * @param tipoSolicitacao the tipo solicitacao
     * @param empresaGestora the empresa gestora
     * @return Xml
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Xml obterXml(Cnpj cnpjInvestidor, TipoSolicitacaoCadastro tipoSolicitacao, Empresa empresaGestora) throws CadastroCustodiaServiceException;

    /**
     * Consultar cadastros.
     *
     * @param empresaGestora the empresa gestora
     * @param tipoSolicitacao the tipo solicitacao
     * @param tipoOperacao the tipo operacao
     * @param cnpjCliente the cnpj cliente
     * @param razaoSocialCliente the razao social cliente
     * @param statusSolicitacao the status solicitacao
     * @param periodoSolicitacaoDe the periodo solicitacao de
     * @param periodoSolicitacaoAte the periodo solicitacao ate
     * @param filtro the filtro
     * @param indicadorPessoa the indicador pessoa
     * @param qtdUltimosRegistros the qtd ultimos registros
     * @return List<Xml>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Xml> consultarCadastros(Empresa empresaGestora, TipoSolicitacaoCadastro tipoSolicitacao, TipoOperacaoCadastro tipoOperacao, String cnpjCliente, String razaoSocialCliente,
              StatusCadastro statusSolicitacao, Date periodoSolicitacaoDe, Date periodoSolicitacaoAte, String filtro, Boolean indicadorPessoa,
              Integer qtdUltimosRegistros) throws CadastroCustodiaServiceException;

    /**
     * Obter cotista por cnpj cpf.
     *
     * @param nomeRazaoSocial the nome razao social
     * @param cnpjCpf the cnpj cpf
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Xml> obterCotistaPorCnpjCpf(String nomeRazaoSocial, long cnpjCpf) throws CadastroCustodiaServiceException;

    /**
     * Obter cotista por nome razao social.
     *
     * @param nomeRazaoSocial the nome razao social
     * @param cpfCnpj the cpf cnpj
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Xml> obterCotistaPorNomeRazaoSocial(String nomeRazaoSocial, String cpfCnpj) throws CadastroCustodiaServiceException;

    /**
     * Consultar rejeicoes solicao cadastro.
     *
     * @param codigoSolicitacao the codigo solicitacao
     * @return List
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<RejeicaoSolicitacaoCadastro> consultarRejeicoesSolicaoCadastro(Integer codigoSolicitacao) throws CadastroCustodiaServiceException;
    
    /**
     * Incluir rejeicao cadastral.
     *
     * @param rejeicaoSolicitacaoCadastro the rejeicao solicitacao cadastro
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer incluirRejeicaoCadastro(RejeicaoSolicitacaoCadastro rejeicaoSolicitacaoCadastro)throws CadastroCustodiaServiceException;
	
	/**
	 * Lista classificacao cvm.
	 *
	 * @return the list< classificacao cotista>
	 */
	List<ClassificacaoCotista> obterListaClassificacaoCVM();
	
	/**
	 * Consultar administradores.
	 *
	 * @return the list< administrador>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	List<Administrador> consultarAdministradores() throws CadastroCustodiaServiceException;
	
	/**
	 * Consultar termo adesao.
	 *
	 * @param codigoEmpresaFundonet the codigo empresa fundonet
	 * @return the list< termo adesao empresas>
	 */
	List<TermoAdesaoEmpresas> consultarTermoAdesao(String codigoEmpresaFundonet);	
	
	/**
     * Consultar Perfil Risco Empresa.
     *
     * @param codEmpresa the cod empresa
     * @param periodo the periodo
     * @param numeroCpfCnpj the numero cpf cnpj
     * @return the list
     */
    List<SuitabilityPerfilRiscoEmpresa> consultarSuitabilityPerfilRisco (String codEmpresa, CalendarPeriodDataType periodo, String numeroCpfCnpj);
    
    /**
     * Consultar documentacao cotista.
     *
     * @param cnpjCpf the cnpj cpf
     * @param codigoEmpresaFundos the codigo empresa fundos
     * @return the list
     */
    List<ControleDocumentacaoEmpresa> consultarDocumentacaoCotista (String cnpjCpf, String codigoEmpresaFundos);
    
    /**
     * Consultar status cadastro.
     *
     * @param cnpjCpf the cnpj cpf
     * @param periodo the periodo
     * @param listaEmpresaGestora the lista empresa gestora
     * @param listaEmpresaFundo the lista empresa fundo
     * @return the list
     */
    List<RelatorioCadastroEmpresa> consultarStatusCadastro (String cnpjCpf, CalendarPeriodDataType periodo, List<Empresa> listaEmpresaGestora, List<Distribuidor> listaEmpresaFundo);
    
    /**
     * Consultar cotistas vencidos.
     *
     * @param dataSistema the data sistema
     * @param periodo the periodo
     * @param distribuidores the distribuidores
     * @return the list
     */
    List<RelatorioCadastroEmpresa> consultarCotistasVencidos (String dataSistema, CalendarPeriodDataType periodo, String distribuidores);
    
    /**
     * Obter documentacao cliente.
     *
     * @param cotista the cotista
     * @return the list< documentacao>
     */
    List<Documentacao> obterDocumentacaoCliente (Cliente cotista);
    
    /**
     * Cadastrar cliente.
     *
     * @param cliente the cliente
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer cadastrarCliente (Pessoa cliente) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar cliente.
     *
     * @param cpfCnpj the cpf cnpj
     * @return the cliente
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Pessoa consultarCliente (String cpfCnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Cadastrar endereco.
     *
     * @param endereco the endereco
     * @param cpfCnpj the cpf cnpj
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer cadastrarEndereco (Endereco endereco, String cpfCnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Obter prefixo empresa.
     *
     * @param empresa the empresa
     * @return the empresa
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Empresa obterPrefixoEmpresa (Empresa empresa) throws CadastroCustodiaServiceException;
    
    /**
     * Obter ultimo codigo cotista.
     *
     * @param empresaGestoraFundo the empresa gestora fundo
     * @return the string
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    String obterUltimoCodigoCotista (Empresa empresaGestoraFundo) throws CadastroCustodiaServiceException;
    
    /**
     * Cadastrar cotista.
     *
     * @param cotista the cotista
     * @param empresaGestoraFundo the empresa gestora fundo
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer cadastrarCotista (Cotista cotista, Empresa empresaGestoraFundo) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar cotista.
     *
     * @param codigoCotista the codigo cotista
     * @return the cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Cotista consultarCotista (String codigoCotista) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar cadastro cotista.
     *
     * @param cpfCnpj the cpf cnpj
     * @param indicadorTodosCotistas the indicador todos cotistas
     * @param indicadorSemBloqueioMonit the indicador sem bloqueio monit
     * @return the list< relatorio cadastro empresa>
     */
    List<RelatorioCadastroEmpresa> consultaCadastroCotista (String cpfCnpj, Boolean indicadorTodosCotistas, Boolean indicadorSemBloqueioMonit);
    
    /**
     * Cadastar conta cotista.
     *
     * @param cotistaBean the cotista bean
     * @param contaBancaria the conta bancaria
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer cadastarContaCotista (Cotista cotistaBean, Conta contaBancaria) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar conta cotista.
     *
     * @param codigoCotista the codigo cotista
     * @return the list< conta>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Conta> consultarContaCotista (String codigoCotista) throws CadastroCustodiaServiceException;

    /**
     * Obter prefixo empresas passivo.
     *
     * @return the prefixo empresa list
     */
    List<Empresa> obterPrefixoEmpresasPassivo();
    
    /**
     * Cadastrar prefixo empresas passivo.
     *
     * @param empresa the empresa
     * @return the integer
     */
    Integer cadastrarPrefixoEmpresasPassivo(Empresa empresa);

    /**
     * Obter tipo cotista pf.
     *
     * @return the list< tipo cotista>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TipoCotista> obterTipoCotistaPF() throws CadastroCustodiaServiceException;
    
    /**
     * Obter tipo cotista pj.
     *
     * @return the list< tipo cotista>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TipoCotista> obterTipoCotistaPJ() throws CadastroCustodiaServiceException;
    
    /**
     * Obter tipo cliente public alvo.
     *
     * @return the list< publico alvo>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<PublicoAlvo> obterListaPublicoAlvo() throws CadastroCustodiaServiceException;

    /**
     * Obter validar fundo.
     *
     * @param fundo the fundo
     * @return the list< publico alvo fundo>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<PublicoAlvoFundo> obterValidarFundo(Fundo fundo) throws CadastroCustodiaServiceException;


    /**
     * Obter validar grupo publico alvo.
     *
     * @param publicoAlvoFundo the publico alvo fundo
     * @return the list< publico alvo grupo>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<PublicoAlvoGrupo> obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo) throws CadastroCustodiaServiceException;

    /**
     * Obter cotistas fundo.
     *
     * @param fundo the fundo
     * @return the list< cotista>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Cotista> obterCotistasFundo(Fundo fundo) throws CadastroCustodiaServiceException;

    /**
     * Consultar segmento cotista.
     *
     * @return the list< segmento cotista>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<SegmentoCotista> obterSegmentoCotista() throws CadastroCustodiaServiceException;

    /**
     * Cadastar publico alvo.
     *
     * @param cotistaBean the cotista bean
     * @param idPublicoAlvo the id publico alvo
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer cadastarPublicoAlvo(Cotista cotistaBean, String idPublicoAlvo) throws CadastroCustodiaServiceException;

    /**
     * Excluir cadastro.
     *
     * @param codigoCadastro the codigo cadastro
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer excluirCadastro(Integer codigoCadastro) throws CadastroCustodiaServiceException;

    /**
     * Obter xml.
     *
     * @param cpfParametro the cpf parametro
     * @param cnpjParametro the cnpj parametro
     * @param periodoRecebimentoDe the periodo recebimento de
     * @param empresaGestora the empresa gestora
     * @param codigoCotista the codigo cotista
     * @return the list< xml>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Xml> obterXml(Cpf cpfParametro, Cnpj cnpjParametro, CalendarPeriodDataType periodoRecebimentoDe, Empresa empresaGestora, String codigoCotista)
        throws CadastroCustodiaServiceException;

    /**
     * Associar cotitular cotista.
     *
     * @param codigoCotistaInvestidor the codigo cotista investidor
     * @param codigoCotistaInvestido the codigo cotista investido
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer associarCotitularCotista(String codigoCotistaInvestidor, String codigoCotistaInvestido) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar cotitular cotista.
     * 
     * @param codigoCotistaInvestidor the codigo cotista investidor
     * @return the cliente
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Deprecated
    Cliente consultarCotitularCotista(String codigoCotistaInvestidor) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar lista cotitular cotista.
     * 
     * @param codigoCotistaInvestidor the codigo cotista investidor
     * @return the list< coinvestidor>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Coinvestidor> consultarListaCotitularCotista(String codigoCotistaInvestidor) throws CadastroCustodiaServiceException;

    /**
     * Consultar fundos cotista.
     *
     * @param codigoEmpresaGestora the codigo empresa gestora
     * @param cpf the cpf
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotista(Empresa codigoEmpresaGestora, Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar fundos cotista dac.
     *
     * @param cpf the cpf
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotistaDAC(Cpf cpf) throws CadastroCustodiaServiceException;
    
    
    /**
     * Consultar fundos cotista sem vinculo.
     *
     * @param codigoEmpresaGestora the codigo empresa gestora
     * @param cpf the cpf
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotistaSemVinculo(Empresa codigoEmpresaGestora, Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar fundos cotista sem vinculo dac.
     *
     * @param cpf the cpf
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cpf cpf) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar fundos cotista.
     *
     * @param codigoEmpresaGestora the codigo empresa gestora
     * @param cnpjCliente the cnpj cliente
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotista(Empresa codigoEmpresaGestora, Cnpj cnpjCliente) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar fundos cotista sem vinculo.
     *
     * @param codigoEmpresaGestora the codigo empresa gestora
     * @param cnpjCliente the cnpj cliente
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotistaSemVinculo(Empresa codigoEmpresaGestora, Cnpj cnpjCliente) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar fundos cotista sem vinculo dac.
     *
     * @param cnpjCliente the cnpj cliente
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotistaSemVinculoDAC(Cnpj cnpjCliente) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar fundos cotista dac.
     *
     * @param cnpjCliente the cnpj cliente
     * @return the fundos cotista
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<TermoCotista> obterFundosCotistaDAC(Cnpj cnpjCliente) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar documentacao por tipo.
     *
     * @param tipoSolicitante the tipo solicitante
     * @return the list< documento dac>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<DocumentoDac> consultarDocumentacaoPorTipo(TipoSolicitante tipoSolicitante) throws CadastroCustodiaServiceException;
    
     /**
      * Verificar existencia pessoa.
      *
      * @param codEmpresaGestora the cod empresa gestora
      * @param codCpfCnpj the cod cpf cnpj
      * @param codigo the co digo
      * @return the string
      * @throws CadastroCustodiaServiceException the cadastro custodia service exception
      */
     String verificarExistenciaPessoa(Empresa codEmpresaGestora, String codCpfCnpj, String codigo) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar processo gestao dac.
     *
     * @param codEmpresa the cod empresa
     * @param statusSolicitante the status solicitante
     * @param tiposolicitante the tiposolicitante
     * @param periodoSolicitacaoDe the periodo solicitacao de
     * @param periodoSolicitacaoAte the periodo solicitacao ate
     * @param cpfCnpj the cpf cnpj
     * @param nomeRazaoSolicitante the nome razao solicitante
     * @param cotistaInvestidor the cotista investidor
     * @param processoDac the processo dac
     * @param qtdeMaxima the qtde maxima
     * @return list
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<XmlSolicitacoes> consultarSolicitacoes(Empresa codEmpresa, StatusSolicitacoes statusSolicitante, TipoSolicitacoes tiposolicitante,
                                                  Date periodoSolicitacaoDe, Date periodoSolicitacaoAte, String cpfCnpj, String nomeRazaoSolicitante,
                                                  String cotistaInvestidor, String processoDac, Integer qtdeMaxima) throws CadastroCustodiaServiceException;
    
    /**
     * Obter detalhe administardor por cnpj.
     *
     * @param cnpjAdministrador the cnpj administrador
     * @return the administrador
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Administrador obterDetalheAdministardorPorCnpj(Cnpj cnpjAdministrador) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar endereco pessoa fisica juridica.
     *
     * @param cpfCnpj the cpf cnpj
     * @return the list< endereco>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Endereco> obterEnderecoCliente(String cpfCnpj) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar representante procurador.
     *
     * @param cpfProcurador the cpf procurador
     * @return the list< pessoa fisica>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<PessoaFisica> consultarRepresentanteProcurador(String cpfProcurador) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar representante cliente.
     *
     * @param cpf the cpf
     * @return the list< cliente complemento>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<ClienteComplemento> consultarRepresentanteCliente(String cpf) throws CadastroCustodiaServiceException;
    
    /**
     * Cadastrar complemento cliente.
     *
     * @param beanCpf the bean cpf
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    void cadastrarComplementoCliente(ClienteComplemento beanCpf) throws CadastroCustodiaServiceException;
    
    /**
     * Alterar representante.
     *
     * @param beanCliComp the bean cli comp
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer alterarRepresentante (ClienteComplemento beanCliComp) throws CadastroCustodiaServiceException;
    
    /**
     * Cadastrar administrador.
     *
     * @param nomeAdministrador the nome administrador
     * @param cnpjAdministrador the cnpj administrador
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    void cadastrarAdministrador(String nomeAdministrador, Cnpj cnpjAdministrador) throws CadastroCustodiaServiceException;
    
    /**
     * Excluir administrador.
     *
     * @param codAdministrador the cod administrador
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer excluirAdministrador(String codAdministrador) throws CadastroCustodiaServiceException;
    
    /**
     * Excluir representante.
     *
     * @param cpf the cpf
     * @param cpfProcurador the cpf procurador
     * @param sequencia the sequencia
     * @return the integer
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Integer excluirRepresentante(String cpf, String cpfProcurador, int sequencia) throws CadastroCustodiaServiceException;
  
    /**
     * Obter bancos.
     *
     * @return the list< banco>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Banco> obterBancos() throws CadastroCustodiaServiceException;
    
    /**
     * Incluir dados complementares.
     *
     * @param dadosComplementares the dados complementares
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    void incluirDadosComplementares(DadosComplementaresPessoa dadosComplementares) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar dados complementares.
     *
     * @param dados the dados
     * @return the dados complementares
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    DadosComplementaresPessoa consultarDadosComplementares(DadosComplementaresPessoa dados) throws CadastroCustodiaServiceException;

    /**
     * Obter historico consulta cadastro.
     *
     * @param cpfParametro the cpf parametro
     * @param cnpjParametro the cnpj parametro
     * @param periodoRecebimentoDe the periodo recebimento de
     * @param empresaGestora the empresa gestora
     * @return the list< xml>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Xml> obterXmlHistoricoCadastro(Cpf cpfParametro, Cnpj cnpjParametro, CalendarPeriodDataType periodoRecebimentoDe, Empresa empresaGestora)
    throws CadastroCustodiaServiceException;

    /**
     * Consultar publico alvo.
     *
     * @param cotista the cotista
     * @return the list
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<PublicoAlvo> consultarPublicoAlvo (String cotista) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar banco.
     *
     * @param codigo the codigo
     * @return the banco
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    Banco consultarBanco(Integer codigo) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar representante.
     *
     * @param user the user
     * @param tipoCliente the tipo cliente
     * @return the list< pessoa>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<Pessoa> consultarRepresentante(String user, TipoComplemento tipoCliente)throws CadastroCustodiaServiceException;

    
    /**
     * Consultar conta cetip cotista.
     *
     * @param codigoCotista the codigo cotista
     * @return the list< conta cetip>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    List<ContaCetip> consultarContaCetipCotista(String codigoCotista) throws CadastroCustodiaServiceException;
    
    /**
     * Consultar xml dados previos administrador.
     *
     * @param cnpjInstituicao the cnpj instituicao
     * @param cnpjAdministrador the cnpj administrador
     * @return the string
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    String consultarXmlDadosPreviosAdministrador(Cnpj cnpjInstituicao, Cnpj cnpjAdministrador)throws CadastroCustodiaServiceException;

    /**
     * Consultar xml dados previos pessoa fisica.
     *
     * @param cnpjInstituicao the cnpj instituicao
     * @param cpfPessoaFisica the cpf pessoa fisica
     * @return the string
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    String consultarXmlDadosPreviosPessoaFisica(Cnpj cnpjInstituicao, Cpf cpfPessoaFisica)throws CadastroCustodiaServiceException;
    
    /**
     * Consultar xml dados previos investidor.
     *
     * @param codigoEmpresaFundonet the codigo empresa fundonet
     * @param codigoInvestidor the codigo investidor
     * @return the string
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    String consultarXmlDadosPreviosInvestidor(Empresa codigoEmpresaFundonet, String codigoInvestidor)throws CadastroCustodiaServiceException ;

    /**
     * Obter fundos do cliente.
     *
     * @param user the user
     * @return the list
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
	List<Fundo> obterFundosCliente(String user) throws CadastroCustodiaServiceException;

	/**
	 * Obter fundo por cnpj.
	 *
     * @param nomeRazaoSocial the nome razao social
     * @param cnpjCpf the cnpj cpf
	 * @param codigoEmpresaGestora the codigo empresa gestora
	 * @return the list< xml>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	List<Xml> obterFundoPorCnpjRazaoSocial(String nomeRazaoSocial, long cnpjCpf, String codigoEmpresaGestora)
			throws CadastroCustodiaServiceException;

	/**
	 * Obter cotista por codigo.
	 *
	 * @param codigoContista the codigo contista
	 * @param codigoEmpresaGestora the codigo empresa gestora
	 * @return the list< xml>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	List<Xml> obterCotistaPorCodigo(String codigoContista, String codigoEmpresaGestora)
			throws CadastroCustodiaServiceException;

}

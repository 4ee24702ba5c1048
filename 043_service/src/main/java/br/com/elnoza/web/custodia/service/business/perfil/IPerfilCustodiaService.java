package br.com.elnoza.web.custodia.service.business.perfil;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Operacao;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.perfil.exception.PerfilCustodiaServiceException;

import java.util.List;

/**
 * Contract for the profile service. The implementation shown forwards most calls to a DAO, so null
 * and empty handling for those calls belongs to the DAO. The obterPerfil overloads differ: one
 * works through the session cache, one goes straight to the DAO for a user, and one looks up by
 * key.
 */
public interface IPerfilCustodiaService {

    /**
     * <p>
     * Método responsável por realizar procedimentos necessários para carregar o
     * perfil de custódia em sessão, sendo este de acordo com o modulo de usuário
     * logado.
     * </p>
     * 
     * @param modulo
     * @return Perfil do usuário
     */
    public Perfil obterPerfil(ModuloComplementar modulo);

    /**
     * Recupera os dados do Perfil (Login x Perfil)
     * 
     * @param usuario
     * @return perfil
     * @throws PerfilCustodiaServiceException
     */
    public Perfil obterPerfil(Usuario usuario, final ModuloComplementar modulo) throws PerfilCustodiaServiceException;

    /**
     * Recupera os dados do Perfil de Gestor de Acesso da Empresa e Sistema
     * Informados
     * 
     * @return
     */
    public Perfil obterPerfilGestorAcesso(Empresa empresa, ModuloComplementar modulo);

    /**
     * Obtem Perfil de Gestor Acesso de acordo com os parâmetros passados
     * 
     * @param Perfil
     * @return Perfil
     */
    public Perfil obterPerfilGestorAcesso(Perfil perfil) throws PerfilCustodiaServiceException;

    /**
     * Lista todos os perfis de acordo com a Empresa e o Sistema Informados
     * 
     * @param empresa
     * @param modulo
     * @return
     */
    public List<Perfil> obterListaPerfis(Empresa empresa, ModuloComplementar modulo) throws PerfilCustodiaServiceException;

    /**
     * Lista perfis de acordo com empresa e modulo informados e que não são
     * Gestores de Acesso
     * 
     * @param Empresa
     * @param ModuloComplementar
     * @return List<Perfil>
     * @throws PerfilCustodiaServiceException
     */
    public List<Perfil> obterListaPerfisNaoGestoresAcesso(Empresa empresa, ModuloComplementar modulo)
            throws PerfilCustodiaServiceException;

    /**
     * Incluir um Perfil
     * 
     * @param perfil
     */
    public void incluirPerfil(Perfil perfil) throws PerfilCustodiaServiceException;

    /**
     * 
     * Recuperar uma lista de grupos funcionalidade
     * 
     * @param perfil
     * 
     * @return List<GrupoFuncionalidade>
     * @throws PerfilCustodiaServiceException
     */
    public List<GrupoFuncionalidade> obterGrupoFuncionalidade(Perfil perfil) throws PerfilCustodiaServiceException;

    /**
     * 
     * Recupera uma lista de operações
     * 
     * @return List<Operacao>
     * @throws PerfilCustodiaServiceException
     */
    public List<Operacao> obterOperacoes() throws PerfilCustodiaServiceException;

    /**
     * Altera Perfil existente
     * 
     * @param perfil
     * @throws PerfilCustodiaServiceException
     */
    public void alterarPerfil(Perfil perfil) throws PerfilCustodiaServiceException;

    /**
     * Recupera Perfil com base na PK
     * 
     * @param perfil
     * @return
     * @throws PerfilCustodiaServiceException
     */
    public Perfil obterPerfil(Perfil perfil) throws PerfilCustodiaServiceException;

    /**
     * Excluir perfis existente
     * 
     * @param listaPerfis
     */
    public List<Perfil> excluirPerfis(List<Perfil> listaPerfis);

    /**
     * Recupera Distribuidor existente
     * 
     * @param listaFundos
     * 
     * @return
     */
    public List<Distribuidor> obterDistribuidores(List<Fundo> listaFundos);

    /**
     * Recupera Operadores existente
     * 
     * @param listaDistribuidores
     * 
     * @return
     */
    public List<Operador> obterOperadores(List<Distribuidor> listaDistribuidores);

    /**
     * Recupera Fundos existente
     * 
     * @param perfil
     * 
     * @return
     */
    public List<Fundo> obterFundosPerfil(final Perfil perfil, final Empresa empresa);

    /**
     * Recupera Fundos existente
     * 
     * @param perfil
     * 
     * @return listaFundos
     */
    public List<Fundo> obterFundosPerfil(final Perfil perfil);

    /**
     * 
     * Recuperar Dados de um Fundo com um perfil
     * 
     * @param Empresa
     * @param Fundo
     * @param Perfil
     * @return Fundo
     */
    public Fundo obterDadosFundo(Empresa empresa, Fundo fundo, Perfil perfil);

    /**
     * Recupera Distribuidor existente no Perfil
     * 
     * @param perfil
     * 
     * @return
     */
    public List<Distribuidor> obterDistribuidoresPerfil(Perfil perfil);

    /**
     * Recupera Operadores existente no Perfil especificado
     * 
     * @param perfil
     * 
     * @return
     */
    public List<Operador> obterOperadoresPerfil(final Perfil perfil);

    /**
     * Recupera Fundos da Distribuidora e/ou Operadores dentro de um perfil
     * 
     * @param Perfil
     * 
     * @return lista de Fundos
     */
    public List<Fundo> obterFundosDistOperadoresPerfil(Perfil perfil);

    /**
     * Valida se Empresa é Gestora de Acesso
     * 
     * @param Empresa
     * 
     * @return boolean
     */
    public boolean validaEmpresaGestaoAcesso(Empresa empresa);

    /**
     * Valida se existe nome do perfil
     * 
     * @param perfil
     * 
     * @param Empresa
     * 
     * @return
     */
    public boolean validaNomePerfil(Perfil perfil, final Empresa empresa);

    /**
     * Obtém lista de todas as funcionalidades cadastradas no sistema
     * 
     * @return List<Funcionalidade>
     */
    public List<Funcionalidade> obterListaFuncionalidade();

    /**
     * Obtém lista de todas as funcionalidades do Módulo passado
     * 
     * @param Modulo
     * @return List<Funcionalidade>
     */
    public List<Funcionalidade> obterListaFuncionalidade(ModuloComplementar modulo);

    /**
     * Recupera Lista de Perfis com base na funcionalidade informada, para a
     * Empresa Gestora de Acesso Informada
     * 
     * @param funcionalidade
     * @param empresa
     * @return
     */
    public List<Perfil> obterListaPerfisFuncionalidade(Funcionalidade funcionalidade, ModuloComplementar modulo,
            Empresa empresa);

    /**
     * Obtém perfil completo do usuário no Módulo
     * 
     * @return Perfil
     */
    public Perfil obterPerfilUsuario(Usuario usuario, ModuloComplementar modulo);

    /**
     * Recuperar uma lista de operações de um perfil especifico
     * 
     * @param perfil
     * 
     * @return List<Operacao>
     * @throws PerfilCustodiaServiceException
     */
    public List<Operacao> obterOperacoesPerfil(Perfil perfil) throws PerfilCustodiaServiceException;
    
    /**
     * Gera String em formato XML dos fundos de um perfil
     * @param perfil
     * @param listaCotistasPerfilEditar
     * @return String
     */
    public String obterXmlFundosPerfil(Perfil perfil, List<Cotista> listaCotistasPerfilEditar);
 
    /**
     * Gera String em formato XML dos cotistas de um perfil
     * @param perfil
     * @param listaFundosPerfilEditar
     * @return
     */
    public String obterXmlCotistasPerfil(Perfil perfil,List<Fundo> listaFundosPerfilEditar);
    
} // end-interface:IPerfilCustodiaService

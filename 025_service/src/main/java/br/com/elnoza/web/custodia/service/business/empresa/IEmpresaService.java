package br.com.elnoza.web.custodia.service.business.empresa;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.exception.EmpresaCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;

import java.util.List;

/**
 * Interface para servicos de EMPRESA.
 * 
 */
public interface IEmpresaService {

    /**
     * Obtem uma empresa.
     * 
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return A empresa.
     * @throws EmpresaCustodiaServiceException
     *             Caso ocorra alguma excecao durante o processamento
     */
    Empresa obterEmpresa(ModuloComplementar modulo) throws EmpresaCustodiaServiceException;

    /**
     * Obtem uma empresa pelo codigo da empresa.
     * 
     * @param cdEmpresa
     *            Codigo da empresa.
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return Uma empresa
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    Empresa obterEmpresa(Integer cdEmpresa, ModuloComplementar modulo) throws EmpresaCustodiaServiceException;

    /**
     * Obtem uma empresa a partir do código externo
     * 
     * @param codigoExterno
     *            Codigo externo
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return Uma empresa
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    Empresa obterEmpresaPorCodigoExterno(String codigoExterno, ModuloComplementar modulo)
            throws EmpresaCustodiaServiceException;

    /**
     * Obtem uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Uma empresa.
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    Empresa obterEmpresa(Empresa pEmpresa) throws EmpresaCustodiaServiceException;

    /**
     * Obtem uma empresa utilizando o cnpj.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Uma empresa.
     */
    Empresa obterEmpresaPorCnpj(Empresa pEmpresa);

    /**
     * Lista todas as empresas ativas.
     * 
     * @return Lista de empresas ativas.
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    List<Empresa> listarEmpresasAtivas() throws EmpresaCustodiaServiceException;

    /**
     * Lista todas as empresas ativas.
     * 
     * @return Lista de empresas ativas.
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    List<Empresa> listarEmpresasAtivas2() throws EmpresaCustodiaServiceException;

    /**
     * Lista todas as empresas ativas de um modulo complementar.
     * 
     * @param modulo
     *            do qual as empresas serao pesquisadas
     * @return Lista de empresas ativas.
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    List<Empresa> listarEmpresasAtivas(ModuloComplementar modulo) throws EmpresaCustodiaServiceException;

    /**
     * Lista todos os gestores de uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Lista de gestores da empresa.
     * @throws EmpresaCustodiaServiceException
     *             Exceção.
     */
    List<Usuario> listarGestoresAcesso(Empresa pEmpresa) throws EmpresaCustodiaServiceException;

    /**
     * Lista todos os gestores de uma empresa.
     * 
     * @param empresa
     *            para pesquisar
     * @param modulo
     *            para pesquisar
     * @return List Usuario lista de usuarios do tipo gestor
     * @throws EmpresaCustodiaServiceException
     *             Excecao
     */
    List<Usuario> listarGestoresAcesso(Empresa empresa, ModuloComplementar modulo)
            throws EmpresaCustodiaServiceException;

    /**
     * Lista as empresas de um gestor.
     * 
     * @param pChaveAcesso
     *            Chave de acesso para pesquisa.
     * @return Lista de empresas de um gestor.
     * @throws EmpresaCustodiaServiceException
     *             Excecao
     */
    List<Empresa> listarEmpresasAcesso(ChaveAcesso pChaveAcesso) throws EmpresaCustodiaServiceException;

    /**
     * Lista todos os modulos complementares de uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Lista de modulos complementares.
     */
    List<ModuloComplementar> listarModulosComplementares(Empresa pEmpresa);

    /**
     * Verifica o maximo de gestor.
     * 
     * @param pEmpresa
     *            Empresa para pesquisa.
     * @return Maximo de gestores da empresa.
     */
    Integer verificarMaximoGestorAcesso(Empresa pEmpresa);

    /**
     * Verifica se é empresa feito ou conferido.
     * 
     * @param pEmpresa
     *            Empresa.
     * @return Flag feito ou conferido.
     */
    Boolean verificarEmpresaFeitoConferido(Empresa pEmpresa);

}

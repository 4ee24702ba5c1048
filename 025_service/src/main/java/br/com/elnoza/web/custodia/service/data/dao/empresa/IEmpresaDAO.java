package br.com.elnoza.web.custodia.service.data.dao.empresa;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;

import java.util.List;

/**
 * Interface para as operações de persistência da empresa.
 * 
 */
public interface IEmpresaDAO {

    /**
     * Obtem uma empresa pelo codigo da empresa.
     * 
     * @param cdEmpresa
     *            Codigo da empresa.
     * @param moduloComplementar
     *            Modulo complementar da empresa a ser buscada
     * @return Empresa
     */
    Empresa obterEmpresa(Integer cdEmpresa, ModuloComplementar moduloComplementar);

    /**
     * Obtem uma empresa a partir do codigo externo
     * 
     * @param codigoExterno
     *            Codigo externo
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return Uma Empresa
     */
    Empresa obterEmpresaPorCodigoExterno(String codigoExterno, ModuloComplementar modulo);

    /**
     * Obtem uma empresa utilizando o cnpj.
     * 
     * @param pEmpresa
     *            Empresa para pesquisa.
     * @return Uma Empresa.
     */
    Empresa obterEmpresaPorCnpj(Empresa pEmpresa);

    /**
     * Lista todas as empresas ativas.
     * 
     * @return Lista de empresas ativas.
     */
    List<Empresa> listarEmpresasAtivas();

    /**
     * Lista todas as empresas ativas.
     * 
     * @return Lista de empresas ativas.
     */
    List<Empresa> listarEmpresasAtivas2();

    /**
     * Lista todas as empresas ativas de um modulo complementar.
     * 
     * @param modulo
     *            do qual as empresas serao pesquisadas
     * @return Lista de empresas ativas.
     */
    List<Empresa> listarEmpresasAtivas(ModuloComplementar modulo);

    /**
     * Lista todos os gestores de uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Lista de gestores de uma empresa.
     */
    List<Usuario> listarGestoresAcesso(Empresa pEmpresa);

    /**
     * Lista todos os gestores de uma empresa.
     * 
     * @param empresa
     *            para pesquisar
     * @param modulo
     *            para pesquisar
     * @return List Usuario lista de usuarios do tipo gestor
     */
    List<Usuario> listarGestoresAcesso(Empresa empresa, ModuloComplementar modulo);

    /**
     * Lista as empresas de um gestor.
     * 
     * @param pChaveAcesso
     *            Chave de acesso para pesquisa.
     * @return Lista de empresas de um gestor.
     */
    List<Empresa> listarEmpresasAcesso(ChaveAcesso pChaveAcesso);

    /**
     * Lista todos os modulos complementares de uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Lista de modulos complementares.
     */
    List<ModuloComplementar> listarModulosComplementares(Empresa pEmpresa);

    /**
     * Obtem uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para pesquisa.
     * @return Uma empresa.
     */
    Empresa obterEmpresa(Empresa pEmpresa);

    /**
     * Verifica o maximo de gestor.
     * 
     * @param pEmpresa
     *            Empresa para pesquisa.
     * @return Retorna o maximo de gestor da empresa.
     */
    Integer verificarMaximoGestorAcesso(Empresa pEmpresa);

    /**
     * Verifica se é empresa feito ou conferido.
     * 
     * @param pEmpresa
     *            Empresa para pesquisa.
     * @return Flag feito ou conferido.
     */
    Boolean verificarEmpresaFeitoConferido(Empresa pEmpresa);

}

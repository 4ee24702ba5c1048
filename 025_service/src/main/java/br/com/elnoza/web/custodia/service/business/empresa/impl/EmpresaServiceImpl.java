package br.com.elnoza.web.custodia.service.business.empresa.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.IEmpresaService;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.exception.EmpresaCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.data.dao.empresa.IEmpresaDAO;

import java.util.List;

/**
 * Classe que implementa a interface do service de empresa.
 * 
 */
public class EmpresaServiceImpl implements IEmpresaService {

    /**
     * atributo logManager para gerenciar os logs da aplicação
     */
    private ILogManager logManager;

    /**
     * ObjectManager para gerenciar a sessao
     */
    private IObjectManager objectManager;

    /**
     * empresaDAO
     */
    private IEmpresaDAO empresaDAO;

    /**
     * Obtem uma empresa a partir da sessao ou do perfil armazenado em sessao.
     * 
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return A empresa, ou null se nao houver perfil em sessao.
     */
    @Override
    public Empresa obterEmpresa(ModuloComplementar modulo) {
	Empresa retorno = null;
	// The session acts as a cache: once a company is stored under "DATA_EMPRESA_CUSTODIA", later
	// calls return it without reaching the DAO. The modulo argument is then ignored, so a company
	// stored for one module is returned for any module.
	retorno = (Empresa) objectManager.getSessionAttribute("DATA_EMPRESA_CUSTODIA");
	// A null here means either nothing has been cached yet or an earlier load produced null. Both
	// cases trigger a new load attempt.
	if (retorno == null) {
	    // May still return null when the session holds no profile, and that null is passed on to
	    // the caller.
	    retorno = armazenarEmpresaEmSessao(modulo);
	}

	return retorno;
    }

    /**
     * Obtem uma empresa pelo codigo da empresa.
     * 
     * @param cdEmpresa
     *            Codigo da empresa.
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return Uma empresa
     */
    @Override
    public Empresa obterEmpresa(Integer cdEmpresa, ModuloComplementar modulo) {
	// Goes straight to the DAO each time, with no session caching, unlike
	// obterEmpresa(ModuloComplementar).
	return empresaDAO.obterEmpresa(cdEmpresa, modulo);
    }

    /**
     * Obtem uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Uma empresa.
     */
    @Override
    public Empresa obterEmpresa(Empresa pEmpresa) {
	return empresaDAO.obterEmpresa(pEmpresa);
    }

    /**
     * Obtem uma empresa utilizando o cnpj.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Uma empresa.
     */
    @Override
    public Empresa obterEmpresaPorCnpj(Empresa pEmpresa) {
	return empresaDAO.obterEmpresaPorCnpj(pEmpresa);
    }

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
    @Override
    public Empresa obterEmpresaPorCodigoExterno(String codigoExterno, ModuloComplementar modulo)
            throws EmpresaCustodiaServiceException {
	return empresaDAO.obterEmpresaPorCodigoExterno(codigoExterno, modulo);
    }

    /**
     * Busca a empresa do perfil em sessao, atualiza o perfil e armazena a empresa em sessao.
     * 
     * @param modulo
     *            Modulo complementar da empresa a ser buscada
     * @return Empresa armazenada, ou null se nao houver perfil em sessao.
     */
    private Empresa armazenarEmpresaEmSessao(ModuloComplementar modulo) {
	Empresa empresa = null;

	// The profile is the only source of the company code; without it no lookup takes place.
	Perfil perfil = (Perfil) objectManager.getSessionAttribute("DATA_PERFIL_CUSTODIA");

	if (perfil != null) {

	    // Requires the profile to carry a company. If perfil.getEmpresa() is null this line throws
	    // NullPointerException.
	    empresa = empresaDAO.obterEmpresa(perfil.getEmpresa().getCodigo(), modulo);

	    // The profile is given the freshly loaded object, replacing the one that only carried the
	    // code. If the DAO returns null, the profile ends up with no company.
	    perfil.setEmpresa(empresa);
	    // Stored only after the profile is updated, so both session entries point to the same
	    // object. When the DAO returned null, null is stored and the next call tries again.
	    objectManager.setSessionAttribute("DATA_EMPRESA_CUSTODIA", empresa);
	}
	// Null whenever the session has no profile; nothing is written to the session in that case.
	return empresa;
    }

    /**
     * Lista todas as empresas ativas.
     * 
     * @return Lista de empresas ativas.
     */
    @Override
    public List<Empresa> listarEmpresasAtivas() {
	return empresaDAO.listarEmpresasAtivas();
    }

    /**
     * Lista todas as empresas ativas.
     * 
     * @return Lista de empresas ativas.
     */
    @Override
    public List<Empresa> listarEmpresasAtivas2() {
	return empresaDAO.listarEmpresasAtivas2();
    }

    /**
     * Lista todos os gestores de uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Lista de gestores da empresa.
     */
    @Override
    public List<Usuario> listarGestoresAcesso(Empresa pEmpresa) {
	return empresaDAO.listarGestoresAcesso(pEmpresa);
    }

    /**
     * Lista todas as empresas ativas de um modulo complementar.
     * 
     * @param modulo
     *            do qual as empresas serao pesquisadas
     * @return Lista de empresas ativas.
     */
    @Override
    public List<Empresa> listarEmpresasAtivas(ModuloComplementar modulo) {
	return empresaDAO.listarEmpresasAtivas(modulo);
    }

    /**
     * Lista todos os gestores de uma empresa.
     * 
     * @param pEmpresa
     *            para pesquisar
     * @param modulo
     *            para pesquisar
     * @return List Usuario lista de usuarios do tipo gestor
     */
    @Override
    public List<Usuario> listarGestoresAcesso(Empresa pEmpresa, ModuloComplementar modulo) {
	return empresaDAO.listarGestoresAcesso(pEmpresa, modulo);
    }

    /**
     * Lista as empresas de um gestor.
     * 
     * @param pChaveAcesso
     *            Chave de acesso para pesquisa.
     * @return Lista de empresas de um gestor.
     */
    @Override
    public List<Empresa> listarEmpresasAcesso(ChaveAcesso pChaveAcesso) {
	return empresaDAO.listarEmpresasAcesso(pChaveAcesso);
    }

    /**
     * Lista todos os modulos complementares de uma empresa.
     * 
     * @param pEmpresa
     *            Empresa para a pesquisa.
     * @return Lista de modulos complementares.
     */
    @Override
    public List<ModuloComplementar> listarModulosComplementares(Empresa pEmpresa) {
	return empresaDAO.listarModulosComplementares(pEmpresa);
    }

    /**
     * Verifica o maximo de gestor.
     * 
     * @param pEmpresa
     *            Empresa para pesquisa.
     * @return Maximo de gestores da empresa.
     */
    @Override
    public Integer verificarMaximoGestorAcesso(Empresa pEmpresa) {
	return empresaDAO.verificarMaximoGestorAcesso(pEmpresa);
    }

    /**
     * Verifica se é empresa feito ou conferido.
     * 
     * @param pEmpresa
     *            Empresa.
     * @return Flag feito ou conferido.
     */
    @Override
    public Boolean verificarEmpresaFeitoConferido(Empresa pEmpresa) {
	return empresaDAO.verificarEmpresaFeitoConferido(pEmpresa);
    }

    /**
     * Metodo para injetar o atributo empresaDAO
     * 
     * @param pEmpresaDAO
     *            empresaDAO
     */
    public void setEmpresaDAO(IEmpresaDAO pEmpresaDAO) {
	// Injected by the container; every method that delegates to the DAO needs this set before it
	// is called.
	empresaDAO = pEmpresaDAO;
    }

    /**
     * Metodo para injetar o atributo ILogManager
     * 
     * @param pLogManager
     *            logManager Injeção da implementação do log manager usado para manter os logs da aplicação
     */
    public void setLogManager(ILogManager pLogManager) {
	// Only stored; no method in this class writes anything to the log.
	logManager = pLogManager;
    }

    /**
     * Metodo para injetar o atributo IObjectManager
     * 
     * @param pObjectManager
     *            objectManager
     */
    public void setObjectManager(IObjectManager pObjectManager) {
	// Both obterEmpresa(ModuloComplementar) and armazenarEmpresaEmSessao depend on this manager
	// for session access and fail without it.
	objectManager = pObjectManager;
    }

}

/*
 * Implements the profile service mostly as a pass-through to the injected profile DAO, with two
 * added behaviours: a session cache of the logged-in user's profile, and a request-scoped record
 * of the current module. obterPerfil(modulo) records the module on the request and returns the
 * profile cached in session under DATA_PERFIL_CUSTODIA. It reloads that profile through
 * armazenarPerfilEmSessao when none is cached or the cached one belongs to another module.
 * obterPerfilGestorAcesso(null) later reads that request module back, so it depends on an
 * obterPerfil call having run earlier in the same request. The two list methods stamp the
 * requested module onto each returned profile.
 */
package br.com.elnoza.web.custodia.service.business.perfil.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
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
import br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService;
import br.com.elnoza.web.custodia.service.business.perfil.PerfilFactory;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.perfil.exception.PerfilCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.data.dao.perfil.IPerfilCustodiaDAO;

import java.util.List;

/**
 * <p>
 * Implementação da camada de negócio para funcionalidade de Perfil.
 * </p>
 * 
 * <p>
 * <b>Projeto:</b> Custodia.
 * </p>
 */
public class PerfilCustodiaServiceImpl implements IPerfilCustodiaService {
    
    /** Definição de variáveis */
    private ILogManager logManager;
	/**
	 * Gives access to request and session attributes: the module is kept on the request, while the
	 * cached profile and the SessaoCustodia are read from the session.
	 */
	private IObjectManager objectManager;
	/**
	 * Most public methods hand their arguments straight to this DAO and return its result
	 * unchanged, so their behaviour on null or empty input is whatever the DAO does.
	 */
	private IPerfilCustodiaDAO perfilCustodiaDAO;

    /**
     * {@inheritDoc}
     */
    @Override
    public Perfil obterPerfil(ModuloComplementar modulo) {
        
    	Perfil retorno = null;
    	
    	// Stored before the cache is consulted, so the module is on the request even when the
    	// cached profile is returned; obterPerfilGestorAcesso(null) reads it back under this key
    	// later in the same request.
    	objectManager.setRequestAttribute("DATA_MODULO_CUSTODIA_REQUEST", modulo);
    	
    	// Profile cached by armazenarPerfilEmSessao; null until a profile has been stored under
    	// this key.
    	retorno = (Perfil) objectManager.getSessionAttribute("DATA_PERFIL_CUSTODIA");
    	
    	if (retorno == null){
    		// Nothing cached, so load the profile for the session user and cache it; the result
    		// stays null when no SESSAO_CUSTODIA attribute exists.
    		retorno = armazenarPerfilEmSessao(modulo);
    		
    	}else{
    		// A cached profile from another module is replaced: with cached module number 1 and
    		// requested module 2, the profile is reloaded and overwrites the session entry, so the
    		// session only ever holds one module's profile. Both modulo and the cached profile's
    		// module must be non-null to reach this comparison.
    		if(!modulo.getNumero().equals((retorno.getModuloComplementar().getNumero()))){
    			retorno = armazenarPerfilEmSessao(modulo);
    		}
    	}
		return retorno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Perfil obterPerfil(Usuario pUsuario, final ModuloComplementar modulo) {
        // Records the module on the request just as obterPerfil(modulo) does;
        // armazenarPerfilEmSessao reaches the DAO through this overload, so a cache reload stores
        // the module a second time.
        objectManager.setRequestAttribute("DATA_MODULO_CUSTODIA_REQUEST", modulo);
        
        return perfilCustodiaDAO.obterPerfil(pUsuario, modulo);
    }//end-method:obterPerfil
    
    /**
     * Same DAO lookup as obterPerfil(Usuario, modulo), but it neither touches the request
     * attribute nor reads or fills the session cache.
     */
    @Override
    public Perfil obterPerfilUsuario(Usuario pUsuario, final ModuloComplementar modulo) {
        
        return perfilCustodiaDAO.obterPerfil(pUsuario, modulo);
    }//end-method:obterPerfilUsuario

    /**
     * {@inheritDoc}
     */
    @Override
    public Perfil obterPerfilGestorAcesso(final Empresa pEmpresa, ModuloComplementar pModulo) {
        return perfilCustodiaDAO.obterPerfilGestorAcesso(pEmpresa, pModulo);
    } // end-method:obterPerfilGestorAcesso

    @Override
    public List<Perfil> obterListaPerfis(final Empresa pEmpresa, final ModuloComplementar modulo) {

        // The DAO query is filtered by company and module; the profiles it returns are modified in
        // place below rather than copied.
        List<Perfil> listaPerfil = perfilCustodiaDAO.obterListaPerfis(pEmpresa, modulo);

        // popula o modulo
        for (Perfil perfil : listaPerfil) {
            // Sets the requested module on every element, so callers can read the module from any
            // profile in the list; an empty list is returned empty.
            perfil.setModuloComplementar(modulo);
        }
        return listaPerfil;
    } // end-method:obterListaPerfis

    @Override
    public List<Perfil> obterListaPerfisNaoGestoresAcesso(Empresa pEmpresa, ModuloComplementar modulo) {

        // Same pattern as obterListaPerfis, but uses the DAO query that leaves out access-manager
        // profiles.
        List<Perfil> listaPerfil = perfilCustodiaDAO.obterListaPerfisNaoGestoresAcesso(pEmpresa, modulo);
        // popula o modulo
        for (Perfil perfil : listaPerfil) {
            perfil.setModuloComplementar(modulo);
        }

        return listaPerfil;

    }// end-method:obterListaPerfisNaoGestoresAcesso

    /**
     * {@inheritDoc}
     */
    @Override
    public void incluirPerfil(Perfil pPerfil) throws PerfilCustodiaServiceException {
        // Inclusion is delegated as given; no name check is made here, since validaNomePerfil is a
        // separate call for the caller to make first.
        perfilCustodiaDAO.incluirPerfil(pPerfil);

    }// end-method:incluirPerfil

    /**
     * {@inheritDoc}
     */
    public List<GrupoFuncionalidade> obterGrupoFuncionalidade(Perfil perfil) throws PerfilCustodiaServiceException {

        return perfilCustodiaDAO.obterGrupoFuncionalidade(perfil);
    }

    /**
     * {@inheritDoc}
     */
    public List<Operacao> obterOperacoesPerfil(Perfil perfil) throws PerfilCustodiaServiceException {
        // Operations of one profile, whereas obterOperacoes below takes no profile and returns the
        // DAO's full operation list.
        return perfilCustodiaDAO.obterOperacoesPerfil(perfil);
    }
    
    
    /**
     * {@inheritDoc}
     */
    public List<Operacao> obterOperacoes() throws PerfilCustodiaServiceException {
        return perfilCustodiaDAO.obterOperacoes();
    }

    /**
     * Seta o log manager.
     * 
     * @param pLogManager
     *            - Atribui o valor de logManager
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * Seta o object manager.
     * 
     * @param pObjectManager
     *            - Atribui o valor de objectManager
     */
    public void setObjectManager(IObjectManager pObjectManager) {
        // Must be set before any method that reads or writes request or session attributes is
        // called.
        this.objectManager = pObjectManager;
    }

    /**
     * Seta o perfil custodia dao.
     * 
     * @param pPerfilCustodiaDAO
     *            - Atribui o valor de perfilCustodiaDAO
     */
    public void setPerfilCustodiaDAO(IPerfilCustodiaDAO pPerfilCustodiaDAO) {
        this.perfilCustodiaDAO = pPerfilCustodiaDAO;
    }
    
    /**
     * Loads the session user's profile for the module and caches it under DATA_PERFIL_CUSTODIA;
     * when no SESSAO_CUSTODIA attribute exists, it caches nothing and returns null.
     */
    private Perfil armazenarPerfilEmSessao(ModuloComplementar modulo) {
    	Perfil perfil = null;
    	  // Recupera o objeto com as informacoes do usuario armazenadas em sessao
        SessaoCustodia sessao = (SessaoCustodia) objectManager.getSessionAttribute("SESSAO_CUSTODIA");

        // Recupera o perfil baseado no código do usuario e do sistema utilizado
        if (sessao != null) {
        	// Goes through the service bean from PerfilFactory rather than the DAO directly; that
        	// overload also re-stores the module on the request before the lookup.
        	perfil = PerfilFactory.getPerfilCustodiaService().obterPerfil(sessao.getUsuario(), modulo);
    		// A null profile from the DAO is stored as well, so the next obterPerfil(modulo) finds
    		// nothing cached and loads again.
    		objectManager.setSessionAttribute("DATA_PERFIL_CUSTODIA", perfil);
    	}

		return perfil;
	}

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#alterarPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
     */
    @Override
    public void alterarPerfil(Perfil pPerfil) throws PerfilCustodiaServiceException {
        perfilCustodiaDAO.alterarPerfil(pPerfil);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Perfil obterPerfil(Perfil pPerfil) {
        // Lookup by the profile's key, unlike the user-and-module overloads above, which find the
        // profile linked to a login.
        return perfilCustodiaDAO.obterPerfil(pPerfil);
    }
    
    public List<Perfil> excluirPerfis(List<Perfil> pPerfis){
    	// The returned list comes from the DAO unchanged; this layer neither filters nor inspects
    	// it.
    	return perfilCustodiaDAO.excluirPerfis(pPerfis);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Distribuidor> obterDistribuidores(List<Fundo> pFundos){
        // Distributors are resolved from a list of funds, and their operators can then be resolved
        // through obterOperadores with this result.
        return perfilCustodiaDAO.obterDistribuidores(pFundos);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Operador> obterOperadores(List<Distribuidor> pDistribuidores){
        return perfilCustodiaDAO.obterOperadores(pDistribuidores);    
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Fundo> obterFundosPerfil(final Perfil pPerfil, final Empresa pEmpresa) {
        // The company narrows the fund lookup; the single-argument overload below passes the
        // profile alone.
        return perfilCustodiaDAO.obterFundosPerfil(pPerfil, pEmpresa);
    }
  
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Fundo> obterFundosPerfil(final Perfil pPerfil) {
        return perfilCustodiaDAO.obterFundosPerfil(pPerfil);
    }

    
    /**
     * Recupera  o XML dos Cotista de uma lista de fundos e perfil
     * 
     * @param Perfil
     * 
     * @return String
     */
    @Override
    public String obterXmlCotistasPerfil(final Perfil pPerfil, List<Fundo> pFundos){
        // The XML text is built entirely by the DAO from the profile and the fund list; this layer
        // neither parses nor alters it.
        return perfilCustodiaDAO.obterXmlCotistasPerfil(pPerfil, pFundos);
    }
        
    /**
     * Recupera o XML dos Fundos  de uma lista de cotista e perfil
     * 
     * @param Perfil
     * 
     * @return String
     */
    @Override
    public String obterXmlFundosPerfil(final Perfil pPerfil, List<Cotista> pCotistas) {
        // Mirror of obterXmlCotistasPerfil: the Cotista list goes in and the DAO's XML for the
        // profile's funds comes back as is.
        return perfilCustodiaDAO.obterXmlFundosPerfil(pPerfil, pCotistas);
    }


    @Override
    public List<Distribuidor> obterDistribuidoresPerfil(Perfil pPerfil) {
        return perfilCustodiaDAO.obterDistribuidoresPerfil(pPerfil);
    }


    @Override
    public List<Operador> obterOperadoresPerfil(Perfil pPerfil) {
        return perfilCustodiaDAO.obterOperadoresPerfil(pPerfil);
    }


    @Override
    public List<Fundo> obterFundosDistOperadoresPerfil(Perfil pPerfil) {
        return perfilCustodiaDAO.obterFundosDistOperadoresPerfil(pPerfil);
    }

    @Override
    public Fundo obterDadosFundo(Empresa empresa, Fundo pFundo, Perfil perfil) {
        // The company, fund and profile are passed through in the DAO's argument order.
        return perfilCustodiaDAO.obterDadosFundo(empresa, pFundo, perfil);    
    }


    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#validaEmpresaGestaoAcesso(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
     */
    @Override
    public boolean validaEmpresaGestaoAcesso(Empresa empresa) {
        return perfilCustodiaDAO.validaEmpresaGestaoAcesso(empresa);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#validaNomePerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
     */
    @Override
    public boolean validaNomePerfil(Perfil pPerfil, final Empresa pEmpresa) {
        return perfilCustodiaDAO.validaNomePerfil(pPerfil, pEmpresa);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#obterListaFuncionalidade()
     */
    @Override
    public List<Funcionalidade> obterListaFuncionalidade() {
        return perfilCustodiaDAO.obterListaFuncionalidade();
    }
    
    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#obterListaFuncionalidade(br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
     */
    @Override
    public List<Funcionalidade> obterListaFuncionalidade(ModuloComplementar pModulo) {
        return perfilCustodiaDAO.obterListaFuncionalidade(pModulo);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#obterListaPerfisFuncionalidade(br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade, br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar, br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
     */
    @Override
    public List<Perfil> obterListaPerfisFuncionalidade(Funcionalidade pFuncionalidade, ModuloComplementar pModulo, Empresa pEmpresa) {
        return perfilCustodiaDAO.obterListaPerfisFuncionalidade(pFuncionalidade, pModulo, pEmpresa);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPerfilCustodiaService#obterPerfilGestorAcesso(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
     */
    @Override
    public Perfil obterPerfilGestorAcesso(Perfil perfil) throws PerfilCustodiaServiceException {
        Perfil perfilEncontrado = null;
        
        // With no profile given, the access-manager profile is looked up from the logged-in user's
        // company and from the module an earlier obterPerfil call stored on the request.
        if( perfil == null ){
            // Requires an active session whose user is set; the user is then reloaded by number to
            // obtain the company, which the session object is not relied on to carry.
            SessaoCustodia sessaoCustodia = SessaoFactory.getSessaoCustodiaService().obterSessao();
            Usuario usuario = DadosClienteFactory.getUsuarioService().obterUsuario(sessaoCustodia.getUsuario().getNumero());
            perfilEncontrado = perfilCustodiaDAO.obterPerfilGestorAcesso(usuario.getEmpresa(), (ModuloComplementar)objectManager.getRequestAttribute("DATA_MODULO_CUSTODIA_REQUEST")); 
        } else {
            // A given profile goes to the DAO's profile-based lookup, and neither the session nor
            // the request is read.
            perfilEncontrado = perfilCustodiaDAO.obterPerfilGestorAcesso(perfil);
        }
        return perfilEncontrado;
    }

} // end-class:PerfilCustodiaServiceImpl

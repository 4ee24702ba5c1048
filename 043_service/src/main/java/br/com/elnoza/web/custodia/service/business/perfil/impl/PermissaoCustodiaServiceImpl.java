/*
 * Answers whether a profile may use an operation, a Fundo or a Cotista, with each check delegated
 * to the injected permission DAO. The Fundo and Cotista checks come in two forms. One takes the
 * profile directly. The other resolves the current user's profile for a module through the profile
 * service bean, which also caches that profile in session and records the module on the request.
 * All four of those checks reject a null item or a null external id with
 * PerfilCustodiaServiceException before any lookup happens.
 */
package br.com.elnoza.web.custodia.service.business.perfil.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService;
import br.com.elnoza.web.custodia.service.business.perfil.PerfilFactory;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.perfil.exception.PerfilCustodiaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.perfil.IPermissaoCustodiaDAO;

/**
 * <p>
 * Classe de serviço para permissão de acesso a itens/funcionalidades de acordo
 * com as permissões definidas no perfil. Essa classe deve ser consultada sempre
 * que for necessário verificar permissão de acesso a determinada
 * funcionalidade.
 * </p>
 * 
 */
public class PermissaoCustodiaServiceImpl implements IPermissaoCustodiaService {
    
    /** Definição de variáveis */
    private ILogManager logManager;
	private IObjectManager objectManager;
	/**
	 * Every permission answer comes from this DAO; its overloaded verificarPermissao is chosen by
	 * the argument type: OperacaoFuncionalidade, Fundo or Cotista.
	 */
	private IPermissaoCustodiaDAO permissaoCustodiaDAO;

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService#verificarPermissao(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade)
     */
    @Override
    public boolean verificarPermissao(Perfil perfil, OperacaoFuncionalidade operacaoFuncionalidade) {
        // No argument check is made here, unlike the Fundo and Cotista methods, so the profile and
        // operation reach the DAO exactly as given.
        return permissaoCustodiaDAO.verificarPermissao(perfil, operacaoFuncionalidade);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService#validarPermissaoFundo(br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar, br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
     */
    @Override
    public boolean validarPermissaoFundo(ModuloComplementar moduloComplementar, final Fundo pFundo) throws PerfilCustodiaServiceException {
    	// Checked first, so that an invalid Fundo fails before the profile is looked up or cached
    	// in session; for example, a Fundo whose getIdFundoExterno() is null throws here.
    	if(pFundo == null || pFundo.getIdFundoExterno() == null){
    		throw new PerfilCustodiaServiceException("Fundo ou ID Externo não pode ser null");
    	}
         
    	// Uses the session-cached profile for this module, loading it and caching it when it is
    	// absent or belongs to another module; this can be null when no SESSAO_CUSTODIA is in
    	// session, and that null is passed on to the DAO.
    	Perfil perfil = PerfilFactory.getPerfilCustodiaService().obterPerfil(moduloComplementar);
    	
        return permissaoCustodiaDAO.verificarPermissao(perfil, pFundo);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService#validarPermissaoCotista(br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar, br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista)
     */
    @Override
    public boolean validarPermissaoCotista(ModuloComplementar moduloComplementar, final Cotista pCotista) throws PerfilCustodiaServiceException {
    	// Same guard as the Fundo variant, applied to the Cotista and its external id.
    	if(pCotista == null || pCotista.getIdCotistaExterno() == null){
    		throw new PerfilCustodiaServiceException("Cotista ou ID Externo não pode ser null");
    	}
    	
    	// Resolved the same way as in validarPermissaoFundo(ModuloComplementar, Fundo), which also
    	// re-records the module on the request.
    	Perfil perfil = PerfilFactory.getPerfilCustodiaService().obterPerfil(moduloComplementar);
    	
        return permissaoCustodiaDAO.verificarPermissao(perfil, pCotista);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService#validarPermissaoFundo(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
     */
    @Override
    public boolean validarPermissaoFundo(Perfil perfil, Fundo pFundo) throws PerfilCustodiaServiceException {
    	// Same guard, but here the caller supplies the profile, so no session or request attribute
    	// is read or written.
    	if(pFundo == null || pFundo.getIdFundoExterno() == null){
    		throw new PerfilCustodiaServiceException("Fundo ou ID Externo não pode ser null");
    	}
         
        return permissaoCustodiaDAO.verificarPermissao(perfil, pFundo);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService#validarPermissaoCotista(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista)
     */
    @Override
    public boolean validarPermissaoCotista(Perfil perfil, Cotista pCotista) throws PerfilCustodiaServiceException {
    	// Same guard as the module-based Cotista check; the profile is taken as given and may be
    	// null.
    	if(pCotista == null || pCotista.getIdCotistaExterno() == null){
    		throw new PerfilCustodiaServiceException("Cotista ou ID Externo não pode ser null");
    	}
    	
        return permissaoCustodiaDAO.verificarPermissao(perfil, pCotista);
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
        this.objectManager = pObjectManager;
    }

    /**
     * Seta o permissao custodia dao.
     * 
     * @param pPermissaoCustodiaDAO
     *            - Atribui o valor de permissaoCustodiaDAO
     */
    public void setPermissaoCustodiaDAO(IPermissaoCustodiaDAO pPermissaoCustodiaDAO) {
        // Must be set before any check runs, because every permission method ends in a call to
        // this DAO.
        this.permissaoCustodiaDAO = pPermissaoCustodiaDAO;
    }

}

/*
 * Implements the dynamic menu service on top of a DAO. Menu lists from the DAO are filtered for
 * the current session user, while single items and access checks go to the DAO directly. Filtering
 * reloads the user, derives flags from the user's complementary module numbers (1, 2, 3),
 * permission flags and the profile tied to module 2. It then walks the list once, switching
 * descriptions to the alternate language, processing URLs and removing items by fixed menu codes.
 * Access validation requires an authenticated Spring Security context before the DAO is asked.
 * Collaborators and role arrays are injected through setters.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.IMenuDinamicoService;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.perfil.PerfilFactory;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico.IMenuDinamicoDAO;
import br.com.elnoza.web.custodia.util.MatcherPropBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.springframework.security.AuthenticationCredentialsNotFoundException;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;

/**
 * Classe de implementação dos métodos do Menu Dinâmico
 */
public class MenuDinamicoServiceImpl implements IMenuDinamicoService {

    /** Serviço de log */
    private ILogManager logManager;

    /**
     * Mapa de perfil. Este mapa é responsável por associar o código menu com a roles.
     */
    private Map<Integer, String[]> mapPerfilRole;

    /** Mapa de perfil default */
    private String[] mapPerfilRoleDefault;

    /**
     * Mapa de exceção do serviço. Este mapa é responsável por associar o serviço às roles do
     * usuário que são necessárias.
     */
    private Map<String, List<String[]>> mapExcecaoServicoRole;

    /** Dao de Menu Dinâmico */
    private IMenuDinamicoDAO menuDinamicoDao;

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.IMenuDinamicoService
     * #
     * getMapPerfilRoleDefault()
     */
    public String[] getMapPerfilRoleDefault() {
        // Returns the injected array itself; the web filter reads element 0, so the array needs at
        // least one entry.
        return mapPerfilRoleDefault;
    }

	@Override
	public Boolean validaAcessoItemMenuDinamico(Integer codigoMenu, Usuario usuario) {
	
		// The returned roles are discarded; the call only makes the method throw
		// AuthenticationCredentialsNotFoundException when no one is authenticated.
		getRoles();
		
		Boolean possuiPermissao = Boolean.FALSE;
		
		// The answer comes solely from the DAO lookup on menu code and user number, and it is
		// always Boolean.TRUE or Boolean.FALSE, never null.
		if(menuDinamicoDao.validarPermissaoMenu(codigoMenu, usuario.getNumero())){
			possuiPermissao = Boolean.TRUE;
		}
		
		return possuiPermissao;
		
	}
	
    /**
     * Verifica se o serviço possui exceção de roles; sempre retorna true
     * @param sigla
     * @param roles
     * @return boolean
     */
    public boolean isExcecao(String sigla, List<String> roles) {
        return true;
    }

    /**
     * Obter roles
     * 
     * @return Vector<String>
     */
    @SuppressWarnings("unchecked")
    private Vector<String> getRoles() {
        // Throws instead of returning an empty list when the security context has no
        // authentication.
        if (SecurityContextHolder.getContext().getAuthentication() == null) {
            throw new AuthenticationCredentialsNotFoundException("Usuário não autenticado.");
        }

        // Collects each granted authority's string name, in the order the authentication returns
        // them.
        GrantedAuthority[] auths = SecurityContextHolder.getContext().getAuthentication()
            .getAuthorities();

        Vector<String> mapaRoles = new Vector<String>();

        for (int i = 0; i < auths.length; i++) {
            mapaRoles.add(auths[i].getAuthority());
        }

        return mapaRoles;
    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.IMenuDinamicoService#obterMenuDinamico
     * (br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil,
     * br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu)
     */
    public List<ItemMenu> obterMenuDinamico(Perfil perfil, ItemMenu itemMenu) {
        // filtraMenu removes entries through the list's iterator, so the DAO's list must support
        // removal; the same list object is returned after filtering.
        List<ItemMenu> listaItemMenu = menuDinamicoDao.obterMenuDinamico(perfil, itemMenu);
        listaItemMenu = filtraMenu(listaItemMenu);
        return listaItemMenu;
    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.IMenuDinamicoService#obterMenuDinamico
     * (br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
     */
    public List<ItemMenu> obterMenuDinamico(Perfil perfil) {
        // Same filtering as the parent-item variant, applied to the profile's full menu list.
        List<ItemMenu> listaItemMenu = menuDinamicoDao.obterMenuDinamico(perfil);
        listaItemMenu = filtraMenu(listaItemMenu);
        return listaItemMenu;
    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.IMenuDinamicoService#obterItemMenu
     * (int)
     */
    public ItemMenu obterItemMenu(int codigo) {
        // Unlike the list methods, a single item is not filtered by module or permission, and its
        // description is not switched for the session language. The DAO must return a non-null
        // item.
        ItemMenu itemMenu = menuDinamicoDao.obterItemMenu(codigo);
        if (itemMenu.getUrl() != null) {
            itemMenu.setUrl(MatcherPropBean.processarStringProp(itemMenu.getUrl()));
        }
        return itemMenu;
    }

    /**
     * @param pLogManager
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * @param pMapPerfilRole
     */
    public void setMapPerfilRole(Map<Integer, String[]> pMapPerfilRole) {
        this.mapPerfilRole = pMapPerfilRole;
    }

    /**
     * @param pMapPerfilRoleDefault
     */
    public void setMapPerfilRoleDefault(String[] pMapPerfilRoleDefault) {
        this.mapPerfilRoleDefault = pMapPerfilRoleDefault;
    }

    /**
     * @param pMapExcecaoServicoRole
     */
    public void setMapExcecaoServicoRole(Map<String, List<String[]>> pMapExcecaoServicoRole) {
        this.mapExcecaoServicoRole = pMapExcecaoServicoRole;
    }

    /**
     * @param pMenuDinamicoDao
     */
    public void setMenuDinamicoDao(IMenuDinamicoDAO pMenuDinamicoDao) {
        this.menuDinamicoDao = pMenuDinamicoDao;
    }

	/**
	 * @param menu
	 */
	private List<ItemMenu> filtraMenu(List<ItemMenu> menu) {
		// Requires a current session; its user number is used to reload the full user, whose
		// module list and permission flags drive every removal below.
		SessaoCustodia sessaoCustodia = SessaoFactory.getSessaoCustodiaService().obterSessao();
		Usuario usuario = DadosClienteFactory.getUsuarioService().obterUsuario(sessaoCustodia.getUsuario().getNumero());
		boolean possuiModuloAtivo = false;
		boolean possuiModuloPassivo = false;
		boolean possuiModuloCaixaOnline = false;
		
		ModuloComplementar moduloComplementar = new ModuloComplementar();
		// The profile for module number 2 is used only by the menu code 304 check; a null profile
		// skips that check.
		moduloComplementar.setNumero(new Short("2"));
		Perfil perfilPassivo = PerfilFactory.getPerfilCustodiaService().obterPerfil(usuario, moduloComplementar);
		
		// Module numbers 1, 2 and 3 set the three flags; other numbers are ignored.
		for (ModuloComplementarUsuario modulo: usuario.getListaModuloComplementarUsuario()) {
			if(modulo.getNumero().shortValue() == 1) {
				possuiModuloAtivo = true;
			}
			if(modulo.getNumero().shortValue() == 2) {
				possuiModuloPassivo = true;
			}
			if(modulo.getNumero().shortValue() == 3) {
				possuiModuloCaixaOnline = true;
			}	
		}

		// Items are changed in place and removed through the iterator, so the caller's list
		// shrinks.
		Iterator<ItemMenu> it = menu.iterator();
		while(it.hasNext()){
		    ItemMenu item = it.next();
		    	// idioma alternativo da sessão
		    	if(sessaoCustodia.getCodigoIdiomaSessao().intValue() == 2 && item.getDescricaoIdioma() != null) {
		    	   item.setDescricao(item.getDescricaoIdioma());       
                }
		    	// Null URLs are left untouched; any other URL is passed through
		    	// MatcherPropBean.processarStringProp.
		    	if(item.getUrl()!=null){
		    		item.setUrl(MatcherPropBean.processarStringProp(item.getUrl()));
		    	}
		    		// True when any of the user's modules has automatic-movement authorization; it
		    		// depends only on the user, though it is recomputed for each item.
		    		boolean varMenuTermo = false;
			    	
		    		for (ModuloComplementarUsuario modulo: usuario.getListaModuloComplementarUsuario()) {
		    			if (modulo.getAutorizacaoMovimentoAutomatico()) {
		    				varMenuTermo = true;
		    				break;
		    			}
		    		}	
			    	
			    	// Remove os menus sem permissão
			    	if(item.getAcessoAdmin() && usuario.getTipoUsuario()!=StatusTipoUsuario.USUARIO_DAC){
			    		// Admin items are removed for every user type other than USUARIO_DAC.
			    		// Because of the else-if, the publisher-permission codes are checked only
			    		// for items that survive this test.
			    		it.remove();	
			    	}else if(!usuario.getPermissaoPublicadorArquivos()){

				    	// Users without file publisher permission lose these codes. None of them
				    	// appears in any later list, so no item is removed twice.
				    	switch (item.getCodigo()) {
						case 160:
							it.remove();
							break;
						case 170:
							it.remove();
							break;
						case 171:
							it.remove();
							break;
						case 180:
							it.remove();
							break;
						case 181:
							it.remove();
							break;	
						case 182:
							it.remove();
							break;		
						case 183:
							it.remove();
							break;
						case 603:
							it.remove();
							break;
						case 604:
							it.remove();
							break;
						case 605:
							it.remove();
							break;			
						case 606:
							it.remove();
							break;
						case 611:
							it.remove();
							break;
						case 612:
							it.remove();
							break;
						case 613:
							it.remove();
							break;
						case 614:
							it.remove();
							break;		
						case 615:
							it.remove();
							break;		
						case 616:
							it.remove();
							break;
						case 617:
							it.remove();
							break;
						default:
							break;
						
						}
			    	}
			    
			    	// Admin items skip the module and permission checks below, so a DAC user keeps
			    	// them regardless of modules.
			    	if(!item.getAcessoAdmin()){
			    		// Item 2217 is dropped when no module has automatic-movement
			    		// authorization.
			    		if (!varMenuTermo && item.getCodigo()==2217) 
			    		it.remove();			    
						// The continue is needed because 304 is also in the module 2 list below.
						// Calling remove a second time on the same item would throw
						// IllegalStateException.
						if (perfilPassivo != null && !perfilPassivo.getAutorizaConferenciaMovimento() && item.getCodigo()==304) {
			    		it.remove();
			    		continue;
						}
						// Users without file transfer permission lose menu codes 704 and 705.
						if (!usuario.getPermissaoTransferenciaArquivo()) {
			    		switch (item.getCodigo()) {
						case 704:
							it.remove();
							break;
						case 705:
							it.remove();
							break;
						default:
							break;	
				    	}
			    	
						} 
					    // For example, a non-admin item 115 for a user with no module 1 is removed
					    // here.
					    if (!possuiModuloAtivo) {
					    	switch (item.getCodigo()) {
							case 114:
								it.remove();
								break;
							case 115:
								it.remove();
								break;
							case 116:
								it.remove();
								break;
							case 2202:
								it.remove();
								break;
							case 2203:
								it.remove();
								break;
							case 2204:
								it.remove();
								break;
							case 2205:
								it.remove();
								break;
							case 2206:
								it.remove();
								break;
							default:
								break;
						}
					    } 
					    // Without module 2, its menu codes go, including 304 when the profile
					    // check above did not already remove it.
					    if (!possuiModuloPassivo) {
					    	switch (item.getCodigo()) {
							case 104:
								it.remove();
								break;
							case 105:
								it.remove();
								break;
							case 106:
								it.remove();
								break;
							case 301:
								it.remove();
								break;
							case 302:
								it.remove();
								break;
							case 303:
								it.remove();
								break;
							case 304:
								it.remove();
								break;
							case 309:
								it.remove();
								break;		
							default:
								break;
						}	
					    }
					    // Without module 3, its menu codes are removed.
					    if (!possuiModuloCaixaOnline) {
					    	switch (item.getCodigo()) {
							case 157:
								it.remove();
								break;
							case 158:
								it.remove();
								break;
							case 159:
								it.remove();
								break;
							case 2214:
								it.remove();
								break;
							case 2215:
								it.remove();
								break;	
							case 2222:
								it.remove();
								break;
							case 2223:
								it.remove();
								break;
							default:
								break;
					    }
			    	}
			    }
		    }
		// The list now holds only the items that passed every check, with their descriptions and
		// URLs possibly rewritten.
		return menu;
	}
}

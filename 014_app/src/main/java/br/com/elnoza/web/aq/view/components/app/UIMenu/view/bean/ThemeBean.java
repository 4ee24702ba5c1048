package br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean;

import br.com.elnoza.web.aq.application.security.intranet.utils.BradescoSpringSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.BradescoAcegiUtils;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.IMenuProviderService;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Link;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.faces.context.FacesContext;

/**
 * Bean com informações genéricas do aplicativo.
 * 
 */
public class ThemeBean {

	/** Localização dos arquivos de imagens. */
	private String imageLocation = null;

	/** Localização dos arquivos de estilos. */
	private String styleLocation = null;

	/** Localização dos arquivos javascript. */
	private String jsLocation = null;

	/** Responsável por prover os itens de menu do aplicativo. */
	private IMenuProviderService menuProviderService = null;

    private MenuItem[] transformMenuProviderServiceData(final Collection data) {
        List<MenuItem> temp = new ArrayList<MenuItem>();
        MenuItem[] result = null;

        if (data != null) {
            final Iterator it = data.iterator();

            while (it.hasNext()) {
                // Each item is copied first because titles and labels are replaced with translated
                // text below, and the provider's shared items must keep their keys.
                MenuItem itemMenu = clone((MenuItem) it.next());
                // An item is shown when it is flagged for roles without access or the user holds
                // one of its roles; hidden items drop their whole subtree.
                if (itemMenu != null && (itemMenu.getShowForNotAllowedRoles() || 
                        isMenuAllowed(itemMenu))) {
                    String i18nTitle = BradescoFacesUtils.getLocalizedMessage(
							itemMenu.getTitle());
                    itemMenu.setTitle(i18nTitle);

                    String i18nLabel = BradescoFacesUtils.getLocalizedMessage(
							itemMenu.getLabelKey());
                    itemMenu.setLabelKey(i18nLabel);

                    // The clone gets its own copies of the links, so translated labels do not
                    // change the provider's links.
                    Link[] itemLinks = cloneLinks(itemMenu.getLink());
                    itemMenu.setLink(itemLinks);
                    for (Link link : itemLinks) {
                        String i18nLinkLabel = BradescoFacesUtils.getLocalizedMessage(
								link.getLabelKey());
                        link.setLabelKey(i18nLinkLabel);
                    }

                    // Arrays.asList never returns null, so this check always passes; an item
                    // without children recurses on an empty list and gets an empty array.
                    Collection subMenuItems = Arrays.asList(itemMenu.getMenuItem());
                    if (subMenuItems != null) {
                        itemMenu.setMenuItem(transformMenuProviderServiceData(subMenuItems));
                    }
                    temp.add(itemMenu);
                }
            }
        }

        // Always returns an array, empty rather than null when data is null or nothing passes the
        // filter.
        result = new MenuItem[temp.size()];
        int i = 0;
        for (MenuItem m : temp) {
            result[i++] = m;
        }

        return result;
    }

    /**
     * Shallow copy: the link and child arrays refer to the same objects as the old item, and setId
     * and setShowForNotAllowedRoles always mark those values as set even if the old item had them
     * unset.
     */
    private MenuItem clone(final MenuItem old) {
        final MenuItem novo = new MenuItem();
        novo.setAction(old.getAction());
        novo.setActionListener(old.getActionListener());
        novo.setAllowedRoles(old.getAllowedRoles());
        novo.setId(old.getId());
        novo.setLabelKey(old.getLabelKey());
        novo.setLink(old.getLink());
        novo.setMenuItem(old.getMenuItem());
        novo.setShowForNotAllowedRoles(old.getShowForNotAllowedRoles());
        novo.setTitle(old.getTitle());
        return novo;
    }

    private Link[] cloneLinks(final Link[] old) {
        final Link[] novo = new Link[old.length];
        for (int i = 0; i < old.length; i++) {
            novo[i] = new Link();
            novo[i].setAction(old[i].getAction());
            novo[i].setLabelKey(old[i].getLabelKey());
        }
        return novo;
    }

    /**
	 * @return <code>String</code> - Caminho completo para a localização dos arquivos JS
	 */
	public String getRealJsLocation() {
		if (BradescoCommonServiceFactory.getLoadStaticResourcesService().isServiceEnabled()) {
			return BradescoCommonServiceFactory.getLoadStaticResourcesService()
					.recuperaUrlRemotaJavascript();
		}

		return getServletPath(getJsLocation());
	}

	/**
	 * @return <code>String</code> - Caminho completo para a localização dos arquivos CSS
	 */
	public String getRealStyleLocation() {
		if (BradescoCommonServiceFactory.getLoadStaticResourcesService().isServiceEnabled()) {
			return BradescoCommonServiceFactory.getLoadStaticResourcesService()
					.recuperaUrlRemotaCss();
		}

		return getServletPath(getStyleLocation());
	}

	/**
	 * @return <code>String</code> - Caminho completo para a localização dos arquivos de imagens
	 */
	public String getRealImageLocation() {
		if (BradescoCommonServiceFactory.getLoadStaticResourcesService().isServiceEnabled()) {
			return BradescoCommonServiceFactory.getLoadStaticResourcesService()
					.recuperaUrlRemotaImagens();
		}

		return getServletPath(getImageLocation());
	}

	/**
	 * @param resourceUrl
	 * @return String
	 */
	private String getServletPath(final String resourceUrl) {
		String servletPath = resourceUrl;

		// Outside a JSF request there is no FacesContext, so the configured location is returned
		// unchanged.
		FacesContext facesContext = FacesContext.getCurrentInstance();
		if (facesContext != null) {
			servletPath = facesContext.getApplication().getViewHandler().getResourceURL(
					facesContext, resourceUrl);
		}

		return servletPath;
	}

	/**
	 * @return <code>List<MenuItem></code> - Coleções de componentes do menu do aplicativo
	 */
	public List<MenuItem> getMenuItems() {
        // Builds a filtered, translated copy on every call, so the result reflects the current
        // user's roles and locale; a null menuProviderService throws NullPointerException.
        return Arrays.asList(transformMenuProviderServiceData(getMenuProviderService()
                .getMenuItems()));
	}
    
	/**
	 * @return Localização dos arquivos de imagens.
	 */
	public String getImageLocation() {
		return imageLocation;
	}

	/**
	 * @param imageLocation Localização dos arquivos de imagens.
	 */
	public void setImageLocation(final String imageLocation) {
		this.imageLocation = imageLocation;
	}

	/**
	 * @return Localização dos arquivos javascript.
	 */
	public String getJsLocation() {
		return jsLocation;
	}

	/**
	 * @param jsLocation Localização dos arquivos javascript.
	 */
	public void setJsLocation(final String jsLocation) {
		this.jsLocation = jsLocation;
	}

	/**
	 * @return Responsável por prover os itens de menu do aplicativo.
	 */
	public IMenuProviderService getMenuProviderService() {
		return menuProviderService;
	}

	/**
	 * @param menuProviderService Responsável por prover os itens de menu do aplicativo.
	 */
	public void setMenuProviderService(final IMenuProviderService menuProviderService) {
		this.menuProviderService = menuProviderService;
	}

	/**
	 * @return Localização dos arquivos de estilos.
	 */
	public String getStyleLocation() {
		return styleLocation;
	}

	/**
	 * @param styleLocation Localização dos arquivos de estilos.
	 */
	public void setStyleLocation(String styleLocation) {
		this.styleLocation = styleLocation;
	}

	/**
	 * Verifica se o usuário está autorizado para acessar a funcionalidade.
	 * 
	 * @param itemMenu MenuItem
	 * @return boolean
	 */
	public static boolean isMenuAllowed(final MenuItem itemMenu) {
        String menuAllowedRoles = itemMenu.getAllowedRoles();
    
        // A null role list means the item is open to everyone; an empty string yields no tokens
        // and so denies access.
        if (menuAllowedRoles == null) {
            return true;
        }

        // Roles are split on commas only, without trimming, so "a, b" checks the role " b" with a
        // leading space; the provider's roleToken is not used here.
        StringTokenizer roleTokenizer = new StringTokenizer(menuAllowedRoles, ",");
        String role;
        while (roleTokenizer.hasMoreElements()) {
            role = (String) roleTokenizer.nextElement();
            // The security manager is checked per token, choosing the Acegi or Spring Security
            // lookup; the first matching role grants access.
            if (SecurityUtils.isInternetSecurityManager()) {
                if (BradescoAcegiUtils.isUserInRole(role)) {
                    return true;
                }
            } else {
                if (BradescoSpringSecurityUtils.isUserInRole(role)) {
                    return true;
                }
            }
        }

        return false;
	}

}

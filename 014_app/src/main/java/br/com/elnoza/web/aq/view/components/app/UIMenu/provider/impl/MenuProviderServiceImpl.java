package br.com.elnoza.web.aq.view.components.app.UIMenu.provider.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.IMenuProviderService;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Menu;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;
import org.springframework.util.Assert;

/**
 * Implementação padrão para o carregamento das informações do menu de aplicativo.
 * 
 */
public class MenuProviderServiceImpl implements IMenuProviderService, InitializingBean {

    /**
     * Caracter delimitador de perfis de usuário.
     */
    private static final String DEFAULT_ROLE_TOKEN = ",";
    
    /**
     * Caracter delimitador de perfis de usuário.
     */
    private String roleToken = DEFAULT_ROLE_TOKEN;
    
    /**
     * Log de Auditoria da Aplicação.
     */
    private ILogManager logger = null;

    /**
     * Objeto Resource do Spring Framework referente ao arquivo de criação de padrão de menu
     * de aplicativo.
     */
    private Resource xmlMappingResource = null;

    /**
     * Responsável pelo pré-carregamento dos itens do menu de aplicativo.
     */
    @SuppressWarnings("unchecked")
    private ArrayList menuItems = null;

    public MenuProviderServiceImpl() {
        super();
    }

    /**
     * Processa o arquivo XML de definição dos itens do menu de aplicativo.
     */
    public void init() {
        // init is not afterPropertiesSet, so it must be invoked separately (for example as an init
        // method) after the logger is set, or the first line throws NullPointerException.
        logger.debug(this, "Carregando Menu de Aplicativo...");
        if (xmlMappingResource == null) {
            // With no resource configured, menuItems stays null and getMenuItems returns null.
            logger.warn(this, "Não existe catálogo de menu. '" + "xmlMappingResource' é nulo.");
        } else {
            try {
                InputStreamReader reader = new InputStreamReader(xmlMappingResource
                        .getInputStream());
                Menu menu = (Menu) Menu.unmarshal(reader);
                menu.validate();
                // Copied into a new ArrayList so the stored list is resizable, unlike the
                // fixed-size list from Arrays.asList.
                menuItems = new ArrayList(Arrays.asList(menu.getMenuItem()));

            } catch (ValidationException ex) {
                // Parse, validation and read failures are only logged; menuItems keeps its
                // previous value (null on first load) and startup continues.
                logger.warn(this, ex.getLocalizedMessage());
            } catch (MarshalException ex) {
                logger.warn(this, ex.getLocalizedMessage());
            } catch (IOException ex) {
                logger.warn(this, ex.getLocalizedMessage());
            }
        }
        logger.debug(this, "Finalizada Carga de Menu de Aplicativo.");
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.com.elnoza.web.aq.view.components.app.UIMenu.provider.IMenuProviderService#getMenuItems()
     */
    @SuppressWarnings("unchecked")
    public Collection getMenuItems() {
        // Returns the internal list itself, so callers that modify it change the menu for every
        // later call.
        return menuItems;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        // Only the logger is required; a missing xmlMappingResource is tolerated and just logged
        // by init.
        Assert.notNull(logger, "A propriedade 'logger' deve ser definida "
                + "na implementação correspondente do LogManager.");
    }

    /**
     * @return Log de Auditoria do Aplicativo.
     */
    public ILogManager getLogger() {
        return logger;
    }

    /**
     * @param logger Log de Auditoria do Aplicativo.
     */
    public void setLogger(ILogManager logger) {
        this.logger = logger;
    }

    /**
     * @return the roleToken
     */
    public String getRoleToken() {
        return roleToken;
    }

    /**
     * @param roleToken the roleToken to set
     */
    public void setRoleToken(String roleToken) {
        this.roleToken = roleToken;
    }

    /**
     * @return Objeto Resource do Spring Framework referente ao arquivo de criação de padrão de menu
     *         de aplicativo.
     */
    public Resource getXmlMappingResource() {
        return xmlMappingResource;
    }

    /**
     * @param xmlMappingResource Objeto Resource do Spring Framework referente ao arquivo de criação
     *        de padrão de menu de aplicativo.
     */
    public void setXmlMappingResource(Resource xmlMappingResource) {
        this.xmlMappingResource = xmlMappingResource;
    }

    /**
     * @param menuItems Responsável pelo pré-carregamento dos itens do menu de aplicativo.
     */
    @SuppressWarnings("unchecked")
    public void setMenuItems(ArrayList menuItems) {
        this.menuItems = menuItems;
    }

}

package br.com.elnoza.web.aq.view.components.app.UIMenu;

import br.com.elnoza.web.aq.application.util.properties.ApplicationPropertiesUtil;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Classe que manipula o componente UI Menu, especificamente os atributos TAG.
 * 
 * 
 */
public class UIMenuTag extends UIComponentTagExtended {

    /** O atributo utilizado para controle da montagem do MENU*/
    private String list = null;

    private String forceId = null;
    
    private String client = null;
    
    /**
     * Retorna o identificador do componente UIMenu
     * 
     * @return O identificador do componente
     */
    public String getComponentType() {
        return "UIMenu";
    }

    /**
     * Monta o identificador do render.
     * 
     * @return o identificador do render.
     */
    public String getRendererType() {

        // The application property can turn on the client renderer for every menu; otherwise the
        // tag's own "client" attribute decides.
        String client = ApplicationPropertiesUtil.getProperty("application.menu.client");

        // The match ignores case and needs the exact word "true"; because && binds tighter than
        // ||, either source alone is enough.
        if (client != null && "true".trim().equalsIgnoreCase(client) || 
        	this.client != null && "true".trim().equalsIgnoreCase(this.client)) {
            return "UIMenuClientRenderer";
        }
        return "UIMenuRenderer";
    }
    
    

    

    @Override
	protected void setProperties(final UIComponent component) {
		super.setProperties(component);

		setString(component, "list", list);
		setBoolean(component, "forceId", forceId);
		// Both attributes are passed as booleans from the tag's string values.
		setBoolean(component, "client", client);

	}


	public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    

    public String getClient() {
		return client;
	}


    public void setClient(String client) {
		this.client = client;
	}


	/**
     * Método set attribute forceId.
     * 
     * @param newValue <code>String</code>.
     */
    public void setForceId(final String newValue) {
        this.forceId = newValue;
    }

    @Override
    public void release() {
        // Only list and forceId are reset here; client keeps its value after release.
        super.release();

        this.list = null;
        this.forceId = null;
    }

}

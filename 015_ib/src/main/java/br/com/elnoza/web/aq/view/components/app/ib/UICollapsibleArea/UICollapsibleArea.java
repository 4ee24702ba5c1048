package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleArea;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;

/**
 * <p>Classe Componente - UICollapsibleArea.java</p>
 */
public class UICollapsibleArea extends UIComponentBaseBradesco implements StateHolder {

    /**
     * Campo que possui o nome do componente.
     */
    private static final String COMPONENT_NAME = "UICollapsibleArea";
    
    /**
     * Campo que possui o conteúdo com o nome do renderer.
     */
    private static final String COMPONENT_RENDERER = "UICollapsibleAreaRenderer";    
    
    private String helpBtnIDs = null;
    
    private String helpBtnClasses = null;
    
    private String tabindex = null;
    
    /**
     * Kept as text and passed on to the inner collapsible; the renderer treats anything other than
     * "true", ignoring case, as expanded.
     */
    private String collapsed = null;
    
    private String width = null;
            
    /**
     * Método construtor da classe.
     */
    public UICollapsibleArea() {
        super(COMPONENT_NAME);
        // Ties this component to the renderer type UICollapsibleAreaRenderer.
        setRendererType(COMPONENT_RENDERER);
    }

    @Override
    public String getFamily() {    	
    	return COMPONENT_NAME;    	
    }

    /**
     * Método que retorna o valor do campo helpBtnIDs.
     * 
     * @return String com o helpBtnIDs.
     */
    public String getHelpBtnIDs() {
        return helpBtnIDs;
    }

    /**
     * Método que inclui valor ao campo helpBtnIDs.
     * 
     * @param helpBtnIDs
     *            Valor para inclusão no campo helpBtnIDs.
     */
    public void setHelpBtnIDs(String helpBtnIDs) {
        this.helpBtnIDs = helpBtnIDs;
    }


    /**
     * Método que retorna o valor do campo helpBtnClasses.
     * 
     * @return String com o helpBtnClasses.
     */
    public String getHelpBtnClasses() {
        return helpBtnClasses;
    }

    /**
     * Método que inclui valor ao campo helpBtnClasses.
     * 
     * @param helpBtnClasses
     *            Valor para inclusão no campo helpBtnClasses.
     */
    public void setHelpBtnClasses(String helpBtnClasses) {
        this.helpBtnClasses = helpBtnClasses;
    }

    
    /**
     * Método que retorna o valor do campo tabindex.
     * 
     * @return String com o tabindex.
     */
	public String getTabindex() {
		return tabindex;
	}

	/**
     * Método que inclui valor ao campo tabindex.
     * 
     * @param value
     *            Valor para inclusão no campo tabindex.
     */
	public void setTabindex(String value) {
		this.tabindex = value;
	}

    
	/**
     * Método que retorna o valor do campo collapsed.
     * 
     * @return String com o collapsed.
     */
	public String getCollapsed() {
		return collapsed;
	}

	/**
     * Método que inclui valor ao campo collapsed.
     * 
     * @param collapsed
     *            Valor para inclusão no campo collapsed.
     */
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	/**
     * Método que retorna o valor do campo width.
     * 
     * @return String com o width.
     */
	public String getWidth() {
		return width;
	}

	/**
     * Método que inclui valor ao campo width.
     * 
     * @param width
     *            Valor para inclusão no campo width.
     */
	public void setWidth(String width) {
		this.width = width;
	}

	@Override
	public Object saveState(FacesContext context) {
    	// The slot order here must match restoreState: 0 is the superclass state, then
    	// helpBtnClasses, helpBtnIDs, tabindex, collapsed, width.
    	Object values[] = new Object[6];
    	values[0] = super.saveState(context);
    	values[1] = helpBtnClasses;
    	values[2] = helpBtnIDs;
    	values[3] = tabindex;
    	values[4] = collapsed;  
    	values[5] = width;
  	
        return values;

    }
    
	@Override
	public void restoreState(FacesContext context, Object state) {
		
    	// Expects the six-element array built by saveState; a shorter array fails on the index
    	// reads.
    	Object values[] = (Object[]) state;
    	
		super.restoreState(context, values[0]);
		
		helpBtnClasses = (String) values[1];
		helpBtnIDs = (String) values[2];
		tabindex = (String) values[3];
		collapsed = (String) values[4];
		width = (String) values[5];
		
	}

}

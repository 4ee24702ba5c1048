package br.com.elnoza.web.aq.view.components.app.ib.UIHelp;

import br.com.elnoza.web.aq.view.components.app.ib.UIHelp.renderers.UIHelpNETRenderer;
import br.com.elnoza.web.aq.view.components.app.ib.UIHelp.renderers.UIHelpRenderer;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * UIHelpTag.
 */
public class UIHelpTag extends UIComponentTagExtended {

    /**
     * Contains the UIHelpTag's component type.
     */
    final private static String CTYPE = "UIHelp";
    
    /**
	 * helpBtnIDs.
	 */
	private String helpBtnIDs = null;
    
	/**
	 * helpBtnClasses.
	 */
	private String helpBtnClasses = null;
	
	/**
	 * classPrefix.
	 */
	private String classPrefix = null;
	
	/**
	 * styleClass.
	 */
	private String styleClass = null;
	
	/**
	 * justPrefixClass.
	 */
	private String justPrefixClass = null;
	
	/**
	 * collapsed.
	 */
	private String collapsed = null;
	
	/**
	 * width.
	 */
	private String width = null;
	
	/**
	 * alt content.
	 */
	private String altContent = null;
	
	/**
	 * Default constructor.
	 */
	public UIHelpTag() {
		super();
	}

	/**
	 * Return the type of the tag associated renderer.
	 *
	 * @return String
	 */
	public String getRendererType() {
		// Chooses the renderer by environment; any environment other than NET_EMPRESA gets the
		// Internet Banking renderer.
		RendererEnvironment env = this.getRendererEnvironment();
		switch (env) {
		case INTERNET_BANKING:
			return UIHelpRenderer.RTYPE;
		case NET_EMPRESA:
			return UIHelpNETRenderer.RTYPE;
		default:
			return UIHelpRenderer.RTYPE;
		}
		
	}
	  /**
     * Return the tag name of the associated component.
     *
     * @return String
     */
    public String getComponentType() {
        return CTYPE;
    }

    /**
     * Sets the attributes of the tag.
     *
     * @param component UIComponent.
     */
    public void setProperties(UIComponent component) {
        
        // Base properties first, then this tag's attributes are copied onto the component by name.
        super.setProperties(component);
        
        this.setString(component, "helpBtnIDs", this.helpBtnIDs);
        this.setString(component, "helpBtnClasses", this.helpBtnClasses);
        // classPrefix and styleClass are passed as attributes only; UIHelp has no fields for them,
        // so they are not part of its saved state.
        this.setString(component, "classPrefix", this.classPrefix);
        this.setString(component, "styleClass", this.styleClass);
        // justPrefixClass is kept as text in the tag and converted only here, through setBoolean.
        this.setBoolean(component, "justPrefixClass", this.justPrefixClass);
        this.setString(component, "collapsed", this.collapsed);
        this.setString(component, "width", this.width);
        this.setString(component, "altContent", this.altContent);
    }

    
    /**
     * Cleans the tag state.
     */
    public void release() {
        // Tag instances can be reused, so every attribute is cleared here to keep values from
        // leaking into the next use.
        super.release();
        this.helpBtnClasses = null;
        this.helpBtnIDs = null;
        this.classPrefix = null;
        this.justPrefixClass = null;
        this.styleClass = null;
        this.collapsed = null;
        this.width = null;
        this.altContent = null;
    }

	/**
	 * Sets the helpBtnIDs.
	 *
	 * @param helpBtnIDs the helpBtnIDs to set
	 */
	public void setHelpBtnIDs(String helpBtnIDs) {
		this.helpBtnIDs = helpBtnIDs;
	}

	/**
	 * Sets the helpBtnClasses.
	 *
	 * @param helpBtnClasses the helpBtnClasses to set
	 */
	public void setHelpBtnClasses(String helpBtnClasses) {
		this.helpBtnClasses = helpBtnClasses;
	}

	/**
	 * Sets the classPrefix.
	 *
	 * @param classPrefix the classPrefix to set
	 */
	public void setClassPrefix(String classPrefix) {
		this.classPrefix = classPrefix;
	}

	/**
	 * Sets the styleClass.
	 *
	 * @param styleClass the styleClass to set
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * Sets the justPrefixClass.
	 *
	 * @param justPrefixClass the justPrefixClass to set
	 */
	public void setJustPrefixClass(String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}

	/**
	 * Sets the collapsed.
	 *
	 * @param collapsed the collapsed to set
	 */
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	/**
	 * Sets the width.
	 *
	 * @param width the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	public void setAltContent(String altContent) {
		this.altContent = altContent;
	}
	
	
    
}

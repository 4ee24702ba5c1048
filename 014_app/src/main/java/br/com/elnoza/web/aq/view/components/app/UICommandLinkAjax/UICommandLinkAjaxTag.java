package br.com.elnoza.web.aq.view.components.app.UICommandLinkAjax;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

import org.apache.myfaces.el.SimpleActionMethodBinding;

/**
 * JSP tag that creates a UICommandLinkAjax and copies title, value, styleClass and action onto it.
 */
public class UICommandLinkAjaxTag extends UIComponentTagExtended {

	/**
	 * Classe que renderiza este componente.
	 */
	private final static String RTYPE = "UICommandLinkAjaxRendererApp";	
		
	/**
	 * Classe que instancia este componente.
	 */
	private final static String CTYPE = "UICommandLinkAjax";
	
	/**
	 * Atributo que define o texto do titulo.
	 */
	private String title = null;	

	/**
	 * Atributo que define a action do OnClick.
	 */
	private String action = null;

	/**
	 * Atributo que define o texto do valor.
	 */
	private String value = null;
	
	/**
	 * Atributo que define o css do componente.
	 */
	private String styleClass = null;
	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getComponentType()
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getRendererType()
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#setProperties(javax.faces.component.UIComponent)
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		
		setString(component, "title", this.title);
		setString(component, "value", this.value);
		setString(component, "styleClass", this.styleClass);
		
		setActionProperty(FacesContext.getCurrentInstance(), component, this.action);
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#release()
	 */
	public void release() {
		super.release();
		// Tag handlers can be reused, so the attributes are cleared to keep values from leaking
		// into the next use.
		title = null;
		action = null;
		value = null;
		styleClass = null;
	}
	
	/**
	 * <p> Seta a action do componente a partir do nome simples do metodo resource. 
	 * 
	 * @param context
	 * @param component
	 * @param action
	 */
	public static void setActionProperty(FacesContext context, UIComponent component, String action) {
	    // A null action leaves the component's current action unchanged.
	    if (action != null) {
	    	Object o = null;
	        MethodBinding mb = null;
	        
	        // Only UICommand components can hold an action binding.
	        if (!(component instanceof UICommand)) {
	            throw new IllegalArgumentException("Component " + component.getClientId(context) + " is no UICommand");
	        }
	        
	        // "#{...}" becomes a method binding with no parameter types. Any other string is a
	        // literal outcome wrapped in SimpleActionMethodBinding, whose saved state the renderer
	        // sends as the outcome.
	        if (isValueReference(action)) {
	            o = context.getApplication().createMethodBinding(action, null);
	        } else {
	            o = new SimpleActionMethodBinding(action);
	        }
	        
	        ((UICommand)component).setAction((MethodBinding)o);
	    }
	}
	
	// TODOS OS SETTERS DAS TAGS LIBs --------------------------------------------------------------------
		
	/**
     * <p> Seta o title do componente
     * 
     * @param title
     */
    public void setTitle(String title) {
    	this.title = title;
	}
	
    /**
     * <p> Seta a action do componente
     * 
     * @param action
     */
	public void setAction(String action) {
		this.action = action;
	}
	
	/**
	 * <p> Seta o valor exibido na tag
	 * 
	 * @param value
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * <p> Seta a classe com o CSS a ser utilizado
	 * 
	 * @param styleClass
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

}

/*
 * Maps JSP tag attributes onto a component of type "SeiDadosLoteAjax". The container calls the
 * setters, then setProperties copies each value onto the component: as a value binding when
 * isValueReference accepts the text as an expression, or as a literal attribute otherwise. release
 * clears the fields so a reused tag instance starts empty. name and layout are always put on the
 * component, with "" and "block" as their defaults.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.commons.lang.StringUtils;

/**
 * Nome        : SeiDadosLoteAjaxTag.
 */
public class SeiDadosLoteAjaxTag extends BaseTag {

    /**
     * Attribute key shared by both the bound and the literal form of dados, so a reader of the
     * attribute sees either form under one name.
     */
    private static final String TEXTO_DADOS = "dados";

    /** Constant : TEXTO_AJAX_RENDERED. */
    private static final String TEXTO_AJAX_RENDERED = "ajaxRendered";
    
    /** Constant : TEXTO_LAYOUT. */
    private static final String TEXTO_LAYOUT = "layout";    
    
    /**
     * Raw tag text; null means the attribute was absent from the tag.
     */
    private String name;
    
    private String renderHtml;
    
    private String dados;
    
    /** field : ajaxRendered. */
    private String ajaxRendered;

    /** field : layout. */
    private String layout;    
    
	@Override
	public String getComponentType() {
		return "SeiDadosLoteAjax";
	}

	@Override
	public String getRendererType() {
		// Null keeps the tag from setting a renderer type on the component, so the component's own
		// default stays in effect.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#release()
	 */
	@Override
	public void release() {
		// The field resets matter because a container may reuse this instance for another tag
		// occurrence. Otherwise a layout of "block" written back by setProperties would carry over
		// to it.
		super.release();
		this.name = null;
		this.renderHtml = null;		
		this.dados = null;
		this.ajaxRendered = null;
		this.layout = null;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.view.components.app.BaseTag#setProperties(javax.faces.component.UIComponent)
	 */
	@Override	
	protected void setProperties(UIComponent component) {
		super.setProperties(component);		
	 
        // Needed only to create value bindings from expression text.
        FacesContext context = FacesContext.getCurrentInstance();
	 
		if (name != null) {
			if (isValueReference(name)){ 
				ValueBinding vb = context.getApplication().createValueBinding(name); 
				component.setValueBinding("name", vb); 
			}else {
				component.getAttributes().put("name", name);
			}
		} else {			
			// An absent name is stored as an empty string rather than left unset, so readers of
			// the attribute get "" instead of null.
			component.getAttributes().put("name", "");
		}
		
		// Absent dados creates neither an attribute nor a binding.
		if (dados != null) {
			if (isValueReference(dados)){ 
				ValueBinding vb = context.getApplication().createValueBinding(dados); 
				component.setValueBinding(TEXTO_DADOS, vb); 
			}else {
				component.getAttributes().put(TEXTO_DADOS, dados);
			}
		}
		
        if (ajaxRendered != null) {
            if (isValueReference(ajaxRendered)) {
                ValueBinding vb = context.getApplication().createValueBinding(ajaxRendered);
                component.setValueBinding(TEXTO_AJAX_RENDERED, vb);
            } else {
                // Literal text is stored as a Boolean: "true" in any letter case gives TRUE, and
                // anything else, e.g. "yes", gives FALSE.
                component.getAttributes().put(TEXTO_AJAX_RENDERED, Boolean.valueOf(ajaxRendered));
            }
        }
        
        // Null or empty layout becomes "block". The default is written back to the field, so
        // getLayout returns "block" from here until release.
        layout = StringUtils.defaultIfEmpty(layout, "block");
        // The "block" default is plain text and so takes the literal branch; only an expression
        // supplied in the tag is bound.
        if (isValueReference(layout)){ 
            ValueBinding vb = context.getApplication().createValueBinding(layout); 
            component.setValueBinding(TEXTO_LAYOUT, vb); 
        }else {
            component.getAttributes().put(TEXTO_LAYOUT, layout);    
        }
	}

	public String getDados() {
		return dados;
	}

	public void setDados(String dados) {
		this.dados = dados;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Nome: getRenderHtml.
	 *
	 * @return renderHtml
	 */
	public String getRenderHtml() {
		return renderHtml;
	}

	/**
	 * Modificar renderHtml.
	 *
	 * @param renderHtml the render html
	 */
	public void setRenderHtml(String renderHtml) {
		this.renderHtml = renderHtml;
	}

	/**
	 * Nome: getAjaxRendered.
	 *
	 * @return ajaxRendered
	 */
    public String getAjaxRendered() {
        return ajaxRendered;
    }

    /**
     * Modificar ajaxRendered.
     *
     * @param ajaxRendered the ajax rendered
     */
    public void setAjaxRendered(String ajaxRendered) {
        this.ajaxRendered = ajaxRendered;
    }
    
    /**
     * Nome: getLayout.
     * 
     * @return layout
     */
    public String getLayout() {
        return layout;
    }

    /**
     * Modificar layout.
     * 
     * @param layout
     *            the layout to set
     */
    public void setLayout(String layout) {
        this.layout = layout;
    }    
}

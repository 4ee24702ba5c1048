/*
 * Copies JSP tag attributes onto a component of type "SeiLoteAjax" under the keys that
 * SeiLoteAjaxRenderer reads: the css and js resource lists, renderHtml, name and dados, plus
 * ajaxRendered and layout. The resource lists and a bound renderHtml are evaluated once in
 * setProperties and stored as plain values. Expressions for name, dados, ajaxRendered and layout
 * become value bindings, which are evaluated on each read. release clears the fields between uses
 * of a reused tag instance.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.commons.lang.StringUtils;

/**
 * Nome        : SeiLoteAjaxTag.
 */
public class SeiLoteAjaxTag extends BaseTag {

    /** Constant : TEXTO_DADOS. */
    private static final String TEXTO_DADOS = "dados";

    /** Constant : TEXTO_AJAX_RENDERED. */
    private static final String TEXTO_AJAX_RENDERED = "ajaxRendered";
    
    /**
     * Default for renderHtml; any value other than "false" makes the renderer write the children's
     * markup.
     */
    private static final String TEXTO_TRUE = "true";

    /**
     * Attribute key that the renderer compares against "false".
     */
    private static final String TEXTO_RENDERHTML = "renderHtml";

    /** Constant : TEXTO_LAYOUT. */
    private static final String TEXTO_LAYOUT = "layout";
    
    private String name;
    
    private String renderHtml;
    
    private String dados;
    
    /** field : ajaxRendered. */
    private String ajaxRendered;

    /** field : layout. */
    private String layout;    
    
	@Override
	public String getComponentType() {
		return "SeiLoteAjax";
	}

	@Override
	public String getRendererType() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#release()
	 */
	@Override
	public void release() {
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
        // One variable reused for every binding created below.
        ValueBinding vb = null;

        super.setProperties(component);

        FacesContext context = FacesContext.getCurrentInstance();

        
        // The current value of css_sei is evaluated now and stored, so later changes to it do not
        // reach this component. The key "sei:css_sei[]" is the one the renderer casts to a list.
        vb = context.getApplication().createValueBinding("#{css_sei}");
        if (vb != null) {
            component.getAttributes().put("sei:css_sei[]", vb.getValue(context));
        }

        // Same snapshot for the script list, under the key the renderer reads for script tags.
        vb = context.getApplication().createValueBinding("#{js_sei}");
        if (vb != null) {
            component.getAttributes().put("sei:js_sei[]", vb.getValue(context));
        }

        // Verifica visibilidade
        if (renderHtml != null) {
            // Unlike the other attributes, a renderHtml expression is evaluated here and its
            // result stored rather than bound.
            if (isValueReference(renderHtml)) {
                vb = context.getApplication().createValueBinding(renderHtml);
                if (vb != null) {
                    component.getAttributes().put(TEXTO_RENDERHTML, vb.getValue(context));
                }
                else {
                    component.getAttributes().put(TEXTO_RENDERHTML, TEXTO_TRUE);
                }
            }
            else {
                component.getAttributes().put(TEXTO_RENDERHTML, renderHtml);
            }
        }
        else {
            // With no renderHtml attribute the component still gets "true", so the renderer always
            // finds a value here.
            component.getAttributes().put(TEXTO_RENDERHTML, TEXTO_TRUE);
        }
	 
		if (name != null) {
			if (isValueReference(name)){ 
				vb = context.getApplication().createValueBinding(name); 
				component.setValueBinding("name", vb); 
			}else {
				component.getAttributes().put("name", name);
			}
		} else {			
			// An absent name becomes "", which the renderer treats as no suffix on its field
			// names.
			component.getAttributes().put("name", "");
		}
		
		// Absent dados leaves the attribute unset, and the renderer then skips the XML field and
		// its hash.
		if (dados != null) {
			if (isValueReference(dados)){ 
				vb = context.getApplication().createValueBinding(dados); 
				component.setValueBinding(TEXTO_DADOS, vb); 
			}else {
				component.getAttributes().put(TEXTO_DADOS, dados);
			}
		}
		
        if (ajaxRendered != null) {
            if (isValueReference(ajaxRendered)) {
                vb = context.getApplication().createValueBinding(ajaxRendered);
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
        if (isValueReference(layout)){ 
            vb = context.getApplication().createValueBinding(layout); 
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

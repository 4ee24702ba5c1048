/*
 * Configures a component of type "SeiFormLote" from a JSP tag. setProperties first copies three
 * URLs from the bean looked up by id "propConfig" onto the component as literal attributes, then
 * passes the four tag attributes on as value bindings or literal strings. The attribute keys for
 * the URLs are the same strings as the property keys, so url.sei.salvar in the properties map
 * becomes the url.sei.salvar attribute. The setters fill the fields before setProperties runs, and
 * release clears them so a reused tag instance carries nothing over.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.view.bean.PropConfig;
import br.com.elnoza.web.custodia.view.components.app.BaseTag;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Nome        : SeiFormLoteTag.
 *
 */
public class SeiFormLoteTag extends BaseTag {

    /** Constant : URL_SEI_SALVAR. */
    private static final String URL_SEI_SALVAR = "url.sei.salvar";
    
    /** Constant : URL_SEI_EMAIL. */
    private static final String URL_SEI_EMAIL = "url.sei.email";
    
    /** Constant : URL_SEI_IMPRIMIR. */
    private static final String URL_SEI_IMPRIMIR = "url.sei.imprimir";
    
    /** Constant : TIPO_QUEBRA_VISUAL. */
    private static final String TIPO_QUEBRA_VISUAL = "tipoQuebraVisual";
    
    /** Constant : BLOCOS_POR_PAGINA. */
    private static final String BLOCOS_POR_PAGINA = "blocosPorPagina";

    /** Constant : TEXTO_GRUPO. */
    private static final String TEXTO_GRUPO = "grupo";

    
    /**
     * Attribute key for formatos; unlike the three URL keys, it is set only when the tag supplies
     * a value.
     */
    private static final String TEXTO_FORMATOS = "formatos";
    
    /**
     * Tag attribute texts; each stays null when absent, and then no attribute or binding is
     * created for it.
     */
    private String tipoQuebraVisual;

    private String blocosPorPagina;

    private String grupo;

    private String formatos;
	
	@Override
	public String getComponentType() {
		return "SeiFormLote";
	}

	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#release()
	 */
	@Override
	public void release() {
		super.release();		
		this.tipoQuebraVisual = null;
	    this.blocosPorPagina = null;
	    this.grupo = null;
	    this.formatos = null;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.view.components.app.BaseTag#setProperties(javax.faces.component.UIComponent)
	 */
	@Override	
	protected void setProperties(UIComponent component) {
	
		super.setProperties(component);

		FacesContext context = FacesContext.getCurrentInstance();

		// These empty defaults are what the component receives when the bean cannot be found or a
		// key is missing from its properties.
		String urlSalvar = "";
		String urlEmail = "";
		String urlImprimir = "";
		
		// URLs do SEI configuradas no bean de propriedades
		PropConfig propBean = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");

		// With no bean, all three URLs stay "" and are still put on the component below.
		if (propBean != null) {
			Map properties = propBean.getProperties();
			
			// containsKey keeps the "" default for an absent key, but a key that is present with a
			// null value replaces the default with null.
			if (properties.containsKey(URL_SEI_SALVAR)) {
				urlSalvar = (String) properties.get(URL_SEI_SALVAR);					
			}
			
			if (properties.containsKey(URL_SEI_EMAIL)) {
				urlEmail = (String) properties.get(URL_SEI_EMAIL);					
			}
			
			if (properties.containsKey(URL_SEI_IMPRIMIR)) {
				urlImprimir = (String) properties.get(URL_SEI_IMPRIMIR);					
			}
			
		}

		// A URL is left off the component only when its key maps to null; an absent key or a
		// missing bean still yields "".
		if (urlSalvar != null) {
			component.getAttributes().put(URL_SEI_SALVAR, urlSalvar);									
		}
		
		if (urlEmail != null) {
			component.getAttributes().put(URL_SEI_EMAIL, urlEmail);									
		}

		if (urlImprimir != null) {
			component.getAttributes().put(URL_SEI_IMPRIMIR, urlImprimir);									
		}
		
		// Each remaining attribute follows the same rule. Absent means untouched; an expression is
		// bound, so it is evaluated whenever the component reads it; any other text is stored as
		// is.
		if (tipoQuebraVisual != null) {
			if (isValueReference(tipoQuebraVisual)){ 
				 ValueBinding vb = context.getApplication().createValueBinding(tipoQuebraVisual); 
				 component.setValueBinding(TIPO_QUEBRA_VISUAL, vb); 
			}else {
				component.getAttributes().put(TIPO_QUEBRA_VISUAL, tipoQuebraVisual);									
			}
		}
		
		if (blocosPorPagina != null) {
			if (isValueReference(blocosPorPagina)){ 
				 ValueBinding vb = context.getApplication().createValueBinding(blocosPorPagina); 
				 component.setValueBinding(BLOCOS_POR_PAGINA, vb); 
			}else {
				component.getAttributes().put(BLOCOS_POR_PAGINA, blocosPorPagina);									
			}
		}
		
		if (grupo != null) {
			if (isValueReference(grupo)){ 
				 ValueBinding vb = context.getApplication().createValueBinding(grupo); 
				 component.setValueBinding(TEXTO_GRUPO, vb); 
			}else {
				component.getAttributes().put(TEXTO_GRUPO, grupo);									
			}
		}
		
		if (formatos != null) {
			if (isValueReference(formatos)){ 
				 ValueBinding vb = context.getApplication().createValueBinding(formatos); 
				 component.setValueBinding(TEXTO_FORMATOS, vb); 
			}else {
				component.getAttributes().put(TEXTO_FORMATOS, formatos);									
			}
		}
	}

	@Override
	public String getRendererType() {
		// Null keeps the tag from setting a renderer type on the component.
		return null;
	}

	public String getTipoQuebraVisual() {
		return tipoQuebraVisual;
	}

	public void setTipoQuebraVisual(String pTipoQuebraVisual) {
		this.tipoQuebraVisual = pTipoQuebraVisual;
	}

	public String getBlocosPorPagina() {
		return blocosPorPagina;
	}

	public void setBlocosPorPagina(String pBlocosPorPagina) {
		this.blocosPorPagina = pBlocosPorPagina;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public String getFormatos() {
		return formatos;
	}

	public void setFormatos(String formatos) {
		this.formatos = formatos;
	}
}

/*
 * Holds the breadcrumb's state: a dotted level path (nivel), the deprecated familia and servico, a
 * tab index, alternative text and a disabled flag. The getters for nivel, familia, servico,
 * textoAlternativo and disabled first look for a value binding of the same name. If one exists,
 * they store its result in the field, so a bound value overrides anything set directly. tabindex
 * is read only from its field. saveState and restoreState share one fixed seven-slot layout.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIBreadCrumb extends UIComponentBaseBradesco {
	
	public static final String CTYPE = "UIBreadCrumb";

	private static final String FNAME = "UIBreadCrumb";

	private String nivel = null;

	@Deprecated
	private String familia = null;

	@Deprecated
	private String servico = null;
	
	private String tabindex = null;
	
	private String textoAlternativo = null;

	/**
	 * Defaults to FALSE, so getDisabled returns false when nothing is set or bound.
	 */
	private Boolean disabled=Boolean.FALSE;

	public UIBreadCrumb() { 
		super(FNAME);
	}

	public String getFamily() {
		return CTYPE;
	}

	public Object saveState(FacesContext context) {
		
		// Slot 0 holds the superclass state, and slots 1 to 6 hold the fields in the order
		// restoreState reads them back.
		Object values[] = new Object[7];
		values[0] = super.saveState(context);
		values[1] = nivel;
		values[2] = familia;
		values[3] = servico;
		values[4] = tabindex;
		values[5] = textoAlternativo;
		values[6] = disabled;
		
		return values;
	}

	public void restoreState(FacesContext context, Object object) {
		
		// Reads by position, so a new field needs a new slot here, in saveState, and in the array
		// size.
		Object values[] = (Object[]) object;
		super.restoreState(context, values[0]);
		
		nivel 	  			= (String) values[1];
		familia   			= (String) values[2];
		servico   			= (String) values[3];
		tabindex  			= (String) values[4];
		textoAlternativo	= (String) values[5];
		disabled			= (Boolean)values[6];
		
	}
	
	public String getNivel() {
		
		ValueBinding vb = getValueBinding("nivel");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			// A bound value that is null or empty becomes null, so callers only need to test for
			// null.
			nivel = ((value == null) || value.equals("")) ? null : value.toString();
		}
		return nivel;
	}
	public void setNivel(String nivel) {
		this.nivel = nivel;	
	}
	public String getFamilia() {
		ValueBinding vb = getValueBinding("familia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			familia = ((value == null) || value.equals("")) ? null : value.toString();
		}
		return familia;
	}
	public void setFamilia(String familia) {
		this.familia = familia;
	}
	
	public String getServico() {
		ValueBinding vb = getValueBinding("servico");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			servico = ((value == null) || value.equals("")) ? null : value.toString();
		}
		return servico;
	}
	
	public void setServico(String servico) {
		this.servico = servico;
	}
	
	public String getTabindex() {
		return tabindex;
	}

	public void setTabindex(String value) {
		tabindex = value;
	}
	
	public String getTextoAlternativo (){
		ValueBinding vb = getValueBinding("textoAlternativo");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			textoAlternativo = ((value == null) || value.equals("")) ? null : value.toString();
		}
		return textoAlternativo;
		
	}

	public void setTextoAlternativo(String value) {
		textoAlternativo = value;
	}
	
	public Boolean getDisabled() {
		ValueBinding vb = getValueBinding("disabled");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			// The bound value is cast straight to Boolean. A binding that yields null leaves
			// disabled null instead of FALSE.
			disabled = (Boolean)value;
		}
		return disabled;
	}

	public void setDisabled(Boolean value) {
		disabled = value;
	}
	
}

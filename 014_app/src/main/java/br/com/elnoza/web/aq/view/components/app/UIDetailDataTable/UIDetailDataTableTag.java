package br.com.elnoza.web.aq.view.components.app.UIDetailDataTable;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.UIComponentTagUtils;

/**
 * UIDetailDataTableTag - Tag JSP para o componente UIDetailDataTable.
 */
public class UIDetailDataTableTag extends UIComponentTagExtended {

	/** Retorna o tipo do componente. */
	public String getComponentType() {
	return UIDetailDataTable.COMPONENT_TYPE;
	}

	/** Retorna o tipo do renderizador. */
	public String getRendererType() {
		return UIDetailDataTable.COMPONENT_RENDERER_TYPE;
	}

	/** Propriedade value. */
	private String value = null;

	/** Propriedade var. */
	private String var = null;

	/** Propriedade width. */
	private String width = null;

	/** Propriedade height. */
	private String height = null;

	/** Propriedade rowClasses. */
	private String rowClasses = null;

	/** Propriedade rows. */
	private String rows = null;

	/** Propriedade rowIndexVar. */
	private String rowIndexVar = null;

	/** determina a qunatidade de colulas fixas */
	private String numFixedCol = null;

	/** Propriedade forceId. */
	private String forceId = null;

	/** Propriedade immediate. */
	private String immediate = null;

	/** Propriedade actionListener. */
	private String actionListener = null;

	/** Propriedade identificatorProperty. */
	private String identificatorProperty = null;
	
	/** Propriedade cacheDetail. */ 
	private String cacheDetail = null;
	/** Propriedade haveDetailProperty */
	private String haveDetailProperty = null;
	
	/**
	 * Seta a p r o p r i e d a d e value.
	 * 
	 * @param value the value to set
	 */
	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Seta a p r o p r i e d a d e var.
	 * 
	 * @param value the value to set
	 */
	public void setVar(final String value) {
		this.var = value;
	}

	/**
	 * Seta a p r o p r i e d a d e width.
	 * 
	 * @param value the value to set
	 */
	public void setWidth(final String value) {
		this.width = value;
	}

	/**
	 * Seta a p r o p r i e d a d e height.
	 * 
	 * @param value the value to set
	 */
	public void setHeight(final String value) {
		this.height = value;
	}

	/**
	 * Seta a p r o p r i e d a d e rowClasses.
	 * 
	 * @param value the value to set
	 */
	public void setRowClasses(final String value) {
		this.rowClasses = value;
	}

	/**
	 * Seta a p r o p r i e d a d e rows.
	 * 
	 * @param value the value to set
	 */
	public void setRows(final String value) {
		this.rows = value;
	}

	/**
	 * Seta a p r o p r i e d a d e rowIndexVar.
	 * 
	 * @param value the value to set
	 */
	public void setRowIndexVar(final String value) {
		this.rowIndexVar = value;
	}

	/**
	 * Seta a p r o p r i e d a d e numFixedCol.
	 * 
	 * @param value the value to set
	 */
	public void setNumFixedCol(final String value) {
		this.numFixedCol = value;
	}

	/**
	 * Seta a p r o p r i e d a d e forceId.
	 * 
	 * @param newValue the value to set
	 */
	public void setForceId(final String newValue) {
		this.forceId = newValue;
	}

	/**
	 * Seta a p r o p r i e d a d e immediate.
	 * 
	 * @param value the value to set
	 */
	public void setImmediate(final String value) {
		this.immediate = value;
	}

	/**
	 * Seta a p r o p r i e d a d e actionListener.
	 * 
	 * @param value the value to set
	 */
	public void setActionListener(final String value) {
		this.actionListener = value;
	}

	/**
	 * Seta a p r o p r i e d a d e identificatorProperty.
	 * 
	 * @param identificatorProperty the value to set
	 */
	public void setIdentificatorProperty(final String identificatorProperty) {
		this.identificatorProperty = identificatorProperty;
	}
	/**
	 * Seta a p r o p r i e d a d e cacheDetail.
	 * 
	 * @param value the value to set
	 */
	public void setCacheDetail(final String value) {
		this.cacheDetail = value;
	}

	/** @see javax.faces.webapp.UIComponentTag#setProperties(javax.faces.component.UIComponent)*/
    protected void setProperties(final UIComponent component) {
		super.setProperties(component);
		setValueBinding(component, "value", this.value);
		setString(component, "var", this.var);
		setString(component, "width", this.width);
		setString(component, "height", this.height);
		setString(component, "rowClasses", this.rowClasses);
		setInteger(component, "rows", this.rows);
		setString(component, "rowIndexVar", this.rowIndexVar);
		setBoolean(component, "forceId", this.forceId);
		setBoolean(component, "cacheDetail", this.cacheDetail);
		setInteger(component, "numFixedCol", this.numFixedCol);
		setActionListenerProperty(component, this.actionListener);
		setBooleanProperty(component, "immediate", this.immediate);
		setString(component, "identificatorProperty", this.identificatorProperty);
		setString(component, "haveDetailProperty", this.haveDetailProperty);
    }

	/** @see javax.faces.webapp.UIComponentTag#release() */
	public void release() {
    	super.release();
		this.value = null;
		this.var = null;
		this.width = null;
		this.height = null;
		this.rowClasses = null;
		this.rows = null;
		this.rowIndexVar = null;
		this.forceId = null;
		this.cacheDetail = null;
		this.numFixedCol = null;
		this.immediate = null;
		this.actionListener = null;
		this.identificatorProperty = null;
		this.haveDetailProperty = null;
	}

	/**
	 * Set action listener property.
	 * 
	 * @param component the component
	 * @param pActionListener the action listener
	 */
	protected void setActionListenerProperty(UIComponent component, String pActionListener) {
		UIComponentTagUtils.setActionListenerProperty(getFacesContext(), component, pActionListener);
	}
	
	/**
	 * Set boolean property.
	 * 
	 * @param component the component
	 * @param propName the property name
	 * @param pValue the property value
	 */
	protected void setBooleanProperty(UIComponent component, String propName, String pValue) {
		UIComponentTagUtils.setBooleanProperty(getFacesContext(), component,	propName, pValue);
	}

	/**
	 * @param haveDetailProperty the haveDetailProperty to set
	 */
	public void setHaveDetailProperty(String haveDetailProperty) {
		this.haveDetailProperty = haveDetailProperty;
	}
	
}

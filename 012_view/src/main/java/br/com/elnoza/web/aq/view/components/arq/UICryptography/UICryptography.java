/*
 * JSF component that carries two settings for its renderer: the ids to leave out and an error
 * callback name. It keeps both across requests through saveState and restoreState. The default
 * constructor binds it to UICryptographyRenderer through the renderer type.
 */
package br.com.elnoza.web.aq.view.components.arq.UICryptography;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;

/**
 * rtags id="UICryptography"
 * 
 * rtfunction name="getFamily" return="java.lang.String" rtdescription="UICryptography
 * Family"
 */
public class UICryptography extends UIComponentBaseBradesco {

	// Componentes
	public static final String      COMPONENT_TYPE               = "UICryptography";
	// Renderers
	public static final String      RENDERER_TYPE                = "UICryptographyRenderer";

	private String                  excludeIds                   = null;
	/**
	 * Starts as an empty string, unlike excludeIds, which starts as null.
	 */
	private String                  errorCallback                = "";

	/**
	 * Construtor padrão.
	 */
	public UICryptography() {
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return COMPONENT_TYPE;
	}

	/**
	 * Unlike the default constructor, this passes the given string to the superclass and sets no
	 * renderer type.
	 */
	public UICryptography(String id) {
		super(id);
	}

	public String getExcludeIds() {
		return excludeIds;
	}

	public void setExcludeIds(String excludeIds) {
		this.excludeIds = excludeIds;
	}

	public String getErrorCallback() {
		return errorCallback;
	}

	public void setErrorCallback(String errorCallback) {
		this.errorCallback = errorCallback;
	}
	
	/**
	 * @see javax.faces.component.UIComponentBase#saveState(javax.faces.context.FacesContext)
	 */
	public Object saveState(FacesContext context) {
		// Slot 0 holds the superclass state and slots 1 and 2 hold the two fields; restoreState
		// reads the same positions, so both methods must change together.
		Object values[] = new Object[3];
		values[0] = super.saveState(context);
		values[1] = excludeIds;
		values[2] = errorCallback;

		return values;
	}

	/**
	 * @see javax.faces.component.UIComponentBase#restoreState(javax.faces.context.FacesContext,
	 *      java.lang.Object)
	 */
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);
		excludeIds = (String) values[1];
		errorCallback = (String) values[2];
	}
}

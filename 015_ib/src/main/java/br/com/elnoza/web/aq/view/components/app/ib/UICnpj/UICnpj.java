/*
 * A JSF input component for a CNPJ. The constructor fixes the renderer type and attaches the
 * converter shown here, which turns submitted text into a CnpjDataType. It also attaches a
 * validator to the component. The class stores the rendering attributes: label, style classes,
 * titles and JavaScript event handlers. It keeps them across requests through saveState and
 * restoreState, which share one 19-slot array layout. Some getters first evaluate a value binding
 * of the same name when one exists and store the result in the field before returning it.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICnpj;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICnpj extends UIComponentBaseBradesco {

	/**
	 * getFamily and getRendererType return these constants directly, so the renderer key is always
	 * CRENDERER.
	 */
	public static final String 	CNAME			= "UICnpj";
	public static final String 	CTYPE 			= "UICnpj";
	public static final String 	CFAMILY 		= "UICnpj";
	public static final String 	CRENDERER 		= "UICnpjRenderer";

	
	/**
	 * These two are primitives. saveState boxes them to Boolean, and restoreState unboxes them
	 * again.
	 */
	private boolean readOnly = false;	
	private boolean disabled = false;	
	private String styleClassLabel = null;	
	private String styleClassInputs = null;
	private String titleInputsCnpj = null;
	
	/**
	 * Each instance gets its own converter and validator. On decode, submitted text goes through
	 * UICnpjConverter.getAsObject before validation runs.
	 */
	public UICnpj(){
		super(UICnpj.CNAME);
		this.setRendererType(UICnpj.CRENDERER);
		// Associaï¿½ï¿½o ao objeto de conversï¿½o
		this.setConverter(new UICnpjConverter());
		
		//Adiciona o objeto validador ao componente
		this.addValidator(new UICnpjValidator());
	}
	
	/**
	 * Identifica o atributo de referï¿½ncia para onkeyup.
	 */	
	private String onkeyup = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para onkeypress.
	 */	
	private String onkeypress = null;	


	/**
	 * Identifica o atributo de referï¿½ncia para onchange.
	 */	
	private String onchange = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para onclick.
	 */	
	private String onclick = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para onblur.
	 */	
	private String onblur = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para onkeydown.
	 */	
	private String onkeydown = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para ondblclick.
	 */	
	private String ondblclick = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para tabindex.
	 */	
	private String tabindex = null;	
	
	/**
	 * Define o rÃ³tulo do componente.
	 */
	private String labelCnpj = null;
	 
	/**
	 * Define o estilo da classe relacionada ao Label.
	 */
	private String styleClassCnpj = null;	
	
	
	/**
	 * Identifica o atributo de referï¿½ncia para required.
	 */	
	private String required = null;	
	
	/**
	 * Identifica o atributo de referï¿½ncia para titleLabelCnpj.
	 */	
	private String titleLabelCnpj = null;	
	
	private String autoComplete = null;	
	
	
	/**
	 * Slot 0 holds the superclass state, and slots 1 to 18 hold this class's fields. The indexes
	 * must match restoreState exactly. A new attribute needs a larger array and the same new index
	 * in both methods, or it is lost between requests.
	 */
	public Object saveState(FacesContext context) {
		Object values[] = new Object[19];
		values[0] = super.saveState(context);
		
		values[1] = readOnly;
		values[2] = disabled;
		values[3] = styleClassCnpj;	
		values[4] = labelCnpj;
		values[5] = onblur;
		values[6] = onchange;
		values[7] = onclick;
		values[8] = ondblclick;
		values[9] = onkeydown;
		values[10] = onkeypress;
		values[11] = tabindex;
		values[12] = required;		
		values[13] = onkeyup;
		values[14] = titleLabelCnpj;
		values[15] = styleClassLabel;
		values[16] = styleClassInputs;	
		values[17] = titleInputsCnpj;
		values[18] = autoComplete;
		
		return values;
	
	}
	
	/**
	 * The casts assume the state array was produced by saveState of this class. Slots 1 and 2 are
	 * unboxed to boolean, so they must hold non-null Boolean values.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[])state;
		super.restoreState(context, values[0]);

		readOnly = (Boolean)values[1];	
		disabled = (Boolean)values[2];
		styleClassCnpj = (String)values[3];
		labelCnpj = (String)values[4];	
		onblur = (String)values[5];	
		onchange = (String)values[6];
		onclick = (String)values[7];
		ondblclick = (String)values[8];
		onkeydown = (String)values[9];	
		onkeypress = (String)values[10];	
		tabindex = (String)values[11];	
		required = (String)values[12];
		onkeyup = (String)values[13];
		titleLabelCnpj = (String)values[14];
		styleClassLabel = (String)values[15];
		styleClassInputs = (String)values[16];
		titleInputsCnpj = (String)values[17];
		autoComplete = (String)values[18];
		
	}
	

	

	/**
	 * @return Retorna o valor de titleInputsCnpj
	 */
	public String getTitleInputsCnpj() {
		// If a binding exists, its evaluated value overwrites the field on every call, so a value
		// from the setter is replaced. With no binding, the field is returned as stored. The same
		// pattern is used for styleClassInputs, readOnly, disabled, titleLabelCnpj, styleClassCnpj
		// and styleClassLabel.
		ValueBinding vb = this.getValueBinding("titleInputsCnpj");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.titleInputsCnpj = (String)value;	
		}
		return titleInputsCnpj;
	}

	/**
	 * @param titleInputsCnpj Configura titleInputsCnpj.
	 */
	public void setTitleInputsCnpj(String titleInputsCnpj) {
		this.titleInputsCnpj = titleInputsCnpj;

	}

	/**
	 * @return Retorna o valor de styleClassInputs.
	 */
	public String getStyleClassInputs() {
		ValueBinding vb = this.getValueBinding("styleClassInputs");
		if (vb != null) {
			styleClassInputs = (String) vb.getValue(getFacesContext());
		}
		return styleClassInputs;
	}

	/**
	 * @param styleClassInputs Configura styleClassInputs.
	 */
	public void setStyleClassInputs(String styleClassInputs) {
		this.styleClassInputs = styleClassInputs;
	}	
	
	
	
	/**
	 * @return Retorna o valor de readOnly.
	 */
	public boolean isReadOnly() {
		ValueBinding vb = this.getValueBinding("readOnly");
		if (vb != null) {
			// The bound value is cast to Boolean and unboxed, so the binding must evaluate to a
			// non-null Boolean.
			readOnly = (Boolean) vb.getValue(getFacesContext());
		}
		return readOnly;
	}

	/**
	 * @param readOnly
	 *            Configura readOnly.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * @return Retorna o valor de disabled.
	 */
	public boolean isDisabled() {
		ValueBinding vb = this.getValueBinding("disabled");
		if (vb != null) {
			disabled = (Boolean) vb.getValue(getFacesContext());
		}
		return disabled;
	}

	
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	
	public static String getCname() {
		return CNAME;
	}
	

	public static String getCfamily() {
		return CFAMILY;
	}	
	
	public static String getCrenderer() {
		return CRENDERER;
	}	
	
	
	/**
	 * The value is kept as a String, with no binding lookup. It is returned exactly as set.
	 */
	public String getRequired() {
		return required;
	}	
	
	public void setRequired(String pRequired) {
		this.required = pRequired;
	}
	
	/**
	 * Unlike the style and title getters, this returns the field without consulting a value
	 * binding.
	 */
	public String getLabelCnpj() {
		return labelCnpj;
	}
	
	public void setTitleLabelCnpj(String pTitleCnpj) {
		this.titleLabelCnpj = pTitleCnpj;
	}	
	
	public String getTitleLabelCnpj() {
		ValueBinding vb = this.getValueBinding("titleLabelCnpj");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.titleLabelCnpj = (String)value;	
		}
		return titleLabelCnpj;
	}
	
	public String getStyleClassCnpj() {
		ValueBinding vb = this.getValueBinding("styleClassCnpj");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.styleClassCnpj = (String)value;	
		}
		return styleClassCnpj;
	}	

	public void setStyleClassCnpj(String pStyleClass) {
		this.styleClassCnpj = pStyleClass;
	}

	public String getStyleClassLabel() {
		ValueBinding vb = this.getValueBinding("styleClassLabel");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.styleClassLabel = (String)value;	
		}
		return styleClassLabel;
	}	

	public void setStyleClassLabel(String styleClassLabel) {
		this.styleClassLabel = styleClassLabel;
	}	
	
	
	public void setLabelCnpj(String pLabel) {
		this.labelCnpj = pLabel;
	}
	
	/**
	 * The event handler getters, as well as tabindex and autoComplete, return only the stored
	 * string. A value binding with these names is not evaluated here.
	 */
	public String getOnkeyup() {
		return onkeyup;
	}
	
	public void setOnkeyup(String pOnkeyup) {
		this.onkeyup = pOnkeyup;
	}
	
	public String getOnkeypress() {
		return onkeypress;
	}
	
	public void setOnkeypress(String pOnkeypress) {
		this.onkeypress = pOnkeypress;
	}
	
	public String getOnchange() {
		return onchange;
	}
	
	public void setOnchange(String pOnchange) {
		this.onchange = pOnchange;
	}
	
	public String getOnclick() {
		return onclick;
	}
	
	public void setOnclick(String pOnclick) {
		this.onclick = pOnclick;
	}
	
	public String getOnblur() {
		return onblur;
	}
	
	public void setOnblur(String pOnblur) {
		this.onblur = pOnblur;
	}
	
	public String getOnkeydown() {
		return onkeydown;
	}
	
	public void setOnkeydown(String pOnkeydown) {
		this.onkeydown = pOnkeydown;
	}
	
	public String getOndblclick() {
		return ondblclick;
	}
	
	public void setOndblclick(String pDbOnclick) {
		this.ondblclick =  pDbOnclick;
	}
	
	public String getTabindex() {
		return tabindex;
	}
	
	public void setTabindex(String pTabindex) {
		this.tabindex =  pTabindex;
	}
	
	public String getAutoComplete() {
		return autoComplete;
	}

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}		

	public static String getCtype() {
		return CTYPE;
	}

	/**
	 * This ignores whatever setRendererType stored, so the constructor call has no effect on the
	 * result.
	 */
	public String getRendererType() {
		return CRENDERER;
	}	
	
	/**
	 * The family and the name constants share the same value, "UICnpj".
	 */
	public String getFamily() {
		return CFAMILY;
	}
}

/*
 * Defines the JSF input component for a phone number entered as two fields, an area code and a
 * number. The constructor fixes the renderer type and installs a UITelefoneConverter and a
 * UITelefoneValidator on every instance. The renderer reads the layout and event-handler
 * attributes held here as plain strings. The readonly and disabled getters re-evaluate any value
 * binding on each call and cache the result in the field. saveState and restoreState carry every
 * field through an 18-slot array, and both methods must keep its positions in step.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITelefone;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * The <B>UITelefone</B> component.
 * <P>
 */
public class UITelefone extends UIComponentBaseBradesco implements StateHolder {
	
	public final static String CNAME = "UITelefonee";
	public final static String CTYPE = "UITelefone";
	public final static String CFAMILY ="UITelefone";
	public final static String CRENDERER ="UITelefoneRenderer";
	
	private boolean readonly = false;
	private boolean disabled = false;
	private String labelTelefone =null;
	private String maxlengthTelefone = null;
	private String maxlengthDDD = null;
	private String sizeTelefone = null;
	private String sizeDDD = null;
	
	private String onkeyup = null;
	private String onkeypress = null;
	private String onchange = null;
	private String onclick = null;
	private String onblur = null;
	private String onkeydown = null;
	private String ondblclick = null;
	private String tabindex = null;
	private String autoComplete = null;
	
	/**
	 * The renderer fetches this converter with getConverter in both decode and encode, so
	 * replacing it changes how the "ddd-telefone" string is split and joined.
	 */
	public UITelefone() {
		super(CNAME);
		this.setRendererType(CRENDERER);
		this.setConverter(new UITelefoneConverter());
		this.addValidator(new UITelefoneValidator());
    }

	/**
	 * The family returned here and the renderer type set in the constructor are the pair JSF uses
	 * to look up the renderer.
	 */
	@Override
	public String getFamily() {
		return (CFAMILY);
	}

    // ----------------------------------------------------- Component Attributes


    public void setLabelTelefone(String newValue) {
		this.labelTelefone = newValue;
	}

	/**
	 * When a readonly value binding exists, it overrides the field on every call, so setReadonly
	 * only counts when there is no binding. The binding must yield a non-null Boolean, because the
	 * result is unboxed into the primitive field.
	 */
	public Boolean getReadonly() {
	    ValueBinding vb = getValueBinding("readonly");
	    if (vb != null) {
	        this.readonly = (Boolean) vb.getValue(getFacesContext());
	    }
	    return (this.readonly);
	}

    /**
     * The Boolean argument is unboxed into the primitive field, so it must not be null.
     */
    public void setReadonly(Boolean newValue) {
	    this.readonly = newValue;
	}


	/**
	 * Follows the same binding-first rule as getReadonly, here unboxing through booleanValue.
	 */
	public Boolean getDisabled() {
	    ValueBinding vb = getValueBinding("disabled");
	    if (vb != null) {
	        this.disabled = ((Boolean) vb.getValue(getFacesContext())).booleanValue() ;
	    }
	    return (this.disabled);
	}

    public void setDisabled(boolean newValue) {
	    this.disabled = newValue;
	}
    
    public String getOnkeyup() {
		return onkeyup;
	}

	public void setOnkeyup(String newValue) {
		this.onkeyup = newValue;
	}

	public String getLabelTelefone() {
		return labelTelefone;
	}

	/**
	 * Kept as text; the renderer reads it through the component attribute map under the name
	 * maxlengthTelefone and writes it as the input's maxlength.
	 */
	public String getMaxlengthTelefone() {
		return maxlengthTelefone;
	}


	public void setMaxlengthTelefone(String newValue) {
		this.maxlengthTelefone = newValue;
	}


	public String getMaxlengthDDD() {
		return maxlengthDDD;
	}


	public void setMaxlengthDDD(String newValue) {
		this.maxlengthDDD = newValue;
	}


	public String getSizeTelefone() {
		return sizeTelefone;
	}


	public void setSizeTelefone(String newValue) {
		this.sizeTelefone = newValue;
	}


	public String getSizeDDD() {
		return sizeDDD;
	}


	public void setSizeDDD(String newValue) {
		this.sizeDDD = newValue;
	}


	public String getOnkeypress() {
		return onkeypress;
	}


	public void setOnkeypress(String newValue) {
		this.onkeypress = newValue;
	}


	public String getOnchange() {
		return onchange;
	}


	public void setOnchange(String onChange) {
		this.onchange = onChange;
	}


	public String getOnclick() {
		return onclick;
	}


	public void setOnclick(String newValue) {
		this.onclick = newValue;
	}


	public String getOnblur() {
		return onblur;
	}


	public void setOnblur(String newValue) {
		this.onblur = newValue;
	}


	public String getOnkeydown() {
		return onkeydown;
	}


	public void setOnkeydown(String newValue) {
		this.onkeydown = newValue;
	}


	public String getOndblclick() {
		return ondblclick;
	}


	public void setOndblclick(String newValue) {
		this.ondblclick = newValue;
	}
	

	public String getTabindex() {
		return tabindex;
	}


	/**
	 * The renderer writes this to both inputs only when it parses as an int; otherwise it adds an
	 * info message and leaves the attribute out.
	 */
	public void setTabindex(String value) {
		this.tabindex = value;
	}
	
	public String getAutoComplete() {
		return autoComplete;
	}

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}
	// ---------------------------------------------------- StateHolder Methods

	public Object saveState(FacesContext context) {

        // Slot 0 is the superclass state and slots 1 to 17 are this component's fields; the size
        // must grow with any new field.
        Object values[] = new Object[18];

        // The superclass state goes first, and restoreState hands slot 0 back to the superclass
        // before reading the rest.
        values[0] = super.saveState(context);
        
        values[1] = this.sizeDDD;
        values[2] = this.sizeTelefone;
        // The two flags are autoboxed here and unboxed again on restore.
        values[3] = this.readonly;
        values[4] = this.disabled;
        // styleClass is an inherited field, but it is saved in this array as well.
        values[5] = this.styleClass;
        values[6] = this.labelTelefone;
        values[7] = this.maxlengthTelefone;
        values[8] = this.maxlengthDDD;
        values[9] = this.onblur;
        values[10] = this.onchange;
        values[11] = this.onclick;
        values[12] = this.ondblclick;
        values[13] = this.onkeydown;
        values[14] = this.onkeypress;
        values[15] = this.tabindex;
        values[16] = this.autoComplete;
        values[17] = this.onkeyup;
        return (values);
	}

	/**
	 * Expects the exact array that saveState returned. Each slot is cast back to the type written
	 * at that index, so a reordered slot fails with ClassCastException or swaps values between
	 * fields.
	 */
	public void restoreState(FacesContext context, Object state) {

	    Object values[] = (Object[]) state;
	    super.restoreState(context, values[0]);

	    this.sizeDDD = (String) values[1];
	    this.sizeTelefone = (String) values[2];
	    this.readonly = (Boolean) values[3];
	    this.disabled = (Boolean) values[4];
	    this.styleClass = (String) values[5];
	    this.labelTelefone = (String) values[6];
	    this.maxlengthTelefone = (String) values[7];
	    this.maxlengthDDD = (String) values[8];
	    this.onblur = (String) values[9];
	    this.onchange = (String) values[10];
	    this.onclick = (String) values[11];
	    this.ondblclick = (String) values[12];
	    this.onkeydown = (String) values[13];
	    this.onkeypress = (String) values[14];
	    this.tabindex = (String) values[15];
	    this.autoComplete = (String) values[16];
	    this.onkeyup = (String) values[17];
	}

}

/*
 * JSP tag handler for the account component: its setters hold the attribute strings from the page,
 * setProperties copies them onto the UIConta component under the names the renderer reads, and
 * release clears them. It names UIConta as the component type and UIContaRendererApp as the
 * renderer type.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Stub class to hold the tag parameters.
 */
public class UIContaTag extends UIComponentTagExtended {

    /**
     * These two names select the renderer and component types that the tag creates and binds.
     */
    private static final String RTYPE = "UIContaRendererApp";
    private static final String CTYPE = "UIConta";

    /**
     * Program parameters
     */
    private String value = null;
    private String required = null;
    private String styleClass = null;
    private String sizeConta = null;
    private String maxlengthConta = null;
    private String labelConta = null;
    private String sizeDc = null;
    private String maxlengthDc = null;
    private String onKeyUp = null;
    private String titleLabelConta = null;
    private String titleConta = null;
    private String titleDc = null;
    private String renderDc = null;
    private String autoComplete = null;


    public UIContaTag() {
        super();
    }

    public String getRendererType() {
        return RTYPE;
    }

    public String getComponentType() {
        return CTYPE;
    }

    public void setProperties(UIComponent component) {
        // The base class properties are set first; then each field is copied under its own
        // attribute key, required as a boolean and all others as strings, which is why the
        // renderer casts these attributes to String.
        super.setProperties(component);
        this.setString(component, "value", this.value);
        this.setBoolean(component, "required", this.required);
        this.setString(component, "styleClass", this.styleClass);
        this.setString(component, "sizeConta", this.sizeConta);
        this.setString(component, "maxlengthConta", this.maxlengthConta);
        this.setString(component, "labelConta", this.labelConta);
        this.setString(component, "sizeDc", this.sizeDc);
        this.setString(component, "maxlengthDc", this.maxlengthDc);
        this.setString(component, "onKeyUp", this.onKeyUp);
        this.setString(component, "titleLabelConta", this.titleLabelConta);
        this.setString(component, "titleConta", this.titleConta);
        this.setString(component, "titleDc", this.titleDc);
        // The renderer checks this value against "true" exactly, so other spellings hide the
        // check-digit input.
        this.setString(component, "renderDc", this.renderDc);
        // The renderer reads autocomplete through UIConta.getAutoComplete, not through this
        // attribute key.
        this.setString(component, "autoComplete", this.autoComplete);
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setStyleClass(String newValue) {
        this.styleClass = newValue;
    }

    public void setLabelConta(String newValue) {
        this.labelConta = newValue;
    }

    public void setMaxlengthConta(String newValue) {
        this.maxlengthConta = newValue;
    }

    public void setMaxlengthDc(String newValue) {
        this.maxlengthDc = newValue;
    }

    public void setOnKeyUp(String newValue) {
        this.onKeyUp = newValue;
    }

    public void setRenderDc(String newValue) {
        this.renderDc = newValue;
    }

    public void setSizeConta(String newValue) {
        this.sizeConta = newValue;
    }

    public void setSizeDc(String newValue) {
        this.sizeDc = newValue;
    }

    public void setTitleConta(String newValue) {
        this.titleConta = newValue;
    }

    public void setTitleDc(String newValue) {
        this.titleDc = newValue;
    }

    public void setTitleLabelConta(String newValue) {
        this.titleLabelConta = newValue;
    }
    
    public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

    public void release() {
        // Every field is reset so a reused tag instance carries nothing over; a newly added
        // attribute needs its own line here and in setProperties.
        super.release();
        this.value = null;
        this.required = null;
        this.styleClass = null;
        this.sizeConta = null;
        this.maxlengthConta = null;
        this.labelConta = null;
        this.sizeDc = null;
        this.maxlengthDc = null;
        this.onKeyUp = null;
        this.titleLabelConta = null;
        this.titleConta = null;
        this.titleDc = null;
        this.renderDc = null;
        this.autoComplete = null;
    }
}

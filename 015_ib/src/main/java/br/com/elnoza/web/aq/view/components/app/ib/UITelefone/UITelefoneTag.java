package br.com.elnoza.web.aq.view.components.app.ib.UITelefone;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Classe de refer?ncia ao componente customizado UITelefone. A classe UITelefoneTag ?
 * a extens?o da classe generica UIComponentTagExtended que implementa um jsp
 * tag component.
 * 
 */
public class UITelefoneTag extends UIComponentTagExtended {

    /**
     * Nome do Renderizador padr?o.
     */
    private static final String RTYPE = "UITelefoneRenderer";

    /**
     * Tipo do componente referenciado.
     */
    private static final String CTYPE = "UITelefone";

    /**
     * All attributes are kept as strings, which allows literal values as well as binding
     * expressions; conversion happens only in setProperties.
     */
    private String classPrefix = null;

    private String styleClass = null;

    private String justPrefixClass = null;

    private String required = null;
    
    private String readonly = null;

    private String disabled = null;

    private String labelTelefone = null;
    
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

    /**
     * Filled from the tag's value attribute and forwarded to the component in setProperties.
     */
    private String value = null;
    
    private String tabindex = null;
    
    private String autoComplete = null;

    /**
     * Retorna o nome do renderizador <tt>Renderer</tt> padr?o.
     * 
     * @return O nome do renderizador <tt>Renderer</tt> padr?o.
     */
    public String getRendererType() {
        return RTYPE;
    }

    /**
     * Retorna o tipo do componente associado (<tt>UIComponent</tt>).
     * 
     * @return O tipo do componente associado (<tt>UIComponent</tt>).
     */
    public String getComponentType() {
        return CTYPE;
    }

    /**
     * Sets the target bean property to be rendered through the component when the
     * valueBinding attribute parameter is filled in the tag implementing class. This
     * fills up the value parameter.
     * 
     * @param value
     *            The bean classs property that references the type of the
     *            component.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets prefix to label`s style.
     * 
     * @param classPrefix
     *            class to label`s style. A new class is generated based on this
     *            parameter.
     * 
     */
    public void setClassPrefix(String classPrefix) {
        this.classPrefix = classPrefix;
    }

    /**
     * Returns prefix to label`s style. * @return classPrefix - class to label`s style.
     * A new class is generated based on this parameter.
     */
    public String getClassPrefix() {
        return classPrefix;
    }

    /**
     * <p>
     * Sets just use label`s prefix style up the label. Ex.: if <b>classPrefix</b> is
     * <b>sapo</b>. When this parameter is setted <b>true</b>, the generated style
     * class will be <b>sapo</b> and when this parameter is setted <b>false</b> the
     * generated style class will be <b>sapolabel</b>
     * 
     * @param justPrefixClass
     *            Just use label`s prefix style up the label.
     * 
     */
    public void setJustPrefixClass(String justPrefixClass) {
        this.justPrefixClass = justPrefixClass;
    }

    /*
     * Returns just use label`s prefix style up the label.
     * 
     * @return justPrefixClass Just use label`s prefix style up the label.
     */
    public String getJustPrefixClass() {
        return justPrefixClass;
    }

    /**
     * Sets the component style class.
     * 
     * @param styleClass
     *            The component style class.
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * Sets the UILabel of fields.
     * 
     * @param labelTelefone
     *            The label of fields
     */
    public void setLabelTelefone(String labelTelefone) {
        this.labelTelefone = labelTelefone;
    }

    /**
     * Returns if the field is readonly.
     * 
     * @return readonly If readonly is <b>true or false</b>.
     */
    public String getReadonly() {
        return readonly;
    }

    /**
     * Sets the field to be readonly.
     * 
     * @param readonly
     *            If the field is readonly or not
     */
    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    /**
     * Sets the field to be disabled.
     * 
     * @param disabled
     *            Parameter to define if the field is disabled.
     */
    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    /**
     * Returns the field onkeyup event.
     * 
     * @return onkeyup event.
     */
    public String getOnkeyup() {
        return onkeyup;
    }

    /**
     * Sets the field onkeyup event.
     * 
     * @param onkeyup
     *            onkeyup event.
     */
    public void setOnkeyup(String onkeyup) {
        this.onkeyup = onkeyup;
    }

    /**
     * Returns the style class of fields.
     * 
     * @return styleClass the style class of fields
     */
    public String getStyleClass() {
        return styleClass;
    }

    /**
     * Returns the label of fields.
     * 
     * @return labelTelefone the label of fields.
     */
    public String getLabelTelefone() {
        return labelTelefone;
    }

    /**
     * Returns the Maximum Length component of field.
     * 
     * @return maxlengthTelefone Length of the field.
     */
    public String getMaxlengthTelefone() {
        return maxlengthTelefone;
    }

    /**
     * Sets the max length component of field.
     * 
     * @param maxlengthTelefone
     *            Max length of the field.
     */
    public void setMaxlengthTelefone(String maxlengthTelefone) {
        this.maxlengthTelefone = maxlengthTelefone;
    }
    
    /**
     * Returns the Maximum Length component of field.
     * 
     * @return maxlengthDDD Length of the field.
     */
    public String getMaxlengthDDD() {
        return maxlengthDDD;
    }

    /**
     * Sets the max length component of field.
     * 
     * @param maxlengthDDD
     *            Max length of the field.
     */
    public void setMaxlengthDDD(String maxlengthDDD) {
        this.maxlengthDDD = maxlengthDDD;
    }

    /**
     * Returns the size of field.
     * 
     * @return sizeTelefone the size of field.
     */
    public String getSizeTelefone() {
        return sizeTelefone;
    }

    /**
     * Sets the Size of component.
     * 
     * @param sizeTelefone
     *            the size of component.
     */
    public void setSizeTelefone(String sizeTelefone) {
        this.sizeTelefone = sizeTelefone;
    }
    
    /**
     * Returns the size of field.
     * 
     * @return sizeDDD the size of field.
     */
    public String getSizeDDD() {
        return sizeDDD;
    }

    /**
     * Sets the Size of component.
     * 
     * @param sizeDDD
     *            the size of component.
     */
    public void setSizeDDD(String sizeDDD) {
        this.sizeDDD = sizeDDD;
    }

    /**
     * Returns the field onkeypress event.
     * 
     * @return onkeypress event.
     */
    public String getOnkeypress() {
        return onkeypress;
    }

    /**
     * Sets the field onkeypress event.
     * 
     * @param onkeypress
     *            onkeypress event.
     */
    public void setOnkeypress(String onkeypress) {
        this.onkeypress = onkeypress;
    }

    /**
     * Returns the component onchange event.
     * 
     * @return the component onchange event.
     */
    public String getOnchange() {
        return onchange;
    }

    /**
     * Sets the field onchange event.
     * 
     * @param onchange
     *            onchange event.
     */
    public void setOnchange(String onchange) {
        this.onchange = onchange;
    }

    /**
     * Sets the component onclick event.
     * 
     * @param onclick
     *            onclick event.
     */
    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    /**
     * Returns the component onclick event.
     * 
     * @return onclick event.
     */
    public String getOnclick() {
        return onclick;
    }

    /**
     * Returns the component onblur event.
     * 
     * @return the component onblur event.
     */
    public String getOnblur() {
        return onblur;
    }

    /**
     * Sets the field onblur event.
     * 
     * @param onblur
     *            onblur event.
     */
    public void setOnblur(String onblur) {
        this.onblur = onblur;
    }

    /**
     * Returns the component onkeydown event.
     * 
     * @return the component onkeydown event
     */
    public String getOnkeydown() {
        return onkeydown;
    }

    /**
     * Sets the component onkeydown event.
     * 
     * @param onkeydown
     *            onkeydown event
     */
    public void setOnkeydown(String onkeydown) {
        this.onkeydown = onkeydown;
    }

    /**
     * Returns the component ondblclick event.
     * 
     * @return the component ondblclick event.
     */
    public String getOndblclick() {
        return ondblclick;
    }

    /**
     * Sets the component ondblclick event.
     * 
     * @param ondblclick
     *            ondblclick event.
     */
    public void setOndblclick(String ondblclick) {
        this.ondblclick = ondblclick;
    }

    /**
     * Retorna se o campo ? requerido.
     * 
     * @return true se o campo for requerido, false se n?o.
     */
    public String isRequired() {
        // Although named like a boolean getter, this returns the raw string attribute, which may
        // be null when the attribute was not given.
        return required;
    }

    /**
     * Sets if field is required.
     * 
     * @param required
     *            When field is required, must be set to true.
     */
    public void setRequired(String required) {
        this.required = required;
    }
    
    /**
     * Set tabindex in field.
     * 
     * @param value
     */
    public void setTabindex(String value) {
        this.tabindex = value;
    }
    
    /**
     * Set autoComplete
     * 
     * @param autoComplete
     */
    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Sets propriedades entre a classe gerada pelo componente UITelefone e a classe que
     * extende UIComponent.
     * 
     * @param component
     *            O componente a ter suas propiedades setadas.
     */
    @Override
    public void setProperties(UIComponent component) {
        // Parent properties are applied first, so any of the attributes below that the parent also
        // sets overrides the parent's value for this component.
        super.setProperties(component);
        // Tag attributes arrive as raw strings; each setX helper converts them to the type named
        // in its name and stores the result under the given attribute key on the component.
        setString(component, "classPrefix", classPrefix);
        // The key written here is "justClassPrefix", not the tag attribute name "justPrefixClass";
        // the renderer and component read this key, so the two names must not be aligned by
        // renaming only one side.
        setBoolean(component, "justClassPrefix", justPrefixClass);
        // The value is set through setInteger even though the tag holds it as a String and the
        // component pairs a DDD with a telephone number; any change to the conversion must match
        // what the component expects for "value".
        setInteger(component, "value", value);
        // Readonly, disabled and required are converted to booleans, so the tag attributes are
        // expected to hold "true" or "false" or a binding that yields one.
        setBoolean(component, "readonly", readonly);
        setBoolean(component, "disabled", disabled);
        // The validator reads this flag through isRequired() on the component when both fields are
        // empty, so it must reach the component before validation runs.
        setBoolean(component, "required", required);
        setString(component, "styleClass", styleClass);
        setString(component, "labelTelefone", labelTelefone);
        setString(component, "onkeyup", onkeyup);
        // Lengths and sizes are passed as strings rather than integers, so the renderer receives
        // them without any numeric check at this point.
        setString(component, "maxlengthTelefone", maxlengthTelefone);
        setString(component, "maxlengthDDD", maxlengthDDD);
        setString(component, "onblur", onblur);
        setString(component, "onchange", onchange);
        setString(component, "onclick", onclick);
        setString(component, "ondblclick", ondblclick);
        setString(component, "onkeydown", onkeydown);
        setString(component, "onkeypress", onkeypress);
        setString(component, "sizeTelefone", sizeTelefone);
        setString(component, "sizeDDD", sizeDDD);
        // The tabindex and autoComplete attributes have setters but no getters on this tag; they
        // are only read here.
        setString(component, "tabindex", tabindex);
        setString(component, "autoComplete", autoComplete);
    }

    /**
     * Libera propriedades associadas ao componente.
     */
    @Override
    public void release() {
        // The container may reuse a tag instance for several tags on a page, so every field is
        // reset to null; a field added to the class must also be cleared here, or its value can
        // leak into the next use.
        super.release();
        classPrefix = null;
        justPrefixClass = null;
        value = null;
        readonly = null;
        disabled = null;
        styleClass = null;
        labelTelefone = null;
        onkeyup = null;
        maxlengthTelefone = null;
        maxlengthDDD = null;
        sizeTelefone = null;
        sizeDDD = null;
        onblur = null;
        onchange = null;
        onclick = null;
        ondblclick = null;
        onkeydown = null;
        onkeypress = null;
        required = null;
        tabindex = null;
        autoComplete = null;
    }
}

/*
 * JSP tag handler for the calendar component: setters store each tag attribute as raw text, the
 * component and renderer types are fixed strings, and setProperties copies the attributes onto the
 * component through the base class's string and boolean helpers. The value text is also run
 * through the component's converter, and the resulting object is set as the value last. release
 * clears every stored attribute.
 */
package br.com.elnoza.web.aq.view.components.app.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Classe de Tag que extende o Tag base do componente UICalendar.
 */
public class UICalendarTag extends UIComponentTagExtended {

    /**
     * Raw text of the value attribute; setProperties both stores it and converts it through the
     * component's converter.
     */
    private String value = null;

    /**
     * readOnly, disabled and forceId are kept as text and applied through setBoolean in
     * setProperties.
     */
    private String readOnly = null;

    private String disabled = null;

    private String styleClass = null;

    /**
     * The oninput* scripts are appended by the renderer after its own handlers, or written alone
     * for change and keydown.
     */
    private String oninputchange = null;

    private String oninputblur = null;

    private String oninputkeypress = null;

    private String oninputkeydown = null;

    private String oninputkeyup = null;

    /**
     * Callback script name that the renderer embeds in the keyup validation and in the image click
     * parameters.
     */
    private String ondateselected = null;

    private String forceId = null;

    private String autoComplete = null;

    public UICalendarTag () {

    }

    /**
     * @return
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getComponentType()
     */
    public String getComponentType () {
        // Component type used by the tag base class to create the component.
        return "UICalendar";
    }

    /**
     * @return
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getRendererType()
     */
    public String getRendererType () {
        // Renderer type set on the component, naming the renderer used to draw it.
        return "UICalendarRendererApp";
    }

    /**
     * The setters only store the attribute text; nothing is parsed or validated until
     * setProperties.
     */
    public void setValue (String value){
        this.value = value;
    }

    public void setReadOnly (String readOnly) {
        this.readOnly = readOnly;
    }

    public void setDisabled (String disabled) {
        this.disabled = disabled;
    }

    public void setStyleClass (String styleClass) {
        this.styleClass = styleClass;
    }

    public void setOninputchange (String oninputchange) {
        this.oninputchange = oninputchange;
    }

    public void setOninputblur (String oninputblur) {
        this.oninputblur = oninputblur;
    }

    public void setOninputkeypress (String oninputkeypress) {
        this.oninputkeypress = oninputkeypress;
    }

    public void setOninputkeydown (String oninputkeydown) {
        this.oninputkeydown = oninputkeydown;
    }

    public void setOninputkeyup (String oninputkeyup) {
        this.oninputkeyup = oninputkeyup;
    }

    public void setOndateselected (String ondateselected) {
        this.ondateselected = ondateselected;
    }

    /**
     * @param newValue
     */
    public void setForceId (String newValue) {
        this.forceId = newValue;
    }

    public void setAutoComplete (String autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#release()
     */
    @Override
    public void release () {
        // The base state is released first, then all twelve attribute fields are reset, so a
        // reused handler carries no values from its previous use.
        super.release ();

        value = null;
        readOnly = null;
        disabled = null;
        styleClass = null;
        oninputchange = null;
        oninputblur = null;
        oninputkeypress = null;
        oninputkeyup = null;
        oninputkeydown = null;
        forceId = null;
        ondateselected = null;
        autoComplete = null;
    }

    /**
     * @param component
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#setProperties(javax.faces.component.UIComponent)
     */
    @Override
    protected void setProperties (UIComponent component) {
        // The base properties are applied before the converter is read, so the component must
        // already have a non-null converter whenever a value attribute is given.
        super.setProperties (component);
        FacesContext context = FacesContext.getCurrentInstance();
        Converter converter = ((UIInput) component).getConverter ();
        Object oValue = null;

        if (value != null) {
            // With UICalendarConverter attached, text not matching dd/MM/yyyy yields null rather
            // than an exception.
            oValue = converter.getAsObject (context, component, value);
        }

        setString (component, "value", value);
        // readOnly, disabled and forceId go through setBoolean; every other attribute goes through
        // setString.
        setBoolean(component, "readOnly", readOnly);
        setBoolean(component, "disabled", disabled);
        setString(component, "styleClass", styleClass);
        setString (component, "oninputchange", oninputchange);
        setString (component, "oninputblur", oninputblur);
        setString (component, "oninputkeypress", oninputkeypress);
        setString (component, "oninputkeyup", oninputkeyup);
        setString (component, "oninputkeydown", oninputkeydown);
        setBoolean(component, "forceId", forceId);
        setString (component, "ondateselected", ondateselected);
        setString (component, "autoComplete", autoComplete);

        ((UIInput) component).setValue (oValue);
    }
}

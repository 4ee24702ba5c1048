package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Implementação da tag do componente 'UICombo'.
 *
 */
public class UIComboTag extends UIComponentTagExtended {

    /** Constante que define o tipo da own renderer do component. */
    private static final String RTYPE = "UIComboRenderer";

    /** Constante que define o tipo do component. */
    private static final String CTYPE = "UICombo";

    /** JSF specification attributes, which all components implements. */
    /** The classPrefix. */
    private String classPrefix = null;

    /** The styleClass. */
    private String styleClass = null;

    /** Set to use just the prefix class. */
    private String justPrefixClass = null;

    /** Forces the ID */
    private String forceId = null;

    /** The value. */
    private String value = null;

    /** The comboOptions. */
    private String comboOptions = null;

    /** The parentCombo. */
    private String parentCombo = null;

    /** The group. */
    private String group = null;

    /** Defines a value as Mandatory. */
    private String required = null;

    public String getRendererType () {
        return RTYPE;
    }

    public String getComponentType () {
        return CTYPE;
    }

    @Override
    public void setProperties (UIComponent component) {
        // The base class sets the shared attributes first; the own attributes below are applied
        // afterwards.
        super.setProperties (component);

        setString (component, "classPrefix", classPrefix);
        // Boolean-typed attributes go through setBoolean, which converts the tag's string value
        // for the component.
        setBoolean (component, "justPrefixClass", justPrefixClass);
        setBoolean (component, "forceId", forceId);

        setString (component, "value", value);
        setString (component, "comboOptions", comboOptions);
        // parentCombo must be set, since the renderer dereferences it when building the script
        // parameters.
        setBoolean (component, "parentCombo", parentCombo);
        setBoolean (component, "required", required);

        setString (component, "group", group);
    }

    @Override
    public void release () {
        // Every field is reset so a pooled tag instance carries no attribute over to its next use.
        super.release ();

        classPrefix = null;
        justPrefixClass = null;
        forceId = null;

        value = null;
        comboOptions = null;
        parentCombo = null;
        group = null;
        required = null;
    }

    /**************** Implementação atributos da especificação do JSF ******************/

    /**
     * Sets the classPrefix.
     *
     * @param newValue - the classPrefix
     */
    public void setClassPrefix (String newValue) {
        this.classPrefix = newValue;
    }

    /**
     * Sets the justPrefixClass.
     *
     * @param newValue -
     *            set to true when just use the classPrefix set for the
     *            component and not use the "base-class" of the component, when
     *            generating the "class" HTML attribute.
     */
    public void setJustPrefixClass (String newValue) {
        this.justPrefixClass = newValue;
    }

    /**
     * Sets the styleClass.
     *
     * @param newValue - the style
     */
    public void setStyleClass (String newValue) {
        // styleClass is stored but not passed on in setProperties.
        this.styleClass = newValue;
    }

    /**
     * Sets the justClassPrefix.
     *
     * @param newValue -
     *            set to true when just use the classPrefix set for the
     *            component and not use the "base-class" of the component, when
     *            generating the "class" HTML attribute.
     */
    public void setJustClassPrefix (String newValue) {
        // Alias of setJustPrefixClass; both attribute names write the same field.
        this.justPrefixClass = newValue;
    }

    public void setForceId (String forceId) {
        this.forceId = forceId;
    }

    /************************** Atributos próprios do componente *************************/

    public void setValue (String value) {
        this.value = value;
    }

    public void setComboOptions (String comboOptions) {
        this.comboOptions = comboOptions;
    }

    public void setParentCombo (String parentCombo) {
        this.parentCombo = parentCombo;
    }

    public void setGroup (String group) {
        this.group = group;
    }

    public void setRequired (String required) {
        this.required = required;
    }

}

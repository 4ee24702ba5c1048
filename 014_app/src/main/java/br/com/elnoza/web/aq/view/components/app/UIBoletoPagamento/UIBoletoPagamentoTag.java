/*
 * Page tag for the boleto payment component: each attribute setter stores a string, setProperties
 * copies the strings onto the component, and release clears them. The property names match those
 * UIBoletoPagamentoRendererApp reads. getComponentType and getRendererType return the type names
 * that tie this tag to that component and renderer. The renderer reads the same size, maxlength
 * and onKeyUp properties for every input that uses them, while each of the eight inputs gets its
 * own numbered title.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * UIBoletoPagamento - UI Component Tag final - Builds final component from
 * prototype and populates component with user data.
 */
/**
 * UIBoletoPagamento - propriedades do componente.
 */
public class UIBoletoPagamentoTag extends UIComponentTagExtended {

    /**
     * Renderer type.
     */
    private static final String RTYPE = "UIBoletoPagamentoRendererApp";

    /**
     * Tipo de componente.
     */
    private static final String CTYPE = "UIBoletoPagamento";

    /**
     * Attribute strings as given on the page; each stays null unless its setter was called.
     */
    private String styleClass = null;
    private String value = null;
    private String size = null;
    private String maxlength = null;
    private String title1 = null;
    private String title2 = null;
    private String title3 = null;
    private String title4 = null;
    private String title5 = null;
    private String title6 = null;
    private String title7 = null;
    private String title8 = null;
    private String onKeyUp = null;
    private String autoComplete = null;
    
    public UIBoletoPagamentoTag() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.faces.webapp.UIComponentTag#getRendererType()
     */
    @Override
    public String getRendererType() {
        // Names the renderer used for this tag; the component type below has the same text as
        // UIBoletoPagamentoRendererApp.CTYPE.
        return RTYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.faces.webapp.UIComponentTag#getComponentType()
     */
    @Override
    public String getComponentType() {
        return CTYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended
     * #setProperties(javax.faces.component.UIComponent)
     */
    public void setProperties(UIComponent component) {
        // The base properties are applied first, and then this tag's own fields are pushed under
        // the property names the renderer looks up.
        super.setProperties(component);

        // The renderer reads the "value" binding as a String in the hyphen-joined form the
        // converter parses.
        this.setString(component, "value", this.value);
        this.setString(component, "styleClass", this.styleClass);
        this.setString(component, "size", this.size);
        this.setString(component, "maxlength", this.maxlength);
        // The keys keep the underscore, title_1 through title_8, because the renderer reads those
        // exact names, one per input.
        this.setString(component, "title_1", this.title1);
        this.setString(component, "title_2", this.title2);
        this.setString(component, "title_3", this.title3);
        this.setString(component, "title_4", this.title4);
        this.setString(component, "title_5", this.title5);
        this.setString(component, "title_6", this.title6);
        this.setString(component, "title_7", this.title7);
        this.setString(component, "title_8", this.title8);
        this.setString(component, "onKeyUp", this.onKeyUp);
        this.setString(component, "autoComplete", this.autoComplete);
    }

    /**
     * Sets the value
     * 
     * @param newValue
     *            String
     */
    public void setValue(String newValue) {
        this.value = newValue;
    }

    /**
     * @param newValue
     *            String
     */
    public void setStyleClass(String newValue) {
        this.styleClass = newValue;
    }

    /**
     * @param newValue
     *            String
     */
    public void setSize(String newValue) {
        this.size = newValue;
    }

    /**
     * @param newValue
     *            String
     */
    public void setMaxlength(String newValue) {
        this.maxlength = newValue;
    }

    /**
     * The setter names carry the underscore, so the page attribute is title_1 rather than title1,
     * and likewise for the other seven titles.
     */
    public void setTitle_1(String title1) {
        this.title1 = title1;
    }

    public void setTitle_2(String title2) {
        this.title2 = title2;
    }

    public void setTitle_3(String title3) {
        this.title3 = title3;
    }

    public void setTitle_4(String title4) {
        this.title4 = title4;
    }

    public void setTitle_5(String title5) {
        this.title5 = title5;
    }

    public void setTitle_6(String title6) {
        this.title6 = title6;
    }

    public void setTitle_7(String title7) {
        this.title7 = title7;
    }

    public void setTitle_8(String title8) {
        this.title8 = title8;
    }

    /**
     * @param newValue
     *            String
     */
    public void setOnKeyUp(String newValue) {
        this.onKeyUp = newValue;
    }
    
    /**
     * @param autoComplete String
     */
    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see javax.faces.webapp.UIComponentTag#release()
     */
    public void release() {
        // Every field is cleared after the base reset, so a reused tag instance does not carry
        // attributes into its next use.
        super.release();
        this.value = null;
        this.styleClass = null;
        this.size = null;
        this.maxlength = null;
        this.title1 = null;
        this.title2 = null;
        this.title3 = null;
        this.title4 = null;
        this.title5 = null;
        this.title6 = null;
        this.title7 = null;
        this.title8 = null;
        this.onKeyUp = null;
        this.autoComplete = null;
    }

}

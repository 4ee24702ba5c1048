/*
 * Tag handler for the agency component. Each setter keeps its tag attribute as raw text.
 * setProperties then copies that text onto a component of type "UIAgencia", drawn by the
 * "UIAgenciaRendererApp" renderer. release clears every field so the next use of the handler
 * starts empty. setProperties reads only what the setters stored, so it must run after them.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Nome: UIAgenciaTag Funcao: Realizar a manipulacao das propriedades voltadas
 * para criacao do componente em tags JSP.
 */

public class UIAgenciaTag extends UIComponentTagExtended {
    
    /**
     * Campos utilizados para tipificar componente
     */
    private static final String RTYPE = "UIAgenciaRendererApp";
    
    /**
     * Same type name the renderer passes to its base constructor.
     */
    private static final String CTYPE = "UIAgencia";
    
    /**
     * Campos utilizados como parametros e atributos do componente
     */
    private String              value = null;
    
    /**
     * Kept as text here and turned into the component's required flag by setBoolean; the validator
     * reads that flag to decide whether an empty agency or check digit is an error.
     */
    private String              required = null;
    
    private String              styleClass = null;
    
    private String              sizeAgencia = null;
    
    /**
     * Also sets the tab length in the renderer's autotab keyup script; when absent, the renderer
     * uses 4 for the size, the maxlength and that script.
     */
    private String              maxlengthAgencia = null;
    
    /**
     * When set, replaces the bundle text label_agencia written before the agency input.
     */
    private String              labelAgencia = null;
    
    private String              onKeyUp = null;
    
    private String              titleLabelAgencia= null;
    
    private String              titleAgencia = null;
    
    private String              titleDc = null;      
    
    private String              sizeDc = null;
    
    private String              maxlengthDc = null;
    
    /**
     * Only the exact text "true" makes the renderer emit the check-digit input; null or any other
     * value leaves it out.
     */
    private String              renderDc = null;
    
    private String              forceId = null;
    
    /**
     * The renderer writes this value as the autocomplete attribute on each input it emits.
     */
    private String              autoComplete = null;
    
    public String getRendererType() {
        
        return RTYPE;
    }
    
    public String getComponentType() {
        
        return CTYPE;
    }
    
    /**
     * Obtem do componente html os valores necessarios ao componente JSF e atribui ao
     * componente UIAgencia.
     */
    public void setProperties(UIComponent component) {
        
        /* Atributos basicos do componente */
        super.setProperties(component);

        /* Atributos customizados dos components */
        setString(component, "value", value);
        // required and forceId go through setBoolean, so they reach the component as flags; every
        // other attribute is copied as plain text.
        setBoolean(component, "required", required);
        setString(component, "styleClass", styleClass);
        setString(component, "sizeAgencia", sizeAgencia);
        setString(component, "maxlengthAgencia", maxlengthAgencia);
        setString(component, "labelAgencia", labelAgencia);
        setString(component, "titleLabelAgencia", titleLabelAgencia);
        setString(component, "titleAgencia", titleAgencia);
        setString(component, "titleDc", titleDc);
        setString(component, "sizeDc", sizeDc);
        setString(component, "maxlengthDc", maxlengthDc);
        setString(component, "renderDc", renderDc);
        setString(component, "onKeyUp", onKeyUp);
        setBoolean(component, "forceId", forceId);
        setString(component, "autoComplete", autoComplete);

    }
    
    public void setValue(String newValue) {
        
        value = newValue;
    }
    
    public void setRequired(String required) {
        
        this.required = required;
    }
    
    public void setStyleClass(String newValue) {
        
        styleClass = newValue;
    }
    
    public void setMaxlengthAgencia(String newValue) {
    
        maxlengthAgencia = newValue;
    }
    
    public void setSizeAgencia(String newValue) {
    
        sizeAgencia = newValue;
    }
    
    public void setLabelAgencia(String newValue) {
        
        labelAgencia = newValue;
    }
    
    public void setOnKeyUp(String newValue) {
    
        onKeyUp = newValue;
    }    
 
    public void setTitleAgencia(String newValue) {
        
        titleAgencia = newValue;       
    }
    
    public void setTitleDc(String newValue) {
        
        titleDc = newValue;
    }    

    public void setTitleLabelAgencia(String newValue) {
        
        titleLabelAgencia = newValue;
    }
    
    public void setSizeDc(String newValue) {
        
        sizeDc = newValue;
    }
    
    public void setMaxlengthDc(String newValue) {
    
        maxlengthDc = newValue;
    }
    
    public void setRenderDc(String newValue) {
        
        renderDc = newValue;
    }
    
    public void setForceId(String newValue) {
        
        forceId = newValue;
    }

    /**
     * Seta o valor do atributo autocomplete from tag
     */
    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Libera os componentes da JSP
     */
    public void release() {
    
        // Base state is released first, then each field is reset to null so no attribute from an
        // earlier tag carries over.
        super.release();
        
        value = null;
        required = null;
        styleClass = null;
        sizeAgencia = null;
        maxlengthAgencia = null;
        labelAgencia = null;
        onKeyUp = null;
        sizeDc = null;
        maxlengthDc = null;
        renderDc = null;
        titleLabelAgencia = null;
        titleAgencia = null;
        titleDc = null;   
        forceId = null;
        autoComplete = null;
    }
}

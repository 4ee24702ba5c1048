package br.com.elnoza.web.aq.view.components.app.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * Nome: AgenciaDataType Funcao: Encapsular o valor enviado por seu
 * renderizador.
 */
public class AgenciaDataType extends UIComponentDataType {
    
    /**
     * Campos utilizados para obtencao dos valores digitados
     */
    private String agencia = null;
    
    /**
     * Check digit of the agency number; stays null when the submitted text has no part after the
     * first "-".
     */
    private String dc      = null;
    
    private static final long serialVersionUID = 2460769832361973505L;

    public String getAgencia() {
        
        return this.agencia;
    }
    
    public void setAgencia(final String newValue) {
        
        this.agencia = newValue;
    }
    
    public String getDc() {
        
        return this.dc;
    }
    
    public void setDc(final String newValue) {
        
        this.dc = newValue;
    }
    
    /**
     * @return o valor do codigo da agencia.
     */
    public String toString() {
        
        // Returns only the agency code, without the check digit, and returns null when no agency
        // was set.
        return getAgencia();
    }
}

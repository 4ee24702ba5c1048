package br.com.elnoza.web.aq.view.components.arq.UIKeepAlive;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * A classe de Tag KeepAlive - Responsavel por requisitar uma requisicao da tela para a sessao no servidor, fazendo com que a mesma permaneca ativa ate o timer acabe. 
 * 
 * 
 */
public class UIKeepAliveTag extends UIComponentTagExtended {

    /**
     * private static final String RTYPE
     */
    private static final String RTYPE = "UIKeepAliveRenderer";

    /**
     * private static final String CTYPE
     */
    private static final String CTYPE = "UIKeepAlive";

    /**
     * private String operator
     */
    private String operator = null;

    /**
     * private String timer
     */
    private String timer = null; 

    /**
     * public String getRendererType()
     */
    public String getRendererType() {
        // Must match the renderer type registered for UIKeepAliveRenderer.
        return RTYPE;
    }

    // Fim do metodo

    /**
     * public String getComponentType()
     */
    public String getComponentType() {
        return CTYPE;
    }

    // Fim do metodo

    /**
     * public void setProperties (UIComponent component)
     */
    public void setProperties(UIComponent component) {
        super.setProperties(component);
        this.setString(component, "operator", operator);
        // The timer is passed as a string; the renderer uses its text or a default when absent.
        this.setString(component, "timer", timer);
    }

    // Fim do metodo

    /**
     * public void release()
     */
    public void release() {
        super.release();
        // Only operator is cleared here; timer keeps its value when the tag instance is reused.
        this.operator = null;
    }

    // Fim do metodo

    /**
     * Seta o valor do atributo operador
     * 
     * @param operator
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    // Fim do metodo

    /**
     * Seta o valor do atributo timer
     * 
     * @param timer
     */
    public void setTimer(String timer) {
        this.timer = timer;
    }

    // Fim do metodo
}
//Fim da classe

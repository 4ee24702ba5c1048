package br.com.elnoza.web.aq.view.components.arq.UIParam;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Implementa a TAG do componente de Parâmetro
 * O UIParam serve para definir um parametro,
 * que posteriormente pode ser obtido por outro componente.
 * É útil para passar valores entre os componentes.
 */

public class UIParamTag extends UIComponentTagExtended {

    /**
     * Tipo do renderizador
     */
    private static final String RTYPE = "UIParamHtmlRenderer";

    /**
     * Nome do componente
     */
    private static final String CTYPE = "UIParam";  

    /**
     * Atributo name componente dessa tag.
     */
    private String name = null;
    
    /**
     * Atributo value componente dessa tag.
     */
    private String value = null;
    
    /**
     * Atributo forceId componente dessa tag.
     */
    private String forceId = null;
    
    /**
     * Retorna o tipo do renderizador atrelado a esta tag.
     * Serve para que o JSF o utilize durante o processamento.
     * @return o tipo do renderizador atrelado a esta tag.
     */
    public String getRendererType() {
        // JSF looks up the renderer by this type, so it has to match the renderer's registration.
        return RTYPE;
    }

    /**
     * Retorna o tipo de componente que esta Tag processa.
     * @return o tipo do componente atrelado a esta tag.
     */
    public String getComponentType() {
        return CTYPE;
    }    
    
    /**
     * Define as propriedades do componente a partir dos atributos 
     * desta Tag.
     * @param component o componente ao qual o valor deve ser enviado.
     */
    public void setProperties(UIComponent component) {
        // The parent call runs first so the common attributes are set before name, value and
        // forceId.
        super.setProperties(component);
        setString(component,"name",name);
        setString(component,"value",value);
        // forceId arrives as text from the page and is stored as a boolean on the component.
        setBoolean(component,"forceId",forceId);
    }
    
    /**
     * Recebe o atributo name e coloca em uma variável de instancia 
     * desta Tag.
     * @param newValue o valor do atributo name.
     */
    public void setName(String newValue) {
        this.name = newValue;
    }

    /**
     * Recebe o atributo value e coloca em uma variável de instancia 
     * desta Tag.
     * @param newValue o valor do atributo value.
     */
    public void setValue(String newValue) {
        this.value = newValue;
    }   

    /**
     * Recebe o atributo forceId e coloca em uma variável de instancia 
     * desta Tag.
     * @param newValue o valor do atributo forceId.
     */
    public void setForceId(String newValue) {
        this.forceId = newValue;
    }   

    /**
     * Libera os atributos desta Tag.
     */
    public void release() {
        // The fields are cleared because a container may reuse this tag instance for another use
        // of the tag.
        super.release();
        this.name = null;
        this.value = null;
        this.forceId = null;
    }
}

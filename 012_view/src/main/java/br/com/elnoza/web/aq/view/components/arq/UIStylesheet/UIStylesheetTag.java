package br.com.elnoza.web.aq.view.components.arq.UIStylesheet;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Implementa a TAG do componente de Stylesheet
 * O componente simplesmente importa uma folha de estilos do tipo Stylesheet.
 * Após a importação, todos os estilos declarados no arquivo podem ser utilizados pelos 
 * demais componentes.
 */
public class UIStylesheetTag extends UIComponentTagExtended {
    
    /**
     * Tipo do renderizador
     */
    private static final String RTYPE = "UIStylesheetHtmlRenderer";

    /**
     * Nome do componente
     */
    private static final String CTYPE = "UIStylesheet";  

    /**
     * Atributo href componente dessa tag.
     */
    private String href = null;
    
    /**
     * Atributo media componente dessa tag.
     */
    private String media = null;
    
    /**
     * Retorna o tipo do renderizador atrelado a esta tag.
     * Serve para que o JSF o utilize durante o processamento.
     * @return o tipo do renderizador atrelado a esta tag.
     */
    public String getRendererType() {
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
     * Retorna o atributo href.
     * @return o valor do atributo href.
     */
    public String getHref() {
        return this.href;
    }

    /**
     * Recebe o atributo href e coloca em uma variável de instancia 
     * desta Tag.
     * @param hrefArg o valor do atributo href.
     */    
    public void setHref(String hrefArg) {
        this.href = hrefArg;
    } 

    /**
     * Retorna o atributo media.
     * @return o valor do atributo media.
     */
    public String getMedia() {
        return this.media;
    }

    /**
     * Recebe o atributo media e coloca em uma variável de instancia 
     * desta Tag.
     * @param mediaArg o valor do atributo media.
     */        
    public void setMedia(String mediaArg) {
        this.media = mediaArg;
    }
    
    /**
     * Define as propriedades do componente a partir dos atributos 
     * desta Tag.
     * @param component o componente ao qual o valor deve ser enviado.
     */
    public void setProperties(UIComponent component) {
        // The parent call runs first so the common attributes are set before href and media.
        super.setProperties(component);
        setString(component,"href",href);
        // media is passed on as given; a null value is still passed to setString.
        setString(component,"media",media);
    }
    
    /**
     * Libera os atributos desta Tag.
     */
    public void release() {
        // Both fields are cleared so a reused tag instance carries no href or media from a former
        // use.
        super.release();
        this.href = null;
        this.media = null;
    } 
}

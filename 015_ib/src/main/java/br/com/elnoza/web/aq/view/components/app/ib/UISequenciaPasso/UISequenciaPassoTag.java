/*
 * Tag handler for the step-sequence component. It collects the tag's string attributes, names the
 * component type and picks a renderer type from the rendering environment. In setProperties it
 * copies the attributes onto the created component, and release clears them so a reused handler
 * carries no values into its next use.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Classe animadora UISequenciaPassoTag
 */
public class UISequenciaPassoTag extends UIComponentTagExtended {

    /**
     * Attribute names under which the servico and passo values are handed to the component.
     */
    private static final String PASSO = "passo";

    private static final String SERVICO = "servico";

    public static final String COMPONENT_TYPE = "UISequenciaPasso";

    private String servico = null;

    private String passo = null;

    private String styleClass = null;

    private String classPrefix = null;

    private String justPrefixClass = null;

    private String tabindex = null;

    /**
     * (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTag#getComponentType()
     */
    @Override
    public String getComponentType() {
       return COMPONENT_TYPE;
    }

    /**
     * @see javax.faces.webapp.UIComponentTag#getRendererType()
     * @return String
     */
    @Override
    public String getRendererType() {
       String rType;
       final RendererEnvironment env = getRendererEnvironment();

       // Only NET_EMPRESA selects the NET renderer; INTERNET_BANKING and any other environment get
       // "UISequenciaPassoIBRenderer".
       switch (env) {
          case INTERNET_BANKING:
             rType = "UISequenciaPassoIBRenderer";
             break;
          case NET_EMPRESA:
             rType = "UISequenciaPassoNETRenderer";
             break;
          default:
             rType = "UISequenciaPassoIBRenderer";
             break;
       }
       return rType;
    }

    /**
     * @param newValue
     */
    public void setServico(final String newValue) {
       this.servico = newValue;
    }

    /**
     * @param newValue
     */
    public void setPasso(final String newValue) {
       this.passo = newValue;
    }

    /**
     * @param newValue
     */
    public void setStyleClass(final String newValue) {
       this.styleClass = newValue;
    }

    /**
     * @param newValue
     */
    public void setClassPrefix(final String newValue) {
       this.classPrefix = newValue;
    }

    /**
     * @param newValue
     */
    public void setJustPrefixClass(final String newValue) {
       this.justPrefixClass = newValue;
    }

    /**
     * @param value
     */
    public void setTabindex(final String value) {
       this.tabindex = value;
    }

    /**
     * (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTag#setProperties(javax.faces.component.UIComponent)
     */
    @Override
    public void setProperties(final UIComponent cObj) {
       // The base class sets its own properties first. Every attribute then passes by name through
       // the inherited setString and setBoolean helpers, with justPrefixClass kept as a string and
       // given to setBoolean.
       super.setProperties(cObj);
       setString(cObj, SERVICO, this.servico);
       setString(cObj, PASSO, this.passo);
       setString(cObj, "styleClass", this.styleClass);
       setString(cObj, "classPrefix", this.classPrefix);
       setBoolean(cObj, "justPrefixClass", this.justPrefixClass);
       setString(cObj, "tabindex", this.tabindex);
    }

    /**
     * (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTag#release()
     */
    @Override
    public void release() {
       // Nulls every attribute so values from one tag use are not left for the next.
       super.release();
       this.servico = null;
       this.passo = null;
       this.styleClass = null;
       this.classPrefix = null;
       this.justPrefixClass = null;
       this.tabindex = null;
    }
}

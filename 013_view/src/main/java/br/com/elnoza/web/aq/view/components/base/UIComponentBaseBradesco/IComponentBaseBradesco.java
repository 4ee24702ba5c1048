/*
 * Common contract for the custom input and command components: a client-id lookup plus the
 * styleClass, classPrefix, justPrefixClass and forceId properties, which they save and restore
 * with their state.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;

public interface IComponentBaseBradesco {

    public String getClientId(FacesContext pContext);

    public String getClassPrefix();

    public void setClassPrefix(String classPrefix);

    public String getStyleClass();

    public void setStyleClass(String styleClass);
    
    public Boolean getJustPrefixClass();

    public void setJustPrefixClass(Boolean justPrefixClass);
    
    public Boolean getForceId();

    public void setForceId(Boolean forceId);
    
}

/*
 * JSP tag handler for the keep-state component: it reports the component and renderer types, holds
 * the stateID and two scroller ID attributes from the page, and copies them onto the component,
 * where UIKeepState's getters read them back.
 */
package br.com.elnoza.web.aq.view.components.arq.UIKeepState;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIKeepStateTag extends UIComponentTagExtended {
    
    private static final String RTYPE = "UIKeepStateRenderer";
           
    private static final String CTYPE = "UIKeepState";
    
    private String pdcDataScrollerID = null;
    
    private String awbDataScrollerID = null;    
    
    private String stateID = null;
    
    @Override
    public String getRendererType() {
        return RTYPE;
    }
    
    @Override
    public String getComponentType() {
        return CTYPE;
    }
    
    public void setPdcDataScrollerID(String pdcDataScrollerID) {
        this.pdcDataScrollerID = pdcDataScrollerID;
    }
    
    
    public String getStateID() {
        return stateID;
    }
    
    public void setStateID(String stateID) {
        this.stateID = stateID;
    }
    
    
    @Override
    public void setProperties(UIComponent uiComponent) {
        super.setProperties(uiComponent);
        // Each value is handed over under the same property name that UIKeepState passes to
        // getValueBinding, so renaming one side breaks the link.
        setString(uiComponent, "pdcDataScrollerID", pdcDataScrollerID);
        setString(uiComponent, "stateID", stateID);
        setString(uiComponent, "awbDataScrollerID", awbDataScrollerID);       
    }
    
    /**
     * Clears the attributes so a reused tag instance carries none of them into its next use.
     */
    @Override
    public void release() {
        super.release();        
        pdcDataScrollerID = null;
        stateID = null;
        awbDataScrollerID = null;
    }
    
    public String getAwbDataScrollerID() {
        return awbDataScrollerID;
    }
    
    
    public void setAwbDataScrollerID(String awbDataScrollerID) {
        this.awbDataScrollerID = awbDataScrollerID;
    }
       
    
}

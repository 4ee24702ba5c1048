/*
 * Restores the paging position of data tables across requests. Before rendering, encodeBegin looks
 * up a pagination bean in the session by stateID and moves every direct UIData child to the bean's
 * first item. The stateID and the two scroller IDs come from the tag either as literals or as
 * value bindings, and each getter re-evaluates its binding and caches the result in the field.
 * saveState and restoreState carry the three IDs through the view state in one fixed-slot array.
 */
package br.com.elnoza.web.aq.view.components.arq.UIKeepState;

import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIKeepState extends UIComponentBaseBradesco {
    
    public static final String RTYPE = "UIKeepStateRenderer";
    
    public static final String CTYPE = "UIKeepState";
    
    /**
     * Returned by getFamily; JSF picks a renderer from the family together with the renderer type,
     * so this value and RTYPE jointly select the renderer.
     */
    private static String FAMILY_COMPONENT = "UIPagination";
    
    private String pdcDataScrollerID = null;
    
    private String awbDataScrollerID = null;
    
    /**
     * Obtained once in the constructor; encodeBegin uses it to fetch pagination beans by state ID.
     */
    private IPDCSessionManager pdcSessionManager = null;
    
    private String stateID = null;
    
    public UIKeepState() {
        super(CTYPE);
        
        pdcSessionManager = PDCServiceFactory.getPdcSessionManager();
        
    }
    
    /**
     * A registered binding takes precedence: its current value overwrites the field, so a value
     * given through setStateID is returned only while no binding exists.
     */
    public String getStateID() {
        ValueBinding vb = getValueBinding("stateID");
        
        if (vb != null) {
            this.stateID = (String) vb.getValue(getFacesContext());
        }
        
        return stateID;
    }
    
    public void setStateID(String stateID) {
        this.stateID = stateID;
    }
    
    public String getPdcDataScrollerID() {
        ValueBinding vb = getValueBinding("pdcDataScrollerID");
        if (vb != null) {
            this.pdcDataScrollerID = (String) vb.getValue(getFacesContext());
        }
        return pdcDataScrollerID;
    }
    
    
    public void setPdcDataScrollerID(String pdcDataScrollerID) {
        this.pdcDataScrollerID = pdcDataScrollerID;
    }
    
    public String getAwbDataScrollerID() {
        ValueBinding vb = getValueBinding("awbDataScrollerID");
        if (vb != null) {
            this.awbDataScrollerID = (String) vb.getValue(getFacesContext());
        }
        return awbDataScrollerID;
    }
    
    
    public void setAwbDataScrollerID(String awbDataScrollerID) {
        this.awbDataScrollerID = awbDataScrollerID;
    }
    
    /**
     * Stores what each field holds at this moment, which for a bound ID is the last result its
     * getter cached; restoreState must read the same four indexes.
     */
    public Object saveState(FacesContext context) {
        Object[] values = new Object[4];
        values[0] = super.saveState(context);
        values[1] = stateID;
        values[2] = pdcDataScrollerID;
        values[3] = awbDataScrollerID;
        return values;
    }
    
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        stateID = (String) values[1];
        pdcDataScrollerID = (String) values[2];
        awbDataScrollerID = (String) values[3];
    }
    
    public String getFamily() {
        return FAMILY_COMPONENT;
    }
    
    
    /**
     * Checks direct children only, not deeper descendants, and returns false when there are no
     * children.
     */
    public boolean hasDataTableSon() {
        
        List list = getChildren();
        
        Iterator iterator = list.iterator();
        
        while (iterator.hasNext()) {
            Object object = iterator.next();
            
            if (object instanceof UIData) {
                return true;
            }
            
        }
        return false;
    }
    
    public List getDataTableSons() {
        
        List result = new ArrayList();
        
        List list = getChildren();
        
        for (Object object : list) {            
            if (object instanceof UIData) {
                result.add(object);  
            }            
        }
        return result;
    }
    
    /**
     * Acts only when a UIData child exists and the stateID resolves to non-null; with no bean
     * stored for that ID, the tables keep their current first row.
     */
    public void encodeBegin(FacesContext context) throws IOException {
        
        PDCPaginationBean pdcPaginationBean = null;
        String stateID = getStateID();
        int first = 0;
        
        if (hasDataTableSon() && stateID != null) {
            
            pdcPaginationBean = pdcSessionManager.getPDCPaginationBean(stateID);
            
            if (pdcPaginationBean != null) {
                first = 0;
                
                // A null first item means row 0; e.g. a bean whose first item is 20 makes every
                // child table start at row index 20, which with 10 rows per page is the third
                // page.
                if (pdcPaginationBean.getFirstItem() != null) {
                    first = pdcPaginationBean.getFirstItem();
                }
                List dataTablesSons = getDataTableSons();                
                
                for (Object object : dataTablesSons) {
                    ((UIData) object).setFirst(first);
                }
            }
        }
    }
}

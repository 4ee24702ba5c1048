/*
 * A JSF component that holds the calculator's data and a button-id string for its renderer.
 * getValores re-reads a bound "valores" expression on every call, while btnIds is only ever the
 * stored string. Both fields travel with the parent state through saveState and restoreState.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalculator;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICalculator extends UIComponentBaseBradesco implements StateHolder {
	
	private String btnIds = null;
	private UICalculatorDataType valores = null;
    
	public UICalculator() {
		super("UICalculator");
		setRendererType("UICalculatorRenderer");
	}
	
	public String getFamily() {
		return "UICalculator";
	}	
	
	/**
	 * Array positions are a contract with restoreState: 0 is the parent state, 1 is btnIds and 2
	 * is valores. A new field needs a new slot on both sides.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[3];
		values[0] = super.saveState(context);
		values[1] = this.btnIds;
		values[2] = this.valores;
		
		return values;
	}

	public void restoreState(FacesContext context, Object object) {
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		this.btnIds= (String)values[1];
		this.valores= (UICalculatorDataType)values[2];
	}
		
	public String getBtnIds() {		
		return btnIds;
	}

	public void setBtnIds(String btnIds) {
		this.btnIds = btnIds;
	}	
	
	public UICalculatorDataType getValores() {		 
	    ValueBinding vb = this.getValueBinding("valores");
		if (vb != null) {
			valores = (UICalculatorDataType) vb.getValue(this.getFacesContext());
		}
		return valores;
	}

	public void setValores(UICalculatorDataType valores) {
		this.valores = valores;
	}	
}

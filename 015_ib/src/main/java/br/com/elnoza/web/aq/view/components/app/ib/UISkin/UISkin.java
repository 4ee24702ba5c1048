/*
 * A JSF input component that carries two string attributes, skin and executeIf, and is drawn by
 * the renderer type "UISkinRenderer". Each getter uses a registered value binding when there is
 * one and caches its result in the field. Otherwise it returns what the setter stored. saveState
 * and restoreState carry both fields alongside the superclass state between requests.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISkin;

import br.com.elnoza.web.aq.view.components.base.UIComponent.UIInput.UIComponentInput;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UISkin extends UIComponentInput implements StateHolder
{
	private String skin 		= null;
	private String executeIf	= null;

	public UISkin()
	{
		super();
		setRendererType("UISkinRenderer");
	}

	public String getFamily() 
	{
		return "UISkin";
	}
	
	public Object saveState(FacesContext context) {
        // Slot 0 holds the superclass state, slot 1 skin and slot 2 executeIf; restoreState reads
        // the same positions, so the two methods must change together.
        Object values[] = new Object[3];
        values[0] = super.saveState(context);
        values[1] = skin;
        values[2] = executeIf;
        return ((Object) (values));
    }
	
	public void restoreState(FacesContext context, Object state) 
	{
	   	Object values[] = (Object []) state;
	    super.restoreState(context, values[0]);
	    skin = (String) values[1];
	    executeIf = (String) values[2];
	}	
	
	public String getSkin()
	{
	      // While a "skin" binding exists, its value overwrites the field on every call, so a
	      // value given to setSkin is replaced on the next read.
	      ValueBinding vb = this.getValueBinding("skin");
	      if(vb != null)
	    	  skin = (String) vb.getValue(this.getFacesContext());
   	        
	      return skin;
	}

	public void setSkin(String skin)
	{
		this.skin = skin;
	}

	public String getExecuteIf()
	{
	      ValueBinding vb = this.getValueBinding("executeIf");
	      if(vb != null)
	    	  executeIf = (String) vb.getValue(this.getFacesContext());
   	        
	      return executeIf;
	}

	public void setExecuteIf(String executeIf)
	{
		this.executeIf = executeIf;
	}	
}

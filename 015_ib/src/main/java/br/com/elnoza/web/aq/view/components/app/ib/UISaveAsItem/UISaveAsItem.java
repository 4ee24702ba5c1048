/*
 * Component holding one downloadable file entry: its type, description, size and link, all as
 * strings that the item renderer turns into a list entry. The tag sets the four fields. saveState
 * and restoreState store them in a fixed five-slot array after the base state, so they survive
 * between requests.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.io.Serializable;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * UISaveAsItem
 */
public class UISaveAsItem extends UIComponentBaseBradesco implements StateHolder, Serializable {

	private static final long serialVersionUID = 3079760165254749005L;
	
	private String type= null; 
	private String desc= null;
	private String size= null;
	private String url= null;
	
	public UISaveAsItem() {
		// The base constructor receives SaveAsItem, while the family is UISaveAsItem and the
		// renderer type is UISaveAsItemRenderer. These strings must stay in line with the names
		// the renderer and the tag use.
		super("SaveAsItem");
		setRendererType("UISaveAsItemRenderer");
	}//UISaveAsItem

	public String getFamily() {
		return "UISaveAsItem";
	}//getFamily

	 /**
	  * saveState. 
	  *
	  * @param context the context
	  * @return the object[]
	  */
	 public Object saveState(FacesContext context) {
	       
        // Slot 0 holds the base state, and slots 1 to 4 hold type, desc, size and url in that
        // order. restoreState reads the same positions, so both methods must change together.
        Object[] values= new Object[5];
       
        values[0]= super.saveState(context);
       
        // Atributos:
        values[1]= this.type;  
        values[2]= this.desc;  
        values[3]= this.size;  
        values[4]= this.url;  
        
        return values;
    
	 }// saveState

	 /**
	  * restoreState. 
	  *
	  * @param context the context
	  * @param state the state
	  */
	 public void restoreState(FacesContext context, Object state) {

        Object[] values= (Object[]) state;
        super.restoreState(context, values[0]);
        
        // Atributos:
        this.type= (String) values[1];
        this.desc= (String) values[2];
        this.size= (String) values[3];
        this.url= (String) values[4];
        
        super.restoreState(context, values[Numeros.ZERO.intValue()]);
     
	 }// restoreState

	/**
	 * Returns the facet named header, or null when none is attached.
	 */
	public UIComponent getHeader() {
		return getFacet("header");
	}//getHeader

	// GETS & SETTERS
	
	public String getType() {
		return this.type;
	}//getType

	public void setType(String newType) {
		this.type= newType;
	}//setType

	public String getDesc() {
		return this.desc;
	}//getDesc

	public void setDesc(String newDesc) {
		this.desc= newDesc;
	}//setDesc

	public String getSize() {
		return this.size;
	}//getSize

	public void setSize(String newSize) {
		this.size= newSize;
	}//setSize

	public String getUrl() {
		return this.url;
	}//getUrl

	public void setUrl(String newUrl) {
		this.url= newUrl;
	}//setUrl

}//UISaveAsItem

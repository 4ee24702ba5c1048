/*
 * Holds a save-as group's title and item list as component state, for the renderer that writes the
 * title and then the group's UISaveAsItem children. The list getter reads from the value binding
 * named listSaveAsGroup when one exists, and otherwise returns the stored field. saveState and
 * restoreState carry both fields across requests, alongside the base component's own state, using
 * slots indexed by the Numeros constants.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAsGroup;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.util.List;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UISaveAsGroup extends UIComponentBaseBradesco implements StateHolder {

	public static final String NAME = "UISaveAsGroup";
	public static final String RENDERER = "UISaveAsGroup";
	public static final String CHILDREN_LIST = "listSaveAsGroup";
	
	private List listSaveAsItens= null; 
	private String nomeGrupo= null;
	
	/**
	 * Passes NAME to the base constructor and picks the renderer registered under the same string,
	 * so the component, family and renderer all share one identifier.
	 */
	public UISaveAsGroup() {
		super(NAME);
		setRendererType(RENDERER);
	}//UISaveAsGroup

	public String getFamily() {
		return NAME;
	}//getFamily
	
    public Object saveState(FacesContext context) {
        // restoreState reads the same three slots, so both methods must change together.
        Object[] values = new Object[Numeros.TRES.intValue()];
        values[Numeros.ZERO.intValue()] = super.saveState(context);
        values[Numeros.UM.intValue()] = nomeGrupo;
        values[Numeros.DOIS.intValue()] = listSaveAsItens;
        return values;
    }// saveState

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[Numeros.ZERO.intValue()]);
        nomeGrupo = (String) values[Numeros.UM.intValue()];
        listSaveAsItens = (List) values[Numeros.DOIS.intValue()];
    }// restoreState

    public List getListSaveAsItens() {
    	// When a binding exists, its current value overwrites the field on every call. A list set
    	// through setListSaveAsItens is therefore replaced the next time this getter runs. Without
    	// a binding, the value set by the setter or by restoreState is returned.
    	ValueBinding vb= this.getValueBinding("listSaveAsGroup");
        if (vb != null) {
           this.listSaveAsItens= (List) vb.getValue(getFacesContext());
        }
        
        return this.listSaveAsItens;
    }//getListSaveAsItens

    public void setListSaveAsItens(List newValue) {
        this.listSaveAsItens = newValue;
    }//setListSaveAsItens

    public String getNomeGrupo() {
		return this.nomeGrupo;
	}//getNomeGrupo

	public void setNomeGrupo(String newValue) {
		this.nomeGrupo= newValue;
	}//setNomeGrupo
    
}//class UISaveAsGroup

package br.com.elnoza.web.aq.view.components.arq.UIJsValueSet;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.UIComponentTagBase;

/**
 * 
 * Cria o componente
 * 
 */
public class UIJsValueSetTag extends UIComponentTagBase {
	
	/** Nome do componente */
	private String name = null;

	/**
	 * Retorna o tipo do componente
	 */
	public String getComponentType() {
		// Must match the component type and renderer type registered for UIJsValueSet.
		return "UIJsValueSet";
	}

	/**
	 * Retorna o tipo do renderer do componente
	 */	
	public String getRendererType() {
		return "UIJsValueSetRenderer";
	}
	
	//Fim do metodo
	
	/**
	 * public void release()
	 */

	// Libera memoria
	public void release() {
		super.release();
		
		this.name = null;
	}
	//Fim do metodo

	//Metodo que seta as propriedades
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		// Passes name to the component; release clears it so reused tag instances start empty.
		setStringProperty(component, "name", this.name);
		
	}
	//Fim do metodo

	//Metodo que seta o nome
	public void setName(String name) {
		this.name = name;
	}
	//Fim do metodo
}
//Fim da classe

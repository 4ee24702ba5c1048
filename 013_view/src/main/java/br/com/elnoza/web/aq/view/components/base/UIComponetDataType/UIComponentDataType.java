/*
 * Abstract serializable base class with only an empty no-argument constructor.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponetDataType;

import java.io.Serializable;

public abstract class UIComponentDataType implements Serializable{

	public UIComponentDataType(){
		
	}
}

/*
 * Tag handler that creates a MyFaces SaveState component and sets no renderer type.
 */
package br.com.elnoza.web.aq.view.components.arq.UISaveState;

import org.apache.myfaces.taglib.UIComponentTagBase;

public class UISaveStateTag extends UIComponentTagBase {

	public UISaveStateTag() {
	}

	public String getComponentType() {
		return "org.apache.myfaces.SaveState";
	}

	public String getRendererType() {
		return null;
	}
}

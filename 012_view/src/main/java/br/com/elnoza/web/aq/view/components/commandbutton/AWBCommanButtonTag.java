/*
 * JSP tag that creates the AWBCommandButton component and defaults its style class to
 * "HtmlDataScroller" in the constructor. It passes the optional forceId attribute string to the
 * component as a boolean through HtmlComponentUtilsBradesco.setBoolean.
 */
package br.com.elnoza.web.aq.view.components.commandbutton;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlCommandButtonTag;

public class AWBCommanButtonTag extends HtmlCommandButtonTag {

	private String forceId = null;
	
	 public AWBCommanButtonTag()
	    {
			super();
			super.setStyleClass("HtmlDataScroller");	    	
	    }

	 
	 public String getComponentType()
	    {
	        return("br.com.elnoza.web.aq.view.components.AWBCommandButton");
	    }
	 
	    public String getRendererType()
	    {
	    	// The reported renderer type is the component type string, which has the same value as
	    	// AWBCommanButtonRenderer.RENDERER_TYPE.
	    	return AWBCommandButton.COMPONENT_TYPE;
	    }


		@Override
		public void setProperties( UIComponent component )
	    {
	        super.setProperties( component );
	        HtmlComponentUtilsBradesco.setBoolean( component, "forceId", this.forceId );
	    }

	    @Override
	    public void release()
	    {
	        super.release();
	        // Tag handlers can be reused across uses, so forceId is cleared here and a value from
	        // one tag does not carry into the next.
	        this.forceId = null;
	    }
	    public void setForceId( String newValue )
	    {
	        this.forceId = newValue;
	    }
}

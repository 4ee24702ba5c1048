/*
 * HtmlCommandButton subclass that starts with the standard "javax.faces.Button" renderer. Its
 * client id comes from HtmlComponentUtilsBradesco, falling back to the standard JSF client id.
 */
package br.com.elnoza.web.aq.view.components.commandbutton;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.FacesContext;

public class AWBCommandButton extends HtmlCommandButton{
	
	 public static final String COMPONENT_TYPE = "br.com.elnoza.web.aq.view.components.AWBCommandButton";
	 private static final String DEFAULT_RENDERER_TYPE =  "javax.faces.Button";

	 public AWBCommandButton()
	    {
	        super();
	        setRendererType(DEFAULT_RENDERER_TYPE);
	    }

	 
	 
	    @Override
	    public String getClientId(FacesContext context)
	    {
	        String clientId = HtmlComponentUtilsBradesco.getClientId( this, getRenderer( context ), context );
	        // A null from the utility means the standard naming-container client id is used
	        // instead.
	        if ( clientId == null )
	        {
	            clientId = super.getClientId( context );
	        }
	        return clientId;
	    }
	
	    
	
}

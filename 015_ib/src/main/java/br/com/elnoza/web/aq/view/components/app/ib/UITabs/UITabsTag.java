/*
 * A tag handler for the UITabs container, whose renderer type depends on the current
 * RendererEnvironment rather than being fixed. setProperties runs after the inherited properties
 * and passes classPrefix and styleClass as strings and justPrefixClass through setBoolean. release
 * clears the three fields.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITabs;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UITabsTag extends UIComponentTagExtended
{
	private static final String	CTYPE 			= "UITabs";
	private String				classPrefix		= null;
	private String				styleClass		= null;
	private String				justPrefixClass = null;

	@Override
	public String getRendererType()
	{
		RendererEnvironment env = getRendererEnvironment();

		// Every branch of the switch assigns a name, so this empty value is never returned.
		String rendererType = "";
		
		// INTERNET_BANKING and any environment without its own case use "UITabsRenderer";
		// NET_EMPRESA selects "UITabsNETRenderer" and PRIVATE_BANK selects
		// "UITabsPrivateRenderer".
		switch (env) 
		{
			case INTERNET_BANKING:
				rendererType = "UITabsRenderer";
			break;
			
			case NET_EMPRESA:
				rendererType = "UITabsNETRenderer";
			break;

			case PRIVATE_BANK:
				rendererType = "UITabsPrivateRenderer";
			break;			
			
			default:
				rendererType = "UITabsRenderer";
			break;
		}				
		
		return rendererType;
	}

	@Override
	public String getComponentType()
	{
		return CTYPE;
	}
	
	@Override
	public void setProperties( UIComponent component )
	{
		super.setProperties( component );

		setString( component, "classPrefix",  	classPrefix );
		setBoolean(component, "justPrefixClass", justPrefixClass );		
		setString( component, "styleClass", 	styleClass );		
	}

	@Override
	public void release()
	{
		super.release();
		
		// Cleared so that attribute values from a previous use of the tag do not leak into the
		// next component.
		classPrefix 	= null;
		justPrefixClass	= null;
		styleClass		= null;
	}

    /**
     * Prefixo para composição das classes de estilos (CSS)
     * 
     */
	public void setClassPrefix(String classPrefix)
	{
		this.classPrefix = classPrefix;
	}
	
	/**
     * Utilizar somento o prefixo como valor para classe CSS
     * 
     */
	public void setJustPrefixClass(String justPrefixClass)
	{
		this.justPrefixClass = justPrefixClass;
	}

	public void setStyleClass(String styleClass)
	{
		this.styleClass = styleClass;
	}	
}

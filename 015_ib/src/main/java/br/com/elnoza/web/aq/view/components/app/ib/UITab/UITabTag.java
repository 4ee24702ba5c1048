/*
 * A tag handler for UITab that pairs it with the renderer type "UITabRenderer". setProperties runs
 * after the inherited properties and hands classPrefix, styleClass and tabindex to the component
 * as strings, and justPrefixClass and selected through setBoolean. release clears all five fields
 * so that a reused tag starts empty.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITab;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UITabTag extends UIComponentTagExtended
{
	private static final String	RTYPE 			= "UITabRenderer";
	private static final String	CTYPE 			= "UITab";
	private String				classPrefix		= null;
	private String				styleClass		= null;
	private String				justPrefixClass = null;
	private String				selected		= null;
	private String				tabindex		= null;

	@Override
	public String getRendererType()
	{
		return RTYPE;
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
		// justPrefixClass and selected arrive from the page as strings, and setBoolean is left to
		// convert them, while the other three attributes stay strings.
		setBoolean(component, "justPrefixClass", justPrefixClass );
		setString( component, "styleClass",		styleClass );
		setBoolean( component, "selected",		selected );
		setString( component, "tabindex",		tabindex );
	}

	@Override
	public void release()
	{
		super.release();
		
		classPrefix 	= null;
		justPrefixClass	= null;
		styleClass		= null;
		selected		= null;		
		tabindex		= null;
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
	
	public void setSelected(String selected)
	{
		this.selected = selected;
	}	
	
	public void setTabindex(String value)
	{
		tabindex	= value;
	}	
}

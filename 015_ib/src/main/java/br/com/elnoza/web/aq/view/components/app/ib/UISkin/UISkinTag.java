/*
 * A tag handler that collects the skin and executeIf attributes as strings, copies them onto the
 * UISkin component in setProperties after the inherited properties, and clears them in release.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISkin;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UISkinTag extends UIComponentTagExtended
{
	private static final String	RTYPE 		= "UISkinRenderer";
	private static final String	CTYPE 		= "UISkin";
	private String				skin		= null;
	private String				executeIf	= null;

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

		// These names match the keys that the UISkin getters look up with getValueBinding.
		setString( component, "skin",		skin );
		setString( component, "executeIf",  executeIf );
	}

	@Override
	public void release()
	{
		super.release();
		
		// Reset so that values from one use of this tag instance do not carry into the next.
		skin 		= null;
		executeIf	= null;
	}

	public String getSkin()
	{
		return skin;
	}

	public void setSkin(String skin)
	{
		this.skin = skin;
	}

	public String getExecuteIf()
	{
		return executeIf;
	}

	public void setExecuteIf(String executeIf)
	{
		this.executeIf = executeIf;
	}
}

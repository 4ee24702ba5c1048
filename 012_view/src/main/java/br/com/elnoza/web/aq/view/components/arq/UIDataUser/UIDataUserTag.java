/*
 * Tag handler for the user-data component. Setters store the tag's attribute strings, and
 * setProperties copies them onto the component as attributes. It then sets the component value to
 * the object the converter builds from the value text. release clears all fields for reuse.
 */
package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class UIDataUserTag extends UIComponentTagExtended
{
	private static final String RTYPE = "UIDataUserHtmlRenderer";
	private static final String CTYPE = "UIDataUser";

	private String valueLabel = null;
	private String styleClassLabel = null;
	private String value = null;
	private String param = null;
	private String styleClassValue = null;
	private String titleLabel = null;
	private String titleValue = null;
	private String forceId = null;

	public String getRendererType()
	{
		return RTYPE;
	}

	public String getComponentType()
	{
		return CTYPE;
	}

	public void setProperties(UIComponent component)
	{
		super.setProperties(component);

		FacesContext context = FacesContext.getCurrentInstance();
		Converter converter = ((UIOutput) component).getConverter();
		Object oValue = null;
		// Conversion uses the component's own converter. With no value given, oValue stays null,
		// and the component value ends up null.
		if (null != value) { oValue = converter.getAsObject(context, component, value);  }
		
		setString(component, "valueLabel", valueLabel);
		// setValue runs last, so the component keeps the converted object (or null) as its value
		// rather than this string.
		setString(component, "value", value);
		setString(component, "styleClassLabel", styleClassLabel);
		setString(component, "styleClassValue", styleClassValue);
		setString(component, "titleLabel", titleLabel);
		setString(component, "titleValue", titleValue);
		setString(component, "param", param);
		// forceId is the only attribute stored through the boolean setter.
		setBoolean(component, "forceId", forceId);

		((UIOutput)component).setValue(oValue);

	}


	public void setValueLabel(String newValue)
	{
		this.valueLabel = newValue;
	}

	public void setValue(String newValue)
	{
		this.value = newValue;
	}

	public void setStyleClassLabel(String newValue)
	{
		this.styleClassLabel = newValue;
	}

	public void setStyleClassValue(String newValue)
	{
		this.styleClassValue = newValue;
	}

	public void setParam(String newValue)
	{
		this.param = newValue;
	}

	public void setTitleLabel(String newValue)
	{
		this.titleLabel = newValue;
	}

	public void setTitleValue(String newValue)
	{
		this.titleValue = newValue;
	}

	public void setForceId(String newValue)
	{
		this.forceId = newValue;
	}


	public void release()
	{
		super.release();
		this.valueLabel = null;
		this.value = null;
		this.styleClassLabel = null;
		this.styleClassValue = null;
		this.param = null;
		this.titleLabel = null;
		this.titleValue = null;
		this.forceId = null;
	}

}

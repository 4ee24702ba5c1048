package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIDataUserConverter extends UIComponentConverter
{

	public UIDataUserConverter()
	{
	}

	/**
	 * Always returns a new object: a null submission gives one whose value stays "".
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException
	{
		DataUserDataType c = new DataUserDataType();
		if (null != submitedValue)
		{
			c.setValue(submitedValue);
		}
		return c;
	}

	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException
	{

		StringBuffer sb = new StringBuffer();
		// Throws ClassCastException if the component value is not a DataUserDataType; a null
		// object gives "".
		DataUserDataType c = (DataUserDataType) object;

		if (null != c && null != c.getValue())
		{
			sb.append(c.getValue());
		}
		return sb.toString();
	}

}

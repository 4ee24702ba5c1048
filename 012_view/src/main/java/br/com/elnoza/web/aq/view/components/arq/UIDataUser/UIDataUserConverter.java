/*
 * Converts between request text and DataUserDataType: getAsObject wraps the text in a new object,
 * and getAsString unwraps it again.
 */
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

	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException
	{
		DataUserDataType dataType = new DataUserDataType();
		// A null submission leaves the default "" in place, so the caller still gets an object
		// back.
		if (null != submitedValue)
		{
			dataType.setValue(submitedValue);
		}
		return dataType;
	}

	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException
	{

		StringBuffer sb = new StringBuffer();
		DataUserDataType dataType = (DataUserDataType) object;

		// A null object or a null value both yield "".
		if (null != dataType && null != dataType.getValue())
		{
			sb.append(dataType.getValue());
		}
		return sb.toString();
	}

}

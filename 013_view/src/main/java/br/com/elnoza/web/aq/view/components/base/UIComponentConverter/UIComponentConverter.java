/*
 * Abstract JSF Converter that redeclares getAsObject and getAsString as abstract, so each subclass
 * supplies both conversions between request strings and model objects.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

public abstract class UIComponentConverter implements Converter {

    public abstract Object getAsObject( FacesContext context,UIComponent component,String value ) throws ConverterException;

    public abstract String getAsString( FacesContext context,UIComponent component,Object value ) throws ConverterException;
}

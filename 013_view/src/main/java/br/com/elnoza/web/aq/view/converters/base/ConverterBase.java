package br.com.elnoza.web.aq.view.converters.base;

import br.com.elnoza.web.aq.view.util.Messages;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * <p>
 * Esta classe possui a implementação base para os componentes Converter 
 * </p>
 *
 */
public class ConverterBase implements Converter {

	/** Localização do arquivo de bundle */  
	private String bundleName = "br.com.elnoza.web.aq.view.bundle.arq.Messages";
	
	public ConverterBase(){
		
	}
	
	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {  
		// A plain ConverterBase converts every value to null, in both directions.
		return null;
	}
	
	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {  
		return null;
	}
	
	/**
	 * Lança uma ConverterException com a mensagem de erro de conversão obtida do bundle.
	 */
	public void addErrorMessage(String[] params, String resource, FacesContext context, UIComponent component) throws ConverterException {
		// Always throws. The bundle text is rewrapped with SEVERITY_ERROR, so it reaches JSF as a
		// conversion error whatever severity the bundle gives. The cast passes params as the
		// argument array itself.
		FacesMessage message = Messages.getMessage(bundleName, resource, (Object[])params);
		throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
	}
}

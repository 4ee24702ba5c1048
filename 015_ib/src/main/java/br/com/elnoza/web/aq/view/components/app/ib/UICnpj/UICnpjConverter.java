package br.com.elnoza.web.aq.view.components.app.ib.UICnpj;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Esta classe implementa a conversão de entrada do componente cnpj
 *
 */

public class UICnpjConverter extends UIComponentConverter {

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component,
			String submitedValue) throws ConverterException 
	{
		
		// An empty object, not null, is returned for null, empty or blank input, so callers always
		// get a CnpjDataType.
		CnpjDataType c = new CnpjDataType();
		
		// Blank input is checked after trimming, but the substrings below use the untrimmed text.
		if(submitedValue!=null && submitedValue.length() < 14)
		{
			// A part left blank ("#") or short: the text is kept whole for the validator.
			c.setCnpjCampo1(submitedValue);
		}
		else if(submitedValue!=null && !submitedValue.trim().equals(""))
		{
			// Split positions 2, 3, 3, 4 and 2 add up to 14 characters, the unformatted CNPJ
			// length; characters after index 14 are dropped.
			c.setCnpjCampo1(submitedValue.substring(0, 2));
			c.setCnpjCampo2(submitedValue.substring(2, 5));
			c.setCnpjCampo3(submitedValue.substring(5, 8));
			c.setCnpjCampo4(submitedValue.substring(8, 12));
			c.setCnpjCampo5(submitedValue.substring(12, 14));
		}
		
		return c;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component,
			Object value) throws ConverterException {

		StringBuffer sb = new StringBuffer();
		CnpjDataType c = (CnpjDataType) value;
		
		// Starting from an empty buffer makes a null or incomplete value render as "".
		sb.append("");
		// All five fields must be present; if any one is null the output is empty.
		if(c!=null && c.getCnpjCampo1()!= null && c.getCnpjCampo2()!= null && c.getCnpjCampo3()!= null && c.getCnpjCampo4()!= null && c.getCnpjCampo5()!= null)
		{
			try 
			{
				// These parses only check that each field is numeric; a field like "ab" throws and
				// the catch leaves the output empty. The parsed values themselves are never used.
				@SuppressWarnings("unused")
				int x1 = Integer.parseInt(c.getCnpjCampo1());				
				@SuppressWarnings("unused")
				int x2 = Integer.parseInt(c.getCnpjCampo2());
				@SuppressWarnings("unused")
				int x3 = Integer.parseInt(c.getCnpjCampo3());
				@SuppressWarnings("unused")
				int x4 = Integer.parseInt(c.getCnpjCampo4());
				@SuppressWarnings("unused")
				int x5 = Integer.parseInt(c.getCnpjCampo5());
				
				// Appended only after all five parses succeed, so the output is either the full
				// digit string or nothing.
				sb.append(c.getCnpjCampo1());
				sb.append(c.getCnpjCampo2());
				sb.append(c.getCnpjCampo3());
				sb.append(c.getCnpjCampo4());
				sb.append(c.getCnpjCampo5());
				
			}catch (Exception e) 
			{
				// campos nao numericos resultam em texto vazio
			}	
		}
		
		return sb.toString();
	}

}

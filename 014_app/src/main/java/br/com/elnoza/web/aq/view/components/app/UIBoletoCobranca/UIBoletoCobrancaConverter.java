package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIBoletoCobrancaConverter extends UIComponentConverter
{
   
    /**
     * Splits on "-" into up to eight fields; StringTokenizer skips empty tokens, so callers must
     * fill blank fields with a placeholder to keep positions aligned.
     */
    public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException
    {
    	BoletoCobrancaDataType c = new BoletoCobrancaDataType();
    	
   	   // Null or blank input yields an object with all fields null rather than null itself.
   	   if ( (submitedValue != null) && (!submitedValue.trim().equals("")) )
	   {
   		    StringTokenizer st = new StringTokenizer(submitedValue, "-");

		    if (st.hasMoreTokens())
		        c.setInput1(st.nextElement().toString());
		    if (st.hasMoreTokens())
		    	c.setInput2(st.nextElement().toString());		        
		    if (st.hasMoreTokens())
		    	c.setInput3(st.nextElement().toString());		        
		    if (st.hasMoreTokens())
		    	c.setInput4(st.nextElement().toString());		        
		    if (st.hasMoreTokens())
		    	c.setInput5(st.nextElement().toString());		        
		    if (st.hasMoreTokens())
		    	c.setInput6(st.nextElement().toString());		        
		    if (st.hasMoreTokens())
		    	c.setInput7(st.nextElement().toString());		        
		    if (st.hasMoreTokens())
		    	c.setInput8(st.nextElement().toString());		        
	   }
		   
		   
       return c;
    }

    /**
     * Always emits seven dashes; a null object or null field contributes an empty segment, which
     * getAsObject would later drop and shift the remaining fields.
     */
    public String getAsString(FacesContext context, UIComponent component, Object object)
        throws ConverterException
    {
    	StringBuffer sb = new StringBuffer();
    	BoletoCobrancaDataType c = (BoletoCobrancaDataType) object;
    	
    	
        if ( (c != null) && (c.getInput1() != null) )
        {
            sb.append(c.getInput1());
        }
        sb.append('-');
        
	    if( (c != null) && (c.getInput2() != null) )
	    {
	        sb.append(c.getInput2());
	    }

	    sb.append('-');
	    
	    if( (c != null) && (c.getInput3() != null) )
	    {
	        sb.append(c.getInput3());
	    }

	    sb.append('-');
       
        if( (c != null) && (c.getInput4() != null) )
        {
            sb.append(c.getInput4());
        }

        sb.append('-');

        if( (c != null) && (c.getInput5() != null) )
        {
            sb.append(c.getInput5());
        }

        sb.append('-');
        
        if( (c != null) && (c.getInput6() != null) )
        {
            sb.append(c.getInput6());
        }

        sb.append('-');
        
        if( (c != null) && (c.getInput7() != null) )
        {
            sb.append(c.getInput7());
        }

        sb.append('-');
        
        if( (c != null) && (c.getInput8() != null) )
        {
            sb.append(c.getInput8());
        }

        
        return sb.toString();
    }
    
}

/*
 * Converts between a BoletoCobrancaDataType and one string of eight dash-separated segments. The
 * renderer's decodeBradesco builds that string from the submitted inputs, and encodeBeginBradesco
 * converts a String from the value binding, both through getAsObject. getAsString gives the
 * reverse form.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIBoletoCobrancaConverter extends UIComponentConverter
{
   
    /**
     * Splits on "-" into up to eight fields; an empty field keeps its position and stays null.
     */
    public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException
    {
    	// A new object is returned even for null or blank input, so callers never receive null; in
    	// that case all eight fields stay null.
    	BoletoCobrancaDataType c = new BoletoCobrancaDataType();
    	
   	   if ( (submitedValue != null) && (!submitedValue.trim().equals("")) )
	   {
   		    // Limit -1 keeps trailing empty strings, so "a-------" yields eight segments instead
   		    // of one. The length checks below still cover fewer segments, and anything past the
   		    // eighth is ignored.
   		    String[] st = submitedValue.split("-", -1);

		    // Segments are stored untrimmed. The "#" placeholder counts as non-empty and is stored
		    // as "#".
		    if (st.length > 0 && st[0].length() > 0)
		        c.setInput1(st[0]);
		    if (st.length > 1 && st[1].length() > 0)
		    	c.setInput2(st[1]);		        
		    if (st.length > 2 && st[2].length() > 0)
		    	c.setInput3(st[2]);		        
		    if (st.length > 3 && st[3].length() > 0)
		    	c.setInput4(st[3]);		        
		    if (st.length > 4 && st[4].length() > 0)
		    	c.setInput5(st[4]);		        
		    if (st.length > 5 && st[5].length() > 0)
		    	c.setInput6(st[5]);		        
		    if (st.length > 6 && st[6].length() > 0)
		    	c.setInput7(st[6]);		        
		    if (st.length > 7 && st[7].length() > 0)
		    	c.setInput8(st[7]);		        
	   }
		   
		   
       return c;
    }

    /**
     * Always emits seven dashes; a null object or null field contributes an empty segment, which
     * getAsObject reads back as null in the same position.
     */
    public String getAsString(FacesContext context, UIComponent component, Object object)
        throws ConverterException
    {
    	StringBuffer sb = new StringBuffer();
    	// A null object gives "-------". Any non-null object of another type fails this cast with
    	// ClassCastException.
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

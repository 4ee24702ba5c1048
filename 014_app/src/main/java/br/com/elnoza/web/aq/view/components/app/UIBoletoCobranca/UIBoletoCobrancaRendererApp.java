/*
 * Renders a UIBoletoCobranca as eight text inputs and rebuilds its value from them on submit.
 * encodeBeginBradesco makes sure the component value is a BoletoCobrancaDataType, converting the
 * value binding when needed. It then writes one input per field, each named and identified as the
 * client id plus a ".inputN" suffix. decodeBradesco reads the same eight parameters, joins them
 * with dashes into the form the converter parses, and stores the result as value and submitted
 * value. Blank fields travel as "#", which decode writes and the encoders show as empty.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;

import org.w3c.dom.Element;

public class UIBoletoCobrancaRendererApp extends UIComponentBaseBradescoRenderer
{
    /**
     * Component type handed to the superclass constructor together with the UIBoletoCobranca class
     * name.
     */
    public static final String CTYPE = "UIBoletoCobranca";
    
    /**
     * Suffixes appended to the client id to form each input's name and id. decodeBradesco looks up
     * request parameters with these same constants, so input N on the page maps to segment N of
     * the joined value.
     */
    private final static String INPUT1 = ".input1";
    
    private final static String INPUT2 = ".input2";
    
    private final static String INPUT3 = ".input3";
    
    private final static String INPUT4 = ".input4";
    
    private final static String INPUT5 = ".input5";
    
    private final static String INPUT6 = ".input6";
    
    private final static String INPUT7 = ".input7";
    
    private final static String INPUT8 = ".input8";
    
    
    
    
    public UIBoletoCobrancaRendererApp()
    {
        super(CTYPE, UIBoletoCobranca.class.getName());
    }

    public void addResources() throws Exception
    {
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIBoletoCobranca/resources");
        addResource("defaultStylesUIBoletoCobranca.css");
        addResource("defaultScriptUIBoletoCobranca.js");
    }

    /**
     * Reads the eight inputs, replaces each missing or blank one with "#", joins them with dashes
     * and converts the result. The component must be a UIInput with a converter set, since both
     * are used directly.
     */
    public void decodeBradesco(FacesContext context, UIComponent component)
    {
        String submitedValue = "-------";
        
        String input1 = null;
        String input2 = null;
        String input3 = null;
        String input4 = null;
        String input5 = null;
        String input6 = null;
        String input7 = null;
        String input8 = null;
        
        Map requestMap = context.getExternalContext().getRequestParameterMap();
        // In JSF the client id matches the one used when the inputs were rendered, so the keys
        // below equal the name attributes the encoders wrote.
        String clientId = component.getClientId(context);
        Converter converter = null;
        Object ovalue = null;
        
        input1 = (String) requestMap.get(clientId + INPUT1);
        input2 = (String) requestMap.get(clientId + INPUT2);
        input3 = (String) requestMap.get(clientId + INPUT3);
        input4 = (String) requestMap.get(clientId + INPUT4);
        input5 = (String) requestMap.get(clientId + INPUT5);
        input6 = (String) requestMap.get(clientId + INPUT6);
        input7 = (String) requestMap.get(clientId + INPUT7);
        input8 = (String) requestMap.get(clientId + INPUT8);
        
        // Empty fields become "#" so the tokenizer in the converter keeps each field in its position
        if ( (input1 == null) || (input1.trim().equals("")) ) { input1 = "#"; }
        if ( (input2 == null) || (input2.trim().equals("")) ) { input2 = "#"; }
        if ( (input3 == null) || (input3.trim().equals("")) ) { input3 = "#"; }
        if ( (input4 == null) || (input4.trim().equals("")) ) { input4 = "#"; }
        if ( (input5 == null) || (input5.trim().equals("")) ) { input5 = "#"; }
        if ( (input6 == null) || (input6.trim().equals("")) ) { input6 = "#"; }
        if ( (input7 == null) || (input7.trim().equals("")) ) { input7 = "#"; }
        if ( (input8 == null) || (input8.trim().equals("")) ) { input8 = "#"; }
        
        // The result always has eight segments and seven dashes. Example: field 1 "12345", field 4
        // "123456" and the rest blank give "12345-#-#-123456-#-#-#-#". A dash typed inside a field
        // would add a segment and shift every later field by one.
        submitedValue = input1 + "-" +
                        input2 + "-" +
                        input3 + "-" +
                        input4 + "-" +
                        input5 + "-" +
                        input6 + "-" +
                        input7 + "-" +
                        input8;
        
        // The converter comes from the component. UIBoletoCobrancaConverter always returns a new
        // BoletoCobrancaDataType here, holding "#" in each blank position.
        converter = ((UIInput) component).getConverter();                
        // The converted object becomes both value and submitted value, and the component is marked
        // valid without any check, so whatever the converter returns is kept.
        ovalue = converter.getAsObject(context, component, submitedValue);
        
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(ovalue);
        ((UIInput) component).setValid(true);
    }

    /**
     * When the value is not yet a BoletoCobrancaDataType, loads it from the "value" binding, which
     * must then yield a String in the dash-joined form.
     */
    public void encodeBeginBradesco( FacesContext context, UIComponent component ) throws IOException
    {
        // Each encoder reads the component value again, so a value set from the binding below is
        // what all eight inputs display.
        ResponseWriter writer = context.getResponseWriter();
        Converter converter = ((UIInput) component).getConverter();
        String bcdt = null;
        
        // A value that is already a BoletoCobrancaDataType, such as the one decodeBradesco stored,
        // is shown unchanged. A null or blank bound String yields a data type with all fields
        // null, so every input renders empty.
        if (!(((UIInput) component).getValue() instanceof BoletoCobrancaDataType) && (component.getValueBinding("value") != null) ) 
        { 
            BoletoCobrancaDataType oValue = null;
             
            ValueBinding value = component.getValueBinding("value");
            bcdt =  (String) value.getValue(context);
            oValue= (BoletoCobrancaDataType) converter.getAsObject(context, component, bcdt);
            ((UIInput) component).setValue(oValue);
        }
        // Inputs are written in field order as siblings with no wrapper, matching the order
        // decodeBradesco joins them in.
        encodeInputText1(writer, (UIInput) component, component.getClientId(context));
        encodeInputText2(writer, (UIInput) component, component.getClientId(context));
        encodeInputText3(writer, (UIInput) component, component.getClientId(context));
        encodeInputText4(writer, (UIInput) component, component.getClientId(context));
        encodeInputText5(writer, (UIInput) component, component.getClientId(context));
        encodeInputText6(writer, (UIInput) component, component.getClientId(context));
        encodeInputText7(writer, (UIInput) component, component.getClientId(context));
        encodeInputText8(writer, (UIInput) component, component.getClientId(context));
        
    }

    /**
     * Writes the first input, named and identified by clientId + ".input1" and valued from field 1
     * unless that is null or "#". The other seven encoders differ only in field, title key and
     * width.
     */
    private void encodeInputText1( ResponseWriter writer, UIInput component, String clientId )
        throws IOException
    {
        // The component must be a UIBoletoCobranca, since the autocomplete value comes from its
        // getter.
        UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
        String autoComplete = boletoCobranca.getAutoComplete();
        
        // Passing the component lets the JSF writer associate this element with it.
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT1, "clientId");
        writer.writeAttribute("id", clientId + INPUT1, "clientId");
        
        // A null value renders the input empty.
        if ( component.getValue() != null)
        {
        	 // A non-null value must be a BoletoCobrancaDataType at this point.
        	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
             // "#" is the blank placeholder from decodeBradesco. Printing it as empty keeps a
             // field the user left blank empty on redisplay instead of showing "#".
             if ( (c != null) && (c.getInput1() != null) && (!c.getInput1().equals("#")) )
             {
                 writer.writeAttribute("value", c.getInput1(), "value");
             }
             else
             {
                 writer.writeAttribute("value", "", "value");
             }


        }
        else
        {
        	writer.writeAttribute("value", "", "value");
        }
        
        // Size, maxlength and the number passed to autotab share one width per field: 5, 5, 5, 6,
        // 5, 6, 1 and 14 for fields one to eight. Field 8 differs in the other attributes it
        // writes.
        writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
        writePropertyValue(component, writer, "size", "size", "5");
        writePropertyValue(component, writer, "maxlength", "maxlength", "5");
        // Each input reads its own title property, title_1 through title_8.
        writeProperty(component, writer, "title_1", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 5);");
       
        // The autocomplete attribute is written only when the component supplies a value for it.
        if ( autoComplete != null && autoComplete != "" )
        {
        	writer.writeAttribute("autocomplete", autoComplete, null);
        }
        
        // Each input is closed right after its attributes, so no element stays open after
        // encodeBeginBradesco.
        writer.endElement("input");
    }
    
    /**
     * Same as encodeInputText1 for field 2, with title_2 and width 5.
     */
    private void encodeInputText2( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT2, "clientId");
    writer.writeAttribute("id", clientId + INPUT2, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         // Field 2 follows the same null and "#" rule as field 1.
         if ( (c != null) && (c.getInput2() != null) && (!c.getInput2().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput2(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "5");
    writePropertyValue(component, writer, "maxlength", "maxlength", "5");
    writeProperty(component, writer, "title_2", "title", null);
    writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 5);");
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Same pattern for field 3, with title_3 and width 5.
     */
    private void encodeInputText3( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT3, "clientId");
    writer.writeAttribute("id", clientId + INPUT3, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         if ( (c != null) && (c.getInput3() != null) && (!c.getInput3().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput3(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "5");
    writePropertyValue(component, writer, "maxlength", "maxlength", "5");
    writeProperty(component, writer, "title_3", "title", null);
    writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 5);");
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Field 4 is six characters wide, so size, maxlength and the autotab argument are all 6; its
     * title comes from title_4.
     */
    private void encodeInputText4( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT4, "clientId");
    writer.writeAttribute("id", clientId + INPUT4, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         if ( (c != null) && (c.getInput4() != null) && (!c.getInput4().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput4(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "6");
    writePropertyValue(component, writer, "maxlength", "maxlength", "6");
    writeProperty(component, writer, "title_4", "title", null);
    writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 6);");
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Same pattern for field 5, with title_5 and width 5.
     */
    private void encodeInputText5( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT5, "clientId");
    writer.writeAttribute("id", clientId + INPUT5, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         if ( (c != null) && (c.getInput5() != null) && (!c.getInput5().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput5(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "5");
    writePropertyValue(component, writer, "maxlength", "maxlength", "5");
    writeProperty(component, writer, "title_5", "title", null);
    writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 5);");
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Field 6 is six characters wide like field 4; its title comes from title_6.
     */
    private void encodeInputText6( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT6, "clientId");
    writer.writeAttribute("id", clientId + INPUT6, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         if ( (c != null) && (c.getInput6() != null) && (!c.getInput6().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput6(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "6");
    writePropertyValue(component, writer, "maxlength", "maxlength", "6");
    writeProperty(component, writer, "title_6", "title", null);
    writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 6);");
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Field 7 holds a single character, so size, maxlength and the autotab argument are all 1; its
     * title comes from title_7.
     */
    private void encodeInputText7( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT7, "clientId");
    writer.writeAttribute("id", clientId + INPUT7, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         if ( (c != null) && (c.getInput7() != null) && (!c.getInput7().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput7(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "1");
    writePropertyValue(component, writer, "maxlength", "maxlength", "1");
    writeProperty(component, writer, "title_7", "title", null);
    writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 1);");
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Field 8 has no onKeyUp handler, unlike the other seven. Its size of 17 is wider than its
     * maxlength of 14.
     */
    private void encodeInputText8( ResponseWriter writer, UIInput component, String clientId )
    throws IOException
{
    UIBoletoCobranca boletoCobranca = (UIBoletoCobranca) component;
    String autoComplete = boletoCobranca.getAutoComplete();
  
    
    writer.startElement("input", component);
    writer.writeAttribute("name", clientId + INPUT8, "clientId");
    writer.writeAttribute("id", clientId + INPUT8, "clientId");
    
    if ( component.getValue() != null)
    {
    	 BoletoCobrancaDataType c = (BoletoCobrancaDataType) component.getValue();
         if ( (c != null) && (c.getInput8() != null) && (!c.getInput8().equals("#")) )
         {
             writer.writeAttribute("value", c.getInput8(), "value");
         }
         else
         {
             writer.writeAttribute("value", "", "value");
         }


    }
    else
    {
    	writer.writeAttribute("value", "", "value");
    }
    
    writeProperty(component, writer, "styleClass", "class", "boletoCobranca");
    writePropertyValue(component, writer, "size", "size", "17");
    writePropertyValue(component, writer, "maxlength", "maxlength", "14");
    writeProperty(component, writer, "title_8", "title", null);
   
    if ( autoComplete != null && autoComplete != "" )
    {
    	writer.writeAttribute("autocomplete", autoComplete, null);
    }
    
    writer.endElement("input");
}
    /**
     * Every input is written and closed in encodeBeginBradesco, so nothing remains to close here.
     */
    public void encodeEndBradesco( FacesContext context, UIComponent component ) throws IOException
    {
    }
    
    /**
     * Returns no preview element for this component.
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
    }
}

/*
 * Renders the identification number as eight separate text inputs and rebuilds one value from them
 * on submit. Each box is posted under the component's client id plus a suffix from .input1 to
 * .input8. Decode joins the eight posted values with dashes, writing # for blank ones, and passes
 * that string to the component's converter to get the data object. Encoding first makes sure the
 * value is a data object, converting a string value if needed. It then writes the boxes in order,
 * and each shows its stored part unless that part is null or #.
 */
package br.com.elnoza.web.aq.view.components.app.UINumeroIdentificacao;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;

import org.w3c.dom.Element;

public class UINumeroIdentificacaoRendererApp extends UIComponentBaseBradescoRenderer{

	
	/**
	 * Same string as the component's COMPONENT_NAME. It is passed to the superclass constructor
	 * together with the component class name.
	 */
	public static final String	CTYPE			= "UINumeroIdentificacao";
	/**
	 * Suffixes appended to the client id to form each box's name and id. Decode reads the request
	 * parameters under these same keys, so they must stay in step with the encode methods.
	 */
	private static final String	INPUT1			= ".input1";
	private static final String	INPUT2			= ".input2";
	private static final String	INPUT3			= ".input3";
	private static final String	INPUT4			= ".input4";
	private static final String	INPUT5			= ".input5";
	private static final String	INPUT6			= ".input6";
	private static final String	INPUT7			= ".input7";
	private static final String	INPUT8			= ".input8";
	/**
	 * Strings passed to writeProperty as the size and maxlength arguments. Boxes 1, 2, 3 and 5 get
	 * 5, boxes 4 and 6 get 6, box 7 gets 1 and box 8 gets 14.
	 */
	private static final String	_UM				= "1";
	private static final String	_CINCO			= "5";
	private static final String	_SEIS			= "6";
	private static final String	_CATORZE		= "14";
  
	public UINumeroIdentificacaoRendererApp() {
		super(CTYPE,UINumeroIdentificacao.class.getName());		
	}

  /**
   * Sets the resource folder first and then adds the stylesheet by its file name.
   */
  public void addResources() throws Exception{
  	setResourcePath("/br/com/elnoza/web/aq/view/components/app/UINumeroIdentificacao/resources");
  	addResource("defaultStylesNI.css");
  }
	  
  /**
   * Runs on submit. Each posted value is read as a String, and a missing parameter or one that is
   * only whitespace counts as blank. The component must be a UIInput with a converter set, as the
   * UINumeroIdentificacao constructor does; otherwise the converter call fails with
   * NullPointerException.
   */
  public void decodeBradesco(final FacesContext context, final UIComponent component) {

        final Map paramValuesMap = context.getExternalContext().getRequestParameterMap();
        // Uses the component's own getClientId, the same call the encode methods use, so the
        // parameter keys match the names written into the page.
        final String clientId    = component.getClientId(context);
        Converter converter      = null;
        Object    ovalue         = null;
        String submittedValue    = "-------";
        
        final String input1	= (String) paramValuesMap.get(clientId + INPUT1);
        final String input2	= (String) paramValuesMap.get(clientId + INPUT2);
        final String input3	= (String) paramValuesMap.get(clientId + INPUT3);
        final String input4	= (String) paramValuesMap.get(clientId + INPUT4);
        final String input5	= (String) paramValuesMap.get(clientId + INPUT5);
        final String input6	= (String) paramValuesMap.get(clientId + INPUT6);
        final String input7 = (String) paramValuesMap.get(clientId + INPUT7);
        final String input8 = (String) paramValuesMap.get(clientId + INPUT8);
        
        // Builds the joined form with exactly eight segments and seven dashes. Blank boxes become
        // # so that no segment is empty, and non-blank values are appended untrimmed. For example
        // boxes 12345, blank, 678 and five blanks give 12345-#-678-#-#-#-#-#.
        final StringBuilder sb = new StringBuilder();
        
        if (input1 == null || input1.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input1);
        }
        
        sb.append("-");
        
        if (input2 == null || input2.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input2);
        }
        
        sb.append("-");
        
        if (input3 == null || input3.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input3);
        }
        
        sb.append("-");
        
        if (input4 == null || input4.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input4);
        }
        
        sb.append("-");

        if (input5 == null || input5.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input5);
        }
        
        sb.append("-");
        
        if (input6 == null || input6.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input6);
        }
        
        sb.append("-");

        if (input7 == null || input7.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input7);
        }
        
        sb.append("-");

        if (input8 == null || input8.trim().equals("")) {
        	sb.append("#");
        } else {
        	sb.append(input8);
        }
             
        submittedValue = sb.toString();
        
        
        // The converter returns a new data object here, so a value is set even when every box was
        // blank. That value holds # in each field, which the encode methods show as empty. The
        // joined string becomes the submitted value, and validity is forced to true afterwards.
        converter = ((UIInput) component).getConverter();
        ovalue    = converter.getAsObject(context, component, submittedValue);
        
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(submittedValue);
        // Compares against the joined form produced when all eight boxes are blank. A required
        // component with at least one filled box keeps the joined string as its submitted value.
        if (((UIInput) component).isRequired() && submittedValue.equals("#-#-#-#-#-#-#-#")) {
            // All eight fields blank: submit an empty value so the required check can report it.
            ((UIInput) component).setSubmittedValue("");
        }
        ((UIInput) component).setValid(true);
        
  }
  /**
   * Writes all markup for the component at the start of rendering, and nothing is written at the
   * end. The value must be null, a NumeroIdentificacaoDataType or a String, because anything else
   * is cast to String.
   */
  public void encodeBeginBradesco(final FacesContext context, final UIComponent component) throws IOException {
    
	  final ResponseWriter writer = context.getResponseWriter();
	  
	  
      // A value held as a string is parsed into the data object and stored back. This lets the
      // encode methods below cast the value without checking its type.
      if ( ((UIInput) component ).getValue() != null && !( ((UIInput) component ).getValue() instanceof NumeroIdentificacaoDataType )) {
          final Converter converter = ((UIInput) component ).getConverter();
          final Object    ovalue    = converter.getAsObject(context, component, (String) ((UIInput) component ).getValue() );
          ((UIInput) component ).setValue(ovalue);
          ((UIInput) component ).setValid(true);
      }
	  
	  // The boxes are written in order 1 to 8. Each receives the same client id, so its name and
	  // id end with its own suffix.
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
   * Writes box 1 as an input whose name and id are clientId.input1, so decode finds it under the
   * same key. The component must be a UINumeroIdentificacao for the cast that fetches the
   * autocomplete setting.
   */
  private void encodeInputText1(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {
  
	  final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
	  final String autoComplete = uiComponent.getAutoComplete();
	  
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT1), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT1), "clientId");
	  
      // The stored part is shown as the value only when it is present and not #. A null component
      // value, a null part or # all give an empty value attribute, so a box left blank on submit
      // is redisplayed empty.
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput1() != null && !c.getInput1().equals("#"))	{
	          writer.writeAttribute("value", c.getInput1(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
      } else {
    	  writer.writeAttribute("value", "", "value");
      }

      // The autocomplete attribute is written only when the component carries a setting for it.
      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }

	  
	  // The class, size and maxlength attributes go through writeProperty with the component
	  // property names styleClass, size_1 and maxlength_1 and the values given last. Box 1 uses 5
	  // for both size and maxlength.
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_1", "size", _CINCO);
	  writeProperty(component, writer, "maxlength_1", "maxlength", _CINCO);		  
	  
	  writer.endElement("input");
  }

  /**
   * Same pattern as box 1 for the second part, keyed by .input2 and reading input2 from the data
   * object. Size and maxlength go through size_2 and maxlength_2 with 5.
   */
  private void encodeInputText2(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {
    
      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT2), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT2), "clientId");
	  
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput2() != null && !c.getInput2().equals("#")) {
        	  writer.writeAttribute("value", c.getInput2(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
          
      } else {
    	  writer.writeAttribute("value", "", "value");	  
      }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }
      
	  
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_2", "size", _CINCO);
	  writeProperty(component, writer, "maxlength_2", "maxlength", _CINCO);
	  
	  writer.endElement("input");	

  } 

  /**
   * Third box, keyed by .input3. It shows input3 unless that part is null or #, and uses size_3
   * and maxlength_3 with 5.
   */
  private void encodeInputText3(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {

      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT3), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT3), "clientId");
	  
	  if (component.getValue() != null) {	  
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType)component.getValue();
          if (c != null && c.getInput3() != null && !c.getInput3().equals("#")) {
              writer.writeAttribute("value", c.getInput3(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
	  } else {
		  writer.writeAttribute("value", "", "value");
	  }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }

	  
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_3", "size", _CINCO);
	  writeProperty(component, writer, "maxlength_3", "maxlength", _CINCO);
	  
	  writer.endElement("input");	
  }

  /**
   * Fourth box, keyed by .input4. It is the first box given 6 for size_4 and maxlength_4 instead
   * of 5.
   */
  private void encodeInputText4(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {
    
      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT4), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT4), "clientId");
	  
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput4() != null && !c.getInput4().equals("#")) {
        	  writer.writeAttribute("value", c.getInput4(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
      } else {
		 	writer.writeAttribute("value", "", "value"); 
      }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }

	  
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_4", "size", _SEIS);
	  writeProperty(component, writer, "maxlength_4", "maxlength", _SEIS);
	  
	  writer.endElement("input");	

  }

  /**
   * Fifth box, keyed by .input5, given 5 through size_5 and maxlength_5.
   */
  private void encodeInputText5(final ResponseWriter writer, final UIInput component,final String clientId) 
		  throws IOException {
    
      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT5), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT5), "clientId");
	  
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput5() != null && !c.getInput5().equals("#")) {
        	  writer.writeAttribute("value", c.getInput5(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
      } else {
		 	writer.writeAttribute("value", "", "value"); 
      }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }

	  
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_5", "size", _CINCO);
	  writeProperty(component, writer, "maxlength_5", "maxlength", _CINCO);
	  
	  writer.endElement("input");	
  } 
  
  /**
   * Sixth box, keyed by .input6, using 6 for size_6 and maxlength_6 like the fourth.
   */
  private void encodeInputText6(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {
    
      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT6), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT6), "clientId");
	  
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput6() != null && !c.getInput6().equals("#")) {
        	  writer.writeAttribute("value", c.getInput6(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
      } else {
		 	writer.writeAttribute("value", "", "value"); 
      }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }

	  
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_6", "size", _SEIS);
	  writeProperty(component, writer, "maxlength_6", "maxlength", _SEIS);
	  
	  writer.endElement("input");	
  } 
  
  /**
   * Seventh box, keyed by .input7. It passes 1 for size_7 and maxlength_7, the smallest width of
   * the eight.
   */
  private void encodeInputText7(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {
    
      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT7), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT7), "clientId");
	  
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput7() != null && !c.getInput7().equals("#")) {
        	  writer.writeAttribute("value", c.getInput7(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
      } else {
    	  writer.writeAttribute("value", "", "value");
      }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }
      

	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_7", "size", _UM);
	  writeProperty(component, writer, "maxlength_7", "maxlength", _UM);
	  
	  writer.endElement("input");
  }

  /**
   * Last box, keyed by .input8 and read by decode as the final segment, which has no dash after
   * it. It passes 14 for size_8 and maxlength_8, the largest width.
   */
  private void encodeInputText8(final ResponseWriter writer, final UIInput component, final String clientId) 
		  throws IOException {
    
      final UINumeroIdentificacao uiComponent = (UINumeroIdentificacao)component;
      final String autoComplete = uiComponent.getAutoComplete();
      
	  writer.startElement("input", component);
	  writer.writeAttribute("name", (clientId + this.INPUT8), "clientId");
	  writer.writeAttribute("id", (clientId + this.INPUT8), "clientId");
	  
      if (component.getValue() != null) {
          final NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
          if (c != null && c.getInput8() != null && !c.getInput8().equals("#")) {
        	  writer.writeAttribute("value", c.getInput8(), "value");
          } else {
        	  writer.writeAttribute("value", "", "value");
          }
      } else {
    	  writer.writeAttribute("value", "", "value");
      }

      if ((autoComplete != null) && (autoComplete != "")) {
    	  writer.writeAttribute("autocomplete", autoComplete, null);
      }
      
	  
	  writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
	  writeProperty(component, writer, "size_8", "size", _CATORZE);
	  writeProperty(component, writer, "maxlength_8", "maxlength", _CATORZE);
	  
	  writer.endElement("input");
  }
  /**
   * Left empty because every input is opened and closed in the begin step.
   */
  public void encodeEndBradesco(final FacesContext context, final UIComponent component) throws IOException {
  }
  /**
   * No preview element is built for this component.
   */
  public Element getVisualPreviewBradesco(final HashMap serializeParms) {
		return null;
  }
  
}

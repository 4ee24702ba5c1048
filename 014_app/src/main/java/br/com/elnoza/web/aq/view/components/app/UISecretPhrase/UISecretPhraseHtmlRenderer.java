/*
 * Renders and decodes a secret-phrase field as two HTML inputs, an editable phrase and a read-only
 * character count, preceded by link and script tags that point at files served by
 * SecretPhrasePhaseListener. encodeBegin first fills an unset component value from its "value"
 * binding. It then writes the tags and calls the phrase, separator and count helpers in that
 * order. Both inputs are named from the client id plus a suffix, and decode reads those names
 * back, joins phrase and count with "-" and passes the result through the component's converter.
 * That converter must be set and must yield a SecretPhraseDataType, which the encode helpers cast
 * to.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

public class UISecretPhraseHtmlRenderer extends UIComponentHtmlRenderer {

    /**
     * Suffix added to the client id to name the phrase input; decode reads the request parameter
     * under the same name.
     */
    private static final String PHRASE = ".phrase";
    
    private static final String COUNT = ".count";
    
	/**
	 * Extrai da requisição HTTP a frase e a contagem enviadas pelo usuário,
	 * converte-as e define o novo valor no componente de interface.
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {
	   
		//--- Valor do campo
	  String submitedValue = "";
	  String phrase = null;
	  String count = null;

	  final Map requestMap = context.getExternalContext().getRequestParameterMap();

	  final String clientId =component.getClientId(context); 

	  // With client id "form:sp", the parameters read are "form:sp.phrase" and "form:sp.count".
	  phrase = (String) requestMap.get(clientId +PHRASE);
	  count = (String) requestMap.get(clientId +COUNT);
	  
	  //--- Valor não foi enviado na requisição
	  if(phrase == null){
		  // When no phrase was posted, the text of the component's current value is used, or "" if
		  // it has none.
		  final Object currentValue = ((UIInput)component).getValue();
		  phrase= currentValue == null ? null : currentValue.toString();
		  if(phrase == null){
			  phrase = "";
		  }
	  }
	  
	  // Phrase "abc" and count "3" give "abc-3"; count is not checked, and concat throws
	  // NullPointerException when the count parameter is missing.
	  submitedValue = phrase.concat("-").concat(count);
	  
	  final Converter converter = ((UIInput)component).getConverter();
	  // The converted object becomes both the local and the submitted value, and the component is
	  // marked valid without any validation step here.
	  final Object ovalue = converter.getAsObject(context, component, submitedValue);
	  ((UIInput)component).setValue(ovalue);
	  ((UIInput)component).setSubmittedValue(ovalue);
	  ((UIInput)component).setValid(true);
	}
	 
	
	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {   
		  
		final ResponseWriter writer = context.getResponseWriter();
		final Converter converter = ((UIInput)component).getConverter();
		
		String spdt = null;  
		
		//-- Recupera o valor da propriedade;
		if(((UIInput)component).getValue() == null && component.getValueBinding("value") != null){
			// Only when no local value is set, the bound value is read as a String and converted,
			// so the helpers below find a SecretPhraseDataType in getValue.
			final ValueBinding value =   component.getValueBinding("value");
			spdt = (String)value.getValue(context); 
			
			final SecretPhraseDataType oValue =  (SecretPhraseDataType) converter.getAsObject(context, component,spdt);  
			((UIInput)component).setValue(oValue);
		}
		
		final HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
		
		//--[Link CSS] - Layout...
		writer.startElement("link",  component);                
		writer.writeAttribute("type",  "text/css",  null);               
		writer.writeAttribute("rel",   "stylesheet",null);

		// Gives, for example, contextPath + "/faces/defaultStylesSP.css", whose view id ends with
		// CSS_VIEW_ID, so SecretPhrasePhaseListener answers the request.
		String href = request.getContextPath() +  "/faces/" + SecretPhrasePhaseListener.CSS_VIEW_ID;

		writer.writeAttribute("href",  href,        null);
		writer.endElement("link");

		writer.write("\n");

		//--[Link Script] - JavaScript... 
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript",null);

		final String src = request.getContextPath() +  
				"/faces/" +  
				SecretPhrasePhaseListener.SCRIPT_VIEW_ID;

		writer.writeAttribute("src", src, null);  
		writer.endElement("script");  

		writer.write("\n");

		// The helpers' call order sets the HTML order: phrase input, separator, then count input.
		encodeInputTextPhrase(context, writer, (UIInput) component,component.getClientId(context)); 
		encodeInputSeparator(writer, (UIInput) component,component.getClientId(context)); 
		encodeInputTextCount(writer, (UIInput) component,component.getClientId(context)); 

	}

	
	/**
	 * Add ao encode um objeto input responsável por receber a frase secreta do usuário, campo principal do componente.
	 *  
	 * @param context
	 * @param writer
	 * @param uiInput
	 * @param componentId  
	 * @throws IOException
	 */
	private void encodeInputTextPhrase(FacesContext context,ResponseWriter writer, UIInput uiInput, final String componentId ) throws IOException {                   

		writer.startElement ("input", uiInput);
		writer.writeAttribute("name", componentId + PHRASE, "clientId");
		// Value precedence: the local value's phrase text, else the bound value's text, else an
		// empty string.
		if(uiInput.getValue() != null){ 
			final SecretPhraseDataType c = ((SecretPhraseDataType) uiInput.getValue());
			if(c != null && c.getValue() != null){
				writer.writeAttribute("value", ((SecretPhraseDataType) uiInput.getValue()).getValue(), "value");
			}else{
				writer.writeAttribute("value", "", "value");
			}
		}else if (uiInput.getValueBinding("value") != null){
			final ValueBinding value =   uiInput.getValueBinding("value");
			final Object boundValue = value.getValue(context);
			writer.writeAttribute("value", boundValue == null ? "" : boundValue.toString(), "value");
		}else{
			writer.writeAttribute("value", "", "value");
		} 
		
		final String idPhrase = (String) uiInput.getAttributes().get("idPhrase");
		final String idCount = (String) uiInput.getAttributes().get("idCount");
		writeProperty(uiInput, writer, "idPhrase", "id", idPhrase);
		// The key-up handler receives idCount, the same id that encodeInputTextCount writes on the
		// count input, which ties the two inputs together.
		writePropertyValue(uiInput, writer, "onKeyUp", "onKeyUp", "Contar(this,'"+idCount+"');");

		
		String textType = (String) uiInput.getAttributes().get("textType");
		// Defaults to "password", so the phrase is masked unless the textType attribute says
		// otherwise.
		if(textType == null){
			textType ="password";
		}

		final Boolean disabled = (Boolean) uiInput.getAttributes().get("disabled");
		// Only an explicit Boolean true adds the disabled attribute; null or false leaves the
		// input enabled.
		if(disabled != null && disabled){
			writePropertyValue(uiInput, writer, "disabled",  "disabled",  "true");
		}

		writePropertyValue(uiInput, writer, "type", "type", textType);
		writeProperty(uiInput, writer, "styleClass", "class", "phraseField");	//-- Css...   
		writeProperty(uiInput, writer, "size", "size", "45");
		writeProperty(uiInput, writer, "maxlength", "maxlength", "40");
		writeProperty(uiInput, writer, "minlength", "minlength", "12");
		writeProperty(uiInput, writer, "titlePhrase", "title", null);

		writer.endElement("input");
	}
	
	/**
	 * Add ao encode o separador entre o campo da frase e o campo de contagem.
	 * 
	 * @param writer
	 * @param uiInput
	 * @param componentId
	 * @throws IOException
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIInput uiInput, final String componentId ) throws IOException{
		writer.startElement("font",uiInput);
		writeProperty(uiInput, writer, "styleClass", "class", "phraseField");  
		writer.writeText("  ", null);
		writer.endElement("font");
	}

	/**
	 * Add ao encode um objeto input somente leitura com a quantidade de caracteres da frase.
	 * 
	 * @param writer
	 * @param uiInput
	 * @param componentId
	 * @throws IOException
	 */
	private void encodeInputTextCount(ResponseWriter writer, UIInput uiInput, final String componentId ) throws IOException {

		writer.startElement("input", uiInput);
		writer.writeAttribute("name", componentId + COUNT, "clientId");
		if(uiInput.getValue() != null){
			final SecretPhraseDataType c = ((SecretPhraseDataType) uiInput.getValue());
			// Count precedence: the stored number value, else the phrase length, else "0"; for
			// example, phrase "secretphrase" with no number value gives "12".
			if(c != null && c.getNumberValue() != null){
				writer.writeAttribute("value", c.getNumberValue(),"value");
			}else if(c != null && c.getValue() != null && c.getValue().length() > 0){
				writer.writeAttribute("value", "" + c.getValue().length(),"value");
			}else{
				writer.writeAttribute("value", "0","value");
			}
		}else{
			writer.writeAttribute("value", "0","value");
		}

		
		final String idCount = (String) uiInput.getAttributes().get("idCount");
		writeProperty(uiInput, writer, "idCount", "id", idCount);
		writeProperty(uiInput, writer, "styleClass", "class", "phraseField"); //-- Css...   
		// Read-only rather than disabled, so the browser still submits this input and decode
		// receives the count parameter.
		writePropertyValue(uiInput, writer, "readonly", "readonly", "true");
		writePropertyValue(uiInput, writer,"size", "size", "3");
		writePropertyValue(uiInput, writer,"maxlength", "maxlength", "3");
		writeProperty(uiInput, writer, "titleCount", "title", null);

		writer.endElement("input");
	}

}

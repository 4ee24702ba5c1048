/*
 * Renders and decodes a password field driven by an on-screen numeric keypad whose digit order is
 * drawn anew on each render. encodeBeginBradesco writes a table holding the label, a visible input
 * named clientId + '.senha', the legend and the keypad with its scripts. A hidden input named
 * clientId + '.senhaCript' follows the table. decodeBradesco reads those two request parameters,
 * joins them with a hyphen and lets the component's converter build the value object. The two name
 * suffixes tie encoding, decoding and the emitted script together, so all of them must stay in
 * step.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.scopus.seguranca.util.IRandomKeyboard;
import br.com.scopus.seguranca.util.RandomKeyboardBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UIVirtualKeyRendererApp extends UIComponentBaseBradescoRenderer{
	
	// Renderiza o campo de senha com teclado virtual.
	
	public static final String CTYPE 	= "UIVirtualKey";

	// constantes privadas.
	private static final String SENHA   			= ".senha";
	/**
	 * These suffixes are appended to the client id to name the visible and hidden inputs; decode,
	 * both input writers and the keypad script all use them.
	 */
	private static final String SENHA_CRIPT   		= ".senhaCript";
	/**
	 * Strings passed as the last argument when writing the input's minlength, maxlength and size.
	 */
	private static final String _QUATRO   			= "4";
	private static final String _SEIS   			= "6";
	private static final String _OITO   			= "8";
	
	/**
	 * Hands the component type and the UIVirtualKey class name to the base renderer.
	 */
	public UIVirtualKeyRendererApp(){
		super(CTYPE, UIVirtualKey.class.getName());
	}
	
	
	public void addResources() throws Exception{
		// Stylesheet and scripts registered from this classpath folder; the keypad markup below
		// calls script functions such as adicionaNumero and limparSenha by name.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIVirtualKey/resources");
		addResource("defaultStylesVK.css");
		addResource("defaultScriptVK.js");
		addResource("scpscrpt.js");
		
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {

		// Leitura dos atributos do componente.

		String submitedValue	= "";
		String senha			= null;
		String senhaCript		= null;

		Object ovalue			= null;

		// Parameters arrive under clientId + '.senha' and clientId + '.senhaCript', matching the
		// names written by encodeInputTextSenha and encodeInputHiddenSenha.
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);
		Converter converter  = null;

		senha = (String) requestMap.get(clientId + SENHA);
		senhaCript = (String) requestMap.get(clientId + SENHA_CRIPT);

		if (senha == null) {

			// When the request lacks the field, the current component value is used; a null value
			// falls through to the empty string below.
			Object valorAtual = ((UIInput)component).getValue();
			senha = (valorAtual != null) ? valorAtual.toString() : null;

			if (senha == null) {
				senha = "";
			}
		}

		// For senha '1234' and senhaCript 'ab' this builds '1234-ab', which the converter splits
		// back on the hyphen.
		submitedValue = senha.concat("-").concat(senhaCript);

		// The converted object is set as both the value and the submitted value, and the component
		// is then flagged valid directly.
		converter = ((UIInput)component).getConverter();
		
		// O metodo de conversao dever retornar o objeto do tipo VirtualKeyDataType.
		ovalue = converter.getAsObject(context, component, submitedValue);
		
		((UIInput)component).setValue(ovalue);
		((UIInput)component).setSubmittedValue(ovalue);
		((UIInput)component).setValid(true);

	}

	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer	= context.getResponseWriter();
		Converter converter		= ((UIInput)component).getConverter();
		HttpServletRequest request = null;
		String spdt = null;

		// When no value is held yet but a value binding exists, the bound value is read as a
		// String and converted, so the input writers below see a VirtualKeyDataType.
		if ( ( ((UIInput)component).getValue() == null ) && (component.getValueBinding("value") != null) ) {

			VirtualKeyDataType oValue	  = null;

			ValueBinding value = component.getValueBinding("value");
			spdt = (String) value.getValue(context);
			oValue = (VirtualKeyDataType)converter.getAsObject(context, component, spdt);
			((UIInput)component).setValue(oValue);
		}

		// The servlet request supplies the context path used in the keypad image URLs.
		request = (javax.servlet.http.HttpServletRequest)context.getExternalContext().getRequest();

		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel",  "stylesheet", null);

		writer.endElement("link");
		writer.write("\n");		

		// Layout is one row with two cells: the first holds label, visible input and legend, and
		// the second holds the keypad.
		writer.startElement("table", component);
		writer.startElement("tr", component);

		writer.startElement("td", component);
		// Each writer gets the same client id, so the element names and the script variables
		// agree.
		encodeLabelSenha(context, writer, ((UIInput)component), component.getClientId(context)); 
		encodeInputTextSenha(context, writer, ((UIInput)component), component.getClientId(context)); 
		encodeLegendaSenha(context, writer, ((UIInput)component), component.getClientId(context));
		writer.endElement("td");

		writer.startElement("td", component);
		encodeTeclado(context, writer, ((UIInput)component), component.getClientId(context),request.getContextPath());
		writer.endElement("td");

		writer.endElement("tr");
		writer.endElement("table");

		encodeInputHiddenSenha(context, writer, ((UIInput)component), component.getClientId(context));

	}

	private void encodeInputTextSenha(FacesContext context, 
			ResponseWriter writer, 
			UIInput component, 
			String clientId) throws IOException {

		String textType						= null;
		Boolean disabled					= false;
		
		// name and id use clientId + '.senha', the parameter decodeBradesco reads and the id the
		// keypad script is given.
		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + SENHA, "clientId");
		writer.writeAttribute("id"  , clientId + SENHA, "clientId");

		//Define o valor.
		if (component.getValue() != null) {	
			
			// Whenever a value object is present, the value attribute is written empty in both
			// branches, so digits are not echoed back into the page.
			VirtualKeyDataType c = (VirtualKeyDataType) component.getValue();
			if (c != null && c.getValue() != null){ 
				writer.writeAttribute("value", "", "value");
			}
			else {
				writer.writeAttribute("value", "", "value");
			}
			
		}
		else if (component.getValueBinding("value") != null){

			ValueBinding value = component.getValueBinding("value");
			// This branch is only reached when the component holds no value; the bound value must
			// not be null, since its toString is called.
			writer.writeAttribute("value", value.getValue(context).toString() , "value");
			
		}
		else {
			writer.writeAttribute("value", "", "value");
		}

		//Define as demais atributos do componente.
		writePropertyValue(component, writer, "onKeyPress",			"onKeyPress",	"return false;");
		// 'return false;' is passed for both key events; as a browser handler it cancels the
		// keystroke, which leaves the keypad as the way to enter digits.
		writePropertyValue(component, writer, "onKeyDown",			"onKeyDown",	"return false;");

		textType = (String) component.getAttributes().get("textType");
		// Without a textType attribute the input is rendered with type 'password'.
		if (textType == null)
			textType = "password";

		disabled = (Boolean) component.getAttributes().get("disabled");
		// disabled is cast to Boolean, so the attribute must hold a Boolean or be absent; only a
		// true value writes disabled.
		if (disabled != null && disabled != false)
			writePropertyValue(component, writer,	"disabled",			"disabled", "true");

		writePropertyValue(component, writer,	"type",			"type",		textType);
		
		// classe de estilo e tamanho do campo.
		writeProperty(component, writer, "styleClass", 	"class", 	"VKField");	
		writeProperty(component, writer, "size", 	"size", 	_OITO);
		
		// verifica se um maxlength foi especificado.
		writeProperty(component, writer, "maxlength", 	"maxlength", 		 _SEIS);
		writeProperty(component, writer, "minlength", 	"minlength", 		 _QUATRO);

		// Verifica se o componente é obrigatório.
		writePropertyValue(component,	writer, "required", 	"required",    	"false");

		// título (dica) do componente.
		writeProperty(component, writer, "title" , "title", null);

		writer.endElement("input");

	}


	private void encodeLabelSenha(FacesContext context, 
			ResponseWriter writer,
			UIInput component,
			String clientId) throws IOException {

		String label = null;
		
		// A value binding for label takes precedence over a plain attribute and must evaluate to
		// non-null; with no label, nothing is written.
		if (component.getValueBinding("label") != null){
			ValueBinding value = component.getValueBinding("label");
			label = value.getValue(context).toString();
		}
		else {
			label = (String) component.getAttributes().get("label");
		}

		if (label != null) {

			writer.startElement("font", component);
			
			writeProperty(component, writer,	"labelStyleClass",	"class",	null);			
			writeProperty(component, writer,	"labelTitle",		"title",	null);

			// For label 'Senha' this writes 'Senha:', then a second font element holding a single
			// space; both use the same class and title.
			writer.writeText( label + ":", null);
			writer.endElement("font");

			writer.startElement("font", component);			

			writeProperty(component, writer,	"labelStyleClass",	"class",	null);
			writeProperty(component, writer,	"labelTitle", 		"title",	null);

			writer.writeText( " ", null);
			writer.endElement("font");

		}
		
	}


	private void encodeLegendaSenha(FacesContext context, 
			ResponseWriter writer, 
			UIInput component, 
			String clientId) throws IOException {
		
		String legenda 	= null;
		
		// Uses the same lookup order as the label, but the spacer font with a space comes first
		// and the legend text second.
		if (component.getValueBinding("legend") != null){

			ValueBinding value = component.getValueBinding("legend");
			legenda = value.getValue(context).toString();
		}
		else {
			legenda = (String) component.getAttributes().get("legend");
		}

		if (legenda != null) {


			writer.startElement("font", component);

			writeProperty(component, writer,	"legendStyleClass",	"class",	null);
			writeProperty(component, writer,	"legendTitle", 		"title",	null);

			writer.writeText( " ", null);
			writer.endElement("font");

			writer.startElement("font", component);
			
			writeProperty(component, writer,	"legendStyleClass",	"class",	null);			
			writeProperty(component, writer,	"legendTitle", 		"title",	null);

			writer.writeText(legenda, null);
			writer.endElement("font");
		}
	}

	private void encodeInputHiddenSenha(FacesContext context, ResponseWriter writer,
			UIInput component, String clientId) throws IOException {

		writer.startElement("input", component);
		// name and id use clientId + '.senhaCript', the second parameter decodeBradesco reads.
		writer.writeAttribute("name", clientId + SENHA_CRIPT, "clientId");
		writer.writeAttribute("id",   clientId + SENHA_CRIPT, "clientId");

		//Define o valor.
		if (component.getValue() != null) {	
			
			VirtualKeyDataType c = (VirtualKeyDataType) component.getValue();
			// The encrypted part is written only when the plain value is non-null, under the
			// attribute name valueCript; otherwise an empty string is written.
			if (c != null && c.getValue() != null){
				writer.writeAttribute("valueCript", c.getValueCript(), "value");
			} 
			else {
				writer.writeAttribute("valueCript", 	"", "value");
			}

		}
		else if (component.getValueBinding("valueCript") != null) {

			ValueBinding value = component.getValueBinding("valueCript");
			writer.writeAttribute("valueCript", value.getValue(context).toString(), "value");
		}
		else {
			writer.writeAttribute("valueCript", 	"", "value");
		}
		

		//Define as demais atributos do componente.
		writePropertyValue(component, writer, "type", "type", "hidden");

		writer.endElement("input");
	}


	private void encodeTeclado(FacesContext context, 
							   ResponseWriter writer, 
							   UIInput component, 
							   String clientId,String contextPath) throws IOException {
		
		// A new keypad order is drawn on every render; entry i of the list is the digit sent by
		// the key at position i.
		ArrayList teclado = generateRandomVirtualKey();
		String numControle  = "";
		String n_chave 		= null;
		String e_chave		= null;
		String formId		= null;

		//-- verificar se a sequência foi gerada
		if (teclado == null)
			return;

		//-- num_control
		if (component.getValueBinding("numControle") != null){

			ValueBinding value = component.getValueBinding("numControle");		
			numControle = value.getValue(context).toString();
		}
		else {
			numControle = (String) component.getAttributes().get("numControle");
		} 

		//-- n_chave
		if (component.getValueBinding("nchaveCriptJS") != null){
			
			ValueBinding value = component.getValueBinding("nchaveCriptJS");
			n_chave =  value.getValue(context).toString();
		}
		else {
			n_chave =  (String) component.getAttributes().get("nchaveCriptJS");
		}

		// An empty key string is treated the same as an absent one.
		if( n_chave != null && n_chave.length() <= 0)
			n_chave = null;

		//-- e_chave
		if (component.getValueBinding("echaveCriptJS") != null){
			ValueBinding value =  component.getValueBinding("echaveCriptJS");
			e_chave = value.getValue(context).toString();
		}
		else {
			e_chave = (String) component.getAttributes().get("echaveCriptJS");
		} 

		if( e_chave != null && e_chave.length() <= 0)
			e_chave = null;

		//-- formulario
		formId = (String) component.getAttributes().get("formId");

		//-- Gerar JS
		writer.write("<f:verbatim><script language=\"javascript\">");
		
		// setPublic is emitted only when both key strings are present.
		if( n_chave != null && e_chave != null)
			writer.write("setPublic("+n_chave+", "+e_chave+");");

		// The list must hold at least ten entries, since indexes 0 to 9 are read here and for the
		// keys below; fewer would throw IndexOutOfBoundsException.
		writer.write("var sequencia = new Array("
				+((Integer)teclado.get(0)).toString()+","
				+((Integer)teclado.get(1)).toString()+","
				+((Integer)teclado.get(2)).toString()+","
				+((Integer)teclado.get(3)).toString()+","
				+((Integer)teclado.get(4)).toString()+","
				+((Integer)teclado.get(5)).toString()+","
				+((Integer)teclado.get(6)).toString()+","
				+((Integer)teclado.get(7)).toString()+","
				+((Integer)teclado.get(8)).toString()+","
				+((Integer)teclado.get(9)).toString()+");");

		// -- Atributos Numeros de Controle
		writer.write("numControle = '" + numControle +"';");
		
		// -- Atributos Identificadores das Senhas
		writer.write("var identifObjetoSenha = '" + clientId+SENHA+"';");
		// These variables give the script the ids of the two inputs written in
		// encodeBeginBradesco.
		writer.write("var identifObjetoSenhaCript = '" + clientId+SENHA_CRIPT+"';");

		writer.write("</script></f:verbatim>");

		//-- TECLADO
		writer.write("<TABLE cellspacing=\"0\" cellpadding=\"0\">");

		writer.write("<TR>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		// Position 0 calls adicionaNumero with teclado.get(0); if that entry is 7, the top-left
		// key adds 7 to the password field.
		writeTecladoDiv(writer,"imgBase0",(Integer)teclado.get(0),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase1",(Integer)teclado.get(1),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase2",(Integer)teclado.get(2),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("</TR>");

		writer.write("<TR>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase3",(Integer)teclado.get(3),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase4",(Integer)teclado.get(4),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase5",(Integer)teclado.get(5),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("</TR>");

		writer.write("<TR>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase6",(Integer)teclado.get(6),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase7",(Integer)teclado.get(7),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase8",(Integer)teclado.get(8),clientId+SENHA,contextPath);
		writer.write("  </TD>");
		writer.write("</TR>");

		writer.write("<TR>");

		writer.write("  <TD width=\"26\" height=\"27\">");
		writeTecladoDiv(writer,"imgBase9",(Integer)teclado.get(9),clientId+SENHA,contextPath);
		writer.write("  </TD>");

		writer.write("  <TD width=\"52\" height=\"27\" colspan=\"2\">");
		// The clear button uses the same keypad image, shifted by 52px, and calls limparSenha on
		// the visible input.
		writer.write("      <DIV id=\"botao_limpa\" style=\"cursor:hand; width: 52; height: 27; " +
					"position: relative; visibility: hidden; " + 
					"background-image:url("+ contextPath +"/images/tecladonumericovirtual.gif); " +
					"layer-background-image: url("+ contextPath +"/images/tecladonumericovirtual.gif); " +
					"background-position: 52px 0px;\" " +
					"onClick=\"javascript:limparSenha('"+clientId+SENHA+"');\"></DIV>");
		writer.write("  </TD>");


		writer.write("</TR>");

		writer.write("</TABLE>");

		// After the keypad, the script runs CargaDeTela, replaces the onsubmit of the form found
		// by formId with newsubmit, and sets the body onload handler.
		writer.write("<f:verbatim><script>CargaDeTela();");
		writer.write("getObject('"+formId+"').onsubmit = newsubmit;");
		writer.write("document.body.onload = onLoadPage;");
		writer.write("</script></f:verbatim>");
	}
	
	/**
	 * Writes one hidden key div whose background is the keypad image at offset 0 and whose click
	 * passes secuenciaNum and the password field id to adicionaNumero.
	 */
	private void writeTecladoDiv(ResponseWriter writer, String id, Integer secuenciaNum,String idSenha, String contextPath) throws IOException{
					
		writer.write("      <DIV id=\""+ id +"\" style=\"cursor:hand; width: 26; height: 27; " +
				"position: relative; visibility: hidden; " +
				"background-image:url("+ contextPath +"/images/tecladonumericovirtual.gif); " +
				"layer-background-image: url("+ contextPath +"/images/tecladonumericovirtual.gif); " +
				"background-position: 0px 0px;\" " +
				"onClick = \"javascript:adicionaNumero("+secuenciaNum.toString()+",'"+idSenha+"');\"></DIV>");
	} 

		
	/**
	 * Copies the int array from RandomKeyboardBuilder into a list of Integer in the same order,
	 * with as many entries as the array.
	 */
	private ArrayList generateRandomVirtualKey(){
		
		ArrayList arrayNumeroTeclado = new ArrayList();
		IRandomKeyboard randomkeyboard = RandomKeyboardBuilder.getInstance();
		int []numerosTeclado = randomkeyboard.getKeyboard();
		
		for(int i=0;i<numerosTeclado.length;i++) {
			arrayNumeroTeclado.add(i,new Integer(numerosTeclado[i]));
		}
		
		return arrayNumeroTeclado;
	}
	
	
	/**
	 * All markup is written in encodeBeginBradesco, so nothing is added here.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

	}

	/**
	 * No preview element is produced; null is returned.
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {

		return null;
	}
	
}

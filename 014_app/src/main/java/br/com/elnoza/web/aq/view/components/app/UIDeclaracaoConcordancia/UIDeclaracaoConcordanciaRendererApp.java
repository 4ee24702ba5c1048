/*
 * Renders the agreement declaration as a one-column HTML table with a read-only text area, an info
 * label, and a checkbox with its label, and decodes the posted form back into the component value.
 * Field names are the component client id plus ".message" or ".check", and decodeBradesco reads
 * the same names that the encode methods write. On decode the two request parameters are joined
 * with FIELD_SEPARATOR and handed to the component's converter, which splits them again at the
 * separator's last occurrence. Label texts come from tag attributes and fall back to the
 * application's Messages bundle for the view locale.
 */
package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;

import org.w3c.dom.Element;

public class UIDeclaracaoConcordanciaRendererApp extends UIComponentBaseBradescoRenderer {
	
	/**
	 * Passed to the base renderer together with the component class name. It equals the
	 * component's COMPONENT_NAME and the tag's component type.
	 */
	public static final String CTYPE = "UIDeclaracaoConcordancia";
	
	/**
	 * Suffixes appended to the client id to name the text area and the checkbox. The same names
	 * are read back in decodeBradesco.
	 */
	private static final String MESSAGE = ".message";
	private static final String CHECK = ".check";
	/**
	 * Shared with the converter, which splits at its last occurrence.
	 */
	public static final String FIELD_SEPARATOR = "#@#";
	
	public UIDeclaracaoConcordanciaRendererApp() {
		super(UIDeclaracaoConcordanciaRendererApp.CTYPE, UIDeclaracaoConcordancia.class.getName());
	}

	public void addResources() throws Exception {
		// The stylesheet is added after its resource folder has been set.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIDeclaracaoConcordancia/resources");
		addResource("defaultStylesDC.css");
	}
	
	/**
	 *  Para UIInput utilizar <code>decode()</code> ordinario.
	 * 
	 * @param context
	 * @param component
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
		
		String submitedValue = "-";
		String message = null;
		String check = null;
		Converter converter = null;
		Object ovalue = null;
		
		//Recupera valores recebidos
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		
		//Recupera Id
		String clientId = component.getClientId(context);
		
		// Both parameters are looked up by client id plus suffix, matching the name attributes
		// written by encodeTextArea and encodeCheckBox.
		message = ((String) requestMap.get( clientId + UIDeclaracaoConcordanciaRendererApp.MESSAGE) );
		check = ((String) requestMap.get( clientId + UIDeclaracaoConcordanciaRendererApp.CHECK) );

		//Tratamento do parametro recebido
		if( check==null || check.trim().equals("") ){
			// Browsers leave an unchecked checkbox out of the post, so a missing or blank check
			// becomes "off", which is the value the validator rejects.
			check = "off";
		}
		
		//Caso nenhum parametro seja passado atraves do renderer
		if( message==null || message.equals("") ){ 
			// A missing message gets a placeholder, so the joined string always has a non-empty
			// message part and the converter always sets a message.
			message = "error.empty message.";	
		}
		
		//Concatena
		submitedValue = message.concat( FIELD_SEPARATOR).concat( check );
		
		//Recupera converter
		converter = ((UIInput)component).getConverter();
		// Example: message "Termo" with an unchecked box gives "Termo#@#off", which the converter
		// parses into message "Termo" and check "off". Here the result is stored as both value and
		// submitted value and marked valid. Rejecting an unchecked box is left to the validator
		// that the component constructor adds.
		ovalue = converter.getAsObject(context, component, submitedValue);
		
		//Seta valor
		((UIInput)component).setValue(ovalue);		
		((UIInput)component).setSubmittedValue(ovalue);		
		((UIInput)component).setValid(true);
	}

	/**
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
			
		Object ovalue = null;
		
		boolean isCheckTop = false;
		
		ResponseWriter writer = context.getResponseWriter();
		
		//Recupera o Id do componente
    	String clientId = component.getClientId(context);
    	
		//parametro para posicao do checkbox (top|bottom)
		Object checkPosition = null;
		
		// A value that is set but is not yet a DeclaracaoConcordanciaDataType, such as a string
		// from the page, is parsed with the component's converter and stored back before anything
		// is drawn.
		Converter converter = null;

		//converte valor
		if( ((UIInput)component).getValue()!=null &&
			!(((UIInput)component).getValue() instanceof DeclaracaoConcordanciaDataType) ){
			
			//Instancia o conversor
			converter = ((UIInput)component).getConverter();						
			
			//Converte o Valor
			ovalue = converter.getAsObject(context, component, (String) ((UIInput)component).getValue() );
		
			((UIInput)component).setValue(ovalue);
			((UIInput)component).setValid(true);			
		}
				
		// Rows are written top, middle, bottom, and each holds one cell whose class comes from the
		// tr1, tr3 or tr2 style attribute in that order.
		writer.startElement("table", component);
		writeProperty(component,writer,"tableStyleClass","class",null);
				
		//Posicao do check
		checkPosition = component.getAttributes().get("checkPosition");
		if( checkPosition!=null ){			
			// Only the exact string "top" moves the checkbox up. Null, "bottom" or any other value
			// keeps it in the last row.
			isCheckTop = checkPosition.toString().equals("top");
		}		
		//linha 1
		writer.startElement("tr", component);		
		writer.startElement("td", component);
		writeProperty(component,writer,"tr1StyleClass","class",null);
			// With "top" the order is checkbox, info label, text area. Otherwise it is text area,
			// info label, checkbox. The middle row always holds the info label.
			if( isCheckTop ){
				encodeCheckBoxRow( writer, (UIInput)component, clientId );
			}else{
				encodeTextArea( writer, (UIInput)component, clientId );
			}
		writer.endElement("td");
		writer.endElement("tr");			
			
		//linha 3
		writer.startElement("tr", component);
		writer.startElement("td", component);
		writeProperty(component,writer,"tr3StyleClass","class",null);			
			encodeInfoLabel( writer, (UIInput)component, clientId );		
		writer.endElement("td");
		writer.endElement("tr");
		
		//linha 2
		writer.startElement("tr", component);
		writer.startElement("td", component);
		writeProperty(component,writer,"tr2StyleClass","class",null);
			// Mirrors the first row, so exactly one row gets the checkbox and the other gets the
			// text area.
			if( !isCheckTop ){
				encodeCheckBoxRow( writer, (UIInput)component, clientId );
			}else{
				encodeTextArea( writer, (UIInput)component, clientId );
			}			
		writer.endElement("td");
		writer.endElement("tr");
		
		writer.endElement("table");
	}	
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeTextArea( ResponseWriter writer, UIInput component, String clientId ) throws IOException{
		
		writer.startElement("textarea", component);				
		// This name is what decodeBradesco looks up, and the id reuses it.
		writer.writeAttribute("name", clientId + UIDeclaracaoConcordanciaRendererApp.MESSAGE, "clientId");					
		writer.writeAttribute("id", clientId + UIDeclaracaoConcordanciaRendererApp.MESSAGE, "clientId" );
		// A read-only text area is still sent with the form under its name, which is how the
		// message reaches decodeBradesco.
		writePropertyValue(component, writer, "readonly","readonly","true");
	
		writeProperty(component, writer, "titleTextArea", "title", null);
		writeProperty(component, writer, "areaMessageStyle", "class", null);
		writeProperty(component, writer, "areaMessageCols", "cols", null);
		writeProperty(component, writer, "areaMessageRows", "rows", null);					
	
		// The body is the areaMessageValue attribute. With "areaMessage" as the switch, writeText
		// writes empty text when that attribute is absent.
		writeText( component, writer, "areaMessageValue", "areaMessage" );	
		
		writer.endElement("textarea");
	}
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	public void encodeCheckBoxRow( ResponseWriter writer, UIInput component, String clientId ) throws IOException{

		// Checkbox, spacer and label are written in this order inside the same cell.
		encodeCheckBox( writer, component, clientId );
		
		//Separador
		encodeInputSeparator( writer, component, clientId );
		
		//Label do check
		encodeCheckLabel( writer, component, clientId );
	}
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeCheckBox( ResponseWriter writer, UIInput component, String clientId ) throws IOException{
		
		//adiciona check
		writer.startElement("input", component);	
		// No value attribute is written here, so a checked box posts the browser default "on"
		// under this name.
		writer.writeAttribute("name", clientId + UIDeclaracaoConcordanciaRendererApp.CHECK, "clientId");
		writer.writeAttribute("id", clientId + UIDeclaracaoConcordanciaRendererApp.CHECK, "clientId");
		writeProperty(component,writer,"titleCheck","title",null);
		writePropertyValue(component, writer, "type","type","checkbox");
		
		writeProperty(component, writer, "checkStyle", "class", null);
		
		writer.endElement("input");
	}
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputSeparator( ResponseWriter writer, UIInput component, String clientId ) throws IOException{
			
		//Separa os componentes
		writer.startElement("font", component);	
		// Two spaces keep the checkbox and its label apart.
		writer.writeText("  ", null );
		writer.endElement("font");
	}
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeCheckLabel( ResponseWriter writer, UIInput component, String clientId ) throws IOException{
		
		//adiciona label right
		writer.startElement("font", component);						
			writeProperty(component, writer, "labelCheckStyle", "class", null);
			writeProperty(component, writer, "titleLabelCheck", "title", null);
						
			// Falls back to bundle key label_declaracao_msg1 when labelCheckValue is not set.
			writeText(component,writer,"labelCheckValue", "checkLabel");		
		writer.endElement("font");
	}
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInfoLabel( ResponseWriter writer, UIInput component, String clientId ) throws IOException{
		
		//adiciona label left
		writer.startElement("font", component);									
		writeProperty(component, writer, "labelInfoStyle", "class", null);
		writeProperty(component, writer, "titleLabelInfo", "title", null);					
		
		// Falls back to bundle key label_declaracao_msg2 when labelInfoValue is not set.
		writeText(component,writer,"labelInfoValue", "infoLabel");
		writer.endElement("font");		
	}
	
	/**
     * Escreve o valor injetado inline.
     * 
     * @param component
     * @param writer
     * @param tagClassProperty
     * @param sw
     * @throws IOException
     */
    public void writeText(UIComponent component, ResponseWriter writer, String tagClassProperty, String sw) throws IOException {

        // A non-null attribute is written as is. The Messages bundle is loaded only when it is
        // null, using the view locale and the context class loader.
        String propertyType = (String) component.getAttributes().get(tagClassProperty);

        if (propertyType != null) {

            writer.writeText(propertyType, null);
            
        } else {
        	
        	FacesContext context      = FacesContext.getCurrentInstance();
            Locale locale             = getLocale(context);
            ClassLoader loader        = getClassLoader();
            String bundle             = "br.com.elnoza.web.aq.view.bundle.app.Messages";
            ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle, locale, loader);
            
            // sw picks the bundle key: "checkLabel" and "infoLabel" map to two keys, and any other
            // switch writes empty text. ResourceBundle.getString throws MissingResourceException
            // when the key is absent.
            if (sw.equals("checkLabel")) {
            	
            	writer.writeText( resourceBundle.getString("label_declaracao_msg1"), null);
            	
            } else if (sw.equals("infoLabel")) {
            	
            	writer.writeText( resourceBundle.getString("label_declaracao_msg2"), null);
            	
            } else {
            	
            	writer.writeText( "", null );
            }
        }
    }

    /**
     * Pega para a localidade o FacesContext.
     * 
     * @param context
     * @return Local
     */
     public Locale getLocale(FacesContext context) {

            // Uses the view root's locale when there is a view root and it has a locale. Otherwise
            // it uses the JVM default locale.
            Locale locale = null;
    	   
    	    UIViewRoot viewRoot = context.getViewRoot();
    	   
            if ( viewRoot != null ){
            	
                locale = viewRoot.getLocale();
            }
            
            if ( locale == null ) {
            	
                locale = Locale.getDefault();
            }
            
            return locale;
     }

    /**
     * Pega para o ClassLoaderFrom o threadClassLoader.
     * 
     * @return ClassLoader
     */
    public static ClassLoader getClassLoader() {

        // Prefers the thread context class loader and falls back to the system class loader when
        // none is set.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        
        if (loader == null) {
        	loader = ClassLoader.getSystemClassLoader();
        }
        
        return loader;
    }

	
	//Captura a resposta que vai ser renderizada. Nao eh implementado nesta versao
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
	}
	//Esta mensagem retorna o objeto para visualizar no Preview ou nao eh implementado ainda.
	public Element getVisualPreviewBradesco(HashMap parameters) 
	{		
		return null;
	}
	
}

/*
 * Renders the user-data component as three font elements: a label, a two-space separator and a
 * value. The begin step first makes sure the component value is a DataUserDataType, converting a
 * raw string through the component's converter if needed. It then writes the label from valueLabel
 * and the value text selected by the "param" attribute, which is read from
 * UIDataUserAccesManagerImpl. Decoding reads the request parameter clientId + ".value" and
 * converts it back. addResources registers defaultStylesDU.css from the component's resource path.
 */
package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;

import org.w3c.dom.Element;

public class UIDataUserHtmlRenderer extends UIComponentBaseBradescoRenderer
{
	/**
	 * This suffix forms both the id and name of the value element and the request key that
	 * decoding reads, so the two stay in step.
	 */
	private static final String VALUE = ".value";
	
	/**
	 * Replaced by a new manager on every writeTextValue call that has a non-null param.
	 */
	private UIDataUserAccesManager dataUserAccesManager = null; 

	public UIDataUserHtmlRenderer()
	{
		super("UIDataUser", UIDataUser.class.getName());
	}

	public void addResources() throws Exception
	{
		setResourcePath("/br/com/elnoza/web/aq/view/components/arq/UIDataUser/resources");
		addResource("defaultStylesDU.css");
	}

	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException
	{
	}

	public Element getVisualPreviewBradesco(HashMap parameters)
	{
		return null;
	}

	public void decodeBradesco(FacesContext context, UIComponent component)
	{

		String submitedValue = "";
		Converter converter = null;
		Object ovalue = null;

		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);

		// For example, clientId "f:u" reads parameter "f:u.value"; when that parameter is absent,
		// null goes to the converter, which returns an object holding "".
		submitedValue = (String) requestMap.get(clientId + VALUE);

		// Convert value
		converter = ((UIOutput) component).getConverter();

		ovalue = converter.getAsObject(context, component, submitedValue);

		( (UIOutput) component ).setValue(ovalue);

	}

	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();
		String clientId = component.getClientId(context);

		// Any value that is not already a DataUserDataType is cast to String here. For example,
		// "abc" becomes a DataUserDataType holding "abc" before rendering.
		if (((UIOutput) component).getValue() != null)
		{
			if (!(((UIOutput) component).getValue() instanceof DataUserDataType))
			{
				Converter converter = ((UIOutput) component).getConverter();
				Object ovalue = converter.getAsObject(context, component, (String) ((UIOutput) component).getValue());
				((UIOutput) component).setValue(ovalue);
			}
		}

		// Label
		encodeOutputTextLabel(writer, (UIOutput) component, clientId);
		// Separator
		encodeOutputSeparator(writer, (UIOutput) component, clientId);
		// Value
		encodeOutputTextValue(writer, (UIOutput) component, clientId);

	}

	private void encodeOutputTextLabel(ResponseWriter writer, UIOutput component, String clientId) throws IOException
	{
		// "infoLabel" is passed as the fallback class, and the text comes from the valueLabel
		// attribute.
		writer.startElement("font", component);

		//CLASSE
		writeProperty(component, writer, "styleClassLabel", "class", "infoLabel"); 
		//TITLE 
		writeProperty(component, writer, "titleLabel", "title", null);
		//TEXT
		writeText(component, writer, "valueLabel");		

		writer.endElement("font");

	}

	public void encodeOutputSeparator(ResponseWriter writer, UIOutput component, String clientId) throws IOException
	{
		writer.startElement("font", component);
		writer.writeText("  ", null);
		writer.endElement("font");

	}

	public void encodeOutputTextValue(ResponseWriter writer, UIOutput component, String clientId) throws IOException
	{

		writer.startElement("font", component);

		// The id and name use the same key that decoding looks up.
		writer.writeAttribute("id", clientId + VALUE , "clientId");
		writer.writeAttribute("name", clientId + VALUE , "clientId");


		//CLASSE
		writeProperty(component, writer, "styleClassValue", "class", "outputValue");
		//TITLE 
		writeProperty(component, writer, "titleValue", "title", null);
		//TEXT
		writeTextValue(component, writer, "param");

		writer.endElement("font");

	}

	public void writeTextValue(UIComponent component, ResponseWriter writer, String tagClassProperty) throws IOException {

		// Matching trims param and ignores case, so " User " selects the user name. An unknown or
		// missing param writes empty text. For tempoRestante, milliseconds are rounded to minutes;
		// for example, 90000 ms gives 1.5, which rounds to 2.
		String param = (String)component.getAttributes().get(tagClassProperty);

		if(param!=null){

			dataUserAccesManager = new UIDataUserAccesManagerImpl();

			if((param != null)&& (param.trim().equalsIgnoreCase("user"))) {

				writer.writeText(dataUserAccesManager.getUser(), null);		

			}else if((param != null)&& (param.trim().equalsIgnoreCase("role"))) {

				writer.writeText(dataUserAccesManager.getRole(), null);		

			}else if((param != null)&& (param.trim().equalsIgnoreCase("agencia"))) {

				writer.writeText(dataUserAccesManager.getAgencia(), null);		

			}else if((param != null)&& (param.trim().equalsIgnoreCase("conta"))) {

				writer.writeText(dataUserAccesManager.getConta(), null);		

			}else if((param != null)&& (param.trim().equalsIgnoreCase("lastLogin"))) {

				writer.writeText(dataUserAccesManager.getLastLogin(), null);		

			}else if((param != null)&& (param.trim().equalsIgnoreCase("numAcceso"))) {

				writer.writeText(dataUserAccesManager.getNumAcceso(), null);		

			}else if((param != null)&& (param.trim().equalsIgnoreCase("numMessages"))) {

				writer.writeText(dataUserAccesManager.getNumMessages(), null);		
				
			}else if((param != null)&& (param.trim().equalsIgnoreCase("tempoRestante"))) {

				writer.writeText(dataUserAccesManager.getTempoRestante(), null);		
				
			} else{
				
				writer.writeText("", null);
				
			}
		} else{
			
			writer.writeText("", null);
			
		}
	}

	public void writeText(UIComponent component, ResponseWriter writer, String tagClassProperty) throws IOException {

		// Writes the attribute's text as it is, or empty text when the attribute is unset.
		String propertyType = (String)component.getAttributes().get(tagClassProperty);

		if(propertyType!=null) {

			writer.writeText(propertyType, null);

		} else {

			writer.writeText("", null);

		}

	}

}

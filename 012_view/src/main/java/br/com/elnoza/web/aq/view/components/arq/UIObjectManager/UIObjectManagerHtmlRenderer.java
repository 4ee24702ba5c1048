package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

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

/**
 * Descrição: Renderer to UIObjectManager.<br>
 */
public class UIObjectManagerHtmlRenderer extends UIComponentBaseBradescoRenderer{
	
	/** The Constant VALUE. */
	private static final String VALUE = ".value";		
	
	/** The ui object manager acces manager. */
	private UIObjectManagerAccesManager uiObjectManagerAccesManager = null;

	/**
	 * Instantiates a new UIObjectManager renderer.
	 */
	public UIObjectManagerHtmlRenderer() {
		super("UIObjectManager", UIObjectManager.class.getName());
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {		
		// The stylesheet is looked up relative to this resource path, so the path must be set
		// before the resource is added.
		setResourcePath("/br/com/elnoza/web/aq/view/components/arq/UIObjectManager/resources");
		addResource("defaultStylesOM.css");		
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
		String submitedValue = "";
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);
		Converter converter = null;
		Object ovalue = null;

		// If the request has no "<clientId>.value" parameter, the submitted value is null and the converter
		// still builds an empty data type.
		submitedValue = (String)requestMap.get(clientId+VALUE);

		// Assumes a converter is set on the component; without one this throws
		// NullPointerException.
		converter = ((UIOutput)component).getConverter();
		ovalue = converter.getAsObject(context, component, submitedValue);		
		((UIOutput)component).setValue(ovalue);
	}
	
	/**
	 * Encode begin.
	 *
	 * @param context the context
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component)	throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String clientId = component.getClientId(context);
		Converter converter = null; 
		Object ovalue = null; 
		
		// A raw string value, such as one set from the tag, is converted once into
		// ObjectManagerDataType so later reads see one type.
		if(((UIOutput)component).getValue() != null && !(((UIOutput)component).getValue() instanceof ObjectManagerDataType)){
			converter = ((UIOutput)component).getConverter();
			ovalue = converter.getAsObject(context, component, (String)((UIOutput)component).getValue());
			((UIOutput)component).setValue(ovalue);
		}
		
		// encode Output Text Label
		encodeOutputTextLabel(writer, (UIOutput)component, clientId);
		// encode Separator
		encodeOutputSeparator(writer, (UIOutput)component, clientId);
		// encode Output Text Valor
		encodeOutputTextValue(writer, (UIOutput)component, clientId);
	}
	
	/**
	 * Encode Output Text Label
	 * 
	 * @param writer the response writer.
	 * @param component the component
	 * @param clientId the client id
	 * 
	 * @throws IOException the IO exception.
	 */
	private void encodeOutputTextLabel(ResponseWriter writer, UIOutput component, String clientId) throws IOException {
		
		writer.startElement("font", component);
		
		// -- StyleClass property --------------------------------------
		writeProperty(component, writer, "styleClassLabel", "class", "infoLabel");
		// -- Title property --------------------------------------
		writeProperty(component, writer, "titleLabel", "title", null);
		// -- Text property --------------------------------------
		writeText(component, writer, "valueLabel");	
				
		writer.endElement("font");
	}
	
	/**
	 * Encode label and value separator 
	 * 
	 * @param writer the response writer.
	 * @param component the component
	 * @param clientId the client id
	 * 
	 * @throws IOException the IO exception.
	 */
	public void encodeOutputSeparator(ResponseWriter writer, UIOutput component, String clientId) throws IOException {
		
		writer.startElement("font", component);
		// Two spaces separate the label from the value.
		writer.writeText("  ", null);		 				
		writer.endElement("font");
	}
	
	/**
	 * Encode Output Text Valor
	 * 
	 * @param writer the response writer.
	 * @param component the component
	 * @param clientId the client id
	 * 
	 * @throws IOException the IO exception.
	 */
	public void encodeOutputTextValue(ResponseWriter writer, UIOutput component, String clientId) throws IOException {
		
		writer.startElement("font", component);		

		// The same "<clientId>.value" id and name that decode reads back from the request.
		writer.writeAttribute("id", clientId+VALUE, "clientId");
		writer.writeAttribute("name", clientId+VALUE, "clientId");			
		
		// -- StyleClass property --------------------------------------
		writeProperty(component, writer, "styleClassValue", "class", "outputValue");
		// -- Title property --------------------------------------
		writeProperty(component, writer, "titleValue", "title", null);
		// -- Text property --------------------------------------
		writeTextValue(component, writer, "param", "scope");		
				
		writer.endElement("font");
	}	
	
	/**
	 * Write Value with read text in Access Manager.
	 * 
	 * @param component the component
	 * @param writer the response writer.
	 * @param tagClassPropertyParam the name of the param property.
	 * @param tagClassPropertyScope the name of the scope property.
	 * 
	 * @throws IOException the IO exception.
	 */	
	public void writeTextValue(UIComponent component, ResponseWriter writer, String tagClassPropertyParam, String tagClassPropertyScope) throws IOException {  
		String param = (String)component.getAttributes().get(tagClassPropertyParam);
		String scope = (String)component.getAttributes().get(tagClassPropertyScope);
				
		// With no param attribute nothing is looked up and an empty text is written.
		if(param != null){	

			// A new accessor is created on each render and stored in a renderer field that is
			// shared by every call.
			uiObjectManagerAccesManager = new UIObjectManagerAccesManagerImpl();

			// Without a scope the lookup is unscoped; with one it is limited to that scope.
			if(param != null && scope == null){
				writer.writeText(uiObjectManagerAccesManager.getAttribute(param).toString(), null);						
			} else if(param != null && scope != null){
				writer.writeText(uiObjectManagerAccesManager.getAttributeByScope(scope, param).toString(), null);						
			}
		} else {
			writer.writeText("", null);						
		}
	}	
	
	/**
	 * Write Text
	 * 
	 * @param component the component
	 * @param writer the response writer.
	 * @param tagClassProperty the name of property text.
	 * 
	 * @throws IOException the IO exception.
	 */	
	public void writeText(UIComponent component, ResponseWriter writer, String tagClassProperty) throws IOException {
		String propertyType = (String)component.getAttributes().get(tagClassProperty);

		if(propertyType != null){			
			writer.writeText(propertyType, null);						
		} else {			
			// Writing "" keeps the element present even when the property is missing.
			writer.writeText("", null);						
		}
	}		
}

/*
 * Renders one input as three text fields (agencia, conta, dc) with labels and separators, and on
 * submit joins the three request parameters back into a single value. decode reads the fields by
 * client id plus a suffix, replaces blanks with "#", joins the parts with dashes and passes the
 * result to the component's converter. encodeBegin first fills the value from the bound model
 * string when needed, then writes a stylesheet link, a script tag and the fields in a fixed order.
 * Each field shows its part of the converted value, and "#" is shown as empty. Label text comes
 * from component attributes, or else from a message bundle for the view's locale.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

	public class UIAgenciaContaHtmlRenderer extends UIComponentHtmlRenderer {

		/**
		 * Suffixes added to the client id to name the three inputs; the encode methods write these
		 * names and decode reads them back, so both sides must use the same constants.
		 */
		private static final String AGENCIA = ".agencia";
		
		private static final String CONTA = ".conta";
		
		private static final String DC = ".dc";
		
		@Override
		public void decode(FacesContext context, UIComponent component) {
			String submitedValue = "--";

			String agencia = null;
			String conta = null;
			String dc = null;

			Map requestMap = context.getExternalContext()
					.getRequestParameterMap();

			String clientId = component.getClientId(context);
			
			// For client id "form:ac" the agencia part is read from the request parameter
			// "form:ac.agencia"; a missing parameter gives null.
			agencia =  (String) requestMap.get(clientId+AGENCIA);
			conta = (String) requestMap.get(clientId+CONTA);
			dc =(String) requestMap.get(clientId+DC);

			// Blank or missing parts become "#", so the joined string always has three non-empty
			// pieces, e.g. agencia "1234", empty conta and dc "5" give "1234-#-5"; the encoders
			// show "#" as an empty field.
			if(agencia == null || agencia.trim().equals("")) agencia = "#";
			if(conta == null || conta.trim().equals("")) conta = "#";
			if(dc == null || dc.trim().equals("")) dc = "#";
			submitedValue= agencia+"-"+conta+"-"+dc;
			
			// Decode relies on the component's converter to parse this dash-joined form into the
			// value object.
			Converter converter = ((UIInput) component).getConverter();
			Object ovalue = converter.getAsObject(context, component, submitedValue);
			
			((UIInput) component).setValue(ovalue);
			((UIInput) component).setSubmittedValue(ovalue);
			((UIInput) component).setValid(true);
		}
		
		@Override
		public void encodeBegin(FacesContext context, UIComponent component)
				throws IOException {

			ResponseWriter writer = context.getResponseWriter();
			Converter converter = ((UIInput) component).getConverter();
			String acdt = null;
			
			// While the value is not yet a data type, the bound expression is read as a String and
			// converted, so the inputs can be prefilled from the model.
			if(!(((UIInput) component).getValue() instanceof AgenciaContaDataType) && component.getValueBinding("value") != null) {
				ValueBinding value = component.getValueBinding("value");
				acdt = (String)value.getValue(context);
				// The same converter that decode uses turns the model string into the data type,
				// so the inputs below can read its parts.
				AgenciaContaDataType oValue = (AgenciaContaDataType) converter.getAsObject(context, component, acdt);
				((UIInput) component).setValue(oValue);
			}
		   
			writer.startElement("link", component);
			writer.writeAttribute("type", "text/css", null);
			writer.writeAttribute("rel", "stylesheet", null);
			HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
			// The href is built from the context path, e.g. "/app/faces/defaultStylesAC.css" for
			// context path "/app".
			String href = request.getContextPath()+"/faces/"+"defaultStylesAC.css"; 
			writer.writeAttribute("href", href, null);
			writer.endElement("link");
			writer.write("\n");			
			
			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			// The onKeyUp handlers written below call autotab, which this script tag is expected
			// to load.
			String src = request.getContextPath()+"/faces/"+"defaultScriptAC.js";
       		writer.writeAttribute("src", src , null);
     		writer.endElement("script");
     		writer.write("\n");
		
			// Output order is agencia label, agencia input, conta label, conta input and dc input,
			// with a separator after each one; dc has no label.
			encodeOutputTextAgencia(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputSeparator(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputTextAgencia(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputSeparator(writer, (UIInput) component, component
					.getClientId(context));
			encodeOutputTextConta(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputSeparator(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputTextConta(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputSeparator(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputTextDC(writer, (UIInput) component, component
					.getClientId(context));
			encodeInputSeparator(writer, (UIInput) component, component
					.getClientId(context));
			
		}

		private void encodeOutputTextAgencia(ResponseWriter writer,
				UIInput component, String clientId) throws IOException {
			// The class comes from the styleClass attribute, or "agenciaConta" when that attribute
			// is absent, the same as on the inputs and separators.
			writer.startElement("font", component);
			writeProperty(component, writer, "styleClass", "class","agenciaConta");
			writeProperty(component, writer, "titleLabelAgencia", "title",null);
			writeText(component, writer, "labelAgencia", "agencia");

			writer.endElement("font");
		}

		private void encodeInputTextAgencia(ResponseWriter writer,
				UIInput component, String clientId) throws IOException {
			writer.startElement("input", component);
			// This name must match the parameter decode reads, clientId + AGENCIA.
			writer.writeAttribute("name", clientId + AGENCIA, "clientId");
			writeProperty(component, writer, "id", "id", clientId + AGENCIA);

			// Gets a value only when the component value holds a real agencia part; a null value,
			// a null part or "#" all give an empty value attribute.
			if (component.getValue() != null) {
				AgenciaContaDataType c = (AgenciaContaDataType) component
						.getValue();
				if (c != null && c.getAgencia() != null && !c.getAgencia().equals("#")) {
					writer.writeAttribute("value",c.getAgencia(), "value");
				}
				else {
					writer.writeAttribute("value","", "value");
				}
			} else {
				writer.writeAttribute("value","", "value");
			}
			writeProperty(component, writer, "styleClass", "class","agenciaConta");
			writeProperty(component, writer, "sizeAgencia", "size", "4");
			writeProperty(component, writer, "maxlengthAgencia", "maxlength", "4");
			writeProperty(component, writer, "titleAgencia", "title", null);

			// The same maxlength is passed to autotab, with the same default of 4; e.g.
			// maxlengthAgencia "5" gives "autotab(event.keyCode, this, 5);".
			String propertyType = (String) component.getAttributes().get("maxlengthAgencia");
			if(propertyType == null){
				propertyType = "4";
			}
			writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, "+propertyType+");");

			writer.endElement("input");
		}

		private void encodeOutputTextConta(ResponseWriter writer,
				UIInput component, String clientId) throws IOException {
			writer.startElement("font", component);
			writeProperty(component, writer, "styleClass", "class","agenciaConta");
			writeProperty(component, writer, "titleLabelConta", "title",null);
			writeText(component, writer, "labelConta", "conta");

			writer.endElement("font");
		}

		private void encodeInputTextConta(ResponseWriter writer,
				UIInput component, String clientId) throws IOException {
			writer.startElement("input", component);
			writer.writeAttribute("name", clientId + CONTA, "clientId");
			writeProperty(component, writer, "id", "id",clientId + CONTA);

			if (component.getValue() != null) {
				AgenciaContaDataType c = (AgenciaContaDataType) component.getValue();
				if (c != null && c.getConta() != null && !c.getConta().equals("#")) {
					writer.writeAttribute("value",c.getConta(), "value");
				}
				else {
					writer.writeAttribute("value","", "value");
				}
			} else {
				writer.writeAttribute("value","", "value");
			}
			writeProperty(component, writer, "styleClass", "class","agenciaConta");
			writeProperty(component, writer, "sizeConta", "size", "8");
			writeProperty(component, writer, "maxlengthConta", "maxlength","7");
			writeProperty(component, writer, "titleConta", "title", null);

			// Falls back to 7, the same default as the maxlength attribute above, although the
			// default size is 8.
			String propertyType = (String) component.getAttributes().get("maxlengthConta");
			if(propertyType == null){
				propertyType = "7";
			}
			writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, "+propertyType+");");

			writer.endElement("input");
		}

		private void encodeInputTextDC(ResponseWriter writer,
				UIInput component, String clientId) throws IOException {
			// Unlike the other two inputs, the dc input gets no onKeyUp autotab handler.
			writer.startElement("input", component);
			writer.writeAttribute("name", clientId + DC, "clientId");
			writeProperty(component, writer, "id", "id", clientId + DC);

			if (component.getValue() != null) {
				AgenciaContaDataType c = (AgenciaContaDataType) component.getValue();
				if (c != null && c.getDc() != null && !c.getDc().equals("#")) {
					writer.writeAttribute("value",c.getDc(), "value");
				}
				else {
					writer.writeAttribute("value","", "value");
				}
			} else {
				writer.writeAttribute("value","", "value");
			}
			writeProperty(component, writer, "styleClass", "class","agenciaConta");
			writeProperty(component, writer, "sizeDc", "size", "1");
			writeProperty(component, writer, "maxlengthDc", "maxlength","1");
			writeProperty(component, writer, "titleDc", "title", null);

			writer.endElement("input");
		}

		private void encodeInputSeparator(ResponseWriter writer,
				UIInput component, String clientId) throws IOException {
			writer.startElement("font", component);
			writeProperty(component, writer, "styleClass", "class","agenciaConta");
			writer.writeText("  ", null);

			writer.endElement("font");
		}

		/**
		 * The sw argument chooses the label: "agencia" or "conta" (any case) writes the matching
		 * attribute if set, otherwise the bundle text; any other sw writes nothing. The bundle is
		 * loaded on every call, even when an attribute overrides it.
		 */
		public void writeText(UIComponent component, ResponseWriter writer,
				String tagClassProperty, String sw) throws IOException {

			FacesContext context = FacesContext.getCurrentInstance();
			Locale locale = getLocale(context);

			ClassLoader loader = getClassLoader();
			String bundle = "br.com.elnoza.web.aq.view.bundle.app.Messages";
			ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle,locale, loader);
			
			String propertyTypeAgencia = (String) component.getAttributes().get("labelAgencia");
			String propertyTypeConta = (String) component.getAttributes().get("labelConta");
			
			if(sw.equalsIgnoreCase("agencia")){
				if(propertyTypeAgencia != null){
					writer.writeText(propertyTypeAgencia,null);
				}else{
					writer.writeText(resourceBundle.getString("label_agencia"),null);
				}
			}
			
			if(sw.equalsIgnoreCase("conta")){
				if(propertyTypeConta != null){
					writer.writeText(propertyTypeConta,null);
				}else{
					writer.writeText(resourceBundle.getString("label_conta"),null);
				}
			}
		}
		
		/**
		 * Uses the view root's locale, and the JVM default when there is no view root or it has no
		 * locale.
		 */
		public Locale getLocale(FacesContext context) {
			Locale locale = null;
			UIViewRoot viewRoot = context.getViewRoot();
			if (viewRoot != null) {
				locale = viewRoot.getLocale();
			}

			if (locale == null) {
				locale = Locale.getDefault();
			}
			return locale;
		}
		
		/**
		 * Prefers the thread's context class loader and falls back to the system class loader when
		 * that is null.
		 */
		public static ClassLoader getClassLoader(){
		    ClassLoader loader = Thread.currentThread().getContextClassLoader();
		    if(loader == null){
		        loader = ClassLoader.getSystemClassLoader();
		    }
		    return loader;
		}
	}

/*
 * Decodes and renders the bank-agency input. encodeBegin emits a link and a script tag pointing at
 * the files AgenciaPhaseListener serves, then a label, the agency text field and, optionally, a
 * check-digit field, each followed by a blank separator. The fields are named clientId +
 * ".agencia" and clientId + ".dc". decode reads those same request parameters back, joins them as
 * "agencia-dc" and passes the string through the component's converter to produce the value. The
 * component is cast to UIInput and its converter is used in both directions, and the value it
 * holds is read as an AgenciaDataType.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgencia;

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

/**
 * Classe responsável por realizar decode() e encodeBegin() do HTML.
 *
 */
public class UIAgenciaHtmlRenderer extends UIComponentHtmlRenderer {

	/**AGENCIA*/
	private static final String AGENCIA = ".agencia";
	
	/**DC*/
	private static final String DC = ".dc";

	
	/**
	 * @param context
	 * @param component
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {
		String submitedValue	= "--";
		String agencia  		= null;
		String dc	  			= null;

		// Recupera os valores passados pelo submit no Map
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		// Gera o código clientId
		String clientId = component.getClientId(context);

		// Faz o get da requisição
		agencia 	= (String) requestMap.get(clientId + AGENCIA  );
		// When the DC field was not rendered this parameter is absent, so dc is null and string
		// concatenation below turns it into the text "null", e.g. "1234-null".
		dc			= (String) requestMap.get(clientId + DC);

		// Validação :: Verifica se o campo é nulo ou vazio
		if ( agencia == null || agencia.trim().equals("") ){ 
			// "#" marks a blank agency; encodeInputTextAgencia shows "#" as an empty field when
			// redisplaying, e.g. blank agency and dc "5" give "#-5".
			agencia = "#";
		}

		// For agency "1234" and dc "5" the converter receives "1234-5".
		submitedValue = agencia + "-" + dc  ;

		// Insere o valor recuperado no Value do Component
		Converter converter = ((UIInput)component).getConverter();
		// The converted object is stored as both value and submitted value, and the component is
		// flagged valid without further checks here.
		Object ovalue = converter.getAsObject(context, component, submitedValue);
		((UIInput)component).setValue(ovalue);
		((UIInput)component).setSubmittedValue(ovalue);
		((UIInput)component).setValid(true);
	}

	/**
	 * @param context
	 * @param component
	 * @throws IOException  
	 */
	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer	= context.getResponseWriter();
		Converter converter = ((UIInput)component).getConverter();

		String adt = null;

		// The value expression is read only while the value is not yet an AgenciaDataType, and it
		// must yield a String that the converter turns into an AgenciaDataType.
		if (!(((UIInput)component).getValue() instanceof AgenciaDataType) && (component.getValueBinding("value") != null)){
			ValueBinding value = component.getValueBinding("value");
			adt = (String) value.getValue(context);
			// The cast requires the converter to return an AgenciaDataType for this String.
			AgenciaDataType oValue = (AgenciaDataType) converter.getAsObject(context, component, adt);
			((UIInput)component).setValue(oValue);


		}

		// Carrega o CSS
		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest(); 		
		// With context path "/app" the href is "/app/faces/defaultStylesUIAgencia.css", which the
		// phase listener intercepts and answers with the bundled stylesheet.
		String href = request.getContextPath() + "/faces/" + AgenciaPhaseListener.CSS_VIEW_ID;
		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		// The newlines only separate the tags in the generated markup.
		writer.write("\n");

		// Carrega o javascript
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		// Same scheme as the stylesheet, e.g. "/app/faces/defaultScriptUIAgencia.js".
		String src = request.getContextPath() + "/faces/" + AgenciaPhaseListener.SCRIPT_VIEW_ID;
		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");
		
		// Gera os campos de agencia
		this.encodeOutputTextAgencia( writer, (UIInput)component, component.getClientId(context) );
		this.encodeInputSeparator( writer, (UIInput)component, component.getClientId(context) );
		this.encodeInputTextAgencia( writer, (UIInput)component, component.getClientId(context) );
		this.encodeInputSeparator( writer, (UIInput)component, component.getClientId(context) );
		this.encodeInputTextDC( writer, (UIInput)component, component.getClientId(context) );
		this.encodeInputSeparator( writer, (UIInput)component, component.getClientId(context) );

	}

		/**
		 * @param writer
		 * @param component
		 * @param clientId
		 * @throws IOException
		 */
		private void encodeOutputTextAgencia( ResponseWriter writer, UIInput component, String clientId ) throws IOException {
			writer.startElement("font", component);
			this.writeProperty(component, writer, "styleClass", "class", "agenciaConta");
			this.writeProperty(component, writer, "titleLabelAgencia", "title", null);
			this.writeText(component, writer, "labelAgencia", "agencia");
			writer.endElement("font");
		}

		/**
		 * @param writer
		 * @param component
		 * @param clientId
		 * @throws IOException
		 */
		private void encodeInputTextAgencia( ResponseWriter writer, UIInput component, String clientId ) throws IOException {
			writer.startElement("input", component);
			writer.writeAttribute("name", clientId + AGENCIA, "clientId");
			this.writeProperty(component, writer, "id", "id", clientId + AGENCIA );

			// Seta o value
			if (component.getValue() != null) {
				AgenciaDataType c = (AgenciaDataType)component.getValue();
				// Besides null, the "#" placeholder set by decode for a blank agency is rendered
				// as an empty value.
				if ( c != null && c.getAgencia() != null && !c.getAgencia().equals("#") ){
					writer.writeAttribute("value", c.getAgencia(), "value");
				}else {
					writer.writeAttribute("value", "", "value");
				}
			} else {
				writer.writeAttribute("value", "", "value");
			}

			// Outros Parametros
			this.writeProperty(component, writer, "styleClass", "class", "agenciaConta");
			this.writeProperty(component, writer, "sizeAgencia", "size", "4");
			this.writeProperty(component, writer, "maxlengthAgencia", "maxlength", "4");
			this.writeProperty(component, writer, "titleAgencia", "title", null);
			// The same maxlength that was written to the field is passed into the onKeyUp call,
			// defaulting to "4", e.g. maxlengthAgencia "6" yields "autotab(event.keyCode, this,
			// 6);".
			String propertyType = (String) component.getAttributes().get("maxlengthAgencia");
			if (propertyType == null) {
				propertyType = "4";
			}
			this.writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, " + propertyType + ");");
			writer.endElement("input");
		}

		/**
		 * @param writer
		 * @param component
		 * @param clientId
		 * @throws IOException
		 */
		private void encodeInputTextDC( ResponseWriter writer, UIInput component, String clientId ) throws IOException {
			String renderDc = (String) component.getAttributes().get("renderDc");
			// The field appears only when the attribute is exactly the String "true"; otherwise
			// nothing is written and decode later receives no ".dc" parameter.
			if ( renderDc != null && renderDc.equals("true")){ 
				writer.startElement("input", component);
				writer.writeAttribute("name", clientId + DC, "clientId");
				this.writeProperty(component, writer, "id", "id", clientId + DC);
				if (component.getValue() != null) {
					AgenciaDataType c = (AgenciaDataType)component.getValue();
					if (c != null && c.getDc() != null) {
						writer.writeAttribute("value", c.getDc(), "value");
					} else {
						writer.writeAttribute("value", "", "value");
					}
				} else {
					writer.writeAttribute("value", "", "value");
				}
				this.writeProperty(component, writer, "styleClass", "class", "agenciaConta");
				this.writeProperty(component, writer, "sizeDc", "size", "1");
				this.writeProperty(component, writer, "maxlengthDc", "maxlength", "1");
				this.writeProperty(component, writer, "titleDc", "title", null);
				writer.endElement("input");
			}

		}

		/**
		 * @param writer
		 * @param component
		 * @param clientId
		 * @throws IOException
		 */
		private void encodeInputSeparator( ResponseWriter writer, UIInput component, String clientId ) throws IOException {
			writer.startElement("font", component);
			this.writeProperty(component, writer, "styleClass", "class", "agenciaConta");
			// Two spaces of text form the visible gap between the parts.
			writer.writeText("  ", null);
			writer.endElement("font");
		}

		/**
		 * @param component
		 * @param writer
		 * @param tagClassProperty
		 * @param name
		 * @throws IOException
		 */
		public void writeText(UIComponent component, ResponseWriter writer, String tagClassProperty, String name) throws IOException {

			// The context is taken from the current thread instead of being passed in, so this
			// method must run inside a JSF request.
			FacesContext context	= FacesContext.getCurrentInstance();
			Locale locale			= getLocale(context);
			ClassLoader loader		= getClassLoader();
			String bundle			= "br.com.elnoza.web.aq.view.bundle.app.Messages";

			// The bundle is loaded on every call, even when a labelAgencia attribute makes its
			// text unnecessary.
			ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle, locale, loader);

			String propertyTypeAgencia 	= (String) component.getAttributes().get("labelAgencia");

			// Only the name "agencia" (in any letter case) produces text; any other name writes
			// nothing.
			if (name.equalsIgnoreCase("agencia")) {
				if (propertyTypeAgencia != null) {
					// A labelAgencia attribute on the component overrides the bundle's
					// label_agencia text.
					writer.writeText(propertyTypeAgencia, null);
				}else {
					writer.writeText(resourceBundle.getString("label_agencia"), null);
				}
			}

		}

		/**
		 * @param context
		 * @return Locale
		 */
		public Locale getLocale(FacesContext context) {
			Locale locale = null;
			UIViewRoot viewRoot = context.getViewRoot();
			// The view root can be absent, in which case the JVM default locale is used.
			if (viewRoot != null) {
				locale = viewRoot.getLocale();
			}

			// Usa Locale.getDefault() se a view root não tiver locale.
			if (locale == null) {
				locale = Locale.getDefault();
			}

			return locale;
		}

		/**
		 * @return Class Loader
		 */
		public static ClassLoader getClassLoader() {
			// The context class loader is preferred so the bundle is searched with the loader set
			// for the current thread.
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				// Fallback to the system class loader.
				loader = ClassLoader.getSystemClassLoader();
			}

			return loader;
		}

}

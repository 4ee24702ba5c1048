/*
 * Renders the client-side hook that encrypts a form's fields before a command submits it.
 * encodeEndBradesco acts only when the component sits directly inside a UICommand. It walks up
 * from that command to the enclosing UIForm and writes a hidden submit field into it, plus, for IE
 * requests, possibly a hidden text input. It then gathers the form id, command id, submit field
 * id, excluded ids and error callback into a map. Last, it emits a script that builds and
 * initialises a UICryptography JavaScript object. The decode and begin-encode phases do nothing.
 */
package br.com.elnoza.web.aq.view.components.arq.UICryptography;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIInput;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.component.html.ext.HtmlInputHidden;
import org.w3c.dom.Element;

public class UICryptographyRenderer extends UIComponentBaseBradescoRenderer {

	private static final String JS_OBJECT_NAME = "uiCryptoJS";
	
	/**
	 * Field names that are never encrypted; they are always joined first, in this order, into the
	 * excluded list. The last entry matches the id of the hidden submit field this renderer adds.
	 */
	private static final String[] DEFAULT_CRYPT_EXCLUSIONS = {
		"jsf_viewid",
		"jsf_tree",
		"jsf_state",
		"jsf_tree_64",
		"jsf_state_64",
		"autoScroll",
		"_link_hidden_",
		"_41b73a8d628be956e18e0f69268a9f5b"
	};

	public UICryptographyRenderer() {
		super(UICryptography.COMPONENT_TYPE, UICryptography.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		setResourcePath("/br/com/elnoza/web/aq/view/components/arq/UICryptography/resources");
		addResource("defaultScriptUICryptography.js");
		addCommonResource("jquery.js");
		addCommonResource("jquery.jcryption.js");
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
	}

	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		UICommand command = findCommand(component);
		UICryptography comp = (UICryptography) component;
		
		String commandId = null;
		HashMap<String, String> paramMap = null;
		UIForm nestingForm = null;
		
		if (command == null) {
			return;
		}
		
		commandId = command.getClientId(context);
		paramMap = new HashMap<String, String>();
		nestingForm = findNestingForm(command);
			
		if (nestingForm != null) {
			String jsParams = "";
			String nestingFormId = "";
			
			writeFormFields(context, nestingForm);
			nestingFormId = nestingForm.getClientId(context);
			
			paramMap.put("formId", nestingFormId);
			paramMap.put("commandId", commandId);
			paramMap.put("submitId", "_41b73a8d628be956e18e0f69268a9f5b");
			paramMap.put("excludedIds", calculateExclusions(comp));
			paramMap.put("errorCallback", comp.getErrorCallback());
			
			jsParams = buildParametersJS(paramMap);			
			// The object name is unique per command: a command with client id form1:save gives
			// uiCryptoJSform1_save, since a colon cannot appear in a JavaScript identifier.
			writeJSCryptographyBind(context, component, JS_OBJECT_NAME + commandId.replace(':', '_'), jsParams);
		}
	}

	/**
	 * Starts from the parent, so a UIForm passed in is never returned itself; returns null when no
	 * ancestor is a form.
	 */
	private UIForm findNestingForm(UIComponent component) {
		UIForm nestingForm = null;
		UIComponent parent = null;
		
		if (component != null) { 
			parent = component.getParent();

			while(parent != null && !(parent instanceof UIForm)) {
				parent = parent.getParent();
			}

			if (parent != null) {
			    nestingForm = (UIForm) parent;
			}
		}

		return nestingForm;
	}
	
	private UICommand findCommand(UIComponent component) {
		UICommand command = null;
		
		if (component != null && component.getParent() instanceof UICommand) {
			command = (UICommand) component.getParent();
		}

		return command;
	}
	
	public void writeJSCryptographyBind(FacesContext context, UIComponent component, String jsObjectName, String jsParameters) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		String jsObject;

	    // The object is constructed as soon as the script runs, but init is deferred until the
	    // document is ready.
	    jsObject = "var " + jsObjectName + "= new UICryptography (" + jsParameters + ");"
	    								    + 
	    		   "  $jBR(document).ready (function () { ";
	    jsObject += jsObjectName + ".init();});" + " ";	    
	  			       
		writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");
        writer.write("\n");
        
	}

	public void writeFormFields(FacesContext context, UIForm component) throws IOException {	
		HtmlInputHidden hidden = null;
		
		verifyIE(context, component);
		
		// se já possui campo, nem escreve...
		for (Iterator<UIComponent> iterator = component.getChildren().iterator(); iterator.hasNext();) { 
			String id;
			Object next;
			
			next = iterator.next();
			id = ((UIComponent)next).getClientId(context);
			
			if (id.equals("_41b73a8d628be956e18e0f69268a9f5b"))	{
				return;	
			}
		}
	
		hidden = new HtmlInputHidden();
		// forceId keeps the client id exactly as given, without the form prefix, so the id check
		// above and the script can find the field by that id.
		hidden.getAttributes().put("forceId", "true");
		hidden.setId("_41b73a8d628be956e18e0f69268a9f5b"); 
		
		component.getChildren().add(hidden);
		hidden.encodeBegin(context);
		hidden.encodeEnd(context);
	}

	private void verifyIE(FacesContext context, UIForm form) throws IOException {
		HttpServletRequest request;
		Enumeration headers;
		Object obj;
		String header;
		boolean found;
		
		request = (HttpServletRequest)context.getExternalContext().getRequest();
		headers = request.getHeaderNames();
		found = false;
		
		// The scan stops at user-agent: a non-IE agent returns at once. If no user-agent header is
		// present, the loop ends with found false and the steps below still run.
		while (headers.hasMoreElements() && !found) {
			header = ((String)headers.nextElement()).toLowerCase();
		
			if (header.equals("user-agent")) {
				if (request.getHeader(header).toLowerCase().contains("msie")) {
					found = true;
				} else {
					return;	// não é IE...
				}			
			}	
		}
		
		int counter = 0;
		
		for (Iterator<UIComponent> iterator = form.getChildren().iterator(); iterator.hasNext();) { 
			obj = iterator.next();		
		
			if (obj instanceof UIInput) {
				if (!(obj instanceof javax.faces.component.html.HtmlInputHidden)) {
					counter += 1;
				}
			}
		}
		
		// Counts direct children that are inputs but not standard hidden inputs. With exactly one,
		// such as a single text field, an invisible text input valued blank is added, which makes
		// the count two, so later renders add no other.
		if (counter == 1) {
			HtmlInputText text = new HtmlInputText();
			
			text.setValue("blank");
			text.setStyle("display:none !important");
			form.getChildren().add(text);
			text.encodeBegin(context);
			text.encodeEnd(context);
		}
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap args) {
		return null;
	}

	/**
	 * Builds a semicolon-separated list: the eight defaults joined as jsf_viewid;jsf_tree;... and
	 * so on, followed by any custom ids.
	 */
	private String calculateExclusions(UICryptography comp) {
		String excluded = "";

		if(DEFAULT_CRYPT_EXCLUSIONS.length > 0){
		
			excluded = DEFAULT_CRYPT_EXCLUSIONS[0];
			for(int i = 1; i < DEFAULT_CRYPT_EXCLUSIONS.length; i++){
				excluded += ";"+DEFAULT_CRYPT_EXCLUSIONS[i];
			}
		}
		
		// Custom ids are appended after the last default, separated by ";", and spaces are
		// stripped, e.g. "a, b" becomes "a,b".
		if(comp.getExcludeIds() != null && comp.getExcludeIds().trim().length() > 0)
			excluded += ";" + comp.getExcludeIds().replace(" ", "");
		
		return excluded;
	}

}

package br.com.elnoza.web.aq.view.components.app.UICommandLinkAjax;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionListener;
import javax.servlet.http.HttpSession;

import org.apache.myfaces.el.SimpleActionMethodBinding;
import org.w3c.dom.Element;

/**
 * Renders the component as a submit input. Its onclick passes the command parameters to the
 * UICommandLinkAjax script function, which posts them to this view's action URL.
 */
public class UICommandLinkAjaxRendererApp extends UIComponentBaseBradescoRenderer {
	/**
	 * Caminho dentro do ear onde se buscar os recursos relacioandos ao componente. 
	 */
	public final static String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/UICommandLinkAjax/resources";
	
	/**
	 * Nome do arquivo de script padrao deste componente.
	 */
	private final static String SCRIPT_VIEW_ID = "defaultScriptUICommandLinkAjax.js";
	
	/**
	 * Identificador deste componente
	 */
	private final static String COMMAND_COMPONENT_ID = "VUlDb21tYW5kTGlua0FqYXg";
	
	/**
	 * Construtor padrao
	 */
	public UICommandLinkAjaxRendererApp() {
		super("UICommandLinkAjax", UICommandLinkAjax.class.getName());
	}
	
	/* (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
		setResourcePath(RESOURCE_PATH);
		
		addResource(SCRIPT_VIEW_ID);
	}
	
	/*
	 * Nao utilizado; a renderizacao do componente ocorre em encodeEnd.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {	
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		HashMap<String, String> parameters = new HashMap<String, String>();
		String parametersQS = null;
		ViewHandler viewHandler = null;
		String viewId = null;
		String actionURL = null;
		String fullActionURL = null;
		ResponseWriter writer = null;
		MethodBinding action = null;
		String actionString = null;
		String actionListener = null;
		ActionListener[] actionListenerList = null;
		// This literal is sent when there is no session; getSession(false) avoids creating one
		// just to render the button.
		String sessionID = "sessionID";
		UICommandLinkAjax command = null;
		HttpSession session = null;
	
		//Identificando o ID da sessao do usuario
		session = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);		
		if (session != null) {
			sessionID = session.getId();
		}
			
		//Convertendo o objeto genericamente repassado para UICommandLinkAjax
		if (component instanceof UICommandLinkAjax) {
			command = (UICommandLinkAjax)component;
		}

		//Obtendo a URL de Action a qual se deve redirecionar a requisicao do AJAX
		viewHandler = context.getApplication().getViewHandler();
		viewId = context.getViewRoot().getViewId();
		actionURL = viewHandler.getActionURL(context, viewId);
		// encodeActionURL lets the container add session tracking to the URL the script posts to.
		fullActionURL = context.getExternalContext().encodeActionURL(actionURL);
		
		//Obtendo informações dos parametros da tag
		writer = context.getResponseWriter();

		if (command != null) {
			if (command.getAction() != null) {
				action = command.getAction();	
			}
			
			actionListenerList = command.getActionListeners();
			if (actionListenerList.length > 0) {
				// Only the first listener's class name is sent. The server recreates it by name
				// with a no-arg constructor, so no state from this instance carries over.
				actionListener = actionListenerList[0].getClass().getName();
			}
		}
		
		//Iniciando a montagem dos parametros a serem passados para ser executados via Ajax
		if (action instanceof SimpleActionMethodBinding) {
			// A literal action is sent as its saved string and an expression as its "#{...}" text.
			// The listener tells the two apart with isValueReference.
			actionString = (String)((SimpleActionMethodBinding)action).saveState(context);
		} else if (action != null) {
			actionString = action.getExpressionString();
		}
		
		//Carregando o parametro CommandId
		parameters.put("commandID", COMMAND_COMPONENT_ID);
		
		//Carregando o parametro SessionId
		parameters.put("sessionID", sessionID);
		
		//Carregando a action do componente para ser executada
		parameters.put("command_action", actionString);
		
		//Carregando o ActionListener a ser executado
		parameters.put("actionListener", actionListener);
		
		//Carregando a URL completa na qual se devera submeter o JSON com os parametros do Componente
		parameters.put("formURL", fullActionURL);
		
		parametersQS = buildParametersJS(parameters);

		// Iniciando a montagem do elemento
		writer.startElement("input", component);
		// "return false" in onclick stops the browser's own form submit, leaving the request to
		// the script.
		writer.writeAttribute("type", "submit", null);
		writer.writeAttribute("id", command.getClientId(context), null);
		writer.writeAttribute("onclick", "UICommandLinkAjax" + " (" + parametersQS + "); return false;", null);
	
		if (command != null) {			
			if (command.getTitle() != null) {
				writer.writeAttribute("title", command.getTitle(), null);
			} else {
				// Default tooltip when no title is set.
				writer.writeAttribute("title", "OK", null);
			}
			if (command.getValue() != null) {
				writer.writeAttribute("value", command.getValue(), null);
			}

			if (command.getStyleClass() != null) {
				writer.writeAttribute("class", command.getStyleClass(), null);
			}
		}

		writer.endElement("input");
	}		
	
	/*
	 * Nao utilizado por este componente.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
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
}

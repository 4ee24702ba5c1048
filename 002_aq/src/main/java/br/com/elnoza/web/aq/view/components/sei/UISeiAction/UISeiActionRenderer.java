package br.com.elnoza.web.aq.view.components.sei.UISeiAction;

import br.com.elnoza.web.aq.application.sei.core.SeiCore;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Classe que implementa o Renderizador
 *
 */
public class UISeiActionRenderer extends UIComponentBaseBradescoRenderer {
	
	/**
     * Construtor que configura a classe do componente.
     */
	public UISeiActionRenderer() {
		// The component class name ties this renderer to UISeiAction.
		super(UISeiAction.COMPONENT_TYPE, UISeiAction.class.getName());
	}
	
	/**
	 *  Adiciona arquivos para a página
	 */
	public void addResources() throws Exception  {
		
		// diretório base
		setResourcePath("/br/com/elnoza/web/aq/view/components/sei/UISeiAction/resources");
		
		//caminho padrão justaposto com o caminho base
		addResource("defaultScriptUISeiAction.js");
		
		// jQuery na pasta comum
		addCommonResource("jquery.js");
		
		// Objeto brJQuery para utilizar na JS
		addCommonResource("brquery.js");

	}

	/**
     * Codifica a abertura do componente
     * 
     */  
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		
	}
	
	/**
     * Codifica o término do componente
     *
     */ 
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
    	// Componente
    	UISeiAction comp = (UISeiAction) component;
		
		// Recupera a ação
		String action = comp.getAction();
		
		// Só as ações oferecidas pela página podem ser executadas pelo SeiCore; registra-a como o
		// cliente a enviará (buildParametersJS troca aspas simples por duplas).
		if (action != null) {
			SeiCore.allowAction(context, action.replace("'", "\""));
		}
		
		// Argumentos para executar a ação se houver
		HashMap args = comp.getActionArgs();
		
		// Componente responsável pela codificação para html
		ResponseWriter writer = context.getResponseWriter();
		
		// Identificador do pai
		String parentId = component.getParent().getClientId(context);
		
		// Parâmetros do testo
		String type = comp.getType();
		// Each getter may evaluate a value binding, so these reads reflect the current request.
		String group = comp.getGroup();
		Boolean convertOnPrint = comp.getConvertOnPrint();
		String jsActionArgs = comp.getJsActionArgs();
		// Without actionArgs, this is passed to the script as an empty JavaScript string literal.
		String actionArgs = "''";
		String contentRegion = comp.getContentRegion();
		HashMap <String, String> parameters = (HashMap <String, String>) comp.getParameters();
		String parametersQS = null;
		
		// Nome que será usado no JS
		String jsObjectName = null;
		
		// JS que cria a instância do objeto
		String jsObject = null;
		
		// Define os argumentos para executar a ação 
		if (args != null) {
			// Only a non-null map replaces the empty-string default.
			actionArgs = buildParametersJS(args);
		} 
		
		// Define a região onde a área será utilizada
		if (contentRegion != null) {
			UIComponent region = null;
			// findComponent resolves the name relative to this component's naming container; a
			// missing target yields null.
			region = component.findComponent(contentRegion);
			
			// Captura o id da região realmente
			if (region != null) {
				contentRegion = region.getClientId(context);
			}
			
			
		} 

		// Define os parâmetros
		parameters.put("id", component.getClientId(context));
		// The parent's client id tells the script where the action lives; the component must have
		// a parent.
		parameters.put("parentId", parentId);
		parameters.put("action", action);
		parameters.put("type", type);
		parameters.put("group", group);
		parameters.put("convertOnPrint", convertOnPrint != null ? convertOnPrint.toString() : null);
		parameters.put("jsActionArgs", jsActionArgs);
		parameters.put("contentRegion", contentRegion);
		
		// Same keys are overwritten on each render, so the map holds the latest values only.
		parametersQS = buildParametersJS (parameters);
		
		// Obtém o nome do objeto 
		jsObjectName = component.getClientId(context).replaceAll(":", "").replaceAll("_", "");
		
		// Colons and underscores are stripped so the client id becomes a valid JS identifier, e.g.
		// "form:sei_1" becomes "formsei1" and the variable "seiactionformsei1".
		jsObject = " $jBR(document).ready (function () {" +
					"var seiaction" + jsObjectName + " = new UISeiAction (" + parametersQS + " , "  + actionArgs + "); " +
					" seiaction" + jsObjectName + ".init ();" +
					"}); ";
		
		// The script runs on document ready, after the UISeiAction script and brquery.js from
		// addResources have loaded.
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		
		// Inseri um \n apenas para facilitar a leitura do html gerado e não significa que faça diferença
		writer.write("\n");
    }
    
    /**
     * Decodifica o componente
     * 
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
	 	
    }

    
    /**
     * Retorna o elemento DOM que representa o componente visual
     *
     * @return Elemento DOM que representa o preview do componente
     */
	public Element getVisualPreviewBradesco (HashMap parameters) {
		return null;
	}
	 
}

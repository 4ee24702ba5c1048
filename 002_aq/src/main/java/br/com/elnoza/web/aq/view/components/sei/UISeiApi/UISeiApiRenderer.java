package br.com.elnoza.web.aq.view.components.sei.UISeiApi;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

/**
 * Classe que implementa o Renderizador do componente UISeiApi.
 * 
 */
public class UISeiApiRenderer extends UIComponentBaseBradescoRenderer {

	/**
     * Construtor que configura a classe do componente.
     */
	public UISeiApiRenderer() {
		// Binds this renderer to the UISeiApi component class.
		super("UISeiApi", UISeiApi.class.getName());
	}

	/**
	 * Adiciona arquivos para a página
	 */
	public void addResources() throws Exception  {

		// diretório base
		setResourcePath("/br/com/elnoza/web/aq/view/components/sei/UISeiApi/resources");

		//caminhos padrão justaposto com o caminho base
		addResource("defaultScriptUISeiApi.js");

		// jQuery na pasta comum
		addCommonResource("jquery.js");

		// Objeto brJQuery para utilizar na JS
		addCommonResource("brquery.js");

		// JSON
		addCommonResource("json2.min.js");
	}

	/**
	 * Decodifica o componente
	 * 
	*/
	public void decodeBradesco(FacesContext context, UIComponent component) {

	}

	/**
     * Codifica a abertura do componente
     * 
     * @param context o FacesContext
     * @param component o componente que será codificado
     */
	public void encodeBeginBradesco(FacesContext context,
			UIComponent component) throws IOException {

		// Componente
		UISeiApi api = null;
		
		// Handlers para retornar a action 
		ViewHandler viewHandler = null;
		String viewId = null; 
		String actionURL = null;
		String fullActionURL = null;
		
		// Formulário
		String formID = null;
		
		String actionID = null;
		String actionArgsID = null;
		
		String typeID = null;
		String typeArgsID = null;
		
		String groupID = null;
		
		String submitID = null;
		String responseID = null;
		
		String getcontentID = null;
		String contentID = null;
		String content64ID = null;
		
		String convertonprintID = null;
		
		String settingsID = null;
		
		HashMap<String, String> parameters = null;
		
		
		// Componente responsável pela codificação para html
		ResponseWriter writer = null;
		
		// Informa se o filtro SEI está configurado
		Boolean hasFilter = null;

		// Objeto HTTPRequest
		HttpServletRequest request = (HttpServletRequest) context
				.getExternalContext().getRequest();

		// Somente pode inserir uma vez por requisição
		if (request.getAttribute("b1c1e7f66dc239b0a4ff5fee6b38e478") != null) {
			// Only the first UISeiApi in a request renders; later ones return without output, so
			// the form, iframe and global script appear once per page.
			return;
		}
		
		// Converte para o nosso tipo
		api = (UISeiApi) component;
				
		// Salva estabelecendo uma constante singular
		request.setAttribute("b1c1e7f66dc239b0a4ff5fee6b38e478", new Boolean (true));
		
		// Handle para retornar a View atual
		viewHandler = context.getApplication().getViewHandler();
		// The action URL points back at the current view, so the hidden form posts to the same
		// page.
		viewId = context.getViewRoot().getViewId();
		
		// Action
		actionURL = viewHandler.getActionURL (context, viewId);
		// encodeActionURL lets the container add session information to the URL when needed.
		fullActionURL = context.getExternalContext().encodeActionURL (actionURL);
		
		// Formulário
		formID = "2bd8a0c92e83f23623f8e354f33b3835";
		actionID = "7169e62063c6b2972b552977fbb7d841";
		actionArgsID = "c3cf97e67931938b27376e8be22186ca";
		
		typeID = "0844697adeaed8aa0cf2f5a4d37f1c74";
		typeArgsID = "19029b075913f47cec1c1afe2d69eb49";
		
		groupID = "9c124d16ae15e28030ae6714ec6298fb";
		
		submitID = "f870112946a1b2743e8fa665836f8762";
		responseID = "76e86da09eb55005dea77d50ddc0664b";
		
		getcontentID = "d0c7524644b293bee36b6d56472df9bc";
		contentID = "0968140d6c9e5a1e3bc40ae61656ce47";
		content64ID = "c2VpLWNvbnRlbnQ2NA";
		
		convertonprintID = "40271f73511b33b3e403b2f306593eec";
		
		settingsID = "seiSettings";
		
		// Componente responsável pela codificação para html
		writer = context.getResponseWriter();
		
		// Cria o formulário ----------------------------------------------------------------------------------------

		// DIV
		writer.startElement("div", component);
		// The wrapper is never displayed; the form exists only to be filled and submitted by
		// script.
		writer.writeAttribute("style", "border: solid 1px red; display: none;", null);
		
		// Form
		writer.startElement("form", component);
		writer.writeAttribute("action", fullActionURL, null);
		writer.writeAttribute("enctype", "application/x-www-form-urlencoded", null);
		writer.writeAttribute("method", "post", null);
		writer.writeAttribute("name", formID, null);
		writer.writeAttribute("id", formID, null);
		
		// input - Action
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", actionID, null);
		writer.writeAttribute("name", actionID, null);
		writer.endElement("input");
		
		// input - Argumentos para executar a ação
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", actionArgsID, null);
		writer.writeAttribute("name", actionArgsID, null);
		writer.endElement("input");
		
		// input - Fonte da Action
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", typeID, null);
		writer.writeAttribute("name", typeID, null);
		writer.endElement("input");
		
		// input - Argumentos da fonte se houver
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", typeArgsID, null);
		writer.writeAttribute("name", typeArgsID, null);
		writer.endElement("input");
		
		// input - Grupo do objeto se houver
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", groupID, null);
		writer.writeAttribute("name", groupID, null);
		writer.endElement("input");
		
		// input - Método para obter o conteúdo
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", getcontentID, null);
		writer.writeAttribute("name", getcontentID, null);
		writer.endElement("input");
		
		// input - Conteúdo que servirá para retornar
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", contentID, null);
		writer.writeAttribute("name", contentID, null);
		writer.endElement("input");
		
		// input - Conteúdo que servirá para retornar Base 64
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", content64ID, null);
		writer.writeAttribute("name", content64ID, null);
		writer.endElement("input");
		
		// ConvertOnPrint
		writer.startElement("input", component);
		writer.writeAttribute("type", "text", null);
		writer.writeAttribute("id", convertonprintID, null);
		writer.writeAttribute("name", convertonprintID, null);
		writer.endElement("input");
		
		// Settings
		writer.startElement("input", component);
		// Only this field is hidden; the rest are text inputs kept invisible by the enclosing div.
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("id", settingsID, null);
		writer.writeAttribute("name", settingsID, null);
		writer.endElement("input");
		
		// Submit
		writer.startElement("input", component);
		writer.writeAttribute("id", submitID, null);
		writer.writeAttribute("type", "submit", null);
		writer.writeAttribute("value", "submit", null);
		writer.endElement("input");
		
		// Form
		writer.endElement("form");
		
		// DIV
		writer.endElement("div");
		
		
		// IFrame que receberá os dados
		writer.startElement("iframe", component);
		writer.writeAttribute("style", "display: none", null);
		// The iframe id is passed to the script as responseID, so submissions can target it
		// without leaving the page.
		writer.writeAttribute("id", responseID, null);
		writer.endElement("iframe");
		
		
		// -----------------------------------------------------------------------------------------
  

		// Parâmetros do texto
		hasFilter = (Boolean) request.getSession().getServletContext().getAttribute("2d1c8a298b5dfcd57e411f9329b5caa4"); 
		// A missing servlet context attribute is treated as no filter configured.
		if (hasFilter == null) {
			hasFilter = false;
		} 
		
		parameters = new HashMap <String, String> ();
		// Every element id goes to the script, so the ids used in the markup and in this map must
		// stay identical.
		parameters.put ("seiFilter", hasFilter.toString());
		parameters.put("id", component.getClientId(context));
		parameters.put("formID", formID);
		parameters.put("actionID", actionID);
		parameters.put("actionArgsID", actionArgsID);
		parameters.put("typeID", typeID);
		parameters.put("typeArgsID", typeArgsID);
		parameters.put("groupID", groupID);
		parameters.put("submitID", submitID);
		parameters.put("responseID", responseID);
		parameters.put("getcontentID", getcontentID);
		parameters.put("contentID", contentID);
		parameters.put("content64ID", content64ID);
		parameters.put("convertonprintID", convertonprintID);
		parameters.put("settingsID", settingsID);
		
		// Objetos JS caso seja necessário
		parameters.put("printModalObj", api.getPrintModalObj());
		parameters.put("emailModalObj", api.getEmailModalObj());
		parameters.put("saveModalObj", api.getSaveModalObj());
		
		// The use flags are added only when set, so the script sees the key as absent rather than
		// as "null".
		if (api.getUseSaveModal() != null) {
			parameters.put("useSaveModal", api.getUseSaveModal().toString());
		}
		
		if (api.getUsePrintModal() != null) {
			parameters.put("usePrintModal", api.getUsePrintModal().toString());
		}
		
		if (api.getUseEmailModal() != null) {
			parameters.put("useEmailModal", api.getUseEmailModal().toString());
		}
		
		
		// Retorna o JSON
		String parametersQS = buildParametersJS (parameters);
			
		//Nome que será usado no JS
		String jsObjectName = null;
		
		// JS que cria a instância do objeto
		String jsObject = null;
		
		
		// Obtém o nome do objeto 
		jsObjectName = "seiAPI";
		
		// A fixed global name is possible because the request guard lets only one instance render.
		jsObject = "var " +  jsObjectName + " = new UISei (" + parametersQS + "); " +
					" $jBR(document).ready (function () { " +
					jsObjectName + ".init ();" +
					"}); ";

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		
		// Inseri um \n apenas para facilitar a leitura do html gerado e não significa que faça diferença
		writer.write("\n");  

	}

	/**
     * Codifica o término do componente
     * 
     * @param context o FacesContext
     * @param component o componente que será codificado
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
    
    }
	
 
	/**
     * Retorna o elemento DOM que representa o componente visual
     *
     * @return Elemento DOM que representa o preview do componente
     */
	public Element getVisualPreviewBradesco (HashMap parameters) {
		return null;
	}
	
	/**
	 *  Retorna se verdadeiro se o componente recebe a 
	 *  responsabilidade de codificar os componentes filhos
	 */
	public boolean getRendersChildren() {
		// Children are left for the framework to render.
		return false;	
	}
	

}

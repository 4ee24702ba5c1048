package br.com.elnoza.web.aq.view.components.app.UIModalMessages;

import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;
import br.com.elnoza.web.aq.view.util.Messages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

/**
 * Renders a modal dialog for the FacesMessages queued under the client id "MODAL_MESSAGES_ID".
 * Nothing but an empty hidden details div is written when that id has no messages.
 */
public class UIModalMessagesRendererApp extends UIComponentBaseBradescoRenderer {

	/**
	 * Arquivo do bundle, contendo as mensagens utilizadas pelo componente.
	 */
	private static final String BUNDLE_MESSAGES = "br.com.elnoza.web.aq.view.bundle.app.Messages";
	/**
	 * Chave de acesso ao label "Mensagem" contido no arquivo do bundle utilizado
	 * pelo componente. Caso se altere este valor será necessario alterar o
	 * bundle, contendo a nova chave e o valor referente à mesma
	 */
	private static final String TITLE_INFO_MESSAGE = "UIModalMessages_message_label";
	/**
	 * Chave de acesso ao label "Erros" contido no arquivo do bundle utilizado
	 * pelo componente. Caso se altere este valor será necessario alterar o
	 * bundle, contendo a nova chave e o valor referente à mesma
	 */
	private static final String TITLE_ERROR_MESSAGE = "UIModalMessages_error_label";
	/**
	 * Id do link (UICommandLink) que submeterá o formulário no servidor
	 * possibilitando a execução de métodos no bean através dos atributos "action"
	 * e "ActionListener"
	 */
	private static final String SUBMIT_LINK_ID = "uiModalMessagesSubmitLink";
	/**
	 * Id do botão Ok que submeterá o formulário no servidor através de um evento
	 * javascript
	 */
	private static final String OK_BUTTON_ID = "okButtonId";
	/**
	 * Valor utilizado como estilo do div que contem toda a dialogBox.
	 */
	private static final String DIV_MODAL_MAIN_CLASS_NAME = "uiModalMessagesMainDiv";
	/**
	 * Valor utilizado como estilo do div que contem o cabeçalho da dialogBox.
	 */
	private static final String DIV_MODAL_HEADER_CLASS_NAME = "uiModalMessagesHeaderDiv";
	/**
	 * Cor padrão utilizada para o plano de fundo quando a dialogBox é
	 * visualizada. Este valor é utilizado quando se deseja utilizar um fundo na
	 * página atrás da dialogboBox
	 */
	private static final String OVERLAY_COLOR = "#000000";
	/**
	 * Tipo do Componente
	 */
	public static final String CTYPE = "UIModalMessages";
	/**
	 * Caminho da imagem utilizada no ícone de exclamação
	 */
	static final String GIF_EXCLAMACAO_VIEW_ID = "exclamacao.gif";
	/**
	 * Caminho da imagem utilizada no ícone de informação
	 */
	static final String GIF_INFO_VIEW_ID = "info.gif";

	public UIModalMessagesRendererApp() {
		super(UIModalMessagesRendererApp.CTYPE, UIModalMessages.class
				.getName());
	}

	/**
	 * Monta os paths relativos aos arquivos
	 */
	@Override
	public void addResources() throws Exception {
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources");

		addResource("defaultStylesUIModalMessages.css");
		addResource("defaultScriptUIModalMessages.js");
		addResource("bullet.jpg");
		addResource(UIModalMessagesRendererApp.GIF_EXCLAMACAO_VIEW_ID);
		addResource("fechar.gif");
		addResource(UIModalMessagesRendererApp.GIF_INFO_VIEW_ID);
		addCommonResource("jquery.js");
		addCommonResource("jquery.simplemodal.js");
	}

	/**
	 * Monta o htlm da modalBox, dialog opções
	 */
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UIModalMessages modalMessages = (UIModalMessages) component;
		Iterator itMensagens = null;
		boolean existemMensagens = false;
		// Only the first message's severity picks the header icon, title and button label, so a
		// mixed list of errors and infos is shown with the first one's look.
		itMensagens = context.getMessages("MODAL_MESSAGES_ID");
		existemMensagens = (itMensagens.hasNext());

		String bodyClass = modalMessages.getBodyDivClass();
		if (bodyClass == null) {
			bodyClass = "uiModalMessagesBodyDiv";
		}
		
		// Inicio do html da dialogBox só é criado quando existem mensagens
		if (existemMensagens) {
			// This consumes the first message from this iterator only; renderizaBody asks the
			// context again, so that first message still appears in the body.
			FacesMessage message = (FacesMessage) itMensagens.next();
			FacesMessage.Severity severidade = message.getSeverity();

			String mainClass = modalMessages.getMainDivClass();
			if (mainClass == null) {
				mainClass = UIModalMessagesRendererApp.DIV_MODAL_MAIN_CLASS_NAME;
			}

			// define a cor do plano de fundo
			writer.startElement("style", component);
			writer.writeAttribute("type", "text/css", null);

			writer.write("#simplemodal-overlay {");

			if (modalMessages.getOverlayColor() == null) {
				writer.write("background-color:"
						+ UIModalMessagesRendererApp.OVERLAY_COLOR);
			} else {
				writer.write("background-color:"
						+ modalMessages.getOverlayColor());
			}

			writer.write("}");
			writer.endElement("style");

			// abre div principal, que contem a dialogBox
			writer.startElement("div", component);
			writer.writeAttribute("id", component.getClientId(context), null);
			writer.writeAttribute("class", mainClass, null);
			writer.writeAttribute("style", "display: none;", null);

			renderizaHeader(context, writer, modalMessages, severidade);
			renderizaBody(context, writer, modalMessages, severidade);
		}
		
		// This details div is written whether or not there are messages, and encodeEndBradesco
		// always closes it first, so the open/close pair must stay unconditional in both methods.
		writer.startElement("div", modalMessages);
		writer.writeAttribute("id", "uiModalMessagesBodyDetailsDiv", null);
		writer.writeAttribute("class", bodyClass, null);
		writer.writeAttribute("style", "display:none;", null);
	}

	/**
	 * Monta o html do cabeçalho da dialogBox(título da mensagem, ícones e etc).
	 * Exemplo do cabeçalho "Erros"
	 */
	protected void renderizaHeader(
			FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {
		// !!!!!!!!!!!! todos os divs abaixo são carregados do "css". Então quando
		// for implementar a montagem
		// dos mesmos totalmente dinamicamente não se esquecer de utilizar as
		// constantes que contem os valores dos estilos!!!!!!!!

		String severityImageUrl = "";
		// Any severity other than SEVERITY_ERROR (warn, fatal, info) falls into the info branch
		// for the icon and title.
		String title = "";
		String headerClass = null;
		String buttonId = null;
		
		if (FacesMessage.SEVERITY_ERROR.equals(severidade)) {
			// recupera a url para a imagem de exclamação
			if (modalMessages.getSeverityErrorImage() == null) {
				// The default icon is built from the context path plus "/faces/", while a custom
				// icon goes through the ViewHandler, so the two paths resolve differently.
				severityImageUrl = getContextRelativeUrlToResource(context,
						UIModalMessagesRendererApp.GIF_EXCLAMACAO_VIEW_ID);
			} 
			else {
				severityImageUrl = context.getApplication().getViewHandler().getResourceURL(context, modalMessages.getSeverityErrorImage());
				severityImageUrl = context.getExternalContext().encodeResourceURL(severityImageUrl);
			}
			
			if (modalMessages.getTitleError() == null) {
				title = Messages.getString(UIModalMessagesRendererApp.BUNDLE_MESSAGES, UIModalMessagesRendererApp.TITLE_ERROR_MESSAGE, null);
			} 
			else {
				title = modalMessages.getTitleError();
			}
		} 
		else {
			if (modalMessages.getSeverityInfoImage() != null) {
				severityImageUrl = context.getApplication().getViewHandler().getResourceURL(context, modalMessages.getSeverityInfoImage());
				severityImageUrl = context.getExternalContext().encodeResourceURL(severityImageUrl);
			} 
			else {
				severityImageUrl = getContextRelativeUrlToResource(context, UIModalMessagesRendererApp.GIF_INFO_VIEW_ID);
			}

			if (modalMessages.getTitleInfo() == null) {
				title = Messages.getString(UIModalMessagesRendererApp.BUNDLE_MESSAGES, UIModalMessagesRendererApp.TITLE_INFO_MESSAGE, null);
			} 
			else {
				title = modalMessages.getTitleInfo();
			}
		}

		headerClass = modalMessages.getHeaderDivClass();

		if (headerClass == null) {
			headerClass = UIModalMessagesRendererApp.DIV_MODAL_HEADER_CLASS_NAME;
		}
		
		// This must match the id the OK button gets inside the form: renderizaCommandLink sets
		// OK_BUTTON_ID on a link under this component, and renderizaOutputLink writes the same id.
		// Closing the dialog clicks that button so the same submit or redirect runs.
		buttonId = this.getFormId(context, modalMessages) + ":" + UIModalMessagesRendererApp.OK_BUTTON_ID;

		writer.startElement("div", modalMessages);
		writer.writeAttribute("class", headerClass, null);
		writer.startElement("img", modalMessages);
		writer.writeAttribute("src", severityImageUrl, null);
		writer.endElement("img");
		writer.startElement("span", modalMessages);
		writer.writeAttribute("class", "uiModalMessagesTitle", null);
		writer.write(title);
		writer.endElement("span");
		writer.startElement("a", modalMessages);
		writer.writeAttribute("class", "simplemodal-close", null);
		if (modalMessages.getCloseImage() == null) {
			writer.writeAttribute("style", "cursor: hand;", null);
		}
		writer.writeAttribute("id", "uiModalMessagesFechar", null);
		
		// The document.all branch serves old IE. Both branches look the button up by its full
		// "form:okButtonId" id.
		writer.writeAttribute("onclick", "if (document.all) {document.all['" + buttonId + "'].click();} else {document.getElementById('" + buttonId + "').click();}", null);
		
		if (modalMessages.getCloseImage() != null) {
			String closeIcon = context.getApplication().getViewHandler().getResourceURL(context, modalMessages.getCloseImage());
			// The only "style" attribute on this element in this case, so it carries the cursor too.
			writer.writeAttribute("style","cursor: hand; background-image: url('"+ context.getExternalContext().encodeResourceURL(closeIcon) + "');", null);
		}
		
		writer.endElement("a");
		writer.endElement("div");
	}

	/**
	 * Mostra o resumo de cada mensagem em um parágrafo
	 */
	protected void renderizaBody(
			FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {
		String bodyClass = null;
		String textClass = null;
		Iterator itMensagens = null;

		itMensagens = context.getMessages("MODAL_MESSAGES_ID");
		
		bodyClass = modalMessages.getBodyDivClass();
		if (bodyClass == null) {
			bodyClass = "uiModalMessagesBodyDiv";
		}
		
		textClass = modalMessages.getTextClass();
		if (textClass == null) {
			textClass = "uiModalMessagesText";
		}

		writer.startElement("div", modalMessages);
		writer.writeAttribute("class", bodyClass, null);

		// A message with a null summary still gets an empty paragraph, so the number of paragraphs
		// always equals the number of messages.
		while (itMensagens.hasNext()) {
			FacesMessage message = (FacesMessage) itMensagens.next();

			writer.startElement("p", modalMessages);
			writer.writeAttribute("class", textClass, null);

			if (message != null && message.getSummary() != null) {
				writer.writeText(message.getSummary(), null);
			}

			writer.endElement("p");
		}

		writer.endElement("div");
	}

	/**
	 * Monta a rodapé da dialogBox, esta parte define o htlm do botão ok, que
	 * pode conter uma imagem
	 * 
	 */
	protected void renderizaFooter(
			FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {
		String footerClass = modalMessages.getFooterDivClass();

		if (footerClass == null) {
			footerClass = "uiModalMessagesFooterDiv";
		}

		writer.startElement("div", modalMessages);
		writer.writeAttribute("class", footerClass, null);

		// este método define os atributos action e o action listener. Caso não tenha
		// e exista um path, será gerado um outputlink
		renderizaLinkAcao(context, writer, modalMessages, severidade);

		writer.endElement("div");
	}

	/**
	 * Adiciona o action e o action listener setados no request ao botão ok
	 */
	protected void renderizaLinkAcao(
			FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {
		String action = null;
		String path = null;
		String actionListener = null;

		// Recuperando os atributos action e action listener
		ServletRequest request = BradescoFacesUtils.getRequest();
		
		// Values come from request attributes, not tag attributes. When an attribute is absent the
		// component's own action or listener is cleared, so a value left from an earlier request
		// is not reused.
		if(request.getAttribute("MODAL_MESSAGES_ACTION") == null){
			modalMessages.setAction(null);
		}else {
			action = (String) request.getAttribute("MODAL_MESSAGES_ACTION");
		}
		
		if(request.getAttribute("MODAL_MESSAGES_ACTION_LISTENER") == null){
			modalMessages.setActionListener(null);
		}else {
			actionListener = (String) request.getAttribute("MODAL_MESSAGES_ACTION_LISTENER");
		}

		if(request.getAttribute("MODAL_MESSAGES_PATH") != null){
			path= (String) request.getAttribute("MODAL_MESSAGES_PATH");
		}
		
		// sobrescreve os campos setados no componente
		if (action == null && actionListener == null) {
			// Caso nenhum destes dois atributos esteja setado, o botão será um 
			// output link, ou seja, quando houver uma chamada a um novo caminho/arquivo
			if (path != null) {
				renderizaOutputLink(context, writer, modalMessages, severidade, path);
			}else{
				//Caso Path não esteja setado, é renderizado um command link
				//sem action e sem action listener
				renderizaCommandLink(context, writer, modalMessages, severidade, null, null);
			}

		}
		else {
			// Caso um destes atributos tenha valores esta sera a forma utilizada para montar 
			// o botão ok, command link
			renderizaCommandLink(context, writer, modalMessages, severidade, action, actionListener);
		}
	}

	
	
	/**
	 * Renderiza o link(UICommand) com atributos setados. È adicionado ao botão
	 * a classe simplemodal-close, pois assim este fecha a dialogBox através
	 * do plugin simplemodal
	 */
	protected void renderizaCommandLink(
			FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade, String action, String actionListener)
			throws IOException {

		String buttonClass = null;
		String linkLabel = null;

		// Link somente está com parametros no commandLink abaixo
		HtmlCommandLink link = new HtmlCommandLink();
		UIParameter parametroAcao = new UIParameter();

		buttonClass = modalMessages.getButtonClass();
		linkLabel = "Ok";
		if (buttonClass == null) {
			buttonClass = "uiModalMessagesOkButton";
		}

		// Inicio configuração do link do botão
		link.setStyleClass("simplemodal-close");
		// The component's decode recognises the submit by the UIParameter name below, not by this
		// id.
		link.setId(UIModalMessagesRendererApp.OK_BUTTON_ID);
		
		// Example: with client id "form:msgs" the submitted parameter is
		// "form:msgs_uiModalMessagesSubmitLink=true", which is the name decodeBradesco checks for.
		parametroAcao
				.setName(modalMessages.getClientId(context)
						+ "_"
						+ UIModalMessagesRendererApp.SUBMIT_LINK_ID);
		parametroAcao.setValue("true");
		
		link.getChildren().add(parametroAcao);
		parametroAcao.setParent(link);
		
		// The link must sit inside the component tree while it encodes so that its client id and
		// form lookup resolve. It is removed again after encodeEnd so the tree does not grow with
		// each render.
		modalMessages.getChildren().add(link);
		link.setParent(modalMessages);
		
		if (action != null)  {
			UIComponentTagExtended.setAction(link, action);
			// The component gets the same action and listener because decodeBradesco queues its
			// ActionEvent on the component, not on the temporary link.
			UIComponentTagExtended.setAction(modalMessages, action);
		}
		
		// Se houver um ActionListener então transferimos ele para o link
		if (actionListener != null) {
			UIComponentTagExtended.setActionListener(link, actionListener);
			UIComponentTagExtended.setActionListener(modalMessages, actionListener);
		}
				
		// The input written between encodeBegin and encodeEnd ends up inside the link's anchor
		// markup.
		link.encodeBegin(context);
		// Fim da configuração do link

		if (modalMessages.getButtonLabelForError() != null
				&& FacesMessage.SEVERITY_ERROR.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForError();
		} 
		else if (modalMessages.getButtonLabelForInfo() != null
						&& FacesMessage.SEVERITY_INFO.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForInfo();
		}
	
		// inicio configuração do button que está no link do botão
		writer.startElement("input", modalMessages);
		writer.writeAttribute("class", buttonClass, null);

		if (modalMessages.getButtonImage() == null) {
			writer.writeAttribute("type", "button", null);
			writer.writeAttribute("value", linkLabel, null);
		} 
		else {
			String buttonImage = context.getApplication().getViewHandler()
					.getResourceURL(context, modalMessages.getButtonImage());

			writer.writeAttribute("type", "image", null);

			writer.writeURIAttribute("src", context.getExternalContext()
					.encodeResourceURL(buttonImage), "image");

		}

		writer.endElement("input");
		// fim configuração do button
		// final da configuração do link
		link.encodeEnd(context);

		// Limpa a árvore
		modalMessages.getChildren().remove(link);
		link.setParent(null);
	}

	/**
	 * Renderiza o botão ok que, ao ser clicado, redireciona para o path
	 * informado, relativo ao contexto da aplicação
	 */
	protected void renderizaOutputLink(
			FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade, String path)
			throws IOException {

		String buttonClass = null;
		String buttonId = null;
		String linkLabel = null;

		buttonClass = modalMessages.getButtonClass();
		linkLabel = "Ok";

		if (buttonClass == null) {
			buttonClass = "uiModalMessagesOkButton";
		}
		
		buttonId = this.getFormId(context, modalMessages) + ":" + UIModalMessagesRendererApp.OK_BUTTON_ID;

		if (modalMessages.getButtonLabelForError() != null
				&& FacesMessage.SEVERITY_ERROR.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForError();
		}
		else if (modalMessages.getButtonLabelForInfo() != null
						&& FacesMessage.SEVERITY_INFO.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForInfo();
		}
		
		writer.startElement("input", modalMessages);
		writer.writeAttribute("id", buttonId, null);
		if (modalMessages.getButtonImage() == null) {
			writer.writeAttribute("type", "button", null);
			writer.writeAttribute("value", linkLabel, null);
		}
		else {
			String buttonImage = context.getApplication().getViewHandler().getResourceURL(context, modalMessages.getButtonImage());

			writer.writeAttribute("type", "image", null);

			writer.writeURIAttribute("src", context.getExternalContext().encodeResourceURL(buttonImage), "image");
		}
		
		// cria uma classe simple-modal, pois assim captura a configuração do plugin
		// faz com que o componente fique fechado
		writer.writeAttribute("class", "simplemodal-close " + buttonClass, null);

		if ( path != null ){
			// The path is taken as relative to the context. Example: context "/app" and path
			// "/home.jsf" give "/app/home.jsf".
			String contextRelativePath = context.getExternalContext().getRequestContextPath() + path;
			writer.writeAttribute("onclick", "window.location.href='"+contextRelativePath+"'", null);
		}
			
		writer.endElement("input");
	}

	/**
	 * Retorna a url da imagem enviada, relativa ao contexto. ex: a imagem
	 * exclamacao.gif retornara: [contexto]/faces/exclamacao.gif
	 */
	private String getContextRelativeUrlToResource(
			FacesContext facesContext, String resourceViewId) {
		HttpServletRequest request = (HttpServletRequest) facesContext
				.getExternalContext().getRequest();

		return request.getContextPath() + "/faces/" + resourceViewId;
	}

	/**
	 * Invoca o encodeBegin dos filhos
	 */
	@Override
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		List children = null;
		Iterator it = null;

		// Each child is encoded with encodeBegin, encodeChildren (when it renders its own
		// children) and encodeEnd.
		if (component.getChildCount() == 0) {
			return;
		}

		children = component.getChildren();
		it = children.iterator();

		while (it.hasNext()) {
			UIComponent child = (UIComponent) it.next();
			child.encodeBegin(context);
			if (child.getRendersChildren()) {
				child.encodeChildren(context);
			}
			child.encodeEnd(context);
		}
	}

	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UIModalMessages modalMessages = null;
		Iterator itMensagens = null;
		boolean existemMensagens = false;

		// Closes the details div opened at the end of encodeBeginBradesco, before any footer or
		// script is written.
		writer.endElement("div");
		modalMessages = (UIModalMessages) component;

		itMensagens = context.getMessages("MODAL_MESSAGES_ID");
		existemMensagens = (itMensagens.hasNext());

		if (existemMensagens) {
			FacesMessage message = (FacesMessage) itMensagens.next();
			FacesMessage.Severity severidade = message.getSeverity();
			String mainClass = modalMessages.getMainDivClass();

			if (mainClass == null) {
				mainClass = UIModalMessagesRendererApp.DIV_MODAL_MAIN_CLASS_NAME;
			}

			String buttonClass = modalMessages.getButtonClass();

			if (buttonClass == null) {
				buttonClass = "uiModalMessagesOkButton";
			}

			// Colons are escaped as "\:" so the id can be used in a jQuery selector. Example:
			// "form\:okButtonId".
			String buttonId = this.getFormId(context, modalMessages) + "\\:"+ UIModalMessagesRendererApp.OK_BUTTON_ID;
			String divId = component.getClientId(context).replaceAll(":","\\:");

			renderizaFooter(context, writer, modalMessages, severidade);

			// Closes the main dialog div that encodeBeginBradesco opened only when messages exist.
			// It sits inside the same existemMensagens condition so the tags stay balanced.
			writer.endElement("div");
			StringBuilder jsBuffer = new StringBuilder();
			String jsId = "uiModalMessagesJavascript";	

			// The generated script builds UIModalMessages and calls init on document ready through
			// $jB. The argument order must match the constructor in
			// defaultScriptUIModalMessages.js.
			jsBuffer.append("var ").append(jsId).append(" = ")
				.append("new UIModalMessages('").append(mainClass).append("','")
				.append(buttonClass).append("','").append(divId).append("','")
				.append(buttonId).append("');").append("$jB(document).ready (function () {")
				.append(" ").append(jsId).append(".init();")
				.append("});");

			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			writer.write(jsBuffer.toString());
			writer.endElement("script");
		}
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();

		if (request
				.getParameter(component.getClientId(context)
						+ "_"
						+ UIModalMessagesRendererApp.SUBMIT_LINK_ID) != null) {
			// The event is queued whenever the hidden parameter came in, so an OK click without an
			// action or listener still produces an ActionEvent.
			ActionEvent event = new ActionEvent(component);
			event.queue();
		}
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

}

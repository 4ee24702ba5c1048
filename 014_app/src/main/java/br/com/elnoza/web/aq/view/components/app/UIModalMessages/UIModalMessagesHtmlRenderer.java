/*
 * Renders the modal-message component from faces messages queued under the client id
 * "MODAL_MESSAGES_ID". When messages exist, encodeBegin emits script and stylesheet tags for
 * assets served by ModalMessagesPhaseListener, an overlay color rule, and opens a hidden main div
 * with a header and the message list. encodeEnd then adds the footer's OK control, closes the main
 * div and emits a script that opens the modal once the document is ready. In every case a hidden
 * details div wraps the component's children, opened in encodeBegin and closed in encodeEnd, so
 * those calls must pair. The OK control submits a request parameter that decode turns into an
 * ActionEvent on the component.
 */
package br.com.elnoza.web.aq.view.components.app.UIModalMessages;

import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;
import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;
import br.com.elnoza.web.aq.view.util.Messages;

import java.io.IOException;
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

public class UIModalMessagesHtmlRenderer extends UIComponentHtmlRenderer {

	private static final String BUNDLE_MESSAGES = "br.com.elnoza.web.aq.view.bundle.app.Messages";
	private static final String TITLE_INFO_MESSAGE = "UIModalMessages_message_label";
	private static final String TITLE_ERROR_MESSAGE = "UIModalMessages_error_label";
	/**
	 * Suffix of the request parameter that marks a submit through the OK command link;
	 * renderizaCommandLink writes it and decode reads it.
	 */
	private static final String SUBMIT_LINK_ID = "uiModalMessagesSubmitLink";
	/**
	 * Id of the OK control; the header's close anchor clicks the element whose id is the form id
	 * plus this value.
	 */
	private static final String OK_BUTTON_ID = "okButtonId";

	private static final String DIV_MODAL_MAIN_CLASS_NAME = "uiModalMessagesMainDiv";
	private static final String DIV_MODAL_HEADER_CLASS_NAME = "uiModalMessagesHeaderDiv";
	/**
	 * Black overlay used when the component sets no overlayColor.
	 */
	private static final String OVERLAY_COLOR = "#000000";

	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		super.encodeBegin(context, component);

		ResponseWriter writer = context.getResponseWriter();
		UIModalMessages modalMessages = (UIModalMessages) component;

		String bodyClass = modalMessages.getBodyDivClass();
		bodyClass = bodyClass == null ? "uiModalMessagesBodyDiv" : bodyClass;

		// Only the presence of messages and the first one's severity are used here; renderizaBody
		// lists them all.
		Iterator itMensagens = context.getMessages("MODAL_MESSAGES_ID");
		boolean existemMensagens = itMensagens.hasNext();

		if (existemMensagens) {

			// The first message's severity decides icon, title and button label for the whole
			// modal; an info message queued before an error shows the info look.
			FacesMessage message = ((FacesMessage) itMensagens.next());
			FacesMessage.Severity severidade = message.getSeverity();
			String mainClass = modalMessages.getMainDivClass();
			mainClass = mainClass == null ? DIV_MODAL_MAIN_CLASS_NAME : mainClass;

			// Scripts and stylesheet are emitted only when there is something to show.
			adicionarResources(context, writer, component);

			writer.startElement("style", component);
			writer.writeAttribute("type", "text/css", null);
			writer.write("#simplemodal-overlay {");

			if (modalMessages.getOverlayColor() == null) {
				writer.write("background-color:" + OVERLAY_COLOR);
			} else {
				writer.write("background-color:" + modalMessages.getOverlayColor());
			}

			writer.write("}");
			writer.endElement("style");

			// The main div starts hidden and stays open here; encodeEnd closes it after the
			// footer.
			writer.startElement("div", component);
			writer.writeAttribute("class", mainClass, null);
			writer.writeAttribute("style", "display: none;", null);

			renderizaHeader(context, writer, modalMessages, severidade);
			renderizaBody(context, writer, modalMessages, severidade);
		}

		// Always written, even without messages, so the children rendered by encodeChildren have a
		// wrapper that encodeEnd closes.
		writer.startElement("div", modalMessages);
		writer.writeAttribute("id", "uiModalMessagesBodyDetailsDiv", null);

		writer.writeAttribute("class", bodyClass, null);

		//De inicio é escondido o conteudo da div, para quando possuir mensagens
		//aparecer junto com o modal do jQuery.
		writer.writeAttribute("style", "display:none;", null);
	}

	protected void renderizaHeader(FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {

		String severityImageUrl = "";
		String title = "";

		// Only SEVERITY_ERROR takes the error branch; warn, fatal and info all get the info icon
		// and title.
		if (FacesMessage.SEVERITY_ERROR.equals(severidade)) {
			if (modalMessages.getSeverityErrorImage() == null) {
				// With no custom image, the URL points at the GIF that ModalMessagesPhaseListener
				// serves, e.g. "/app/faces/exclamacao.gif".
				severityImageUrl = getContextRelativeUrlToResource(
						context,
						ModalMessagesPhaseListener.GIF_EXCLAMACAO_VIEW_ID);
			} else {
				// A custom image path is resolved by the view handler and then passed through the
				// external context's resource URL encoding.
				severityImageUrl = context.getApplication().getViewHandler()
						.getResourceURL(context, modalMessages.getSeverityErrorImage());
				severityImageUrl = context.getExternalContext().encodeResourceURL(severityImageUrl);
			}
			if (modalMessages.getTitleError() == null) {
				// With no custom title, the text comes from the message bundle key.
				title = Messages.getString(BUNDLE_MESSAGES, TITLE_ERROR_MESSAGE, null);
			} else {
				title = modalMessages.getTitleError();
			}
		} else {
			if (modalMessages.getSeverityInfoImage() != null) {
				severityImageUrl = context.getApplication().getViewHandler()
						.getResourceURL(context, modalMessages.getSeverityInfoImage());
				severityImageUrl = context.getExternalContext().encodeResourceURL(severityImageUrl);
			} else {
				severityImageUrl = getContextRelativeUrlToResource(
						context,
						ModalMessagesPhaseListener.GIF_INFO_VIEW_ID);
			}

			if (modalMessages.getTitleInfo() == null) {
				title = Messages.getString(BUNDLE_MESSAGES, TITLE_INFO_MESSAGE, null);
			} else {
				title = modalMessages.getTitleInfo();
			}
		}

		String headerClass = modalMessages.getHeaderDivClass();
		headerClass = headerClass == null ? DIV_MODAL_HEADER_CLASS_NAME : headerClass;
		// For a form id "form1" this gives "form1:okButtonId", the id renderizaOutputLink writes
		// on its input.
		String buttonId = getFormId(context, modalMessages) + ":" + OK_BUTTON_ID;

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
		// Closing with the header anchor clicks the OK control, so the X and the OK button trigger
		// the same submit or navigation; document.all is tried first and getElementById otherwise.
		writer.writeAttribute(
				"onclick",
				"if (document.all) {" +
						"document.all['" + buttonId + "'].click();" +
						"} else {" +
						"document.getElementById('" + buttonId + "').click();" +
						"}",
				null);

		if (modalMessages.getCloseImage() != null) {

			String closeIcon = context.getApplication().getViewHandler()
					.getResourceURL(context, modalMessages.getCloseImage());

			// The only style attribute on the anchor in this case, so it carries the cursor too.
			writer.writeAttribute("style", "cursor: hand; background-image: url('" +
					context.getExternalContext().encodeResourceURL(closeIcon) + "');", null);
		}

		writer.endElement("a");
		writer.endElement("div");

	}

	protected void renderizaBody(FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {

		// A fresh iterator, so every message is listed, including the first one already read in
		// encodeBegin.
		Iterator itMensagens = context.getMessages("MODAL_MESSAGES_ID");

		String bodyClass = modalMessages.getBodyDivClass();
		bodyClass = bodyClass == null ? "uiModalMessagesBodyDiv" : bodyClass;

		String textClass = modalMessages.getTextClass();
		textClass = textClass == null ? "uiModalMessagesText" : textClass;

		writer.startElement("div", modalMessages);
		writer.writeAttribute("class", bodyClass, null);

		while (itMensagens.hasNext()) {

			FacesMessage message = ((FacesMessage) itMensagens.next());

			writer.startElement("p", modalMessages);
			writer.writeAttribute("class", textClass, null);
			// Only the summary is shown, written through writeText so it is escaped.
			writer.writeText(message.getSummary(), null);
			writer.endElement("p");
		}

		writer.endElement("div");
	}

	protected void renderizaFooter(FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {

		String footerClass = modalMessages.getFooterDivClass();
		footerClass = footerClass == null ? "uiModalMessagesFooterDiv" : footerClass;

		writer.startElement("div", modalMessages);
		writer.writeAttribute("class", footerClass, null);

		renderizaLinkAcao(context, writer, modalMessages, severidade);

		writer.endElement("div");

	}

	protected void renderizaLinkAcao(FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade)
			throws IOException {

		// The OK behavior is chosen per request from three request attributes: action, action
		// listener and path.
		ServletRequest request = BradescoFacesUtils.getRequest();
		
		/*
		 * Define o comportamento do componente a partir dos atributos da requisição.
		 * Sem action e actionListener configurados, eles ficam nulos e é exibido
		 * um link para o path informado ou um link de comando sem ação.
		 */
		String action = null;
		// With no action attribute, the component's action is reset to null rather than left as it
		// was.
		if (request.getAttribute("MODAL_MESSAGES_ACTION") == null) {
			modalMessages.setAction(null);
		} else {
			action = (String) request.getAttribute("MODAL_MESSAGES_ACTION");
		}

		String actionListener = null;
		if (request.getAttribute("MODAL_MESSAGES_ACTION_LISTENER") == null) {
			modalMessages.setActionListener(null);
		} else {
			actionListener = (String) request.getAttribute("MODAL_MESSAGES_ACTION_LISTENER");
		}

		String path = null;
		if (request.getAttribute("MODAL_MESSAGES_PATH") != null) {
			path = (String) request.getAttribute("MODAL_MESSAGES_PATH");
		}

		// Action or listener set gives a command link carrying them; neither with a path gives a
		// plain button that navigates; neither and no path gives a command link that only submits.
		if (action == null && actionListener == null) {
			if (path != null) {
				renderizaOutputLink(context, writer, modalMessages, severidade, path);
			} else {
				renderizaCommandLink(context, writer, modalMessages, severidade, null, null);
			}
		} else {
			renderizaCommandLink(context, writer, modalMessages, severidade, action, actionListener);
		}

	}

	protected void renderizaCommandLink(FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages, FacesMessage.Severity severidade, String action, String actionListener)
			throws IOException {

		String buttonClass = modalMessages.getButtonClass();
		buttonClass = buttonClass == null ? "uiModalMessagesOkButton" : buttonClass;

		// A new link is built on every render and never kept in the tree.
		HtmlCommandLink link = new HtmlCommandLink();
		link.setStyleClass("simplemodal-close");
		link.setId(OK_BUTTON_ID);

		UIParameter parametroAcao = new UIParameter();
		// For a component client id "form1:msgs" the parameter is
		// "form1:msgs_uiModalMessagesSubmitLink" with value "true", the name decode looks up.
		parametroAcao.setName(modalMessages.getClientId(context) + "_" + SUBMIT_LINK_ID);
		parametroAcao.setValue("true");
		link.getChildren().add(parametroAcao);
		parametroAcao.setParent(link);

		// The link is attached to the component only while it is encoded and is removed at the end
		// of this method, so the children list does not collect links across renders.
		modalMessages.getChildren().add(link);
		link.setParent(modalMessages);

		/*
		 * Define o Action e o ActionListener no link e no componente.
		 */
		if (action != null) {
			// The action is set on both the link and the component, so the ActionEvent that decode
			// queues on the component has the same action.
			UIComponentTagExtended.setAction(link, action);
			UIComponentTagExtended.setAction(modalMessages, action);
		}
		if (actionListener != null) {
			UIComponentTagExtended.setActionListener(link, actionListener);
			UIComponentTagExtended.setActionListener(modalMessages, actionListener);
		}

		// The link's start tag is written first, so the input below becomes the link's content,
		// closed by encodeEnd.
		link.encodeBegin(context);

		String linkLabel = "Ok";

		// The error label is used only for SEVERITY_ERROR and the info label only for
		// SEVERITY_INFO; warn and fatal keep "Ok".
		if (modalMessages.getButtonLabelForError() != null
				&& FacesMessage.SEVERITY_ERROR.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForError();
		} else if (modalMessages.getButtonLabelForInfo() != null
				&& FacesMessage.SEVERITY_INFO.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForInfo();
		}

		writer.startElement("input", modalMessages);
		writer.writeAttribute("class", buttonClass, null);

		// A button image turns the control into an image input, and the label is not written.
		if (modalMessages.getButtonImage() == null) {
			writer.writeAttribute("type", "button", null);
			writer.writeAttribute("value", linkLabel, null);
		} else {
			writer.writeAttribute("type", "image", null);
			String buttonImage = context.getApplication().getViewHandler()
					.getResourceURL(context, modalMessages.getButtonImage());
			writer.writeURIAttribute("src",
					context.getExternalContext().encodeResourceURL(buttonImage), "image");
		}

		writer.endElement("input");

		link.encodeEnd(context);
		modalMessages.getChildren().remove(link);
		link.setParent(null);
	}

	protected void renderizaOutputLink(FacesContext context, ResponseWriter writer,
			UIModalMessages modalMessages,
			FacesMessage.Severity severidade, String path) throws IOException {

		String buttonClass = modalMessages.getButtonClass();
		buttonClass = buttonClass == null ? "uiModalMessagesOkButton" : buttonClass;

		// Here the id is written explicitly, so the header's close anchor can find this input.
		String buttonId = getFormId(context, modalMessages) + ":" + OK_BUTTON_ID;
		String linkLabel = "Ok";

		if (modalMessages.getButtonLabelForError() != null
				&& FacesMessage.SEVERITY_ERROR.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForError();
		} else if (modalMessages.getButtonLabelForInfo() != null
				&& FacesMessage.SEVERITY_INFO.equals(severidade)) {
			linkLabel = modalMessages.getButtonLabelForInfo();
		}

		writer.startElement("input", modalMessages);
		writer.writeAttribute("id", buttonId, null);

		if (modalMessages.getButtonImage() == null) {
			writer.writeAttribute("type", "button", null);
			writer.writeAttribute("value", linkLabel, null);
		} else {
			writer.writeAttribute("type", "image", null);
			String buttonImage = context.getApplication().getViewHandler()
					.getResourceURL(context, modalMessages.getButtonImage());
			writer.writeURIAttribute("src",
					context.getExternalContext().encodeResourceURL(buttonImage), "image");
		}

		// The simplemodal-close class sits alongside the configured button class.
		writer.writeAttribute("class", "simplemodal-close " + buttonClass, null);

		if (path != null) {
			// The path is appended to the context path, e.g. "/app" and "/home.jsf" give
			// "/app/home.jsf".
			String contextRelativePath = context.getExternalContext().getRequestContextPath() + path;
			writer.writeAttribute("onclick", "window.location.href='" + contextRelativePath + "'", null);
		}

		writer.endElement("input");
	}

	protected void adicionarResources(FacesContext context, ResponseWriter writer,
			UIComponent component) throws IOException {
		adicionarScriptResource(context, writer,
				ModalMessagesPhaseListener.JS_JQUERY_MODALMESSAGES_VIEW_ID, component);
		adicionarScriptResource(context, writer,
				ModalMessagesPhaseListener.JS_SIMPLE_MODAL_VIEW_ID, component);
		adicionarStyleResource(context, writer,
				ModalMessagesPhaseListener.CSS_DEFAULT_VIEW_ID, component);
	}

	protected void adicionarScriptResource(FacesContext context, ResponseWriter writer,
			String resourceViewId, UIComponent component) throws IOException {

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// Built the same way as getContextRelativeUrlToResource, e.g. "/app" + "/faces/" +
		// "btn.gif", whose suffix ModalMessagesPhaseListener recognizes.
		String href = request.getContextPath() + "/faces/" + resourceViewId;
		writer.writeAttribute("src", href, null);

		writer.endElement("script");
		writer.write("\n");
	}

	protected void adicionarStyleResource(FacesContext context, ResponseWriter writer,
			String resourceViewId, UIComponent component) throws IOException {

		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		writer.writeAttribute("href",
				getContextRelativeUrlToResource(context, resourceViewId), null);
		writer.endElement("link");
		writer.write("\n");
	}

	private String getContextRelativeUrlToResource(FacesContext context, String resourceViewId) {

		HttpServletRequest request =
				(HttpServletRequest) context.getExternalContext().getRequest();
		return request.getContextPath() + "/faces/" + resourceViewId;
	}

	@Override
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		super.encodeChildren(context, component);

		// Without children there is nothing to add to the base rendering.
		if (component.getChildCount() == 0) {
			return;
		}

		// Each child is encoded with encodeBegin, encodeChildren (when it renders its own
		// children) and encodeEnd.
		List children = component.getChildren();
		for (Iterator it = children.iterator(); it.hasNext();) {
			UIComponent child = (UIComponent) it.next();
			child.encodeBegin(context);
			if (child.getRendersChildren()) {
				child.encodeChildren(context);
			}
			child.encodeEnd(context);
		}
	}

	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		super.encodeEnd(context, component);

		ResponseWriter writer = context.getResponseWriter();
		// Closes the details div opened in encodeBegin, whether or not messages exist.
		writer.endElement("div");

		UIModalMessages modalMessages = (UIModalMessages) component;

		// Messages are checked again under the same condition as encodeBegin, so the main div is
		// closed only when it was opened.
		Iterator itMensagens = context.getMessages("MODAL_MESSAGES_ID");
		boolean existemMensagens = itMensagens.hasNext();

		if (existemMensagens) {

			FacesMessage message = ((FacesMessage) itMensagens.next());
			FacesMessage.Severity severidade = message.getSeverity();
			String mainClass = modalMessages.getMainDivClass();
			mainClass = mainClass == null ? DIV_MODAL_MAIN_CLASS_NAME : mainClass;

			renderizaFooter(context, writer, modalMessages, severidade);

			writer.endElement("div");
			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);

			writer.write("$(document).ready(function(){");
			// Opens the main div as a modal on document ready; the line after it runs at once and
			// shows the details div.
			writer.write("\t$('." + mainClass + "').modal();");
			writer.write("});");
			writer.write("document.getElementById('uiModalMessagesBodyDetailsDiv').style.display='block';");

			writer.endElement("script");
		}
	}

	@Override
	public void decode(FacesContext context, UIComponent component) {
		super.decode(context, component);

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// The parameter comes from the OK command link's UIParameter when the form is submitted
		// through that link.
		String submitParam = request.getParameter(component.getClientId(context) + "_" + SUBMIT_LINK_ID);

		if (submitParam != null) {
			ActionEvent event = new ActionEvent(component);
			// Queued on the component itself, so it is handled by the action and listener set on
			// the component during rendering.
			event.queue();
		}

	}
}

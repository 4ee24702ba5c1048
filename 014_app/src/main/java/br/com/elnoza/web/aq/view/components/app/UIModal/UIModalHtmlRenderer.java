/*
 * Renders a UIModal as a hidden div that jQuery SimpleModal later shows, across the three calls
 * JSF makes in order. encodeBegin writes the script and stylesheet tags served by
 * ModalPhaseListener and an overlay-colour style. It then opens the main div and writes the
 * header. encodeChildren writes the body, either a message or the child components. encodeEnd
 * writes the details facet and the footer with its buttons, then closes the main div. Finally it
 * emits scripts that open the modal on page load or from open buttons, and that wire up close
 * buttons. The main div spans encodeBegin to encodeEnd, so the markup only nests correctly when
 * all three run in order. Each optional CSS class falls back to a fixed default when its attribute
 * is null.
 */
package br.com.elnoza.web.aq.view.components.app.UIModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.renderkit.RendererUtils;

public class UIModalHtmlRenderer extends UIComponentHtmlRenderer {

	private static final String DIV_MODAL_MAIN_CLASS_NAME = "uiModalMainDiv";

	private static final String DIV_MODAL_HEADER_CLASS_NAME = "uiModalHeaderDiv";

	/**
	 * Overlay background used when the component sets no overlayColor.
	 */
	private static final String OVERLAY_COLOR = "#000000";

	@Override
	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {
		super.encodeBegin(context, component);

		final ResponseWriter writer;
		final UIModal modal;
		String bodyClass = null;
		String mainClass = null;

		writer = context.getResponseWriter();

		modal = (UIModal) component;
		bodyClass = modal.getBodyDivClass();
		if (bodyClass == null) {
			bodyClass = "uiModalBodyDiv";
		}

		mainClass = modal.getMainDivClass();
		if (mainClass == null) {
			mainClass = DIV_MODAL_MAIN_CLASS_NAME;
		}

		this.adicionarResources(context, writer, component);

		// Inline rule for the overlay element, using the component's colour or #000000 when none
		// is set.
		writer.startElement("style", component);
		writer.writeAttribute("type", "text/css", null);
		writer.write("#simplemodal-overlay {");
		if (modal.getOverlayColor() == null) {
			writer.write("background-color:" + OVERLAY_COLOR);
		} else {
			writer.write("background-color:" + modal.getOverlayColor());
		}
		writer.write("}");
		writer.endElement("style");

		writer.startElement("div", component);
		writer.writeAttribute("id", modal.getClientId(context), null);
		writer.writeAttribute("class", mainClass, null);
		// The div starts hidden; the scripts from encodeEnd pass it to SimpleModal, which displays
		// it.
		writer.writeAttribute("style", "display: none;", null);

		this.renderizaHeader(context, writer, modal);

	}

	protected void renderizaHeader(FacesContext context, ResponseWriter writer,
			UIModal modal) throws IOException {
		String title = modal.getTitle();
		String titleImageIcon = modal.getTitleImageIcon();
		String titleImageIconURL = "";
		String closeIcon = null;
		String headerClass = modal.getHeaderDivClass();
		if (headerClass == null) {
			headerClass = DIV_MODAL_HEADER_CLASS_NAME;
		}

		writer.startElement("div", modal);
		writer.writeAttribute("class", headerClass, null);

		// "error" and "info", in any letter case, map to the bundled gifs. For example, "ERROR"
		// becomes contextPath + "/faces/exclamacao.gif". Any other value is treated as an
		// application resource path, resolved by the view handler and then encoded.
		if (titleImageIcon != null) {

			if (titleImageIcon.equalsIgnoreCase("error")) {
				titleImageIconURL = this.getContextRelativeUrlToResource(
						context, ModalPhaseListener.GIF_EXCLAMACAO_VIEW_ID);
			} else if (titleImageIcon.equalsIgnoreCase("info")) {
				titleImageIconURL = this.getContextRelativeUrlToResource(
						context, ModalPhaseListener.GIF_INFO_VIEW_ID);
			} else {
				titleImageIconURL = context.getApplication().getViewHandler()
						.getResourceURL(context, modal.getTitleImageIcon());
				titleImageIconURL = context.getExternalContext()
						.encodeResourceURL(titleImageIconURL);
			}

			writer.startElement("img", modal);
			writer.writeAttribute("src", titleImageIconURL, null);
			writer.endElement("img");
		}

		// A null title still produces an empty title span.
		if (title == null) {
			title = "";
		}

		writer.startElement("span", modal);
		writer.writeAttribute("class", "uiModalTitle", null);
		writer.writeText(title, null);
		writer.endElement("span");

		writer.startElement("a", modal);
		// The simplemodal-close class is the hook SimpleModal uses to close the dialog when this
		// link is clicked.
		writer.writeAttribute("class", "simplemodal-close", null);
		if (modal.getCloseImage() == null) {
			writer.writeAttribute("style", "cursor: hand;", null);
		}
		writer.writeAttribute("id", "uiModalFechar", null);

		// With a close image, "cursor: hand;" and the background image share one "style"
		// attribute on the element.
		if (modal.getCloseImage() != null) {
			closeIcon = context.getApplication().getViewHandler()
					.getResourceURL(context, modal.getCloseImage());
			writer.writeAttribute("style", "cursor: hand; background-image: url('"
					+ context.getExternalContext().encodeResourceURL(closeIcon)
					+ "');", null);
		}

		writer.endElement("a");
		writer.endElement("div");
	}

	protected void renderizaBody(FacesContext context, ResponseWriter writer,
			UIModal modal) throws IOException {
		String bodyClass = modal.getBodyDivClass();
		String message = modal.getMessage();
		String textClass = modal.getTextClass();

		if (bodyClass == null) {
			bodyClass = "uiModalBodyDiv";
		}
		if (textClass == null) {
			textClass = "uiModalText";
		}

		writer.startElement("div", modal);
		writer.writeAttribute("class", bodyClass, null);

		// A non-empty message replaces the children; with a null or "" message, the child
		// components are rendered instead.
		if (message != null && !message.equals("")) {

			writer.startElement("p", modal);
			writer.writeAttribute("class", textClass, null);
			writer.writeText(message, null);
			writer.endElement("p");

		} else {
			RendererUtils.renderChildren(context, modal);
		}

		writer.endElement("div");
	}

	protected void renderizaFooter(FacesContext context, ResponseWriter writer,
			UIModal modal) throws IOException {
		String footerClass = modal.getFooterDivClass();
		if (footerClass == null) {
			footerClass = "uiModalFooterDiv";
		}

		writer.startElement("div", modal);
		writer.writeAttribute("class", footerClass, null);

		this.renderizaBotoes(context, writer, modal);

		writer.endElement("div");
	}

	protected void renderizaBotoes(FacesContext context, ResponseWriter writer,
			UIModal modal) throws IOException {
		// A "buttons" facet replaces the default OK button, whose id is the modal client id +
		// "_closeButton" and which calls $.modal.close().
		UIComponent component = modal.getFacet("buttons");
		String modalClientId = modal.getClientId(context);

		if (component != null) {
			RendererUtils.renderChild(context, component);
		} else {
			writer.startElement("input", modal);
			writer.writeAttribute("id", modalClientId + "_" + "closeButton",
					null);
			writer.writeAttribute("type", "button", null);
			writer.writeAttribute("value", "OK", null);
			writer.writeAttribute("onclick", "$.modal.close()", null);
			writer
					.writeAttribute("class", "uiModalMessagesOkButton", null);
			writer.endElement("input");
		}
	}

	/**
	 * closeButtonId is a comma-separated list. Each id is resolved with findComponent relative to
	 * the modal, and ids that resolve to nothing are skipped. Each found button gets a click
	 * handler that closes the modal and returns false.
	 */
	protected void associaCloseButtons(FacesContext context,
			ResponseWriter writer, UIModal modal) throws IOException {
		String closeButtonIds = modal.getCloseButtonId();
		String ids[] = null;
		String buttonId;

		UIComponent button;

		if (closeButtonIds != null) {
			ids = closeButtonIds.split(",");

			writer.startElement("script", modal);
			writer.writeAttribute("type", "text/javascript", null);
			writer.write("$(document).ready(function(){");

			for (String id : ids) {
				button = modal.findComponent(id);
				if (button != null) {
					// "\\\\:" in Java source writes two backslashes; the JavaScript string reduces
					// them to one, which jQuery reads as a literal colon. For example, "f:btn"
					// becomes the selector #f\:btn.
					buttonId = button.getClientId(context).replace(":",
							"\\\\:");
					writer.write("$('#" + buttonId.trim()
							+ "')"
							+ ".click(function(){" + "$.modal.close();"
							+ " return false;" + "});");
				}
			}
			writer.write("});");
			writer.endElement("script");
		}
	}

	protected void adicionarResources(FacesContext context,
			ResponseWriter writer, UIComponent component) throws IOException {

		// jQuery is written before the SimpleModal plugin script, which attaches to the jQuery
		// object when it loads.
		this.adicionarScriptResource(context, writer,
				ModalPhaseListener.JS_JQUERY_MODAL_VIEW_ID, component);
		this.adicionarScriptResource(context, writer,
				ModalPhaseListener.JS_SIMPLE_MODAL_VIEW_ID, component);
		this.adicionarStyleResource(context, writer,
				ModalPhaseListener.CSS_DEFAULT_VIEW_ID, component);

	}

	protected void adicionarScriptResource(FacesContext context,
			ResponseWriter writer, String resourceViewId, UIComponent component)
			throws IOException {

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);

		String href = null;
		HttpServletRequest request = (HttpServletRequest) context
				.getExternalContext().getRequest();

		// Same URL shape as getContextRelativeUrlToResource. With context path "/app", this gives
		// "/app/faces/jquery-1.2.6.pack_modal.js", which ModalPhaseListener matches by suffix.
		href = request.getContextPath() + "/faces/" + resourceViewId;
		writer.writeAttribute("src", href, null);
		writer.endElement("script");
		writer.write("\n");
	}

	protected void adicionarStyleResource(FacesContext context,
			ResponseWriter writer, String resourceViewId, UIComponent component)
			throws IOException {

		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);

		writer.writeAttribute("href", this.getContextRelativeUrlToResource(
				context, resourceViewId), null);

		writer.endElement("link");
		writer.write("\n");
	}

	private String getContextRelativeUrlToResource(FacesContext context,
			String resourceViewId) {
		HttpServletRequest request = (HttpServletRequest) context
				.getExternalContext().getRequest();

		return request.getContextPath() + "/faces/" + resourceViewId;
	}

	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		super.encodeEnd(context, component);

		final ResponseWriter writer = context.getResponseWriter();

		final UIModal modal = (UIModal) component;
		UIComponent facetChild = modal.getFacet("details");
		String bodyClass = modal.getBodyDivClass();

		String openButtonId = modal.getOpenButtonId();
		String openButtonIds[] = null;
		String openButtonEvent = modal.getOpenButtonEvent();

		UIComponent button;

		String buttonId;
		// Escaped ids go into jQuery selectors. divHiddenClientId stays unescaped because it is
		// written as an HTML id attribute, while divHiddenId is its escaped form for selecting
		// that element.
		String modalClientId = modal.getClientId(context).replace(":", "\\\\:");
		String formClientId = modal.getFormId(context).replace(":", "\\\\:");
		String divHiddenClientId = modal.getClientId(context) + "_divHidden";
		String divHiddenId = modalClientId + "_divHidden";

		if (bodyClass == null) {
			bodyClass = "uiModalBodyDiv";
		}

		writer.startElement("div", modal);
		// Fixed id, so the generated scripts can find the div by getElementById and switch it to
		// display block.
		writer.writeAttribute("id", "uiModalBodyDetailsDiv", null);
		writer.writeAttribute("class", bodyClass, null);

		if (facetChild != null) {
			RendererUtils.renderChild(context, facetChild);
		}

		writer.endElement("div");

		this.renderizaFooter(context, writer, modal);

		// Closes the main div opened in encodeBegin.
		writer.endElement("div");

		// With open-button ids, each found button opens the modal on the configured event. Without
		// them, the modal opens as soon as the document is ready.
		if (openButtonId != null) {
			openButtonIds = openButtonId.split(",");

			if (openButtonEvent == null) {
				openButtonEvent = "click";
			} else {
				// The value is lower-cased and every "on" is removed, so "onClick" becomes
				// "click"; null defaults to "click".
				openButtonEvent = openButtonEvent.toLowerCase().replace("on", "");
			}

			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			writer.write("$(document).ready(function(){");

			for (String id : openButtonIds) {

				button = modal.findComponent(id);

				if (button != null) {
					buttonId = button.getClientId(context)
							.replace(":", "\\\\:");
					// The handler opens the modal with bindClickEvents as its onShow callback and
					// repeats the same call if the first one throws. Returning false stops the
					// button's own default action.
					writer.write(" $('#" + buttonId.trim() + "')"
							+ ".bind('" + openButtonEvent + "', function() { try {"
							+ "$('#" + modalClientId + "')"
							+ ".modal({onShow: bindClickEvents});} catch(err){$('#" + modalClientId + "')"
							+ ".modal({onShow: bindClickEvents});} return false;});");
				}
			}

			// bindClickEvents runs each time the modal is shown. It first removes any earlier
			// hidden div, so repeated openings don't pile up copies. It then appends a fresh
			// hidden div to the form and fills it with clones of the modal's buttons, events
			// included. Finally it rebinds each visible button's click to click the clone with the
			// same id inside the hidden div.
			String js = " var bindClickEvents =  function() { " + " $('#"
					+ divHiddenId + "').remove(); " + " $('#" + formClientId
					+ "').append('" + "<div id=\"" + divHiddenClientId
					+ "\" style=\"display:none;\"></div>');" + " $('#"
					+ divHiddenId

					+ "').append($(\":input[type=button], :input[type=submit]\", '#"
					+ modalClientId + "').clone(true));"

					+ " $(\":input[type=button], :input[type=submit]\",  '#"
					+ modalClientId
					+ "').unbind('click').each( function() { "
					+ "$(this).bind('click',function() { $('#' + $(this).attr('id').replace(/:/g, '\\\\:'), '#"
					+ divHiddenId + "').click();});}); " + " };";
			writer.write(js);

			writer.write("});");
			// Runs as soon as the script is parsed, not on document ready.
			writer.write("document.getElementById('uiModalBodyDetailsDiv').style.display='block';");
			writer.endElement("script");

		} else {
			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			writer.write("$(document).ready(function(){");
			writer.write("\t$('#" + modalClientId + "').modal();");
			writer.write("});");
			writer.write("document.getElementById('uiModalBodyDetailsDiv').style.display='block';");
			writer.endElement("script");
		}

		// Close-button bindings are written after the opening script in both branches.
		associaCloseButtons(context, writer, modal);
	}

	/**
	 * Returning true makes JSF call encodeChildren instead of rendering the children itself, so
	 * renderizaBody can wrap them in the body div.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	@Override
	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {
		final UIModal modal = (UIModal) component;
		final ResponseWriter writer = context.getResponseWriter();
		this.renderizaBody(context, writer, modal);

	}
}

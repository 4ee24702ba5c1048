/*
 * Renders a modal dialog as hidden HTML plus jQuery script that opens it through the simplemodal
 * plugin. The begin method writes an overlay style rule, opens the hidden main div and writes the
 * header; encodeChildren writes the body; the end method writes the details area and footer,
 * closes the main div and emits the scripts. The main div opened in the begin method is closed
 * only in the end method, so the three must run in that order. Component values are read through
 * UIModal getters, and each renderer method falls back to a fixed CSS class when a getter returns
 * null.
 */
package br.com.elnoza.web.aq.view.components.app.UIModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.renderkit.RendererUtils;
import org.w3c.dom.Element;

/**
 * <p>
 * UIModal
 * </p>
 * 
 * Baseado na chamada de uma "lightbox" adicionada.
 * 
 * 
 */
public class UIModalRendererApp
	extends UIComponentBaseBradescoRenderer {

	/**
	 * Passed to the base constructor with the UIModal class name to identify this renderer.
	 */
	public static final String CTYPE = "UIModal";

	private static final String DIV_MODAL_MAIN_CLASS_NAME = "uiModalMainDiv";

	private static final String DIV_MODAL_HEADER_CLASS_NAME = "uiModalHeaderDiv";

	private static final String OVERLAY_COLOR = "#000000";

	/**
	 * Package-visible file names, registered as resources and used for the built-in title icons.
	 */
	static final String GIF_EXCLAMACAO_VIEW_ID = "exclamacao.gif";

	static final String GIF_INFO_VIEW_ID = "info.gif";

	/**
	 * Define o tipo e um nome para o componente, usado para o JavaScript do componente
	 */
	public UIModalRendererApp() {

		super( CTYPE, UIModal.class.getName() );
	}

	/*
	 * (NÃ£o-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources()
		throws Exception {

		// Files registered here are resolved under this path, while jquery.js and the plugin are
		// added as shared resources.
		setResourcePath( "/br/com/elnoza/web/aq/view/components/app/UIModal/resources" );
		addResource( "defaultStylesUIModal.css" );
		addResource( "defaultScriptUIModal.js" );
		addResource( "bullet.jpg" );
		addResource( "fechar-modal.gif" );
		addResource( GIF_EXCLAMACAO_VIEW_ID );
		addResource( GIF_INFO_VIEW_ID );

		addCommonResource( "jquery.js" );
		addCommonResource( "jquery.simplemodal.js" );
	}

	/**
	 * Renderiza o início do componente e o seu cabeÃ§alho
	 */
	public void encodeBeginBradesco(
		FacesContext context,
		UIComponent component)
		throws IOException {

		ResponseWriter writer = null;
		UIModal modal = null;
		String bodyDivClass = null;
		String mainDivClass = null;

		writer = context.getResponseWriter();
		modal = (UIModal) component;

		bodyDivClass = modal.getBodyDivClass();
		if ( bodyDivClass == null ) {
			bodyDivClass = "uiModalBodyDiv";
		}
		mainDivClass = modal.getMainDivClass();
		if ( mainDivClass == null ) {
			mainDivClass = DIV_MODAL_MAIN_CLASS_NAME;
		}

		// Overrides the overlay that simplemodal creates, using the component colour or black when
		// none is set.
		writer.startElement( "style", component );
		writer.writeAttribute( "type", "text/css", null );
		writer.write( "#simplemodal-overlay {" );
		if ( modal.getOverlayColor() == null ) {
			writer.write( "background-color:" + OVERLAY_COLOR );
		} else {
			writer.write( "background-color:" + modal.getOverlayColor() );
		}
		writer.write( "}" );
		writer.endElement( "style" );

		// Hidden until the plugin shows it; this div stays open until the end method writes its
		// closing tag.
		writer.startElement( "div", component );
		writer.writeAttribute( "id", modal.getClientId( context ), null );
		writer.writeAttribute( "class", mainDivClass, null );
		writer.writeAttribute( "style", "display: none;", null );

		renderizaHeader( context, writer, modal );

	}

	/**
	 * Renderiza o cabeÃ§alho do componente
	 */
	protected void renderizaHeader(
		FacesContext context,
		ResponseWriter writer,
		UIModal modal)
		throws IOException {

		String title = modal.getTitle();
		String titleImageIcon = modal.getTitleImageIcon();
		String titleImageIconURL = "";
		String closeImageURL = null;

		String headerClass = modal.getHeaderDivClass();
		if ( headerClass == null ) {
			headerClass = DIV_MODAL_HEADER_CLASS_NAME;
		}

		writer.startElement( "div", modal );
		writer.writeAttribute( "class", headerClass, null );

		// "error" and "info" match regardless of case and select the bundled gifs; any other value
		// goes through the view handler and is encoded as a resource URL.
		if ( titleImageIcon != null ) {
			if ( titleImageIcon.equalsIgnoreCase( "error" ) ) {
				titleImageIconURL = getContextRelativeUrlToResource( context, GIF_EXCLAMACAO_VIEW_ID );
			} else if ( titleImageIcon.equalsIgnoreCase( "info" ) ) {
				titleImageIconURL = getContextRelativeUrlToResource( context, GIF_INFO_VIEW_ID );
			} else {
				titleImageIconURL = context.getApplication().getViewHandler()
					.getResourceURL( context, modal.getTitleImageIcon() );
				titleImageIconURL = context.getExternalContext().encodeResourceURL( titleImageIconURL );
			}

			writer.startElement( "img", modal );
			writer.writeAttribute( "src", titleImageIconURL, null );
			writer.endElement( "img" );
		}

		// A null title becomes an empty span, so the header layout and close link are still
		// written.
		if ( title == null ) {
			title = "";
		}

		writer.startElement( "span", modal );
		writer.writeAttribute( "class", "uiModalTitle", null );
		writer.writeText( title, "title" );
		writer.endElement( "span" );

		// The "simplemodal-close" class is what the plugin uses to close the dialog when this link
		// is clicked.
		writer.startElement( "a", modal );
		writer.writeAttribute( "class", "simplemodal-close", null );
		writer.writeAttribute( "id", "uiModalFechar", null );
		if ( modal.getCloseImage() != null ) {
			closeImageURL = context.getApplication().getViewHandler()
				.getResourceURL( context, modal.getCloseImage() );
			// Writes the cursor style and the background image in a single style attribute.
			writer.writeAttribute(
				"style",
				"cursor: hand; background-image: url('"
					+ context.getExternalContext().encodeResourceURL( closeImageURL )
					+ "');"
			, null );
		} else {
			writer.writeAttribute( "style", "cursor: hand;", null );
		}
		writer.endElement( "a" );

		writer.endElement( "div" );
	}

	/**
	 * Renderiza o conteÃºdo do componente
	 */
	protected void renderizaBody(
		FacesContext context,
		ResponseWriter writer,
		UIModal modal)
		throws IOException {

		String bodyClass = modal.getBodyDivClass();
		String message = modal.getMessage();
		String textClass = modal.getTextClass();

		if ( bodyClass == null ) {
			bodyClass = "uiModalBodyDiv";
		}
		if ( textClass == null ) {
			textClass = "uiModalText";
		}

		writer.startElement( "div", modal );
		writer.writeAttribute( "class", bodyClass, null );

		// A non-empty message is written as escaped text, and the component children are then not
		// rendered; an empty or null message renders the children instead.
		if ( (message != null) && !message.equals( "" ) ) {
			writer.startElement( "p", modal );
			writer.writeAttribute( "class", textClass, null );
			writer.writeText( message, "message" );
			writer.endElement( "p" );
		} else {
			RendererUtils.renderChildren( context, modal );
		}

		writer.endElement( "div" );
	}

	/**
	 * Renderiza o footer
	 */
	protected void renderizaFooter(
		FacesContext context,
		ResponseWriter writer,
		UIModal modal)
		throws IOException {

		String footerClass = modal.getFooterDivClass();

		if ( footerClass == null ) {
			footerClass = "uiModalFooterDiv";
		}

		writer.startElement( "div", modal );
		writer.writeAttribute( "class", footerClass, null );

		renderizaBotoes( context, writer, modal );

		writer.endElement( "div" );
	}

	/**
	 * Renderiza botÃµes
	 */
	protected void renderizaBotoes(
		FacesContext context,
		ResponseWriter writer,
		UIModal modal)
		throws IOException {

		UIComponent buttonsGroup = modal.getFacet( "buttons" );

		String modalClientId = modal.getClientId( context );

		// A "buttons" facet replaces the default OK button entirely.
		if ( buttonsGroup != null ) {
			RendererUtils.renderChild( context, buttonsGroup );
		} else {
			writer.startElement( "input", modal );
			// Id derived from the modal client id, e.g. "f:m" gives "f:m_closeButton".
			writer.writeAttribute( "id", (modalClientId + "_closeButton"), null );
			writer.writeAttribute( "type", "button", null );
			writer.writeAttribute( "value", "OK", null );
			writer.writeAttribute( "onclick", "$jB.modal.close()", null );
			writer.writeAttribute( "class", "uiModalOkButton", null );

			writer.endElement( "input" );
		}
	}

	/**
	 * Binds each component listed in closeButtonId, split on commas, so that a click closes the
	 * modal and returns false to cancel the default action. Ids that findComponent does not
	 * resolve are skipped, and with no attribute no script is written.
	 */
	protected void associaCloseButtons(
		FacesContext context,
		ResponseWriter writer,
		UIModal modal)
		throws IOException {

		String closeButtonId = modal.getCloseButtonId();
		String[] closeButtons = null;

		if ( closeButtonId != null ) {
			closeButtons = closeButtonId.split( "," );
		} else {
			return;
		}

		writer.startElement( "script", modal );
		writer.writeAttribute( "type", "text/javascript", null );
		writer.write( "$jB(document).ready(function(){" );

		for ( String buttonId : closeButtons ) {
			UIComponent closeComponent = modal.findComponent( buttonId );

			if ( closeComponent != null ) {
				// The Java literal writes two backslashes into the script, which the JS string
				// reduces to one, so jQuery reads the colon as part of the id: "f:b" becomes the
				// selector "#f\:b".
				String oldId = closeComponent.getClientId( context ).replace( ":", "\\\\:" );

				writer.write( "$jB('#" + oldId.trim() + "').click(function(){$jB.modal.close(); return false;});" );
			}
		}
		writer.write( "});" );

		writer.endElement( "script" );
	}

	private String getContextRelativeUrlToResource(
		FacesContext context,
		String resourceViewId) {

		// Assumes a servlet request; with context path "/app", "info.gif" gives
		// "/app/faces/info.gif".
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();

		return request.getContextPath() + "/faces/" + resourceViewId;
	}

	/**
	 * Renderiza o final do componente
	 */
	public void encodeEndBradesco(
		FacesContext context,
		UIComponent component)
		throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		UIModal modal = (UIModal) component;

		// The "details" facet is written into its own div after the body from encodeChildren,
		// inside the still-open main div.
		UIComponent modalBody = modal.getFacet( "details" );
		String bodyDivClass = modal.getBodyDivClass();
		String openButtonId = modal.getOpenButtonId();
		String openButtonEvent = modal.getOpenButtonEvent();
		// modalClientId is escaped for jQuery selectors, while divHiddenClientId stays raw because
		// it is written as an HTML id attribute; for "f:m" these are "f\\:m" and "f:m_divHidden"
		// in the output.
		String modalClientId = modal.getClientId( context ).replace( ":", "\\\\:" );
		String divHiddenClientId = modal.getClientId( context ) + "_divHidden";
		String divHiddenId = modalClientId + "_divHidden";

		String js = null;

		if ( bodyDivClass == null ) {
			bodyDivClass = "uiModalBodyDiv";
		}

		writer.startElement( "div", modal );
		writer.writeAttribute( "id", "uiModalBodyDetailsDiv", null );
		writer.writeAttribute( "class", bodyDivClass, null );

		if ( modalBody != null ) {
			RendererUtils.renderChild( context, modalBody );
		}

		writer.endElement( "div" );

		renderizaFooter( context, writer, modal );

		// Closes the main div opened in the begin method.
		writer.endElement( "div" );

		// With opener ids the modal opens only when one of those components fires the event;
		// without them it opens on document ready.
		if ( openButtonId != null ) {
			String formClientId = modal.getFormId( context ).replace( ":", "\\\\:" );
			String[] openButtons = openButtonId.split( "," );

			if ( openButtonEvent == null ) {
				openButtonEvent = "click";
			} else {
				// Lowercases the attribute and strips "on" so jQuery gets a bare event name, e.g.
				// "onClick" becomes "click"; a null value defaults to "click".
				openButtonEvent = openButtonEvent.toLowerCase().replace( "on", "" );
			}

			writer.startElement( "script", component );
			writer.writeAttribute( "type", "text/javascript", null );

			writer.write( "$jB(document).ready(function(){" );
			for ( String buttonId : openButtons ) {
				UIComponent openComponent = modal.findComponent( buttonId );

				if ( openComponent != null ) {
					String oldId = openComponent.getClientId( context ).replace( ":", "\\\\:" );

					// Each resolved opener opens the modal with bindClickEvents as the onShow
					// callback and returns false to cancel the default action.
					writer.write( " $jB('#" + oldId.trim() + "').bind('" + openButtonEvent
						+ "', function() { try {$jB('#" + modalClientId
						+ "').modal({onShow: bindClickEvents});} catch(err){$jB('#"
						+ modalClientId + "').modal({onShow: bindClickEvents});} return false;});" );
				}
			}

			// On each show, bindClickEvents removes any earlier hidden div, appends a new one to
			// the enclosing form, and fills it with copies of the modal's buttons and submits
			// cloned with their handlers. Their click handlers are then replaced so that a click
			// fires the copy with the same id inside the hidden div, so the click happens on an
			// element that is inside the form.
			js = " var bindClickEvents =  function() { " + " $jB('#" + divHiddenId + "').remove(); "
				+ " $jB('#" + formClientId + "').append('<div id=\"" + divHiddenClientId
				+ "\" style=\"display:none;\"></div>');"
				+ " $jB('#" + divHiddenId + "').append($jB(\":input[type=button], :input[type=submit]\", '#"
				+ modalClientId + "').clone(true));"
				+ " $jB(\":input[type=button], :input[type=submit]\",  '#"
				+ modalClientId + "').unbind('click').each( function() { $jB(this).bind('click',function() "
				+ "{ $jB('#' + $jB(this).attr('id').replace(/:/g, '\\\\:'), '#"
				+ divHiddenId + "').click();});}); " + " };";

			writer.write( js );

			writer.write( "});" );

			// getElementById targets the fixed id "uiModalBodyDetailsDiv" written above and forces
			// that div visible.
			writer.write( "document.getElementById('uiModalBodyDetailsDiv').style.display='block';" );

			writer.endElement( "script" );
		} else {
			writer.startElement( "script", component );
			writer.writeAttribute( "type", "text/javascript", null );
			writer.write( "$jB(document).ready(function(){" );

			writer.write(
				"\t$jB('#" + modalClientId + "').modal();"

			);
			writer.write( "});" );

			// Força a exibiÃ§Ã£o
			writer.write( "document.getElementById('uiModalBodyDetailsDiv').style.display='block';" );
			writer.endElement( "script" );
		}

		// Close-button handlers are written in both branches, after the open script.
		associaCloseButtons( context, writer, modal );
	}

	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#getRendersChildren()
	 */
	public boolean getRendersChildren() {

		// True means JSF calls encodeChildren for the body instead of rendering children on its
		// own; renderizaBody then decides whether the children are written.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.faces.render.Renderer#encodeChildren(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeChildren(
		FacesContext context,
		UIComponent component)
		throws IOException {

		UIModal modal = (UIModal) component;
		ResponseWriter writer = context.getResponseWriter();

		renderizaBody( context, writer, modal );
	}

	/**
	 * The modal sends no value of its own, so there is nothing to decode.
	 */
	public void decodeBradesco(
		FacesContext facescontext,
		UIComponent uicomponent) {

		return;
	}

	public Element getVisualPreviewBradesco(
		HashMap hashmap) {

		// No visual preview is supplied; callers get null.
		return null;
	}

}

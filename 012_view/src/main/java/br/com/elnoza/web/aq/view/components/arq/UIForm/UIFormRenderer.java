package br.com.elnoza.web.aq.view.components.arq.UIForm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlFormRenderer;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

/**
 * 
 * Utilizado para criar as tags Form do HTML
 * 
 */
public class UIFormRenderer extends HtmlFormRenderer {
	/**
	 * Sobrescreve o método herdado da classe/interface pai para renderizar o
	 * componente. Renderiza todos os dados iniciais do componente
	 */
	public void encodeBegin(FacesContext facesContext, UIComponent component)
			throws IOException {

		// Rejects null arguments or a component that is not a UIForm before the cast below.
		RendererUtils.checkParamValidity(facesContext, component, UIForm.class);

		UIForm form = (UIForm) component;

		ResponseWriter writer = facesContext.getResponseWriter();
		String clientId = form.getClientId(facesContext);

		String actionUrl = getActionUrl(facesContext, form);

		actionUrl = facesContext.getExternalContext().encodeActionURL(
				actionUrl);
		String autoCompleteVal = form.getAutoComplete();
		
		// The action attribute becomes a javascript: call, so submission depends on formSubmit
		// being defined by the script written in encodeEnd. For example, client id "f1" and URL
		// "/app/x.jsf" give javascript:formSubmit('f1', '/app/x.jsf');
		String actionUrlNew = "javascript:formSubmit('" + clientId + "', '"
				+ actionUrl + "');";
		
		writer.startElement(HTML.FORM_ELEM, form);
		writer.writeAttribute(HTML.ID_ATTR, clientId, null);
		writer.writeAttribute(HTML.NAME_ATTR, clientId, null);
		writer.writeAttribute(HTML.METHOD_ATTR, "post", null);
		
		// Both null and empty omit the attribute, leaving browser default autocomplete behaviour.
		if (autoCompleteVal != null && !autoCompleteVal.equals(""))
		writer.writeAttribute("autocomplete", autoCompleteVal, null);
		
		writer.writeURIAttribute(HTML.ACTION_ATTR, actionUrlNew, null);

		HtmlRendererUtils.renderHTMLAttributes(writer, form,
				HTML.FORM_PASSTHROUGH_ATTRIBUTES);

		// Render state field.
		ViewHandler viewHandler = facesContext.getApplication()
				.getViewHandler();
		
		// The view state fields must sit inside the form element so they are posted with it.
		viewHandler.writeState(facesContext);
		writer.write("");
	}

	// Inserido scripts genericos
	/**
	 * 
	 * @param facesContext
	 * @param writer
	 * @throws IOException
	 */
	private static void renderSubmitFunctions(FacesContext facesContext,
			ResponseWriter writer) throws IOException {
		writer.startElement("script", null);
		writer.writeAttribute("type", "text/javascript", null);
		StringBuffer script = new StringBuffer();

		// Resolved relative to this class's package. The whole stream is read until its end;
		// read errors leave the script body empty.
		InputStream is = UIFormRenderer.class
				.getResourceAsStream("resources/js/script2FormSubmit.js");
		String retorno = "";
		try {
			byte[] b = new byte[4096];
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int n;
			while ((n = is.read(b)) != -1) {
				out.write(b, 0, n);
			}
			retorno = new String(out.toByteArray());
		} catch (IOException e) {
			// Ignore!!!
		}

		script.append(retorno);

		writer.writeText(script.toString(), null);
		writer.endElement("script");
	}

	/**
	 * 
	 * @param facesContext
	 * @param component
	 * @throws IOException
	 */
	private void addInputHiddenCommandButtonSupport(
			FacesContext facesContext, UIComponent component)
			throws IOException {
		ResponseWriter writer = facesContext.getResponseWriter();
		UIForm uiform = (UIForm) component;
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("id", "_input_hidden_command_button_suport_",
				null);
		writer.writeAttribute("name", "_input_hidden_command_button_suport_",
				null);
		// Carries the form's plain action URL, not the javascript: wrapper used in the action
		// attribute.
		writer.writeAttribute("value", getActionUrl(facesContext, uiform),
				null);
		writer.endElement("input");
	}

	/**
	 * Renderiza os scripts genericos de submit
	 */
	public void encodeEnd(FacesContext facesContext, UIComponent component)
			throws IOException {
		// Obter a referencia da requisicao
		HttpServletRequest request = (HttpServletRequest) facesContext
				.getExternalContext().getRequest();

		// The request attribute ensures the hidden field and submit script are written once per
		// request, even when several forms or fragments render in it.
		if (request != null
				&& request.getAttribute("UIFormRender_SubmitCheck") == null) {
			// Adiciona campo de suporte ao command button.
			addInputHiddenCommandButtonSupport(facesContext, component);

			// Adiciona as funcoes de submit no html.
			renderSubmitFunctions(facesContext, facesContext
					.getResponseWriter());

			// Adiconar atributo na request de objetos ja renderizados de modo a evitar
			// que os mesmos sejam renderizados nos FRAGMENTOS consequentes
			request.setAttribute("UIFormRender_SubmitCheck", "true");
		}

		// Runs for every form, closing the form element after the one-time extras.
		super.encodeEnd(facesContext, component);

	}

}

package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Renderizador do componente SubmitCheck.
 * Grava o código de submit em um campo oculto.
 */
public class UISubmitCheckRenderer extends UIComponentBaseBradescoRenderer {
	
	/**
	 * Componente construtor da classe UISubmitCheckRenderer.
	 * Seta o tipo do componente a partir do Identificador dado
	 */
	public UISubmitCheckRenderer() {
		super(UISubmitCheck.COMPONENT_TYPE,UISubmitCheck.class.getName());
	}
	
	/**
	 * Este componente não possui visualização prévia.
	 * 
	 * @param parameters HashMap com os parametros passados.
	 * @return Retorna sempre null.
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return (null);
	}

	/**
	 * Aplicação principal que decodifica o componente.
	 * Lê o código de submit enviado na requisição.
	 * 
	 * @param context Recebe o {@link FacesContext} do componente.
	 * @param component Recebe o componente que está sendo decodificado.
	 * @throws NullPointException Quando o ambiente do componente é nulo.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

		// Null arguments are rejected at once, as the JSF renderer contract requires.
		if (context == null || component == null) {
			throw new NullPointerException();
		}

		UISubmitCheck input = (UISubmitCheck) component;
		
		// A component not rendered gets no submitted value, so nothing is read for it.
		if (input.isRendered()) {
			String clientId = input.getClientId(context);
			Map map = context.getExternalContext().getRequestParameterMap();
			// The hidden field's name is the client id, so the code is read back under that same
			// key.
			input.setSubmittedValue(map.get(clientId));
		}

	}

	/**
	 * Aplicação principal da codificação do componente.
	 * Inicia a codificação do elemento.
	 * Configura o componente visual da classe UISubmitCheck abstraido do
	 * componente definido pelo usuário.
	 * 
	 * @param context Recebe o {@link FacesContext} do componente.
	 * @param component Recebe o componente que está sendo codificado.
	 * @throws NullPointException Quando o ambiente do componente é nulo.
	 * @throws IOException Quando a definição do atributo não foi encontrada.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		if (context == null || component == null) {
			throw new NullPointerException();
		}

		UISubmitCheck submitCheck = (UISubmitCheck) component;
		
		// A component not rendered writes no field and issues no code.
		if (submitCheck.isRendered()) {
		
			ResponseWriter writer = context.getResponseWriter();
			writer.startElement("input", submitCheck);	
		
            String clientId = submitCheck.getClientId(context);
            writer.writeAttribute("id", clientId, "id");
            // name must match the client id, because decode reads the request parameter under that
            // key.
            writer.writeAttribute("name", clientId, "id");
            writer.writeAttribute("type", "hidden", null);
            // Each render asks for a new code and stores it in the session; the value is only
            // checked when the form comes back.
            writer.writeAttribute("value", submitCheck.getToken(), null);

		}	
	
	}	
	
	/**
	 * Aplicação principal da codificação do componente.
	 * Finaliza a codificação do elemento.
	 * 
	 * @param context Recebe o {@link FacesContext} do componente.
	 * @param component Recebe o componente que está sendo codificado.
	 * @throws NullPointException Quando o ambiente do componente é nulo.
	 * @throws IOException Quando a definição do atributo não foi encontrada.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

		if (context == null || component == null) {
			throw new NullPointerException();
		}

		UISubmitCheck submitCheck = (UISubmitCheck) component;

		if (submitCheck.isRendered()) {
			ResponseWriter writer = context.getResponseWriter();
			// Closes the input opened in encodeBeginBradesco, under the same rendered check.
			writer.endElement("input");
		}
	    
	}

	public void addResources() throws Exception {
	}

}

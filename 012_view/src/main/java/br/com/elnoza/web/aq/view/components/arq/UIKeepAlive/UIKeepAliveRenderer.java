package br.com.elnoza.web.aq.view.components.arq.UIKeepAlive;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.myfaces.renderkit.html.HTML;
import org.w3c.dom.Element;

/**
 * Classe que cria o Keep Alive, com a funcao de deixar a sessao ativa do lado do Servidor e do Client 
 * 
 *
 */
public class UIKeepAliveRenderer extends UIComponentBaseBradescoRenderer {

    /**
     * Log do componente
     */
    private ILogManager log = BradescoCommonServiceFactory.getLogManager();

    /**
     * Construtor
     */
    public UIKeepAliveRenderer() {
        super("UIKeepAlive", UIKeepAlive.class.getName());
    }

    // Fim do metodo

    @Override
    public void decodeBradesco(FacesContext context, UIComponent component) {

    }

    // Fim do metodo

    /**
     * public void addResources ()
     */
    public void addResources() throws Exception {
    }

    // Fim do metodo

    /**
     * @param facesContext
     * @param uiComponent
     */
    @Override
    public void encodeBeginBradesco(FacesContext facesContext, UIComponent uiComponent) throws IOException {
        // Variaveis de escopo
        ResponseWriter writer = facesContext.getResponseWriter();
        String clientId = null;
        String jsParameters = null;
        UIKeepAlive ka = (UIKeepAlive) uiComponent;
        String operador = ka.getOperator();
        String timer = null;
        String classHidden = "keepAlive";
        String classHidden64 = null;
        Cookie cookie = null;
        HttpServletResponse response = null;
        HttpServletRequest request = null;
        String idComponente = null;
        
        clientId = uiComponent.getClientId(facesContext);
        // Keeps only the part after the last ':' so ids and cookie names do not depend on naming
        // containers. For example, "form1:ka" gives "ka".
        idComponente = clientId.substring(clientId.lastIndexOf(":") + 1,clientId.length());
        
        //Seta o valor da Classe Hidden Para Base 64
        classHidden64 =	new String(Base64.encodeBase64(classHidden.getBytes()));

        // Cria o hidden
        writer.startElement("input", uiComponent);
        // The hidden input is opened before operator validation, so an invalid operator throws
        // with the element left open.
        writer.writeAttribute("type", "hidden", null);
        // Valida a existencia do operador, senao existir lançara uma
        // excecao
        if (operador == null || operador.equals(" ")) {
            // Only null or a single space is rejected; an empty string or other blank text passes
            // and is treated as a server operator.
            this.log.fatal("Atributo operador inválido");
            throw new BradescoArchitectureException("Atributo operador inválido");
        } else {
        	// Deixa o operador em caixa alta
        	operador = operador.toUpperCase();
        	//Valida o tipo do Keep
            if ("client".equalsIgnoreCase(operador)) {
                // Client mode: the id and name use the "_keepAliveClient" prefix, and no class
                // attribute is written.
                writer.writeAttribute(HTML.ID_ATTR, "_keepAliveClient"
                + idComponente, null);
                writer.writeAttribute(HTML.NAME_ATTR, "_keepAliveClient"
                		+ idComponente, null);
                if (ka.getTimer() == null) {
                    // Default interval for client mode when no timer is given; server mode uses
                    // 35.
                    timer = "30";
                } else {
                    // Seta o timer
                    timer = ka.getTimer().toString();
                }

                // Request and response come from the current FacesContext, not the facesContext
                // parameter.
                request = (HttpServletRequest) FacesContext
                        .getCurrentInstance().getExternalContext()
                        .getRequest();

                response = (HttpServletResponse) FacesContext
                        .getCurrentInstance().getExternalContext()
                        .getResponse();

                // Criar o cookie
                cookie = new Cookie(classHidden + idComponente, classHidden
						+ idComponente);
				// Setar o tempo de cookie igual ao da sessão
				cookie.setMaxAge(request.getSession()
						.getMaxInactiveInterval());
				// Atribuir cookie a resposta
				response.addCookie(cookie);
			} else {
				// Any operator other than "client" takes server mode. The class attribute carries
				// the Base64 form of "keepAlive".
				writer.writeAttribute(HTML.CLASS_ATTR,  classHidden64, null);
				writer.writeAttribute(HTML.ID_ATTR,   "_keepAliveServer"
						+ idComponente, null);
				writer.writeAttribute(HTML.NAME_ATTR,  "_keepAliveServer"
						+ idComponente, null);
				if (ka.getTimer() == null) {
					timer = "35";
				} else {
					// Seta o timer
					timer = ka.getTimer().toString();
				}
			}

			// Fecha o componente
			writer.endElement("input");
			// Determina os parametros
			jsParameters = this.buildParametersJS(this
					.getDefaultParameters(uiComponent, facesContext,
							classHidden64, timer, idComponente));
			// Escreve o metodo JS
			this.writeJSKeepAliveBind(facesContext, uiComponent, clientId,
					jsParameters);
        }//Fim do else que valida o operador
    }

    // Fim do metodo

    /**
     * Cria os parametros que serao passados ao objeto JS do componente
     * 
     * @param component
     * @param context
     * @return
     */
    public HashMap<String, String> getDefaultParameters ( UIComponent component, FacesContext context, String classHidden, String timer, String idComponente ) {
        HashMap<String, String> retVal = new HashMap<String, String>();
        UIKeepAlive ka = (UIKeepAlive) component;
        // Determina o ID do componente
        retVal.put("id", ka.getId());
        // Operator is sent upper-cased; the earlier null check means this is not reached with a
        // null operator.
        retVal.put("operator", ka.getOperator().toUpperCase());
        retVal.put("classe", classHidden);
        retVal.put("timer", timer);
        retVal.put("idComponente", idComponente);
        // Retorno
        return retVal;
    }

    // Fim do metodo

    /**
     * @param context
     * @param component
     * @param id
     * @param jsParameters
     * @throws IOException
     */
    public void writeJSKeepAliveBind(FacesContext context,
			UIComponent component, String id, String jsParameters)
			throws IOException {

		// Variaveis de apoio
		ResponseWriter writer = context.getResponseWriter();
		// ':' is replaced with '_' to form a valid JavaScript variable name, e.g. "form1:ka" gives
		// keepAliveform1_ka.
		String jsObject = ("var keepAlive" + id.replaceAll(":", "_"))
				+ "= new UIKeepAlive (" + jsParameters
				+ ");  $jKA(document).ready (function () { ";

		// init runs on document ready through $jKA, so the page must load that library before this
		// script runs.
		jsObject += " keepAlive" + id.replaceAll(":", "_") + ".init();}); ";

		writer.startElement("script", component);
		writer.writeAttribute(HTML.TYPE_ATTR, "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}

    // Fim do metodo

    /**
     * Metodo de preview do componente
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }

    // Fim do metodo

    @Override
    public void encodeEndBradesco(FacesContext context, UIComponent component)
            throws IOException {

    }

    // Fim do metodo

}

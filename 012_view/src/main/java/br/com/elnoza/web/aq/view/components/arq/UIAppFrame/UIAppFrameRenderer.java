package br.com.elnoza.web.aq.view.components.arq.UIAppFrame;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

/**
 * Renders UIAppFrame as a hidden input followed by an iframe, and reads the hidden input back on
 * decode.
 */
public class UIAppFrameRenderer extends UIComponentBaseBradescoRenderer {

    
    /**
     * Default frameborder written when the component gives none, so the iframe is borderless
     * unless asked otherwise.
     */
    private static final String ZERO = "0";
    
    /**
     * Mensagem de erro 
     */
    private static final String ERROR_KEY_MISSING_ATTR_SUMMARY = "error_message_key_summary";

    /**
     * Detalhe de erro
     */
    private static final String ERROR_KEY_MISSING_ATTR_DETAIL = "error_message_key_detail";
    
    /**
     * Constante para pegar o marginheight de forma correta no iframe
     */
    private static final String HTML_ATTR_MARGINHEIGHT = "marginheight";
    
    private static final String HTML_ATTR_MARGINWIDTH = "marginwidth";
    
    /**
     * Constante para pegar o onload de forma correta no iframe
     */
    private static final String HTML_ATTR_ONLOAD_EVENT = "onload";
    
    /**
     * Identificador passado ao script createIdElement no onload do iframe.
     */
    private static final String ACCESS_HIDDEN_ID = "appFrameHiddenID";
    
    
    /**
     * Construtor padrao do renderer do UIAppFrame
     */
    public UIAppFrameRenderer() {
            super(UIAppFrame.COMPONENT_FAMILY,UIAppFrame.class.getName());
    }

    /**
     * Adiciona os arquivos de extensao .js do componente. Os mesmos sao
     * resgatados da seguinte pasta:
     * /br/com/elnoza/web/aq/view/components/arq/UIAppFrame/resources
     * 
     * @throws Exception
     */
    public void addResources() throws Exception {
    	setResourcePath("/br/com/elnoza/web/aq/view/components/arq/UIAppFrame/resources");
        addResource("defaultScriptUIAppFrame.js");
    }

    /**
     * Nada eh escrito no inicio; a renderizacao ocorre no encodeEndBradesco
     * 
     * @param context
     * @param component
     */
    public void encodeBeginBradesco(FacesContext context, UIComponent component)
            throws IOException {
    	
    }
    /**
     * Este componente nao possui preview visual
     * 
     * @return null
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }
    
    /**
     * The parameter name looked up here must equal the name written by writeHidden, which
     * getHiddenField also computes with the same rule.
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
    	String newValue = "";
    	
    	UIAppFrame appFrame = (UIAppFrame) component;
    	Map requestMap = context.getExternalContext().getRequestParameterMap();
        
    	// Pega o valor do campo hidden do request
    	if (appFrame.getHiddenFieldId() != null && !"".equals(appFrame.getHiddenFieldId())) {
    		newValue = (String)requestMap.get(appFrame.getHiddenFieldId());
    	} else {
    		newValue = (String)requestMap.get(appFrame.getClientId(context) + ":hiddenField");
    	}
    	
    	// Null or empty submissions leave the submitted value untouched, so an empty hidden field
    	// never clears the component's current value.
    	if (newValue != null && !"".equals(newValue)) {
    		((UIInput)component).setSubmittedValue(newValue);
    	}
    }
    
    /**
     * Encode de finalizacao: escreve o campo hidden e o iframe
     * 
     * @param context
     * @param component
     * @throws IOException
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

    	// Escreve o campo hidden
    	writeHidden(context, component);
    	
    	// Escreve o campo frame
    	writeFrame(context, component);
    }
    
    /**
     * Adiciona no FacesContext uma mensagem cujo resumo e detalhe sao lidos
     * do resource Messages.
     * 
     * @param summaryKey
     *            chave do resumo no resourceBundle
     * @param detailKey
     *            chave do detalhe no resourceBundle
     * @param severity
     *            severidade da mensagem
     * @param context
     * @param clientId
     *            id do componente ao qual a mensagem eh associada
     */
    public void addMessage(String summaryKey, String detailKey, FacesMessage.Severity severity,
                    FacesContext context, String clientId) {
            FacesMessage fmessage = new FacesMessage();
            fmessage.setSeverity(severity);
            fmessage.setSummary(getBundleValue(context, summaryKey));
            fmessage.setDetail(getBundleValue(context, detailKey));

            FacesContext.getCurrentInstance().addMessage(clientId, fmessage);
    }

    /**
     * Este metodo eh usado para ler um body de mensagem dentro do
     * arquivo Messages do resourceBundle para o componente
     * 
     * @param FacesContext
     *            context
     * @param String
     *            da mensagem a ser resgatada
     * 
     * @return String ou um vazio
     */
    private String getBundleValue(FacesContext context, String bundleKey) {
            // rb.getString throws MissingResourceException for an absent key rather than returning
            // null, so the null check never yields the empty default for a missing key.
            ResourceBundle rb = getResourceBundle(context);

            String value = "";
            if (rb != null) {
                    if (rb.getString(bundleKey) != null) {
                            value = rb.getString(bundleKey);
                    }
            }

            return value;
    }

    /**
     * Este metodo carrega o arquivo Messages do resourceBundle no locale
     * da view (ou no locale padrao)
     * 
     * @param FacesContext
     *            context
     * 
     * @return ResourceBundle com as mensagens
     */
    private ResourceBundle getResourceBundle(FacesContext fcontext) {
            String resourceFile = "br.com.elnoza.web.aq.view.bundle.app.Messages";
            Locale locale = null;
            UIViewRoot uiroot = fcontext.getViewRoot();
            ClassLoader classLoader = null;
            ResourceBundle bundle = null;
            // Locale falls back to the JVM default when there is no view root or it has no locale.
            if (uiroot != null)
                    locale = uiroot.getLocale();

            if (locale == null)
                    locale = Locale.getDefault();

            // The context class loader is used so the bundle resolves from the web application;
            // the system loader is the fallback when none is set.
            classLoader = Thread.currentThread().getContextClassLoader();
            if (classLoader == null)
                    classLoader = ClassLoader.getSystemClassLoader();

            bundle = ResourceBundle.getBundle(resourceFile, locale, classLoader);
            return bundle;
    }


    /**
     * Metodo responsavel por escrever o hidden no documento de forma correta
     * 
     * @param context
     * @param component
     * @throws IOException
     */
   public void writeHidden(FacesContext context, UIComponent component) throws IOException {
    	ResponseWriter writer = FacesContext.getCurrentInstance()
    	.getResponseWriter();
    	
    	UIAppFrame appFrame = (UIAppFrame) component;
    	String hiddenId = "";

    	writer.startElement("input", component);
    	writer.writeAttribute("type", "hidden", null);
    	// The same id is used for id and name so the browser submits it under the key
    	// decodeBradesco reads.
    	hiddenId = getHiddenField(context, appFrame);
    	writer.writeAttribute("id", hiddenId, null);
    	writer.writeAttribute("name", hiddenId, null);

    	if (appFrame.getValue() != null) {
    		writer.writeAttribute("value", appFrame.getValue(), null);
    	}

    	writer.endElement("input");
    }
   
   public String getCurrentDomain(FacesContext context) {
		String completeURL = "";
		try {
			 HttpServletRequest req = (HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();
			 
			 // An empty file part makes the URL end right after the port; appSrc is expected to
			 // begin with its own slash.
			 URL url = new URL(req.getScheme(), req.getServerName(), req.getServerPort(), "");
		        
			 // Completa a url
			 completeURL = url.toURI().toString();
			 		 
		}catch (Exception e){
			// Em caso de falha retorna o dominio vazio
		}
		
		return completeURL;
	}

   /**
     * Metodo responsavel por escrever o iframe no documento de forma correta
     * 
     * @param context
     * @param component
     * @throws IOException
     */
    public void writeFrame(FacesContext context, UIComponent component) throws IOException {
    	ResponseWriter writer = FacesContext.getCurrentInstance()
    	.getResponseWriter();
    	UIAppFrame appFrame = (UIAppFrame) component;
    	String src = "";
    	String onLoadEvent = "";
    	
    	// The iframe's id takes the client id; its name takes the client id unless a non-empty
    	// name attribute is set, which is written below instead.
    	writer.startElement("iframe", component);
    	writer.writeAttribute("id", appFrame.getClientId(context), null);
    	if (appFrame.getName() == null || "".equals(appFrame.getName())) {
    		writer.writeAttribute("name", appFrame.getClientId(context), null);
    	}
    	if (appFrame.getAppSrc() != null) {
    		
    		String domain = getCurrentDomain(context);
    		
    		src = domain + appFrame.getAppSrc();
    		
    	}
    	// Parameters are appended only with appSrc; without appSrc the src stays empty even if
    	// parameters are set. The parameter string is appended as given, with no encoding.
    	if (appFrame.getAppSrc() != null && appFrame.getAppParameters() != null) {
    		src = src + "?" + appFrame.getAppParameters();
    	}
    	
    	// src is always written, as an empty string when no appSrc is set.
    	writer.writeAttribute("src", src, null);
    	if (appFrame.getStyle() != null) {
    		writer.writeAttribute("style", appFrame.getStyle(), null);
    	}
    	if (appFrame.getStyleClass() != null) {
    		writer.writeAttribute("class", appFrame.getStyleClass(), null);
    	}
    	if (appFrame.getWidth() != null) {
    		writer.writeAttribute("width", appFrame.getWidth(), null);
    	}
    	if (appFrame.getHeight() != null) {
    		writer.writeAttribute("height", appFrame.getHeight(), null);
    	}
    	if (appFrame.getAlign() != null) {
    		writer.writeAttribute("align", appFrame.getAlign(), null);
    	}
    	if (appFrame.getFrameBorder() != null) {
    		writer.writeAttribute("frameborder", appFrame.getFrameBorder(), null);
    	} else {
    		writer.writeAttribute("frameborder", ZERO, null);
    	}
    	if (appFrame.getMarginHeight() != null) {
    		writer.writeAttribute(HTML_ATTR_MARGINHEIGHT, appFrame.getMarginHeight(), null);
    	}
    	if (appFrame.getMarginWidth() != null) {
    		writer.writeAttribute(HTML_ATTR_MARGINWIDTH, appFrame.getMarginWidth(), null);
    	}
    	if (appFrame.getName() != null && !"".equals(appFrame.getName())) {
    		writer.writeAttribute("name", appFrame.getName(), null);
    	}
    	if (appFrame.getScrolling() != null && !"".equals(appFrame.getScrolling())) {
    		writer.writeAttribute("scrolling", appFrame.getScrolling(), null);
    	}
    	if (appFrame.getTitle() != null && !"".equals(appFrame.getTitle())) {
    		writer.writeAttribute("title", appFrame.getTitle(), null);
    	}

    	// The onload script always starts with the createIdElement call, e.g.
    	// "createIdElement('f1', 'appFrameHiddenID', 'f1:hiddenField'); ", and any user
    	// onFrameLoad script is appended after it.
    	onLoadEvent += "createIdElement('";
    	onLoadEvent += appFrame.getClientId(context);
    	onLoadEvent += "', '";
    	onLoadEvent += ACCESS_HIDDEN_ID;
    	onLoadEvent += "', '";
    	onLoadEvent += getHiddenField(context, appFrame);
    	onLoadEvent += "'); ";

    	if (appFrame.getOnFrameLoad() != null && !"".equals(appFrame.getOnFrameLoad())) {
    		onLoadEvent += appFrame.getOnFrameLoad();
    	}

    	writer.writeAttribute(HTML_ATTR_ONLOAD_EVENT, onLoadEvent, null);
    	writer.endElement("iframe");
    }
    
    /**
     * Metodo que retorna o id do campo hidden: o hiddenFieldId informado ou,
     * na falta dele, o clientId do componente seguido de ":hiddenField".
     * 
     * @param context
     * @param appFrame
     * @return id do campo hidden
     */
    private String getHiddenField(FacesContext context, UIAppFrame appFrame) {
    	// Must stay identical to the lookup in decodeBradesco, otherwise the rendered field and
    	// the request parameter key diverge.
    	String hiddenId = "";
    	
    	if (appFrame.getHiddenFieldId() != null && !"".equals(appFrame.getHiddenFieldId())) {
    		hiddenId = appFrame.getHiddenFieldId();
    	} else {
    		hiddenId = appFrame.getClientId(context) + ":hiddenField";
    	}
    	
    	return hiddenId;
    }
}

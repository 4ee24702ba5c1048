/*
 * At encode end, writes a script element defining a JavaScript function that returns an array of
 * localized messages indexed by key. The function is named by the component. The key list is
 * normalized from a comma-separated String, a List or a String array, and then a resource bundle
 * is located. writeBundleKeys emits one entry per key, with the text escaped for a JavaScript
 * string literal. The bundle is the application message bundle or, when the JNDI entry
 * bundleWriter names a directory, a Messages bundle loaded from there. The locale comes from the
 * session attribute language, falling back to the view root locale.
 */
package br.com.elnoza.web.aq.view.components.arq.UIBundleWriter;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.util.ResourceBundleBradesco;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UIBundleWriterRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * The log manager may be null; every use below checks it before logging at debug level.
	 */
	private ILogManager log = BradescoCommonServiceFactory.getLogManager(); 
	
    public UIBundleWriterRenderer(){
        super(UIBundleWriter.COMPONENT_TYPE, UIBundleWriter.class.getName());
    }

    public void addResources() throws Exception {
    }

    public void decodeBradesco(FacesContext context, UIComponent component) {
    }

    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
    }

    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
        UIBundleWriter bundleWriter = (UIBundleWriter)component;
        String functionName = bundleWriter.getFunctionName();
        ResponseWriter responseWriter = context.getResponseWriter();
        Object objectKeys = bundleWriter.getMessageKeys();
        String messageKeys = null;
        List<String> keyArray = null;
		
        
        // Without a usable function name nothing is written; a blank name such as "  " also
        // returns here.
        if ( (functionName == null) || (functionName.trim().equals(""))){
        	return;
        }
        
        //Verifica os bundleKeys passados pelo backing
		try {
			// Any other type, such as a Set, leaves keyArray null and no script is written; an
			// empty or blank String does the same.
			if (objectKeys != null) {
				if (objectKeys instanceof String) {
					messageKeys = (String) objectKeys;
					// Splitting does not trim, so "a, b" gives the keys "a" and " b"; trailing
					// separators are dropped, so "a,b," gives two keys.
					if (!messageKeys.trim().equals("")) {
						keyArray = Arrays.asList(messageKeys.split(","));
					}
				}
				else if (objectKeys instanceof List<?>){
					// List elements are taken as key strings without checking their type.
					keyArray = (List<String>) objectKeys;
				}
				else if (objectKeys instanceof String[]){
						String[] stringArray = (String[])objectKeys;
						keyArray = Arrays.asList(stringArray);
				}
			}
		} catch (Exception e) {
			if (log != null){
				log.debug(this, e.getMessage());
			}
		}
        
        
        
        ResourceBundle resourceBundle = getResourceBundle();
        
        // Both a key list and a bundle are required; if either is missing the page gets no script
        // and no function definition.
        if ((keyArray != null) && (resourceBundle != null)){
        	writeBundleKeys(responseWriter, component, functionName, resourceBundle, keyArray);        	
        }        
    }

    @Override
    public Element getVisualPreviewBradesco(HashMap map){
    	//implementação default
    	return null;
    }
    
    /**
	 * Escreve a funcao JS que retorna as mensagens das keys informadas
	 * @param responseWriter - responseWriter
	 * @param component - component UIBundleWriter
	 * @param functionName - functionName
	 * @param resourceBundle - bundle com as keys
	 * @param bundleKeys - keys
	 * @throws IOException
	 */
	protected void writeBundleKeys(ResponseWriter responseWriter,
			UIComponent component, String functionName, ResourceBundle resourceBundle, List<String> bundleKeys)
			throws IOException {

		responseWriter.startElement("script", component);
		
		responseWriter.writeAttribute("type", "text/javascript", null);
        // For functionName "msgs" and a key "a" whose text is Say "hi", the full output is
        // function msgs() { var bundleKeys = new Array(); bundleKeys["a"] = "Say \"hi\""; return
        // bundleKeys; }.
        responseWriter.write(new StringBuilder().append("function ").append(functionName)
        					.append("() { \n var bundleKeys = new Array(); \n").toString());
		
        for (String bundleKey: bundleKeys){
        	try {
        		// The key is inserted without escaping; the text is escaped for a JavaScript
        		// string literal.
        		responseWriter.write(new StringBuilder().append("bundleKeys[\"").append(bundleKey).append("\"] = \"")
        								.append(escapeJavaScript(resourceBundle.getString(bundleKey))).append("\"; \n").toString());
			} catch (Exception e) {
				// A key missing from the bundle makes getString throw; that entry is skipped after
				// a debug log and the remaining keys are still written.
				if (log != null){
					log.debug(this, e.getMessage());
				}
			}
        }
        
        // The function is closed only after the loop, so the returned array holds exactly the keys
        // that resolved.
        responseWriter.write("return bundleKeys; \n }");
        
		responseWriter.endElement("script");
	}

	/**
	 * Escapes each character that would end or break a double-quoted JavaScript string: a"b
	 * becomes a\"b and a line feed becomes the two characters \n. U+2028 and U+2029 are escaped
	 * because older JavaScript treats them as line terminators inside string literals. Every other
	 * character is copied unchanged.
	 */
	private static String escapeJavaScript(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Recupera o ResourceBundle
	 * @return ResourceBundle utilizado
	 */
	private ResourceBundle getResourceBundle() {
		ClassLoader classLoader = null;
		String bundleWriterPath = null;
		ResourceBundle bundle = null;
		
		Locale currentLocale = getCurrentLocale();
		FacesContext facesContext = FacesContext.getCurrentInstance();
		
		// Base name of the bundle read from the external directory.
		String messages = "Messages";
		
		//---------------------------------------------------
		//											Verifica o jndi bundleWriter
		//---------------------------------------------------
		try {
			// obtém o java:comp/env
			Context context = new InitialContext();
			// Any lookup failure, such as a missing bundleWriter entry, is logged and leaves
			// classLoader null, so only the application bundle is used.
			Context environmentContext = (Context) context.lookup("java:comp/env");

			// obtém o parametro 'bundleWriter'
			bundleWriterPath = (String) environmentContext.lookup("bundleWriter");

			if (bundleWriterPath != null){
				// monta a URL do diretório principal dos arquivos de
				// Bundle
				String budleFilePath = "file:".concat(bundleWriterPath);
				// A path such as /opt/msgs/ becomes the URL file:/opt/msgs/ for the class loader.
				classLoader = UIComponentBaseBradescoUtil.getStaticURLClassLoader(budleFilePath);
			}
		} catch (Exception e) {
			if (log != null){
				log.debug(this, e.getMessage());
			}
		}
		try {

			// The application bundle is loaded first. It is replaced by the "Messages" bundle from
			// the external directory only when a class loader was built. If getMessageBundle
			// returns null, only the external bundle is tried.
			String messageBundle = facesContext.getApplication().getMessageBundle();
			if (messageBundle != null){
				// If this lookup throws, the external bundle below is not tried either, since both
				// steps share one try block, and null is returned.
				bundle = ResourceBundle.getBundle(messageBundle, currentLocale);
			}
			
			if (classLoader != null){
				//Transforma no ResourceBundleBradesco
				bundle = new ResourceBundleBradesco(messages, currentLocale, classLoader);
			}
		} catch (Exception e) {
			if (log != null){
				log.debug(this, e.getMessage());
			}
		}

		return bundle;
	}

	/**
	 * Recupera o locale
	 * @return
	 */
	private Locale getCurrentLocale() {
		Locale currentLocale = null;
		String language = null;
		FacesContext context = null;
		HttpServletRequest request = null;
		
		// busca o Locale
		try {
			context = FacesContext.getCurrentInstance();
			request = (HttpServletRequest) context.getExternalContext().getRequest();

			// getSession() creates a session when none exists. A value such as "pt" gives new
			// Locale("pt") with no country. Any failure here is logged and falls through to the
			// view root locale.
			language = (String) request.getSession().getAttribute("language");
			if (language != null) {
				currentLocale = new Locale(language);
			}
		} catch (Exception e) {
			if (log != null){
				log.debug(this, e.getMessage());
			}
		}

		// Se não possuir Locale, obtém a propriedade locale

		if (currentLocale == null) {
			// Used when the session holds no language or reading it failed.
			currentLocale = context.getViewRoot().getLocale();
		}
		return currentLocale;
	}
}

/*
 * Serves the component's stylesheet and script from the classpath when the requested JSF view id
 * ends with one of two file names. After the restore-view phase, afterPhase checks the view id and
 * passes the matching resource and content type to handleResourceRequest. That method copies the
 * resource line by line into the servlet response and then marks the response complete, so JSF
 * renders no view for it. UISecretPhraseHtmlRenderer builds its link and script URLs from
 * CSS_VIEW_ID and SCRIPT_VIEW_ID, so those names must match what this listener checks.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.arq.UIDataUser.DataUserPhaseListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletResponse;

/**
 * Tem a finalidade de processar as requisições realizadas aos arquivos: 
 * defaultStylesSP	: folha de estilos do componente e
 * defaultScriptSP	: script do componente.
 *   
 */
public class SecretPhrasePhaseListener implements PhaseListener{
    
	private static final long serialVersionUID       = -1958310212437457985L;

	/**
	 * Matched as a suffix of the view id, so a request such as "/faces/defaultStylesSP.css"
	 * selects the stylesheet.
	 */
	static final String CSS_VIEW_ID           	 	 = "defaultStylesSP.css";
						
	public static final String SCRIPT_VIEW_ID		 = "defaultScriptSP.js";     

	/**
	 * Absolute classpath path: the leading slash makes getResource ignore the package of the class
	 * used to resolve it.
	 */
	static final String CSS_RESOURCE_NAME            = "/br/com/elnoza/web/aq/view/components/app/UISecretPhrase/resources/defaultStylesSP.css";	

	static final String SCRIPT_RESOURCE_NAME		 = "/br/com/elnoza/web/aq/view/components/app/UISecretPhrase/resources/defaultScriptSP.js";      

    /**
     * HTTP OK, set before the body is written.
     */
    static final int STATUS_RESPONSE                 = 200;         

    /**
	 * Parameterless Constructor.
	 */
    public SecretPhrasePhaseListener() {  
	}

    public void beforePhase(PhaseEvent phase) {  
	}
	
    /**
     * Runs after RESTORE_VIEW (see getPhaseId), so the view id is known but no later phase has run
     * yet; any other view id passes through untouched.
     */
    public void afterPhase(PhaseEvent phase) {
    	final String rootId = phase.getFacesContext().getViewRoot().getViewId();
        if (rootId.endsWith(CSS_VIEW_ID)) {  
            handleResourceRequest(phase, CSS_RESOURCE_NAME, "text/css");             
        }else if (rootId.endsWith(SCRIPT_VIEW_ID)){
        	handleResourceRequest(phase, SCRIPT_RESOURCE_NAME, "text/javascript");    
        }    	
	}
	
	/**
	 * Método que processa uma requisição de um recurso dentro da biblioteca, retornando o retorno para usuário.
	 * 
	 * @param phase
	 * @param resource
	 * @param contentType
	 */
	private void handleResourceRequest(PhaseEvent phase, String resource, String contentType) { 
        // Resolved through DataUserPhaseListener's class loader; if the resource is absent, url is
        // null and openConnection throws, which ends in the catch below.
        final URL url = DataUserPhaseListener.class.getResource(resource);                                
        URLConnection conn = null;
        InputStream stream = null;                                        
        BufferedReader bufReader = null;
                                
        final HttpServletResponse response = (HttpServletResponse)phase.getFacesContext().getExternalContext().getResponse();                                
        OutputStreamWriter outWriter = null;
        String curLine = null;
        
        try{
             // Output is encoded with the response's character encoding, while the
             // InputStreamReader below decodes the resource with the platform default charset.
             outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
             conn = url.openConnection();
             // With caching off, each request reads the resource again from its URL.
             conn.setUseCaches(false);
             
             stream = conn.getInputStream();
             bufReader = new BufferedReader(new InputStreamReader(stream));                                    
             
             response.setContentType(contentType);                                    
             response.setStatus(STATUS_RESPONSE);
                                    
             // readLine strips line terminators, so each line is written back with "\n"; a last
             // line without a terminator also gains one.
             while( (curLine = bufReader.readLine()) != null) {
                      outWriter.write(curLine + "\n");
             }                                  
             
             outWriter.flush();
             outWriter.close();                                
             
             // Tells JSF the response is already written, so the remaining lifecycle phases and
             // view rendering are skipped.
             phase.getFacesContext().responseComplete();                                
                                
	    }catch (final Exception e) {
	        BradescoCommonServiceFactory.getLogManager().error(SecretPhrasePhaseListener.class,
	                ((e.getCause())));
		}finally{
			// Closing the BufferedReader also closes the wrapped stream, so the stream is closed
			// directly only when the reader was never created.
			try{
				if (bufReader != null) {
					bufReader.close();
				} else if (stream != null) {
					stream.close();
				}
			}catch (final IOException ignored) {
			}
		}
	}  
    
    public PhaseId getPhaseId() {	
		return PhaseId.RESTORE_VIEW;
	}
}

/*
 * Serves two bundled JavaScript files from the classpath during JSF request processing. After the
 * restore-view phase, the listener checks whether the requested view id ends with one of two
 * script names. On a match it copies the corresponding classpath resource into the servlet
 * response and marks the response complete, so JSF stops before rendering a view. Requests for any
 * other view id pass through untouched.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollAnchor;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletResponse;

public class ScrollAnchorPhaseListener implements PhaseListener {
	
	private static final long serialVersionUID = -3097007346498880572L;
		
	/**
	 * View-id suffix that selects the resource below; the renderer builds its script src URLs from
	 * these same names under /faces/.
	 */
	static final String JS_JQUERY_SCROLLANCHOR_VIEW_ID = "jquery-1.4.2_ScrollAnchor.pack.js";
    static final String JS_JQUERY_SCROLLANCHOR_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/" +
    		"UIScrollAnchor/resources/jquery-1.4.2_ScrollAnchor.pack.js";
    static final String JS_VIEW_ID = "defaultScriptUIScrollAnchor.js";
    static final String JS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollAnchor/resources/defaultScriptUIScrollAnchor.js";
    static final int STATUS_RESPONSE = 200;
    
	@Override
	public void afterPhase(PhaseEvent event) {
		String rootId = event.getFacesContext().getViewRoot().getViewId();
		if(rootId.endsWith(JS_JQUERY_SCROLLANCHOR_VIEW_ID)){
			handleResourceRequest(event, JS_JQUERY_SCROLLANCHOR_RESOURCE_NAME, "text/javascript",false);
		}else if(rootId.endsWith(JS_VIEW_ID)){
			handleResourceRequest(event, JS_RESOURCE_NAME, "text/javascript",false);
		}
		
	}

	private void handleResourceRequest(PhaseEvent event, String resource,
			String contentType, boolean isBinary) {
		// A leading slash makes the path resolve from the classpath root rather than relative to
		// this class's package.
		URL url = this.getClass().getResource(resource);
        URLConnection conn = null;
        InputStream stream = null;
        BufferedInputStream bufBinaryReader = null;
        BufferedReader bufReader = null;           
        HttpServletResponse response = (HttpServletResponse) event.getFacesContext().getExternalContext().getResponse();
        OutputStreamWriter outWriter = null;   
        String curLine = null;
        
        try {
        	// Encodes the script text with the response's own character encoding, so the bytes
        	// match the charset the response declares.
        	outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
            conn = url.openConnection();
            // Fetches the resource without a URL-connection cache.
            conn.setUseCaches(false);
            stream = conn.getInputStream();
            bufReader = new BufferedReader(new InputStreamReader(stream)); 
            response.setContentType(contentType);
            response.setStatus(STATUS_RESPONSE);
                        
            if (isBinary) {
                bufBinaryReader = new BufferedInputStream(stream); 
                byte[] buffer = new byte[1024];               
                while ((bufBinaryReader.read(buffer)) > 0){  
                    response.getOutputStream().write(buffer);
                }                
            } else {
                // Each line is rewritten with a "\n" ending, so the original line terminators are
                // normalized in the output.
                while ((curLine = bufReader.readLine()) != null) {                    
                    outWriter.write(curLine + "\n");                    
                }                
            }            
            //Grava todo o conteúdo do Script no Response.
            outWriter.flush();
            outWriter.close();
            
            //Encerra o processamento, pois a resposta já foi gravada.
            event.getFacesContext().responseComplete();                    
        } catch (Exception e) {
            // Errors are logged and not rethrown; if one occurs before responseComplete, JSF
            // processing simply continues.
            BradescoCommonServiceFactory.getLogManager().error(this.getClass(), e.getCause());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception closeError) {
                    BradescoCommonServiceFactory.getLogManager().error(this.getClass(), closeError);
                }
            }
        }
	}

	@Override
	public void beforePhase(PhaseEvent event) {
		
	}

	@Override
	public PhaseId getPhaseId() {
		// Hooking RESTORE_VIEW lets script requests be answered before any later phase runs.
		return PhaseId.RESTORE_VIEW;
	}

}

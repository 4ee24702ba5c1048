/*
 * Serves the virtual keypad's stylesheet and scripts from the classpath inside the JSF lifecycle.
 * After view restoration, afterPhase compares the view id's suffix with the CSS name and then with
 * each SCRIPT_VIEWS key. On a match, the resource is copied line by line into the servlet response
 * with its content type, and the response is marked complete so no page is rendered.
 * UIVirtualKeyHtmlRenderer builds its link and script URLs from these same constants.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.arq.UIDataUser.DataUserPhaseListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletResponse;

/**
 * PhaseListener que serve o CSS e os scripts do teclado virtual a partir do classpath.
 */
public class VirtualKeyPhaseListener implements PhaseListener {
    
    /** serialVersionUID. */
    private static final long serialVersionUID = -3462422643886815505L;
    
    /** Constante CSS_VIEW_ID */
    static final String CSS_VIEW_ID = "defaultStylesVK.css"; 
       
    /** Constante CSS_RESOURCE_NAME */
    static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/" +
        "UIVirtualKey/resources/" + CSS_VIEW_ID;
      
    /** Constante SCRIPT_VIEWS */
    public static final Map SCRIPT_VIEWS = new HashMap();
    
    static {
        // Keys are the file names matched against the end of the view id. The values are classpath
        // paths that this listener reads and that the renderer places after "/faces/".
        SCRIPT_VIEWS.put("defaultScriptVK.js",
                "/br/com/elnoza/web/aq/view/components/app/" +
                "UIVirtualKey/resources/defaultScriptVK.js");
        
        SCRIPT_VIEWS.put("scpscrpt.js",
                "/br/com/elnoza/web/aq/view/components/app/" +
        "UIVirtualKey/resources/scpscrpt.js");
    }
    
    /** Constante STATUS_RESPONSE */
    static final int STATUS_RESPONSE = 200;
    
    /**
     * {@inheritDoc}
     */
    public void afterPhase(final PhaseEvent event) {
        String rootId = event.getFacesContext().getViewRoot().getViewId();
        // The stylesheet is checked first; script keys are tested only when the view id does not
        // end with the CSS name.
        if (rootId.endsWith(CSS_VIEW_ID)) {
            handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css");
        } else {
            Set scriptViewIds = SCRIPT_VIEWS.keySet();
            Iterator iter = scriptViewIds.iterator();
            while (iter.hasNext()) {
                String scriptViewId = (String) iter.next();
                if (rootId.endsWith(scriptViewId) &&
                        (SCRIPT_VIEWS.get(scriptViewId) != null)) {
                    handleResourceRequest(event, (String) SCRIPT_VIEWS.get(scriptViewId),
                            "text/javascript");
                }
            }
            return;
        }
    }

    /**
     * Handle resource request.
     * 
     * 
     * @param event the event
     * @param resource the resource
     * @param contentType the content type
     */
    private void handleResourceRequest(final PhaseEvent event, final String resource,
            final String contentType) {
        
        // The path starts with a slash, so it is resolved from the classpath root. A resource that
        // is not found gives a null URL, which fails inside the try block and is logged.
        URL url = DataUserPhaseListener.class.getResource(resource);
        URLConnection conn = null;
        InputStream stream = null;
        BufferedReader bufReader = null;
        HttpServletResponse response = (HttpServletResponse) event.getFacesContext()
            .getExternalContext().getResponse();
        OutputStreamWriter outWriter = null;
        String curLine = null; 
        try {
            // Output is written in the response's character encoding, while the reader below
            // decodes with the platform default.
            outWriter = new OutputStreamWriter(response.getOutputStream(), response
                    .getCharacterEncoding());

            conn = url.openConnection();
            // Caching is turned off, so the resource is read afresh on every request.
            conn.setUseCaches(false);

            stream = conn.getInputStream();
            bufReader = new BufferedReader(new InputStreamReader(stream));    
             
            response.setContentType(contentType);
            response.setStatus(STATUS_RESPONSE);
            
            // readLine strips line terminators and each line is rewritten with "\n", so files with
            // CRLF line endings are served with LF only.
            while ((curLine = bufReader.readLine()) != null) {
                outWriter.write(new StringBuilder(String.valueOf(curLine)).append("\n").toString());
            }

            outWriter.flush();
            outWriter.close();
            // Marking the response complete stops the lifecycle, so JSF renders no view for the
            // resource URL.
            event.getFacesContext().responseComplete();
        } catch (Exception e) {
            // Only the cause is logged, which is null for exceptions without one. On failure
            // responseComplete is skipped, so the lifecycle continues.
            BradescoCommonServiceFactory.getLogManager().error(VirtualKeyPhaseListener.class, e
                    .getCause());
        } finally {
            try {
                // Closing the reader also closes the wrapped stream, so only one of the two needs
                // closing.
                if (bufReader != null) {
                    bufReader.close();
                } else if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                BradescoCommonServiceFactory.getLogManager().error(VirtualKeyPhaseListener.class, e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void beforePhase(final PhaseEvent event) {
        
    }

    /**
     * {@inheritDoc}
     */
    public PhaseId getPhaseId() {
        
        // Registering for RESTORE_VIEW makes afterPhase run as soon as the view id is known, ahead
        // of the remaining phases.
        return PhaseId.RESTORE_VIEW;
    }
}

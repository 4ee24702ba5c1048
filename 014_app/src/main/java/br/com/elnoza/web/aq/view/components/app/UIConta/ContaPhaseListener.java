/*
 * Serves the component's bundled stylesheet and script from the classpath through the JSF
 * lifecycle. The renderer links to "/faces/" plus one of two file names, so the browser's fetch of
 * that file arrives here as a view id. After the restore-view phase, afterPhase compares the view
 * id with those names and copies the matching classpath file line by line into the servlet
 * response, with the right content type. It then calls responseComplete so no page is rendered
 * over the file. Any other view passes through untouched.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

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

public class ContaPhaseListener implements PhaseListener {

	private static final long serialVersionUID = 2787021198415713233L;

	/* CSS RESOURCE */
	final static String  CSS_VIEW_ID      =  "defaultStylesUIConta.css";
	public final static String  SCRIPT_VIEW_ID  =  "defaultScriptUIConta.js";

	/**
	 * The leading slash makes Class.getResource resolve these from the classpath root, not from
	 * this class's package.
	 */
	final static String  CSS_RESOURCE_NAME      =  "/br/com/elnoza/web/aq/view/components/app/UIConta/resources/defaultStylesUIConta.css";
	final static String  SCRIPT_RESOURCE_NAME   =  "/br/com/elnoza/web/aq/view/components/app/UIConta/resources/defaultScriptUIConta.js";

	final static int STATUS_RESPONSE = 200;

	/**
	 * Seta a resposta do componente.
	 *
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
		String rootId = event.getFacesContext().getViewRoot().getViewId();

		// Matching by suffix lets any view id ending in the name match, e.g.
		// "/defaultStylesUIConta.css".
		if (rootId.endsWith(CSS_VIEW_ID)) {
			handleResourceRequest(event, CSS_RESOURCE_NAME,"text/css");
		} else if (rootId.endsWith(SCRIPT_VIEW_ID)) {
			handleResourceRequest(event,SCRIPT_RESOURCE_NAME,"text/javascript");
		}
	}

	private void handleResourceRequest(PhaseEvent event, String resource,String contentType) {
		
		URLConnection conn                   = null;
		InputStream stream                   = null;
		BufferedReader bufReader             = null;
		String curLine                       = null;
		URL url                              = ContaPhaseListener.class.getResource(resource);
		HttpServletResponse response         = (HttpServletResponse) event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter         = null;
		
		try {
			// Output is encoded with the response's charset, while the reader below decodes the
			// file with the platform default charset.
			outWriter 			  = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
			conn                  = url.openConnection();
		    conn.setUseCaches(false);

		    stream                            = conn.getInputStream();
		    bufReader                         = new BufferedReader(new InputStreamReader(stream));
			
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			// Each line is ended with "\n", so CRLF endings come out as LF and a last line with no
			// newline gains one.
			while ((curLine = bufReader.readLine()) != null) {
				outWriter.write(curLine + "\n");
			}
			outWriter.flush();
			outWriter.close();
			// Tells JSF to skip the remaining phases so no view is rendered after the file bytes.
			event.getFacesContext().responseComplete();
		} catch (Exception e) {
			// Any failure is logged and the request then goes on through the normal lifecycle.
			// This includes a file missing from the classpath, where getResource returns null and
			// the next call throws.
			BradescoCommonServiceFactory.getLogManager().error(ContaPhaseListener.class, e.getCause());
		} finally {
			try {
				// Closing the BufferedReader also closes the wrapped stream, so the stream is
				// closed directly only when the reader was never built.
				if (bufReader != null) {
					bufReader.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(ContaPhaseListener.class, e);
			}
		}
	}

	/**
	 * Metodo inutilizado.
	 */
	public void beforePhase(PhaseEvent event) {
	}

	/**
	 * Running at restore view lets the check happen as soon as the view id is known, before any
	 * later phase.
	 */
	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}
}

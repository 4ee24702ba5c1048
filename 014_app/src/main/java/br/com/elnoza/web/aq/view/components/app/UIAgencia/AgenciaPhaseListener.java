/*
 * Serves the UIAgencia component's stylesheet and script from the classpath as though they were
 * JSF views. After the restore-view phase, afterPhase checks whether the requested view id ends
 * with one of the two file names. On a match, handleResourceRequest copies the bundled file line
 * by line into the servlet response with the matching content type and status 200. It then marks
 * the response complete so JSF renders nothing else. UIAgenciaHtmlRenderer builds the link and
 * script URLs under "/faces/" from these view ids.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgencia;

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

/**
 * PhaseListener para o componente UIAgencia.
 *
 */
public class AgenciaPhaseListener implements PhaseListener {

	/**serialVersionUID*/
	private static final long serialVersionUID = -3203595910379346070L;

	/**CSS_VIEW_ID*/
	static final String CSS_VIEW_ID = "defaultStylesUIAgencia.css";
	
	/**SCRIPT_VIEW_ID*/
	public static final String SCRIPT_VIEW_ID = "defaultScriptUIAgencia.js";

	/**CSS_RESOURCE_NAME*/
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIAgencia/resources/defaultStylesUIAgencia.css";
	/**SCRIPT_RESOURCE_NAME*/
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIAgencia/resources/defaultScriptUIAgencia.js";
	
	
	
	/**STATUS_RESPONSE*/
	//resposta quando tudo ocorreu normalmente
	static final int STATUS_RESPONSE = 200;

	/**
	 * @param event
	 */
	public void afterPhase(PhaseEvent event) {
		// For a request to contextPath + "/faces/defaultStylesUIAgencia.css", the view id ends
		// with that file name, so endsWith matches regardless of any leading path.
		String rootId = event.getFacesContext()
		.getViewRoot().getViewId();
		if (rootId.endsWith(AgenciaPhaseListener.CSS_VIEW_ID)) {
			this.handleResourceRequest(event,AgenciaPhaseListener.CSS_RESOURCE_NAME, "text/css");
		} else if (rootId.endsWith(AgenciaPhaseListener.SCRIPT_VIEW_ID)) {
			this.handleResourceRequest(event,AgenciaPhaseListener.SCRIPT_RESOURCE_NAME, "text/javascript");
		}
	}
	
	/**
	 * @param event
	 * @param resource
	 * @param contentType
	 */
	private void handleResourceRequest(PhaseEvent event, String resource, String contentType) {
		URL url = AgenciaPhaseListener.class.getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse)event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;
		try {
			// Output is encoded in the response's character encoding, while the reader built below
			// decodes with the platform default charset.
			outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
			conn = url.openConnection();
			// Caching is turned off so each request reads the resource through a fresh connection.
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader( new InputStreamReader(stream));
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			// readLine strips line terminators and each line is written back with "\n", so
			// "a\r\nb" is sent as "a\nb\n".
			while ((curLine = bufReader.readLine()) != null) {
				outWriter.write(curLine + "\n");
			}
			outWriter.flush();
			outWriter.close();
			// Completing the response stops the lifecycle, so no view is rendered after the copied
			// content.
			event.getFacesContext().responseComplete();
		} catch (Exception e) {
			// Failures are only logged, and responseComplete is then never reached, so JSF carries
			// on with the normal lifecycle.
			BradescoCommonServiceFactory.getLogManager().error(AgenciaPhaseListener.class, e.getCause());
		} finally {
			try {
				// Closing the BufferedReader also closes the stream it wraps, so the raw stream is
				// closed directly only when the reader was never created.
				if (bufReader != null) {
					bufReader.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(AgenciaPhaseListener.class, e);
			}
		}
	}

	/**
	 * @param event
	 */
	public void beforePhase(PhaseEvent event) {
		// Método intencionalmente vazio.
	}

	/**
	 * @return Restore view
	 */
	public PhaseId getPhaseId() {
		// Restore view is the earliest phase in which the view id is known, so the resource is
		// sent before any other phase runs.
		return PhaseId.RESTORE_VIEW;
	}

}

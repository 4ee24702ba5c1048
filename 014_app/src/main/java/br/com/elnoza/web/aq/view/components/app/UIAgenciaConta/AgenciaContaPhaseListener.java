/*
 * Serves the UIAgenciaConta component's stylesheet and script from the classpath in place of JSF
 * views. afterPhase runs after restore view and compares the end of the requested view id with
 * each file name. On a match, handleResourceRequest streams the bundled file, read line by line,
 * into the servlet response with the right content type and status 200. It then completes the
 * response so no page is rendered.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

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
 * PhaseListener para o componente.
 *
 */
public class AgenciaContaPhaseListener implements PhaseListener {

	/**serialVersionUID*/
	private static final long serialVersionUID = 3702528299755830383L;

	/**CSS_VIEW_ID*/
	static final String CSS_VIEW_ID = "defaultStylesAC.css";
	
	/**SCRIPT_VIEW_ID*/
	public static final String SCRIPT_VIEW_ID = "defaultScriptAC.js";

	/**CSS_RESOURCE_NAME*/
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIAgenciaConta/resources/" + CSS_VIEW_ID;
	/**SCRIPT_RESOURCE_NAME*/
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIAgenciaConta/resources/" + SCRIPT_VIEW_ID;

	/**STATUS_RESPONSE*/
	//resposta quando tudo ocorreu normalmente
	static final int STATUS_RESPONSE = 200;

	/**
	 * @param event
	 */
	public void afterPhase(PhaseEvent event) {
		// A request for ".../faces/defaultScriptAC.js" gives a view id ending in
		// "defaultScriptAC.js", which selects the script branch.
		String rootId = event.getFacesContext()
		.getViewRoot().getViewId();
		if (rootId.endsWith(CSS_VIEW_ID)) {
			this.handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css");
		} else if (rootId.endsWith(SCRIPT_VIEW_ID)) {
			this.handleResourceRequest(event, SCRIPT_RESOURCE_NAME, "text/javascript");
		}
	}
	
	/**
	 * @param event
	 * @param resource
	 * @param contentType
	 */
	private void handleResourceRequest(PhaseEvent event, String resource, String contentType) {
		URL url = AgenciaContaPhaseListener.class.getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse)event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;
		try {
			// The writer encodes with the response's encoding, while the InputStreamReader below
			// decodes with the platform default.
			outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
			conn = url.openConnection();
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader( new InputStreamReader(stream));
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			// Each line loses its terminator in readLine and gets "\n" back, so CRLF input is sent
			// with LF endings.
			while ((curLine = bufReader.readLine()) != null) {
				outWriter.write(curLine + "\n");
			}
			outWriter.flush();
			outWriter.close();
			// Completing the response tells JSF to skip the rest of the lifecycle, including
			// rendering.
			event.getFacesContext().responseComplete();
		} catch (Exception e) {
			// An exception is only logged; responseComplete is skipped, so the request continues
			// through the normal phases.
			BradescoCommonServiceFactory.getLogManager().error(AgenciaContaPhaseListener.class, e.getCause());
		} finally {
			try {
				// Closing the reader closes the underlying stream too; the stream is closed on its
				// own only if the reader was never built.
				if (bufReader != null) {
					bufReader.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(AgenciaContaPhaseListener.class, e);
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
		// Listening on restore view lets the resource be answered as soon as the view id exists.
		return PhaseId.RESTORE_VIEW;
	}

}

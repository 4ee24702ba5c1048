/*
 * Serves this component's stylesheet and script from the classpath through the JSF lifecycle.
 * After the restore-view phase, a view id that ends in one of the two file names has the matching
 * classpath resource copied line by line into the servlet response, and the response is then
 * marked complete so no page is rendered. The renderer in this package emits `/faces/` links
 * ending in those same file names, which is how such requests reach this listener. Any other view
 * id passes through untouched.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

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
 * ClasseHelper responsável por tratar dos css's e scripts associados ao
 * respectivo componente.
 * 
 */
public class BoletoPagamentoPhaseListener implements PhaseListener {

	/** Constante <code>serialVersionUID</code>. */
	private static final long serialVersionUID = 7868449641889659703L;

	/** Constante <code>CSS_VIEW_ID</code>. */
	static final String CSS_VIEW_ID = "defaultStylesUIBoletoPagamento.css";
	
	/** Constante <code>SCRIPT_VIEW_ID</code>. */
	public static final String SCRIPT_VIEW_ID = "defaultScriptUIBoletoPagamento.js";

	/** Constante <code>CSS_RESOURCE_NAME</code>. */
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIBoletoPagamento/resources/defaultStylesUIBoletoPagamento.css";
	
	/** Constante <code>SCRIPT_RESOURCE_NAME</code>. */
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIBoletoPagamento/resources/defaultScriptUIBoletoPagamento.js";

	/** Constante <code>STATUS_RESPONSE=200</code>. */
	static final int STATUS_RESPONSE = 200;

	/**
	 * <p>
	 * Getter for the field <code>phaseId</code>.
	 * </p>
	 * 
	 * @return a {@link javax.faces.event.PhaseId} object.
	 */
	public PhaseId getPhaseId() {
		// The listener is tied to restore view, the first phase, so the requested view id is known
		// and the resource can be sent before any later phase runs.
		return PhaseId.RESTORE_VIEW;
	}

	/** {@inheritDoc} */
	public void afterPhase(PhaseEvent event) {
		String rootId = event.getFacesContext().getViewRoot().getViewId();
		// The match is on the ending only, so any view path ending in the file name qualifies,
		// such as the `/faces/defaultStylesUIBoletoPagamento.css` link written by the renderer;
		// the else-if means at most one resource is served per request.
		if (rootId.endsWith(CSS_VIEW_ID)) {
			handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css");
		}else 
			if (rootId.endsWith(SCRIPT_VIEW_ID)) {
				handleResourceRequest(event, SCRIPT_RESOURCE_NAME, "text/javascript");
		}
	}

	/**
	 * <p>
	 * handleResourceRequest.
	 * </p>
	 * 
	 * @param event
	 *            a {@link javax.faces.event.PhaseEvent} object.
	 * @param resource
	 *            a {@link java.lang.String} object.
	 * @param contentType
	 *            a {@link java.lang.String} object.
	 */
	private void handleResourceRequest(PhaseEvent event, String resource,
			String contentType) {

		// The leading slash makes the path absolute, so it is resolved from the classpath root
		// rather than relative to this class's package.
		URL url = BoletoPagamentoPhaseListener.class.getResource(resource);

		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;

		HttpServletResponse response = (HttpServletResponse) event
				.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;

		String curLine = null;

		try {
			// Output is encoded with the response's character encoding, while the reader built
			// below decodes with the platform default charset.
			outWriter = new OutputStreamWriter(response.getOutputStream(),
					response.getCharacterEncoding());

			conn = url.openConnection();
			// Turns off any caching the URL handler might apply, so the resource is read afresh on
			// each request.
			conn.setUseCaches(false);
			stream = conn.getInputStream();

			bufReader = new BufferedReader(new InputStreamReader(stream));

			// Content type and status are set before anything is written to the output stream.
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			
			// Lines are re-joined with "\n", so "\r\n" endings become "\n" and a last line without
			// a line break gains one.
			while ((curLine = bufReader.readLine()) != null) {
				outWriter.write(curLine + "\n");
			}

			// Make sure everything is flushed out.
			outWriter.flush();
			outWriter.close();

			// skip rendering.
			event.getFacesContext().responseComplete();

		} catch (Exception e) {
			// If anything fails, only the exception's cause is logged and responseComplete is not
			// reached, so the lifecycle continues as usual.
			BradescoCommonServiceFactory.getLogManager().error(BoletoPagamentoPhaseListener.class, e.getCause());
		} finally {
			try {
				// Closing the BufferedReader also closes the wrapped stream, so the raw stream is
				// closed on its own only when the reader was never built.
				if (bufReader != null) {
					bufReader.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(BoletoPagamentoPhaseListener.class, e);
			}
		}
	}

	/** {@inheritDoc} */
	public void beforePhase(PhaseEvent event) {

	}
}

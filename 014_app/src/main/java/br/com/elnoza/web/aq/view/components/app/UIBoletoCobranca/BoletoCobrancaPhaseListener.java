package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedReader;
import java.io.Closeable;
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
 * The listener for the <code>defaultStylesUIBoletoCobranca.css</code> and
 * <code>defaultScriptUIBoletoCobranca.js</code> resources. First test whether the current
 * request is for one of these resources. If not quietly exit. But if it is,
 * mark the request as complete and return the resource data.
 */
public class BoletoCobrancaPhaseListener implements PhaseListener {

	/** serialVersionUID */
	private static final long serialVersionUID = -280000411135041721L;

	/** CSS_VIEW_ID. */
	static final String CSS_VIEW_ID = "defaultStylesUIBoletoCobranca.css";

	/** SCRIPT_VIEW_ID. */
	public static final String SCRIPT_VIEW_ID = "defaultScriptUIBoletoCobranca.js";

	/** CSS_RESOURCE_NAME. */
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIBoletoCobranca/resources/defaultStylesUIBoletoCobranca.css";

	/** SCRIPT_RESOURCE_NAME. */
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIBoletoCobranca/resources/defaultScriptUIBoletoCobranca.js";

	/** STATUS_RESPONSE. */
	final static int STATUS_RESPONSE = 200;


	/**
	 * afterPhase(PhaseEvent phaseEvent).
	 * 
	 * @param phaseEvent
	 *            phaseEvent
	 */
	public void afterPhase(final PhaseEvent phaseEvent) {
		// The view id is matched by suffix, so any path ending in the resource name, such as
		// "/faces/defaultStylesUIBoletoCobranca.css", is answered with that resource.
		String viewId = phaseEvent.getFacesContext().getViewRoot()
				.getViewId();

		// Requests whose view id ends with neither name fall through untouched and continue the
		// normal JSF lifecycle.
		if (viewId.endsWith(CSS_VIEW_ID)) {

			handleResourceRequest(phaseEvent, CSS_RESOURCE_NAME,
					"text/css");
		} else if (viewId.endsWith(SCRIPT_VIEW_ID)) {

			handleResourceRequest(phaseEvent, SCRIPT_RESOURCE_NAME,
					"text/javascript");
		}
	}

	/**
	 * Handle request resource.
	 * 
	 * @param phaseEvent
	 *            PhaseEvent
	 * @param resourceName
	 *            String
	 * @param contentType
	 *            String
	 */
	private void handleResourceRequest(final PhaseEvent phaseEvent,
			final String resourceName, final String contentType) {
		URL resource = BoletoCobrancaPhaseListener.class
				.getResource(resourceName);
		URLConnection connection = null;
		InputStream iStream = null;
		BufferedReader bufferedReader = null;
		HttpServletResponse servletResponse = (HttpServletResponse) phaseEvent
				.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outputStreamWriter = null;
		String current = null;

		try {

			outputStreamWriter = new OutputStreamWriter(servletResponse
					.getOutputStream(), servletResponse
					.getCharacterEncoding());

			// The resource is looked up on the classpath relative to this class; the leading slash
			// makes the name absolute within the jar or classes folder.
			connection = resource.openConnection();
			// Get the resource's content as a stream and copy it into the
			// response

			connection.setUseCaches(false);
			// Caching is turned off before the stream is opened, because it has no effect once the
			// connection is open.
			iStream = connection.getInputStream();
			// The resource bytes are decoded with the platform default charset, while the writer
			// encodes with the response's character encoding.
			bufferedReader = new BufferedReader(new InputStreamReader(
					iStream));

			servletResponse.setContentType(contentType);
			servletResponse.setStatus(STATUS_RESPONSE);

			// Each line is rewritten with "\n", so the original line endings become LF and a final
			// newline is always added.
			while (null != (current = bufferedReader.readLine())) {
				outputStreamWriter.write(current + "\n");
			}

			outputStreamWriter.flush();
			outputStreamWriter.close();
			// mark the response as complete
			phaseEvent.getFacesContext().responseComplete();
		} catch (Exception e) {

			// Only the cause is logged and the request is not marked complete, so on failure JSF
			// continues its lifecycle for this view id.
			BradescoCommonServiceFactory.getLogManager().error(
					BoletoCobrancaPhaseListener.class, e.getCause());
		} finally {
			closeQuietly(bufferedReader);
			closeQuietly(iStream);
			closeQuietly(outputStreamWriter);
		}
	}

	/**
	 * Close the given resource, ignoring any error.
	 * 
	 * @param closeable
	 *            Closeable
	 */
	private static void closeQuietly(final Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}

	/**
	 * beforePhase(PhaseEvent event).
	 * 
	 * @param event
	 *            event
	 */
	public void beforePhase(final PhaseEvent event) {
	}

	/**
	 * getPhaseId().
	 * 
	 * @return PhaseId
	 */
	public PhaseId getPhaseId() {
		// Running after RESTORE_VIEW lets the resource be served once the view id is known, before
		// any later phase renders a page for it.
		return PhaseId.RESTORE_VIEW;
	}
}

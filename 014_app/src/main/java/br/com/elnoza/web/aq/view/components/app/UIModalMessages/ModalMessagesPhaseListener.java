/*
 * Serves the modal-message component's stylesheet, images and scripts from the classpath by
 * hooking the restore-view phase. afterPhase checks the restored view id's suffix against each
 * view-id constant and passes the matching classpath path, content type and binary flag to
 * handleResourceRequest. handleResourceRequest copies the resource into the servlet response and
 * marks the JSF response complete, so no page is rendered for that request. The renderer builds
 * URLs of the form context path + "/faces/" + view id that land here. View ids that match no
 * suffix pass through untouched.
 */
package br.com.elnoza.web.aq.view.components.app.UIModalMessages;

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

public class ModalMessagesPhaseListener implements PhaseListener {

	private static final long serialVersionUID = -3097007346498880572L;

	/**
	 * Each asset comes as a pair: a view-id suffix matched in afterPhase, and the absolute
	 * classpath path streamed when it matches.
	 */
	static final String CSS_DEFAULT_VIEW_ID = "defaultStylesUIModalMessages.css";

	static final String CSS_DEFAULT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/defaultStylesUIModalMessages.css";

	static final String JPG_BULLET_VIEW_ID = "bullet.jpg";

	static final String JPG_BULLET_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/bullet.jpg";

	static final String GIF_BTN_VIEW_ID = "btn.gif";

	static final String GIF_BTN_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/btn.gif";

	static final String GIF_EXCLAMACAO_VIEW_ID = "exclamacao.gif";

	static final String GIF_EXCLAMACAO_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/exclamacao.gif";

	static final String GIF_FECHAR_VIEW_ID = "fechar.gif";

	static final String GIF_FECHAR_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/fechar.gif";

	static final String GIF_INFO_VIEW_ID = "info.gif";

	static final String GIF_INFO_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/info.gif";

	static final String JS_JQUERY_MODALMESSAGES_VIEW_ID = "jquery-1.2.6_modalmessages.pack.js";

	static final String JS_JQUERY_MODALMESSAGES_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/jquery-1.2.6_modalmessages.pack.js";

	static final String JS_SIMPLE_MODAL_VIEW_ID = "jquery.simplemodal-1.2.2.pack.js";

	static final String JS_SIMPLE_MODAL_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/jquery.simplemodal-1.2.2.pack.js";

	/**
	 * Written as the HTTP status on every successfully opened resource.
	 */
	static final int STATUS_RESPONSE = 200;

	public void afterPhase(PhaseEvent event) {

		// Read after restore view, so the view root is set for the requested path.
		String rootId = event.getFacesContext().getViewRoot().getViewId();

		// A suffix test, so a view id such as "/any/dir/info.gif" also matches; no suffix here
		// ends with another, so branch order does not change the result.
		if (rootId.endsWith(CSS_DEFAULT_VIEW_ID)) {
			handleResourceRequest(event, CSS_DEFAULT_RESOURCE_NAME, "text/css", false);
		} else if (rootId.endsWith(JPG_BULLET_VIEW_ID)) {
			handleResourceRequest(event, JPG_BULLET_RESOURCE_NAME, "image/jpeg", true);
		} else if (rootId.endsWith(GIF_BTN_VIEW_ID)) {
			handleResourceRequest(event, GIF_BTN_RESOURCE_NAME, "image/gif", true);
		} else if (rootId.endsWith(GIF_EXCLAMACAO_VIEW_ID)) {
			handleResourceRequest(event, GIF_EXCLAMACAO_RESOURCE_NAME, "image/gif", true);
		} else if (rootId.endsWith(GIF_FECHAR_VIEW_ID)) {
			handleResourceRequest(event, GIF_FECHAR_RESOURCE_NAME, "image/gif", true);
		} else if (rootId.endsWith(GIF_INFO_VIEW_ID)) {
			handleResourceRequest(event, GIF_INFO_RESOURCE_NAME, "image/gif", true);
		} else if (rootId.endsWith(JS_JQUERY_MODALMESSAGES_VIEW_ID)) {
			handleResourceRequest(event, JS_JQUERY_MODALMESSAGES_RESOURCE_NAME,
					"text/javascript", false);
		} else if (rootId.endsWith(JS_SIMPLE_MODAL_VIEW_ID)) {
			handleResourceRequest(event, JS_SIMPLE_MODAL_RESOURCE_NAME,
					"text/javascript", false);
		}

	}

	/**
	 * A resource path that is not on the classpath leaves the URL null; the resulting exception
	 * lands in the catch below, which logs it and completes the response.
	 */
	private void handleResourceRequest(PhaseEvent event, String resource,
			String contentType, boolean isBinary) {

		// The leading slash makes this an absolute classpath lookup, independent of this class's
		// package.
		URL url = ModalMessagesPhaseListener.class.getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse) event.getFacesContext().
				getExternalContext().
				getResponse();

		OutputStreamWriter outWriter = null;
		String curLine = null;

		try {
			// The text branch encodes through this writer using the response's character encoding.
			outWriter = new OutputStreamWriter(
					response.getOutputStream(),
					response.getCharacterEncoding());

			conn = url.openConnection();
			// Disables URL-connection caching so each request reads the resource afresh.
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);

			// Binary content skips the reader and writer and is copied byte for byte, so character
			// decoding cannot alter image data.
			if (isBinary) {
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);
				byte[] b = new byte[1024];
				int bytesRead;
				// read returns -1 at end of stream, which ends the 1024-byte chunk loop.
				while ((bytesRead = bufBinaryReader.read(b)) > 0) {
					response.getOutputStream().write(b, 0, bytesRead);
				}
			} else {
				// Lines are decoded with the platform default charset and rewritten with "\n", so
				// original line endings become "\n".
				while ((curLine = bufReader.readLine()) != null) {
					outWriter.write(curLine + "\n");
				}
			}

			// Flushing before close pushes any buffered text into the servlet output stream.
			outWriter.flush();
			outWriter.close();

			// Tells JSF to skip the remaining phases, including render, since the body is already
			// written.
			event.getFacesContext().responseComplete();

		} catch (Exception e) {
			// The exception itself is logged, so the original error is kept.
			BradescoCommonServiceFactory.getLogManager().error(ModalMessagesPhaseListener.class, e);
			// Also completes the response on failure, so JSF does not try to render the asset name
			// as a page.
			event.getFacesContext().responseComplete();
		} finally {
			// Only the input stream is closed here; a failure while closing is ignored.
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignored) {
				}
			}
		}

	}

	/**
	 * All work happens after restore view; nothing is needed before it.
	 */
	public void beforePhase(PhaseEvent event) {

	}

	/**
	 * Runs in restore view, the first phase, so asset requests stop before any later phase.
	 */
	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}

}

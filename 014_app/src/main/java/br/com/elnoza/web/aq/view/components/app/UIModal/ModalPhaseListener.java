/*
 * Serves the modal component's bundled stylesheet, images and scripts from the classpath when a
 * JSF request's view id ends with one of their file names. After the restore-view phase,
 * afterPhase compares the view id with each known name. On a match it passes the classpath path,
 * content type and binary flag to handleResourceRequest, which copies the resource into the
 * servlet response. It then marks the faces response complete, so no page is rendered. The
 * renderer in this package writes URLs of the form context path + "/faces/" + name, which is how
 * these requests arrive.
 */
package br.com.elnoza.web.aq.view.components.app.UIModal;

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

public class ModalPhaseListener implements PhaseListener {

	private static final long serialVersionUID = -3097007346498880572L;

	/**
	 * Each VIEW_ID is matched as a suffix of the requested view id, and its paired RESOURCE_NAME
	 * is the absolute classpath path given to Class.getResource.
	 */
	static final String CSS_DEFAULT_VIEW_ID = "defaultStylesUIModal.css";

	static final String CSS_DEFAULT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModal/resources/defaultStylesUIModal.css";

	static final String JPG_BULLET_VIEW_ID = "bullet.jpg";

	static final String JPG_BULLET_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModal/resources/bullet.jpg";

	static final String GIF_FECHAR_VIEW_ID = "fechar-modal.gif";

	static final String GIF_FECHAR_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModal/resources/fechar-modal.gif";

	static final String GIF_EXCLAMACAO_VIEW_ID = "exclamacao.gif";

	/**
	 * Unlike its neighbours, this path points into the UIModalMessages resources directory.
	 */
	static final String GIF_EXCLAMACAO_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModalMessages/resources/exclamacao.gif";

	static final String GIF_INFO_VIEW_ID = "info.gif";

	static final String GIF_INFO_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModal/resources/info.gif";

	static final String JS_JQUERY_MODAL_VIEW_ID = "jquery-1.2.6.pack_modal.js";

	static final String JS_JQUERY_MODAL_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModal/resources/jquery-1.2.6.pack_modal.js";

	static final String JS_SIMPLE_MODAL_VIEW_ID = "jquery.simplemodal-1.2.2_modal.pack.js";

	static final String JS_SIMPLE_MODAL_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIModal/resources/jquery.simplemodal-1.2.2_modal.pack.js";

	static final int STATUS_RESPONSE = 200;

	/**
	 * Suffixes are tested in order and the first match wins. For example, "/bullet.jpg" is served
	 * as image/jpeg in binary mode. A view id that matches no suffix is left alone, so normal JSF
	 * processing continues.
	 */
	public void afterPhase(PhaseEvent event) {
		final String rootId = event.getFacesContext().getViewRoot()
				.getViewId();
		if (rootId.endsWith(CSS_DEFAULT_VIEW_ID)) {
			this.handleResourceRequest(event, CSS_DEFAULT_RESOURCE_NAME,
					"text/css", false);
		} else if (rootId.endsWith(JPG_BULLET_VIEW_ID)) {
			this.handleResourceRequest(event, JPG_BULLET_RESOURCE_NAME,
					"image/jpeg", true);
		} else if (rootId.endsWith(GIF_EXCLAMACAO_VIEW_ID)) {
			this.handleResourceRequest(event, GIF_EXCLAMACAO_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(GIF_FECHAR_VIEW_ID)) {
			this.handleResourceRequest(event, GIF_FECHAR_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(GIF_INFO_VIEW_ID)) {
			this.handleResourceRequest(event, GIF_INFO_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(JS_JQUERY_MODAL_VIEW_ID)) {
			this.handleResourceRequest(event, JS_JQUERY_MODAL_RESOURCE_NAME,
					"text/javascript", false);
		} else if (rootId.endsWith(JS_SIMPLE_MODAL_VIEW_ID)) {
			this.handleResourceRequest(event, JS_SIMPLE_MODAL_RESOURCE_NAME,
					"text/javascript", false);
		}
	}

	/**
	 * Text resources are read line by line and written through a writer in the response's
	 * character encoding, each line ending in "\n". Binary resources are copied raw. Either path
	 * ends with responseComplete, and so does a failure, after it is logged.
	 */
	private void handleResourceRequest(PhaseEvent event, String resource,
			String contentType, boolean isBinary) {
		URL url = null;
		// A leading "/" makes getResource resolve from the classpath root. A missing resource
		// gives null, so openConnection throws, and the catch below handles it.
		url = ModalPhaseListener.class.getResource(resource);

		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;

		HttpServletResponse response = (HttpServletResponse) event
				.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;

		try {
			outWriter = new OutputStreamWriter(response.getOutputStream(),
					response.getCharacterEncoding());

			conn = url.openConnection();
			// Turning off caching makes each request read the resource through a fresh connection.
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));

			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			// Binary bytes bypass the Reader/Writer path, which would decode them as characters
			// and corrupt them.
			if (isBinary) {
				BufferedInputStream bufBinaryReader = new BufferedInputStream(
						stream);
				byte[] buffer = new byte[1024];
				int bytesRead;
				// Copies in 1024-byte chunks until read reports end of stream (-1).
				while ((bytesRead = bufBinaryReader.read(buffer)) > 0) {
					response.getOutputStream().write(buffer, 0, bytesRead);
				}
			} else {
				while ((curLine = bufReader.readLine()) != null) {
					outWriter.write(curLine + "\n");
				}
			}

			outWriter.flush();
			outWriter.close();
			event.getFacesContext().responseComplete();
		} catch (Exception e) {
			// The exception itself is logged, so the original error is kept.
			BradescoCommonServiceFactory.getLogManager().error(
					ModalPhaseListener.class, e);
			// Even on failure the response is marked complete, so JSF does not go on to render the
			// resource name as a view.
			event.getFacesContext().responseComplete();
		} finally {
			// Closing the underlying stream also covers the readers wrapped around it.
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	public void beforePhase(PhaseEvent event) {
	}

	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}
}

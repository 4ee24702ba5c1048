/*
 * Serves the editable table's stylesheet, scripts and images from the classpath when a JSF
 * request's view id ends with one of the known file names. Bound to Restore View, afterPhase runs
 * once the view root exists. It matches the view id's suffix against the constants and passes the
 * matching classpath path and content type to handleResourceRequest. That method copies the
 * resource into the HTTP response, either line by line as text or as raw bytes. It then marks the
 * response complete so JSF skips its remaining phases; requests that match no suffix pass through
 * untouched.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableDataTable;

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

public class EditableDataTableListener implements PhaseListener {

	private static final long serialVersionUID = -7990063021066067760L;
	/**
	 * Written as the response status for every served resource, text or binary.
	 */
	static final int STATUS_RESPONSE = 200;
	/**
	 * Each VIEW_ID constant is the file name a page requests and is matched as a suffix of the
	 * view id. Its RESOURCE_NAME partner is the absolute classpath path, because of the leading
	 * slash, that the bytes are read from.
	 */
	static final String CSS_VIEW_ID = "editableDataTable.css";
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/editableDataTable.css";
	public static final String SCRIPT_VIEW_ID = "editableDataTable.js";
	public static final String JS_JQUERY_EDITABLEDATATABLE_ID = "jquery-1.4.2_editabledatatable.pack.js";
	public static final String JS_JQUERY_EDITABLEDATATABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/jquery-1.4.2_editabledatatable.pack.js";
	public static final String GIF_ARROW_DOW_EDITABLE_VIEW_ID = "arrow_down_EditableDataTable.gif";
	static final String GIF_ARROW_EDITABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/arrow_down_EditableDataTable.gif";
	public static final String GIF_ARROW_UP_EDITABLE_VIEW_ID = "arrow_up_EditableDataTable.gif";
	static final String GIF_ARROW_UP_EDITABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/arrow_up_EditableDataTable.gif";
	public static final String GIF_BG_HEADER_EDITABLE_VIEW_ID = "bg_header_EditableDataTable.gif";
	static final String GIF_BG_HEADER_EDITABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/bg_header_EditableDataTable.gif";
	public static final String GIF_BG_HEADER_HOVER_EDITABLE_VIEW_ID = "bg_header_hover_EditableDataTable.gif";
	static final String GIF_BG_HEADER_HOVER_EDITABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/bg_header_hover_EditableDataTable.gif";
	public static final String PNG_MINUS_SIGN_VIEW_ID = "minus_sign.png";
	static final String PNG_MINUS_SIGN_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/minus_sign.png";
	public static final String GIF_NONE_EDITABLE_VIEW_ID = "none_EditableDataTable.gif";
	static final String GIF_NONE_EDITABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/none_EditableDataTable.gif";
	public static final String PNG_PLUS_SIGN_VIEW_ID = "plus_sign.png";
	static final String PNG_PLUS_SIGN_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/plus_sign.png";
	public static final String GIF_TABLE_TOP_VIEW_ID = "table_top.gif";
	static final String GIF_TABLE_TOP_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/images/table_top.gif";
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources/editableDataTable.js";

	/**
	 * The suffixes are checked in order and at most one resource is served, so the first match
	 * wins; a view id of "/x/plus_sign.png" reaches only the PNG branch. CSS and scripts pass
	 * false and images pass true, which picks the copy mode in handleResourceRequest.
	 */
	public void afterPhase(PhaseEvent event) {
		String rootId = event.getFacesContext().getViewRoot().getViewId();
		if (rootId.endsWith(CSS_VIEW_ID)) {
			handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css", false);
		} else if (rootId.endsWith(SCRIPT_VIEW_ID)) {
			handleResourceRequest(event, SCRIPT_RESOURCE_NAME,
									"text/javascript", false);
		} else if (rootId.endsWith(JS_JQUERY_EDITABLEDATATABLE_ID)) {
			handleResourceRequest(event,
					JS_JQUERY_EDITABLEDATATABLE_RESOURCE_NAME, "text/javascript", false);
		} else if (rootId.endsWith(GIF_ARROW_DOW_EDITABLE_VIEW_ID)) {
			handleResourceRequest(event, GIF_ARROW_EDITABLE_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(GIF_ARROW_UP_EDITABLE_VIEW_ID)) {
			handleResourceRequest(event, GIF_ARROW_UP_EDITABLE_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(GIF_BG_HEADER_EDITABLE_VIEW_ID)) {
			handleResourceRequest(event, GIF_BG_HEADER_EDITABLE_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(GIF_BG_HEADER_HOVER_EDITABLE_VIEW_ID)) {
			handleResourceRequest(event, GIF_BG_HEADER_HOVER_EDITABLE_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(PNG_MINUS_SIGN_VIEW_ID)) {
			handleResourceRequest(event, PNG_MINUS_SIGN_RESOURCE_NAME,
					"image/png", true);
		} else if (rootId.endsWith(GIF_NONE_EDITABLE_VIEW_ID)) {
			handleResourceRequest(event, GIF_NONE_EDITABLE_RESOURCE_NAME,
					"image/gif", true);
		} else if (rootId.endsWith(PNG_PLUS_SIGN_VIEW_ID)) {
			handleResourceRequest(event, PNG_PLUS_SIGN_RESOURCE_NAME,
					"image/png", true);
		} else if (rootId.endsWith(GIF_TABLE_TOP_VIEW_ID)) {
			handleResourceRequest(event, GIF_TABLE_TOP_RESOURCE_NAME,
					"image/gif", true);
		}
	}

	/**
	 * Nothing to do before Restore View, since serving needs the view root whose id afterPhase
	 * reads.
	 */
	public void beforePhase(PhaseEvent event) {
	}

	/**
	 * Binding to Restore View lets a matched resource end the lifecycle before any later phase
	 * renders a page.
	 */
	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}

	/**
	 * Copies one classpath resource into the response. A path that is not on the classpath gives a
	 * null url, so its use throws inside the try. The error is then logged, nothing is written and
	 * responseComplete is not called, so JSF goes on with the request as a normal view.
	 */
	private void handleResourceRequest(PhaseEvent event, String resource,
										String contentType, Boolean isBinary) {

		URL url = getClass().getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = ((HttpServletResponse) event.getFacesContext().getExternalContext().getResponse());
		OutputStreamWriter outWriter = null;
		String curLine = null;

		try {

			// The writer is created first, in the response's current character encoding, and
			// carries output only for text resources.
			outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());

			conn = url.openConnection();
			// With caches off, each request reads the resource afresh from its URL.
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));

			// Content type and status are set before any byte reaches the output stream.
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);

			// Binary data skips the reader so that no bytes are decoded. It is copied in chunks of
			// up to 1024 bytes straight to the servlet output stream until read returns -1 at the
			// end.
			if (isBinary) {
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);
				byte[] buffer = new byte[1024];
				int count;

				while ((count = bufBinaryReader.read(buffer)) > 0) {
					response.getOutputStream().write(buffer, 0, count);
				}

			} else {
				// Text is decoded with the platform default charset and re-encoded in the response
				// encoding. Every line is ended with a single \n, so \r\n endings come out as \n.
				while ((curLine = bufReader.readLine()) != null) {
					outWriter.write(curLine + "\n");
				}
			}

			outWriter.flush();
			outWriter.close();

			// Marking the response complete stops JSF from rendering the requested view after the
			// served file.
			event.getFacesContext().responseComplete();

		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(this, e.getCause());
		} finally {
			// Only the input stream is closed here; the writer is closed on the success path
			// alone.
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception closeException) {
					// Nothing more to do once the resource has been served or has failed.
				}
			}
		}
	}
}

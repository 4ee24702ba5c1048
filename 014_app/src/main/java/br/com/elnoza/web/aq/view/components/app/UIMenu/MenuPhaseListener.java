/*
 * Serves the menu's static CSS, script and image files straight from the classpath when a
 * request's view id ends with one of the known names or image suffixes. It runs after the
 * restore-view phase, copies the matching resource into the HTTP response and marks the response
 * complete, so the rest of the JSF lifecycle is skipped. Requests that match nothing, or whose
 * resource is not found, pass on unchanged.
 */
package br.com.elnoza.web.aq.view.components.app.UIMenu;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * PhaseListener responsible for dump the css, js and images of the UIMenu
 * component.
 * 
 * 
 */
@Deprecated
public class MenuPhaseListener implements PhaseListener {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = -7990063021066067760L;

	/** The Constant CSS_VIEW_ID */
	static final String CSS_VIEW_ID = "defaultStylesUIMenu.css";

	/** The Constant SCRIPT_VIEW_ID */
	static public final String SCRIPT_VIEW_ID = "defaultScriptUIMenu.js";

	/** The Constant CSS_RESOURCE_NAME */
	final static String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIMenu/resources/css/defaultStylesUIMenu.css";

	/** The Constant CSS_RESOURCE_NAME_FF */
	final static String CSS_RESOURCE_NAME_FF = "/br/com/elnoza/web/aq/view/components/app/UIMenu/resources/css/defaultStylesUIMenuFireFox.css";

	/** The Constant SCRIPT_RESOURCE_NAME */
	final static String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIMenu/resources/js/defaultScriptUIMenu.js";

	/** The Constant RESOURCE_NAME */
	final static String RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIMenu/resources";

	/** The Constant STATUS_RESPONSE */
	final static int STATUS_RESPONSE = 200;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.
	 * PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
		String rootId = event.getFacesContext().getViewRoot().getViewId();
		if (rootId.endsWith(CSS_VIEW_ID)) {
			HttpServletRequest request = (HttpServletRequest) event.getFacesContext().getExternalContext()
					.getRequest();
			String browser = request.getHeader("user-agent");

			// A user agent containing "MSIE" gets the base stylesheet; every other browser gets
			// the separate stylesheet.
			if (browser.indexOf("MSIE") > -1) {
				handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css", false);
			} else {
				handleResourceRequest(event, CSS_RESOURCE_NAME_FF, "text/css", false);
			}
		}

		if (rootId.endsWith(SCRIPT_VIEW_ID)) {
			handleResourceRequest(event, SCRIPT_RESOURCE_NAME, "text/javascript", false);
		}

		// For images the view id itself is appended to the resource folder, e.g. "/img/arrow.gif"
		// becomes ".../UIMenu/resources/img/arrow.gif".
		if (rootId.endsWith("jpg") || rootId.endsWith("jpeg")) {
			handleResourceRequest(event, RESOURCE_NAME + rootId, "image/jpeg", true);
		}

		if (rootId.endsWith("gif")) {
			handleResourceRequest(event, RESOURCE_NAME + rootId, "image/gif", true);
		}
	}

	/**
	 * Writes the given classpath resource to the response with the given
	 * content type and completes the response.
	 * 
	 * @param event
	 *            the event
	 * @param resource
	 *            the resource
	 * @param contentType
	 *            the content type
	 * @param isBinary
	 *            the is binary
	 * 
	 */
	private void handleResourceRequest(PhaseEvent event, String resource, String contentType, Boolean isBinary) {
		URLConnection conn = null;
		InputStream stream = null;
		// The path is resolved against the classpath. A null URL means the file is absent, and the
		// method returns without writing anything.
		URL url = MenuPhaseListener.class.getResource(resource);

		if (url != null) {

			try {
				BufferedReader bufReader = null;
				String curLine = null;
				HttpServletResponse response = (HttpServletResponse) event.getFacesContext().getExternalContext()
						.getResponse();

				OutputStreamWriter outWriter = new OutputStreamWriter(response.getOutputStream(), response
						.getCharacterEncoding());

				conn = url.openConnection();
				// With caching disabled, each request reads the resource anew.
				conn.setUseCaches(Boolean.FALSE);
				stream = conn.getInputStream();
				bufReader = new BufferedReader(new InputStreamReader(stream));

				response.setContentType(contentType);
				response.setStatus(STATUS_RESPONSE);

				// Images are copied as raw bytes, in chunks of up to 1024, straight to the output
				// stream, bypassing the character writer.
				if (isBinary) {
					BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);

					byte[] buffer = new byte[1024];
					int read;
					while ((read = bufBinaryReader.read(buffer)) > 0) {
						response.getOutputStream().write(buffer, 0, read);
					}
				} else {
					// Text is read with the platform default charset and written with the response
					// encoding. Each line ends in "\n", so the resource's original line endings
					// are not kept.
					while ((curLine = bufReader.readLine()) != null) {
						outWriter.write(curLine + "\n");
					}
				}

				outWriter.flush();
				outWriter.close();
				// Tells JSF the response is finished, so no view is rendered after the resource.
				event.getFacesContext().responseComplete();

			} catch (Exception e) {
				// On failure only the exception's cause is logged and the response is not marked
				// complete, so the lifecycle carries on.
				BradescoCommonServiceFactory.getLogManager().error(MenuPhaseListener.class,e.getCause());
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						// Nothing more can be done with the stream here.
					}
				}
			}
			conn = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent
	 * )
	 */
	public void beforePhase(PhaseEvent event) {
		// Not used
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		// The view root, and so the view id read in afterPhase, exists only after the restore-view
		// phase.
		return PhaseId.RESTORE_VIEW;
	}
}

package br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable;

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
import javax.servlet.http.HttpServletResponse;

/**
 * Listener responsável em servir recursos ( Arquivos css, javascript e imagens ) para o componente UIScrollableDataTable.
 * 
 * 
 */
public class ScrollableDataTableListener implements PhaseListener {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -7990063021066067760L;

	/**
	 * STATUS_RESPONSE
	 */
	static final int STATUS_RESPONSE = 200;

	/**
	 * CSS_VIEW_ID
	 */
	static final String CSS_VIEW_ID = "scrollableDataTable.css";

	/**
	 * CSS_RESOURCE_NAME
	 */
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/scrollableDataTable.css";

	/**
	 * FIXED_COL_CSS_VIEW_ID
	 */
	static final String FIXED_COL_CSS_VIEW_ID = "fixedColDataTable.css";

	/**
	 * FIXED_COL_CSS_RESOURCE_NAME
	 */
	static final String FIXED_COL_CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/fixedColDataTable.css";
	
	/**
	 * SCRIPT_VIEW_ID
	 */
	public static final String SCRIPT_VIEW_ID = "scrollableDataTable.js";

	/**
	 * FIXED_COL_SCRIPT_VIEW_ID
	 */
	public static final String FIXED_COL_SCRIPT_VIEW_ID = "fixedColDataTable.js";
	
	/**
	 * GIF_ARROW_DOW_VIEW_ID
	 */
	public static final String GIF_ARROW_DOW_VIEW_ID = "arrow_down.gif";

	/**
	 * GIF_ARROW_RESOURCE_NAME
	 */
	static final String GIF_ARROW_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/images/arrow_down.gif";

	/**
	 * GIF_ARROW_UP_VIEW_ID
	 */
	public static final String GIF_ARROW_UP_VIEW_ID = "arrow_up.gif";

	/**
	 * GIF_ARROW__UP_RESOURCE_NAME
	 */
	static final String GIF_ARROW__UP_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/images/arrow_up.gif";

	/**
	 * GIF_BG_VIEW_ID
	 */
	public static final String GIF_BG_VIEW_ID = "bg_header_hover.gif";

	/**
	 * GIF_BG_RESOURCE_NAME
	 */
	static final String GIF_BG_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/images/bg_header_hover.gif";

	/**
	 * GIF_BG_HEADER_VIEW_ID
	 */
	public static final String GIF_BG_HEADER_VIEW_ID = "bg_header.gif";

	/**
	 * GIF_BG_HEADER_RESOURCE_NAME
	 */
	static final String GIF_BG_HEADER_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/images/bg_header.gif";

	/**
	 * GIF_NONE_VIEW_ID
	 */
	public static final String GIF_NONE_VIEW_ID = "none.gif";

	/**
	 * GIF_NONE_RESOURCE_NAME
	 */
	static final String GIF_NONE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/images/none.gif";

	/**
	 * SCRIPT_RESOURCE_NAME
	 */
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/scrollableDataTable.js";
	
	/**
	 * JQUERY_SCROLLABELDATATABLE_RESOURCE_NAME
	 */
	static final String JQUERY_SCROLLABELDATATABLE_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/jquery-1.4.2_ScrollableDataTable.pack.js";
	
	/**
	 * JQUERY_SCROLLABELDATATABLE_VIEW_ID
	 */
	public static final String JQUERY_SCROLLABELDATATABLE_VIEW_ID = "jquery-1.4.2_ScrollableDataTable.pack.js";
	
	/**
	 * FIXED_COL_SCRIPT_RESOURCE_NAME
	 */
	static final String FIXED_COL_SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources/fixedColDataTable.js";
		
	/**
	 * afterPhase
	 * 
	 * @param event
	 * 
	 */
	public void afterPhase(PhaseEvent event) {
		// Runs after RESTORE_VIEW, so every faces request passes through here; the view id is
		// matched by suffix, so any view whose id ends with one of these names is answered with
		// the bundled file instead of a page.
		String rootId = event.getFacesContext().getViewRoot().getViewId();

		// Order matters for suffix matching: a view id ending in "fixedColDataTable.css" does not
		// end in "scrollableDataTable.css", but any new name that is a suffix of an existing one
		// must be tested after the longer name.
		if (rootId.endsWith(CSS_VIEW_ID)) {
			// 
			// This is an attempt to fetch the CSS of a component's skin.
			//
			handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css", false);
		} else if (rootId.endsWith(FIXED_COL_CSS_VIEW_ID)) {
			 
			// Text resources are sent line by line through the response encoding; images pass true
			// so their bytes are copied unchanged.
			handleResourceRequest(event, FIXED_COL_CSS_RESOURCE_NAME, "text/css", false);
		}else if (rootId.endsWith(SCRIPT_VIEW_ID)) {
			// 
			// This is an attempt to get the default JavaScript for the
			// scrollable data table component.
			//
			handleResourceRequest(event, SCRIPT_RESOURCE_NAME, "text/javascript", false);	
		}else if (rootId.endsWith(JQUERY_SCROLLABELDATATABLE_VIEW_ID)) {
			// 
			// This is an attempt to get the jQuery library for the
			// scrollable data table component.
			//
			handleResourceRequest(event, JQUERY_SCROLLABELDATATABLE_RESOURCE_NAME, "text/javascript", false);
		}else if (rootId.endsWith(FIXED_COL_SCRIPT_VIEW_ID)) {
			// 
			// This is an attempt to get the fixed column JavaScript for the
			// scrollable data table component.
			//
			handleResourceRequest(event, FIXED_COL_SCRIPT_RESOURCE_NAME, "text/javascript", false);	
		}else if (rootId.endsWith(GIF_ARROW_DOW_VIEW_ID)) {
			// 
			// This is an attempt to get the GIF component.
			//
			handleResourceRequest(event, GIF_ARROW_RESOURCE_NAME, "image/gif", true);	
		}else if (rootId.endsWith(GIF_ARROW_UP_VIEW_ID)) {
			// 
			// This is an attempt to get the GIF component.
			//
			handleResourceRequest(event, GIF_ARROW__UP_RESOURCE_NAME, "image/gif", true);
		}else if (rootId.endsWith(GIF_BG_VIEW_ID)) {
			// 
			// This is an attempt to get the GIF component.
			//
			handleResourceRequest(event, GIF_BG_RESOURCE_NAME, "image/gif", true);
		}else if (rootId.endsWith(GIF_BG_HEADER_VIEW_ID)) {
			// 
			// This is an attempt to get the GIF component.
			//
			handleResourceRequest(event, GIF_BG_HEADER_RESOURCE_NAME, "image/gif", true);
		}else if (rootId.endsWith(GIF_NONE_VIEW_ID)) {
			// 
			// This is an attempt to get the GIF component.
			//
			handleResourceRequest(event, GIF_NONE_RESOURCE_NAME, "image/gif", true);
		}
	}

	/**
	 * beforePhase
	 */
	public void beforePhase(PhaseEvent event) {

	}

	/**
	 * getPhaseId
	 */
	public PhaseId getPhaseId() {
		// Serving in RESTORE_VIEW and calling responseComplete skips the remaining lifecycle, so
		// no page is rendered for a resource request.
		return PhaseId.RESTORE_VIEW;
	}

	/**
	 * handleResourceRequest
	 * 
	 * @param event
	 * @param resource
	 * @param contentType
	 * @param isBinary
	 * 
	 */
	private void handleResourceRequest(PhaseEvent event, String resource, String contentType, Boolean isBinary) {

		// The resource is looked up on the classpath relative to the class loader; an absolute
		// path starting with "/" is required, and a missing file gives a null URL, which fails at
		// openConnection and ends up in the catch block.
		URL url = getClass().getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse) event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;

		try {

			// The writer is created before the content type is set, using the response's current
			// character encoding, so text is encoded with whatever encoding the container reports
			// at this point.
			outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());

			conn = url.openConnection();
			// Caching is turned off so an updated file inside a redeployed jar is read again
			// rather than served from a cached connection.
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			// The reader decodes with the platform default charset; lines are re-encoded on
			// output, so non-ASCII text survives only if the file matches that default.
			bufReader = new BufferedReader(new InputStreamReader(stream));
			response.setContentType(contentType);
			response.setStatus(ScrollableDataTableListener.STATUS_RESPONSE);

			// Binary data must not go through the reader, which would decode bytes as characters
			// and corrupt the image.
			if (isBinary) {
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream); 
			    byte [] b = new byte[1024];
			    int bytesRead;
			    
			    // Copies in 1024-byte blocks; read returns -1 at end of stream, and the loop also
			    // stops on a 0-byte read.
			    while ( (bytesRead = bufBinaryReader.read(b)) > 0){
			    	response.getOutputStream().write(b, 0, bytesRead);
			    }
			} else {
				while ((curLine = bufReader.readLine()) != null) {
					// Every line ends with "\n" whatever the original line break was, so CRLF
					// files are sent with LF only.
					outWriter.write(curLine + "\n");
				}
			}

			// The writer must be flushed before responseComplete; closing it also closes the
			// servlet output stream.
			outWriter.flush();
			outWriter.close();
			event.getFacesContext().responseComplete();

		} catch (Exception e) {
			// Only the cause is logged, so an exception with no cause is logged as null; on
			// failure responseComplete is not called and the lifecycle continues normally.
			BradescoCommonServiceFactory.getLogManager().error(this, e.getCause());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					BradescoCommonServiceFactory.getLogManager().error(this, e);
				}
			}
		}
	}
}

/*
 * Serves two classpath files, a stylesheet and a JPEG, when the restored view id ends with their
 * file names, which are the "/faces/..." paths that the UIAlcada renderer links to. afterPhase
 * picks the resource and content type. handleResourceRequest copies the resource into the servlet
 * response, as lines for text and as byte chunks for binary. It then marks the response complete
 * so no page is rendered for that request.
 */
package br.com.elnoza.web.aq.view.components.app.UIAlcada;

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

public class AlcadaPhaseListener implements PhaseListener{
	
	private static final long serialVersionUID = -3097007346498880572L;
	
	/**
	 * The view-id suffixes are matched with endsWith; the resource names are absolute classpath
	 * paths resolved by Class.getResource.
	 */
	static final String CSS_VIEW_ID = "defaultStylesUIAlcada.css";
	
	static final String JPG_VIEW_ID = "bullet.jpg";
	
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIAlcada/resources/defaultStylesUIAlcada.css";
	
	static final String JPG_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UIAlcada/resources/bullet.jpg";
	
	static final int STATUS_RESPONSE = 200;
	
	public void afterPhase(PhaseEvent event) {
		String rootId = event.getFacesContext().getViewRoot().getViewId();
		// A view id such as "/defaultStylesUIAlcada.css" matches here; any other view id leaves
		// the request untouched.
		if (rootId.endsWith(CSS_VIEW_ID)) {
			handleResourceRequest(event,CSS_RESOURCE_NAME,"text/css",false);
		}else if(rootId.endsWith(JPG_VIEW_ID)){
			handleResourceRequest(event,JPG_RESOURCE_NAME,"image/jpeg",true);
		}
	}

	private void handleResourceRequest(PhaseEvent event,String resource,String contentType,boolean isBinary) {
		
		URL url = AlcadaPhaseListener.class.getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse) event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;
		
		try {
			// The text writer uses the response's character encoding; each line read is written
			// with "\n", so the original line endings are replaced.
			outWriter = new OutputStreamWriter(response.getOutputStream(),response.getCharacterEncoding());
			conn = url.openConnection();
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			
			// Binary content is copied in 1024-byte chunks straight to the output stream, not
			// through the text writer.
			if(isBinary){
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);
				byte [] b = new byte[1024];
				int read;
				while((read = bufBinaryReader.read(b)) > 0){ response.getOutputStream().write(b, 0, read); }
			}else{
				while ((curLine = bufReader.readLine()) != null) { outWriter.write(curLine+"\n"); }
			}
			
			outWriter.flush();
			outWriter.close();
			// responseComplete stops the JSF lifecycle so no view is rendered after the resource;
			// on an exception the error is logged and this call is skipped.
			event.getFacesContext().responseComplete();
		} catch (Exception e) { BradescoCommonServiceFactory.getLogManager().error(AlcadaPhaseListener.class,e.getCause()); }
		finally {
			// Closing the reader also closes the stream under it; the stream is closed directly
			// only when no reader was created.
			try { if (bufReader != null) { bufReader.close(); } else if (stream != null) { stream.close(); } }
			catch (Exception e) { BradescoCommonServiceFactory.getLogManager().error(AlcadaPhaseListener.class,e); }
		}
	}

	public void beforePhase(PhaseEvent event) { }
	
	/**
	 * The listener runs only around the restore-view phase.
	 */
	public PhaseId getPhaseId() { return PhaseId.RESTORE_VIEW; }
}

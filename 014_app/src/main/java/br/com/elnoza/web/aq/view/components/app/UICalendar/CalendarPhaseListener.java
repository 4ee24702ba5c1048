/*
 * Serves the calendar component's CSS, script and GIF files from the classpath through the JSF
 * lifecycle. After each restore-view phase, afterPhase compares the end of the requested view id
 * with a fixed list of file names. On a match, handleResourceRequest copies that classpath file
 * into the HTTP response and calls responseComplete, so JSF skips the remaining phases. Text files
 * are copied line by line through a writer in the response encoding, and GIFs are copied as raw
 * bytes. The file names are the same ones UICalendarRenderer puts in its link, script and img URLs
 * under /faces/.
 */
package br.com.elnoza.web.aq.view.components.app.UICalendar;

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

/**
 * Classe que controla as solicitacoes para manipular os recursos css, imagens e scripts do componente.
 * 
 */
public class CalendarPhaseListener implements PhaseListener{
	private static final long serialVersionUID = -7990063021066067760L;

	//Arquivos do tipo CSS
	static final String CSS_VIEW_ID = "defaultStylesUICalendar.css";
	
	//Arquivos do tipo Script
	public static final String SCRIPT_VIEW_ID = "defaultScriptUICalendar.js";
	
	/**
	 * Resource paths start with "/", so Class.getResource resolves them from the classpath root
	 * rather than relative to this package.
	 */
	static final String CSS_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/css/defaultStylesUICalendar.css";
	static final String SCRIPT_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/js/defaultScriptUICalendar.js";
	
	//Arquivos do tipo IMAGEM
	static final String GIF_BG_VIEW_ID = "bg_calendar_td.gif";
	static final String GIF_BG_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/images/bg_calendar_td.gif";

	static final String GIF_FECHAR_REDONDO_VIEW_ID = "botao_fechar_redondo.gif";
	static final String GIF_FECHAR_REDONDO_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/images/botao_fechar_redondo.gif";

	static final String GIF_BOTAO_FECHAR_VIEW_ID = "botao_fechar_calendar.gif";
	static final String GIF_BOTAO_FECHAR_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/images/botao_fechar_calendar.gif";

	static final String GIF_BOTAO_SETA_DIREITA_VIEW_ID = "botao_seta_dir.gif";
	static final String GIF_BOTAO_SETA_DIREITA_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/images/botao_seta_dir.gif";

	static final String GIF_BOTAO_SETA_ESQUERDA_VIEW_ID = "botao_seta_esq.gif";
	static final String GIF_BOTAO_SETA_ESQUERDA_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/images/botao_seta_esq.gif";

	static final String GIF_CALENDAR_VIEW_ID = "calendar.gif";
	static final String GIF_CALENDAR_RESOURCE_NAME = "/br/com/elnoza/web/aq/view/components/app/UICalendar/resources/images/calendar.gif";

	static final int STATUS_RESPONSE = 200;

	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
		// The view id is matched by suffix, so any path prefix is accepted. For example, the
		// renderer's "/faces/images/calendar.gif" gives a view id ending in calendar.gif. Requests
		// that match no name fall through, and JSF continues normally.
		String rootId = event.getFacesContext().getViewRoot().getViewId();

		//Arquivos do tipo CSS
		if (rootId.endsWith(CSS_VIEW_ID)) {
			handleResourceRequest(event, CSS_RESOURCE_NAME, "text/css",false);

		//Arquivos do tipo Script
		} else if (rootId.endsWith(SCRIPT_VIEW_ID)) {
			handleResourceRequest(event, SCRIPT_RESOURCE_NAME, "text/javascript",false);
			
		//Arquivos do tipo IMAGEM
		} else if (rootId.endsWith(GIF_BG_VIEW_ID)) {
			handleResourceRequest(event, GIF_BG_RESOURCE_NAME, "image/gif",true);
			
		} else if (rootId.endsWith(GIF_FECHAR_REDONDO_VIEW_ID)) {
			handleResourceRequest(event, GIF_FECHAR_REDONDO_RESOURCE_NAME, "image/gif",true);

		} else if (rootId.endsWith(GIF_BOTAO_FECHAR_VIEW_ID)) {
			handleResourceRequest(event, GIF_BOTAO_FECHAR_RESOURCE_NAME, "image/gif",true);

		} else if (rootId.endsWith(GIF_BOTAO_SETA_DIREITA_VIEW_ID)) {
			handleResourceRequest(event, GIF_BOTAO_SETA_DIREITA_RESOURCE_NAME, "image/gif",true);

		} else if (rootId.endsWith(GIF_BOTAO_SETA_ESQUERDA_VIEW_ID)) {
			handleResourceRequest(event, GIF_BOTAO_SETA_ESQUERDA_RESOURCE_NAME, "image/gif",true);

		} else if (rootId.endsWith(GIF_CALENDAR_VIEW_ID)) {
			handleResourceRequest(event, GIF_CALENDAR_RESOURCE_NAME, "image/gif",true);

		}
	}

	/**
	 * Metodo que trabalha o pedido de acesso ao recurso.
	 * 
	 * @param event
	 * @param resource
	 * @param contentType
	 * @param isBinary
	 */
	private void handleResourceRequest(PhaseEvent event, String resource, String contentType, Boolean isBinary) {
		// A missing resource gives a null URL. openConnection then throws inside the try, the
		// error is logged, and responseComplete is not reached, so JSF goes on with the lifecycle.
		URL url = CalendarPhaseListener.class.getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse) event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;

		try {
			// The writer's charset is taken from the response here, before the content type is set
			// below.
			outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
			conn = url.openConnection();
			// Asks the connection not to serve a cached copy, so each request reads the resource
			// again.
			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));
			response.setContentType(contentType);
			response.setStatus(STATUS_RESPONSE);
			
			// The binary path writes straight to the servlet output stream. The text reader
			// wrapped around the same stream is not read in this branch.
			if(isBinary){
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);
				
				byte[] buffer = new byte[1024];
				int bytesRead;
				while ((bytesRead = bufBinaryReader.read(buffer)) > 0){
					response.getOutputStream().write(buffer, 0, bytesRead);
				}				
			}else{
				// readLine strips line endings, so every line, the last included, is written with
				// "\n". The input is decoded with the platform default charset.
				while ((curLine = bufReader.readLine()) != null) {
					outWriter.write( curLine+"\n");
				}				
			}
			// Closing the writer also closes the servlet output stream, so this comes after both
			// copy branches. responseComplete then stops JSF from rendering a view over the body
			// already written.
			outWriter.flush();
			outWriter.close();
			event.getFacesContext().responseComplete();

		} catch (Exception e) {
			// Logs the exception's cause rather than the exception itself.
			BradescoCommonServiceFactory.getLogManager().error(CalendarPhaseListener.class, e.getCause());
		} finally {
			try {
				// Closing the reader also closes the stream it wraps, so the stream is closed
				// directly only when no reader was created.
				if (bufReader != null) {
					bufReader.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (Exception ignored) {
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	public void beforePhase(PhaseEvent event) {
	}

	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		// Restore view is the first phase, so resource requests are answered before any validation
		// or rendering runs.
		return PhaseId.RESTORE_VIEW;
	}

}

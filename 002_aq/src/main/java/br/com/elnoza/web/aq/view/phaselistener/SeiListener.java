/*
 * Hands marked requests to SeiCore just before the JSF view renders. beforePhase does nothing
 * unless a marker request parameter is present. If a servlet-context flag is set, it calls
 * SeiCore.action. Otherwise it marks the request processed and then either calls action or
 * dispatches on a type parameter to email, save or print, ending the JSF response. Exceptions are
 * logged, not rethrown.
 */
package br.com.elnoza.web.aq.view.phaselistener;

import br.com.elnoza.web.aq.application.sei.core.SeiCore;

import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SeiListener implements PhaseListener {

	private static final long serialVersionUID = 1L;


	private static Log log = LogFactory.getLog(SeiListener.class);
	

	/**
	 * Returning RENDER_RESPONSE means beforePhase runs only right before rendering, never in
	 * earlier phases.
	 */
	public PhaseId getPhaseId() {
		return PhaseId.RENDER_RESPONSE;
	}


	public void afterPhase(PhaseEvent event) {

	}

	@SuppressWarnings("unchecked")
	public void beforePhase(PhaseEvent event) {
		Map requestMap = null;
		HttpServletResponse response = null;
		HttpServletRequest request = null;
		String isSeiRequest = null;
		Boolean hasFilter = null;
		try {

			if (FacesContext.getCurrentInstance() == null)
				return;

			requestMap = FacesContext.getCurrentInstance()
					.getExternalContext().getRequestParameterMap();
			response = (HttpServletResponse) FacesContext.getCurrentInstance()
					.getExternalContext().getResponse();
			request = (HttpServletRequest) FacesContext.getCurrentInstance()
					.getExternalContext().getRequest();

			isSeiRequest = (String) requestMap.get("7169e62063c6b2972b552977fbb7d841");
			hasFilter = (Boolean) request.getSession().getServletContext()
					.getAttribute("2d1c8a298b5dfcd57e411f9329b5caa4");
			
			// A missing context attribute counts as false, so the unboxing comparison below cannot
			// fail on null.
			hasFilter = hasFilter == null ? false : hasFilter;
			// Without the marker parameter this is an ordinary page request and rendering
			// proceeds.
			if (isSeiRequest == null) return;
			
			/*
			 * Evita que um request do SEI seja processado mais de uma vez.
			 */
			if(request.getAttribute("SEI-PROCESSED") != null)	return;

			if (hasFilter == true){
				SeiCore.getInstance().action();
						
				// If SeiCore has already committed output, responseComplete stops JSF from
				// rendering the view over it.
				if (response.isCommitted())
					FacesContext.getCurrentInstance().responseComplete();
				return;
			}
			
			
			if(response.isCommitted()) return;
			else{
				// Marking the request first makes any repeat beforePhase call on the same request
				// return at the SEI-PROCESSED check.
				request.setAttribute("SEI-PROCESSED", new Boolean(true));
				request.setAttribute("7169e62063c6b2972b552977fbb7d841", null);

				String getContent = (String) requestMap
						.get("d0c7524644b293bee36b6d56472df9bc");
				String type = (String) requestMap.get("0844697adeaed8aa0cf2f5a4d37f1c74");

				// Only a value equal to "true" after trimming and lowercasing, such as " TRUE ",
				// reaches action(). Any other or absent value dispatches on type.
				if (getContent == null
						|| !getContent.trim().toLowerCase().equals("true")) {

					// Matches are exact and case-sensitive. Any type still ends the response
					// below.
					if (type.equals("email")) {
						SeiCore.getInstance().sendByEmail();
					}

					if (type.equals("save")) {
						SeiCore.getInstance().saveAs();
					}

					if (type.equals("print")) {
						SeiCore.getInstance().print();
					}

					if (FacesContext.getCurrentInstance() != null) {
						FacesContext.getCurrentInstance().responseComplete();
					}
					return;
				} else {
					SeiCore.getInstance().action();
				}
			}

		} catch (Exception ex) {
			// Failures are only logged, so rendering continues unless responseComplete was already
			// called.
			log.error(this.getClass().getName(), ex);
		}
	}

}

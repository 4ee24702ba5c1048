package br.com.elnoza.web.aq.view.components.app.UIDetailDataTable;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.lang.reflect.InvocationTargetException;

import javax.faces.FacesException;
import javax.faces.component.ActionSource;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs before RENDER_RESPONSE. If the request carries a "detailID", it calls the action listener
 * of the component named in "detailFieldID", provided its expression matches "actionListenerID".
 */
public class DetailActionPhaseListener implements PhaseListener {

    private static Log log = LogFactory.getLog(DetailActionPhaseListener.class); 
    
    private static final long serialVersionUID = 1L;
    
    public final static String RESPONSE_ERROR = "Erro ao escrever a resposta em 'response'";

    /**
     * This is the key of an application-scope attribute. It holds the last processed detailID,
     * which is shared by all sessions.
     */
    public static final String END = "fa8fa21cfd99d3f3e5692a604a6f762f";

	public PhaseId getPhaseId() {
		return PhaseId.RENDER_RESPONSE;
	}
	
	public void afterPhase(PhaseEvent e) {
	// No implementation required
	}

	/**
	 * Any exception thrown in here is unwrapped and passed to the exception manager without being
	 * rethrown. Rendering then goes on unless the response is already committed.
	 */
	public void beforePhase(PhaseEvent e) {
		//inicia variáveis
		HttpServletRequest request = null;

		HttpServletResponse response = null;
		
		String componentID = null;

		String actionListener = null;
		
		String requestID = null;
				
		try{
			
			FacesContext context = FacesContext.getCurrentInstance();
			
			// Outside a JSF request there is no context to work with, so the method does nothing.
			if(context == null) return;

			request = (HttpServletRequest) context.getExternalContext().getRequest();
			
			response = (HttpServletResponse) context.getExternalContext().getResponse();
			
			requestID = request.getParameter("detailID");
			
			if(requestID != null){
				
				// ignora a requisição se o mesmo detailID já foi processado por último
				Boolean toEnd = requestID.equals(request.getSession().getServletContext().getAttribute(END));
				
				// The detailID is stored before the early return. So a request that repeats the
				// previous ID is skipped, and the one after it runs again.
				request.getSession().getServletContext().setAttribute(END, requestID);
				
				if(toEnd) return;

				// If "detailFieldID" is missing when detailID is present, this throws a
				// NullPointerException, which the outer catch handles. Backslashes are removed
				// before the component id lookup.
				componentID = request.getParameter("detailFieldID").replace("\\", "");
				
				actionListener = request.getParameter("actionListenerID");

				if (actionListener != null) {
					executeActionListener(actionListener, componentID);
				}
			}

			// A listener may have written the response itself. In that case responseComplete stops
			// JSF from rendering over it.
			if (response.isCommitted()) {
				FacesContext.getCurrentInstance().responseComplete();
			}
			
		}catch(Exception e1){

			log.debug("Redirecionamento para a PAGINA DE ERRO através do Gestor de Exceções.");

			Exception invocationException = getInvocationTargetException(e1);
		
			BradescoCommonServiceFactory.getExceptionManager().handleException(invocationException, false);
		}
	
	}

	/**
	 * Executa o action listener informado na expressão.
	 * 
	 * @param actionListener -> expressão do método a ser executado
	 * @param componentID -> id do componente que origina o evento
	 * 
	 * @return sempre null
	 */
	private String executeActionListener(String actionListener, String componentID) {

		FacesContext context = FacesContext.getCurrentInstance();
		ActionEvent ae = null;
		
		try {

			if (UIComponentTag.isValueReference(actionListener)
					&& componentID != null && !"".equals(componentID.trim())) {

				UIComponent component = context.getViewRoot().findComponent(componentID);

				MethodBinding mb = getComponentActionListener(component, actionListener);

				if (mb != null) {

					ae = new ActionEvent(component);

					// The event is marked as being in RENDER_RESPONSE because it is fired from the
					// render phase listener.
					ae.setPhaseId(PhaseId.RENDER_RESPONSE);

					mb.invoke(context, new Object[] { ae });
				}
			}

		} catch (Exception e) {
			
			log.error("Erro na execução do action listener");
		}

		return null;
	}

	/**
	 * Obtém o action listener configurado no componente, se corresponder à expressão informada.
	 * 
	 * @param component -> componente que origina o evento
	 * @param expression -> expressão do método informada
	 * 
	 * @return MethodBinding configurado no componente, ou null
	 */
	private MethodBinding getComponentActionListener(UIComponent component, String expression) {
		if (component instanceof ActionSource) {
			MethodBinding mb = ((ActionSource) component).getActionListener();
			if (mb != null && expression.equals(mb.getExpressionString())) {
				return mb;
			}
		}
		return null;
	}

	/**
	 * Obtém a causa de origem de uma FacesException.
	 * @param originException
	 * @return Exception
	 */
	private Exception getInvocationTargetException(Exception originException) {
		Exception returnedExcep;
		if (originException instanceof FacesException) {
			// verifica se a causa da exceção acima é uma BradescoBaseException
			Throwable cause = originException.getCause();
			Throwable lastCause = null;
			while (cause != null){
				if (cause instanceof ServletException){
					ServletException servletExc = (ServletException) cause;
					lastCause = cause;
					cause = servletExc.getRootCause();
				}else if (cause instanceof InvocationTargetException){
					InvocationTargetException invocationTarget = (InvocationTargetException) cause;
					lastCause = cause;
					cause = invocationTarget.getTargetException();
				}else if (cause instanceof BradescoBaseException){
					lastCause = cause;
					break;
				}else{
					lastCause = cause;
					cause = cause.getCause();
				}
			}
			// verifica se a exceção recebida é do tipo java.lang.Exception e retorna ela mesmo
			try {
				// If the last cause is an Error rather than an Exception, the cast fails, and it
				// gets wrapped in a BradescoArchitectureException instead.
				returnedExcep = (Exception)lastCause;
			} catch (Throwable e) {
				log.error("Exceção recebida não estende de java.langException",e);
				returnedExcep = new BradescoArchitectureException("Exceção recebida não estende de java.langException: "+lastCause.getMessage(),lastCause);
			}
		} else {
			returnedExcep = originException;
		}
		return returnedExcep;
	}

	
}

/*
 * Runs just before render response on .jsf requests and, when a marker request parameter is
 * present, executes the menu action and optional action listener named in other request
 * parameters. Any action or listener given as a binding expression must match an allowed item in
 * the session's menu list; isMenuBinding checks this by walking each item tree through
 * containsBinding. executeActionListener runs first, then executeAction invokes the action or uses
 * it as a plain outcome and hands it to the navigation handler. If the response ends up committed,
 * the rest of the lifecycle is skipped. Any failure is unwrapped by getInvocationTargetException
 * and passed to the common exception manager instead of propagating.
 */
package br.com.elnoza.web.aq.view.components.app.UIMenu.listeners;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Link;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean.ThemeBean;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.faces.FacesException;
import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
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
 * Implementacao da Phase de acao da aplicacao.
 * 
 */
public class MenuActionPhaseListener implements PhaseListener {
	
	/** ATRIBUTO log. */
    private static Log log = LogFactory.getLog(MenuActionPhaseListener.class);

    /** ATRIBUTO serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** Constante JSF. */
    private static final String JSF = ".jsf";

    /** Constante RESPONSE_ERROR. */
    public static final String RESPONSE_ERROR =
        "Erro ao escrever a resposta em 'response'";

    /**
     * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
     */
    public void afterPhase(PhaseEvent event) {

    }

    /**
     * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
     */
    public void beforePhase(PhaseEvent e) {
        HttpServletRequest request = null;
        HttpServletResponse response = null;

        try {
            FacesContext context = FacesContext.getCurrentInstance();
            // With no FacesContext the request is not running inside JSF, so there is nothing to
            // do.
            if (context == null) {
                return;
            }

            request =
                (HttpServletRequest) context.getExternalContext().getRequest();
            response =
                (HttpServletResponse) context.getExternalContext().getResponse();

            // getRequestURL excludes the query string, so ".../page.jsf?x=1" still passes this
            // check while ".../page.faces" is skipped.
            if (!request.getRequestURL().toString().endsWith(JSF)) {
                return;
            }

            // Only the presence of this parameter counts, not its value; without it the request is
            // left to normal JSF processing.
            if (request.getParameter("_52e1d5f5b4d40c08cd579ca7d6b5269d") != null) {

                // The action, listener and menu component id all come from request parameters; the
                // listener and menuID may be null.
                String action = request.getParameter("_6cec1f88f6cf6b8b8536f62b2fa801ae");
                String actionListener =
                    request.getParameter("_2f3b0790d57f6a507b975275c87684b7");
                String menuID =
                    request.getParameter("_973685d667bf82dff6ee4877a24b8c77");
                
                // A blank action is rejected; the exception is caught at the end of this method
                // and routed to the exception manager like any other failure.
                if ((action == null) || (action.trim().equals(""))) {
                    log.error("É necessario informar uma URL ou uma ACTION");
                    throw new BradescoArchitectureException(
                        "É necessário informar uma URL ou uma ACTION");
                }

                // isValueReference tells whether the string is a #{...} binding; a plain outcome
                // string is not checked against the menu.
                boolean actionIsBinding = UIComponentTag.isValueReference(action);
                boolean listenerIsBinding = (actionListener != null)
                    && UIComponentTag.isValueReference(actionListener);

                // When only the action is a binding, null is passed for the listener, so the
                // listener is not compared and menu links may also match.
                if ((actionIsBinding || listenerIsBinding)
                    && !isMenuBinding(context, request, action,
                        listenerIsBinding ? actionListener : null)) {
                    log.error("Ação não pertence a um item de menu permitido");
                    throw new BradescoArchitectureException(
                        "Ação não pertence a um item de menu permitido");
                }

                // The listener runs before the action, so any state it sets is already in place
                // when the action method is invoked.
                if ((actionListener != null) && (!action.trim().equals(""))) {
                    executeActionListener(actionListener, menuID);
                }
                
                executeAction(action);

                // A response committed during the action, for example by the flush in
                // executeAction when the view did not change, cannot be rendered again, so JSF is
                // told the response is complete.
                if (response.isCommitted()) {
                    FacesContext.getCurrentInstance().responseComplete();
                }
            }
        } catch (Exception e1) {
        	log.debug("Redirecionamento para a PAGINA DE ERRO através do Gestor de Exceções.");
            // FacesException wrappers are peeled off first so the exception manager receives the
            // underlying application exception.
            Exception invocationException =
                getInvocationTargetException(e1);
            BradescoCommonServiceFactory.getExceptionManager().handleException(
                invocationException, false);
        }
    }

    /**
     * Verifica se a action e o action listener pertencem a um item de menu permitido.
     * 
     * @param context the faces context
     * @param request the request
     * @param action the action
     * @param actionListener the action listener
     * @return true se pertencem a um item de menu
     */
    private boolean isMenuBinding(FacesContext context, HttpServletRequest request,
        String action, String actionListener) {
        // The menu list is read through a ValueBinding stored in the session under "menuListVB";
        // with no binding or no list nothing is allowed.
        ValueBinding vb = (ValueBinding) request.getSession().getAttribute("menuListVB");
        if (vb == null) {
            return false;
        }
        List<MenuItem> items = (List<MenuItem>) vb.getValue(context);
        if (items == null) {
            return false;
        }
        // Returns true at the first root item whose tree contains a match, so the order of the
        // list only affects how soon the search stops.
        for (MenuItem item : items) {
            if (containsBinding(item, action, actionListener)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Procura a action e o action listener no item de menu e em seus filhos.
     * 
     * @param item the menu item
     * @param action the action
     * @param actionListener the action listener
     * @return true se encontrados
     */
    private boolean containsBinding(MenuItem item, String action, String actionListener) {
        // Recursion checks the item itself, then its links, then each child in order; a null child
        // simply counts as no match.
        if (item == null) {
            return false;
        }
        // The item matches when its roles allow it, its action equals the request action exactly,
        // and either no listener is required or its listener equals the requested one.
        if (ThemeBean.isMenuAllowed(item) && action.equals(item.getAction())
            && ((actionListener == null) || actionListener.equals(item.getActionListener()))) {
            return true;
        }
        Link[] links = item.getLink();
        // Links are matched on action alone, so they are considered only when no listener must
        // match. A link is accepted only when the role check of its menu item passes.
        if ((links != null) && (actionListener == null) && ThemeBean.isMenuAllowed(item)) {
            for (Link link : links) {
                if ((link != null) && action.equals(link.getAction())) {
                    return true;
                }
            }
        }
        // Children are searched depth first, and each level checks only its own isMenuAllowed, so
        // a child can match on its own roles.
        int count = item.getMenuItemCount();
        for (int i = 0; i < count; i++) {
            if (containsBinding(item.getMenuItem(i), action, actionListener)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Executa o action listener do item de menu.
     * 
     * @param actionListener the action listener
     * @param menuID the menu id
     * @return the string
     */
    private String executeActionListener(String actionListener, String menuID) {
        FacesContext facesContext = FacesContext.getCurrentInstance();

        Application application = facesContext.getApplication();

        MethodBinding mb;

        ActionEvent ae = null;

        try {
            // Listener strings that are not bindings are ignored without error.
            if (UIComponentTag.isValueReference(actionListener)) {
                // The listener method is bound with a single ActionEvent parameter, the signature
                // JSF action listeners use.
                mb =
                    application.createMethodBinding(actionListener,
                        new Class[] { ActionEvent.class });

                if ((menuID != null) && (!"".equals(menuID.trim()))) {
                    UIComponent component =
                        facesContext.getViewRoot().findComponent(menuID);

                    // When the menu id names a component in the current view, that component
                    // becomes the event source and the event is marked as raised in render
                    // response.
                    if (component != null) {
                        ae = new ActionEvent(component);
                        ae.setPhaseId(PhaseId.RENDER_RESPONSE);

                        mb.invoke(facesContext, new Object[] { ae });
                    } else {
                        // new Object[1] holds one null element, so the method is called with a
                        // null event.
                        mb.invoke(facesContext, new Object[1]);
                    }
                } else {
                    mb.invoke(facesContext, new Object[1]);
                }
            }
        } catch (Exception e) {
            // Listener failures are logged and swallowed, so beforePhase still goes on to run the
            // action.
            log.error("Erro na execução do action listener");
        }

        return null;
    }

    /**
     * Execute action.
     * 
     * @param action the action
     * @return the string
     * @throws Exception the exception
     */
    private String executeAction(String action) throws Exception {
        FacesContext facesContext = FacesContext.getCurrentInstance();

        HttpServletResponse response = null;
        MethodBinding mb;

        String outcome = null;

        String newAction = action;

        NavigationHandler navigationHandler = null;
        Application application = facesContext.getApplication();

        // The view root is kept so the code below can tell whether navigation replaced it.
        UIComponent previousView = facesContext.getViewRoot();

        try {
            // A binding is invoked with no arguments and its String result is the outcome; a plain
            // string is itself the outcome with an empty fromAction, e.g. "home" gives
            // handleNavigation(context, "", "home").
            if (UIComponentTag.isValueReference(newAction)) {

                mb =
                    application.createMethodBinding(action, new Class[] {});

                outcome = (String) mb.invoke(facesContext, null);

            } else {

                outcome = action;
                newAction = "";
            }

            navigationHandler = application.getNavigationHandler();
            navigationHandler.handleNavigation(facesContext, newAction, outcome);

        } catch (Exception e) {
            log.error("Erro na execução da action");
            // Rethrown so beforePhase hands it to the exception manager.
            throw e;
        }
    
        // The response is read again after navigation, which may have changed it, before its
        // committed state is tested.
        response = (HttpServletResponse)FacesContext.getCurrentInstance().getExternalContext().getResponse();
        facesContext.renderResponse();  
        
        if (!response.isCommitted() && (facesContext.getViewRoot() == previousView)) {
   
            // When navigation kept the current view, flushing commits the response; beforePhase
            // then sees isCommitted() and calls responseComplete().
            response.flushBuffer();
        }

        return null;
    }

    /**
     * Gets the invocation target exception.
     * 
     * @param originException the origin exception
     * @return the invocation target exception
     */
    private Exception getInvocationTargetException(Exception originException) {
        // Only a FacesException is unwrapped; any other exception is returned unchanged.
        if (originException instanceof FacesException) {
            Throwable cause = originException.getCause();
            Throwable lastCause = null;

            // Follows ServletException root causes, InvocationTargetException targets and plain
            // causes, stopping early at the application base exception type; e.g. FacesException,
            // then InvocationTargetException, then that base exception, yields the base exception.
            // With no cause at all lastCause stays null and null is returned.
            while (cause != null) {
                if (cause instanceof ServletException) {
                    ServletException servletExc = (ServletException) cause;
                    lastCause = cause;
                    cause = servletExc.getRootCause();
                } else if (cause instanceof InvocationTargetException) {
                    InvocationTargetException invocationTarget =
                        (InvocationTargetException) cause;
                    lastCause = cause;
                    cause = invocationTarget.getTargetException();
                } else if (cause instanceof BradescoBaseException) {
                    lastCause = cause;
                    break;
                } else {
                    lastCause = cause;
                    cause = cause.getCause();
                }
            }

            // A deepest cause that is an Error rather than an Exception fails this cast and is
            // wrapped in a new architecture exception carrying its message.
            try {
                Exception returnedExcep = (Exception) lastCause;

                return returnedExcep;
            } catch (Throwable e) {
                log
                    .error(
                        "Exceção recebida não estende de java.langException",
                        e);
                return new BradescoArchitectureException(
                    "Exceção recebida não estende de java.langException: "
                        + lastCause.getMessage(), lastCause);
            }
        }

        return originException;
    }

    /**
     * @see javax.faces.event.PhaseListener#getPhaseId()
     */
    public PhaseId getPhaseId() {
        // beforePhase therefore runs just before a view would be rendered, after any earlier
        // phases of the request.
        return PhaseId.RENDER_RESPONSE;
    }
}

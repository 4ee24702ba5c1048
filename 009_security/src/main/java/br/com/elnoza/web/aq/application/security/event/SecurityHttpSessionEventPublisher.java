package br.com.elnoza.web.aq.application.security.event;

import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.session.event.HttpSessionEventPublisher;
import br.com.elnoza.web.aq.application.session.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.GeneratorUtils;
import br.com.elnoza.web.aq.application.util.ThreadUtils;

import javax.servlet.ServletRequestEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.security.context.SecurityContextImpl;
import org.springframework.security.ui.WebAuthenticationDetails;

/**
 * Extensão da Classe de Publicação de Eventos de Sessão para logar Informações
 * Específicas de Segurança (Usuário e Endereço de Acesso)
 * 
 *
 */
public class SecurityHttpSessionEventPublisher extends HttpSessionEventPublisher {

    private static final String USERNAME = "username";

    private static final String OPERATION_ID = "operationId";

    /**
     * @see br.com.elnoza.web.aq.application.session.event.HttpSessionEventPublisher#requestInitialized(javax.servlet.ServletRequestEvent)
     */
    public void requestInitialized(ServletRequestEvent sre) {
        // The parent publisher runs first, so its own per-request work happens before the security
        // data is added.
        super.requestInitialized(sre);
        
        String username = "";
        
        // Calling getSession() with no arguments creates a session when none exists. A new session
        // then carries no security context, and the username stays empty.
        String sessionId = getSessionId(sre);

        try {
            
            HttpSession httpSession = BradescoCommonServiceFactory.getSessionManager().findSessionById(sessionId);

            // Spring Security keeps its context under this session attribute name.
            SecurityContextImpl token = (SecurityContextImpl) httpSession.getAttribute("SPRING_SECURITY_CONTEXT");

            if (token != null && token.getAuthentication() != null) {
                
            	// The principal is cast to the base BradescoUserDetails, the type of the internet and
            	// intranet users alike. Any other principal type raises ClassCastException, which the
            	// generic catch below logs, and the username stays empty.
            	BradescoUserDetails userDetail = (BradescoUserDetails) token.getAuthentication().getPrincipal();

            	username = userDetail.getUsername();
            	
                WebAuthenticationDetails webDetail = (WebAuthenticationDetails) token.getAuthentication().getDetails();

                // The returned address is read but never stored or logged.
                webDetail.getRemoteAddress();
            }
            
            // This runs only when the session lookup succeeded, so operationId is not set in the
            // ThreadLocal when the lookup failed.
            loadThreadLocalScope(httpSession);
        } catch (SessionNotFoundException e) {
            sessionId = "";

            log.error(this.getClass(), e);
            
        } catch (Exception e) {
            log.error(this.getClass(), e);
        }
        
        // The username is always set, even after an error, so later code on this thread finds an
        // empty string rather than a value left over from an earlier request.
        ThreadUtils.setValue(USERNAME, username);
    }
    
    /**
     * Carrega no ThreadLocal o identificador de operação da sessão, gerando-o caso ainda não exista
     * 
     * @param httpSession HttpSession 
     */
    private void loadThreadLocalScope(HttpSession httpSession){
    	
    	if(httpSession != null){
    	
    		Object attribute = httpSession.getAttribute(OPERATION_ID);
        	
        	// The first request of a session generates the id and stores it in the session. Every
        	// later request reuses that id, so one session keeps one operationId.
        	if(attribute == null){
        		
        		String uniqueIdCodeGenerator = GeneratorUtils.uniqueIdCodeGenerator(httpSession.getId());
        		
        		ThreadUtils.setValue(OPERATION_ID, uniqueIdCodeGenerator);
        		
        		httpSession.setAttribute(OPERATION_ID, uniqueIdCodeGenerator);	
        	}else{
        		ThreadUtils.setValue(OPERATION_ID, attribute);
        	}
    	}
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.event.HttpSessionEventPublisher#requestDestroyed(javax.servlet.ServletRequestEvent)
     */
    public void requestDestroyed(ServletRequestEvent sre) {
        // Clearing the ThreadLocal here stops pooled threads from carrying username or operationId
        // into the next request.
        super.requestDestroyed(sre);
        
        //Remove as informações do ThreadLocal
        ThreadUtils.clearThreadLocal();
    }
    
    /**
     * @param sre ServletRequestEvent
     * 
     * @return SessionId
     */
    private String getSessionId(ServletRequestEvent sre) {
        try{
            // Any failure gives "" instead of an exception, so requestInitialized always goes on.
            return ((HttpServletRequest)sre.getServletRequest()).getSession().getId();
        }catch (Exception e) {
            return "";
        }
    }
}

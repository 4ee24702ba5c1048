package br.com.elnoza.web.aq.application.session.event;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.jmx.ISessionManagerStatistics;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.Serializable;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * <p>
 * Define os itens de Session que devem ser publicados.
 * </p>
 *
 */
public class HttpSessionEventPublisher implements HttpSessionListener, ServletContextListener, ServletRequestListener, Serializable
{
	private static final long serialVersionUID = -6784996269412024659L;
	
	/**
	 * Shared across all instances and never used in the shown methods.
	 */
	protected static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

    private transient ApplicationContext context;
    /**
     * Transient and only stored here; it is lost on deserialization and must be injected again.
     */
    private transient  ISessionManager sessionManager;
    /**
     * Not transient, so the statistics object is serialized along with this listener.
     */
    private ISessionManagerStatistics sessionManagerStatistics;
    {
		sessionManagerStatistics= BradescoCommonServiceFactory.getSessionManagerStatistics();
    }

    /**
     * Sem utilização.
     * 
     * @param event
     */
    public void contextDestroyed(final ServletContextEvent event)
    {
    	
    }

    /**
     * Obtém o contexto da aplicação web e o define na classe.
     * 
     * @param event
     */
    public void contextInitialized(final ServletContextEvent event)
    {
		// Fails with IllegalStateException when no Spring root context exists. The session events
		// below depend on this having run.
		setContext(WebApplicationContextUtils.getRequiredWebApplicationContext(event.getServletContext()));
    }
    
    /**
     * Cria um novo evento quando a sessão é inicializada.
     */
    public void sessionCreated(final HttpSessionEvent event)
    {
		HttpSessionCreatedEvent e = new HttpSessionCreatedEvent(event.getSession());
		// Published synchronously or asynchronously depending on the context's multicaster; a null
		// context causes a NullPointerException.
		getContext().publishEvent(e);
    }

    /**
     * Cria um novo evento quando a sessão é finalizada. 
     */
    public void sessionDestroyed(final HttpSessionEvent event)
    {
		HttpSessionDestroyedEvent e = new HttpSessionDestroyedEvent(event.getSession());
		getContext().publishEvent(e);
    }


    /**
     * Define o contexto da classe.
     * 
     * @param pContext
     */
    void setContext(final ApplicationContext pContext)
    { 
		this.context = pContext; 
    }
    
    /**
     * Obtém o contexto da classe.
     * 
     * @return {@link org.springframework.context.ApplicationContext}
     */
    ApplicationContext getContext()
    { 
		return this.context; 
    }

	public void requestDestroyed(ServletRequestEvent sre) {
		//nao fazer nada
	}

	/**
	 * Contabiliza a requisição nas estatísticas de sessão.
	 */
	public void requestInitialized(ServletRequestEvent sre) {
		// Counted on every request, whether or not the request has a session.
		sessionManagerStatistics.requestInvoked();
	}

	public void setSessionManager(ISessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	public ISessionManager getSessionManager() {
		return sessionManager;
	}

}

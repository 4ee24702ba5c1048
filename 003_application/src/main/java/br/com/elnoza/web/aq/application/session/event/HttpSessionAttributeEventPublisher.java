package br.com.elnoza.web.aq.application.session.event;

import java.io.Serializable;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Classe responsável em publicar as alterações dos atributos de uma sessão de Usuário.
 * 
 */
public class HttpSessionAttributeEventPublisher implements HttpSessionAttributeListener, ServletContextListener, Serializable
{

    private static final long serialVersionUID = 4715582731674455675L;
    /**
     * Transient, so after deserialization the context is null until contextInitialized runs again.
     */
    private transient ApplicationContext context;

    /**
     * Método obrigatorio que se for herdado deverá repassar a chamada.
     * 
     * @param event
     */
    public void attributeAdded(final HttpSessionBindingEvent event)
    {
	    // getContext() is null until contextInitialized has run, so an attribute change before
	    // that throws NullPointerException.
	    HttpSessionAttributeAddedEvent e = new HttpSessionAttributeAddedEvent(event.getSession(), event.getName(), event.getValue());
	    getContext().publishEvent(e);
    }

    /**
     * Método obrigatorio que se for herdado deverá repassar a chamada.
     * 
     * @param event
     */
    public void attributeRemoved(final HttpSessionBindingEvent event)
    {
		HttpSessionAttributeRemovedEvent e = new HttpSessionAttributeRemovedEvent(event.getSession(), event.getName(), event.getValue());
		getContext().publishEvent(e);
    }

    /**
     * Método obrigatorio que se for herdado deverá repassar a chamada.
     * 
     * @param event
     */
    public void attributeReplaced(final HttpSessionBindingEvent event)
    {
		// getValue here is whatever value the container reports for the replacement, passed
		// through unchanged.
		HttpSessionAttributeReplacedEvent e = new HttpSessionAttributeReplacedEvent(event.getSession(), event.getName(), event.getValue());
		getContext().publishEvent(e);
    }
    
    /**
     * ajusta o contexto para as próximas mudanças
     */
    public void contextInitialized(ServletContextEvent event)
    {
		// Throws IllegalStateException when no Spring root context is registered, so the Spring
		// context listener has to be initialized before this one.
		setContext(WebApplicationContextUtils.getRequiredWebApplicationContext(event.getServletContext()));
    }
    
    /**
     * Sem utilização.
     */
    public void contextDestroyed(ServletContextEvent event){
    }

    /**
     * Adiciona o Context para a publicação do evento com os atributos de Sessão. 
     * Obs.: Parâmetro obrigatório.
     * 
     * @param pContext
     */
    void setContext(final ApplicationContext pContext){ 
		this.context = pContext; 
    }

    /**
     * Obtém o Context da classe.
     * 
     * @return org.springframework.context.ApplicationContext
     */
    ApplicationContext getContext(){ 
		return this.context; 
    }

}

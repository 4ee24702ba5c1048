/*
 * Routes every attribute read, write and removal to the IDataContext that the injected holder
 * supplies, fetching it again on each call through getDataContext. The scope-specific methods are
 * thin wrappers that fix the scope id to the literal "application", "session" or "request" and
 * call the generic by-scope operations. A context is expected to be created through
 * createDataContext before attribute calls and ended with releaseDataContext. Spring must inject
 * the holder, which afterPropertiesSet checks at startup. Statistics fall back on first use to an
 * implementation whose getters return zero and whose counters do nothing.
 */
package br.com.elnoza.web.aq.application.object.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.object.context.IDataContext;
import br.com.elnoza.web.aq.application.object.context.IDataContextHolder;
import br.com.elnoza.web.aq.application.object.jmx.IObjectManagerStatistics;
import br.com.elnoza.web.aq.application.object.jmx.ObjectManagerStatisticsImplServiceMock;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Implementação da API do ObjectManager.
 */
public class ObjectManagerImpl implements IObjectManager, InitializingBean {

    /**
     * Injeção de dependencia via Spring.
     */
    private IDataContextHolder dataContextHolder = null;

    /**
     * Injeção de dependencia via Spring.
     */
    private ILogManager logger = null;

    /**
     * Estatísticas do ObjectManager.
     * Injeção de dependencia via Spring.
     */
    private IObjectManagerStatistics objectManagerStatistics = null;

    /**
     * The logger comes from the common service factory at construction; a later setLogger call
     * replaces it.
     */
    public ObjectManagerImpl() {
    	logger = BradescoCommonServiceFactory.getLogManager();
	}

	/** Sobrecarga */
	public String getIdDataContext() {
		// The id belongs to whichever context the holder returns at the moment of the call, not
		// one cached in this object.
		return getDataContext().getId();
	}

	//operacoes de controle do ciclo de vida do DataContext

    /** Sobrecarga */
    public void createDataContext( HttpServletRequest request ) {
        // A null request is rejected here with IllegalArgumentException before the holder is ever
        // reached.
        if ( request == null ) {
            throw new IllegalArgumentException( "Objeto request não pode ser nulo" );
        }
        dataContextHolder.createDataContext( request );
    }

    /** Sobrecarga */
    public void releaseDataContext() {
        dataContextHolder.releaseDataContext();
    }

    /** Sobrecarga */
    public boolean existsDataContext() {

        // The only method that tolerates a missing holder: it answers false, while every other
        // method dereferences the holder directly and would throw NullPointerException.
        if ( dataContextHolder != null ) {
            return dataContextHolder.existsDataContext();
        } else {
            return false;
        }
    }

	/** Sobrecarga */
	public void setAttributeByScope( String scopeId, String key, Object value ) {
		getDataContext().setAttributeByScope( scopeId, key, value );
	}

	/** Sobrecarga */
	public Object getAttributeByScope( String scopeId, String key ) {
		return getDataContext().getAttributeByScope( scopeId, key );
	}

	/** Sobrecarga */
	public void removeAttributeByScope( String scopeId, String key ) {
		getDataContext().removeAttributeByScope( scopeId, key );
	}

	/** Sobrecarga */
	public void setAttribute( String key, Object value ) {
		getDataContext().setAttribute( key, value );
	}

	/** Sobrecarga */
	public Object getAttribute( String key ) {
		return getDataContext().getAttribute( key );
	}

	/** Sobrecarga */
	public void removeAttribute( String key ) {
		getDataContext().removeAttribute( key );
	}

	/** Sobrecarga */
	public Object getApplicationAttribute( String key ) {
		// The scope ids are plain literals passed through unchanged, so
		// getApplicationAttribute("x") behaves exactly like getAttributeByScope("application",
		// "x").
		return getDataContext().getAttributeByScope( "application", key );
	}

	/** Sobrecarga */
	public void setApplicationAttribute( String key, Object value ) {
		getDataContext().setAttributeByScope( "application", key, value );
	}

	/** Sobrecarga */
	public boolean isApplicationScopeReady() {
		return getDataContext().isScopeReady( "application" );
	}

	/** Sobrecarga */
	public void removeApplicationAttribute( String key ) {
		getDataContext().removeAttributeByScope( "application", key );
	}

	/** Sobrecarga */
	public Object getSessionAttribute( String key ) {
		return getDataContext().getAttributeByScope( "session", key );
	}

	/** Sobrecarga */
	public void setSessionAttribute( String key, Object value ) {
		getDataContext().setAttributeByScope( "session", key, value );
	}

	/** Sobrecarga */
	public boolean isSessionScopeReady() {
		return getDataContext().isScopeReady( "session" );
	}

	/** Sobrecarga */
	public void removeSessionAttribute( String key ) {
		getDataContext().removeAttributeByScope( "session", key );
	}

	/** Sobrecarga */
	public Object getRequestAttribute( String key ) {
		return getDataContext().getAttributeByScope( "request", key );
	}

	/** Sobrecarga */
	public void setRequestAttribute( String key, Object value ) {
		getDataContext().setAttributeByScope( "request", key, value );
	}

	/** Sobrecarga */
	public boolean isRequestScopeReady() {
		return getDataContext().isScopeReady( "request" );
	}

	/** Sobrecarga */
	public void removeRequestAttribute( String key ) {
		getDataContext().removeAttributeByScope( "request", key );
	}

	/** Sobrecarga */
	public Object getAttributeInAllScopes( String key){
		// The data context decides which scopes are searched and in what order.
		return getDataContext().getAttributeInAllScopes( key );
	}

	/**
	 * Retorna o <i>DataContext</i> do ObjectManager
	 * @return o <i>DataContext</i> da thread atual
	 */
	private IDataContext getDataContext() {
		// Shared by all attribute methods, so changing the holder through setDataContextHolder
		// redirects every later call.
		return dataContextHolder.getDataContext();
	}

	public IDataContextHolder getDataContextHolder() {
		return dataContextHolder;
	}

	/**
	 * Injeção de dependencia via Spring
	 * @param pDataContextHolder
	 */
	public void setDataContextHolder( IDataContextHolder pDataContextHolder ) {
		this.dataContextHolder = pDataContextHolder;
	}

	/** Sobrecarga */
	public void afterPropertiesSet() throws Exception {
		// Spring calls this after the setters have run, so a bean definition without
		// dataContextHolder fails at startup rather than on the first request.
		Assert.notNull( dataContextHolder, "atributo 'dataContextHolder' precisa ser especificado" );
	}
	
    /**
     * Injeção de dependencia via Spring
     * 
     * @param pLogger
     */
    public void setLogger( ILogManager pLogger ) {
        this.logger = pLogger;
    }

	public ILogManager getLogger() {
		return logger;
	}

	public HttpServletRequest getRequestAssociada() {
		
		// The request is taken from the accessor registered for the "session" scope of the current
		// context.
		return getDataContext().getAccessorByScopeId("session").getHttpServletRequest();		
		
	}
	
	public IObjectManagerStatistics getObjectManagerStatistics() {
		// When nothing was injected, one instance is created on the first call and kept, so later
		// calls return the same object until setObjectManagerStatistics replaces it.
		if (objectManagerStatistics == null) {
			objectManagerStatistics = new ObjectManagerStatisticsImplServiceMock();	
		}
		return objectManagerStatistics;
	}
	
	/**
	 * Injeção de dependencia via Spring.
	 * @param objectManagerStatistics
	 */
	public void setObjectManagerStatistics(final IObjectManagerStatistics objectManagerStatistics) {
		this.objectManagerStatistics = objectManagerStatistics;
	}

}

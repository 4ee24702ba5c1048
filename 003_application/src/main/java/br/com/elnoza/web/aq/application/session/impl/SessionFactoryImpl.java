/*
 * Creates the application session for a request. It wraps the container session, which
 * HttpServletRequest.getSession() creates if none exists, then seeds the session with attributes.
 * Seeding writes the web channel session id, then every entry of initProperties, then every entry
 * from attributesProvider, so a later source overwrites an earlier one under the same key.
 */
package br.com.elnoza.web.aq.application.session.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.inicializer.IAttributesProvider;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionFactoryImpl implements ISessionFactory{
    /**
     * Taken from the service factory when the object is built; setLogger can replace it.
     */
    private ILogManager logger = BradescoCommonServiceFactory.getLogManager();
    
    private Properties initProperties;
    
    private IAttributesProvider attributesProvider;
    
    public HttpSession createSession(HttpServletRequest pHttpReq) {
        HttpBradescoSession wrapperSession = new HttpBradescoSession(pHttpReq.getSession());
        initSession(wrapperSession, pHttpReq);
        return wrapperSession;
    }
    
    private void initSession(HttpBradescoSession pWrapperSession, HttpServletRequest pHttpReq) {
        pWrapperSession.setWebChannelSessionId(pWrapperSession.getId());
        
        if(initProperties != null) {
            iterateSet(initProperties.entrySet(), pWrapperSession);
        }
        
        if(attributesProvider != null) {
            // Any failure from the provider, errors included, is only logged as a warning, and the
            // session is still returned with the attributes written so far.
            try {
                iterateSet(attributesProvider.getInitAttributes().entrySet(), pWrapperSession);
            } catch(Throwable pThrowable) {
                logger.warn(this, "Erro ao obter os atributos do attributesProvider. O erro é " + pThrowable.getLocalizedMessage());
            }
        }
    }
    private void iterateSet(Set pSet, HttpBradescoSession pWrapperSession){
        Iterator it = pSet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys are cast to String because setAttribute takes a String name.
            pWrapperSession.setAttribute((String) entry.getKey(), entry.getValue());
        }
    }
    
    public Properties getInitProperties() {
        return initProperties;
    }

    public void setInitProperties(Properties pInitProperties) {
        initProperties = pInitProperties;
    }

    public void setLogger(ILogManager pLogger) {
        logger = pLogger;
    }

    public void setAttributesProvider(IAttributesProvider pAttributesProvider) {
        attributesProvider = pAttributesProvider;
    }
    
}

package br.com.elnoza.web.aq.view.actionlisteners;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;

import org.apache.myfaces.application.ActionListenerImpl;

/**
 * ActionListener that generates an operation identifier before processing the action.
 *
 * @see org.apache.myfaces.application.ActionListenerImpl
 */
public class AWBActionListenerImpl extends ActionListenerImpl {

    /**
     * Gerenciador de logs.
     *
     * @return log service
     * {@link ILogManager}
     */
    public ILogManager getLogger() {
         return BradescoCommonServiceFactory.getLogManager();
    }
    
    /**
     * Gerenciador de sessao web.
     * 
     * @return session manager service 
     * {@link ISessionManager}
     */
    public ISessionManager getSessionManager() {
         return BradescoCommonServiceFactory.getSessionManager();
    }
    
    /**
	 * {@inheritDoc}
	 */
	public void processAction(ActionEvent actionEvent)
			throws AbortProcessingException {
	    // A fresh operation id is generated before anything else, so the debug line below and
	    // every listener or action run by super.processAction see this action's id, not the
	    // previous one.
	    getSessionManager().generateOperationId();
	    getLogger().debug(this, "Identificador da operação gerado: " +  getSessionManager().getOperationId() );
		// Delegation happens last; if id generation throws, the action is never invoked.
		super.processAction(actionEvent);
	}

}

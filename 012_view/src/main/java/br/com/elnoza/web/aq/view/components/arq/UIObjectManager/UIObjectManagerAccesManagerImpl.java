package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

import br.com.elnoza.web.aq.application.object.exception.DataContextNotFoundException;
import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

/**
 * Objetivo: Responsável por acessar o objeto de acesso aos dados do ArqAQWeb.<br>
 *
 */
public class UIObjectManagerAccesManagerImpl implements UIObjectManagerAccesManager {

	/**
	 * Instancia uma nova UIObjectManagerAccesManagerImpl com método de acesso às informações do ArqAQWeb<br>.
	 */
	public UIObjectManagerAccesManagerImpl(){
	}
	
	/**
	 * {@inheritDoc}
	 * @see br.com.elnoza.web.aq.view.components.arq.UIObjectManager.UIObjectManagerAccesManager#getAttribute(java.lang.String)
	 */
	public Object getAttribute(String param) {
		try {			
			// The stored attribute is returned as it is, whatever its type; null yields "".
			Object attribute = BradescoCommonServiceFactory.getObjectManager().getAttribute(param);
			if(attribute == null){
				return "";
			} else {
				return attribute;
			}			
		} catch (DataContextNotFoundException e) {
			return "ERRO - Impossível de obter o DataContext";
		} catch (UnableToAccessScopeException e) {
			return "ERRO - Não é possível acessar o escopo especificado";
		}
	}
	
	/**
	 * {@inheritDoc}
	 * @see br.com.elnoza.web.aq.view.components.arq.UIObjectManager.UIObjectManagerAccesManager#getAttributeByScope(java.lang.String, java.lang.String)
	 */
	public Object getAttributeByScope(String scope, String param) {
		try {
			
			Object attribute = null; 
			
			// The scope must be exactly "request", "session" or "application"; any other value
			// leaves attribute null, so the result is "".
			if(WEB_REQUEST_SCOPE_ID.equals(scope)) {
				attribute = BradescoCommonServiceFactory.getObjectManager().getRequestAttribute(param);
			} else if(WEB_SESSION_SCOPE_ID.equals(scope)){
				attribute = BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(param);
			} else if(WEB_APPLICATION_SCOPE_ID.equals(scope)){
				attribute = BradescoCommonServiceFactory.getObjectManager().getApplicationAttribute(param);
			}		
			
			if(attribute == null){
				return "";
			} else {
				return attribute;
			}			
		} catch (DataContextNotFoundException e) {
			return "ERROR - Impossível de obter o DataContext";
		} catch (UnableToAccessScopeException e) {
			// The scope name is appended so the message shows which scope could not be reached.
			return "ERROR - Não é possível acessar o escopo especificado: "+scope;
		}
	}	

}

/*
 * Logs every exception that passes through this manager, then hands it to the inherited handling
 * with the same redirect flag.
 */
package br.com.elnoza.web.custodia.exception;

import br.com.elnoza.web.aq.application.error.impl.ExceptionManagerImpl;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

/**
 * The Class CustodiaExceptionManagerImpl.
 */
public class CustodiaExceptionManagerImpl extends ExceptionManagerImpl {
	
	/* (sem Javadoc)
	 * @see br.com.elnoza.web.aq.application.error.impl.ExceptionManagerImpl#handleException(java.lang.Exception, boolean)
	 */
	@Override
	public void handleException(Exception exception, boolean redirect) {
		// Logging comes before delegation, so the error is recorded even if the inherited handling
		// redirects or throws.
		BradescoCommonServiceFactory.getLogManager().error(this, exception);
		super.handleException(exception, redirect);
	}

}

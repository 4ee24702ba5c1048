package br.com.elnoza.web.custodia.service.provider.security.sessao.filter;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.exception.CustodiaException;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.security.AuthenticationCredentialsNotFoundException;
import org.springframework.security.intercept.web.FilterSecurityInterceptor;

@SuppressWarnings("deprecation")
public class SessionFilterSecurityInterceptor extends FilterSecurityInterceptor {
	
	/**
	 *  Variável member para armazenar o ObjectManager
	 */
	private IObjectManager objectManager = null; 	
		
	/**
	 * @see org.springframework.security.intercept.web.FilterSecurityInterceptor#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest request, 
						 ServletResponse response, 
						 FilterChain chain ) 
							throws IOException, ServletException{
		CustodiaException custodiaE = null;

		// Sem credenciais: se houver uma CustodiaException de sessão no request,
		// ela é tratada pelo ExceptionManager; caso contrário a exceção é relançada
		try{
			super.doFilter(request, response, chain);
		} catch (AuthenticationCredentialsNotFoundException acnfe){
			// The cast expects only a CustodiaException (or null) under "EXCEPTION.SESSION"; any
			// other type stored there raises ClassCastException instead of the original error.
			custodiaE = (CustodiaException)objectManager.getRequestAttribute("EXCEPTION.SESSION");
			if (custodiaE == null){
				// With no session exception recorded, the missing-credentials failure reaches the
				// caller unchanged.
				throw acnfe;
			}else{
				// When a session exception is recorded, it goes to the ExceptionManager and the
				// credentials exception is swallowed, so this filter returns normally without
				// continuing the chain.
				BradescoCommonServiceFactory.getExceptionManager().
					  handleException(custodiaE);
			}
		}
	}
	
	/**
	 * Seta a variável member do ObjectManager.
	 * @param pObjectManager Um objeto do ObjectManager
	 */
	public void setObjectManager(IObjectManager pObjectManager){
		this.objectManager = pObjectManager;
	}
}

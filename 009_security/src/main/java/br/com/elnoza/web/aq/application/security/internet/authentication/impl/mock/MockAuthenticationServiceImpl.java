/*
 * Authentication service that checks credentials against a configured map instead of a back end.
 * authenticate builds a key from the principal's AGENCIA, CONTA and DC details. The parser turns
 * the mapped entries for the selected titular into a new token. That token's principal gets a
 * fixed TECH_ARQ_ID, and each expected credential is compared with the one held for the same
 * titular in the input token. An unknown key, a gap or a mismatch ends in one of the declared
 * exceptions.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication.impl.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.exception.BadCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotPresentedException;
import br.com.elnoza.web.aq.application.security.exception.MissingCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.internet.authentication.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Map;

public class MockAuthenticationServiceImpl implements IAuthenticationService {

	/**
	 * Maps 'AGENCIA-CONTA-DC' keys to lists of entry strings in the format read by
	 * ParserAuthenticationImpl. While this is null, every authenticate call throws
	 * PrincipalNotFoundException.
	 */
	private Map principalMappings = null;
	
	private IParserAuthentication parserAuthentication;
	
	private ILogManager logger;

	public void setPrincipalMappings(Map newPrincipalMappings) {
		this.principalMappings = newPrincipalMappings;
	}

	public Map getPrincipalMappings() {
		return this.principalMappings;
	}

	public IParserAuthentication getParserAuthentication() {
		return this.parserAuthentication;
	}

	public void setParserAuthentication(
			IParserAuthentication newParserAuthentication) {
		this.parserAuthentication = newParserAuthentication;
	}
	
	public void setLogger(ILogManager newLogger) {
		this.logger = newLogger;
	}
	
	public ILogManager getLogger() {
		return this.logger;
	}
	
	public MockAuthenticationServiceImpl() {
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}
	
	
	
	
	public SecurityToken authenticate(SecurityToken securityToken)
	throws PrincipalNotFoundException, 
		CredentialsNotPresentedException, 
		CredentialsNotFoundException, MissingCredentialsException,
		BadCredentialsException {

		
		
		if (this.principalMappings != null) {
			
			// A null principal yields the empty key, which only matches if the map holds an entry
			// for it.
			String principalMappingKey = cargaPrincipalDetails(securityToken);
			
			String titularId = obtainTitularId(securityToken.getPrincipal());
			
			if (this.principalMappings.containsKey(principalMappingKey) ) {				
	
				// The parser may build titulars from every matching entry. The principal is then
				// reset to the input's and stamped with the fixed TECH_ARQ_ID.
				SecurityToken securityTokenReturned = this.getParserAuthentication().parse(titularId, 
						principalMappings, principalMappingKey, securityToken);
				
				securityTokenReturned.setPrincipal(securityToken.getPrincipal());
				
				securityTokenReturned.getPrincipal().addPrincipalDetail(
		        		SecurityUtils.createPrincipalDetail("TECH_ARQ_ID", generateMockTechArqId()) );
				// Credentials are checked only after the token is built. If validation throws, the
				// token is not returned.
				this.validateSecurityToken(titularId, securityToken, securityTokenReturned);
				
				return securityTokenReturned;
				
			}
			else {
				
				// Both an unknown key and a missing map end in PrincipalNotFoundException.
				throw new PrincipalNotFoundException(securityToken.getPrincipal());
				
			}			
		}
		
		throw new PrincipalNotFoundException(securityToken.getPrincipal());
		
	}
	
	/**
	 * Always the same value, so every principal authenticated here gets the same TECH_ARQ_ID.
	 */
	private String generateMockTechArqId() {
		return "test_techArqId";
	}	

	/**
	 * Checks in this order. The input titular must have a credential, else
	 * CredentialsNotPresentedException. The parsed titular must have one, else
	 * MissingCredentialsException. Each parsed credential needs an input credential with the same
	 * id, else CredentialsNotFoundException, and equal content, else BadCredentialsException.
	 * Extra input credentials are ignored. E.g. parsed [SENHA4=1234] against input [SENHA4=1234,
	 * TOKEN=9] passes, while input [TOKEN=9] fails with CredentialsNotFoundException.
	 */
	public void validateSecurityToken(String idTitular, SecurityToken securityToken, 
			SecurityToken securityTokenReturned)
	throws BadCredentialsException, CredentialsNotPresentedException, CredentialsNotFoundException, MissingCredentialsException {
		
		
		
		Titular titularSelected = SecurityUtils.getSelectedTitular(idTitular, 
			securityToken.getTitulars());
		
		Titular titularReturned = SecurityUtils.getSelectedTitular(idTitular, 
			securityTokenReturned.getTitulars());
		
		AuthenticationType[] listaAutentificaciones = SecurityUtils.getAuthenticationTypesForTitular(titularSelected);
		
		AuthenticationType[] listaAutentificacionesReturned = SecurityUtils.getAuthenticationTypesForTitular(titularReturned);
		
		if (listaAutentificaciones != null && listaAutentificaciones.length > 0) {
			
			if (listaAutentificacionesReturned != null && listaAutentificacionesReturned.length > 0) {
				
				for (int i=0; i < listaAutentificacionesReturned.length;i++) {
					
					AuthenticationType authenticationTypeReturned = listaAutentificacionesReturned[i];
					
					boolean encontrado = false;
					
					// The search stops at the first id match, so with duplicate ids in the input
					// only the first is compared.
					for (int x=0; x < listaAutentificaciones.length && !encontrado;x++) {
						
						AuthenticationType authenticationType = listaAutentificaciones[x];
						
						if (authenticationType.getId().equals(authenticationTypeReturned.getId())) 
						{
							encontrado = true;
							
							if (!authenticationType.getContent().equals(authenticationTypeReturned.getContent())) 
							{
								throw new BadCredentialsException(securityTokenReturned.getPrincipal(),
										listaAutentificaciones);
							}					
						}
					}
					
					if (!encontrado) {
						throw new CredentialsNotFoundException(securityTokenReturned.getPrincipal());
					}					
				}
						
			} else {
				
				throw new MissingCredentialsException(securityTokenReturned.getPrincipal());
				
			}
			
		} else {
			
			throw new CredentialsNotPresentedException(securityTokenReturned.getPrincipal());
			
		}
	}
	
	public String obtainTitularId(Principal principal) {
		
        return SecurityUtils.getPrincipalDetail("TITULAR_ID", principal);
	}	
	
	/**
	 * Joins the AGENCIA, CONTA and DC details with '-'. E.g. details 0001, 12345 and 6 give
	 * '0001-12345-6'. A null detail is concatenated as the text 'null'. A null principal gives the
	 * empty string.
	 */
	public String cargaPrincipalDetails(SecurityToken securityToken) {

		Principal principal = securityToken.getPrincipal();
		if (principal == null) {
			return "";
		}

		String pdAgencia = SecurityUtils.getPrincipalDetail("AGENCIA", principal);
		
		String pdConta = SecurityUtils.getPrincipalDetail("CONTA", principal);
		
		String pdDc = SecurityUtils.getPrincipalDetail("DC", principal);
		
		return pdAgencia + "-" + pdConta + "-" + pdDc;
	}	
}

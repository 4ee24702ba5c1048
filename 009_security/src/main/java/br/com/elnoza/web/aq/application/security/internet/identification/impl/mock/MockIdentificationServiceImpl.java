package br.com.elnoza.web.aq.application.security.internet.identification.impl.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.internet.identification.IIdentificationService;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Map;

/**
 * Implementacao do servico de identificacao para utilizar em cliente WEB.
 * 
 *
 */
public class MockIdentificationServiceImpl implements IIdentificationService {

	/**
	 * Logger Manager
	 */
    private ILogManager logger;    
    
	/**
	 * Lista de principals disponiveis para testes
	 */
	private Map principalMappings = null;
	
	/**
	 *  Objeto que implementa un interface utilitaria para el parse del Principal y el retorno del SecurityToken.
	 */
	private IParserIdentification parserIdentification;
	
	/**
	 * @param principalMappingsIn Map
	 */
	public void setPrincipalMappings(Map principalMappingsIn){
		this.principalMappings = principalMappingsIn;
	}

	/**
	 * @return the principalMappings
	 */
	public Map getPrincipalMappings() {
		return principalMappings;
	}
    

	/**
	 * @return the parserIdentification
	 */
	public IParserIdentification getParserIdentification() {
		return parserIdentification;
	}

	/**
	 * @param newParserIdentification objeto que implementa o interface.
	 */
	public void setParserIdentification(IParserIdentification newParserIdentification) {
		this.parserIdentification = newParserIdentification;
	}

	/**
	 * @param newLogger the logger to set
	 */
	public void setLogger(ILogManager newLogger) {
		this.logger = newLogger;
	}

	/**
	 * @return the logger
	 */
	public ILogManager getLogger() {
		return logger;
	}
	
	/**
	 * Constructor
	 */
	public MockIdentificationServiceImpl(){
	    this.logger = BradescoCommonServiceFactory.getLogManager();
	}
	
	
	/**
	 * Utiliza-se este método para identificar se o usuário é um titular ou não.
	 * 
	 * @param securityToken SecurityToken
	 * @return SecurityToken
	 */
	public SecurityToken identify(SecurityToken securityToken)	throws PrincipalNotFoundException, AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException {
        
		// With no mappings configured, every request is rejected as an unknown principal.
		if (this.principalMappings != null){
			
			// Builds the lookup key, for example agency 1234, account 56789 and dc 0 give
			// "1234-56789-0".
			String principalMappingKey = cargaPrincipalDetails(securityToken);
			
			// containsKey is checked first, so the parser only sees keys that exist, though their
			// value may still be null.
			if (principalMappings.containsKey(principalMappingKey) ) {
				SecurityToken securityTokenReturned = getParserIdentification().parse(this.principalMappings, principalMappingKey, securityToken);
				// The parser may return a different token, so the principal from the request is
				// copied onto it to keep the caller's identity.
				securityTokenReturned.setPrincipal(securityToken.getPrincipal());
				
				return securityTokenReturned;
	        }
	        
	        throw new PrincipalNotFoundException(securityToken.getPrincipal());
		}
		throw new PrincipalNotFoundException(securityToken.getPrincipal());
        
	}

	/**
	 * Metodo que recebe o SecurityToken e retorna uma String com os dados desse 
	 * Principal para poder realizar o mapeamento e recuperacao dos dados de Acesso.
	 * 
	 * @param securityToken
	 * @return
	 */
	
	public String cargaPrincipalDetails(SecurityToken securityToken){
		
		String pdAgencia               = SecurityUtils.getPrincipalDetail("AGENCIA", securityToken.getPrincipal());
		String pdConta                 = SecurityUtils.getPrincipalDetail("CONTA", securityToken.getPrincipal());
		String pdDc                    = SecurityUtils.getPrincipalDetail("DC", securityToken.getPrincipal());
		// A missing detail is concatenated as the text "null", so such a key only matches an entry
		// written that way.
		String requestPrincipal = pdAgencia + "-" + pdConta + "-" + pdDc;
		
		return requestPrincipal;
		
	}
	
}

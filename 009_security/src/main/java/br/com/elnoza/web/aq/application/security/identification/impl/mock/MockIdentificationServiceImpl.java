/*
 * Identifies a caller by building a key from the agency, account and check-digit details of the
 * token's principal, then looking that key up in an injected map of principal mappings. When the
 * key is present, the injected parser fills in the token, and the caller's principal is copied
 * onto its result. A missing map or a missing key ends in PrincipalNotFoundException. The map and
 * the parser are both set through setters and must be in place before identify is used.
 */
package br.com.elnoza.web.aq.application.security.identification.impl.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.identification.IIdentificationService;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Map;

public class MockIdentificationServiceImpl implements IIdentificationService {

    private ILogManager logger;

    /**
     * Keys are agency-account-digit strings; the values are passed unchanged to the parser, which
     * expects lists of entries.
     */
    private Map principalMappings = null;

    private IParserIdentification parserIdentification;

    public void setPrincipalMappings(Map principalMappingsIn) {
        this.principalMappings = principalMappingsIn;
    }

    public Map getPrincipalMappings() {
        return this.principalMappings;
    }

    public IParserIdentification getParserIdentification() {
        return this.parserIdentification;
    }

    public void setParserIdentification(IParserIdentification newParserIdentification) {
        this.parserIdentification = newParserIdentification;
    }

    public void setLogger(ILogManager newLogger) {
        this.logger = newLogger;
    }

    public ILogManager getLogger() {
        return this.logger;
    }

    public MockIdentificationServiceImpl() {
        this.logger = BradescoCommonServiceFactory.getLogManager();
    }

    public SecurityToken identify(SecurityToken securityToken) throws PrincipalNotFoundException, 
            AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException {

        if (this.principalMappings != null) {

            // With agency 1234, account 56789 and digit 0, the key is "1234-56789-0".
            String principalMappingKey = cargaPrincipalDetails(securityToken);

            if (this.principalMappings.containsKey(principalMappingKey)) {
                SecurityToken securityTokenReturned = getParserIdentification().parse(this.principalMappings, 
                        principalMappingKey, securityToken);
                // Restores the caller's principal on whatever token the parser returns, so the
                // result keeps it even if the parser builds a new token.
                securityTokenReturned.setPrincipal(securityToken.getPrincipal());
                return securityTokenReturned;
            } else {
                throw new PrincipalNotFoundException(securityToken.getPrincipal());
            }

        } else {
            throw new PrincipalNotFoundException(securityToken.getPrincipal());
        }

    }

    /**
     * Joins the three details with hyphens in a fixed order, which must match how the map keys are
     * written.
     */
    public String cargaPrincipalDetails(SecurityToken securityToken) {

        String pdAgencia = SecurityUtils.getPrincipalDetail("AGENCIA", securityToken.getPrincipal());
        String pdConta = SecurityUtils.getPrincipalDetail("CONTA", securityToken.getPrincipal());
        String pdDc = SecurityUtils.getPrincipalDetail("DC", securityToken.getPrincipal());

        String requestPrincipal = pdAgencia + "-" + pdConta + "-" + pdDc;

        return requestPrincipal;
    }

}

/*
 * Tests the mock identification parser on one-entry tables keyed by the principal "1-2-3", whose
 * value lists holder entries written as id:name=TYPE,TYPE. Each test hands parse a fresh token
 * holding an empty Principal and reads the holders back from the token it returns. A well-formed
 * entry yields the holder and its types in order, an unknown type raises
 * BadAuthenticationTypesFoundException, and an empty type list raises
 * AuthenticationTypesNotFoundException.
 */
package br.com.elnoza.web.aq.application.security.internet.identification.impl.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * The rules of the identification table entries ("id:name=TYPE,TYPE").
 */
public class ParserIdentificationImplTest {

    private final ParserIdentificationImpl parser = new ParserIdentificationImpl();

    private SecurityToken token() {
        SecurityToken token = new SecurityToken();
        token.setPrincipal(new Principal());
        return token;
    }

    /**
     * Wraps the entries under the key "1-2-3", the same key each test passes to parse.
     */
    private Map tabela(String... titulares) {
        return Collections.singletonMap("1-2-3", Arrays.asList(titulares));
    }

    @Test
    public void leTitularEFormasDeAutenticacao() {
        SecurityToken token = parser.parse(tabela("07:Rita=SENHA4,TANCODE"), "1-2-3", token());

        // Types keep their written order, so in "SENHA4,TANCODE" index 1 is TANCODE.
        assertEquals("Rita", token.getTitulars().getTitular(0).getName());
        assertEquals("TANCODE", token.getTitulars().getTitular(0).getAuthentication().getAuthenticationTypes()
            .getAuthenticationType(1).getId());
    }

    @Test
    public void formaDeAutenticacaoDesconhecidaEhRecusada() {
        try {
            // SENHA6 is not a known type, so the whole entry is refused.
            parser.parse(tabela("07:Rita=SENHA6"), "1-2-3", token());
            fail("forma desconhecida");
        } catch (BadAuthenticationTypesFoundException e) {
            // esperado
        }
    }

    @Test
    public void titularSemFormasDeAutenticacaoEhRecusado() {
        try {
            // An empty list after "=" fails with a different exception than an unknown type does.
            parser.parse(tabela("07:Rita="), "1-2-3", token());
            fail("sem formas");
        } catch (AuthenticationTypesNotFoundException e) {
            // esperado
        }
    }
}

/*
 * Test bean for the caching aspect. consultas counts how often a method body really ran, so the
 * tests can tell cache hits from executions. The methods differ mainly in their annotations, which
 * decide whether a call is served from the session, stored under a fixed or argument-based key, or
 * removes or refreshes an entry.
 */
package br.com.elnoza.web.aq.application.cache;

import br.com.elnoza.web.aq.application.annotations.Cache;
import br.com.elnoza.web.aq.application.annotations.Flush;
import br.com.elnoza.web.aq.application.annotations.Remove;

/**
 * A service of the tests whose quote is cached in the user's session.
 */
public class ServicoCotacao {

    private int consultas;

    @Cache(key = "cotacao", scope = "session")
    public String cotacao() {
        consultas++;
        return "cotacao " + consultas;
    }

    @Cache(scope = "session")
    public String cotacaoDe(String moeda) {
        consultas++;
        return "cotacao de " + moeda;
    }

    @Remove(key = "cotacao", scope = "session")
    public void descartar() {
    }

    @Flush(key = "cotacao", scope = "session")
    @Remove(key = "cotacaoAnterior", scope = "session")
    public String atualizar() {
        consultas++;
        return "cotacao " + consultas;
    }

    public int getConsultas() {
        return consultas;
    }
}

/*
 * Checks the caching aspect through the servicoCotacao bean. Each test opens a data context on a
 * request whose session already exists, calls the bean, and reads its call counter and the session
 * attribute cotacao to tell cache hits from real executions. The data context is released after
 * each test.
 */
package br.com.elnoza.web.aq.application.cache;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.object.IObjectManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * @Cache/@Remove/@Flush on a Spring bean, through the aspect and the cache manager (session scope).
 */
public class AutoCacheAspectTest {

    private final IObjectManager objectManager = (IObjectManager) ContextoAplicacao.bean("objectManager");

    private final MockHttpServletRequest request = new MockHttpServletRequest(ContextoAplicacao.SERVLET_CONTEXT);

    @Before
    public void abrirRequisicao() {
        // The session is created on the mock request before the data context is bound to it.
        request.getSession();
        objectManager.createDataContext(request);
    }

    @After
    public void fecharRequisicao() {
        objectManager.releaseDataContext();
    }

    @Test
    public void resultadoFicaNaSessaoAteSerRemovido() {
        ServicoCotacao servico = (ServicoCotacao) ContextoAplicacao.bean("servicoCotacao");
        int antes = servico.getConsultas();

        // The second call is answered from the cache, so the counter rises by only one; the cached
        // value sits in the session under the annotation's key.
        String primeira = servico.cotacao();
        assertEquals(primeira, servico.cotacao());
        assertEquals(antes + 1, servico.getConsultas());
        assertEquals(primeira, request.getSession().getAttribute("cotacao"));

        // descartar removes that key, so the next call runs the method again and the counter
        // reaches antes + 2.
        servico.descartar();
        servico.cotacao();
        assertEquals(antes + 2, servico.getConsultas());
    }

    /** A method with several of the annotations runs once; each annotation acts on its result. */
    @Test
    public void metodoComVariasAnotacoesExecutaUmaVez() {
        ServicoCotacao servico = (ServicoCotacao) ContextoAplicacao.bean("servicoCotacao");
        servico.cotacao();
        int antes = servico.getConsultas();

        // @Flush and @Remove on atualizar share one execution: the counter rises by one, and the
        // returned value becomes the session's cotacao entry.
        String atual = servico.atualizar();
        assertEquals(antes + 1, servico.getConsultas());
        assertEquals(atual, request.getSession().getAttribute("cotacao"));
    }

    /** With the generated key a null argument is a value like any other. */
    @Test
    public void argumentoNuloNaChaveGerada() {
        ServicoCotacao servico = (ServicoCotacao) ContextoAplicacao.bean("servicoCotacao");
        int antes = servico.getConsultas();

        // Without a key, the cache builds one from the arguments; both calls with null hit the
        // same entry, so the body runs once.
        assertEquals("cotacao de null", servico.cotacaoDe(null));
        assertEquals("cotacao de null", servico.cotacaoDe(null));
        assertEquals(antes + 1, servico.getConsultas());
    }
}

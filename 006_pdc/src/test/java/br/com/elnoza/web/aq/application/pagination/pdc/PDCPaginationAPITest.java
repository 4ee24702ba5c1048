/*
 * setUp opens a new PDC session, installs a mock FacesContext whose application map holds the
 * shared Spring context, wires a CepAdapter with keepState to a recording connector, and asks the
 * factory for the "pdc" API around it. Each test sets the connector's more-data flag, makes one
 * init, next or prev call, and checks the page flag in the first recorded request header together
 * with the response's left and right flags. Traced through the tests: next with maisDados true
 * sends "S" and gives left true, right true. prev with false sends "A" and gives left false, right
 * true. init sends no flag and gives left false, right true.
 */
package br.com.elnoza.web.aq.application.pagination.pdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.PaginationRequest;
import br.com.elnoza.web.aq.application.pagination.PaginationResponse;
import br.com.elnoza.web.aq.application.pagination.factory.PaginationAPIFactory;
import br.com.elnoza.web.aq.application.pdc.ConectorGravado;
import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;

/**
 * PDC pagination. The data scroller asks PaginationAPIFactory for the "pdc" implementation
 * (META-INF/pagination-implements.xml), which pages an adapter through the PDC controller; the
 * page direction travels to the mainframe in the FRWKGL01-IFLUXO-DADOS header field.
 */
public class PDCPaginationAPITest {

    /**
     * This is the dotted header property key for the page direction: "S" for next, "A" for prev,
     * and absent for init.
     */
    private static final String FLAG_PAGINA = "FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS";

    /** The request of the CEP process. */
    public static class ConsultaCep {
        /**
         * cep has no getter; CepAdapter reads the field directly, which works because both classes
         * are nested in the same outer class.
         */
        private final String cep;

        public ConsultaCep(String cep) {
            this.cep = cep;
        }
    }

    /** A generated-style adapter: invokeProcess(request, stateID) with keepState. */
    public static class CepAdapter extends PdcBaseAdapter {
        /**
         * The request XML is built by string concatenation, and stateID is passed on to invoke
         * unchanged.
         */
        public String invokeProcess(ConsultaCep request, String stateID) {
            return invoke("<CEPN9030Request><cep>" + request.cep + "</cep></CEPN9030Request>", stateID);
        }
    }

    /** FacesContext.setCurrentInstance is protected. */
    private abstract static class Faces extends FacesContext {
        static void atual(FacesContext contexto) {
            setCurrentInstance(contexto);
        }
    }

    private ConectorGravado conector;
    private PaginationAPI api;

    @Before
    public void setUp() {
        ContextoPdc.novaSessao();
        Map<String, Object> aplicacao = new HashMap<String, Object>();
        aplicacao.put(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, ContextoPdc.CONTEXTO);
        ExternalContext externo = mock(ExternalContext.class);
        when(externo.getApplicationMap()).thenReturn(aplicacao);
        FacesContext faces = mock(FacesContext.class);
        when(faces.getExternalContext()).thenReturn(externo);
        Faces.atual(faces);

        conector = new ConectorGravado();
        CepAdapter adapter = new CepAdapter();
        adapter.setProcessName("cep.CEPN9030");
        adapter.setProcessVersion("1");
        // keepState is switched on, as the adapter's Javadoc describes for generated-style
        // adapters.
        adapter.setKeepState(true);
        adapter.setPdcConnector(conector);

        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("stateID", "cep.CEPN9030");
        parametros.put("resource", "pdc");
        // The adapter is wrapped in PDCPaginationAPIAdapterImpl before it reaches the factory,
        // together with the stateID and resource parameters.
        api = PaginationAPIFactory.getInstance().getAPI("pdc", new PDCPaginationAPIAdapterImpl<CepAdapter>(adapter), parametros);
    }

    @After
    public void tearDown() {
        Faces.atual(null);
    }

    @Test
    public void proximaPaginaPeloPdc() throws Exception {
        // The "pdc" name has to resolve to PDCPaginationAPIImpl; any other implementation would
        // not set the header flag the tests check.
        assertTrue(api instanceof PDCPaginationAPIImpl);
        conector.maisDados = true;

        PaginationResponse resposta = api.next(new PaginationRequest<ConsultaCep>(new ConsultaCep("01310100")));

        assertTrue((String) resposta.getResponse(), ((String) resposta.getResponse()).contains("Avenida Paulista"));
        // Only one request is recorded per test, so index 0 is the call made by next.
        assertEquals("S", conector.pedidos.get(0).getHeader().getProperties().getProperty(FLAG_PAGINA));
        assertTrue(resposta.isHasMoreDataLeft());
        assertTrue(resposta.isHasMoreDataRight());
    }

    /** A backward read puts the PDC's more-data flag on the left; the right side is known. */
    @Test
    public void paginaAnteriorSemMaisDados() throws Exception {
        conector.maisDados = false;

        PaginationResponse resposta = api.prev(new PaginationRequest<ConsultaCep>(new ConsultaCep("01310100")));

        assertEquals("A", conector.pedidos.get(0).getHeader().getProperties().getProperty(FLAG_PAGINA));
        assertFalse(resposta.isHasMoreDataLeft());
        assertTrue(resposta.isHasMoreDataRight());
    }

    /** Without a page direction no page flag is sent and nothing lies left of the first page. */
    @Test
    public void primeiraLeituraSemFlagDePagina() throws Exception {
        conector.maisDados = true;

        PaginationResponse resposta = api.init(new PaginationRequest<ConsultaCep>(new ConsultaCep("01310100")));

        // For init no flag is written, so getProperty gives null.
        assertEquals(null, conector.pedidos.get(0).getHeader().getProperties().getProperty(FLAG_PAGINA));
        assertFalse(resposta.isHasMoreDataLeft());
        assertTrue(resposta.isHasMoreDataRight());
    }

    /** The data scroller draws its buttons from the API's flags, refreshed by the first read. */
    @Test
    public void primeiraLeituraAtualizaOsBotoesDoScroller() throws Exception {
        conector.maisDados = true;

        api.init(new PaginationRequest<ConsultaCep>(new ConsultaCep("01310100")));

        // The flags come back from getParameter as Boolean objects, and init sets them to the same
        // values it returns in its response.
        assertEquals(Boolean.FALSE, api.getParameter("hasMoreDataLeft"));
        assertEquals(Boolean.TRUE, api.getParameter("hasMoreDataRight"));
    }
}

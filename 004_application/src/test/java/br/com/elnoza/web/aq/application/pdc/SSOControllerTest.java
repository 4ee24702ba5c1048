/*
 * Two beans are taken from the shared test context, and the first test drives them in two PDC
 * sessions in turn. In the first session it stores a father session and propagates it under a key.
 * In the second session, set up with the same key, it checks that a CEP adapter using the SSO
 * controller sends the father's session id and ticket through a recording connector. The second
 * test runs the share-data filter on mock servlet objects and reads the stored key back from the
 * utility class. The key has to be set in each session before it propagates or invokes anything.
 */
package br.com.elnoza.web.aq.application.pdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.web.aq.application.adapter.sso.sharedata.AdapterSSOUtils;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.PDCAdapterSSOController;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.PDCAdapterSSOUtils;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.PDCShareDataFilter;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The SSO controller (bean pdcAdapterSSOController) propagates the father PDC
 * session of one web application to the share store under the SSO key, and another application
 * holding the same key runs its processes on that session.
 */
public class SSOControllerTest {

    @Test
    public void sessaoPaiCompartilhadaEntreAplicacoes() {
        PDCAdapterSSOController sso = (PDCAdapterSSOController) ContextoPdc.bean("pdcAdapterSSOController");
        IPDCSessionManager sessoes = (IPDCSessionManager) ContextoPdc.bean("pdcSessionManager");

        // The first novaSessao plays the application that owns the father session, and the key is
        // set right after it so propagation files the session under "chave-sso".
        ContextoPdc.novaSessao();
        AdapterSSOUtils.setShareDataKey("chave-sso");
        PDCDataBean pai = new PDCDataBean();
        pai.setPdcId("111111111111111");
        pai.setTicket("TICKET-A");
        sessoes.setFatherSession(pai);
        // propagateSSO copies the father bean to the share store under the current key, and that
        // copy is all the second session can find.
        sso.propagateSSO();

        // The second novaSessao starts without the father bean set above, so the id and ticket
        // checked below have to come through the share store under the repeated key.
        ContextoPdc.novaSessao();
        AdapterSSOUtils.setShareDataKey("chave-sso");
        ConectorGravado conector = new ConectorGravado();
        PdcAdapterMockTest.CepAdapter adapter = new PdcAdapterMockTest.CepAdapter();
        adapter.setProcessName("cep.CEPN9030");
        adapter.setProcessVersion("1");
        adapter.setPdcConnector(conector);
        // Making the SSO controller the adapter's PDC controller is what routes consultar through
        // the propagated father session instead of a session of its own.
        adapter.setPdcController(sso);

        String resposta = adapter.consultar("<CEPN9030Request><cep>01310100</cep></CEPN9030Request>");

        assertTrue(resposta, resposta.contains("Avenida Paulista"));
        // The first recorded request is the one consultar sent, and its session id and header
        // ticket must match the values set on the father bean.
        ExecuteProcessRequest pedido = conector.pedidos.get(0);
        assertEquals("111111111111111", pedido.getSessionId());
        assertEquals("TICKET-A", pedido.getHeader().getTicket());
    }

    /** PDCShareDataFilter keeps the key of the request parameter named by its init-param. */
    @Test
    public void filtroGuardaChaveDaRequisicao() throws Exception {
        ContextoPdc.novaSessao();
        PDCShareDataFilter filtro = new PDCShareDataFilter();
        MockFilterConfig config = new MockFilterConfig(ContextoPdc.SERVLET_CONTEXT);
        config.addInitParameter("parameterName", "pdcKey");
        // init reads the parameterName init-param, so the filter then looks for "pdcKey" on every
        // request it handles.
        filtro.init(config);
        MockHttpServletRequest request = new MockHttpServletRequest(ContextoPdc.SERVLET_CONTEXT);
        request.addParameter("pdcKey", "chave-pdc");

        // The empty MockFilterChain only ends the chain, which leaves the key stored during
        // doFilter as the only effect checked.
        filtro.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());

        assertEquals("chave-pdc", PDCAdapterSSOUtils.getPDCShareDataKey());
    }
}

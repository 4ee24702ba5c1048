/*
 * A static block points the app.properties system property at the test resource and refreshes one
 * web application context from two Spring files, and that context serves every test. Before each
 * test, setUp swaps the object manager's data context for one bound to a fresh request with a
 * session, and builds a ShareDataFilter that reads the "ssoKey" parameter. Tests push keys through
 * the filter with requisicao, then write and read FrwkInfo through the manager that the common
 * service factory returns, which must be the context's frwkInfoManager bean.
 */
package br.com.elnoza.web.aq.application.adapter.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.elnoza.web.aq.application.adapter.controller.SSOImpl.FrwkInfo;
import br.com.elnoza.web.aq.application.adapter.controller.SSOImpl.IFrwkInfoManager;
import br.com.elnoza.web.aq.application.adapter.sso.sharedata.AdapterSSOUtils;
import br.com.elnoza.web.aq.application.adapter.sso.sharedata.ShareDataFilter;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * A web application receives the share key in a request parameter
 * (ShareDataFilter) and keeps / reads the framework information under it (frwkInfoManager,
 * on the SSO control table of the stand-in database).
 */
public class ShareDataTest {

    private static final MockServletContext SERVLET_CONTEXT = new MockServletContext();
    private static final XmlWebApplicationContext CONTEXTO;

    static {
        // The property is set before refresh, the step that loads the bean definitions.
        try {
            System.setProperty("app.properties",
                new File(ShareDataTest.class.getResource("/app.properties").toURI()).getPath());
            CONTEXTO = new XmlWebApplicationContext();
            CONTEXTO.setServletContext(SERVLET_CONTEXT);
            // The application module's context file is listed before the SSO module's, and Spring
            // reads the files in the listed order.
            CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
                "classpath:META-INF/spring/005_sso-context.xml"});
            CONTEXTO.refresh();
        } catch (Exception e) {
            // Wrapping the failure makes the class fail to load, so every test errors instead of
            // running against a half-built context.
            throw new ExceptionInInitializerError(e);
        }
    }

    private ShareDataFilter filtro;

    @Before
    public void setUp() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT);
        // getSession(true) creates the HTTP session that the new data context is built on.
        request.getSession(true);
        IObjectManager objectManager = (IObjectManager) CONTEXTO.getBean("objectManager");
        // The manager comes from the static context and may still hold the data context of an
        // earlier test, so that one is released before a new one is created.
        if (objectManager.existsDataContext()) {
            objectManager.releaseDataContext();
        }
        objectManager.createDataContext(request);
        filtro = new ShareDataFilter();
        MockFilterConfig config = new MockFilterConfig(SERVLET_CONTEXT);
        config.addInitParameter("parameterName", "ssoKey");
        filtro.init(config);
    }

    /**
     * requisicao sends one request through the filter; with a null key it sends no parameter at
     * all, which is how the last test makes a bare request.
     */
    private void requisicao(String chave) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT);
        if (chave != null) {
            request.addParameter("ssoKey", chave);
        }
        filtro.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
    }

    @Test
    public void informacaoCompartilhadaIdaEVolta() throws Exception {
        requisicao("chave-ida-volta");
        // getShareDataKey returns Object; the value is compared to the string and then reused
        // unchanged as the key for both write and read.
        Object chave = AdapterSSOUtils.getShareDataKey();
        assertEquals("chave-ida-volta", chave);

        IFrwkInfoManager manager = BradescoCommonServiceFactory.getFrwkInfoManager();
        // Equality with the context bean shows the factory hands back the configured
        // frwkInfoManager and not a separate instance.
        assertEquals(CONTEXTO.getBean("frwkInfoManager"), manager);
        FrwkInfo info = new FrwkInfo();
        info.setPdcSessionId("123456789012345");
        info.setFwoSessionId("FWO-1");
        info.setTicket("TICKET-1");
        // The write and the read below use the key the filter stored, so this test covers the
        // filter and the manager together.
        manager.writeFrwkInfo(chave, info);

        FrwkInfo lido = manager.readFrwkInfo(chave);
        assertEquals("123456789012345", lido.getPdcSessionId());
        assertEquals("FWO-1", lido.getFwoSessionId());
        assertEquals("TICKET-1", lido.getTicket());
    }

    /** The last information written under a key is the one read back. */
    @Test
    public void ultimaGravacaoVale() {
        IFrwkInfoManager manager = BradescoCommonServiceFactory.getFrwkInfoManager();
        FrwkInfo info = new FrwkInfo();
        info.setTicket("T1");
        manager.writeFrwkInfo("chave-repetida", info);
        // The same FrwkInfo object is changed and written again under the same key, and the read
        // afterwards must give T2, not T1.
        info.setTicket("T2");
        manager.writeFrwkInfo("chave-repetida", info);

        assertEquals("T2", manager.readFrwkInfo("chave-repetida").getTicket());
    }

    /** The extra data travels with the rest of the information. */
    @Test
    public void dadosExtrasIdaEVolta() {
        IFrwkInfoManager manager = BradescoCommonServiceFactory.getFrwkInfoManager();
        FrwkInfo info = new FrwkInfo();
        info.setExtraData("agencia=1234");
        manager.writeFrwkInfo("chave-extra", info);

        assertEquals("agencia=1234", manager.readFrwkInfo("chave-extra").getExtraData());
    }

    @Test
    public void chaveSemInformacao() {
        // A key that was never written reads back as null, not as an empty FrwkInfo.
        assertNull(BradescoCommonServiceFactory.getFrwkInfoManager().readFrwkInfo("chave-inexistente"));
    }

    /** A request without the parameter keeps the key the session already holds. */
    @Test
    public void requisicaoSemParametroMantemChave() throws Exception {
        requisicao("chave-da-sessao");
        requisicao(null);

        assertEquals("chave-da-sessao", AdapterSSOUtils.getShareDataKey());
    }
}

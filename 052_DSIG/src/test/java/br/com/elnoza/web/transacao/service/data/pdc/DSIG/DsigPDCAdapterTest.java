package br.com.elnoza.web.transacao.service.data.pdc.DSIG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.ModeloTokenFactoryAdapter;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.request.ModeloTokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.response.ModeloTokenOut;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.TokenFactoryAdapter;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.TokenPDCAdapterImpl;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request.TokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * D-5: the token and token-model transactions (DSIG) through the part's Spring fragment (over the
 * framework and PDC contexts of 003/004); the mainframe answers through the mock controller.
 */
public class DsigPDCAdapterTest {

    private static ClassPathXmlApplicationContext contexto;

    @BeforeClass
    public static void iniciar() {
        contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/052_DSIG-context.xml"},
                ContextoPdc.CONTEXTO);
    }

    @AfterClass
    public static void terminar() {
        contexto.close();
    }

    @Before
    public void novaSessao() {
        ContextoPdc.novaSessao();
    }

    private static TokenIn token(int otp, long serie) {
        TokenIn in = new TokenIn();
        in.setINNUMOTP(otp);
        in.setINSERIEDISPOSITIVO(serie);
        return in;
    }

    @Test
    public void senhaDoTokenValidada() {
        TokenFactoryAdapter fabrica = (TokenFactoryAdapter) contexto.getBean("tokenFactoryAdapter");

        TokenOut out = fabrica.getTokenPDCAdapter().invokeProcess(token(123456, 9876543210L));

        assertEquals("O", out.getOUCODRETORNO());
        assertEquals(0, out.getOUCODMENSAGEM());
    }

    /** The request text sent to the PDC carries the password and the device serial. */
    @Test
    public void pedidoLevaSenhaESerie() {
        TokenPDCAdapterImpl adapter = (TokenPDCAdapterImpl) contexto.getBean("tokenPDCAdapter");

        String pedido = adapter.mappingRequest(token(654321, 9876543210L));

        assertTrue(pedido, pedido.contains("INNUMOTP=\"654321\""));
        assertTrue(pedido, pedido.contains("INSERIEDISPOSITIVO=\"9876543210\""));
    }

    @Test
    public void modeloDoToken() {
        ModeloTokenFactoryAdapter fabrica = (ModeloTokenFactoryAdapter) contexto.getBean("modeloTokenFactoryAdapter");
        ModeloTokenIn in = new ModeloTokenIn();
        in.setINSERIEDISPOSITIVO(9876543210L);

        ModeloTokenOut out = fabrica.getModeloTokenPDCAdapter().invokeProcess(in);

        assertEquals(1, out.getOUMODTOKEN());
        assertEquals("O", out.getOUCODRETORNO());
    }

    @Test
    public void respostaIlegivelEhErroDeMapeamento() {
        TokenPDCAdapterImpl adapter = (TokenPDCAdapterImpl) contexto.getBean("tokenPDCAdapter");
        try {
            adapter.mappingResponse("resposta sem xml");
            fail();
        } catch (XmlMappingException e) {
            assertEquals("adapter.PdcA0009", e.getCode());
        }
    }
}

/*
 * Runs the token and token-model adapters end to end inside a Spring context that the whole class
 * shares. Each test gets a fresh PDC session, obtains the factory or adapter beans by name, sends
 * requests built from a password and a serial, and checks the return codes. Two tests call the
 * request and response mapping directly: one checks the XML text that is sent, and one checks the
 * error raised for an answer that cannot be read.
 */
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
 * The token and token-model transactions (DSIG) through the part's Spring fragment (over the
 * framework and PDC contexts of 003/004); the mainframe answers through the mock controller.
 */
public class DsigPDCAdapterTest {

    /**
     * Static, so the context is built once in iniciar and shared by every test until terminar
     * closes it.
     */
    private static ClassPathXmlApplicationContext contexto;

    @BeforeClass
    public static void iniciar() {
        // The second argument becomes the parent context, so beans in the DSIG fragment can use
        // the framework and PDC beans defined in ContextoPdc.CONTEXTO.
        contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/052_DSIG-context.xml"},
                ContextoPdc.CONTEXTO);
    }

    @AfterClass
    public static void terminar() {
        contexto.close();
    }

    @Before
    public void novaSessao() {
        // Runs before each test so that no session state carries over between tests.
        ContextoPdc.novaSessao();
    }

    /**
     * Sets both fields, so both presence flags are true when the request is mapped.
     */
    private static TokenIn token(int otp, long serie) {
        TokenIn in = new TokenIn();
        in.setINNUMOTP(otp);
        in.setINSERIEDISPOSITIVO(serie);
        return in;
    }

    private static TokenOut validar(int otp, long serie) {
        // Looks the factory up for every call; the adapter it returns sends the request and maps
        // the answer back into a TokenOut.
        TokenFactoryAdapter fabrica = (TokenFactoryAdapter) contexto.getBean("tokenFactoryAdapter");
        return fabrica.getTokenPDCAdapter().invokeProcess(token(otp, serie));
    }

    /** Each device accepts its own one-time password. */
    @Test
    public void senhaDoTokenValidada() {
        // Password 123456 with serial 9876543210 is expected to be accepted, giving return "O" and
        // message 0.
        TokenOut out = validar(123456, 9876543210L);

        assertEquals("O", out.getOUCODRETORNO());
        assertEquals(0, out.getOUCODMENSAGEM());
        assertEquals("O", validar(654321, 1234567890L).getOUCODRETORNO());
    }

    /** Another device's password, or a device not registered, is refused (N, message 2). */
    @Test
    public void senhaErradaRecusada() {
        // The password of the other device, 654321, sent with serial 9876543210 is expected to
        // give "N" with message 2.
        TokenOut out = validar(654321, 9876543210L);

        assertEquals("N", out.getOUCODRETORNO());
        assertEquals(2, out.getOUCODMENSAGEM());
        // An unregistered serial such as 1111111111 is refused in the same way.
        assertEquals("N", validar(123456, 1111111111L).getOUCODRETORNO());
    }

    /** The request text sent to the PDC carries the password and the device serial. */
    @Test
    public void pedidoLevaSenhaESerie() {
        TokenPDCAdapterImpl adapter = (TokenPDCAdapterImpl) contexto.getBean("tokenPDCAdapter");

        // Maps the request without sending it; the root element name matches the one given in
        // TokenInDescriptor.
        String pedido = adapter.mappingRequest(token(654321, 9876543210L));

        assertTrue(pedido, pedido.contains("<TokenRequest>"));
        assertTrue(pedido, pedido.contains("<INNUMOTP>654321</INNUMOTP>"));
        assertTrue(pedido, pedido.contains("<INSERIEDISPOSITIVO>9876543210</INSERIEDISPOSITIVO>"));
    }

    /**
     * Fills only the serial, since the model request has no other field.
     */
    private static ModeloTokenOut modelo(long serie) {
        ModeloTokenFactoryAdapter fabrica = (ModeloTokenFactoryAdapter) contexto.getBean("modeloTokenFactoryAdapter");
        ModeloTokenIn in = new ModeloTokenIn();
        in.setINSERIEDISPOSITIVO(serie);
        return fabrica.getModeloTokenPDCAdapter().invokeProcess(in);
    }

    @Test
    public void modeloDoToken() {
        ModeloTokenOut out = modelo(9876543210L);

        // Serial 9876543210 maps to model 1 and serial 1234567890 maps to model 2.
        assertEquals(1, out.getOUMODTOKEN());
        assertEquals("O", out.getOUCODRETORNO());
        assertEquals(2, modelo(1234567890L).getOUMODTOKEN());
    }

    @Test
    public void modeloDeDispositivoDesconhecido() {
        ModeloTokenOut out = modelo(1111111111L);

        assertEquals("N", out.getOUCODRETORNO());
        // For the unknown serial the answer carries "N" and an SQL code of 100 instead of a model.
        assertEquals(100, out.getOUCODSQLCODE());
    }

    @Test
    public void respostaIlegivelEhErroDeMapeamento() {
        TokenPDCAdapterImpl adapter = (TokenPDCAdapterImpl) contexto.getBean("tokenPDCAdapter");
        try {
            // A plain string that is not XML must raise XmlMappingException; if the call returns
            // normally, fail() ends the test.
            adapter.mappingResponse("resposta sem xml");
            fail();
        } catch (XmlMappingException e) {
            assertEquals("adapter.PdcA0009", e.getCode());
        }
    }
}

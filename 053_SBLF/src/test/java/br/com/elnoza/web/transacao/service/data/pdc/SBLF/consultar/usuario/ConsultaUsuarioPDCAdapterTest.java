/*
 * Runs the IMS user query through its adapter bean in a Spring context that is shared by the whole
 * class. Each query opens its own PDC session and sends a request in which the searching user and
 * the searched user are the same name. The tests check the return code, the user type and the
 * block count, and they also check the mapped XML text.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.response.ConsultaUsuarioOut;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The IMS user query SBLF7300 through the part's Spring fragment (over the framework and PDC
 * contexts of 003/004), as the clearings user DAO calls it; the mainframe answers through the mock
 * controller.
 */
public class ConsultaUsuarioPDCAdapterTest {

    private static ClassPathXmlApplicationContext contexto;

    @BeforeClass
    public static void iniciar() {
        // Puts the SBLF fragment under the shared PDC context as its parent, so that the framework
        // beans resolve.
        contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/053_SBLF-context.xml"},
                ContextoPdc.CONTEXTO);
    }

    @AfterClass
    public static void terminar() {
        contexto.close();
    }

    /**
     * The same name goes into USUARIO and USUARIO_CONSULTAR, together with function "0001" and
     * counter 1.
     */
    private static ConsultaUsuarioIn pedido(String usuario) {
        ConsultaUsuarioIn in = new ConsultaUsuarioIn();
        in.setUSUARIO(usuario);
        in.setUSUARIO_CONSULTAR(usuario);
        in.setFUNCIONALIDADE("0001");
        in.setCONTADOR(1);
        return in;
    }

    private static ConsultaUsuarioOut consultar(String usuario) {
        // Opens the session inside each query rather than once per test, because consultaUsuario
        // runs two queries and each must start fresh.
        ContextoPdc.novaSessao();
        return ((IConsultaUsuarioPDCAdapter) contexto.getBean("consultaUsuarioPDCAdapter")).invokeProcess(pedido(usuario));
    }

    /** Each user gets its own type: usuario01 internal, usuario02 external. */
    @Test
    public void consultaUsuario() {
        ConsultaUsuarioOut out = consultar("usuario01");

        assertEquals(0, out.getCOD_RETORNO());
        assertEquals("I", out.getTIPO_USUARIO());
        assertEquals(1, out.getTOTAL_DE_BLOCOS());
        assertEquals("E", consultar("usuario02").getTIPO_USUARIO());
        // Maps the request to text without sending it, to confirm that the searched user appears
        // as its own element.
        String pedido = ((ConsultaUsuarioPDCAdapterImpl) contexto.getBean("consultaUsuarioPDCAdapter")).mappingRequest(pedido("usuario01"));
        assertTrue(pedido, pedido.contains("<USUARIO_CONSULTAR>usuario01</USUARIO_CONSULTAR>"));
    }

    @Test
    public void usuarioDesconhecidoNaoEncontrado() {
        ConsultaUsuarioOut out = consultar("usuario99");

        // An unknown user gives return code 1 and no user type, so the type getter returns null.
        assertEquals(1, out.getCOD_RETORNO());
        assertNull(out.getTIPO_USUARIO());
    }
}

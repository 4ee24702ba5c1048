package br.com.elnoza.web.aq.application;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The tests' start, once per JVM: an SMTP server (GreenMail) and an SNMP trap receiver (a UDP socket)
 * on localhost, their ports given to the program as settings (JVM properties read by the
 * applicationPropertyConfigurer, beside the test app.properties), then this part's Spring context
 * as the webapp loads it (a web application context on a servlet context), with the tests' own
 * beans (teste-context.xml).
 */
public final class ContextoAplicacao {

    public static final GreenMail SMTP;

    public static final DatagramSocket SNMP;

    public static final File PASTA_ALERTAS;

    public static final MockServletContext SERVLET_CONTEXT = new MockServletContext("target/webapp", new FileSystemResourceLoader());

    public static final XmlWebApplicationContext CONTEXTO;

    static {
        try {
            int portaSmtp;
            // Binding port 0 makes the OS pick a free port. The socket is closed at once so
            // GreenMail can bind that port.
            try (ServerSocket s = new ServerSocket(0)) {
                portaSmtp = s.getLocalPort();
            }
            SMTP = new GreenMail(new ServerSetup(portaSmtp, "localhost", ServerSetup.PROTOCOL_SMTP));
            SMTP.start();
            // Kept open for the whole JVM, so traps sent to it queue until proximoTrap reads them.
            SNMP = new DatagramSocket(0, InetAddress.getByName("localhost"));
            // Without the timeout, receive would block forever when no trap is sent.
            SNMP.setSoTimeout(5000);
            // nanoTime in the name gives each run a fresh folder, so file alerts from earlier runs
            // are not counted.
            PASTA_ALERTAS = new File(System.getProperty("java.io.tmpdir"), "alertas-" + System.nanoTime());
            PASTA_ALERTAS.mkdirs();

            // These must be set before refresh, because the property configurer reads them while
            // the context starts.
            System.setProperty("app.properties",
                new File(ContextoAplicacao.class.getResource("/app.properties").toURI()).getPath());
            System.setProperty("mail.smtp.port", String.valueOf(portaSmtp));
            System.setProperty("alert.snmp.manager.port", String.valueOf(SNMP.getLocalPort()));
            System.setProperty("alert.file.path", PASTA_ALERTAS.getPath());

            CONTEXTO = new XmlWebApplicationContext();
            CONTEXTO.setServletContext(SERVLET_CONTEXT);
            // as the webapp: every part's fragment, here this part's and the tests' beans
            CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
                "classpath:teste-context.xml"});
            CONTEXTO.refresh();
            // Published under the root attribute the way ContextLoaderListener does, so lookups of
            // the root context through the servlet context find this one.
            SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, CONTEXTO);
        } catch (Exception e) {
            // After this, later uses of the class in the same JVM throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private ContextoAplicacao() {
    }

    public static Object bean(String id) {
        return CONTEXTO.getBean(id);
    }

    /**
     * @return the next datagram the SNMP receiver gets, as text (the BER bytes of the trap), or
     *         null when none arrives in 5 s.
     */
    public static String proximoTrap() throws Exception {
        byte[] buffer = new byte[4096];
        DatagramPacket pacote = new DatagramPacket(buffer, buffer.length);
        try {
            SNMP.receive(pacote);
        } catch (SocketTimeoutException e) {
            return null;
        }
        // ISO-8859-1 maps each byte to one char, so the binary BER bytes survive intact and their
        // text parts can be found with contains.
        return new String(pacote.getData(), 0, pacote.getLength(), "ISO-8859-1");
    }
}

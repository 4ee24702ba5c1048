package br.com.elnoza.web.transacao.service.data.pdc.SBLF.connector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import br.com.elnoza.conector.legacy.ims.bean.ISDIMSDataBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import org.apache.commons.lang.StringUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The IMS connector of SBLF7300 against a peer on a local socket standing for the IMS gateway:
 * the answer (EBCDIC cp037) is prefixed with its item count, and with the header on a restart.
 */
public class IMSCustomConnectorTest {

    /**
     * Every string in these tests is encoded and decoded in cp037, a one-byte EBCDIC charset, so
     * byte counts equal character counts.
     */
    private static final String CP037 = "cp037";

    private ServerSocket servidor;

    private final ByteArrayOutputStream recebido = new ByteArrayOutputStream();

    /** Starts the peer: it reads the request to its end, answers and closes; returns a connection to it. */
    private Socket gateway(final byte[] resposta) throws Exception {
        // Port 0 picks a free port, and the loopback address keeps the peer off the network; the
        // backlog of 1 is enough for the single connection.
        servidor = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread peer = new Thread() {
            public void run() {
                try {
                    Socket s = servidor.accept();
                    try {
                        InputStream in = s.getInputStream();
                        byte[] b = new byte[512];
                        // The peer reads until end of stream, so it answers only after the
                        // connector has shut down its sending side.
                        for (int n = in.read(b); n >= 0; n = in.read(b)) {
                            recebido.write(b, 0, n);
                        }
                        s.getOutputStream().write(resposta);
                    } finally {
                        s.close();
                    }
                } catch (Exception e) {
                    // the test fails on what the connector got
                }
            }
        };
        // A daemon thread, so a peer stuck in accept or read cannot keep the JVM alive.
        peer.setDaemon(true);
        peer.start();
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), servidor.getLocalPort());
        // A hung exchange fails after 10 seconds instead of blocking the build.
        socket.setSoTimeout(10000);
        return socket;
    }

    @After
    public void fechar() throws Exception {
        servidor.close();
    }

    private static String item(String usuario) {
        // Each item of the answer is fixed at 159 characters.
        return StringUtils.rightPad(usuario, 159);
    }

    private static String recebidoPeloConector(Object bean) throws Exception {
        // The connector must hand back exactly one received block.
        assertEquals(1, ((ISDIMSDataBean) bean).getBytesRecebidos().size());
        return new String(((ISDIMSDataBean) bean).getBytesRecebidos().get(0), CP037);
    }

    @Test
    public void respostaComCabecalhoGanhaQuantidade() throws Exception {
        // The header is 83 characters. With two items after it the connector prepends the count
        // "0002", and the request goes out unchanged.
        String cabecalho = StringUtils.rightPad("000 CONSULTA EFETUADA", 83);
        String resposta = cabecalho + item("USUARIO01 I") + item("USUARIO02 E");
        Socket socket = gateway(resposta.getBytes(CP037));

        Object bean = new IMSCustomConnector().flow(socket, "usuario01".getBytes(CP037), "SBLF7300", null,
                Collections.EMPTY_LIST);

        assertEquals("0002" + resposta, recebidoPeloConector(bean));
        assertArrayEquals("usuario01".getBytes(CP037), recebido.toByteArray());
    }

    /** On a restart the answer holds items only: the count and a blank header go before them. */
    @Test
    public void reinicioGanhaQuantidadeECabecalho() throws Exception {
        String resposta = item("USUARIO03 E");
        Socket socket = gateway(resposta.getBytes(CP037));

        // The restart bytes "0002" go in front of the request, as the check on what the peer
        // received shows.
        Object bean = new IMSCustomConnector().flow(socket, "usuario01".getBytes(CP037), "SBLF7300",
                "0002".getBytes(CP037), Collections.EMPTY_LIST);

        // A restart answer has one item and no header, so the connector adds "0001" and a header
        // of "000" padded to 83 characters.
        assertEquals("0001" + StringUtils.rightPad("000", 83) + resposta, recebidoPeloConector(bean));
        assertEquals("0002usuario01", new String(recebido.toByteArray(), CP037));
    }

    @Test
    public void outraTransacaoSemAlteracao() throws Exception {
        // Any transaction other than SBLF7300 gets its answer through untouched.
        String resposta = "RESPOSTA SBLF7400";
        Socket socket = gateway(resposta.getBytes(CP037));

        Object bean = new IMSCustomConnector().flow(socket, "x".getBytes(CP037), "SBLF7400", null,
                Collections.EMPTY_LIST);

        assertEquals(resposta, recebidoPeloConector(bean));
    }
}

/*
 * Tests PdcCommareaConnector against a legacy system played by the nested listener. The listener
 * captures the request commarea and the info bean, then either fills the output fields or throws a
 * functional error. Each test builds the connector from commarea-test-context.xml under a context
 * holding that listener as legacySystem. It then sends a CEPN9030 request and checks the commarea
 * sent, the response XML or the exception raised.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.conector.legacy.exception.LegacyFunctionalException;
import br.com.elnoza.conector.listener.ILegacyConnectorListener;
import br.com.elnoza.conector.listener.LegacyInfoBean;
import br.com.elnoza.conector.pdc.integrator.TransactionMessage;
import br.com.elnoza.conector.pdc.integrator.TransactionRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaFunctionalException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.exception.TransactionFormatterException;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Commarea path: PdcCommareaConnector turns the process XML into the transaction's commarea
 * (TransactionFormatterImpl with its mapping XML and copy) and the legacy answer back into XML.
 * The legacy system is this test's: it answers the CEP transaction from the request commarea.
 */
public class PdcCommareaConnectorTest {

    /** The legacy system: records what it got and fills the output fields of the copy. */
    public static class SistemaLegado implements ILegacyConnectorListener {
        String commarea;
        LegacyInfoBean info;
        /**
         * When true, the call throws only after the commarea and the info bean have been captured.
         */
        boolean recusar;

        public List executeTransaction(String legacy, String processName, String transaction, TransactionRequest request,
                LegacyInfoBean infoBean, byte flag, int outputTotalBytes) {
            TransactionMessage mensagem = request.getRequest();
            commarea = mensagem.toCommarea();
            info = infoBean;
            if (recusar) {
                throw new LegacyFunctionalException(processName, "10", "CEP invalido", null);
            }
            // Writes into the same request message and returns it as the answer: the SAIDA fields,
            // then two NOME values under occurrence keys 1 and 2, which come back as two
            // logradouro elements in that order.
            mensagem.setData("SAIDA", "COD-RETORNO", "00", null);
            mensagem.setData("SAIDA", "MENSAGEM", "OK", null);
            mensagem.setData("SAIDA", "QTDE", "02", null);
            mensagem.setData("LOGRADOURO", "NOME", "AVENIDA PAULISTA", "1");
            mensagem.setData("LOGRADOURO", "NOME", "RUA AUGUSTA", "2");
            return Collections.singletonList(mensagem);
        }
    }

    static {
        // Loads the shared PDC context once, when this class loads.
        ContextoPdc.CONTEXTO.getId();
    }

    /**
     * JUnit makes a new instance per test, so each test has its own listener and recusar set in
     * one test does not reach another.
     */
    private final SistemaLegado legado = new SistemaLegado();

    private PdcCommareaConnector conector() {
        // The listener is registered as a ready singleton and the context refreshed before it
        // becomes the parent of the XML context, which can then resolve legacySystem from it.
        GenericApplicationContext sistemas = new GenericApplicationContext(ContextoPdc.CONTEXTO);
        sistemas.getBeanFactory().registerSingleton("legacySystem", legado);
        sistemas.refresh();
        ClassPathXmlApplicationContext contexto =
            new ClassPathXmlApplicationContext(new String[] {"commarea-test-context.xml"}, sistemas);
        return (PdcCommareaConnector) contexto.getBean("pdcCommareaConnector");
    }

    private ExecuteProcessRequest pedido(String xml) {
        ExecuteProcessRequest pedido = new ExecuteProcessRequest();
        pedido.setSessionId("123");
        pedido.setProcessName("CEPN9030");
        pedido.setProcessVersion("1");
        pedido.setProcessRequest(xml);
        return pedido;
    }

    @Test
    public void transacaoPelaCommarea() {
        ExecuteProcessResponse resposta = conector().executeProcess(pedido("<CepRequest><CEP>1310100</CEP></CepRequest>"));

        // The CEP 1310100 reaches the commarea as 01310100, zero-filled to eight digits, after the
        // first seven characters.
        assertEquals("01WEB  01310100", legado.commarea.substring(0, 15));
        assertEquals("COD-RETORNO", legado.info.getReturnCodeField());
        assertEquals("123", resposta.getSessionId());
        // Removes whitespace between tags so the contains checks below do not depend on how the
        // response is indented.
        String xml = resposta.getProcessResponse().replaceAll(">\\s+<", "><");
        assertTrue(xml, xml.startsWith("<CepResponse"));
        assertTrue(xml, xml.contains("<CEP>01310100</CEP><COD-RETORNO>00</COD-RETORNO>"));
        assertTrue(xml, xml.contains("<QTDE>02</QTDE><logradouro><NOME>AVENIDA PAULISTA</NOME></logradouro>"
            + "<logradouro><NOME>RUA AUGUSTA</NOME></logradouro>"));
        assertTrue(xml, !xml.contains("<VERSAO>"));
    }

    @Test
    public void recusaDoLegadoEhErroFuncional() {
        legado.recusar = true;
        try {
            conector().executeProcess(pedido("<CepRequest><CEP>0</CEP></CepRequest>"));
            fail();
        } catch (PdcCommareaFunctionalException e) {
            // The legacy code 10 must survive at the end of the connector's code; endsWith allows
            // the connector to put a prefix before it.
            assertTrue(e.getCode(), e.getCode().endsWith("10"));
        }
    }

    @Test
    public void transacaoSemMapeamento() {
        ExecuteProcessRequest pedido = pedido("<XRequest/>");
        pedido.setProcessName("SEMMAPA");
        try {
            conector().executeProcess(pedido);
            fail();
        } catch (TransactionFormatterException e) {
            // The formatter's failure reaches the caller as TransactionFormatterException, not as
            // a functional error.
            assertTrue(e.getCode(), e.getCode().endsWith("connector.commarea.tr.formatter.xmlPath"));
        }
    }
}

/*
 * Each test runs CepAdapter against the mock controller in a new user session. It checks answers
 * chosen by request content, the fallback transaction, the mock file that is a whole response, the
 * error codes for an unknown process and an empty request, and the page flag on a multi-read page.
 * The session-recreation and chained functional errors are checked by calling the default
 * controller's handlers directly.
 */
package br.com.elnoza.web.aq.application.pdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseMessage;
import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.PDCAdapterParameters;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.defaultImpl.PDCAdapterDefaultController;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterFunctionalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterTechnicalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionCreateException;
import br.com.elnoza.web.aq.application.pdc.connector.IController;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;

import org.junit.Before;
import org.junit.Test;

/**
 * An adapter runs a mainframe process through the PDC controller; the mainframe answers
 * through the mock controller (bean pdcConnector, controllerMock.properties and the mock XMLs).
 */
public class PdcAdapterMockTest {

    /** An adapter as the generated ones are: a PdcBaseAdapter with its process and connector. */
    public static class CepAdapter extends PdcBaseAdapter {
        /**
         * A single call with the adapter's configured process, returning the answer as a string.
         */
        public String consultar(String mensagem) {
            return invoke(mensagem);
        }

        /**
         * A paged call in which each mainframe read gives one array element; the paging test
         * expects two answers for 20 web items over 10 mainframe items.
         */
        public String[] consultarPaginas(String mensagem, int itensWeb, int itensMainframe) {
            return invoke(mensagem, getProcessName(), itensWeb, itensMainframe);
        }
    }

    /**
     * A header property the adapter sets on a continuation read and leaves out on the opening
     * read.
     */
    private static final String FLAG_PAGINA = "FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS";

    private CepAdapter adapter;

    @Before
    public void setUp() {
        // A new session and data context for each test, so the PDC session id and process data of
        // one test do not carry over to the next.
        ContextoPdc.novaSessao();
        adapter = new CepAdapter();
        adapter.setProcessName("cep.CEPN9030");
        adapter.setProcessVersion("1");
        // The plain mock controller; the paging test swaps in the recording wrapper instead.
        adapter.setPdcConnector((IController) ContextoPdc.bean("pdcConnector"));
    }

    @Test
    public void processoRespondidoPeloMock() {
        String resposta = adapter.consultar("<CEPN9030Request><cep>01310100</cep></CEPN9030Request>");

        assertTrue(resposta, resposta.contains("<CEPN9030Response><logradouro>Avenida Paulista</logradouro>"));
        IPDCSessionManager sessoes = PDCServiceFactory.getPdcSessionManager();
        // The factory returns the context's bean itself, which shows it found the bean rather than
        // building a default instance.
        assertSame(ContextoPdc.bean("pdcSessionManager"), sessoes);
        // Running the process opened the father session, and the id it holds has 15 digits.
        assertTrue(sessoes.getPDCSessionID().matches("[0-9]{15}"));
    }

    /** An indented request matches the same transaction as the compact one. */
    @Test
    public void pedidoIndentadoRespondidoPeloMock() {
        // Differs from the compact request only in whitespace between elements.
        String resposta = adapter.consultar("<CEPN9030Request>\n  <cep>01310100</cep>\n</CEPN9030Request>");

        assertTrue(resposta, resposta.contains("<logradouro>Avenida Paulista</logradouro>"));
    }

    @Test
    public void semCorrespondenciaUsaTransacaoPadrao() {
        // No transaction matches this CEP, so the answer is the default transaction's.
        String resposta = adapter.consultar("<CEPN9030Request><cep>99999999</cep></CEPN9030Request>");

        assertTrue(resposta, resposta.contains("<erro>CEP nao encontrado</erro>"));
    }

    @Test
    public void arquivoNoFormatoAntigoEhARespostaInteira() {
        // The mock file of this process is the whole response and holds no transaction list.
        adapter.setProcessName("cep.CEPN9031");

        String resposta = adapter.consultar("<CEPN9031Request><cep>01001000</cep></CEPN9031Request>");

        assertTrue(resposta, resposta.contains("<logradouro>Praca da Se</logradouro>"));
    }

    @Test
    public void processoSemMockEhErroTecnico() {
        adapter.setProcessName("cep.INEXISTENTE");
        try {
            adapter.consultar("<INEXISTENTERequest/>");
            fail();
        } catch (PdcAdapterTechnicalException e) {
            // An unknown process must give a technical exception whose code ends in
            // adapter.PdcA0003.
            assertTrue(e.getCode(), e.getCode().endsWith("adapter.PdcA0003"));
        }
    }

    @Test
    public void erroDoControladorViraExcecaoTecnica() {
        try {
            // An empty message makes the controller fail, and the controller's PDC_EN003 code
            // reaches the adapter's technical exception.
            adapter.consultar("");
            fail();
        } catch (PdcAdapterTechnicalException e) {
            assertTrue(e.getCode(), e.getCode().endsWith("PDC_EN003"));
        }
    }

    /** A web page of 20 items over mainframe pages of 10: the opening read, then one next page. */
    @Test
    public void paginaWebEmVariasLeiturasDoMainframe() {
        ConectorGravado conector = new ConectorGravado();
        conector.maisDados = true;
        adapter.setPdcConnector(conector);
        // With keepState, the pagination data is kept under this process's own stateID rather than
        // the shared null one.
        adapter.setKeepState(true);

        String[] respostas = adapter.consultarPaginas("<CEPN9030Request><cep>01310100</cep></CEPN9030Request>", 20, 10);

        assertEquals(2, respostas.length);
        // The opening read carries no page flag.
        assertEquals(null, conector.pedidos.get(0).getHeader().getProperties().getProperty(FLAG_PAGINA));
        // The second read is flagged S, after maisDados told the adapter that more rows remain.
        assertEquals("S", conector.pedidos.get(1).getHeader().getProperties().getProperty(FLAG_PAGINA));
    }

    @Test
    public void codigosDeRecriacaoDeSessao() {
        ExecuteProcessResponse resposta = new ExecuteProcessResponse();
        // Error code 4010 must end in a SessionCreateException whose code ends in
        // adapter.PdcA0011.
        resposta.setErrorCode("4010");
        try {
            new PDCAdapterDefaultController().handleTechnicalExceptions(parametros(), resposta);
            fail();
        } catch (SessionCreateException e) {
            assertTrue(e.getCode(), e.getCode().endsWith("adapter.PdcA0011"));
        }
    }

    /** Each severity-0 message wraps the previous one; other severities are ignored. */
    @Test
    public void mensagensFuncionaisEncadeadas() {
        ExecuteProcessResponse resposta = new ExecuteProcessResponse();
        resposta.getProcessMessages().add(new ExecuteProcessResponseMessage("A1", "primeira", 0));
        // Severity 1 is skipped, so A2 wraps A1 directly.
        resposta.getProcessMessages().add(new ExecuteProcessResponseMessage("W1", "aviso", 1));
        resposta.getProcessMessages().add(new ExecuteProcessResponseMessage("A2", "segunda", 0));
        try {
            new PDCAdapterDefaultController().handleFunctionalExceptions(parametros(), resposta);
            fail();
        } catch (PdcAdapterFunctionalException e) {
            assertTrue(e.getCode(), e.getCode().endsWith("A2"));
            assertNotNull(e.getCause());
            assertTrue(((PdcAdapterFunctionalException) e.getCause()).getCode().endsWith("A1"));
            // The first severity-0 message starts the chain and has no cause.
            assertEquals(null, e.getCause().getCause());
        }
    }

    private PDCAdapterParameters parametros() {
        PDCAdapterParameters p = new PDCAdapterParameters();
        p.setProcessName("cep.CEPN9030");
        p.setProcessVersion("1");
        p.setStateID("cep.CEPN9030");
        return p;
    }
}

/*
 * Runs the CEPN9030 lookup end to end. The Spring context is built once from the part's context
 * file, with ContextoPdc.CONTEXTO as its parent, and each test starts a new PDC session. consultar
 * fills a CEPN9030In and invokes it through the adapter that the cepFactoryAdapter bean provides.
 * The tests check the return code, the occurrence count and the address list, and that an
 * unreadable response ends in a mapping error with a specific code.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030ListaOut;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The CEP lookup CEPN9030 through the part's Spring fragment (over the framework and PDC
 * contexts of 003/004); the mainframe answers through the mock controller.
 */
public class CepPDCAdapterTest {

    /**
     * Shared by all tests and closed in terminar, so the context's beans are created once per
     * class.
     */
    private static ClassPathXmlApplicationContext contexto;

    @BeforeClass
    public static void iniciar() {
        contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/051_CEPN9030-context.xml"},
                ContextoPdc.CONTEXTO);
    }

    @AfterClass
    public static void terminar() {
        contexto.close();
    }

    /**
     * Called before each test so that every test runs in its own ContextoPdc session.
     */
    @Before
    public void novaSessao() {
        ContextoPdc.novaSessao();
    }

    /**
     * RESTART is 0 on every request. The adapter is taken from the factory bean on each call
     * rather than fetched from the context directly.
     */
    private static CEPN9030Out consultar(long cep, long complemento) {
        CEPN9030In in = new CEPN9030In();
        in.setCEP(cep);
        in.setCOMPLEMENTO(complemento);
        in.setRESTART(0);
        CepFactoryAdapter fabrica = (CepFactoryAdapter) contexto.getBean("cepFactoryAdapter");
        return fabrica.getCepPDCAdapter().invokeProcess(in);
    }

    /** Each CEP gets its own address (the mock transaction keyed on CEP and COMPLEMENTO). */
    @Test
    public void consultaCep() {
        // CEP 1310 with complemento 100 gives return code 0 and one occurrence, read at index 0.
        // The second lookup's address differs in every field checked.
        CEPN9030Out out = consultar(1310, 100);

        assertEquals(0, out.getCODIGO_RETORNO());
        assertEquals(1, out.getQTD_OCORRENCIAS());
        CEPN9030ListaOut endereco = out.getCEPN9030ListaOut(0);
        assertEquals(1310, endereco.getTAB_CEP());
        assertEquals("Paulista", endereco.getTAB_LOGRADOURO());
        assertEquals("Bela Vista", endereco.getTAB_BAIRRO());
        assertEquals("Sao Paulo", endereco.getTAB_MUNICIPIO());
        assertEquals("SP", endereco.getTAB_UF());

        endereco = consultar(20040, 2).getCEPN9030ListaOut(0);
        assertEquals("Rio Branco", endereco.getTAB_LOGRADOURO());
        assertEquals("Centro", endereco.getTAB_BAIRRO());
        assertEquals("Rio de Janeiro", endereco.getTAB_MUNICIPIO());
        assertEquals("RJ", endereco.getTAB_UF());
    }

    /**
     * The same CEP with complemento 101 instead of 100 gives return code 1, zero occurrences and
     * an empty list, so the complemento is part of the lookup key.
     */
    @Test
    public void cepDesconhecidoNaoEncontrado() {
        CEPN9030Out out = consultar(1310, 101);

        assertEquals(1, out.getCODIGO_RETORNO());
        assertEquals(0, out.getQTD_OCORRENCIAS());
        assertEquals(0, out.getCEPN9030ListaOutCount());
    }

    /**
     * The bean is cast to its implementation so that mappingResponse can be called directly with
     * XML whose CODIGO_RETORNO is not a number. The resulting XmlMappingException carries the code
     * "adapter.PdcA0009", and fail() makes the test fail if no exception is thrown.
     */
    @Test
    public void respostaIlegivelEhErroDeMapeamento() {
        CepPDCAdapterImpl adapter = (CepPDCAdapterImpl) contexto.getBean("cepPDCAdapter");
        try {
            adapter.mappingResponse("<CEPN9030Response><CODIGO_RETORNO>x</CODIGO_RETORNO></CEPN9030Response>");
            fail();
        } catch (XmlMappingException e) {
            assertEquals("adapter.PdcA0009", e.getCode());
        }
    }
}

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
 * D-4: the CEP lookup CEPN9030 through the part's Spring fragment (over the framework and PDC
 * contexts of 003/004); the mainframe answers through the mock controller.
 */
public class CepPDCAdapterTest {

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

    @Before
    public void novaSessao() {
        ContextoPdc.novaSessao();
    }

    @Test
    public void consultaCep() {
        CEPN9030In in = new CEPN9030In();
        in.setCEP(1310);
        in.setCOMPLEMENTO(100);
        in.setRESTART(0);

        CepFactoryAdapter fabrica = (CepFactoryAdapter) contexto.getBean("cepFactoryAdapter");
        CEPN9030Out out = fabrica.getCepPDCAdapter().invokeProcess(in);

        assertEquals(0, out.getCODIGO_RETORNO());
        assertEquals(1, out.getQTD_OCORRENCIAS());
        CEPN9030ListaOut endereco = out.getCEPN9030ListaOut(0);
        assertEquals(1310, endereco.getTAB_CEP());
        assertEquals("Paulista", endereco.getTAB_LOGRADOURO());
        assertEquals("Bela Vista", endereco.getTAB_BAIRRO());
        assertEquals("Sao Paulo", endereco.getTAB_MUNICIPIO());
        assertEquals("SP", endereco.getTAB_UF());
    }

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

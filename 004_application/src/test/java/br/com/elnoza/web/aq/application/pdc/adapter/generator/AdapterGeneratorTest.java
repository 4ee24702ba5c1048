/*
 * setUp gives each test its own temporary directory, copies the two XSD resources into it and
 * writes a properties file naming the base path, adapter, schemas, Spring XML, process and
 * factory. The tests then run the generator through main with "create" or "delete", or call
 * generateAdapter and deleteAdapter directly, and read the results back as UTF-8 text. The
 * expected paths follow from the properties: package br.com.exemplo.pdc plus adapter name Cep
 * gives the folder src/br/com/exemplo/pdc/cep, and the factory lands in src/br/com/exemplo/pdc.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.AdapterGeneratorControllerException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

/**
 * The adapter generator command (AdapterGeneratorControllerImpl.main): from a properties
 * file and the request/response XSDs it writes the adapter sources, the Castor bindings, the
 * factory and the Spring configuration, and takes them away again.
 */
public class AdapterGeneratorTest {

    /**
     * pasta is the per-test root, propriedades is the file handed to the generator, and
     * configuracao is the Spring XML the generator writes into and strips again.
     */
    private File pasta;
    private File propriedades;
    private File configuracao;

    @Before
    public void setUp() throws Exception {
        // A new temporary directory per test keeps the files one test creates out of the checks of
        // another.
        pasta = Files.createTempDirectory("gerador").toFile();
        Properties p = new Properties();
        // basePath is the src folder under the temporary root, and the generated Java sources go
        // below it, one folder per package segment.
        p.setProperty("basePath", new File(pasta, "src").getPath());
        p.setProperty("adapter.name", "Cep");
        p.setProperty("adapter.package", "br.com.exemplo.pdc");
        p.setProperty("adapter.group", "cadastro");
        p.setProperty("adapter.description", "Consulta de CEP");
        p.setProperty("adapter.isLoginRequired", "false");
        p.setProperty("request.schemaPath", copia("cepRequest.xsd"));
        p.setProperty("request.packageSuffix", "request");
        p.setProperty("response.schemaPath", copia("cepResponse.xsd"));
        p.setProperty("response.packageSuffix", "response");
        // This file does not exist yet; the tests read it only after a create, so the generator is
        // what produces its content.
        configuracao = new File(pasta, "applicationContext-pdc.xml");
        p.setProperty("xmlConfigPath", configuracao.getPath());
        // Process name and version come out as bean properties, for example
        // processName="cep.CEPN9030", which is asserted below.
        p.setProperty("process.name", "cep.CEPN9030");
        p.setProperty("process.version", "1");
        p.setProperty("pdc.ConnectorName", "pdcConnector");
        p.setProperty("pdc.product", "Web");
        // The factory id, package and class name decide that CepFactoryAdapter.java is written to
        // src/br/com/exemplo/pdc and that it receives a setCepPDCAdapter setter.
        p.setProperty("pdc.factory.id", "cepFactoryAdapter");
        p.setProperty("pdc.factory.package", "br.com.exemplo.pdc");
        p.setProperty("pdc.factory.classname", "CepFactoryAdapter");
        propriedades = new File(pasta, "gerador.properties");
        OutputStream out = new FileOutputStream(propriedades);
        try {
            // With a null comment, Properties.store still writes its timestamp comment line before
            // the entries.
            p.store(out, null);
        } finally {
            out.close();
        }
    }

    /**
     * copia copies a test resource from /gerador/ into the temporary root and returns the file
     * path, so the properties carry plain file paths; a missing resource gives a null stream and
     * the copy throws.
     */
    private String copia(String xsd) throws Exception {
        File destino = new File(pasta, xsd);
        InputStream in = getClass().getResourceAsStream("/gerador/" + xsd);
        try {
            Files.copy(in, destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            in.close();
        }
        return destino.getPath();
    }

    /**
     * texto resolves the path against pasta and decodes the whole file as UTF-8, for substring
     * checks.
     */
    private String texto(String caminho) throws Exception {
        return new String(Files.readAllBytes(new File(pasta, caminho).toPath()), "UTF-8");
    }

    @Test
    public void criarEApagarAdaptador() throws Exception {
        // main takes two arguments: the properties path and the action, "create" here and "delete"
        // further down.
        AdapterGeneratorControllerImpl.main(new String[] {propriedades.getPath(), "create"});

        // The implementation class is named from the adapter name plus PDCAdapterImpl, and its
        // invokeProcess is typed with CepRequest and CepResponse, which are placed in the request
        // and response package suffixes.
        String impl = texto("src/br/com/exemplo/pdc/cep/CepPDCAdapterImpl.java");
        assertTrue(impl, impl.contains("public class CepPDCAdapterImpl extends PdcBaseAdapter"));
        assertTrue(impl.contains("public CepResponse invokeProcess(final CepRequest request)"));
        assertTrue(new File(pasta, "src/br/com/exemplo/pdc/cep/request/CepRequest.java").exists());
        assertTrue(new File(pasta, "src/br/com/exemplo/pdc/cep/response/CepResponse.java").exists());
        assertTrue(texto("src/br/com/exemplo/pdc/CepFactoryAdapter.java").contains("setCepPDCAdapter("));
        String xml = texto("applicationContext-pdc.xml");
        // The adapter bean id is the adapter name plus PDCAdapter with parent PDCAdapterAbstract,
        // and the factory bean refers to it through the lower-camel property cepPDCAdapter.
        assertTrue(xml, xml.contains("<bean id=\"CepPDCAdapter\" class=\"br.com.exemplo.pdc.cep.CepPDCAdapterImpl\" parent=\"PDCAdapterAbstract\">"));
        assertTrue(xml, xml.contains("<property name=\"processName\" value=\"cep.CEPN9030\" />"));
        assertTrue(xml, xml.contains("<property name=\"cepPDCAdapter\" ref=\"CepPDCAdapter\" />"));

        // delete must remove the whole adapter package folder and every occurrence of
        // CepPDCAdapter from the XML.
        AdapterGeneratorControllerImpl.main(new String[] {propriedades.getPath(), "delete"});

        assertFalse(new File(pasta, "src/br/com/exemplo/pdc/cep").exists());
        xml = texto("applicationContext-pdc.xml");
        assertFalse(xml, xml.contains("CepPDCAdapter"));
    }

    /** The three-argument delete takes the factory settings from the adapter's bean. */
    @Test
    public void apagarAdaptadorSemDadosDaFactory() throws Exception {
        AdapterGeneratorControllerImpl.main(new String[] {propriedades.getPath(), "create"});

        // This delete gets only the base path, the adapter name and the XML path; the factory
        // source must still lose its setter, so the factory is located through the adapter's bean.
        new AdapterGeneratorControllerImpl().deleteAdapter(new File(pasta, "src").getPath(), "Cep", configuracao.getPath());

        assertFalse(new File(pasta, "src/br/com/exemplo/pdc/cep").exists());
        assertFalse(texto("applicationContext-pdc.xml").contains("CepPDCAdapter"));
        assertFalse(texto("src/br/com/exemplo/pdc/CepFactoryAdapter.java").contains("setCepPDCAdapter("));
    }

    @Test
    public void adaptadorRepetidoEhRecusado() throws Exception {
        // The same request is generated twice; the second call must fail because the first left a
        // Cep adapter in place, and the message names that adapter.
        RequestAdapterGenerator pedido = new PropertiesMappping().mappingParameters(propriedades.getPath());
        new AdapterGeneratorControllerImpl().generateAdapter(pedido, true);
        try {
            new AdapterGeneratorControllerImpl().generateAdapter(pedido, true);
            fail();
        } catch (AdapterGeneratorControllerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Existe outro adaptador com o mesmo nome: Cep"));
        }
    }

    /** The new framework version requires the login flag among the mandatory settings. */
    @Test(expected = IllegalArgumentException.class)
    public void campoObrigatorioAusente() throws Exception {
        RequestAdapterGenerator pedido = new PropertiesMappping().mappingParameters(propriedades.getPath());
        // Clearing just the login flag, with every other setting valid, isolates that field as the
        // cause of the IllegalArgumentException.
        pedido.setIsLoginRequired(null);

        new AdapterGeneratorControllerImpl().generateAdapter(pedido, true);
    }
}

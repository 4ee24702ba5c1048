/*
 * One test runs the whole chain. It writes generator properties for the CEPN9030 schemas into a
 * temporary folder, runs create, compiles every generated .java file with the system compiler
 * against the test class path, and loads the result through a URLClassLoader whose parent is the
 * test loader. It then installs a mock FacesContext whose application map holds the shared Spring
 * context, and builds a child bean factory from the generated XML with the recording connector as
 * pdcConnector. It pages twice, flipping the connector's more-data flag between the calls.
 * tearDown clears the FacesContext so the mock does not outlive the test.
 */
package br.com.elnoza.web.aq.application.pagination.pdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.PaginationRequest;
import br.com.elnoza.web.aq.application.pagination.PaginationResponse;
import br.com.elnoza.web.aq.application.pagination.factory.PaginationAPIFactory;
import br.com.elnoza.web.aq.application.pdc.ConectorGravado;
import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.AdapterGeneratorControllerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.FileSystemResource;
import org.springframework.web.context.WebApplicationContext;

/**
 * An adapter written by the adapter generator (AdapterImpl.ftl) for the mock CEP
 * process, compiled, configured by the bean it wrote (applicationContextPDCAdapter.ftl), and paged
 * through PaginationAPIFactory's "pdc" implementation on the mock controller, as PdcDataScroller
 * pages it.
 */
public class GeneratedAdapterPaginationTest {

    /** FacesContext.setCurrentInstance is protected. */
    private abstract static class Faces extends FacesContext {
        /**
         * atual reaches the protected static setter through this subclass, which is abstract and
         * never instantiated.
         */
        static void atual(FacesContext contexto) {
            setCurrentInstance(contexto);
        }
    }

    @After
    public void tearDown() {
        Faces.atual(null);
    }

    @Test
    public void adaptadorGeradoEhPaginado() throws Exception {
        File pasta = Files.createTempDirectory("gerador").toFile();
        Properties p = new Properties();
        p.setProperty("basePath", new File(pasta, "src").getPath());
        p.setProperty("adapter.name", "Cep");
        p.setProperty("adapter.package", "br.com.exemplo.pdc");
        p.setProperty("adapter.group", "cadastro");
        p.setProperty("adapter.description", "Consulta de CEP");
        p.setProperty("adapter.isLoginRequired", "false");
        // The schemas are used in place from the test resources; new File(URI) only works while
        // those resources are plain files on disk, not entries inside a jar.
        p.setProperty("request.schemaPath", new File(getClass().getResource("/gerador/CEPN9030Request.xsd").toURI()).getPath());
        p.setProperty("request.packageSuffix", "request");
        p.setProperty("response.schemaPath", new File(getClass().getResource("/gerador/CEPN9030Response.xsd").toURI()).getPath());
        p.setProperty("response.packageSuffix", "response");
        p.setProperty("xmlConfigPath", new File(pasta, "applicationContext-pdc.xml").getPath());
        p.setProperty("process.name", "cep.CEPN9030");
        p.setProperty("process.version", "1");
        p.setProperty("pdc.ConnectorName", "pdcConnector");
        p.setProperty("pdc.product", "Web");
        p.setProperty("pdc.factory.id", "cepFactoryAdapter");
        p.setProperty("pdc.factory.package", "br.com.exemplo.pdc");
        p.setProperty("pdc.factory.classname", "CepFactoryAdapter");
        File propriedades = new File(pasta, "gerador.properties");
        try (OutputStream out = new FileOutputStream(propriedades)) {
            p.store(out, null);
        }
        // create has to run first, because the compiler input is whatever .java files it left
        // under src.
        AdapterGeneratorControllerImpl.main(new String[] {propriedades.getPath(), "create"});

        // the generated sources, compiled against the class path of the tests
        File classes = new File(pasta, "classes");
        List<String> argumentos = new ArrayList<String>();
        argumentos.add("-nowarn");
        argumentos.add("-d");
        argumentos.add(classes.getPath());
        argumentos.add("-cp");
        // The test class path gives the compiler every library the tests have, including
        // PdcBaseAdapter, which the generated implementation extends.
        argumentos.add(System.getProperty("java.class.path"));
        try (Stream<Path> fontes = Files.walk(new File(pasta, "src").toPath())) {
            // Files.walk covers the whole src tree, the filter keeps only .java files, and the
            // try-with-resources closes the walk stream.
            argumentos.addAll(fontes.map(Path::toString).filter(f -> f.endsWith(".java")).collect(Collectors.toList()));
        }
        // run returns 0 only when compilation succeeds; the null streams make the compiler use
        // System.in, System.out and System.err.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, argumentos.toArray(new String[0])));
        // Because the parent is the test loader, PdcBaseAdapter resolves to the same class for the
        // generated code and for this test, so the cast below succeeds.
        ClassLoader gerado = new URLClassLoader(new java.net.URL[] {classes.toURI().toURL()}, getClass().getClassLoader());

        ContextoPdc.novaSessao();
        Map<String, Object> aplicacao = new HashMap<String, Object>();
        // The application map holds the shared context under the root web-context attribute, which
        // is the key Spring's FacesContextUtils reads from the external context.
        aplicacao.put(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, ContextoPdc.CONTEXTO);
        ExternalContext externo = mock(ExternalContext.class);
        when(externo.getApplicationMap()).thenReturn(aplicacao);
        FacesContext faces = mock(FacesContext.class);
        when(faces.getExternalContext()).thenReturn(externo);
        Faces.atual(faces);
        ConectorGravado conector = new ConectorGravado();
        // the adapter bean as the generator wrote it (applicationContextPDCAdapter.ftl), its pdcConnector the recording one
        DefaultListableBeanFactory beans = new DefaultListableBeanFactory(ContextoPdc.CONTEXTO);
        // The bean class loader must be the generated one, or the class names written in the XML
        // could not be found.
        beans.setBeanClassLoader(gerado);
        beans.registerSingleton("pdcConnector", conector);
        new XmlBeanDefinitionReader(beans).loadBeanDefinitions(new FileSystemResource(new File(pasta, "applicationContext-pdc.xml")));
        PdcBaseAdapter adapter = (PdcBaseAdapter) beans.getBean("CepPDCAdapter");
        HashMap<String, Object> parametros = new HashMap<String, Object>();
        // stateID is set to the process name, the same value the adapter beans are configured
        // with.
        parametros.put("stateID", "cep.CEPN9030");
        PaginationAPI api = PaginationAPIFactory.getInstance().getAPI("pdc", new PDCPaginationAPIAdapterImpl<PdcBaseAdapter>(adapter), parametros);
        // The request class exists only in the compiled output, so it is loaded by name and filled
        // through reflection.
        Object pedido = gerado.loadClass("br.com.exemplo.pdc.cep.request.CEPN9030Request").newInstance();
        pedido.getClass().getMethod("setCep", String.class).invoke(pedido, "01310100");

        // With maisDados true, the first forward page must report more data on the right.
        conector.maisDados = true;
        PaginationResponse pagina = api.next(new PaginationRequest<Object>(pedido));
        // The response is a generated type unknown when the test compiles, so its field is read
        // through reflection.
        assertEquals("Avenida Paulista", pagina.getResponse().getClass().getMethod("getLogradouro").invoke(pagina.getResponse()));
        assertTrue(pagina.isHasMoreDataLeft());
        assertTrue(pagina.isHasMoreDataRight());

        // The second forward read, now with maisDados false, must turn the right flag off while
        // the left stays true.
        conector.maisDados = false;
        pagina = api.next(new PaginationRequest<Object>(pedido));
        assertTrue(pagina.isHasMoreDataLeft());
        assertFalse(pagina.isHasMoreDataRight());
    }
}

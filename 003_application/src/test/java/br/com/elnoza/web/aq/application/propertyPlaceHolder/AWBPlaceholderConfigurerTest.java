package br.com.elnoza.web.aq.application.propertyPlaceHolder;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.util.properties.ApplicationPropertiesUtil;

import java.util.Properties;

import org.junit.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/**
 * The application properties (bean applicationPropertyConfigurer).
 */
public class AWBPlaceholderConfigurerTest {

    /** The file named by the JVM property is read, and placeholders fall back to JVM properties. */
    @Test
    public void propriedadesDoArquivoDaAplicacao() {
        // Loads the context so the application properties are read.
        ContextoAplicacao.CONTEXTO.getId();
        assertEquals("lida do arquivo", ApplicationPropertiesUtil.getProperty("teste.propriedade"));
        JavaMailSenderImpl sender = (JavaMailSenderImpl) ContextoAplicacao.bean("javaMailSender");
        // The SMTP port placeholder resolves to the JVM property. If mail.smtp.port is unset,
        // intValue throws.
        assertEquals(Integer.getInteger("mail.smtp.port").intValue(), sender.getPort());
    }

    /** Without the JVM property and with no external file, the internal properties are used. */
    @Test
    public void semArquivoExternoUsaAsInternas() throws Exception {
        AWBPlaceholderConfigurer configurer = new AWBPlaceholderConfigurer();
        // This JVM property is never set, so no file is named by it.
        configurer.setEnvironmentParameter("propriedade.que.nao.existe");
        // The external file does not exist.
        configurer.setExternalLocation(new java.io.File(ContextoAplicacao.PASTA_ALERTAS, "nenhum.properties").getPath());
        configurer.setLogManagerService(br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory.getLogManager());
        Properties internas = new Properties();
        internas.setProperty("origem", "interna");
        configurer.setProperties(internas);

        // Loading runs here, after all the setters have been called.
        configurer.afterPropertiesSet();

        assertEquals("interna", configurer.getApplicationProperties().getProperty("origem"));
    }
}

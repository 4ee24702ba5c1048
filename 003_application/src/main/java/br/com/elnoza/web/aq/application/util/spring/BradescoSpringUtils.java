package br.com.elnoza.web.aq.application.util.spring;

import br.com.elnoza.web.aq.application.propertyPlaceHolder.AWBPlaceholderConfigurer;

import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.util.Assert;

/**
 * <P>
 * BradescoSpringUtils da acesso estatico ao contexto do spring por meio de um ISpringUtils.
 * </P>
 * 
 *
 */
public class BradescoSpringUtils implements InitializingBean {

    /** Objeto spring utils. */
    private static ISpringUtils springUtils = null;

    /**
     * Obtem o application context do spring.
     * 
     * @return application context.
     */
    public static ApplicationContext getApplicationContext() {

        ApplicationContext context = null;

        if (springUtils != null) {
            context = springUtils.getApplicationContext();
        }

        return context;
    }

    /**
     * Obtem um bean inicializado sob demanda.
     * 
     * @param pBeanId Identificador do bean a ser inicializado.
     * @return Bean inicializado.
     */
    public static Object getBeanById(String pBeanId) {

        if (springUtils != null) {
            return springUtils.getBeanById(pBeanId);
        }
        else {
            return null;
        }

    }

    /**
     * Seta objeto spring utils.
     * 
     * @param pSpringUtils &quot;Valor&quot; a ser setado no objeto spring utils.
     */
    public void setSpringUtils(ISpringUtils pSpringUtils) {
        // An instance setter writes a static field; the last configured bean wins for all static
        // callers.
        springUtils = pSpringUtils;
    }

    /**
     * Valida o correto preenchimento do objeto springUtils.
     */
    public void afterPropertiesSet() {
        // Fails context startup if the injected spring utils is missing, instead of returning null
        // later at every lookup.
        Assert.notNull(springUtils, "'springUtils' precisa ser estável.");
    }
    
    public static Properties getApplicationProperties() {
        try {
            ApplicationContext applicationContext = getApplicationContext();
            // A null context throws here and is swallowed below.
            AWBPlaceholderConfigurer conf = (AWBPlaceholderConfigurer) applicationContext.getBean("applicationPropertyConfigurer");

            return conf.getApplicationProperties();
        }
        catch (Throwable t) {
            // Any failure, including a missing bean or a wrong cast, returns null, so callers
            // cannot tell absence from error.
            return null;
        }
    }  

}

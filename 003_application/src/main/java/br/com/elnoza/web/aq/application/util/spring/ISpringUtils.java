package br.com.elnoza.web.aq.application.util.spring;

import org.springframework.context.ApplicationContext;

/**
 * Interface para o spring application context.
 * 
 */
public interface ISpringUtils {

    /**
     * Obtem o application context do spring.
     * 
     * @return Application context.
     */
    ApplicationContext getApplicationContext();
    
    /**
     * Obtem um bean pelo ID.
     * 
     * @param pBeanId Identificador do bean.
     * @return bean.
     */
    Object getBeanById(String pBeanId);
}

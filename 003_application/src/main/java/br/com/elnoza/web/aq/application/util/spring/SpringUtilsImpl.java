package br.com.elnoza.web.aq.application.util.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * <P>
 * SpringUtils mantém um referência para o contexto do Spring. ApplicationContextAware é uma interface que permite que a interface seja
 * notificada da referência.
 * </P>
 * 
 *
 */
public class SpringUtilsImpl implements ISpringUtils, ApplicationContextAware {

    /** Objeto do application context. */
    private ApplicationContext applicationContext;

    /**
     * Método que seta o objeto application context.
     * 
     * @param papplicationContext &quot;Valor&quot; a ser setado no objeto application context.
     */
    public void setApplicationContext(ApplicationContext papplicationContext) {
        // Called by Spring once the context is available; until then lookups return null.
        applicationContext = papplicationContext;
    }

    /**
     * Obtem o application context.
     * 
     * @return Application context.
     */
    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * Obtem um bean conforme id fornecido.
     * 
     * @param pBeanId È um identificador para o bean específico.
     * @return O bean, ou null se não houver definição para o id.
     */
    public Object getBeanById(String pBeanId) {

        // containsBeanDefinition checks only this context, not parent contexts, so beans defined
        // only in a parent return null here.
        if (getApplicationContext() != null && getApplicationContext().containsBeanDefinition(pBeanId)) {
            return getApplicationContext().getBean(pBeanId);
        }
        else {
            return null;
        }

    }

}

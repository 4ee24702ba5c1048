/*
 * Checks that the cronScheduler bean from the shared context yields a started Quartz scheduler,
 * and that a factory built by hand with autoStartup off yields null from getObject after
 * afterPropertiesSet.
 */
package br.com.elnoza.web.aq.application.schedule;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.ContextoAplicacao;

import org.junit.Test;
import org.quartz.Scheduler;

/**
 * The Quartz holder (bean cronScheduler).
 */
public class CronSchedulerFactoryBeanTest {

    @Test
    public void agendadorIniciado() throws Exception {
        assertTrue(((Scheduler) ContextoAplicacao.bean("cronScheduler")).isStarted());
    }

    /** With autoStartup off no scheduler is even created. */
    @Test
    public void semInicioAutomaticoNaoCriaAgendador() throws Exception {
        // Built outside Spring, so only the properties set here apply.
        CronSchedulerFactoryBean bean = new CronSchedulerFactoryBean();
        bean.setAutoStartup(false);
        bean.afterPropertiesSet();
        assertNull(bean.getObject());
    }
}

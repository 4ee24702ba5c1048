package br.com.elnoza.web.aq.application.schedule;

import org.springframework.scheduling.quartz.SchedulerFactoryBean;

/**
 * Classe que estende a classe Spring {@link SchedulerFactoryBean} possibilitando
 * controlar a inicialização, ou não, do scheduler.
 * <p>
 * Adicioanda a proriedade "autoStartUP" para que o método
 * "afterPropertiesSet" não inicialize o scheduler.
 * </p>
 */
public class CronSchedulerFactoryBean extends SchedulerFactoryBean {

	/**
	 * Kept locally because the superclass value is not read here; false also skips the whole
	 * superclass initialisation, not only the start.
	 */
	private boolean autoStartup = true;

	public void setAutoStartup(boolean autoStartup) {
		this.autoStartup = autoStartup;
		super.setAutoStartup(autoStartup);
	}
	
	/**
	 * When autoStartup is false no scheduler is created at all in this step.
	 */
	public void afterPropertiesSet() throws Exception {
		if ( autoStartup ) {
			super.afterPropertiesSet();
		}
	}
}

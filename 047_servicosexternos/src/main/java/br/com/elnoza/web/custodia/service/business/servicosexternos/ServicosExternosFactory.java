/*
 * Provides one shared email service, fetched from the Spring context by the bean id below and
 * cached in a static field unless the setter supplied one first.
 */
package br.com.elnoza.web.custodia.service.business.servicosexternos;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.IEmailService;

public class ServicosExternosFactory {
	
	public static final String DEFAULT_MAIL_MANGER_BEAN_ID = "mailManager";
	
	private static IEmailService mailManager;
	
	public static IEmailService getMailManager() {
		// A null lookup result is not cached, so the lookup is retried on each call until the bean
		// exists.
		if(mailManager == null){
			Object mailManagerBean = BradescoSpringUtils.getBeanById(DEFAULT_MAIL_MANGER_BEAN_ID);
			if(mailManagerBean != null){
				mailManager = (IEmailService) mailManagerBean;
			}	
		}
		return mailManager;
	}

	public void setMailManager(IEmailService pMailManager) {
		mailManager = pMailManager;
	}
	
}

/*
 * Used when no customizer is configured or the configured one cannot be created; it returns the
 * event unchanged.
 */
package br.com.elnoza.web.aq.application.log.glog;

import br.com.elnoza.web.aq.application.log.glog.bean.DefaultEventoTO;

public class DefaultEventToCustomizer implements EventToCustomizer {
	
	public DefaultEventoTO customize(final DefaultEventoTO originalEventoTo) {
		return originalEventoTo;
	}

}

package br.com.elnoza.web.aq.application.log.glog;

import br.com.elnoza.web.aq.application.log.glog.bean.DefaultEventoTO;

/**
 * Para quem precisa customizar o valor de algum campo do GlogTO 
 * 
 */
public interface EventToCustomizer {
	
	/**
	 * Receives the fully populated event and returns the one to send, which may be the same object
	 * or a replacement.
	 */
	DefaultEventoTO customize(final DefaultEventoTO originalEventoTo);

}

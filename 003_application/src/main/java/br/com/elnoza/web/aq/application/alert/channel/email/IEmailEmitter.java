/*
 * Marks email alert emitters, adding nothing beyond the inherited send and init.
 */
package br.com.elnoza.web.aq.application.alert.channel.email;

import br.com.elnoza.web.aq.application.alert.channel.IChannelEmitter;

public interface IEmailEmitter extends IChannelEmitter {
	
}

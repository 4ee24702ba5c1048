package br.com.elnoza.web.aq.application.alert.channel.sms;

import br.com.elnoza.web.aq.application.alert.channel.IChannelEmitter;

/**
 * <p>
 * Define a interface para canal de SMS.
 * </p>
 * 
 * @see IChannelEmitter
 */
public interface ISmsEmitter extends IChannelEmitter {

}

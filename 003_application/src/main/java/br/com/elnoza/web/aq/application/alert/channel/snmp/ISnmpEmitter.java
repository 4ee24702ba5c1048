package br.com.elnoza.web.aq.application.alert.channel.snmp;

import br.com.elnoza.web.aq.application.alert.channel.IChannelEmitter;

/**
 * <p>
 * Inteface a ser implementada pelos emissores de mensagens para o canal SNMP.
 * </p>
 * 
 * @see IChannelEmitter
 */
public interface ISnmpEmitter extends IChannelEmitter {
}

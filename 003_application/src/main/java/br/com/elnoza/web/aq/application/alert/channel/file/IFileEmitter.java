package br.com.elnoza.web.aq.application.alert.channel.file;

import br.com.elnoza.web.aq.application.alert.channel.IChannelEmitter;

/**
 *
 * Interface para implementação de canal de emissão de alertas em arquivo.
 * 
 */
public interface IFileEmitter extends IChannelEmitter {

}

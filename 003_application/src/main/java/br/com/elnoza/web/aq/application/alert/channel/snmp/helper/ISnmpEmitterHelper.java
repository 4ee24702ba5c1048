package br.com.elnoza.web.aq.application.alert.channel.snmp.helper;

import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;

import org.opennms.protocols.snmp.SnmpPduTrap;

/**
 * <p>
 * Interface para gerenci de mensagens.
 * </p>
 */
public interface ISnmpEmitterHelper {

    /**
     * Gera o Trap.
     * 
     * @param componentConfig
     * @return SnmpPduTrap
     */
    public SnmpPduTrap generateTrap(ComponentConfig componentConfig);
    
}

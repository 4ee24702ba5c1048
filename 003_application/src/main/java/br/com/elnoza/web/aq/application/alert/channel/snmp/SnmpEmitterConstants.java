package br.com.elnoza.web.aq.application.alert.channel.snmp;

/**
 * <p>
 * Contantes utilizada pelo SNMP.
 * </p>
 */
public class SnmpEmitterConstants {
    
    
    /**
     *  Prefixo das mensagens.
     *  Composto pelo nome do pacote&nbsp;+&nbsp;ponto
     */
    public static final String SNMP_EMITTER_CONSTANTS_PREFIX = SnmpEmitterConstants.class.getPackage().getName() + ".";
    
    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando um host nao eh reconhecido.
     */
    public static final String UNKNOWN_HOST_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0001";
    
    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando a SNMP PDU nao foi encontrada.
     */
    public static final String TRAP_PDU_NOT_FOUND_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0002";

    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando o SNMP Manager nao foi encontrado.
     */
    public static final String SNMP_MANAGER_NOT_FOUND_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0003";

    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando o peer eh <code>null</code>, ou seja, nao aceita <code>null</code> como argumento.
     */
    public static final String SNMP_PEER_NULL_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0004";
    
    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando o SNMP Bean nao foi encontrado.
     */
    public static final String TRAP_BEAN_NOT_FOUND_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0005";
    
    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando ocorreu um problema ao configurar uma sessao <code>Sessao</code> para o <code>SnmpManager</code>.
     */
    public static final String SESSION_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0006";
    
    
    /**
     * Codigo da <code>SnmpEmitterException</code> lancada quando ocorre algum problema ao enviar o trap.
     */
    public static final String INTERNAL_SEND_EXCEPTION_CODE = SNMP_EMITTER_CONSTANTS_PREFIX + "SnE0007";
    
}

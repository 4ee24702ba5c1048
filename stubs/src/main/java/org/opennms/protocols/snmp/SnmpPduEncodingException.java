/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

/**
 * A PDU could not be encoded (bad OID, address or field).
 */
public class SnmpPduEncodingException extends Exception {

    private static final long serialVersionUID = 1L;

    public SnmpPduEncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}

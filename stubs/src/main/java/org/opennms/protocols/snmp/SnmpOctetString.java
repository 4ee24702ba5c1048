/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import org.snmp4j.smi.OctetString;

/**
 * An octet string (e.g. a community or a message).
 */
public class SnmpOctetString implements SnmpSyntax {

    private final byte[] data;

    public SnmpOctetString(byte[] data) {
        this.data = data == null ? new byte[0] : data.clone();
    }

    public org.snmp4j.smi.Variable toVariable() {
        return new OctetString(data);
    }

    /**
     * @return the bytes as text.
     */
    public String toString() {
        return new String(data);
    }
}

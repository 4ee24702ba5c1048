/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

/**
 * An SNMPv2 PDU received by a trap session (request id and variable bindings).
 */
public class SnmpPduPacket {

    private final int requestId;

    private final int length;

    public SnmpPduPacket(int requestId, int length) {
        this.requestId = requestId;
        this.length = length;
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * @return the number of variable bindings.
     */
    public int getLength() {
        return length;
    }
}

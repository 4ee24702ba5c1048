/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import java.net.InetAddress;

/**
 * Receives what a trap session gets: SNMPv2 traps, SNMPv1 traps and session errors.
 */
public interface SnmpTrapHandler {

    void snmpReceivedTrap(SnmpTrapSession session, InetAddress agent, int port, SnmpOctetString community,
        SnmpPduPacket pdu);

    void snmpReceivedTrap(SnmpTrapSession session, InetAddress agent, int port, SnmpOctetString community,
        SnmpPduTrap pdu);

    void snmpTrapSessionError(SnmpTrapSession session, int error, Object ref);
}

/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import java.net.InetAddress;

/**
 * An IPv4 address value.
 */
public class SnmpIPAddress {

    private final InetAddress address;

    public SnmpIPAddress(InetAddress address) {
        this.address = address;
    }

    public InetAddress convertToIpAddress() {
        return address;
    }

    public String toString() {
        return address.getHostAddress();
    }
}

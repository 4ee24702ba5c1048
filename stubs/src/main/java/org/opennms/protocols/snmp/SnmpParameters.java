/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

/**
 * Protocol parameters of a peer: version and communities.
 */
public class SnmpParameters {

    /** SNMPv1. */
    public static final int SNMPV1 = 0;

    /** SNMPv2c. */
    public static final int SNMPV2 = 1;

    private int version = SNMPV1;

    private String readCommunity = "public";

    private String writeCommunity = "private";

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    public void setReadCommunity(String readCommunity) {
        this.readCommunity = readCommunity;
    }

    public String getWriteCommunity() {
        return writeCommunity;
    }

    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
    }
}

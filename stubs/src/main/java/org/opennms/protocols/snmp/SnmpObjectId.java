/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import org.snmp4j.smi.OID;

/**
 * An object identifier in dotted form (e.g. ".1.3.6.1.4.1.9999").
 */
public class SnmpObjectId implements SnmpSyntax {

    private final String id;

    public SnmpObjectId(String id) {
        this.id = id;
    }

    public org.snmp4j.smi.Variable toVariable() {
        return toOID();
    }

    OID toOID() {
        return new OID(id.startsWith(".") ? id.substring(1) : id);
    }

    public String toString() {
        return id;
    }
}

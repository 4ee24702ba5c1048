/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

/**
 * A value that can be carried in a variable binding.
 */
public interface SnmpSyntax {

    /**
     * @return the SNMP4J form of the value.
     */
    org.snmp4j.smi.Variable toVariable();
}

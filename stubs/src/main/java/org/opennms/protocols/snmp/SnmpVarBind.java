/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import org.snmp4j.smi.VariableBinding;

/**
 * An object identifier bound to a value.
 */
public class SnmpVarBind {

    private final SnmpObjectId name;

    private final SnmpSyntax value;

    public SnmpVarBind(SnmpObjectId name, SnmpSyntax value) {
        this.name = name;
        this.value = value;
    }

    VariableBinding toVariableBinding() {
        return new VariableBinding(name.toOID(), value.toVariable());
    }
}

/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * An SNMPv1 trap PDU: enterprise, agent address, generic and specific codes, time stamp and
 * variable bindings. The agent address starts as this host.
 */
public class SnmpPduTrap {

    private SnmpObjectId enterprise = new SnmpObjectId(".0.0");

    private SnmpIPAddress agentAddress;

    private int generic;

    private int specific;

    private long timeStamp;

    private final List<SnmpVarBind> varBinds = new ArrayList<SnmpVarBind>();

    public SnmpPduTrap() {
        try {
            agentAddress = new SnmpIPAddress(InetAddress.getLocalHost());
        } catch (UnknownHostException e) {
            agentAddress = new SnmpIPAddress(InetAddress.getLoopbackAddress());
        }
    }

    public SnmpObjectId getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String id) {
        this.enterprise = new SnmpObjectId(id);
    }

    public SnmpIPAddress getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(SnmpIPAddress agentAddress) {
        this.agentAddress = agentAddress;
    }

    public int getGeneric() {
        return generic;
    }

    public void setGeneric(int generic) {
        this.generic = generic;
    }

    public int getSpecific() {
        return specific;
    }

    public void setSpecific(int specific) {
        this.specific = specific;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void addVarBind(SnmpVarBind varBind) {
        varBinds.add(varBind);
    }

    /**
     * @return the number of variable bindings.
     */
    public int getLength() {
        return varBinds.size();
    }

    List<SnmpVarBind> getVarBinds() {
        return varBinds;
    }
}

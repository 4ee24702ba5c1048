/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;

import org.opennms.protocols.snmp.asn1.AsnEncodingException;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A UDP session that sends traps to peers and hands the traps it receives on its local port to
 * its handler. Without a port the session binds a free port chosen by the system.
 */
public class SnmpTrapSession {

    /** Error passed to the handler when a received message cannot be handled. */
    public static final int ERROR_EXCEPTION = -1;

    /** Error passed to the handler when a received PDU is not a trap. */
    public static final int ERROR_INVALID_PDU = -2;

    private final SnmpTrapHandler handler;

    private final DefaultUdpTransportMapping transport;

    private final Snmp snmp;

    public SnmpTrapSession(SnmpTrapHandler handler) throws SocketException {
        this(handler, 0);
    }

    public SnmpTrapSession(SnmpTrapHandler handler, int port) throws SocketException {
        this.handler = handler;
        try {
            this.transport = new DefaultUdpTransportMapping(new UdpAddress(port));
            this.snmp = new Snmp(transport);
            this.snmp.addCommandResponder(new CommandResponder() {
                public void processPdu(CommandResponderEvent event) {
                    receive(event);
                }
            });
            this.snmp.listen();
        } catch (SocketException e) {
            throw e;
        } catch (IOException e) {
            SocketException se = new SocketException(e.getMessage());
            se.initCause(e);
            throw se;
        }
    }

    /**
     * Sends the trap to the peer, as SNMPv1 or SNMPv2c after the peer's version, with the peer's
     * write community.
     */
    public void send(SnmpPeer peer, SnmpPduTrap trap) throws SnmpPduEncodingException, AsnEncodingException,
        IOException {
        if (!transport.isListening()) {
            throw new IllegalStateException("Sessão SNMP fechada");
        }
        SnmpParameters parameters = peer.getParameters();
        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString(parameters.getWriteCommunity()));
        target.setAddress(new UdpAddress(peer.getPeer(), peer.getPort()));
        PDU pdu;
        try {
            if (parameters.getVersion() == SnmpParameters.SNMPV1) {
                target.setVersion(SnmpConstants.version1);
                PDUv1 v1 = new PDUv1();
                v1.setType(PDU.V1TRAP);
                v1.setEnterprise(trap.getEnterprise().toOID());
                v1.setGenericTrap(trap.getGeneric());
                v1.setSpecificTrap(trap.getSpecific());
                v1.setTimestamp(trap.getTimeStamp());
                v1.setAgentAddress(new IpAddress(trap.getAgentAddress().convertToIpAddress()));
                pdu = v1;
            } else {
                // RFC 3584, 3.1: the SNMPv2 form of an SNMPv1 trap.
                target.setVersion(SnmpConstants.version2c);
                pdu = new PDU();
                pdu.setType(PDU.TRAP);
                pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(trap.getTimeStamp())));
                OID trapOid;
                if (trap.getGeneric() == PDUv1.ENTERPRISE_SPECIFIC) {
                    trapOid = new OID(trap.getEnterprise().toOID());
                    trapOid.append(0);
                    trapOid.append(trap.getSpecific());
                } else {
                    trapOid = new OID(SnmpConstants.snmpTraps);
                    trapOid.append(trap.getGeneric() + 1);
                }
                pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, trapOid));
            }
            for (SnmpVarBind varBind : trap.getVarBinds()) {
                pdu.add(varBind.toVariableBinding());
            }
        } catch (RuntimeException e) {
            throw new SnmpPduEncodingException("Trap inválido: " + e.getMessage(), e);
        }
        peer.setServer(transport.getListenAddress().getInetAddress(), transport.getListenAddress().getPort());
        snmp.send(pdu, target);
    }

    private void receive(CommandResponderEvent event) {
        try {
            PDU pdu = event.getPDU();
            InetAddress agent = ((IpAddress) event.getPeerAddress()).getInetAddress();
            int port = ((UdpAddress) event.getPeerAddress()).getPort();
            SnmpOctetString community = new SnmpOctetString(event.getSecurityName());
            if (pdu instanceof PDUv1 && pdu.getType() == PDU.V1TRAP) {
                PDUv1 v1 = (PDUv1) pdu;
                SnmpPduTrap trap = new SnmpPduTrap();
                trap.setEnterprise(v1.getEnterprise().toDottedString());
                trap.setAgentAddress(new SnmpIPAddress(v1.getAgentAddress().getInetAddress()));
                trap.setGeneric(v1.getGenericTrap());
                trap.setSpecific(v1.getSpecificTrap());
                trap.setTimeStamp(v1.getTimestamp());
                for (VariableBinding vb : v1.getVariableBindings()) {
                    trap.addVarBind(new SnmpVarBind(new SnmpObjectId(vb.getOid().toDottedString()),
                        new SnmpOctetString(vb.getVariable().toString().getBytes())));
                }
                handler.snmpReceivedTrap(this, agent, port, community, trap);
            } else if (pdu.getType() == PDU.TRAP || pdu.getType() == PDU.NOTIFICATION) {
                handler.snmpReceivedTrap(this, agent, port, community,
                    new SnmpPduPacket(pdu.getRequestID().getValue(), pdu.size()));
            } else {
                handler.snmpTrapSessionError(this, ERROR_INVALID_PDU, pdu);
            }
            event.setProcessed(true);
        } catch (RuntimeException e) {
            handler.snmpTrapSessionError(this, ERROR_EXCEPTION, e);
        }
    }

    /**
     * Stops listening and frees the port.
     */
    public void close() {
        try {
            snmp.close();
        } catch (IOException e) {
            handler.snmpTrapSessionError(this, ERROR_EXCEPTION, e);
        }
    }
}

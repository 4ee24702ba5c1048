/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp;

import java.net.InetAddress;

/**
 * The remote end a session talks to: address, port (162 for traps unless set), timeout, the local
 * server address and port, and the protocol parameters.
 */
public class SnmpPeer {

    /** Default port of a trap receiver. */
    public static final int DEFAULT_PORT = 162;

    private InetAddress peer;

    private int port = DEFAULT_PORT;

    private int timeout = 8000;

    private InetAddress serverAddress;

    private int serverPort;

    private final SnmpParameters parameters = new SnmpParameters();

    public SnmpPeer(InetAddress peer) {
        this.peer = peer;
    }

    public void setPeer(InetAddress peer, int port) {
        this.peer = peer;
        this.port = port;
    }

    public InetAddress getPeer() {
        return peer;
    }

    public int getPort() {
        return port;
    }

    public int getTimeout() {
        return timeout;
    }

    public InetAddress getServerAddress() {
        return serverAddress;
    }

    public int getServerPort() {
        return serverPort;
    }

    void setServer(InetAddress serverAddress, int serverPort) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
    }

    public SnmpParameters getParameters() {
        return parameters;
    }
}

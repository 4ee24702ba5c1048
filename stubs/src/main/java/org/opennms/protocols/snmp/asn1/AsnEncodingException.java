/*
 * Stand-in for OpenNMS joesnmp (org.opennms.protocols.snmp), which is not on Maven Central. Only the
 * members the project calls; the SNMP work (encoding, UDP send and receive of traps) is handed on to
 * SNMP4J (org.snmp4j:snmp4j, Maven Central).
 */
package org.opennms.protocols.snmp.asn1;

/**
 * A value could not be encoded in ASN.1/BER.
 */
public class AsnEncodingException extends Exception {

    private static final long serialVersionUID = 1L;

    public AsnEncodingException(String message) {
        super(message);
    }
}

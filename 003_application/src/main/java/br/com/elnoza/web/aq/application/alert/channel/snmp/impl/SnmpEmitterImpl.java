package br.com.elnoza.web.aq.application.alert.channel.snmp.impl;

import br.com.elnoza.web.aq.application.alert.channel.snmp.AbstractSnmpEmitter;
import br.com.elnoza.web.aq.application.alert.channel.snmp.SnmpEmitterConstants;
import br.com.elnoza.web.aq.application.alert.channel.snmp.SnmpManagerBean;
import br.com.elnoza.web.aq.application.alert.channel.snmp.exception.SnmpEmitterConfigException;
import br.com.elnoza.web.aq.application.alert.channel.snmp.exception.SnmpEmitterException;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;
import br.com.elnoza.web.aq.application.log.ILogManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.opennms.protocols.snmp.SnmpOctetString;
import org.opennms.protocols.snmp.SnmpParameters;
import org.opennms.protocols.snmp.SnmpPduEncodingException;
import org.opennms.protocols.snmp.SnmpPduPacket;
import org.opennms.protocols.snmp.SnmpPduTrap;
import org.opennms.protocols.snmp.SnmpPeer;
import org.opennms.protocols.snmp.SnmpTrapHandler;
import org.opennms.protocols.snmp.SnmpTrapSession;
import org.opennms.protocols.snmp.asn1.AsnEncodingException;

/**
 * Implementação do emissor de alerta por SNMP, utilizando <i>SnmpTrapSession</i> como protocolo de comunicação.
 *
 */
public class SnmpEmitterImpl
    extends AbstractSnmpEmitter
    implements SnmpTrapHandler {

    /**
     * <i>SnmpTrapSession</i>.
     */
    private SnmpTrapSession snmpSession;

    /**
     * <i>SnmpPeer</i>, com o endereço de envio.
     */
    private SnmpPeer snmpPeer;
    /**
     * Logger.
     */
    private ILogManager logger;

    /**
     * Porta local do servidor SNMP.
     */
    private int localPort;

    /**
     * Construtor Vazio.
     */
    public SnmpEmitterImpl() {
        // Configuration comes only through the setters, so init() must run after setLocalPort and
        // setLogger have been called.
        super();
    }

    /**
     * Abre a sessão SNMP e cria o <i>SnmpPeer</i> apontando para o host local.
     */
    public void init() {
        try {
            // A local port of 0 means none was set; the session then opens without a fixed port,
            // which the library binds for it.
            if (getLocalPort() != 0) {
                snmpSession = new SnmpTrapSession(this, getLocalPort());
            } else {
                snmpSession = new SnmpTrapSession(this);
            }
            // The peer starts out aimed at this host; send() re-targets it to the manager's
            // address and port before every trap.
            snmpPeer = new SnmpPeer(InetAddress.getLocalHost());

        } catch (SocketException e) {
            // A failure here is only logged, so snmpSession or snmpPeer may stay null and the
            // failure shows up later, during send. The logger must be set first or this line
            // itself throws NullPointerException.
            logger.warn(this,
                "Erro no método init. O erro é " + e.getLocalizedMessage());
        } catch (UnknownHostException e) {
            logger.warn(this,
                "Erro no método init. O erro é " + e.getLocalizedMessage());
        }
    }

    /**
     * @see AbstractSnmpEmitter#send(br.com.elnoza.web.aq.application.alert.config.ComponentConfig).
     * @param componentConfig
     */
    public void send(ComponentConfig componentConfig) {
        SnmpManagerBean snmpManagerBean = this.getSnmpManagerBean();
        // The trap is built before the checks below, so generateTrap always runs, even when no
        // manager bean is configured.
        SnmpPduTrap trapPDU =
            this.getSnmpEmitterHelper().generateTrap(componentConfig);

        // A missing manager is reported before a missing trap when both are absent.
        if (snmpManagerBean == null) {
            throw new SnmpEmitterConfigException(
                SnmpEmitterConstants.SNMP_MANAGER_NOT_FOUND_EXCEPTION_CODE);

        } else if (trapPDU == null) {
            throw new SnmpEmitterConfigException(
                SnmpEmitterConstants.TRAP_PDU_NOT_FOUND_EXCEPTION_CODE,
                new Object[] { componentConfig.getAlertConfig().getType() });
        }

        // The peer is shared by every send on this instance, so address, version and community are
        // overwritten for each call. Concurrent sends could mix one call's settings with another's
        // trap.
        if (this.snmpPeer != null) {
            // A host name that cannot be resolved throws SnmpEmitterException from here, before
            // any parameter is changed.
            this.snmpPeer.setPeer(
                this.getInetAddressByName(snmpManagerBean.getAddress()),
                snmpManagerBean.getPort());

            // seta os parametros
            SnmpParameters parameters = this.snmpPeer.getParameters();
            parameters.setVersion(snmpManagerBean.getIntVersion());
            parameters.setWriteCommunity(snmpManagerBean.getCommunity());
        }
        // performSend is reached even when snmpPeer is null; the null check lives there so
        // subclasses can replace it.
        this.performSend(componentConfig, trapPDU);
    }

    /**
     * Realiza o envio SNMP. Possibilita que algumas partes do trabalho seja feito em subclasses. <b>Atenção:</b> O SnmpPeer
     * pode ser acessado através do método getSnmpPeer().
     * @see #send.
     * @param componentConfig
     *            <code>ComponentConfig</code>.
     * @param trapPDU
     *            <code>SnmpPduTrap</code>.
     */
    protected void performSend(ComponentConfig componentConfig,
        SnmpPduTrap trapPDU) {
        try {
            // These checks repeat send's checks because subclasses or other callers may reach
            // performSend directly.
            if (trapPDU == null) {
                throw new SnmpEmitterException(
                    SnmpEmitterConstants.TRAP_PDU_NOT_FOUND_EXCEPTION_CODE);
            } else if (this.snmpPeer == null) {
                throw new SnmpEmitterException(
                    SnmpEmitterConstants.SNMP_PEER_NULL_EXCEPTION_CODE);
            }

            // If init failed before the session was created, snmpSession is null here and this
            // line throws NullPointerException. That exception is not among the ones wrapped
            // below.
            this.snmpSession.send(this.snmpPeer, trapPDU);
        } catch (SnmpPduEncodingException e) {
            throw new SnmpEmitterException(e,
                SnmpEmitterConstants.INTERNAL_SEND_EXCEPTION_CODE);
        } catch (AsnEncodingException e) {
            throw new SnmpEmitterException(e,
                SnmpEmitterConstants.INTERNAL_SEND_EXCEPTION_CODE);
        } catch (IOException e) {
            throw new SnmpEmitterException(e,
                SnmpEmitterConstants.INTERNAL_SEND_EXCEPTION_CODE);
        } catch (IllegalStateException e) {
            throw new SnmpEmitterException(e,
                SnmpEmitterConstants.INTERNAL_SEND_EXCEPTION_CODE);
        }
    }

    /**
     * @see org.opennms.protocols.snmp.SnmpTrapHandler#snmpReceivedTrap(org.opennms.protocols.snmp.SnmpTrapSession,
     *      java.net.InetAddress, int, org.opennms.protocols.snmp.SnmpOctetString,
     *      org.opennms.protocols.snmp.SnmpPduPacket).
     * @param session
     * @param agent
     * @param port
     * @param community
     * @param pdu
     */
    public void snmpReceivedTrap(SnmpTrapSession session, InetAddress agent,
        int port, SnmpOctetString community, SnmpPduPacket pdu) {
        // Only the trap's origin and community are logged; the PDU contents are ignored.
        logger.debug(
            this,
            "Trap recebido com sucesso::agent[" + agent.getHostAddress()
                + "]::port[" + new Integer(port).toString() + "]::community["
                + community.toString() + "]");
    }

    /**
     * @see org.opennms.protocols.snmp.SnmpTrapHandler#snmpReceivedTrap(org.opennms.protocols.snmp.SnmpTrapSession,
     *      java.net.InetAddress, int, org.opennms.protocols.snmp.SnmpOctetString,
     *      org.opennms.protocols.snmp.SnmpPduTrap).
     * @param session
     * @param agent
     * @param port
     * @param community
     * @param pdu
     */
    public void snmpReceivedTrap(SnmpTrapSession session, InetAddress agent,
        int port, SnmpOctetString community, SnmpPduTrap pdu) {
        logger.debug(this, "Trap recebido com sucesso");
    }

    /**
     * @see org.opennms.protocols.snmp.SnmpTrapHandler#snmpTrapSessionError(org.opennms.protocols.snmp.SnmpTrapSession,
     *      int, java.lang.Object).
     * @param trapSession
     * @param error
     * @param ref
     */
    public void snmpTrapSessionError(SnmpTrapSession trapSession, int error,
        Object ref) {
        // This is a library callback, so the exception is raised on the session's thread, not on
        // the thread that called send.
        throw new SnmpEmitterException(
            SnmpEmitterConstants.SESSION_EXCEPTION_CODE, new Object[] { new Integer(
                error) });
    }

    /**
     * Fecha a sessão SNMP, se aberta.
     */
    public void destroy() {
        // The check covers init having failed or never having run.
        if (snmpSession != null) {
            snmpSession.close();
        }
    }

    /**
     * Retorna o endereço IP do host informado através do nome.
     * @param hostName
     *            <code>String</code>.
     * @return <code>InetAddress</code>.
     */
    private InetAddress getInetAddressByName(String hostName) {
        try {
            return InetAddress.getByName(hostName);
        } catch (UnknownHostException e) {
            throw new SnmpEmitterException(e,
                SnmpEmitterConstants.UNKNOWN_HOST_EXCEPTION_CODE,
                new Object[] { hostName });
        }
    }

    /**
     * @return <code>SnmpPeer</code>.
     */
    protected SnmpPeer getSnmpPeer() {
        return snmpPeer;
    }
    
   
    /**
     * Set logger.
     * @param pLogger the pLogger to set
     */
    public void setLogger(ILogManager pLogger) {
        logger = pLogger;
    }

    /**
     * Retorna a porta local do servidor SNMP.
     * @return int.
     */
    public int getLocalPort() {
        return localPort;
    }

    /**
     * Seta a porta local do servidor SNMP.
     * @param pLocalPort.
     *            <code>int</code>.
     */
    public void setLocalPort(int pLocalPort) {
        localPort = pLocalPort;
    }

}

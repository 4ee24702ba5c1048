/*
 * Fakes the SNMP send by writing the trap to a file. The inherited send still checks the manager,
 * builds the trap PDU and points the SnmpPeer at the manager, then calls this class's performSend
 * instead of the parent's. That override turns the alert message, selected trap PDU fields and the
 * peer settings into one text line. It then writes that text over the alert's message and passes
 * the whole ComponentConfig to the file emitter. No datagram is sent through the session.
 * afterPropertiesSet requires the file emitter to be injected before use.
 */
package br.com.elnoza.web.aq.application.alert.channel.snmp.mock;

import br.com.elnoza.web.aq.application.alert.channel.file.IFileEmitter;
import br.com.elnoza.web.aq.application.alert.channel.snmp.impl.SnmpEmitterImpl;
import br.com.elnoza.web.aq.application.alert.config.AlertConfig;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;

import org.opennms.protocols.snmp.SnmpPduTrap;
import org.opennms.protocols.snmp.SnmpPeer;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Implementação que simula o envio de alerta através de um emissor SNMP.
 *
 */
public class SnmpEmitterMockImpl
    extends SnmpEmitterImpl
    implements InitializingBean {

    /**
     * Emissor de alerta em arquivo.
     */
    private IFileEmitter fileEmitter;

    /**
     * Realiza o envio SNMP, mas na realidade este método está sendo usado para gravar o log do trap em arquivo, recebe
     * informaçõe do trap juntamente com informações do componente e os grava em arquivo através do fileEmitter
     * @see SnmpEmitterImpl#performSend(br.com.elnoza.web.aq.application.alert.config.ComponentConfig,
     *      org.opennms.protocols.snmp.SnmpPduTrap)
     * @param componentConfig
     *            <code>ComponentConfig</code>.
     * @param trapPDU
     *            <code>SnmpPduTrap</code>.
     */
    @Override
    protected void performSend(ComponentConfig componentConfig,
        SnmpPduTrap trapPDU) {

        // Each section below is appended only when its source is non-null and ends with " #### ",
        // so a missing piece just drops its section from the text.
        StringBuffer buffer = new StringBuffer();

        // The original message is copied here because the same field is overwritten with the
        // finished text at the end of this method.
        if (componentConfig != null) {
            buffer.append(" #### ");
            buffer.append(" [Mensagem: ");
            AlertConfig alertConfig = componentConfig.getAlertConfig();
            if (alertConfig != null) {
                buffer.append(alertConfig.getMessage());
            }
            buffer.append("]");
            buffer.append(" #### ");
        }

        if (trapPDU != null) {
            buffer.append(" Valores do TrapPDU: ");

            // Any failure to turn the agent address into an IP, including a null address, is
            // swallowed and logged as an empty string, so the rest of the trap still gets written.
            String agentAddress = null;
            try {
                agentAddress =
                    trapPDU.getAgentAddress().convertToIpAddress().getHostAddress();
            } catch (Exception e) {
                agentAddress = "";
            }

            buffer.append("[Endereço do Agente: " + agentAddress);
            buffer.append("] [Generico: " + trapPDU.getGeneric());
            buffer.append("] [Tamanho: " + trapPDU.getLength());
            buffer.append("] [Specifico: " + trapPDU.getSpecific());
            buffer.append("] [Empresa: " + trapPDU.getEnterprise());
            buffer.append("]");
            buffer.append(" #### ");
        }

        // By this point the inherited send has already set the peer's address, port, version and
        // write community from the SnmpManagerBean, so these values show the manager target.
        SnmpPeer snmpPeer = this.getSnmpPeer();
        if (snmpPeer != null) {
            buffer.append("Valores do SnmpPeer: ");

            buffer.append("[Porta: " + snmpPeer.getPort());
            buffer.append("] [Porta do Servidor: " + snmpPeer.getServerPort());
            buffer.append("] [ Timeout: " + snmpPeer.getTimeout());

            // A null server address or null parameters are written as the literal text "null"
            // rather than skipped, which keeps the same bracket layout in every line.
            if (snmpPeer.getServerAddress() != null) {
                buffer.append("] [Endereço do Servidor : "
                    + snmpPeer.getServerAddress().getHostAddress());
            } else {
                buffer.append("] [Endereço do Servidor : null");
            }

            if (snmpPeer.getParameters() != null) {
                buffer.append("] [Community de Leitura: "
                    + snmpPeer.getParameters().getReadCommunity());
                buffer.append("] [Community de Escrita: "
                    + snmpPeer.getParameters().getWriteCommunity());
                buffer.append("] [Versão SNMP: "
                    + snmpPeer.getParameters().getVersion());
            } else {
                buffer.append("] [Community de Leitura: null");
                buffer.append("] [Community de Escrita: null");
                buffer.append("] [Versão SNMP: null");
            }
            buffer.append("]");
            buffer.append(" #### ");
        }

        // This replaces the message inside the caller's AlertConfig, so whoever holds this
        // ComponentConfig afterwards sees the diagnostic text, not the catalog message.
        if (componentConfig != null) {
            AlertConfig alertConfig = componentConfig.getAlertConfig();
            if (alertConfig != null) {
                alertConfig.setMessage(buffer.toString());
            }
        }

        // The file emitter receives the same ComponentConfig even when componentConfig or its
        // alert config was null and the text was never stored.
        this.fileEmitter.send(componentConfig);
    }

    /**
     * Seta o emisor de alerta em arquivo.
     * @param pFileEmitter
     *            <code>IFileEmitter</code>.
     */
    public void setFileEmitter(IFileEmitter pFileEmitter) {
        this.fileEmitter = pFileEmitter;
    }

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() {
        // Spring calls this after injecting properties, so a missing fileEmitter fails at startup
        // instead of on the first alert.
        Assert.notNull(this.fileEmitter,
            "A propriedade 'fileEmitter' precisa ser definida");
    }
}

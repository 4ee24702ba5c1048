/*
 * Builds an SNMP trap PDU for an alert from a trap template looked up by the alert's type in an
 * injected map. generateTrap fetches the template through getSnmpTrapBeanByType, copies its
 * enterprise, generic and specific codes into a new trap and binds the alert message to the
 * template's object id. setSnmpTrapBeanList must be called first, or every type is treated as
 * unknown.
 */
package br.com.elnoza.web.aq.application.alert.channel.snmp.helper;

import br.com.elnoza.web.aq.application.alert.channel.snmp.SnmpEmitterConstants;
import br.com.elnoza.web.aq.application.alert.channel.snmp.SnmpTrapBean;
import br.com.elnoza.web.aq.application.alert.channel.snmp.exception.SnmpEmitterException;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;

import java.util.Map;

import org.opennms.protocols.snmp.SnmpObjectId;
import org.opennms.protocols.snmp.SnmpOctetString;
import org.opennms.protocols.snmp.SnmpPduTrap;
import org.opennms.protocols.snmp.SnmpVarBind;

/**
 * <p>
 * Classe responsavel por efetuar operacoes diversas.
 * </p>
 */
public class SnmpEmitterHelperImpl implements ISnmpEmitterHelper {

    
    /**
     * Constroi um trap.
     * 
     * @param componentConfig
     * 
     * @return SnmpPduTrap
     */
    public SnmpPduTrap generateTrap(ComponentConfig componentConfig) {
        String pduType = componentConfig.getAlertConfig().getType();
        // A null type or one absent from the map yields null, which leads to the exception below
        // instead of a partly built trap.
        SnmpTrapBean snmpTrapBean = getSnmpTrapBeanByType(pduType);
        SnmpPduTrap snmpTrap = null;
        if (snmpTrapBean != null) {
            
            snmpTrap = new SnmpPduTrap();
            snmpTrap.setEnterprise(snmpTrapBean.getEnterprise());
            snmpTrap.setGeneric(snmpTrapBean.getGeneric());
            snmpTrap.setSpecific(snmpTrapBean.getSpecific());
            // The message is encoded with the platform default charset, so the bytes sent depend
            // on the JVM's encoding.
            SnmpVarBind snmpVarBind = new SnmpVarBind(new SnmpObjectId(snmpTrapBean.getObjectId()), new SnmpOctetString( componentConfig.getAlertConfig().getMessage().getBytes()));
            snmpTrap.addVarBind(snmpVarBind);
            
            return snmpTrap;
            
        } else {
            // The unmatched type is passed as the message argument so the error names it.
            throw new SnmpEmitterException(SnmpEmitterConstants.TRAP_PDU_NOT_FOUND_EXCEPTION_CODE, new Object[] {pduType});
        }
        
    }

    
    /**
     * Efetua a busca do pdu type.
     * 
     * @param type
     * @return SnmpTrapBean
     */
    public SnmpTrapBean getSnmpTrapBeanByType(String type){
        SnmpTrapBean snmpTrapBean = null;
        // With no map injected the lookup returns null instead of throwing.
        if (this.snmpTrapBeanList != null) {
            // The cast requires every value in the raw map to be a SnmpTrapBean.
            snmpTrapBean = (SnmpTrapBean)this.snmpTrapBeanList.get(type);
        }
        
        return snmpTrapBean;
    }
    
    
    /**
     * Seta a lista de pdu types.
     * 
     * @param psnmpTrapBeanList
     */
    public void setSnmpTrapBeanList(Map psnmpTrapBeanList) {
        this.snmpTrapBeanList = psnmpTrapBeanList;
    }


    /**
     * Lista de SnmpPdu tipificadas
     */
    private Map snmpTrapBeanList;
    
    
}

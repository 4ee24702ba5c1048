package br.com.elnoza.web.aq.application.alert.channel.snmp;

import br.com.elnoza.web.aq.application.alert.channel.snmp.helper.ISnmpEmitterHelper;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * <p>
 * Implementacao abstrat para SnmpEmitter.
 * </p>
 */
public abstract class AbstractSnmpEmitter implements ISnmpEmitter, InitializingBean {

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() {
        // Both collaborators are required; startup fails here rather than on the first trap.
        Assert.notNull(this.snmpEmitterHelper, "'snmpEmitterHelper' precisa ser especificado");
        Assert.notNull(this.snmpManagerBean, "'snmpManagerBean' precisa ser especificado");        
    }
    
    
    /**
     * Retorna o objeto contendo dados do SNMP Manager.
     * 
     * @return snmpManagerBean
     */
    public SnmpManagerBean getSnmpManagerBean() {
        // Null only before configuration; afterPropertiesSet rejects a null value at startup.
        return this.snmpManagerBean;
    }
    
    
    /**
     * Seta o objeto contendo dados do SNMP Manager.
     * 
     * @param pSnmpManagerBean
     */
    public void setSnmpManagerBean(SnmpManagerBean pSnmpManagerBean){
        this.snmpManagerBean = pSnmpManagerBean;
    }

    
    /**
     * Seta <code>BeanSnmpHelper</code> que encapsula logicas especificas do canal de SNMP.
     * 
     * @param pSnmpEmitterHelper
     */
    public void setSnmpEmitterHelper(ISnmpEmitterHelper pSnmpEmitterHelper){
        // Setting this after startup bypasses the null check in afterPropertiesSet.
        this.snmpEmitterHelper = pSnmpEmitterHelper;
    }
    
    
    /**
     * Referencia ao objeto de configuracao do Manager
     */
    private SnmpManagerBean snmpManagerBean;
    
    
    /**
     * Retorna <code>BeanSnmpHelper</code> que encapsula logicas especificas do canal de SNMP.
     * 
     * @return ISnmpEmitterHelper
     */
    public ISnmpEmitterHelper getSnmpEmitterHelper(){
        // Subclasses rely on this being non-null after afterPropertiesSet.
        return this.snmpEmitterHelper;
    }
    

    /**
     * Objeto encapsulando logicas especificas do canal de SNMP
     */
    private ISnmpEmitterHelper snmpEmitterHelper;

    
}

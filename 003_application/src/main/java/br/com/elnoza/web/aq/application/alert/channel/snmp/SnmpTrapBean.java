package br.com.elnoza.web.aq.application.alert.channel.snmp;

/**
 * <p>
 * Classe representando atributos de um trap.
 * </p>
 */
public class SnmpTrapBean {

    
    /**
     * Retorna a empresa.
     * 
     * @return String
     */
    public String getEnterprise() {
        // Passed unchanged to the trap's enterprise field when a trap is generated.
        return this.enterprise;
    }
    
    
    /**
     * Seta a empresa.
     * 
     * @param pEnterprise
     */
    public void setEnterprise(String pEnterprise){
    	this.enterprise = pEnterprise;
    }

    
    /**
     * Retorna o generic
     * 
     * @return int
     */
    public int getGeneric() {
        // Copied as is into the trap's generic field; no range is enforced here.
        return this.generic;
    }

    
    /**
     * Seta o generic
     * 
     * @param pGeneric
     */
    public void setGeneric(int pGeneric){
    	this.generic = pGeneric;
    }
    

    /**
     * Retorna o pdu type
     * 
     * @return String
     */
    public String getPduType() {
        // Not read when the trap is built; the trap is found by the map key instead.
        return this.pduType;
    }

    
    /**
     * Seta o pdu type.
     * 
     * @param pPduType
     */
    public void setPduType(String pPduType){
     this.pduType = pPduType;
    }
    

    /**
     * Retorna o specific
     * 
     * @return int
     */
    public int getSpecific() {
        // Copied into the trap's specific field, usually read together with generic.
        return this.specific;
    }

    
    /**
     * Seta o specific
     * 
     * @param pSpecific
     */
    public void setSpecific(int pSpecific){
    	this.specific = pSpecific;
    }
    
    
    /**
     * Recupera o endereco do agent
     * 
     * @return java.lang.String
     */
    public String getAddress() {
        // Not copied into the trap by the helper shown here.
        return this.address;
    }
    
    
    /**
     * Seta o endereco do agent
     * 
     * @param pAddress
     */
    public void setAddress(String pAddress) {
        this.address = pAddress;
    }
    
    
    /**
     * Retorna o oid
     * 
     * @return String
     */
    public String getObjectId() {
        // Used as the identifier of the single variable binding that carries the alert message.
        return this.objectId;
    }
    
    /**
     * Seta o oid
     * 
     * @param pObjectId
     */
    public void setObjectId(String pObjectId) {
        this.objectId = pObjectId;
    }
    
    /**
     * Tipo da PUD
     */
    private String pduType;

    
    /**
     * Codigo generico
     */
    private int generic;
    
    
    /**
     * Codigo especifico
     */
    private int specific;
    
    
    /**
     * Empresa
     */
    private String enterprise;

    
    /**
     * Endereco
     */
    private String address;
    
    /**
     * identificadaor do objeto
     */
    private String objectId;
    
}

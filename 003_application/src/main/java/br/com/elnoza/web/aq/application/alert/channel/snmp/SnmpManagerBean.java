package br.com.elnoza.web.aq.application.alert.channel.snmp;

/**
 * <p>
 * Classe representando dados do Manager.
 * </p>
 */
public class SnmpManagerBean {

    
    /**
     * Retorna o endereco do manager
     * 
     * @return address
     */
    public String getAddress() {
        return this.address;
    }
    
    
    /**
     * Seta o endereco do manager.
     * 
     * @param pAddress
     */
    public void setAddress(String pAddress){
        this.address = pAddress;
    }
    
    
    /**
     * Retorna a string representando o community-name do manager
     * 
     * @return String
     */
    public String getCommunity() {
        return this.community;
    }
    
    
    /**
     * Seta a string representando o community-name do manager
     * 
     * @param pCommunity
     */
    public void setCommunity(String pCommunity){
        this.community = pCommunity;
    }
    
    
    /**
     * Retorna a porta do manager
     * 
     * @return int
     */
    public int getPort() {
        return this.port;
    }
    
    
    /**
     * Seta a porta do manager
     * 
     * @param pPort
     */
    public void setPort(int pPort){
        // Stored as given; no range check is done here.
        this.port = pPort;
    }

    
    /**
     * Retorna a versao do manager
     * 
     * @return String
     */
    public String getVersion() {
        return this.version;
    }
    
    
   /**
     * Seta a versao do manager
     * 
     * @param pVersion
     */
    public void setVersion(String pVersion){
        this.version = pVersion;
        // A null version leaves intVersion at its previous value instead of resetting it.
        if (this.version != null) {
            try {
                // For example "1" gives 1; any text that is not a number, such as "v2c", falls
                // back to 0.
                this.intVersion = Integer.parseInt(this.version);
            } catch (Exception e) {
                // The numeric and text versions can disagree after a parse failure, or after
                // setIntVersion is called later.
                this.intVersion = 0;
            }
            
        }
    }
    
    
    /**
     * Retorna a versao do manager
     * 
     * @return int
     */
    public int getIntVersion() {
        // Starts at 0 until a numeric version or setIntVersion gives another value.
        return this.intVersion;
    }
    
    
    /**
     * Seta a versao do manager. 
     * 
     * @param pIntVersion
     */
    public void setIntVersion(int pIntVersion){
        this.intVersion = pIntVersion;
    }
    
    
    /**
     * Endereco do manager
     */
    private String address;
    
    /**
     * Porta do manager
     */
    private int port;
    
    /**
     * Versao do manager
     */
    private String version;

    /**
     * Versao do manager
     */
    private int intVersion = 0;
    
    /**
     * Community name
     */
    private String community;

}

package br.com.elnoza.web.custodia.comuns.sei.api.interno;

public abstract  class Criptografia {
	
    private static Criptografia instance;

    protected Criptografia() {
    }
    
    /**
     * Creates the single CriptografiaImpl on the first call and returns that same object on every
     * later call.
     */
    public static Criptografia getInstance() {	
        if (instance == null)
        	instance = new CriptografiaImpl();
        
        return instance;
    }
    /**
     * Retorna o hash SHA-1 do texto codificado em Base64.
     * 
     * @return String hash codificado em Base64.
     */
	public abstract String  Sha1B64(String texto)  throws CriptografiaException;
	
	
}

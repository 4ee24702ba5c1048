package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.format.FormatadorCpfCnpj;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/** 
 * Implementação da entidade Conta
 */
public class Conta extends br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta implements Serializable{
    
    /**
     * Same serialVersionUID as the other beans in this package; keep it stable for already
     * serialized data.
     */
    private static final long serialVersionUID = -2573247950637469812L;
    
    private boolean flagSelecionado;
    /**
     * Expected as "banco;nomeBanco"; the setter splits it into the inherited banco and nomeBanco.
     */
    private String dadosBanco;
    private String razaoSocial;
    private String cnpjMf;
    private String digitoAgencia;
    private String contaPrincipal;
    private String contaPrivate;
    private boolean statusConta;
    private	String titular;
    private	String cpfTitular;
    private	String cotitular1;
    private	String cpfCotitular1;
    private	String cotitular2;
    private	String cpfCotitular2;
    private	String cotitular3;
    private	String cpfCotitular3;
    
    private String interface1;
    

    /**
     * Construtor padrao
     */
    public Conta() {
        super();
    }

    /**
     * @return the flagSelecionado
     */
    public boolean isFlagSelecionado() {
        return flagSelecionado;
    }

    /**
     * @param pFlagSelecionado the flagSelecionado to set
     */
    public void setFlagSelecionado(boolean pFlagSelecionado) {
        this.flagSelecionado = pFlagSelecionado;
    }

    /**
     * @param pDigitoConta
     *            digitoConta a ser considerado
     */
    @Override
    public void setDigitoConta(String pDigitoConta) {
        // Normalizes the check digit to upper case before passing it to the parent class, so a
        // letter digit such as "x" is stored as "X".
        super.setDigitoConta(StringUtils.upperCase(pDigitoConta));
    }

    /**
     * @return the digitoAgencia
     */
    public String getDigitoAgencia() {
        return digitoAgencia;
    }

    /**
     * @param pDigitoAgencia the digitoAgencia to set
     */
    public void setDigitoAgencia(String pDigitoAgencia) {
        digitoAgencia= StringUtils.upperCase(pDigitoAgencia);
    }

    /**
     * @return the contaPrincipal
     */
    public String getContaPrincipal(){
    	return contaPrincipal;
    }
    
    /**
     * @return "S" se contaPrincipal for "1", "N" se for "2", senao vazio
     */
    public String getCodigoContaPrincipal() {
		// Maps the stored codes "1" and "2" to "S" and "N"; any other value, including null, gives
		// "".
		String retorno = "";
    	if("1".equals(contaPrincipal)){
    		retorno = "S";
    	}else if("2".equals(contaPrincipal)){
    		retorno = "N";
    	}
		return retorno;
	}

    /**
     * @param pContaPrincipal the contaPrincipal to set
     */
    public void setContaPrincipal(String pContaPrincipal) {
        this.contaPrincipal = pContaPrincipal;
    }

    /**
     * @return the contaPrivate
     */
    public String getContaPrivate() {
        return contaPrivate;
    }

    /**
     * @param pContaPrivate the contaPrivate to set
     */
    public void setContaPrivate(String pContaPrivate) {
        this.contaPrivate = pContaPrivate;
    }

    /**
     * @return the statusConta
     */
    public boolean isStatusConta() {
        return statusConta;
    }

    /**
	 * @return "S" se statusConta for verdadeiro, senao "N"
	 */
	public String getCodigoStatusConta() {
		// Defaults to "N", so a false status never yields an empty string.
		String retorno = "N";
    	if(isStatusConta()){
    		retorno = "S";
    	}
		return retorno;
	}
	
    /**
     * @param pStatusConta
     *            the statusConta to set
     */
    public void setStatusConta(boolean pStatusConta) {
        this.statusConta = pStatusConta;
    }
    
    /**
	 * @return the titular
	 */
	public String getTitular() {
		return titular;
	}

	/**
	 * @param titular the titular to set
	 */
	public void setTitular(String titular) {
		this.titular = StringUtils.upperCase(titular);
	}

	/**
	 * @return the cpfTitular
	 */
	public String getCpfTitular() {
		return cpfTitular;
	}

	/**
	 * @param cpfTitular the cpfTitular to set
	 */
	public void setCpfTitular(String cpfTitular) {
		this.cpfTitular = cpfTitular;
	}

	/**
	 * @return the cotitular1
	 */
	public String getCotitular1() {
		return cotitular1;
	}

	/**
	 * @param cotitular1 the cotitular1 to set
	 */
	public void setCotitular1(String cotitular1) {
		this.cotitular1 = StringUtils.upperCase(cotitular1);
	}

	/**
	 * @return the cpfCotitular1
	 */
	public String getCpfCotitular1() {
		return cpfCotitular1;
	}

	/**
	 * @param cpfCotitular1 the cpfCotitular1 to set
	 */
	public void setCpfCotitular1(String cpfCotitular1) {
		this.cpfCotitular1 = cpfCotitular1;
	}

	/**
	 * @return the cotitular2
	 */
	public String getCotitular2() {
		return cotitular2;
	}

	/**
	 * @param cotitular2 the cotitular2 to set
	 */
	public void setCotitular2(String cotitular2) {
		this.cotitular2 = StringUtils.upperCase(cotitular2);
	}

	/**
	 * @return the cpfCotitular2
	 */
	public String getCpfCotitular2() {
		return cpfCotitular2;
	}

	/**
	 * @param cpfCotitular2 the cpfCotitular2 to set
	 */
	public void setCpfCotitular2(String cpfCotitular2) {
		this.cpfCotitular2 = cpfCotitular2;
	}

	/**
	 * @return the cotitular3
	 */
	public String getCotitular3() {
		return cotitular3;
	}

	/**
	 * @param cotitular3 the cotitular3 to set
	 */
	public void setCotitular3(String cotitular3) {
		this.cotitular3 = StringUtils.upperCase(cotitular3);
	}

	/**
	 * @return the cpfCotitular3
	 */
	public String getCpfCotitular3() {
		return cpfCotitular3;
	}

	/**
	 * @param cpfCotitular3 the cpfCotitular3 to set
	 */
	public void setCpfCotitular3(String cpfCotitular3) {
		this.cpfCotitular3 = cpfCotitular3;
	}
	
	/**
	 * @return the cpfTitularFormatado
	 */
	public String getCpfTitularFormatado() {
	    return getCpfFormatado(cpfTitular);
	}
	
    /**
     * @return the cpfCotitular1Formatado
     */
    public String getCpfCotitular1Formatado() {
    	return getCpfFormatado(cpfCotitular1);
    }
    
    /**
     * @return the cpfCotitular2Formatado
     */
    public String getCpfCotitular2Formatado() {
    	return getCpfFormatado(cpfCotitular2);
    }
    
    /**
     * @return the cpfCotitular3Formatado
     */
    public String getCpfCotitular3Formatado() {
    	return getCpfFormatado(cpfCotitular3);
    }

	/**
	 * @return razaoSocial
	 */
	public String getRazaoSocial() {
	    return razaoSocial;
	}

	/**
	 * @param pRazaoSocial denominacao a ser considerada
	 */
	public void setRazaoSocial(String pRazaoSocial) {
	    this.razaoSocial = StringUtils.upperCase(pRazaoSocial);
	}

	/**
	 * @return cnpjMf
	 */
	public String getCnpjMf() {
	    return cnpjMf;
	}

	/**
	 * @param pCnpjMf cnpjMf a ser considerado
	 */
	public void setCnpjMf(String pCnpjMf) {
	    this.cnpjMf = pCnpjMf;
	}

	/**
	 * @return the interface1
	 */
	public String getInterface1() {
		return interface1;
	}

	/**
	 * @param pInterface1 the interface1 to set
	 */
	public void setInterface1(String pInterface1) {
		this.interface1 = pInterface1;
	}
	
	/**
	 * @return the cnpjMf formatado
	 */
	public String getCnpjMfFormatado() {
		String retorno = "";
    	if(cnpjMf!= null && !"".equals(cnpjMf)){ 
    		// Leading zeros are dropped by the Long round trip before formatting; non-digit
    		// content throws NumberFormatException.
    		retorno = FormatadorCpfCnpj.formataCNPJ(Long.valueOf(cnpjMf).toString());
    	}
    	return retorno;
	}
	
	/**
	 * @param cpf cpf a ser formatado
	 * @return the cpf formatado
	 */
	public String getCpfFormatado(String cpf) {
		String retorno = "";
    	// The literal text "null" is also treated as absent, besides a real null or an empty
    	// string.
    	if(cpf!= null && !"".equals(cpf) && !"null".equals(cpf)){
    		// Assumes at least two digit characters; the last two are the check digits, so
    		// "12345678909" gives 123456789 and 9.
    		int numero = Integer.valueOf(cpf.substring(0, cpf.length()-2));
            int controle = Integer.valueOf(cpf.substring(cpf.length()-2, cpf.length()));
            retorno = FormatadorCpfCnpj.formataCPF(numero, controle);
    	}
    	return retorno;
	}

	/**
	 * @return the dadosBanco
	 */
	public String getDadosBanco() {
		return dadosBanco;
	}

	/**
	 * @param pDadosBanco the dadosBanco to set, no formato "banco;nomeBanco"
	 */
	public void setDadosBanco(String pDadosBanco) {
		// The raw value is stored before parsing, so it is kept even if parsing below throws.
		this.dadosBanco = pDadosBanco;
		
		if(dadosBanco != null && !"".equals(dadosBanco)){ 
    		String[] arrObj = dadosBanco.split(";");
    		if(arrObj != null && !"".equals(arrObj) && arrObj.length > 0){
    			// The first part must be an integer, or NumberFormatException is thrown after
    			// dadosBanco has already been set.
    			setBanco(Integer.valueOf(arrObj[0]));
    			// A value without ";", or with an empty name, has only one part, so the name is
    			// set to "".
    			setNomeBanco(arrObj.length > 1 ? arrObj[1] : "");
    		}
    	}
	}
	
	@Override
	public String toString(){
		// Seventeen ";"-separated fields closed by "|"; null fields appear as "null", and any
		// change to the order alters this string for whatever reads it.
		return getBanco() + ";" + getNomeBanco() + ";" + getAgencia() + ";" 
			+ getDigitoAgencia() + ";" +  getConta() + ";" +  getDigitoConta() 
			+ ";" + getContaPrincipal() + ";" + getContaPrivate() + ";" + isStatusConta() 
			+ ";" + getTitular() + ";" + getCpfTitular() + ";" + getCotitular1() 
			+ ";" + getCpfCotitular1() + ";" + getCotitular2() + ";" + getCpfCotitular2()
			+ ";" + getCotitular3() + ";" + getCpfCotitular3() + "|";
	}
}

/*
 * Extends the client account bean with a selection flag and a company name kept in upper case, and
 * renders the account number, digit and that name as one semicolon-separated string.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/** 
 * Implementação da entidade ContaCetip
 */
public class ContaCetip extends br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta implements Serializable{
    
    private static final long serialVersionUID = -2573247950637469812L;
    
    private boolean flagSelecionado;
    private String razaoSocial;

    /**
     * Construtor padrao
     */
    public ContaCetip() {
        super();
    }

    public boolean isFlagSelecionado() {
		return flagSelecionado;
	}

	public void setFlagSelecionado(boolean flagSelecionado) {
		this.flagSelecionado = flagSelecionado;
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
	    // StringUtils.upperCase returns null for null input, so a null name stays null.
	    this.razaoSocial = StringUtils.upperCase(pRazaoSocial);
	}
	
	@Override
	public String toString(){
	    // There is no trailing separator, and a null reference part prints as the text "null", for
	    // example "123;X;null".
	    return getConta() + ";" + getDigitoConta() + ";" +
	            getRazaoSocial();
	}
	

}

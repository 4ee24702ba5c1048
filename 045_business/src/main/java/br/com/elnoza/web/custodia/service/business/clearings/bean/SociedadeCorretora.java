package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

/**
 * Brokerage firm record whose numeric code can be rendered with thousands dots and a check-digit
 * dash.
 */
public class SociedadeCorretora implements Serializable {

    
    /**
     * SociedadeCorretora.
     *
     */
    public SociedadeCorretora()
    {
        super();
    }

    /**
	 * long serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	/**
	 * int codigoSociedadeCorretora.
	 */
	private int codigoSociedadeCorretora;
	
	/**
	 * String nomeSociedadeCorretora.
	 */
	private String nomeSociedadeCorretora;
	
	
	/**
	 * int cnpjCpfSociedadeCorretora.
	 */
	private int cnpjCpfSociedadeCorretora;
	
	
	/**
	 * int filialCnpjSociedadeCorretora.
	 */
	private int filialCnpjSociedadeCorretora;
	
	
	/**
	 * int controleCnpjCpfSociedadeCorretora.
	 */
	private int controleCnpjCpfSociedadeCorretora;
	
	
	/**
	 * long usuarioAlteracao.
	 */
	private long usuarioAlteracao;



	/**
	 * @return the codigoSociedadeCorretora
	 */
	public int getCodigoSociedadeCorretora() {
		return codigoSociedadeCorretora;
	}

	/**
	 * @param codigoSociedadeCorretora the codigoSociedadeCorretora to set
	 */
	public void setCodigoSociedadeCorretora(int pCodigoSociedadeCorretora) {
		this.codigoSociedadeCorretora = pCodigoSociedadeCorretora;
	}

	/**
	 * @return the nomeSociedadeCorretora
	 */
	public String getNomeSociedadeCorretora() {
		return nomeSociedadeCorretora;
	}

	/**
	 * @param nomeSociedadeCorretora the nomeSociedadeCorretora to set
	 */
	public void setNomeSociedadeCorretora(String pNomeSociedadeCorretora) {
		this.nomeSociedadeCorretora = pNomeSociedadeCorretora;
	}

	

	/**
	 * @return the cnpjCpfSociedadeCorretora
	 */
	public int getCnpjCpfSociedadeCorretora() {
		return cnpjCpfSociedadeCorretora;
	}

	/**
	 * @param cnpjCpfSociedadeCorretora the cnpjCpfSociedadeCorretora to set
	 */
	public void setCnpjCpfSociedadeCorretora(int pCnpjCpfSociedadeCorretora) {
		this.cnpjCpfSociedadeCorretora = pCnpjCpfSociedadeCorretora;
	}

	/**
	 * @return the filialCnpjSociedadeCorretora
	 */
	public int getFilialCnpjSociedadeCorretora() {
		return filialCnpjSociedadeCorretora;
	}

	/**
	 * @param filialCnpjSociedadeCorretora the filialCnpjSociedadeCorretora to set
	 */
	public void setFilialCnpjSociedadeCorretora(int pFilialCnpjSociedadeCorretora) {
		this.filialCnpjSociedadeCorretora = pFilialCnpjSociedadeCorretora;
	}

	/**
	 * @return the controleCnpjCpfSociedadeCorretora
	 */
	public int getControleCnpjCpfSociedadeCorretora() {
		return controleCnpjCpfSociedadeCorretora;
	}

	/**
	 * @param controleCnpjCpfSociedadeCorretora the controleCnpjCpfSociedadeCorretora to set
	 */
	public void setControleCnpjCpfSociedadeCorretora(int pControleCnpjCpfSociedadeCorretora) {
		this.controleCnpjCpfSociedadeCorretora = pControleCnpjCpfSociedadeCorretora;
	}


	/**
	 * @return the usuarioAlteracao
	 */
	public long getUsuarioAlteracao() {
		return usuarioAlteracao;
	}

	/**
	 * @param usuarioAlteracao the usuarioAlteracao to set
	 */
	public void setUsuarioAlteracao(long pUsuarioAlteracao) {
		this.usuarioAlteracao = pUsuarioAlteracao;
	}

	/**
	 * Always formats the int field; a code of 0 yields "-0".
	 */
	public String getCodigoSociedadeCorretoraFormatado ( ) {
		
		String retorno = null;
	
		retorno = formataSociedadeCorretora( this.codigoSociedadeCorretora );
		
		return retorno;
	}

	// Formata o codigo como grupos de milhar separados por "." e o ultimo digito apos "-".
	private String formataSociedadeCorretora(int cdSociedadeCorretora) {
		String retorno  = "";
		int tamanho = 0;
		String cdSociedadeCorretoraAux  = "";
		
		// A negative code keeps its minus sign in the digit string, so the sign is grouped as if
		// it were a digit.
		cdSociedadeCorretoraAux =  Integer.toString( cdSociedadeCorretora );
		
		tamanho = cdSociedadeCorretoraAux.trim().length();
		// The last digit is split off as the check digit. Code 1234567 gives "-7" here.
		retorno = "-" + cdSociedadeCorretoraAux.trim().substring( tamanho - 1);
		
		cdSociedadeCorretoraAux = cdSociedadeCorretoraAux.substring(0, tamanho - 1);
		
		tamanho = cdSociedadeCorretoraAux.trim().length();
		
		// Takes three digits at a time from the right and puts a dot before each group; the final
		// group of three or fewer is added with no dot. 1234567 becomes "1.234.56-7" when the
		// remaining digits are "123456"? No: "123456" becomes "123.456", so the result is
		// "123.456-7".
		while ( tamanho > 0) {
			
			if ( tamanho > 3) {
			
				retorno = "." + cdSociedadeCorretoraAux.substring( tamanho - 3 ) + retorno ;
			
				cdSociedadeCorretoraAux = cdSociedadeCorretoraAux.substring( 0, tamanho - 3);
			
				tamanho = cdSociedadeCorretoraAux.trim().length();
			}else {
				retorno = cdSociedadeCorretoraAux.trim() + retorno;
				// Setting -1 stops the loop after the leftmost group has been added.
				tamanho = -1;
			}
			
		}
		
		
		
		return retorno;
	}

 

}

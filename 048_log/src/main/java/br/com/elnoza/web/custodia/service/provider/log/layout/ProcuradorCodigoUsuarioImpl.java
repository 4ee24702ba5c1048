/*
 * Builds a fixed-width user code of type "9" from a Cnpj and a Cpf. getValorCodigoUsuario joins a
 * 15-character CNPJ block, "_", an 11-character CPF block, "_" and a trailing "0", forcing each
 * block to its width by keeping the rightmost characters or left-padding with zeros. A null Cnpj
 * or Cpf turns its block into zeros.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;

import org.apache.commons.lang.StringUtils;

public class ProcuradorCodigoUsuarioImpl implements ICodigoUsuarioLog {

	private static final long serialVersionUID = -1287408082032637275L;

	public static final String TIPO_USUARIO_PROCURADOR_PJ = "9";

	private static final int TAMANHO_CNPJ = 15;
	private static final int TAMANHO_CPF = 11;
	private static final int TAMANHO_PAPEL = 1;
	private static final char SEPARADOR = '_';
	
	private Cnpj cnpj = null;
	private Cpf cpf = null;
	private String papel = null;

	
	/**
	 * Stores the references as given with no null check; nulls are handled when the value is
	 * built.
	 */
	public ProcuradorCodigoUsuarioImpl (Cnpj cnpj, Cpf cpf, String papel) {
		this.cnpj = cnpj;
		this.cpf = cpf;
		this.papel = papel;
	}
	
	public String getTipoCodigoUsuario() {
		return TIPO_USUARIO_PROCURADOR_PJ;
	}

	public String getValorCodigoUsuario() {
		
		StringBuffer valorCodigoUsuario = new StringBuffer();
		
		/**
		 * Montar 29 posicoes para constituir a string de codigo usuario.
		 * 
		 *  - [0-14]  - 15 posicoes	===> CNPJ_Procurador sem formatacao, completando-se com prefixo 0.
		 *  - 15 _    -  1 posicao 		
		 *  - [16-26] - 11 posicoes 	===> CPF_Procurador sem formatacao, completando-se com prefixo 0.
		 *  - 27 _    -  1 posicao 		
		 *  - [28-28] -  1 posicao 	===> Papel, sempre preenchido com 0.
		 */

		
		String aux = "";
		
		// 1 - Montar parte CNPJ (15 posicoes)
		// -------------------------------------------------------
		
		if (this.cnpj != null) {
			aux = this.cnpj.getCnpjSemFormatacao();
		}
		
		// Longer values keep only their last 15 characters, dropping leading ones.
		if (aux.length() > TAMANHO_CNPJ) {
			aux = aux.substring(aux.length() - TAMANHO_CNPJ);
		}
		if (aux.length() < TAMANHO_CNPJ) {
			// Short values are zero-filled on the left: "1234" becomes "000000000001234"; a null
			// Cnpj gives fifteen zeros.
			aux = StringUtils.leftPad(aux, TAMANHO_CNPJ, '0');
		}
		valorCodigoUsuario.append(aux);

		valorCodigoUsuario.append(SEPARADOR);
		
		
		// 2 - Montar parte do CPF (11 posicoes)
		// -------------------------------------------------------
		
		if (this.cpf != null) {
			aux = this.cpf.getCpfSemFormatacao();
		} else {
			// Resets aux, which still holds the CNPJ block; without this a null Cpf would copy
			// CNPJ digits into the CPF block.
			aux = "";
		}
		
		if (aux.length() > TAMANHO_CPF) {
			aux = aux.substring(aux.length() - TAMANHO_CPF);
		}
		if (aux.length() < TAMANHO_CPF) {
			// Same sizing as the CNPJ block: "987" becomes "00000000987", and a value of more than
			// 11 characters keeps its last 11.
			aux = StringUtils.leftPad(aux, TAMANHO_CPF, '0');
		}
		valorCodigoUsuario.append(aux);
		
		valorCodigoUsuario.append(SEPARADOR);
		
		
		// 3 - Montar parte Papel (1 posicao)
		// -------------------------------------------------------
		
		aux = StringUtils.rightPad("", TAMANHO_PAPEL, '0');
		// Padding an empty string to width 1 always yields "0", so the final character is always
		// '0'.
		valorCodigoUsuario.append(aux);
		
		// Result length is always 15+1+11+1+1 = 29 characters.
		return valorCodigoUsuario.toString();
	}
}

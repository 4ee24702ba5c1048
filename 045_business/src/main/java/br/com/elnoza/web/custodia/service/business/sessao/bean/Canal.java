package br.com.elnoza.web.custodia.service.business.sessao.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Canal de acesso pelo qual a sessao foi aberta (cTpoCanal).
 */
public class Canal implements Serializable {

	private static final long serialVersionUID = -2811046630212753419L;

	/** Atributo codigo. */
	private BigDecimal codigo;

	public BigDecimal getCodigo() {
		// Compare codes with compareTo, since equals treats 1 and 1.0 as different codes.
		return codigo;
	}

	public void setCodigo(BigDecimal pCodigo) {
		codigo = pCodigo;
	}
}

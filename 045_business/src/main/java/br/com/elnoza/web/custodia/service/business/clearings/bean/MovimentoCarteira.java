package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

/**
 * Base dos movimentos de carteira das clearings (CBLC, CETIP, SELIC).
 */
public class MovimentoCarteira implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2796772802034544163L;

}

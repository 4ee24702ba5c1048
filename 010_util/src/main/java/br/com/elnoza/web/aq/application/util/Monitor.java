package br.com.elnoza.web.aq.application.util;

import java.util.Date;

/**
 * <em>Interface</em> para fins de controles de <em>Reset</em> e
 * contabilização.
 */
public interface Monitor {

	/**
	 * Permite resetar os dados contabilizados do serviço.
	 */
	void reset();

	/**
	 * Permite descobrir quando foi feito o último reset.
	 * 
	 * @see Monitor#reset()
	 * @return
	 */
	Date getLastResetAt();

}

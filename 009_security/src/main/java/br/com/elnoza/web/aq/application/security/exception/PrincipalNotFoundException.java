package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception Caso o Principal não seja encontrado.
 * 
 * 
 */
public class PrincipalNotFoundException extends SecurityManagerException {

	/**
	 * Serial Version Unique ID
	 */
	private static final long serialVersionUID = 2718440003307496751L;

	/**
	 * Mensagem Caso nao exista nenhum Principal para os dados repassados.
	 */
	private static final String NO_AGENCIA_CONTA_FOUND = "Não existe nenhum Principal para: {0}";

	/**
	 * @param principal Principal em questao
	 */
	public PrincipalNotFoundException(Principal principal) {
		// {0} takes the whole formatted principal, which is the data that was used for the failed
		// lookup.
		super(NO_AGENCIA_CONTA_FOUND, new String[] { SecurityUtils.formatPrincipal(principal) },
				SecurityManagerConstants.PRINCIPAL_NOT_FOUND_EXCEPTION_CODE);
	}
}

package br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.exceptions;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Exceção lançada quando um nível do UIBreadCrumb não é encontrado
 */
public class LevelNotFound extends BradescoArchitectureException {

	/** Serial version UID **/
	private static final long serialVersionUID = 1L;

	/**
	 * The level text is the dotted path of the crumb whose ".texto" key was not found in the
	 * configuration bundle.
	 */
	public LevelNotFound(String level) {
		super("The level "+ level +" was not found ");
	}
	
}

package br.com.elnoza.web.aq.view.validators.base;

import javax.faces.webapp.ValidatorTag;

/**
 * Classe abstrata para implementação das tags de validação.
 *
 */
public abstract class BradescoValidatorTag extends ValidatorTag {
}

package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.validators.base.BradescoValidatorTag;

import javax.faces.validator.Validator;
import javax.servlet.jsp.JspException;

/**
 * <p /> Classe responsável por realizar a validação de CPF de ser utilizada quando a conversão chamada é feita via tag <br>
 * 
 */
public class CPFValidatorTag extends BradescoValidatorTag {
    
    
    /** Propriedade serialVersionUID. */
    private static final long serialVersionUID = -6428926776183619497L;
    
    /**
     * Constructor.
     */
    public CPFValidatorTag() {
        // The validator is registered under this id, and the inherited createValidator builds it
        // from that id.
        super.setValidatorId("CPFValidator");
    }
    
    /**
     * Método chamado para tratar a validação de CPF de acordo com a tag
     * 
     * @return Validator
     * @throws JspException the jsp exception
     */
    @Override
    protected Validator createValidator() throws JspException {
        return super.createValidator();
    }
}

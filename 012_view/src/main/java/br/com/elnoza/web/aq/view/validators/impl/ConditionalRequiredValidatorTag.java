package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.util.Tags;
import br.com.elnoza.web.aq.view.validators.base.BradescoValidatorTag;

import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.servlet.jsp.JspException;

/**
 * Essa classe implementa o validador <link>br.com.elnoza.web.aq.view.validators.impl.ConditionalRequiredValidator</link>
 * através de chamada por tag.
 * 
 */
public class ConditionalRequiredValidatorTag extends BradescoValidatorTag {
    
    
    /** Propriedade serialVersionUID. */
    private static final long serialVersionUID = -5804175862128708120L;
    
    /** Propriedade arg. */
    private String arg = null;
    
    /** Propriedade conditionalComponent. */
    private String conditionalComponent = null;
    
    /** Propriedade index. */
    private String index = null;
    
    /** Propriedade tagUtils. */
    private Tags tagUtils;
    
    /**
     * Construtor da classe ConditionalRequiredValidatorTag
     */
    public ConditionalRequiredValidatorTag() {
        setValidatorId("ConditionalRequired");
        
        FacesContext facesContext = FacesContext.getCurrentInstance();
        // The helper is looked up when the tag is constructed, so a FacesContext must be current
        // at that point.
        tagUtils = (Tags) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "TAG_UTILITY_BEAN");
    }
    
    /**
     * ID do componente cujo preenchimento é verificado.
     * 
     * @param conditionalComponent String
     */
    public void setFor(String conditionalComponent) {
        this.conditionalComponent = conditionalComponent;
    }
    
    /**
     * Indica a identificação associada ao validador, usada na mensagem de campo obrigatório.
     * 
     * @param arg String
     */
    public void setArg(String arg) {
        this.arg = arg;
    }
    
    /**
     * Indica a posição do item de seleção que condiciona a validação
     * 
     * @param conditionalIndex String
     */
    public void setIndex(String conditionalIndex) {
        this.index = conditionalIndex;
    }
    
    /**
     * Método que resgata a validação correspondente a chamada
     * 
     * @return Validator
     * @throws JspException the jsp exception
     */
    @Override
    protected Validator createValidator() throws JspException {
        // The cast holds only while "ConditionalRequired" is registered to
        // ConditionalRequiredValidator.
        ConditionalRequiredValidator validator = (ConditionalRequiredValidator) super.createValidator();
        validator.setId(tagUtils.eval(this.arg));
        validator.setConditionalComponent(tagUtils.eval(this.conditionalComponent));
        // Tag attributes are kept as raw strings and evaluated only here, so expressions are
        // resolved each time a validator is created.
        validator.setIndexSelected(tagUtils.evalInteger(this.index));
        return validator;
    }
    
    /**
     * Releases any system resources and any non-persistent state associated with this tag handler instance.
     */
    @Override
    public void release() {
        // Clearing the attributes keeps values from one use of a pooled tag from carrying over
        // into the next.
        super.release();
        setIndex(null);
        setFor(null);
        setArg(null);
    }
    
}

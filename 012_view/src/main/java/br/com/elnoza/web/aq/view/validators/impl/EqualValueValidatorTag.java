package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.util.Tags;
import br.com.elnoza.web.aq.view.validators.base.BradescoValidatorTag;

import java.io.Serializable;

import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.servlet.jsp.JspException;

/**
 * Essa classe implementa o validador
 * <link>br.com.elnoza.web.aq.view.validators.impl.EqualValueValidator</link> através de chamada por tag.
 * 
 */
public class EqualValueValidatorTag extends BradescoValidatorTag implements Serializable {
    
    
    /**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 9086456986126372485L;
    
    /**
	 * tagUtils
	 */
	private Tags tagUtils;

    /**
	 * fieldId
	 */
	private String fieldId = null;
    
    /**
	 * fieldLabel
	 */
	private String fieldLabel = null;
    
    /**
	 * fieldCheckLabel
	 */
	private String fieldCheckLabel = null;

    
    /**
     * Construtor da classe EqualValueValidatorTag
     */
    public EqualValueValidatorTag() {
        setValidatorId("FieldCheck");
        
        FacesContext context = FacesContext.getCurrentInstance();
        // The constructor needs a current FacesContext to look up the tag helper.
        tagUtils = (Tags) context.getApplication().getVariableResolver().resolveVariable(context, "TAG_UTILITY_BEAN");

    }

	/**
	 * Obtem field check label.
	 *
	 * @return field check label
	 */
	public String getFieldCheckLabel() {
		return fieldCheckLabel;
	}

    /**
     * ID do componente cujo valor deve ser igual ao valor do componente validado
     * 
     * @param fieldId the fieldId
     */
    public void setFor(String fieldId) {
        this.fieldId = fieldId;
    }
    
    /**
     * Rótulo do campo, usado na formatação das mensagens do validador
     * 
     * @param fieldLabel the field label
     */
    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }
    
    /**
	 * Seta o field check label.
	 *
	 * @param fieldCheckLabel the field check label
	 */
	public void setFieldCheckLabel(String fieldCheckLabel) {
		this.fieldCheckLabel = fieldCheckLabel;
	}
    
    /**
     * Método que resgata a validação correspondente a chamada
     * 
     * @return Validator
     * @throws JspException the jsp exception
     */
    @Override
    protected Validator createValidator() throws JspException {
        // The cast holds only while "FieldCheck" is registered to EqualValueValidator.
        EqualValueValidator validator = (EqualValueValidator) super.createValidator();
        // The value passed to setFor becomes the id of the field compared against. Both labels are
        // evaluated here, when the validator is created.
        validator.setFieldId(tagUtils.eval(this.fieldId));
        validator.setFieldLabel(tagUtils.eval(this.fieldLabel));
        validator.setFieldToCheckLabel(tagUtils.eval(this.fieldCheckLabel));
        
        return validator;
    }
    
    /**
     * Releases any system resources and any non-persistent state associated with this tag handler instance.
     */
    @Override
    public void release() {
        // The attributes are reset so that a reused tag instance starts clean.
        super.release();
        setFor(null);
        setFieldLabel(null);
        setFieldCheckLabel(null);
       
    }
    
}

package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.validators.base.BradescoValidator;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

import org.apache.myfaces.util.MessageUtils;

/**
 * Validador para verificar se o valor de um campo é equivalente ao valor de outro campo, ambos do mesmo formulário
 * 
 */
public class EqualValueValidator extends BradescoValidator implements Serializable {
    
    
    /**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1930575182027578824L;
    
    /**
	 * CAMPOS_IGUAIS_REQUERIDO
	 */
	private static final String CAMPOS_IGUAIS_REQUERIDO = "exception_equal_compare_field";
    
    /**
	 * INPUT_ID_DESCONOCIDO
	 */
	private static final String INPUT_ID_DESCONOCIDO = "exception_id_desconocido_field";
    
    /**
	 * fieldId
	 */
	private String fieldId = null;
    
    /**
	 * fieldLabel
	 */
	private String fieldLabel = null;
	
    /**
	 * fieldToCheckLabel
	 */
	private String fieldToCheckLabel = null;

    /**
	 * Obtem field to check label.
	 *
	 * @return field to check label
	 */
	public String getFieldToCheckLabel() {
		return fieldToCheckLabel;
	}

	/**
	 * Seta o field to check label.
	 *
	 * @param fieldToCheckLabel the field to check label
	 */
	public void setFieldToCheckLabel(String fieldToCheckLabel) {
		this.fieldToCheckLabel = fieldToCheckLabel;
	}

	/**
	 * Obtem field id.
	 *
	 * @return field id
	 */
	public String getFieldId() {
        return fieldId;
    }
        
    /**
	 * Seta o field id.
	 *
	 * @param fieldToCheckId the field id
	 */
	public void setFieldId(String fieldToCheckId) {
        this.fieldId = fieldToCheckId;
    }
    
    /**
	 * Obtem field label.
	 *
	 * @return field label
	 */
	public String getFieldLabel() {
		return fieldLabel;
	}
    
    /**
	 * Seta o field label.
	 *
	 * @param label the field label
	 */
	public void setFieldLabel(String label) {
		this.fieldLabel = label;
	}
    
    /**
     * {@inheritDoc}
     * 
     * @param ctx FacesContext
     * @param comp UIComponent
     * @param value Object
     * @throws ValidatorException the validator exception
     */
    public void validate(FacesContext ctx, UIComponent comp, Object value) throws ValidatorException {
        FacesMessage camposIguaisRequeridoFacesMessage;
        FacesMessage inputDesconocidoFacesMessage;
        String camposIguaisRequerido;
        String inputDesconocido;
        
        
        UIInput uiInput = null;
        String fieldValue = null;
        
        camposIguaisRequerido = MessageUtils
	            .getMessage(ctx, CAMPOS_IGUAIS_REQUERIDO, new Object[] {getFieldToCheckLabel(), getFieldLabel()})
	            .getSummary();
      
        inputDesconocido = MessageUtils
                .getMessage(ctx, INPUT_ID_DESCONOCIDO, new Object[] {getFieldToCheckLabel(), getFieldLabel()})
                .getSummary();
        
        
        camposIguaisRequeridoFacesMessage = new FacesMessage(camposIguaisRequerido);
        inputDesconocidoFacesMessage = new FacesMessage(inputDesconocido);
        
        // Like the other validator, the id is resolved relative to the validated component.
        uiInput = (UIInput) comp.findComponent(getFieldId());
        
        // Message parameters are the check label first and then the field label, for both
        // messages.
        if(uiInput == null){
        	throw new ValidatorException(inputDesconocidoFacesMessage);
        }

        // The submitted value of the other field comes before its model value.
        if(uiInput.getSubmittedValue() != null) {
            fieldValue = uiInput.getSubmittedValue().toString();
        } else if(uiInput.getValue() != null) {
            fieldValue = uiInput.getValue().toString();
        } 
        
        // The value must not be null, or this throws. Because toString never returns null, the
        // null check on fieldCheckValue has no effect.
        String fieldCheckValue = value.toString();
        // The values are compared as strings. If the other field has no value, the check always
        // fails, even when both are empty.
        if(fieldValue != null && fieldCheckValue != null && fieldValue.equals(fieldCheckValue)){
        	return;
        }else{
        	throw new ValidatorException(camposIguaisRequeridoFacesMessage);
        }
    }
}

package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.validators.base.BradescoValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import org.apache.myfaces.util.MessageUtils;

/**
 * 
 * Validador condicional que exige o preenchimento do componente indicado por conditionalComponent. Se indexSelected
 * for informado, a exigência só vale quando o valor do componente validado for igual ao valor do item de seleção
 * nessa posição.
 * 
 */
public class ConditionalRequiredValidator extends BradescoValidator implements Serializable {
    
    
    /**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 6231500515697704949L;
    
    /**
	 * CAMPO_REQUERIDO
	 */
	private static final String CAMPO_REQUERIDO = "javax.faces.component.UIInput.REQUIRED";
    
    /**
	 * id
	 */
	private String id = null;
    
    /**
	 * conditionalComponent
	 */
	private String conditionalComponent = null;
    
    /**
	 * indexSelected
	 */
	private Integer indexSelected = null;
    
    /**
     * {@inheritDoc}
     * 
     * @param ctx FacesContext
     * @param comp UIComponent
     * @param value Object
     * @throws ValidatorException the validator exception
     */
    public void validate(FacesContext ctx, UIComponent comp, Object value) throws ValidatorException {
        FacesMessage facesMessage;
        String campoRequerido;
        
        UIInput uiInput = null;
        String conditionalObject = null;
        
        // The id is resolved relative to the validated component. A missing component gives null,
        // and then the next line throws.
        uiInput = (UIInput) comp.findComponent(this.getConditionalComponent());
        
        // The submitted value comes first because conversion may not have run yet on the other
        // field. The model value is used only when nothing was submitted.
        if(uiInput.getSubmittedValue() != null) {
            conditionalObject = uiInput.getSubmittedValue().toString();
        } else if(uiInput.getValue() != null) {
            conditionalObject = uiInput.getValue().toString();
        } else {
            conditionalObject = null;
        }
        
        // The required-field text is looked up under the standard UIInput key, with the configured
        // id as its first parameter.
        campoRequerido = MessageUtils.getMessage(ctx, CAMPO_REQUERIDO, new Object[] {this.getId()}).getSummary();
        facesMessage = new FacesMessage(campoRequerido);
        // The value must not be null, or this throws.
        String componentValue = value.toString();
        if(this.getIndexSelected() != null) {
            List list = comp.getChildren();
            ArrayList arrayList = new ArrayList();
            Object selectItem = null;
            // UISelectItem children and the entries of UISelectItems lists are put into one list
            // in child order, so indexSelected counts across both.
            for(Iterator iter = list.iterator(); iter.hasNext();) {
                selectItem = iter.next();
                if(selectItem instanceof UISelectItem) {
                    arrayList.add(selectItem);
                } else if(selectItem instanceof UISelectItems) {
                    UISelectItems item = (UISelectItems) selectItem;
                    List itensList = (List) item.getValue();
                    // The UISelectItems value has to be a List. An array or a map makes this cast
                    // fail.
                    arrayList.addAll(itensList);
                }
            }
            // An index outside the collected items throws IndexOutOfBoundsException.
            selectItem = arrayList.get(this.getIndexSelected().intValue());
            String childValue = null;
            if(selectItem instanceof UISelectItem) {
                UISelectItem item = (UISelectItem) selectItem;
                if(item.getValue() != null) {
                    childValue = item.getValue().toString();
                } else if(item.getItemValue() != null) {
                    childValue = item.getItemValue().toString();
                }
            } else if(selectItem instanceof SelectItem) {
                SelectItem item = (SelectItem) selectItem;
                if(item.getValue() != null) {
                    childValue = item.getValue().toString();
                }
            }
            
            // When the selected item has no value, or its value differs from the component's
            // value, the other field is not required.
            if(childValue != null && childValue.equals(componentValue)) {
                if(conditionalObject == null) {
                    throw new ValidatorException(facesMessage);
                } else if(conditionalObject.equals("")) {
                    throw new ValidatorException(facesMessage);
                }
            }
        } else {
            // Without an index, the other field is always required. An empty string counts the
            // same as no value.
            if(conditionalObject == null) {
                throw new ValidatorException(facesMessage);
            } else if(conditionalObject.equals("")) {
                throw new ValidatorException(facesMessage);
            }
        }
    }
    
    /**
     * ID do componente cujo preenchimento é verificado.
     * 
     * @return the conditional component
     */
    public String getConditionalComponent() {
        return conditionalComponent;
    }
    
    /**
     * Indica o ID do componente cujo deve ser verificado. Este ID é o próprio id do componente JSF
     * 
     * @param conditionalComponent the conditional component
     */
    public void setConditionalComponent(String conditionalComponent) {
        this.conditionalComponent = conditionalComponent;
    }
    
    /**
     * Identificação do componente validado será usado para a formatação da mensagem
     * 
     * @return the id
     */
    public String getId() {
        return id;
    }
    
    /**
     * Indica a identificação do componente, disponibilizada como primeiro parâmetro da mensagem
     * 
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * Posição do item de seleção cujo valor, quando igual ao valor do componente validado, torna obrigatório o
     * preenchimento do componente conditionalComponent
     * 
     * @return the index selected
     */
    public Integer getIndexSelected() {
        return indexSelected;
    }
    
    /**
     * Seta o index selected.
     * 
     * @param indexSelected the index selected
     */
    public void setIndexSelected(Integer indexSelected) {
        this.indexSelected = indexSelected;
    }
}

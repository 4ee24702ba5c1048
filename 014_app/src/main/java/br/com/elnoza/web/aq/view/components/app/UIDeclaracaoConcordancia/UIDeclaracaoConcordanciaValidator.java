/*
 * Fails validation unless the declaration box was checked. It acts only on
 * UIDeclaracaoConcordancia components, reports a null value as unchecked, and lets values of any
 * other type pass.
 */
package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class UIDeclaracaoConcordanciaValidator extends UIComponentValidator {

	/**
	 * @param context
	 * @param component
	 * @param value
	 * @throws ValidatorException
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		
		if(component instanceof UIDeclaracaoConcordancia){
			
			if(value!=null){ 
				
				if( value instanceof DeclaracaoConcordanciaDataType ){
				
						DeclaracaoConcordanciaDataType c = (DeclaracaoConcordanciaDataType)value;
													
						// Decode turns a missing or blank check into "off". This comparison trims
						// and ignores case, so " OFF " also fails.
						if(c.getCheck().trim().equalsIgnoreCase("off")){
						
							addErrorMessage(new String[]{} ,"UIDeclaracaoConcardancia_no_checked", context, component, true, "app");
				   		}				
				}
				
			} else {
			
				addErrorMessage(new String[] {}, "UIDeclaracaoConcardancia_no_checked", context, component, true, "app");
			}
		}
	}
}

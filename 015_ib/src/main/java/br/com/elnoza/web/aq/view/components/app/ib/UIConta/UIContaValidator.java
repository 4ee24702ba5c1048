package br.com.elnoza.web.aq.view.components.app.ib.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Checks that account and DC are numeric and that the DC matches a modulo 11 check digit over the
 * account.
 */
public class UIContaValidator extends UIComponentValidator{
	/*******************************************************************
	 * ATRIBUTOS
	 *******************************************************************/
	/** controla o peso maximo atributo. */
	static final int PESO_MAXIMO = 7;
	/** controla o Digito inicial após calculo do atributo. */
	static final int CONTROLE_DIGITO = 11;
	/* controla o Digito atributo. */
	static final int LIMITE_DV = 9;

	/***
	 * Método de validação da conta
	 * - Valida os valores inseridos de conta e DC
	 */
	public void validate(FacesContext context, UIComponent component,  Object value) throws ValidatorException {
		String dcValueAux;
		if(component instanceof UIConta){	
			if(value != null){
				if(value instanceof ContaDataType){
					ContaDataType contaDataType = (ContaDataType) value;
					// An empty account is an error only when the component is required; "#" is
					// handled inside verifyNumber.
					if(contaDataType.getConta() != null && !contaDataType.getConta().equals("")){
						verifyNumber(contaDataType.getConta(), context, component);						
					}else{
						if(((UIConta)component).isRequired()){
							addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
						}						
					}
					 
					if(contaDataType.getDc() != null && !contaDataType.getDc().equals("")){
						// DC com o texto "null" não é validado
						if(!contaDataType.getDc().equals("null")){
							verifyNumber(contaDataType.getDc(), context, component);
							//valida o DV calculado sobre o número da conta.				
							dcValueAux = null;
							if(contaDataType.getConta() != null){
								try{
									dcValueAux = verifyModule11(contaDataType.getConta(), PESO_MAXIMO, contaDataType.getConta().length());
								}catch(NumberFormatException e){
									// conta não numérica: o DC não pode conferir
								}
							}
							if (!contaDataType.getDc().equals(dcValueAux)) {	
								addErrorMessage(new String[0], "UIConta_incorrect_dc", context, component, true, "app");
							}							
						}						
					}else{
						if(((UIConta)component).isRequired()){
							addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
						}						
					}
				}
			}else{
				if(((UIConta)component).isRequired()){
					addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
				}				
			}
		}
	}

	/**
	 * Cálculo verificador de modulo 11.
	 *
	 * @param valor
	 *            numero para gerar o modulo 11.
	 * @param pesoMaximo
	 *            peso máximo do cálculo de modulo 11 .
	 * @param tamanho
	 *            tamanho do valor.
	 *
	 * @return String valor atributo
	 */
	public String verifyModule11(String valor, int pesoMaximo, int tamanho) {
		int peso = 2;
		int soma = 0;
		int dv = 0;
		for (; tamanho >= 1; tamanho--) {
			// Each character is parsed on its own, so a non-digit throws NumberFormatException
			// here.
			soma += peso* new Integer(valor.substring(tamanho-1, tamanho)).intValue();
			if (peso >= pesoMaximo) {
				peso = 2;
			} else {
				peso++;
			}
		}

		dv = (CONTROLE_DIGITO - (soma % CONTROLE_DIGITO));
		if (dv > LIMITE_DV)
			dv = 0;
			
		return new String(Integer.toString(dv));
	}
	
    /**
     * Adds "not a number" when parsing as an int fails, so values longer than int range also fail;
     * "#" is an error only when the component is required.
     */
    public void verifyNumber (String value, FacesContext context, UIComponent component){
    	// "#" representa conta vazia
    	if(!value.equals("#")){
    		try{
    			new Integer(value);
    		}catch(NumberFormatException e){
    			addErrorMessage(new String[0], "UIConta_not_number", context, component, true, "app");
    		}
    	}else{
    		if(((UIConta)component).isRequired()){
    			addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
    		}    		
    	}
	}
}

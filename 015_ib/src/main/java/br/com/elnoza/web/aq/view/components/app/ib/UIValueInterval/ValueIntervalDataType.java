package br.com.elnoza.web.aq.view.components.app.ib.UIValueInterval;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * Holds the two ends of the range. Either end may be null when the user leaves it blank.
 */
public class ValueIntervalDataType extends UIComponentDataType{

	/**
	 * Keep this value fixed while the serialized form stays compatible, so stored or session-held
	 * instances can still be read back.
	 */
	private static final long serialVersionUID = -6373637556148071770L;

	private Double valueInicio;
	
	private Double valueFinal;
	
	/**
	 * Gets the value inicio.
	 * 
	 * @return the value inicio
	 */
	public Double getValueInicio(){
		return this.valueInicio;
	}
	
	/**
	 * Gets the value final.
	 * 
	 * @return the value final
	 */
	public Double getValueFinal(){
		return this.valueFinal;
	}
	
	/**
	 * Sets the value inicio.
	 * 
	 * @param newValue
	 *            the new value inicio
	 */
	public void setValueInicio(Double newValue){
		this.valueInicio = newValue;
	}
	
	/**
	 * Sets the value final.
	 * 
	 * @param newValue
	 *            the new value final
	 */
	public void setValueFinal(Double newValue){
		this.valueFinal = newValue;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		// Joins both ends with a space, and a missing end prints as "null". For example, 1.5 and a
		// null end give "1.5 null".
		return this.getValueInicio()+" "+this.getValueFinal();
	}
	
}

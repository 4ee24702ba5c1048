package br.com.elnoza.web.aq.view.components.app.ib.UICharCounter;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICharCounter.UICharCounter
 */
public class UICharCounter extends UIComponentBaseBradesco {

    /**
     * Variaveis do atributo RTYPE utilizada pelo componente UICharCounter. RTYPE
     */
	private static final String RTYPE = "UICharCounterBRenderer";
	
    /**
     * Variaveis do atributo CTYPE utilizada pelo componente UICharCounter. CTYPE
     */
	private static final String CTYPE = "UICharCounter";
	/**
	 * The name passed to the base constructor; the text matches the component family.
	 */
	private static final String FNAME = "UICharCounter";
	
    private String required = null;
	private String forId = null;
	private String maxlength = null;

	/**
	 *Metodo construtor
	 * 
	 */
	public UICharCounter() {
		// The converter is set in the constructor so each instance splits and joins its value the
		// same way.
		super(FNAME);
		setConverter(new UICharCounterConverter());
		setRendererType(RTYPE);
	}

	public String getFamily() {
		return CTYPE;
	}
	
	public Object saveState(FacesContext context) {
		// The array holds 11 slots, but only 0 to 6 are filled; restoreState must read the same
		// slots in the same order.
		Object values[] = new Object[11];
		values[Numeros.ZERO.intValue()] = super.saveState(context);
		values[Numeros.UM.intValue()] = styleClass;
		values[Numeros.DOIS.intValue()] = classPrefix;
		values[Numeros.TRES.intValue()] = justPrefixClass;
		values[Numeros.QUATRO.intValue()] = required;
		values[Numeros.CINCO.intValue()] = forId;
		values[Numeros.SEIS.intValue()] = maxlength;
		
		
		return values;
	}

	public void restoreState(FacesContext context, Object object) {
		Object values[] = (Object[]) object;
		super.restoreState(context, values[Numeros.ZERO.intValue()]);
        styleClass = (String) values[Numeros.UM.intValue()];
        classPrefix = (String) values[Numeros.DOIS.intValue()];
        // Slot 3 must hold a Boolean; a string there fails the cast.
        justPrefixClass = (Boolean) values[Numeros.TRES.intValue()];
		required = (String)values[Numeros.QUATRO.intValue()];
		forId = (String)values[Numeros.CINCO.intValue()];
		maxlength = (String)values[Numeros.SEIS.intValue()];
	}
	
    /**
     * Desc: pega o valor do required<BR>
     * 
     * @return String
     *         retorno do metodo getRequired
     * 
     */
	public String getRequired() {
		// A value binding for the attribute takes priority and overwrites the local value each
		// time it is read.
		ValueBinding vb = this.getValueBinding("required");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.required = (String)value;
		}
		return required;
	}
	
	/**
	 * Desc: grava dados no required<BR>
	 * 
	 * @param newValue
	 *            .
	 */
	public void setRequired(String newValue) {
		this.required = newValue;
	}
	/**
     * Desc: pega dados a serem exibidos no view
     * 
     * retorno do metodo getForId
     * 
     */
	public String getForId() {
		ValueBinding vb = this.getValueBinding("forId");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.forId = (String)value;
		}
		return forId;
	}
	
	/**
	 * Desc: grava dados no forId<BR>
	 * 
	 * @param newValue
	 *            .
	 */
	public void setForId(String newValue) {
		this.forId = newValue;
	}
	/**
     * Desc: pega o valor do maxlength<BR>
     * 
     * @return String
     *         retorno do metodo getMaxlength
     * 
     */
	public String getMaxlength() {
		ValueBinding vb = this.getValueBinding("maxlength");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.maxlength = (String)value;
		}		
		return maxlength;
	}

	/**
	 * Desc: grava dados no maxlength<BR>
	 * 
	 * @param newValue
	 *            .
	 */	
    public void setMaxlength(String newValue) {
		this.maxlength = newValue;
	}
}

package br.com.elnoza.web.aq.view.components.app.ib.UICpf;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICpf extends UIComponentBaseBradesco {
	 
	/**
	 * The converter and validator are attached to every instance here, so pages get CPF splitting
	 * and checking without declaring them.
	 */
	public UICpf() {
		super("UICpf");
		//Seta o rendererType
		setRendererType("UICpfRenderer");

		//Seta o converter para o componente 
		setConverter(new UICpfConverter());
		
		//adiciona o validador 
		addValidator(new UICpfValidator());
}
	
	public Object saveState(FacesContext context) {

		// Slot order here must match restoreState exactly; adding a property means growing this
		// array and both index lists together, or restored values land in the wrong fields.
		Object[] _values = new Object[19];

		_values[0] = super.saveState(context);

		// The booleans are autoboxed here, and restoreState unboxes them without a null check, so
		// these slots must always hold a Boolean.
		_values[1] = readOnly;

		
		_values[2] = disabled;
		_values[3] = styleClassCpf;
		_values[4] = labelCpf;
		_values[5] = onblur;
		_values[6] = onchange;
		_values[7] = onclick;
		_values[8] = ondblclick;
		_values[9] = onkeydown;
		_values[10] = onkeypress;
		_values[11] = tabindex;
		_values[12] = required;
		_values[13] = onkeyup;		
		_values[14] = titleLabelCpf;
		_values[15] = styleClassLabel;
		_values[16] = styleClassInputs;
		_values[17] = titleInputsCpf;
		_values[18] = autoComplete;
	 
		return _values;

	}
	
	public void restoreState(FacesContext context, Object object) {
		Object[] values = (Object[]) object;
 
		super.restoreState(context, values[0]);
		// Reads back in the same index order saveState wrote; a state array from a different
		// layout would fail on these casts.
		readOnly = ((Boolean) values[1]).booleanValue();
		disabled = ((Boolean) values[2]).booleanValue();
		styleClassCpf = (String) values[3];
		labelCpf = (String) values[4];
		onblur = (String) values[5];
		onchange = (String) values[6];
		onclick = (String) values[7];
		ondblclick = (String) values[8];
		onkeydown = (String) values[9];
		onkeypress = (String) values[10];
		tabindex = (String) values[11];
		required = (String) values[12];
		onkeyup = (String) values[13];
		titleLabelCpf = (String) values[14];
		styleClassLabel = (String) values[15];
		styleClassInputs = (String) values[16];
		titleInputsCpf = (String) values[17];
		autoComplete = (String) values[18];
	}
	
	
	private boolean readOnly = false; 
	private boolean disabled = false;
	
	
	private String required = null;
	private String labelCpf = null;
	
	private String styleClassLabel = null;
	private String styleClassInputs = null;
	private String titleLabelCpf = null;
	private String titleInputsCpf = null;
	
	private String onkeyup = null;
	private String onkeypress = null;
	private String onchange = null;
	private String onclick = null;
	private String onblur = null;
	private String onkeydown = null;		
	private String ondblclick = null;
	private String tabindex = null;
	private String styleClassCpf = null;


	private String autoComplete = null;
	
	/**
	 * <li> Retorna o valor do campo <code>titleInputsCpf</code>.
	 * @return valor do campo <code>titleInputsCpf</code>.
	 */
	public String getTitleInputsCpf() {
		// A bound expression overrides any value set directly and also overwrites the field, so
		// later saveState calls persist the evaluated value.
		ValueBinding vb = getValueBinding("titleInputsCpf");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			titleInputsCpf = (String) value;
		}
		return titleInputsCpf;
	}

	/**
	 * <li> Seta o valor do campo <code>titleInputsCpf</code>.
	 * @param titleInputsCpf
	 *            String - valor do campo <code>titleInputsCpf</code>.
	 */
	public void setTitleInputsCpf(String titleInputsCpf) {
		this.titleInputsCpf = titleInputsCpf;
	}

	/**
	 * <li> Retorna o valor do campo <code>styleClassInputs</code>.
	 * @return valor do campo <code>styleClassInputs</code>.
	 */
	public String getStyleClassInputs() {
		ValueBinding vb = getValueBinding("styleClassInputs");
		if (vb != null) {
			styleClassInputs = (String) vb.getValue(getFacesContext());
		}
		return styleClassInputs;
	}

	/**
	 * <li> Seta o valor do campo <code>styleClassInputs</code>.
	 * @param styleClassInputs
	 *            String - valor do campo <code>styleClassInputs</code>.
	 */
	public void setStyleClassInputs(String styleClassInputs) {
		this.styleClassInputs = styleClassInputs;
	}

	/**
	 * <li> Retorna o valor do campo <code>readOnly</code>.
	 * @return valor do campo <code>readOnly</code>.
	 */
	public boolean isReadOnly() {
		ValueBinding vb = getValueBinding("readOnly");
		if (vb != null) {
			// Unboxes the bound value directly, so an expression that evaluates to null throws
			// here instead of falling back to the stored flag.
			readOnly = (Boolean)vb.getValue(getFacesContext());
		}
		return readOnly;
	}

	/**
	 * <li> Seta o valor do campo <code>readOnly</code>.
	 * @param readOnly
	 *            Boolean - valor do campo <code>readOnly</code>.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * <li> Retorna o valor do campo <code>disabled</code>.
	 * @return valor do campo <code>disabled</code>.
	 */
	public boolean isDisabled() {
		ValueBinding vb = getValueBinding("disabled");
		if (vb != null) {
			// Same unboxing as readOnly: a null result from the binding throws rather than keeping
			// the previous value.
			disabled = (Boolean)vb.getValue(getFacesContext());
		}
		return disabled;
	}

	/**
	 * <li> Seta o valor do campo <code>disabled</code>.
	 * @param disabled
	 *            Boolean - valor do campo <code>disabled</code>.
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}	

	/** Tipo da Classe. */ 
	public static final String CNAME        = "UICpf";
		
	/** Tipo do Componente. */ 
	public static final String CTYPE        = "UICpf";
		
	/** Tipo da Familia. */ 
	public static final String CFAMILY      = "UICpf";
	
	/** Renderer do Tipo. */ 
	public static final String CRENDERER = "UICpfRenderer";
	
	/**
	 * <li> Retorna o valor do campo <code>cname</code>.
	 * @return valor do campo <code>cname</code>.
	 */
	public static String getCname() {
		return CNAME;
	}

	/**
	 * <li> Retorna o valor do campo <code>cfamily</code>.
	 * @return valor do campo <code>cfamily</code>.
	 */
	public static String getCfamily() {
		return CFAMILY;
	}
	
	/**
	 * <li> Retorna o valor do campo <code>crenderer</code>.
	 * @return valor do campo <code>crenderer</code>.
	 */
	public static String getCrenderer() {
		return CRENDERER;
	} 
	
	/**
	 * Unlike the style and title getters, this and the event-handler getters read only the field
	 * and ignore any value binding with the same name.
	 */
	public String getRequired() {
		return required;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public String getLabelCpf() {
		return labelCpf;
	}
	/**
	 * <li> Retorna o valor do campo <code>titleLabelCpf</code>.
	 * @return valor do campo <code>titleLabelCpf</code>.
	 */
	public String getTitleLabelCpf() {
		ValueBinding vb = getValueBinding("titleLabelCpf");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			titleLabelCpf = (String) value;
		}
		return titleLabelCpf;
	}

	/**
	 * <li> Seta o valor do campo <code>titleLabelCpf</code>.
	 * @param titleLabelCpf
	 *            String - valor do campo <code>titleLabelCpf</code>.
	 */
	public void setTitleLabelCpf(String titleLabelCpf) {
		this.titleLabelCpf = titleLabelCpf;
	}

	/**
	 * <li> Retorna o valor do campo <code>styleClassCpf</code>.
	 * @return valor do campo <code>styleClassCpf</code>.
	 */
	public String getStyleClassCpf() {
		ValueBinding vb = getValueBinding("styleClassCpf");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			styleClassCpf = (String) value;
		}
		return styleClassCpf;
	}

	/**
	 * <li> Seta o valor do campo <code>styleClassCpf</code>.
	 * @param styleClassCpf
	 *            String - valor do campo <code>styleClassCpf</code>.
	 */
	public void setStyleClassCpf(String styleClassCpf) {
		this.styleClassCpf = styleClassCpf;
	}
	
	/**
	 * <li> Retorna o valor do campo <code>styleClassLabel</code>.
	 * @return valor do campo <code>styleClassLabel</code>.
	 */
	public String getStyleClassLabel() {
		ValueBinding vb = getValueBinding("styleClassLabel");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			styleClassLabel = (String) value;
		}
		return styleClassLabel;
	}

	/**
	 * <li> Seta o valor do campo <code>styleClassLabel</code>.
	 * @param styleClassLabel
	 *            String - valor do campo <code>styleClassLabel</code>.
	 */
	public void setStyleClassLabel(String styleClassLabel) {
		this.styleClassLabel = styleClassLabel;
	}	
	
	public void setLabelCpf(String labelCpf) {
		this.labelCpf = labelCpf;
	}

	public String getOnkeyup() {
		return onkeyup;
	}

	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	public String getOnkeypress() {
		return onkeypress;
	}

	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	public String getOnchange() {
		return onchange;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}
	
	public String getOnblur() {
		return onblur;
	}

	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	public String getOnkeydown() {
		return onkeydown;
	}

	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	public String getOndblclick() {
		return ondblclick;
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	public String getTabindex() {
		return tabindex;
	}

	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}
	
	public String getAutoComplete() {
		return autoComplete;
	}

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}
	
	/**
	 * <li> Retorna o valor do campo <code>ctype</code>.
	 * @return valor do campo <code>ctype</code>.
	 */
	public static String getCtype() {
		return CTYPE;
	}	

	/**
	 * <li> Retorna o valor do campo <code>rendererType</code>.
	 * @return valor do campo <code>rendererType</code>.
	 */
	public String getRendererType() {
		return CRENDERER;
	}	

	/**
	 * <li> Retorna o valor do campo <code>family</code>.
	 * @return valor do campo <code>family</code>.
	 */
	public String getFamily() {
		return CFAMILY;
	}	
	
}

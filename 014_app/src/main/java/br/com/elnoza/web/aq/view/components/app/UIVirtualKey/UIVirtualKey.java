/*
 * An input component for a password typed on a virtual keyboard, holding eighteen display and
 * behaviour attributes beside its value. The constructor fixes its renderer type and attaches a
 * converter and a validator, so a page need not declare them. Each attribute getter prefers a
 * value binding of the same name over its field. saveState and restoreState carry all fields
 * across requests in one positional array.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Campo de senha digitada num teclado virtual embaralhado; convertido por UIVirtualKeyConverter e validado por UIVirtualKeyValidator.
 */
public class UIVirtualKey extends UIComponentBaseBradescoInput {

	/**
	 * Type under which the component is created; the constructor also hands it to the parent.
	 */
	public static final String COMPONENT_TYPE = "UIVirtualKey";

	/**
	 * Renderer type set in the constructor; a later setRendererType call replaces it.
	 */
	public static final String RENDERER_TYPE = "UIVirtualKeyRendererApp";

	/**
	 * Plain fallbacks used only when no value binding of the same name exists; all but disabled
	 * are strings, so numeric-looking attributes such as size and maxlength stay text here.
	 */
	private String onKeyPress;
	private String onKeyDown;
	private String label;
	private String legend;
	private String numControle;
	private String nchaveCriptJS;
	private String echaveCriptJS;
	private String formId;
	private String size;
	private String maxlength;
	private String minlength;
	private String labelStyleClass;
	private String legendStyleClass;
	private String title;
	private String labelTitle;
	private String legendTitle;
	private String textType;
	/**
	 * A Boolean rather than a boolean, so an unset flag stays null instead of false.
	 */
	private Boolean disabled;

	public UIVirtualKey() {
		super(COMPONENT_TYPE);
		// Set before any decode, so submitted text is converted by this converter unless a page
		// calls setConverter afterwards.
		setConverter(new UIVirtualKeyConverter());
		setRendererType(RENDERER_TYPE);
		// Added rather than set, so validators a page registers later run alongside this one,
		// after it.
		addValidator(new UIVirtualKeyValidator());
	}

	public String getFamily() {
		return "UIVirtualKey";
	}

	/**
	 * Like every getter below, a binding named after the attribute is evaluated on each call and
	 * must yield a String, since its result is cast; the setter's value is ignored while such a
	 * binding exists.
	 */
	public String getOnKeyPress() {
		ValueBinding vb = getValueBinding("onKeyPress");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return onKeyPress;
	}

	public void setOnKeyPress(String onKeyPress) {
		this.onKeyPress = onKeyPress;
	}

	public String getOnKeyDown() {
		ValueBinding vb = getValueBinding("onKeyDown");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return onKeyDown;
	}

	public void setOnKeyDown(String onKeyDown) {
		this.onKeyDown = onKeyDown;
	}

	public String getLabel() {
		ValueBinding vb = getValueBinding("label");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLegend() {
		ValueBinding vb = getValueBinding("legend");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return legend;
	}

	public void setLegend(String legend) {
		this.legend = legend;
	}

	public String getNumControle() {
		ValueBinding vb = getValueBinding("numControle");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return numControle;
	}

	public void setNumControle(String numControle) {
		this.numControle = numControle;
	}

	/**
	 * numControle, nchaveCriptJS, echaveCriptJS and formId follow the same binding-first rule and
	 * are only stored and handed back by this class.
	 */
	public String getNchaveCriptJS() {
		ValueBinding vb = getValueBinding("nchaveCriptJS");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return nchaveCriptJS;
	}

	public void setNchaveCriptJS(String nchaveCriptJS) {
		this.nchaveCriptJS = nchaveCriptJS;
	}

	public String getEchaveCriptJS() {
		ValueBinding vb = getValueBinding("echaveCriptJS");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return echaveCriptJS;
	}

	public void setEchaveCriptJS(String echaveCriptJS) {
		this.echaveCriptJS = echaveCriptJS;
	}

	public String getFormId() {
		ValueBinding vb = getValueBinding("formId");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getSize() {
		ValueBinding vb = getValueBinding("size");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getMaxlength() {
		ValueBinding vb = getValueBinding("maxlength");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return maxlength;
	}

	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	public String getMinlength() {
		ValueBinding vb = getValueBinding("minlength");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return minlength;
	}

	public void setMinlength(String minlength) {
		this.minlength = minlength;
	}

	public String getLabelStyleClass() {
		ValueBinding vb = getValueBinding("labelStyleClass");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return labelStyleClass;
	}

	public void setLabelStyleClass(String labelStyleClass) {
		this.labelStyleClass = labelStyleClass;
	}

	public String getLegendStyleClass() {
		ValueBinding vb = getValueBinding("legendStyleClass");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return legendStyleClass;
	}

	public void setLegendStyleClass(String legendStyleClass) {
		this.legendStyleClass = legendStyleClass;
	}

	public String getTitle() {
		ValueBinding vb = getValueBinding("title");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLabelTitle() {
		ValueBinding vb = getValueBinding("labelTitle");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return labelTitle;
	}

	public void setLabelTitle(String labelTitle) {
		this.labelTitle = labelTitle;
	}

	public String getLegendTitle() {
		ValueBinding vb = getValueBinding("legendTitle");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return legendTitle;
	}

	public void setLegendTitle(String legendTitle) {
		this.legendTitle = legendTitle;
	}

	public String getTextType() {
		ValueBinding vb = getValueBinding("textType");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	/**
	 * The bound value is returned as is and may be null, so callers must handle null as well as
	 * TRUE and FALSE.
	 */
	public Boolean getDisabled() {
		ValueBinding vb = getValueBinding("disabled");
		if (vb != null) {
			return (Boolean) vb.getValue(getFacesContext());
		}
		return disabled;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}


	/**
	 * Slot 0 holds the parent's state and slots 1 to 18 hold the fields in declaration order;
	 * adding a field means growing the array and reading the same new index in restoreState.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[19];
		values[0] = super.saveState(context);
		values[1] = onKeyPress;
		values[2] = onKeyDown;
		values[3] = label;
		values[4] = legend;
		values[5] = numControle;
		values[6] = nchaveCriptJS;
		values[7] = echaveCriptJS;
		values[8] = formId;
		values[9] = size;
		values[10] = maxlength;
		values[11] = minlength;
		values[12] = labelStyleClass;
		values[13] = legendStyleClass;
		values[14] = title;
		values[15] = labelTitle;
		values[16] = legendTitle;
		values[17] = textType;
		values[18] = disabled;
		return values;
	}

	/**
	 * Reads the slots saveState wrote, by the same indices; an array with another layout would
	 * shift every field.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		onKeyPress = (String) values[1];
		onKeyDown = (String) values[2];
		label = (String) values[3];
		legend = (String) values[4];
		numControle = (String) values[5];
		nchaveCriptJS = (String) values[6];
		echaveCriptJS = (String) values[7];
		formId = (String) values[8];
		size = (String) values[9];
		maxlength = (String) values[10];
		minlength = (String) values[11];
		labelStyleClass = (String) values[12];
		legendStyleClass = (String) values[13];
		title = (String) values[14];
		labelTitle = (String) values[15];
		legendTitle = (String) values[16];
		textType = (String) values[17];
		// A null saved in slot 18 comes back as null, because the field is a Boolean and is not
		// unboxed.
		disabled = (Boolean) values[18];
	}
}

/*
 * JSF input component for a single radio button, with its attributes kept as strings and its
 * markup drawn by the renderer of type "RadioButton". Each getter returns the locally set value if
 * there is one, otherwise the value of the value binding of the same property name, otherwise
 * null. saveState and restoreState carry all thirteen fields together with the UIInput state, in
 * one array whose order both methods must share.
 */
package br.com.elnoza.web.custodia.view.components.app.UIRadioButton;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * A single radio input, drawn by {@link RadioButtonRenderer}. Buttons of one group share the name
 * (see the renderer's getName); the group's value is the value of each button, and the button
 * whose itemValue equals it is checked. Each text property is taken from the local value or, when
 * none is set, from the value binding of the same name.
 */
public class RadioButton extends UIInput {

	public static final String COMPONENT_TYPE = "RadioButton";

	public static final String COMPONENT_FAMILY = "RadioButton";

	public static final String DEFAULT_RENDERER_TYPE = "RadioButton";

	private String styleClass;
	private String style;
	private String disabled;
	private String itemValue;
	private String itemLabel;
	private String title;
	private String onClick;
	private String onMouseOver;
	private String onMouseOut;
	private String onFocus;
	private String onBlur;
	private String name;
	private String overrideName;

	/**
	 * Sets the renderer type so the renderer registered as "RadioButton" draws the component.
	 */
	public RadioButton() {
		setRendererType(DEFAULT_RENDERER_TYPE);
	}

	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	/**
	 * For example, after setItemValue("S"), getItemValue returns "S" without consulting any
	 * binding. With no local value and a binding that evaluates to the Integer 5, it returns "5".
	 * With neither, it returns null. Bindings are evaluated against
	 * FacesContext.getCurrentInstance().
	 */
	private String valor(String local, String nome) {
		if (local != null) {
			return local;
		}
		ValueBinding vb = getValueBinding(nome);
		Object v = vb != null ? vb.getValue(FacesContext.getCurrentInstance()) : null;
		return v != null ? v.toString() : null;
	}

	public String getStyleClass() {
		return valor(styleClass, "styleClass");
	}

	public void setStyleClass(String pStyleClass) {
		styleClass = pStyleClass;
	}

	public String getStyle() {
		return valor(style, "style");
	}

	public void setStyle(String pStyle) {
		style = pStyle;
	}

	/**
	 * Returned as text, for example "false" in the test; this class does not parse it.
	 */
	public String getDisabled() {
		return valor(disabled, "disabled");
	}

	public void setDisabled(String pDisabled) {
		disabled = pDisabled;
	}

	public String getItemValue() {
		return valor(itemValue, "itemValue");
	}

	public void setItemValue(String pItemValue) {
		itemValue = pItemValue;
	}

	public String getItemLabel() {
		return valor(itemLabel, "itemLabel");
	}

	public void setItemLabel(String pItemLabel) {
		itemLabel = pItemLabel;
	}

	public String getTitle() {
		return valor(title, "title");
	}

	public void setTitle(String pTitle) {
		title = pTitle;
	}

	public String getOnClick() {
		return valor(onClick, "onClick");
	}

	public void setOnClick(String pOnClick) {
		onClick = pOnClick;
	}

	public String getOnMouseOver() {
		return valor(onMouseOver, "onMouseOver");
	}

	public void setOnMouseOver(String pOnMouseOver) {
		onMouseOver = pOnMouseOver;
	}

	public String getOnMouseOut() {
		return valor(onMouseOut, "onMouseOut");
	}

	public void setOnMouseOut(String pOnMouseOut) {
		onMouseOut = pOnMouseOut;
	}

	public String getOnFocus() {
		return valor(onFocus, "onFocus");
	}

	public void setOnFocus(String pOnFocus) {
		onFocus = pOnFocus;
	}

	public String getOnBlur() {
		return valor(onBlur, "onBlur");
	}

	public void setOnBlur(String pOnBlur) {
		onBlur = pOnBlur;
	}

	public String getName() {
		return valor(name, "name");
	}

	public void setName(String pName) {
		name = pName;
	}

	public String getOverrideName() {
		return valor(overrideName, "overrideName");
	}

	public void setOverrideName(String pOverrideName) {
		overrideName = pOverrideName;
	}

	public Object saveState(FacesContext context) {
		// Index 0 is the UIInput state, and indexes 1 to 13 hold the fields in declaration order.
		// A field added here must be read back at the same index in restoreState.
		return new Object[] { super.saveState(context), styleClass, style, disabled, itemValue, itemLabel, title, onClick,
				onMouseOver, onMouseOut, onFocus, onBlur, name, overrideName };
	}

	public void restoreState(FacesContext context, Object state) {
		// The casts assume the array came from saveState above; any other layout fails with a
		// ClassCastException or an ArrayIndexOutOfBoundsException.
		Object[] v = (Object[]) state;
		super.restoreState(context, v[0]);
		styleClass = (String) v[1];
		style = (String) v[2];
		disabled = (String) v[3];
		itemValue = (String) v[4];
		itemLabel = (String) v[5];
		title = (String) v[6];
		onClick = (String) v[7];
		onMouseOver = (String) v[8];
		onMouseOut = (String) v[9];
		onFocus = (String) v[10];
		onBlur = (String) v[11];
		name = (String) v[12];
		overrideName = (String) v[13];
	}
}

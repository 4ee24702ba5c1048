/*
 * Defines a JSF input component for an iframe. It holds the frame's attributes as strings, and
 * UIAppFrameRenderer in this document reads them to write a hidden input and an iframe, and to
 * take the submitted value back from the hidden field. Each getter prefers a value binding over
 * the stored field. saveState and restoreState carry the fields across requests in one array with
 * fixed slots.
 */
package br.com.elnoza.web.aq.view.components.arq.UIAppFrame;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;

/**
 * Every attribute is a String, including sizes and borders, so the renderer writes a value such as
 * width "100%" into the markup exactly as given.
 */
public class UIAppFrame extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_TYPE = "UIAppFrame";

	public static final String COMPONENT_FAMILY = "UIAppFrame";

	public static final String RENDERER_TYPE = "UIAppFrameRenderer";
	
	private String appSrc = null;
	
	private String appParameters = null;
	
	/**
	 * When this is null or empty, the renderer names the hidden field clientId + ":hiddenField"
	 * instead. It does so both when writing and when decoding, so the written field and the read
	 * field stay paired.
	 */
	private String hiddenFieldId = null;

	private String style = null;

	private String styleClass = null;

	private String width = null;

	private String height = null;

	private String align = null;

	private String frameBorder = null;

	private String marginHeight = null;

	private String marginWidth = null;

	private String name = null;

	private String scrolling = null;

	private String title = null;

	/**
	 * Written as the hidden input's value. In decoding, a non-empty value submitted in that field
	 * becomes the component's submitted value, while a missing or empty one leaves it unchanged.
	 */
	private String value = null;

	/**
	 * Added after the renderer's own createIdElement call in the iframe onload attribute, so this
	 * script runs second.
	 */
	private String onFrameLoad = null;

	public UIAppFrame() {
		super(COMPONENT_FAMILY);
		// Must equal the string the tag returns from getRendererType, since both select the same
		// renderer.
		setRendererType(RENDERER_TYPE);
	}

	@Override
	public String getClientId(FacesContext context) {
		String newClientId;
		Renderer render = getRenderer(context);
		newClientId = HtmlComponentUtilsBradesco.getClientId(this, render, context);
		if (newClientId == null) {
			newClientId = super.getClientId(context);
		}
		return newClientId;
	}

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public String getAppSrc() {
		// When a binding exists, its result overwrites the stored field, so a value given through
		// the setter is lost on the next read and saveState then stores the last evaluated result.
		// Every getter below follows this same pattern.
		ValueBinding vb = getValueBinding("appSrc");
		if (vb != null) {
			this.appSrc = (String)vb.getValue(getFacesContext());
		} 
		return this.appSrc;
	}

	public void setAppSrc(String appSrc) {
		this.appSrc = appSrc;
	}
	
	public String getAppParameters() {
		ValueBinding vb = getValueBinding("appParameters");
		if (vb != null) {
			this.appParameters = (String)vb.getValue(getFacesContext());
		} 
		return this.appParameters;
	}

	public void setAppParameters(String appParameters) {
		this.appParameters = appParameters;
	}
	
	public String getHiddenFieldId() {
		ValueBinding vb = getValueBinding("hiddenFieldId");
		if (vb != null) {
			this.hiddenFieldId = (String)vb.getValue(getFacesContext());
		} 
		return this.hiddenFieldId;
	}

	public void setHiddenFieldId(String hiddenFieldId) {
		this.hiddenFieldId = hiddenFieldId;
	}
	
	public String getStyle() {
		ValueBinding vb = getValueBinding("style");
		if (vb != null) {
			this.style = (String)vb.getValue(getFacesContext());
		} 
		return this.style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyleClass() {
		ValueBinding vb = getValueBinding("styleClass");
		if (vb != null) {
			this.styleClass = (String)vb.getValue(getFacesContext());
		} 
		return this.styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getWidth() {
		ValueBinding vb = getValueBinding("width");
		if (vb != null) {
			this.width = (String)vb.getValue(getFacesContext());
		} 
		return this.width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		ValueBinding vb = getValueBinding("height");
		if (vb != null) {
			this.height = (String)vb.getValue(getFacesContext());
		} 
		return this.height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getAlign() {
		ValueBinding vb = getValueBinding("align");
		if (vb != null) {
			this.align = (String)vb.getValue(getFacesContext());
		} 
		return this.align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getFrameBorder() {
		ValueBinding vb = getValueBinding("frameBorder");
		if (vb != null) {
			this.frameBorder = (String)vb.getValue(getFacesContext());
		} 
		return this.frameBorder;
	}

	public void setFrameBorder(String frameBorder) {
		this.frameBorder = frameBorder;
	}

	public String getMarginHeight() {
		ValueBinding vb = getValueBinding("marginHeight");
		if (vb != null) {
			this.marginHeight = (String)vb.getValue(getFacesContext());
		} 
		return this.marginHeight;
	}

	public void setMarginHeight(String marginHeight) {
		this.marginHeight = marginHeight;
	}

	public String getMarginWidth() {
		ValueBinding vb = getValueBinding("marginWidth");
		if (vb != null) {
			this.marginWidth = (String)vb.getValue(getFacesContext());
		} 
		return this.marginWidth;
	}

	public void setMarginWidth(String marginWidth) {
		this.marginWidth = marginWidth;
	}

	public String getName() {
		ValueBinding vb = getValueBinding("name");
		if (vb != null) {
			this.name = (String)vb.getValue(getFacesContext());
		} 
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getScrolling() {
		ValueBinding vb = getValueBinding("scrolling");
		if (vb != null) {
			this.scrolling = (String)vb.getValue(getFacesContext());
		} 
		return this.scrolling;
	}

	public void setScrolling(String scrolling) {
		this.scrolling = scrolling;
	}

	public String getTitle() {
		ValueBinding vb = getValueBinding("title");
		if (vb != null) {
			this.title = (String)vb.getValue(getFacesContext());
		} 
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		ValueBinding vb = getValueBinding("value");
		if (vb != null) {
			this.value = (String)vb.getValue(getFacesContext());
		} 
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getOnFrameLoad() {
		ValueBinding vb = getValueBinding("onFrameLoad");
		if (vb != null) {
			this.onFrameLoad = (String)vb.getValue(getFacesContext());
		} 
		return this.onFrameLoad;
	}

	public void setOnFrameLoad(String onFrameLoad) {
		this.onFrameLoad = onFrameLoad;
	}
	
	public void restoreState(FacesContext context, Object state) {
		// Reads the array built by saveState, so each index must hold the same field in both
		// methods. Slot 0 goes back to the superclass.
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		align = (String) values[1];
		appParameters = (String) values[2];
		appSrc = (String) values[3];
		frameBorder = (String) values[4];
		height = (String) values[5];
		hiddenFieldId = (String) values[6];
		marginHeight = (String) values[7];
		marginWidth = (String) values[8];
		name = (String) values[9];
		scrolling = (String) values[10];
		style = (String) values[11];
		styleClass = (String) values[12];
		width = (String) values[13];
		title = (String) values[14];
		value = (String) values[15];
		onFrameLoad = (String) values[16];
	}
	
	public Object saveState(FacesContext context) {
		// Seventeen slots: one for the superclass state and sixteen for the fields. Adding a field
		// means growing this size and adding the matching line in restoreState.
		Object[] values = new Object[17];
		values[0] = super.saveState(context);
		values[1] = align;
		values[2] = appParameters;
		values[3] = appSrc;
		values[4] = frameBorder;
		values[5] = height;
		values[6] = hiddenFieldId;
		values[7] = marginHeight;
		values[8] = marginWidth;
		values[9] = name;
		values[10] = scrolling;
		values[11] = style;
		values[12] = styleClass;
		values[13] = width;
		values[14] = title;
		values[15] = value;
		values[16] = onFrameLoad;
		
		return values;
	}
}

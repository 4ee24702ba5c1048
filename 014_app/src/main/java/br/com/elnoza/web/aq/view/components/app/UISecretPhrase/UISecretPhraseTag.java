/*
 * Tag handler for the secret-phrase component: it collects the page's attribute text in string
 * fields, and setProperties copies them onto a component of type "UISecretPhrase" drawn by the
 * "UISecretPhraseRendererApp" renderer. The renderer and validator later read several of these
 * attributes back from the component, among them textType, disabled, maxlength and minlength.
 * release resets every field so a reused handler carries nothing over to the next tag.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UISecretPhraseTag extends UIComponentTagExtended {

	/**
	 * RTYPE equals the renderer type set in the UISecretPhrase constructor, so the tag and the
	 * component pick the same renderer.
	 */
	private static final String RTYPE = "UISecretPhraseRendererApp";
	private static final String CTYPE = "UISecretPhrase";
	private String value = null;
	private String readonly = null;
	private String disabled = null;
	private String size = null;
	private String maxlength = null;
	private String minlength = null;
	private String styleClass = null;
	private String type = null;
	private String onKeyUp = null;
	private String titlePhrase = null;
	private String titleCount = null;
	private String textType = null;
	private String forceId = null;

	/**
	 * getRendererType
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/**
	 * getComponentType
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * setProperties
	 */
	public void setProperties(UIComponent component) {

		// Base attributes are applied first. Only disabled and forceId go through the boolean
		// setter, which matters because the renderer casts disabled to Boolean; maxlength and
		// minlength stay strings because the validator casts them to String before parsing.
		super.setProperties(component);

		setString(component, "onKeyUp", onKeyUp);
		setString(component, "readonly", readonly);
		setBoolean(component, "disabled", disabled);
		setString(component, "value", value);
		setString(component, "type", type);
		setString(component, "size", size);
		setString(component, "maxlength", maxlength);
		setString(component, "minlength", minlength);
		setString(component, "styleClass", styleClass);
		setString(component, "titlePhrase", titlePhrase);
		setString(component, "titleCount", titleCount);
		setString(component, "textType", textType);
        setBoolean(component, "forceId", forceId);
	}

	public void setValue(String newValue) {
		this.value = newValue;
	}

	public void setType(String newValue) {
		this.type = newValue;
	}

	public void setReadonly(String newValue) {
		this.readonly = newValue;
	}

	public void setDisabled(String newValue) {
		this.disabled = newValue;
	}

	public void setMaxlength(String newValue) {
		this.maxlength = newValue;
	}

	public void setMinlength(String newValue) {
		this.minlength = newValue;
	}

	public void setSize(String newValue) {
		this.size = newValue;
	}

	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}

	public void setOnKeyUp(String newValue) {
		this.onKeyUp = newValue;
	}

	public void setTitlePhrase(String newValue) {
		this.titlePhrase = newValue;
	}

	public void setTitleCount(String newValue) {
		this.titleCount = newValue;
	}

	public void setTextType(String newValue) {
		this.textType = newValue;
	}

    public void setForceId(String newValue) {
        this.forceId = newValue;
    }

    /**
     * release
     */
    public void release() {
		// Each of the thirteen setter-backed fields is reset to null after the base release.
		super.release();
		this.onKeyUp = null;
		this.readonly = null;
		this.disabled = null;
		this.value = null;
		this.type = null;
		this.styleClass = null;
		this.size = null;
		this.maxlength = null;
		this.minlength = null;
		this.titlePhrase = null;
		this.titleCount = null;
		this.textType = null;
		this.forceId = null;
	}
}

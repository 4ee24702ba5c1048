package br.com.elnoza.web.aq.view.components.arq.UIEmbed;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * JSP tag for UIEmbed. Each setter stores the raw text, setProperties copies it onto the
 * component, and release clears it for tag reuse.
 */
public class UIEmbedTag extends UIComponentTagExtended {

	/**
	 * Must match the renderer's registered type; CTYPE matches the type passed to
	 * UIEmbedHtmlRenderer's constructor.
	 */
	private static final String RTYPE = "UIEmbedHtmlRenderer";
	private static final String CTYPE = "UIEmbed";

	private String accesskey = null;
	private String align = null;
	private String atomicselection = null;
	private String dir = null;
	private String height = null;
	private String hidefocus = null;
	private String id = null;
	private String lang = null;
	private String language = null;
	private String name = null;
	private String pluginspage = null;
	private String src = null;
	private String style = null;
	private String title = null;
	private String units = null;
	private String unselectable = null;
	private String width = null;
	private String forceId = null;

	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * <p>
	 * Set the value of each configurable component property.</p>
	 * 
	 * @param component the UIComponent being created
	 */
	public void setProperties(UIComponent component) {

		// The parent's properties are set first, so the values below are applied after them.
		super.setProperties(component);

		setString(component, "accesskey", accesskey);
		setString(component, "align", align);
		setString(component, "atomicselection", atomicselection);
		setString(component, "dir", dir);
		setString(component, "height", height);
		setString(component, "hidefocus", hidefocus);
		// This writes "id" as a string attribute, but the renderer uses the client id for the
		// element id.
		setString(component, "id", id);
		setString(component, "lang", lang);
		setString(component, "language", language);
		setString(component, "name", name);
		setString(component, "pluginspage", pluginspage);
		setString(component, "src", src);
		setString(component, "style", style);
		setString(component, "title", title);
		setString(component, "units", units);
		setString(component, "unselectable", unselectable);
		setString(component, "width", width);
		// forceId is stored as text but handed over through setBoolean, so the text is interpreted
		// as a boolean.
		setBoolean(component, "forceId", forceId);
	}

	public void release() {

		// Every field set by a setter must be reset here, or a pooled tag instance would carry
		// values into its next use.
		super.release();

		accesskey = null;
		align = null;
		atomicselection = null;
		dir = null;
		height = null;
		hidefocus = null;
		id = null;
		lang = null;
		language = null;
		name = null;
		pluginspage = null;
		src = null;
		style = null;
		title = null;
		units = null;
		unselectable = null;
		width = null;
		forceId = null;
	}

	/**
	 * @param newValue the accesskey to set
	 */
	public void setAccesskey(String newValue) {
		accesskey = newValue;
	}

	/**
	 * @param newValue the align to set
	 */
	public void setAlign(String newValue) {
		align = newValue;
	}

	/**
	 * @param newValue the atomicselection to set
	 */
	public void setAtomicselection(String newValue) {
		atomicselection = newValue;
	}

	/**
	 * @param newValue the dir to set
	 */
	public void setDir(String newValue) {
		dir = newValue;
	}

	/**
	 * @param newValue the height to set
	 */
	public void setHeight(String newValue) {
		height = newValue;
	}

	/**
	 * @param newValue the hidefocus to set
	 */
	public void setHidefocus(String newValue) {
		hidefocus = newValue;
	}

	/**
	 * @param newValue the id to set
	 */
	public void setId(String newValue) {
		id = newValue;
	}

	/**
	 * @param newValue the lang to set
	 */
	public void setLang(String newValue) {
		lang = newValue;
	}

	/**
	 * @param newValue the language to set
	 */
	public void setLanguage(String newValue) {
		language = newValue;
	}

	/**
	 * @param newValue the name to set
	 */
	public void setName(String newValue) {
		name = newValue;
	}

	/**
	 * @param newValue the pluginspage to set
	 */
	public void setPluginspage(String newValue) {
		pluginspage = newValue;
	}

	/**
	 * @param newValue the src to set
	 */
	public void setSrc(String newValue) {
		src = newValue;
	}

	/**
	 * @param newValue the style to set
	 */
	public void setStyle(String newValue) {
		style = newValue;
	}

	/**
	 * @param newValue the title to set
	 */
	public void setTitle(String newValue) {
		title = newValue;
	}

	/**
	 * @param newValue the units to set
	 */
	public void setUnits(String newValue) {
		units = newValue;
	}

	/**
	 * @param newValue the unselectable to set
	 */
	public void setUnselectable(String newValue) {
		unselectable = newValue;
	}

	/**
	 * @param newValue the width to set
	 */
	public void setWidth(String newValue) {
		width = newValue;
	}

	/**
	 * @param newValue the forceId to set
	 */
	public void setForceId(String newValue) {
		forceId = newValue;
	}

}

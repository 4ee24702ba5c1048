package br.com.elnoza.web.aq.view.components.app.UILi;

import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import java.util.List;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * UILi component class, a list item that either renders a single item or one
 * item per entry of a menu item list.
 * 
 */
public class UILi extends UIComponentBaseBradesco implements StateHolder {

	/** The value. */
	private String value = null;

	/** The collapsible. */
	private Boolean collapsible = false;

	/** The collapsed. */
	private Boolean collapsed = false;

	/** The list. */
	private List<MenuItem> list = null;

	/** The forceId */
	private boolean forceId = false;

	/**
	 * Instantiates a new list item component.
	 */
	public UILi() {
		// The component type and renderer type set here must match UILiTag's CTYPE and RTYPE.
		super("UILi");
		setRendererType("UILiRenderer");
	}

	/**
	 * Method responsible to determine the renderer of the component
	 * 
	 * @return String containing the information of the family of the renderer
	 */
	@Override
	public String getFamily() {
		return "UILi";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradesco#getClientId(javax.faces.context.FacesContext)
	 */
	@Override
	public String getClientId(FacesContext context) {
		// Prefers the id worked out by the shared helper and falls back to the standard JSF client
		// id only when the helper returns null.
		String clientId = HtmlComponentUtilsBradesco
				.getClientId(this, getRenderer(context), context);

		if (clientId == null) {
			clientId = super.getClientId(context);
		}
		return clientId;
	}

	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	@Override
	public String getValue() {
		// A bound "value" expression wins over setValue, and its result is cached in the field.
		// The cast fails if the expression yields a non-String.
		ValueBinding vb = getValueBinding("value");
		if (vb != null) {
			this.value = (String) vb.getValue(getFacesContext());
		}
		return value;
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the list.
	 * 
	 * @return the list
	 */
	public List<MenuItem> getList() {
		// A bound "list" expression overrides setList on every call and replaces the stored list.
		// That list is then saved with the view state.
		ValueBinding vb = getValueBinding("list");
		if (vb != null) {
			this.list = (List<MenuItem>) vb.getValue(getFacesContext());
		}
		return list;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco
	 * .UIComponentBaseBradesco
	 * #saveState(javax.faces.context.FacesContext)
	 */
	@Override
	public Object saveState(FacesContext context) {
		// The slot order here must match restoreState exactly: 0 is the superclass state, then
		// value, list, collapsible, collapsed and forceId.
		Object[] values = new Object[6];
		values[0] = super.saveState(context);
		values[1] = this.value;
		values[2] = this.list;
		values[3] = this.collapsible;
		values[4] = this.collapsed;
		values[5] = this.forceId;
		return values;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradesco#restoreState(javax.faces.context.FacesContext,
	 * java.lang.Object)
	 */
	@Override
	public void restoreState(FacesContext context, Object object) {
		// Expects the six-slot array written by saveState. A shorter array throws
		// ArrayIndexOutOfBoundsException, and a null slot 5 throws NullPointerException when it is
		// unboxed into forceId.
		Object values[] = (Object[]) object;
		super.restoreState(context, values[0]);
		this.value = (String) values[1];
		this.list = (List<MenuItem>) values[2];
		this.collapsible = (Boolean) values[3];
		this.collapsed = (Boolean) values[4];
		this.forceId = (Boolean) values[5];
	}

	/**
	 * Sets the list.
	 * 
	 * @param list
	 *            the list to set
	 */
	public void setList(List<MenuItem> list) {
		this.list = list;
	}

	/**
	 * Gets the collapsible.
	 * 
	 * @return the collapsible
	 */
	public Boolean getCollapsible() {
		return collapsible;
	}

	/**
	 * Sets the collapsible.
	 * 
	 * @param collapsible
	 *            the collapsible to set
	 */
	public void setCollapsible(Boolean collapsible) {
		this.collapsible = collapsible;
	}

	/**
	 * Gets the collapsed.
	 * 
	 * @return the collapsed
	 */
	public Boolean getCollapsed() {
		return collapsed;
	}

	/**
	 * Sets the collapsed.
	 * 
	 * @param collapsed
	 *            the collapsed to set
	 */
	public void setCollapsed(Boolean collapsed) {
		this.collapsed = collapsed;
	}

	/**
	 * @return the forceId
	 */
	public boolean isForceId() {
		return forceId;
	}

	/**
	 * @param forceId
	 *            the forceId to set
	 */
	public void setForceId(boolean forceId) {
		this.forceId = forceId;
	}

}

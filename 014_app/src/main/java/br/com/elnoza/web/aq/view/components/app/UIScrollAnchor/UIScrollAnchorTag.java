/*
 * JSP tag handler that copies the pageId, rememberScroll and scrollContainer attributes onto a
 * UIScrollAnchor and reports the component and renderer types it pairs with. Attributes arrive as
 * strings; setProperties passes rememberScroll through setBoolean and the other two through
 * setString, and release clears all three so a reused handler carries nothing over.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollAnchor;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIScrollAnchorTag extends UIComponentTagExtended {

	private static final String RTYPE = "UIScrollAnchorRendererApp";
	private static final String CTYPE = "UIScrollAnchor";	

	private String pageId = null;	
	/**
	 * Held as text even though the component stores a Boolean; the conversion happens in
	 * setBoolean.
	 */
	private String rememberScroll = null;	
	private String scrollContainer = null;
	
	/**
	 * Sets the properties.
	 * 
	 * @param component
	 *            the new properties
	 */
	public void setProperties(final UIComponent component) {
		// The superclass properties are applied first, then this tag's three attributes.
		super.setProperties(component);

		this.setString(component, "pageId", pageId);
		this.setBoolean(component, "rememberScroll", rememberScroll);		
		this.setString(component, "scrollContainer", scrollContainer);
	}

	/**
	 * Descarta as informações concernentes a uma instância imutável de uma tag.
	 */
	public void release() {
		super.release();

		pageId = null;
		rememberScroll = null;
		scrollContainer = null;
	}

	/**
	 * Retorna o nome do componente.
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * Retorna o nome do renderizador.
	 */
	public String getRendererType() {
		return RTYPE;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public String getRememberScroll() {
		return rememberScroll;
	}

	public void setRememberScroll(String rememberScroll) {
		this.rememberScroll = rememberScroll;
	}

	public String getScrollContainer() {
		return scrollContainer;
	}

	public void setScrollContainer(String scrollContainer) {
		this.scrollContainer = scrollContainer;
	}
	
}

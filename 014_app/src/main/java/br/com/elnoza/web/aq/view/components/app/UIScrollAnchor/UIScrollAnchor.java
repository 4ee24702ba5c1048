/*
 * Input component that holds the settings for restoring scroll positions: a page key, a flag for
 * whether to remember, and an optional comma-separated list of container ids. Each getter returns
 * the locally set value first, then falls back to evaluating a value binding of the same name, and
 * returns null when neither exists. saveState and restoreState keep the three fields in a fixed
 * four-slot array after the superclass state, so the two methods must change together.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollAnchor;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;

/**
 * Esta classe representa o componente do UIScrollAnchor.
 */
public class UIScrollAnchor  extends UIComponentBaseBradescoInput{
	
	/**
	 * Used both as the component type passed to the base class and as the family, and the renderer
	 * passes the same constant to its own base class.
	 */
	public static final String COMPONENT_NAME = "UIScrollAnchor"; 
		
	private String pageId = null;	
	private Boolean rememberScroll = null;	
	private String scrollContainer = null;
	
	/**
	 * Construtor da classe.
	 */
    public UIScrollAnchor() {
    	super(COMPONENT_NAME);
        // Ties this component to the renderer type that the tag also reports, so both creation
        // paths render it the same way.
        setRendererType("UIScrollAnchorRendererApp");
    }
	
	/**
	 * Retorna a familia do componente.
	 */
	@Override
    public String getFamily() {
    	return COMPONENT_NAME;
    }

	/**
	 * Salva estado dos campos do componente.
	 */
	@Override
	public Object saveState(FacesContext _context) {
		// Slot 0 holds the superclass state and slots 1 to 3 hold pageId, rememberScroll and
		// scrollContainer, the order restoreState reads them back in.
		Object _values[]  = new Object[4];
	        
	        _values[0] = super.saveState(_context);
	        _values[1] = this.pageId;
	        _values[2] = this.rememberScroll;
	        _values[3] = this.scrollContainer;
	        
	    return _values;
	}

	/**
	 * Restaura o estado dos campos do componente.
	 */
	@Override
	public void restoreState(FacesContext _context, Object _state) {
	        Object _values[] = (Object[]) _state;
	        
	        super.restoreState(_context, _values[0]);
	        this.pageId   = (String)  _values[1];
	        this.rememberScroll    = (Boolean) _values[2];
	        this.scrollContainer  = (String)  _values[3];
	}
	
	/**
	 * A local value always wins over a binding, so clearing it with setPageId(null) makes the
	 * binding take effect again.
	 */
	public String getPageId() {
		if (pageId != null) {
			return pageId;
		}
		else if (this.getValueBinding("pageId") != null) {
			return (String) this.getValueBinding("pageId").getValue(getFacesContext());
		}
		return null;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public Boolean getRememberScroll() {
		if (rememberScroll != null) {
			return rememberScroll;
		}
		else if (this.getValueBinding("rememberScroll") != null) {
			return (Boolean) this.getValueBinding("rememberScroll").getValue(getFacesContext());
		}
		return null;
	}

	public void setRememberScroll(Boolean rememberScroll) {
		this.rememberScroll = rememberScroll;
	}

	public String getScrollContainer() {
		if (scrollContainer != null) {
			return scrollContainer;
		}
		else if (this.getValueBinding("scrollContainer") != null) {
			return (String) this.getValueBinding("scrollContainer").getValue(getFacesContext());
		}
		return null;
	}

	public void setScrollContainer(String scrollContainer) {
		this.scrollContainer = scrollContainer;
	}
}

package br.com.elnoza.web.aq.view.components.app.UIMenu;

import br.com.elnoza.web.aq.application.util.properties.ApplicationPropertiesUtil;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoCommand;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * UIMenu component class, a command component that renders a menu from a list
 * of menu items.
 * 
 */
public class UIMenu extends UIComponentBaseBradescoCommand {

	/** The Constant COMPONENT_NAME. */
	public static final String COMPONENT_NAME = "UIMenu";

	/** The Constant COMPONENT_TYPE. */
	public static final String COMPONENT_TYPE = "UIMenu";

	/** The Constant COMPONENT_FAMILY. */
	public static final String COMPONENT_FAMILY = "UIMenu";

	/** The Constant RENDERER_TYPE. */
	public static final String RENDERER_TYPE = "UIMenuRenderer";

	public static final String CLIENT_RENDERER_TYPE = "UIMenuClientRenderer";

	private static final String DEFAULT_RENDERER_TYPE = RENDERER_TYPE;

	/** The list. */
	private List<MenuItem> list = null;

	private boolean client = false;

	/**
	 * Instantiates a new menu component.
	 */
	public UIMenu() {
		super("UIMenu");
		// New menus use the server-side renderer. CLIENT_RENDERER_TYPE is not applied here.
		setRendererType(DEFAULT_RENDERER_TYPE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradescoCommand#getClientId(javax.faces.context.FacesContext)
	 */
	@Override
	public String getClientId(FacesContext context) {
		String clientId = HtmlComponentUtilsBradesco.getClientId(this,
				getRenderer(context), context);

		if (clientId == null) {
			clientId = super.getClientId(context);
		}

		return clientId;
	}

	public List<MenuItem> getList() {
		ValueBinding vb = null;

		// A directly set list takes priority over the "list" value binding.
		if (this.list != null) {
			return this.list;
		}

		vb = getValueBinding("list");

		if (vb == null) {
			return null;
		}

		return (List<MenuItem>) vb.getValue(getFacesContext());
	}
	
	public boolean getClient() {
		// The application property overrides the component flag whenever it is set. Any value
		// other than "true" (case-insensitive) means false.
		String client = ApplicationPropertiesUtil.getProperty("application.menu.client");

		if (client != null) {
			if (client.equalsIgnoreCase("true")) {
				return true;
			}
			return false;
		}
		return this.client;
	}

	public void setClient(boolean client) {
		this.client = client;
	}

}

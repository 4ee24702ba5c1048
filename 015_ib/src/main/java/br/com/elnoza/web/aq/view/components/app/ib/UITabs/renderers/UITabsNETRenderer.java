package br.com.elnoza.web.aq.view.components.app.ib.UITabs.renderers;

/**
 * Renderizador de UITabs com os recursos do skin NET
 * @see UITabsRenderer
 * 
 */
public class UITabsNETRenderer extends UITabsRenderer {
	/** Arquivo de script javascript */
	public static final String JS_DEFAULT_SCRIPT_NET = "defaultScriptUITabs.js";

	/** Arquivo de estilo padrao */
	public static final String CSS_DEFAULT_STYLE_NET = "defaultStylesUITabs.css";

	public static final String IMAGE_BRGABAITEM_NET = "bgr_aba_item.jpg";

	public static final String IMAGE_BRGABA_NET = "bgr_aba.jpg";

	public static final String NET = "NET";

	/** Tipo de rendenizador */
	public static final String RTYPE = "UITabsNETRenderer";

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	@Override
	public void addResources() throws Exception {
		// The NET skin reuses the same resource folder as the private renderer; only the skinned
		// variants registered below differ.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UITabs/resources");

		// Each file is registered under the NET skin, so it is served only when that skin is
		// active.
		addSkinnedResource(NET, JS_DEFAULT_SCRIPT_NET);
		addSkinnedResource(NET, CSS_DEFAULT_STYLE_NET);
		addSkinnedResource(NET, IMAGE_BRGABAITEM_NET);
		addSkinnedResource(NET, IMAGE_BRGABA_NET);
	}

}

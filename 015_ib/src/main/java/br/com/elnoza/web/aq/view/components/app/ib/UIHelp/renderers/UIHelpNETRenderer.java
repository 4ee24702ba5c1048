package br.com.elnoza.web.aq.view.components.app.ib.UIHelp.renderers;

/**
 * Same markup as the default renderer, with extra NET-skinned resources.
 */
public class UIHelpNETRenderer extends UIHelpRenderer {
	/**
	 * Renderer associated to the component.
	 */
	public static final String RTYPE = "UIHelpNETRenderer";

	/**
	 * The name of the one of the resources.
	 */
	private final String GIF_BGR_AJUDA_NET = "UIHelp_bgr_ajuda.gif";

	/**
	 * Adds the resources to the component. Can be used when the method
	 * <code>encodeBegin</code> is not called (when the component is not
	 * rendered) and yet the resources are still needed.
	 * 
	 * @throws Exception
	 *             when the resources cannot be added.
	 */
	@Override
	public void addResources() throws Exception {		
		// Registers all default resources first, then adds the NET background image and
		// NET-skinned copies of the stylesheet and that image.
		super.addResources();
		addResource(GIF_BGR_AJUDA_NET);
		addSkinnedResource("NET", RESOURCE2);
		addSkinnedResource("NET", GIF_BGR_AJUDA_NET);		

	}


}

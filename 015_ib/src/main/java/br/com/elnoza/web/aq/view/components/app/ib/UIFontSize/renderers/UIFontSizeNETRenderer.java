package br.com.elnoza.web.aq.view.components.app.ib.UIFontSize.renderers;

/**
 * Adds the background image and the NET skin stylesheet to the resources loaded by the default
 * renderer.
 */
public class UIFontSizeNETRenderer extends UIFontSizeRenderer
{
	public static final String RTYPE = "UIFontSizeNETRenderer";

	private final String IMG_BGR_FONTSIZE = "bgr_conteudo.png";

	@Override
	public void addResources() throws Exception
	{
		super.addResources();

		/*  ***************************************
		 *  Adicionando as referencias para images
		 */
		this.addResource(IMG_BGR_FONTSIZE);

		//** importa as classes proprias do NET
		this.addSkinnedResource("NET", UIFontSizePrivateRenderer.RESOURCE_2);
	}
}

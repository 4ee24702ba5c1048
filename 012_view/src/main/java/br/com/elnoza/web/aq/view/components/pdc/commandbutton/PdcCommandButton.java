package br.com.elnoza.web.aq.view.components.pdc.commandbutton;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.FacesContext;

/**
 * Command button whose client id can come from HtmlComponentUtilsBradesco.getClientId before
 * falling back to the standard JSF id.
 */
public class PdcCommandButton extends HtmlCommandButton {

	/**
	 * Constante com o PATH do componente.
	 */
	public static final String COMPONENT_TYPE = "br.com.elnoza.web.aq.view.components.PdcCommandButton";
	
	/**
	 * Tipo de renderizador padrao
	 */
	private static final String DEFAULT_RENDERER_TYPE = "javax.faces.Button";
	
	/**
	 * Construtor padrao, inicia o PdcCommandButton com o renderizador padrao
	 */
	public PdcCommandButton(){
		super();
		// The default renderer type is overridden by the tag's getRendererType when the button is
		// created from the tag.
		setRendererType(DEFAULT_RENDERER_TYPE);
	}
	
    public String getClientId(FacesContext context) {
        String id = HtmlComponentUtilsBradesco.getClientId(this, this.getRenderer(context), context);
        // A null from the utility means the standard naming-container client id is used.
        if (id == null) {
            id = super.getClientId(context);
        }
        return id;
    }
	
}

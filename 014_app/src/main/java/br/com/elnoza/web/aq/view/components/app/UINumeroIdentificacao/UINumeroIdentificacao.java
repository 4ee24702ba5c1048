/*
 * Declares the input component for the eight-part identification number. The constructor attaches
 * the dash-string converter and names the renderer type, and the client id is resolved through a
 * helper before falling back to the standard one.
 */
package br.com.elnoza.web.aq.view.components.app.UINumeroIdentificacao;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;


public class UINumeroIdentificacao extends UIComponentBaseBradescoInput  implements StateHolder{

	public static final String COMPONENT_NAME = "UINumeroIdentificacao";

	public UINumeroIdentificacao() {
		super(COMPONENT_NAME);
		this.setConverter(new UINumeroIdentificacaoConverter());
		this.setRendererType("UINumeroIdentificacaoHtmlRenderer");
	}
    public String getFamily() {
        return COMPONENT_NAME;
    }

	public String getClientId(FacesContext context) {
		String clientId = HtmlComponentUtilsBradesco.getClientId(this, this.getRenderer(context), context);

		// The helper may return null, and the standard client id from the superclass is then used.
		if (clientId == null)
		  clientId = super.getClientId(context);

		return clientId;
	}
	
}

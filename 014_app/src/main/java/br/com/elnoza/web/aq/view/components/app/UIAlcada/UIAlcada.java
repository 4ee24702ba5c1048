/*
 * A JSF input component for an authorizer login: it owns an output text and a hidden field for the
 * authorizer's name, a password field and cancel/send buttons, plus a wrong-password flag with an
 * optional message. Each inner component is created lazily on first access and then kept in a
 * field, so the tag, the renderer and state saving all work on the same instances. The renderer
 * named by RTYPE re-attaches these instances as children on each render. State is saved as a fixed
 * 8-slot array, and restoreState reads the same slots, so the two methods must change together.
 */
package br.com.elnoza.web.aq.view.components.app.UIAlcada;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.html.HtmlInputHidden;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;

import org.apache.myfaces.component.html.ext.HtmlCommandButton;
import org.apache.myfaces.component.html.ext.HtmlInputSecret;

public class UIAlcada extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_NAME = "UIAlcada";

	private static final String RTYPE = "UIAlcadaRendererApp";

	private HtmlOutputText otNomeAutorizador = null;	
	private HtmlInputHidden ihNomeAutorizador = null;
	private HtmlInputSecret isSenhaAutorizador = null;
	private HtmlCommandButton cbEnviar = null;
	private HtmlCommandButton cbCancelar = null;

	/**
	 * When TRUE, the renderer queues an error message under the password field's client id. It
	 * starts as FALSE, so a fresh component shows no error.
	 */
	private Boolean senhaIncorreta = Boolean.FALSE; 

	/**
	 * Custom wrong-password text; while it is null, the renderer falls back to the message bundle
	 * entry.
	 */
	private String senhaIncorretaMessage = null;

	public UIAlcada() {
		super(UIAlcada.COMPONENT_NAME);
		setRendererType(RTYPE);
	}


	/**
	 * The helper gets the first chance to build the id, using this component's renderer; the
	 * standard JSF client id is used only when the helper returns null.
	 */
	public String getClientId(FacesContext context) {
		String clientId;
		clientId = HtmlComponentUtilsBradesco.getClientId(this, this.getRenderer(context), context);
		if (clientId == null)
			clientId = super.getClientId(context);

		return clientId;
	}
	
	public String getFamily() {
		return "UIAlcada";
	}

	public Object saveState(FacesContext context) {
		// Slot 0 holds the superclass state, slots 1 to 5 the five inner components, and 6 and 7
		// the flag and its message.
		Object _values[] = new Object[8];
		Object _superState = super.saveState(context);

		_values[0] = _superState;
		// Going through the getters instead of the fields creates any missing child first, so
		// saveState never calls a method on null.
		_values[1] = this.getOtNomeAutorizador().saveState(context);
		_values[2] = this.getIhNomeAutorizador().saveState(context);
		_values[3] = this.getIsSenhaAutorizador().saveState(context);
		// Cancel is saved before send; restoreState reads them in the same order from slots 4 and
		// 5.
		_values[4] = this.getCbCancelar().saveState(context);
		_values[5] = this.getCbEnviar().saveState(context);
		_values[6] = this.getSenhaIncorreta();
		_values[7] = this.getSenhaIncorretaMessage();

		return _values;
	}


	public void restoreState(FacesContext context, Object state) {
		// The state must be the array built by saveState; any other layout would hand the wrong
		// slot to each child.
		Object[] _values = (Object[]) state;
		super.restoreState(context, _values[0]);
		this.getOtNomeAutorizador().restoreState(context, _values[1]);
		this.getIhNomeAutorizador().restoreState(context, _values[2]);
		this.getIsSenhaAutorizador().restoreState(context, _values[3]);
		this.getCbCancelar().restoreState(context, _values[4]);
		this.getCbEnviar().restoreState(context, _values[5]);
		this.setSenhaIncorreta((Boolean) _values[6]);
		this.setSenhaIncorretaMessage((String) _values[7]);
	}	

	/**
	 * Lazy creation returns the same instance on every call, so values that the tag sets here are
	 * the ones the renderer later attaches and displays.
	 */
	public HtmlOutputText getOtNomeAutorizador() {
		if (otNomeAutorizador == null) {
			otNomeAutorizador = new HtmlOutputText();
		}
		return otNomeAutorizador;
	}

	/**
	 * Passing null makes the next getter create a fresh, unconfigured instance.
	 */
	public void setOtNomeAutorizador(HtmlOutputText htmlOutputText) {
		this.otNomeAutorizador = htmlOutputText;
	}


	public HtmlInputHidden getIhNomeAutorizador() {
		if (ihNomeAutorizador == null) {
			ihNomeAutorizador = new HtmlInputHidden();
		}
		return ihNomeAutorizador;
	}


	public void setIhNomeAutorizador(HtmlInputHidden ihNomeAutorizador) {
		this.ihNomeAutorizador = ihNomeAutorizador;
	}


	public HtmlInputSecret getIsSenhaAutorizador() {
		if (isSenhaAutorizador == null) {
			isSenhaAutorizador = new HtmlInputSecret();
		}
		return isSenhaAutorizador;
	}


	public void setIsSenhaAutorizador(HtmlInputSecret htmlInputSecret) {
		this.isSenhaAutorizador = htmlInputSecret;
	}


	public HtmlCommandButton getCbCancelar() {
		if (cbCancelar == null) {
			cbCancelar = new HtmlCommandButton();
		}
		return cbCancelar;
	}


	public void setCbCancelar(HtmlCommandButton cbCancelar) {
		this.cbCancelar = cbCancelar;
	}


	public HtmlCommandButton getCbEnviar() {
		if (cbEnviar == null) {
			cbEnviar = new HtmlCommandButton();
		}
		return cbEnviar;
	}


	public void setCbEnviar(HtmlCommandButton cbEnviar) {
		this.cbEnviar = cbEnviar;
	}


	public Boolean getSenhaIncorreta() {
		return senhaIncorreta;
	}


	public void setSenhaIncorreta(Boolean senhaIncorreta) {
		this.senhaIncorreta = senhaIncorreta;
	}


	public String getSenhaIncorretaMessage() {
		return senhaIncorretaMessage;
	}


	public void setSenhaIncorretaMessage(String senhaIncorretaMessage) {
		this.senhaIncorretaMessage = senhaIncorretaMessage;
	}


	
}

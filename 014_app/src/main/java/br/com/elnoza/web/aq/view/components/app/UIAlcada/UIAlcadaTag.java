package br.com.elnoza.web.aq.view.components.app.UIAlcada;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * A JSP tag handler that creates a UIAlcada component with the UIAlcadaRendererApp renderer. It
 * keeps each tag attribute as a raw string. setProperties pushes these strings onto the
 * component's inner children rather than onto the component itself, except for the wrong-password
 * message and rendered. release clears every attribute field so that a reused handler starts
 * empty.
 */
public class UIAlcadaTag extends UIComponentTagExtended{
    private static final String RTYPE = "UIAlcadaRendererApp";

    private String nomeAutorizador = null;
    private String senhaAutorizador = null;
    private String enviarAction = null;
    private String cancelarAction = null;
    private String enviarActionListener = null;
    private String cancelarActionListener = null;
    private String senhaIncorretaMessage = null;
    
    /**
     * This is held as a string so that setProperties can tell an absent or blank attribute apart
     * from a given one.
     */
    private String rendered = null;
    
    private static final String CTYPE = "UIAlcada";


	public String getComponentType() {
	    return CTYPE;
	}
	
	public String getRendererType() {
	    return RTYPE;
	}

	public String getNomeAutorizador() {
		return nomeAutorizador;
	}

	public void setNomeAutorizador(String nomeAutorizador) {
		this.nomeAutorizador = nomeAutorizador;
	}

	public String getSenhaAutorizador() {
		return senhaAutorizador;
	}

	public void setSenhaAutorizador(String senhaAutorizador) {
		this.senhaAutorizador = senhaAutorizador;
	}

	public String getCancelarAction() {
		return cancelarAction;
	}

	public void setCancelarAction(String cancelarAction) {
		this.cancelarAction = cancelarAction;
	}

	public String getEnviarAction() {
		return enviarAction;
	}

	public void setEnviarAction(String enviarAction) {
		this.enviarAction = enviarAction;
	}

	public String getCancelarActionListener() {
		return cancelarActionListener;
	}

	public void setCancelarActionListener(String cancelarActionListener) {
		this.cancelarActionListener = cancelarActionListener;
	}

	public String getEnviarActionListener() {
		return enviarActionListener;
	}

	public void setEnviarActionListener(String enviarActionListener) {
		this.enviarActionListener = enviarActionListener;
	}


	public String getSenhaIncorretaMessage() {
		return senhaIncorretaMessage;
	}


	public void setSenhaIncorretaMessage(String senhaIncorretaMessage) {
		this.senhaIncorretaMessage = senhaIncorretaMessage;
	}

	/**
	 * This returns the raw attribute string, not a boolean, despite the "is" prefix.
	 */
	public String isRendered() {
		return rendered;
	}

	public void setRendered(String rendered) {
		this.rendered = rendered;
	}


	protected void setProperties(UIComponent component) {
	    super.setProperties(component);
	
	    UIAlcada alcada = (UIAlcada)component;

	    // The same name feeds both the visible text and the hidden input, so the name is shown and
	    // also submitted with the form.
	    setString(alcada.getOtNomeAutorizador(), "value", getNomeAutorizador());
	    setString(alcada.getIhNomeAutorizador(), "value", getNomeAutorizador());
	    // The password attribute goes to the secret input's value.
	    setString(alcada.getIsSenhaAutorizador(), "value", getSenhaAutorizador());
	    setAction(alcada.getCbCancelar(), getCancelarAction());
	    setAction(alcada.getCbEnviar(), getEnviarAction());
	    // Actions and listeners are set separately on each button, so either one can be given
	    // without the other.
	    setActionListener(alcada.getCbCancelar(), getCancelarActionListener());
	    setActionListener(alcada.getCbEnviar(), getEnviarActionListener());
	    // The message is set on the component itself, where the renderer reads it through
	    // getSenhaIncorretaMessage.
	    setString(alcada, "senhaIncorretaMessage", getSenhaIncorretaMessage());
	    
		// An omitted or whitespace-only rendered attribute hides the component. For example,
		// rendered="" gives false, while "true" or an expression is passed through to setBoolean
		// unchanged.
		if(this.isRendered() == null || "".equals(this.isRendered().trim())){
			this.setBoolean(alcada, "rendered", "false");
		}else{
		    this.setBoolean(alcada, "rendered", this.isRendered());
		}

	}

	/**
	 * Resetting every field keeps values from one tag use from leaking into the next use of the
	 * same handler.
	 */
	public void release(){
	    super.release();
	
	    nomeAutorizador = null;
	    senhaAutorizador = null;
	    cancelarAction = null;
	    enviarAction = null;
	    cancelarActionListener = null;
	    enviarActionListener = null;
	    senhaIncorretaMessage = null;
	    rendered = null;
	}


}

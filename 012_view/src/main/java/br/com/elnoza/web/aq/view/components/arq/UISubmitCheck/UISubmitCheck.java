package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.util.MessagesUtils;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Componente SubmitCheck.
 * Gera um código de submit de uso único e o valida no envio do formulário.
 */
public class UISubmitCheck extends UIComponentBaseBradescoInput {
	
	/**
	 * Identificador do renderizador UISubmitCheckRenderer.
	 */
	public static final String RTYPE = "UISubmitCheckRenderer";
	
	/**
	 * Identificador do componente UISubmitCheck.
	 */
	public static final String COMPONENT_TYPE = "UISubmitCheck";
	
	/**
	 * Logger used for the debug messages about issuing and checking codes.
	 */
	private static final Log LOG = LogFactory.getLog(UISubmitCheck.class);

	/**
	 * Instância da classe Message que trata as mensagens de erro
	 */
	private static MessagesUtils messages = new MessagesUtils("br.com.elnoza.web.aq.view.bundle.arq.Messages",UISubmitCheck.class.getClassLoader());

	/**
	 * Componente construtor da classe UISubmitCheck.
	 * Seta a propriedade Renderer a partir do tipo informado.
	 */
	public UISubmitCheck() {
		super(COMPONENT_TYPE);
		this.setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponentBase#getClientId(javax.faces.context.FacesContext)
	 */
	public String getClientId(FacesContext faces) {
		// Falls back to the standard JSF client id when the helper returns null.
		String clientId = HtmlComponentUtilsBradesco.getClientId(this,getRenderer(faces),faces);
		if (clientId == null) {
			clientId = super.getClientId(faces);
		}
		return (clientId);
	}
	
	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return (COMPONENT_TYPE);
	}
	
	public void validate(FacesContext context) {

		// Standard input validation runs before the code check.
		super.validate(context);

        // The submitted code from the hidden field; a null value fails verify, because a null is
        // never added to the set.
        String token = (String) getValue();

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("Validando o submit '")
					.append(token)
					.append("'")
					.toString());
		}

        SubmitProcessor tp = this.getTokenProcessor(context);

        // verify removes the code on success, so validation is the step that consumes it.
        if (!tp.verify(context, token)) {

			if (LOG.isDebugEnabled()) {
				LOG.debug("  Falha na validação!");
			}
			
            // Marking the component invalid stops the lifecycle before the model is updated.
            setValid(false);
            
            // report the error
            String summary = messages.getMessage("token.invalid");
            FacesMessage message = new FacesMessage(summary);
            message.setSeverity(FacesMessage.SEVERITY_ERROR);
            // The error is attached to this component's client id so a message tag for it can show
            // the text.
            context.addMessage(getClientId(context), message);

        }

	}

	/**
	 * Generates and returns a new token.
	 */
	public String getToken() {
		// Each call issues a new code and adds it to the session set, so it runs once for each
		// render.
		FacesContext context = FacesContext.getCurrentInstance();
        SubmitProcessor tp = this.getTokenProcessor(context);
        String token = tp.generate(context);

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("Geração do submit '")
				.append(token)
				.append("'")
				.toString());
		}
        return (token);
	}
	
	/**
	 * Retrieves the token processor stored in the application map,
	 * creating and storing one if there is none yet.
	 *
	 * @param context The faces context for the current request
	 */
	private SubmitProcessor getTokenProcessor(FacesContext context) {

		// The first request creates the shared processor; two requests arriving together may each
		// create one, and the later put replaces the earlier.
		SubmitProcessor tp = (SubmitProcessor) context.getExternalContext().getApplicationMap().get(Constants.SUBMIT_PROCESSOR);

		if (tp == null) {
			tp = new SubmitProcessor();
			context.getExternalContext().getApplicationMap().put(Constants.SUBMIT_PROCESSOR,tp);
		}

		return (tp);

	}

}

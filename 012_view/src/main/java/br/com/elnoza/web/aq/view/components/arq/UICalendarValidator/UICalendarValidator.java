package br.com.elnoza.web.aq.view.components.arq.UICalendarValidator;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Validador para o calendario do componente.
 * 
 *
 */
public class UICalendarValidator extends UIComponentBaseBradesco {

	/**
	 * The component type which generates this component.
	 */
	public final static String COMPONENT_TYPE = "UICalendarValidator";

	/**
	 * Component family of the <code>UICalendarValidator</code> component.
	 */
	public final static String COMPONENT_FAMILY = "UICalendarValidator";

	/**
	 * The component renderer.
	 */
	public final static String RENDERER_TYPE = "UICalendarValidatorRenderer";

	/**
	 * Valor para side keyword - ambos os lados (server e client)
	 */
	public final static String SIDE_BOTH = "both";

	/**
	 * Valor para side keyword - somente cliente
	 */
	public final static String SIDE_CLIENT = "client";

	/**
	 * Valor para side keyword - somente server
	 */
	public final static String SIDE_SERVER = "server";

	/**
	 * chave para obter o bundle a ser utilizado para validacao
	 */
	private final static String VALIDATOR_RESOURCES_KEY = "br.com.elnoza.web.aq.view.bundle.arq";

	/**
	 * This is always the bundle used; the check for a null name below can never fail.
	 */
	private final static String DEFAULT_BUNDLE_NAME = "br.com.elnoza.web.aq.view.bundle.arq.Messages";

	private static Logger logger = Logger.getLogger(UICalendarValidator.class
			.getName());

	/**
	 * Lado (ou lados) a ser validado
	 */
	private String side = SIDE_BOTH;

	/**
	 * Tipo da validacao (vem do validador)
	 */
	private String type = null;

	/**
	 * Mensagem (customizavel)
	 */
	private String message = null;

	/**
	 * parametros (a serem usados na mensagem)
	 */
	private String parameters = null;

	/**
	 * callback (quando a validacao passa)
	 */
	private String onValidate = null;

	/**
	 * Each instance registers its own CalendarValidator, so validation runs through the
	 * component's own validator list.
	 */
	public UICalendarValidator(String value) {
		super(value);
		setRendererType(RENDERER_TYPE);
		addValidator(new CalendarValidator());
	}

	public UICalendarValidator() {
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);
		addValidator(new CalendarValidator());

	}

	/**
	 * Retorna familia deste componente
	 */
	public String getFamily() {
		return (COMPONENT_FAMILY);
	}

	/**
	 * Retorna a mensagem de erro usando a mensagem, os parametros e o tipo
	 * configurados neste componente.
	 */
	public String getErrorMessage(FacesContext context) {
		return getErrorMessage(this.getMessage(), this.getParameters(),
				this.getType(), context);
	}

	/**
	 * Retorna a mensagem de erro a ser utilizada. Esta mensagem foi definida
	 * pelo desenvolvedor e pode ser utilizada ou não. Para este tipo de
	 * mensagem ele utiliza o métodos parameters para gerar a mensagem de
	 * erro, ou seja, neste caso a mensagem passada não contem os parametros
	 * para a mensagem de erro. Já parameters possuem os valores que serão
	 * substituidos na mensagem de erro.
	 * 
	 * Ou seja, mensagens do tipo "teste {0}" serão substituidas por "teste 1"
	 * 
	 * 
	 * @param messagem
	 *            Mensagem a ser utilizada. Se for nula, a mensagem é obtida
	 *            do bundle padrao pelo tipo de validacao.
	 * @param param
	 *            Paraemtros que poderá ter todos os parametros da mensagem de
	 *            erro, se for nulo eles serão desprezados. O formato do texto
	 *            para cada parametro será separado pelo delimitado |
	 * @return Retorna sempre uma mensagem não nula. Caso a chave nao exista
	 *         no bundle é retornada uma mensagem genérica de erro.
	 */
	public String getErrorMessage(String messagem, String param,
			String validatorType, FacesContext context) {

		// Throws if there is no view root, so this needs a FacesContext with a view set.
		Locale locale = context.getViewRoot().getLocale();

		Object[] args = null;

		ClassLoader loader;
		ResourceBundle bundle = null;
		String msgkey = null;

		String appBundleName = null;

		String msg = messagem;

		if (param != null) {
			// Parameters are split on "|", so "1|2" fills {0} and {1} of the message.
			args = param.split("\\|");
		}

		// mensagem customizada tem prioridade sobre o bundle
		if (msg != null) {

			// The custom message is passed through MessageFormat only when parameters exist;
			// without them a literal apostrophe or brace is left as typed.
			if (args != null && args.length > 0) {
				msg = new MessageFormat(msg, locale).format(args);
			}

			return msg;
		}

		loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = this.getClass().getClassLoader();
		}

		// locale de error bundle
		// obtem o nome do bundle de resources da aplicacao
		appBundleName = DEFAULT_BUNDLE_NAME;

		// localiza bundle de resources da aplicacao
		if (appBundleName != null) {
			// ResourceBundle.getBundle throws MissingResourceException when the bundle is absent;
			// only a missing key is caught below.
			bundle = ResourceBundle.getBundle(appBundleName, locale, loader);
		}

		// chave para a fonte ( msg server - default )
		msgkey = new StringBuilder("calendarValidation.server.").append(
				validatorType).toString();

		// obtem mensagem de erro
		msg = "ERROR (and no default msg configured)";

		if (bundle != null) {
			try {
				msg = bundle.getString(msgkey);
			} catch (MissingResourceException e) {
				// aqui nao usa o bundle default de qualquer forma

				logger
						.fine(new StringBuilder(msgkey).append(
								" não encontrado no bundle ").append(
								appBundleName).toString());

			}
		}

		return msg;
	}

	/**
	 * A value binding overrides the stored value and also overwrites it, so the bound value is
	 * what gets saved in state.
	 */
	public String getSide() {
		ValueBinding vb = getValueBinding("side");
		if (vb != null) {
			side = (String) vb.getValue(getFacesContext());
		}
		return side;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public String getType() {
		ValueBinding vb = getValueBinding("type");
		if (vb != null) {
			type = (String) vb.getValue(getFacesContext());
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		ValueBinding vb = getValueBinding("message");
		if (vb != null) {
			message = (String) vb.getValue(getFacesContext());
		}
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getParameters() {
		ValueBinding vb = getValueBinding("parameters");
		if (vb != null) {
			parameters = (String) vb.getValue(getFacesContext());
		}
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	public String getOnValidate() {
		ValueBinding vb = getValueBinding("onValidate");
		if (vb != null) {
			onValidate = (String) vb.getValue(getFacesContext());
		}
		return onValidate;
	}

	public void setOnValidate(String onValidate) {
		this.onValidate = onValidate;
	}

	@Override
	public Object saveState(FacesContext context) {
		// The order of the array must match restoreState exactly; entry 0 holds the superclass
		// state.
		Object values[] = new Object[6];

		values[0] = super.saveState(context);
		values[1] = side;
		values[2] = type;
		values[3] = message;
		values[4] = parameters;
		values[5] = onValidate;

		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object object) {
		Object values[] = (Object[]) object;

		super.restoreState(context, values[0]);

		side = (String) values[1];
		type = (String) values[2];
		message = (String) values[3];
		parameters = (String) values[4];
		onValidate = (String) values[5];
	}

}

package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.util.Numeros;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.validator.ValidatorException;

/**
 * Herda UIOutput, sendo base de componentes de saida
 */
public class UIComponentBaseBradescoOutput extends UIOutput implements StateHolder, IComponentBaseBradesco {
	private static final String APP_LABEL = "app";
	private static final String APP_IB_LABEL = "app.ib";
	private static final String ARQ_LABEL = "arq";
	
	
	protected String classPrefix = null;
	
	protected String styleClass = null;
	
	protected Boolean justPrefixClass = Boolean.FALSE;
	
	private static String bundleNameApp = "br.com.elnoza.web.aq.view.bundle.app.Messages";

	private static String bundleNameAppIB = "br.com.elnoza.web.aq.view.bundle.app.ib.Messages";

	private static String bundleNameArq = "br.com.elnoza.web.aq.view.bundle.arq.Messages";
	
	private String componentName = "";
	
	private Boolean forceId = Boolean.FALSE;
	
	/**
	 * Construtor
	 */
	public UIComponentBaseBradescoOutput(String value) {
		componentName = value;
	}
	
	/**
	 * Metodo que carrega mensagens de erro.
	 * 
	 * @param params
	 * @param resource
	 * @param context
	 * @param component
	 * @param throwException
	 * @param switchBundle
	 * @throws ValidatorException
	 */
	public static void addErrorMessage(Object[] params, String resource, FacesContext context, UIComponent component, boolean throwException, String switchBundle) throws ValidatorException {
		UIComponentBaseBradescoUtil.addErrorMessage(params, resource, context, component, throwException, switchBundle);
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public String getClientId(FacesContext context) {
		// The client id is built by the shared helper first. When the helper returns null, the
		// standard JSF client id is used instead.
		String clientId = HtmlComponentUtilsBradesco.getClientId(this, this.getRenderer(context), context);
		
		if (clientId == null) {
			return super.getClientId(context);
		}

		return clientId;
	}

	/**
	 * Pega o valor do atributo class-prefix.
	 * 
	 * @return class-prefix
	 */
	public String getClassPrefix() {
		// The binding is evaluated only while classPrefix is still null. The first result is then
		// kept and returned by every later call.
		ValueBinding vb = getValueBinding("classPrefix");	// 		get the value binding for class-prefix
		if (vb != null && classPrefix == null) {
			classPrefix = (String) vb.getValue(this.getFacesContext());
		}
		return classPrefix;
	}

	/**
	 * Set o valor para o atributo class-prefix
	 * 
	 * @param value
	 */
	public void setClassPrefix(String value) {
		classPrefix = value;
	}
	
	/**
	 * Retorna o valor da classe de estilo
	 * 
	 * @return String styleClass
	 */
	public String getStyleClass() {
		// Unlike classPrefix, the styleClass binding is evaluated on every call. Its result
		// overwrites any value given through setStyleClass.
		ValueBinding vb = getValueBinding("styleClass");	// 		get the value binding for style-class
		if (vb != null) {			
			styleClass = (String) vb.getValue(this.getFacesContext());
		}
		return styleClass;
	}
	
	
	public void setStyleClass(String value) {
		styleClass = value;		
	}
	
	/**
	 * Define se o estilo deve conter apenas o prefixo
	 * 
	 * @return Boolean justPrefixClass
	 */
	public Boolean getJustPrefixClass() {
		ValueBinding vb = getValueBinding("justPrefixClass");	// 		get the value binding for justPrefixClass
		if (vb != null) {
			justPrefixClass = ((Boolean) vb.getValue(this.getFacesContext())).booleanValue();
		}
		return justPrefixClass;
	}

	/**
	 * Define se o estilo deve conter apenas o prefixo
	 */
	public void setJustPrefixClass(Boolean value) {
		justPrefixClass = value;
	}
	
	/**
	 * @inheritDoc
	 */
	public Boolean getForceId() {
		ValueBinding vb = getValueBinding("forceId");	// 		get the value binding for forceId
		if (vb != null) {
			forceId = ((Boolean) vb.getValue(this.getFacesContext())).booleanValue();
		}
		return forceId;
	}

	/**
	 * @inheritDoc
	 */
	public void setForceId(Boolean forceId) {
		this.forceId = forceId;
	}

	/**
	 * Salva estados
	 * 
	 * @param context
	 * @return Object[] save states
	 */
	@Override
	public Object saveState(FacesContext context) {
		// State layout: slot 0 holds the parent state, then styleClass, classPrefix,
		// justPrefixClass and forceId. restoreState reads the same slots, so the two methods must
		// change together.
		Object[] values = new Object[Numeros.CINCO];
		values[Numeros.ZERO] = super.saveState(context);
		values[Numeros.UM] = this.styleClass;
		values[Numeros.DOIS] = this.classPrefix;
		values[Numeros.TRES] = this.justPrefixClass;
		values[Numeros.QUATRO] = this.forceId;
		return values;
	}
	
	/**
	 * Restaura estados
	 * 
	 * @param context
	 * @param object
	 */
	@Override
	public void restoreState(FacesContext context, Object object) {
		// Expects the five-slot array built by saveState. The parent state is taken from slot 0
		// and the local fields from slots 1 to 4.
		Object values[] = (Object[]) object;
		super.restoreState(context, values[Numeros.ZERO]);
		
		this.styleClass = (String) values[Numeros.UM];
		this.classPrefix = (String) values[Numeros.DOIS];
		this.justPrefixClass = (Boolean) values[Numeros.TRES];
		this.forceId = (Boolean) values[Numeros.QUATRO];
	}

}

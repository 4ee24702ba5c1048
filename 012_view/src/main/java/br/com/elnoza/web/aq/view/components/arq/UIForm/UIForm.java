package br.com.elnoza.web.aq.view.components.arq.UIForm;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.html.HtmlForm;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * 
 * As tags <code>form</code> que representarem componentes nessa classe devem
 * informar o renderType com o valor UIFormRenderer
 * 
 */
public class UIForm extends HtmlForm {

	/**
	 * public static final String COMPONENT_TYPE = "UIForm";
	 */
	public static final String COMPONENT_TYPE = "UIForm";

	/**
	 * public static final String RENDERER_TYPE = "UIFormRenderer";
	 */
	public static final String RENDERER_TYPE = "UIFormRenderer";

	/**
	 * private static final String DEFAULT_RENDERER_TYPE = "UIFormRenderer";
	 */
	private static final String DEFAULT_RENDERER_TYPE = "UIFormRenderer";

	/**
	 * private Boolean forceId;
	 */
	private Boolean forceId = Boolean.FALSE;
	
	/**
	 * Stays null unless set; only a non-empty value is written as the form's autocomplete
	 * attribute by UIFormRenderer.
	 */
	private String autoComplete = null;

	/**
	 * public UIForm ()
	 */
	public UIForm() {
		// Binds this component to UIFormRenderer unless the tag overrides the renderer type.
		setRendererType(DEFAULT_RENDERER_TYPE);
	}

	/**
	 * public String getClientId (FacesContext context)
	 */
	public String getClientId(FacesContext context) {
		// Falls back to the standard JSF client id when the helper returns null, so a form always
		// has an id.
		String id = HtmlComponentUtilsBradesco.getClientId(this,
				getRenderer(context), context);

		if (id == null) {
			return super.getClientId(context);
		} else {
			return id;
		}
	}

	/**
	 * public Boolean getForceId ()
	 */
	public Boolean getForceId() {
		ValueBinding vb = getValueBinding("forceId");

		// The binding is consulted only while forceId is null; since the field starts as FALSE, a
		// binding is read only after setForceId(null).
		if (vb != null && forceId == null) {
			forceId = ((Boolean) vb.getValue(getFacesContext())).booleanValue();
		}

		return forceId;
	}

	/**
	 * public void setForceId (Boolean forceId)
	 */
	public void setForceId(Boolean forceId) {
		this.forceId = forceId;
	}

	/**
	 * @param autoComplete the autoComplete to set
	 */
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * @return the autoComplete
	 */
	public String getAutoComplete() {
		return autoComplete;
	}
	
	/**
	 * Must mirror saveState: slot 0 is the superclass state, slot 1 is autoComplete. Changing the
	 * order or size breaks views saved earlier.
	 */
	@Override
	public void restoreState(FacesContext context, Object object)
    {
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		
		this.autoComplete = (String)values[1];
    }

	/**
	 * Salva dados do this
	 */
	@Override
	public Object saveState(FacesContext context)
    {
		// Two slots: superclass state first, then autoComplete; restoreState reads them in the
		// same order.
		Object values[] = new Object[2];
		values[0] = super.saveState(context);
		values[1] = this.autoComplete;
		
		return ((Object) (values));
    }
	
}

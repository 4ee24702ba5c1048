/*
 * Defines a JSF component that holds the display settings of a modal message box: button labels
 * and titles for an error case and an info case, image paths, CSS class names, an overlay colour
 * and a forceId flag. Each string setting is read first from its local field and, when that is
 * null, from a value binding of the same property name. The constructor fixes the renderer type,
 * which together with the family selects the renderer. The client id comes from a shared helper,
 * with the inherited logic as fallback. saveState and restoreState carry every setting across
 * requests in one fixed-order array.
 */
package br.com.elnoza.web.aq.view.components.app.UIModalMessages;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoCommand;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Beyond the base class, the state is fifteen string settings and one boolean, all null or false
 * until set or restored.
 */
public class UIModalMessages extends UIComponentBaseBradescoCommand {
	
	/**
	 * Used both as the name passed to the base constructor and as the family returned by
	 * getFamily.
	 */
	public final static String COMPONENT_NAME = "UIModalMessages";
	
	/**
	 * The render kit looks up the renderer under this type together with the family from
	 * getFamily.
	 */
	private static final String RENDERER_TYPE = "UIModalMessagesHtmlRenderer";
	
	/**
	 * Null means not set locally, and the getter then falls back to a value binding; the same
	 * holds for every string field below.
	 */
	private String buttonLabelForError = null;

	private String buttonLabelForInfo = null;
	
	private String titleError = null;
	
	private String titleInfo = null;
	
	private String severityErrorImage = null;
	
	private String severityInfoImage = null;
	
	private String closeImage = null;
	
	private String buttonImage = null;
	
	private String buttonClass = null;
	
	private String mainDivClass = null;
	
	private String headerDivClass = null;
	
	private String bodyDivClass = null;
	
	private String footerDivClass = null;
	
	private String textClass = null;
	
	private String overlayColor = null;
	
	/**
	 * Unlike the string settings, this flag has no value binding fallback.
	 */
	private boolean forceId = false;
	
	public UIModalMessages() {
		super(COMPONENT_NAME);
		// Without this call no renderer type is set, and the component could not find the renderer
		// that draws it.
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily() {
		return COMPONENT_NAME;
	}

   /** Overriden method to define the client ID for this UI component.
    * @see javax.faces.component.UIComponent#getClientId()
    */  
	public String getClientId(FacesContext context) {
		// The helper receives this component's renderer so it can work out the id; a null result
		// defers to the inherited client id logic.
		String id = HtmlComponentUtilsBradesco.getClientId(this, this.getRenderer(context), context);
		if (id == null) {
			return super.getClientId(context);
		}
		return id;
   	}
	
    public Object saveState(FacesContext _context) {
        // Slot 0 holds the base state and slots 1 to 16 hold this class's settings. Adding a field
        // means growing the array and reading the same new index in restoreState.
        Object _values[] = new Object[17];

        _values[0] = super.saveState(_context);
        _values[1] = this.buttonLabelForError;
        _values[2] = this.buttonLabelForInfo;
        // The slot order follows neither the field order nor the getters: buttonClass sits at 3
        // and buttonImage at 14, so match fields by index.
        _values[3] = this.buttonClass;
        _values[4] = this.titleError;
        _values[5] = this.titleInfo;
        _values[6] = this.severityErrorImage;
        _values[7] = this.closeImage;
        _values[8] = this.mainDivClass;
        _values[9] = this.headerDivClass;
        _values[10] = this.bodyDivClass;
        _values[11] = this.footerDivClass;
        _values[12] = this.textClass;
        _values[13] = this.overlayColor;
        _values[14] = this.buttonImage;
        _values[15] = this.severityInfoImage;
        // The boolean is autoboxed to a Boolean to fit the Object array.
        _values[16] = this.forceId;
        
        return _values;
    }

    public void restoreState(FacesContext _context, Object _state) {
        // Expects exactly the array built by saveState; any other shape fails the cast or the
        // index reads.
        Object _values[] = (Object[]) _state;

     	// The base state is restored first from slot 0, mirroring the order in saveState.
     	super.restoreState(_context, _values[0]);
     	this.buttonLabelForError = (String)_values[1];
     	this.buttonLabelForInfo = (String)_values[2];
     	this.buttonClass = (String)_values[3];
     	this.titleError = (String)_values[4];
     	this.titleInfo = (String)_values[5];
     	this.severityErrorImage = (String)_values[6];
     	this.closeImage = (String)_values[7];
     	this.mainDivClass = (String)_values[8];
     	this.headerDivClass = (String)_values[9];
     	this.bodyDivClass = (String)_values[10];
     	this.footerDivClass = (String)_values[11];
     	this.textClass = (String)_values[12];
     	this.overlayColor = (String)_values[13];
     	this.buttonImage = (String)_values[14];
     	this.severityInfoImage = (String)_values[15];
     	// Unboxes the Boolean written at slot 16 back into the primitive field.
     	this.forceId = (Boolean)_values[16];
    }
	
	/**
	 * @return the buttonClass
	 */
	public String getButtonClass() {
		// A local value wins over any binding. After setButtonClass("x"), a binding for
		// buttonClass is never evaluated; setting null brings the binding back into use.
		if (this.buttonClass != null) {
			return this.buttonClass;
		}
		ValueBinding _vb = getValueBinding("buttonClass");
		if (_vb != null) {
			// The binding is evaluated against the current FacesContext on every call, so nothing
			// is cached; a binding that yields a non-String value fails this cast.
			return (String) _vb.getValue(getFacesContext());
		}
		// Null when neither a local value nor a binding exists.
		return null;
	}

	/**
	 * @param buttonClass the buttonClass to set
	 */
	public void setButtonClass(String buttonClass) {
		// Stored without any check; passing null clears the override.
		this.buttonClass = buttonClass;
	}

	/**
	 * @return the buttonLabelForError
	 */
	public String getButtonLabelForError() {
		if (this.buttonLabelForError != null) {
			return this.buttonLabelForError;
		}
		// The binding is looked up by this literal property name, which has to match the name the
		// binding was registered under.
		ValueBinding _vb = getValueBinding("buttonLabelForError");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param buttonLabelForError the buttonLabelForError to set
	 */
	public void setButtonLabelForError(String buttonLabelForError) {
		this.buttonLabelForError = buttonLabelForError;
	}
	
	/**
	 * @return the buttonLabelForInfo
	 */
	public String getButtonLabelForInfo() {
		if (this.buttonLabelForInfo != null) {
			return this.buttonLabelForInfo;
		}
		// Resolved independently of the error label, so one label can come from a binding while
		// the other is set directly.
		ValueBinding _vb = getValueBinding("buttonLabelForInfo");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param buttonLabelForInfo the buttonLabelForInfo to set
	 */
	public void setButtonLabelForInfo(String buttonLabelForInfo) {
		this.buttonLabelForInfo = buttonLabelForInfo;
	}
	
	/**
	 * @return the titleError
	 */
	public String getTitleError() {
		if (this.titleError != null) {
			return this.titleError;
		}
		// Same local-then-binding order as the other getters; titleError and titleInfo never fall
		// back to each other.
		ValueBinding _vb = getValueBinding("titleError");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param titleError the titleError to set
	 */
	public void setTitleError(String titleError) {
		this.titleError = titleError;
	}
	
	/**
	 * @return the titleInfo
	 */
	public String getTitleInfo() {
		if (this.titleInfo != null) {
			return this.titleInfo;
		}
		ValueBinding _vb = getValueBinding("titleInfo");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param titleInfo the titleInfo to set
	 */
	public void setTitleInfo(String titleInfo) {
		this.titleInfo = titleInfo;
	}
	
	/**
	 * @return the severityErrorImage
	 */
	public String getSeverityErrorImage() {
		if (this.severityErrorImage != null) {
			return this.severityErrorImage;
		}
		ValueBinding _vb = getValueBinding("severityErrorImage");
		if (_vb != null) {
			// Returned as the raw string from the binding; no path resolution happens here.
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param severityErrorImage the severityErrorImage to set
	 */
	public void setSeverityErrorImage(String severityErrorImage) {
		this.severityErrorImage = severityErrorImage;
	}
	
	/**
	 * @return the severityInfoImage
	 */
	public String getSeverityInfoImage() {
		if (this.severityInfoImage != null) {
			return this.severityInfoImage;
		}
		ValueBinding _vb = getValueBinding("severityInfoImage");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param severityInfoImage the severityInfoImage to set
	 */
	public void setSeverityInfoImage(String severityInfoImage) {
		this.severityInfoImage = severityInfoImage;
	}
	
	/**
	 * @return the closeImage
	 */
	public String getCloseImage() {
		if (this.closeImage != null) {
			return this.closeImage;
		}
		// The close image is resolved the same way, with null when nothing is set.
		ValueBinding _vb = getValueBinding("closeImage");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param closeImage the closeImage to set
	 */
	public void setCloseImage(String closeImage) {
		this.closeImage = closeImage;
	}

	/**
	 * @return the buttonImage
	 */
	public String getButtonImage() {
		if (this.buttonImage != null) {
			return this.buttonImage;
		}
		// A bound value is read again on each call, so a change in the bound bean shows up at the
		// next render.
		ValueBinding _vb = getValueBinding("buttonImage");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}

	/**
	 * @param buttonImage the buttonImage to set
	 */
	public void setButtonImage(String buttonImage) {
		this.buttonImage = buttonImage;
	}
	
	/**
	 * @return the mainDivClass
	 */
	public String getMainDivClass() {
		if (this.mainDivClass != null) {
			return this.mainDivClass;
		}
		// Like every class setting here, null is returned rather than a default class name when
		// nothing is configured.
		ValueBinding _vb = getValueBinding("mainDivClass");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param mainDivClass the mainDivClass to set
	 */
	public void setMainDivClass(String mainDivClass) {
		this.mainDivClass = mainDivClass;
	}
	
	/**
	 * @return the headerDivClass
	 */
	public String getHeaderDivClass() {
		if (this.headerDivClass != null) {
			return this.headerDivClass;
		}
		ValueBinding _vb = getValueBinding("headerDivClass");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param headerDivClass the headerDivClass to set
	 */
	public void setHeaderDivClass(String headerDivClass) {
		this.headerDivClass = headerDivClass;
	}

	/**
	 * @return the bodyDivClass
	 */
	public String getBodyDivClass() {
		if (this.bodyDivClass != null) {
			return this.bodyDivClass;
		}
		ValueBinding _vb = getValueBinding("bodyDivClass");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}

	/**
	 * @param bodyDivClass the bodyDivClass to set
	 */
	public void setBodyDivClass(String bodyDivClass) {
		this.bodyDivClass = bodyDivClass;
	}
	
	/**
	 * @return the footerDivClass
	 */
	public String getFooterDivClass() {
		if (this.footerDivClass != null) {
			return this.footerDivClass;
		}
		// The footer class follows the same rule: local field first, then a binding named
		// footerDivClass.
		ValueBinding _vb = getValueBinding("footerDivClass");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}
	
	/**
	 * @param footerDivClass the footerDivClass to set
	 */
	public void setFooterDivClass(String footerDivClass) {
		this.footerDivClass = footerDivClass;
	}
	
	/**
	 * @return the textClass
	 */
	public String getTextClass() {
		if (this.textClass != null) {
			return this.textClass;
		}
		ValueBinding _vb = getValueBinding("textClass");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}

	/**
	 * @param textClass the textClass to set
	 */
	public void setTextClass(String textClass) {
		this.textClass = textClass;
	}
	
	/**
	 * @return the overlayColor
	 */
	public String getOverlayColor() {
		if (this.overlayColor != null) {
			return this.overlayColor;
		}
		// The colour string is passed through as given; no format check is applied.
		ValueBinding _vb = getValueBinding("overlayColor");
		if (_vb != null) {
			return (String) _vb.getValue(getFacesContext());
		}
		return null;
	}

	/**
	 * @param overlayColor the overlayColor to set
	 */
	public void setOverlayColor(String overlayColor) {
		this.overlayColor = overlayColor;
	}
	
	/**
	 * @return the forceId
	 */
	public boolean isForceId() {
		// Plain field read, so a value binding named forceId has no effect on the result.
		return this.forceId;
	}

	/**
	 * @param forceId the forceId to set
	 */
	public void setForceId(boolean forceId) {
		// saveState stores the value at slot 16, so it survives state saving between requests.
		this.forceId = forceId;
	}
}

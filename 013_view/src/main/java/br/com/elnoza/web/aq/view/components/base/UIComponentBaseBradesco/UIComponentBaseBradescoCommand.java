/*
 * Base command component that shares the property and state handling of the input base but extends
 * UICommand, so it does no value validation. The client id comes from a helper, with a JSF
 * fallback. Four presentation properties are held in fields that the getters can fill from value
 * bindings. The superclass state and all four fields travel as a five-slot array, written by
 * saveState and read back in the same order by restoreState.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.util.Numeros;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import javax.faces.component.StateHolder;
import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.validator.ValidatorException;

/**
 * <p>
 * Componente UIComponent
 * </p>
 * 
 */
public class UIComponentBaseBradescoCommand extends UICommand implements StateHolder, IComponentBaseBradesco {

    /** The Constant APP_LABEL. */
    private static final String APP_LABEL = "app";

    /** The Constant APP_IB_LABEL. */
    private static final String APP_IB_LABEL = "app.ib";

    /** The Constant ARQ_LABEL. */
    private static final String ARQ_LABEL = "arq";

    protected String classPrefix = null;

    protected String styleClass = null;

    protected Boolean justPrefixClass = null;

    private static String bundleNameApp = "br.com.elnoza.web.aq.view.bundle.app.Messages";

    private static String bundleNameAppIB = "br.com.elnoza.web.aq.view.bundle.app.ib.Messages";

    private static String bundleNameArq = "br.com.elnoza.web.aq.view.bundle.arq.Messages";

    private String componentName = "";

    private Boolean forceId = null;

    /**
     * Subclasses have no implicit constructor to rely on and must pass a name, which is stored in
     * componentName.
     */
    public UIComponentBaseBradescoCommand(final String value) {
        this.componentName = value;
    }

    /**
     * Static pass-through to UIComponentBaseBradescoUtil, declared to propagate its
     * ValidatorException.
     */
    public static void addErrorMessage(Object[] params, String resource,
            FacesContext context, UIComponent component, boolean hasError,
            String type) throws ValidatorException {
        UIComponentBaseBradescoUtil.addErrorMessage(params, resource, context,
                component, hasError, type);
    }

    /**
     * @see UIComponentBase#getClientId(FacesContext)
     * 
     */
    @Override
    public String getClientId(FacesContext pContext) {
        String id = null;
        // A non-null id from HtmlComponentUtilsBradesco wins; null defers to UICommand's own
        // client id.
        id = HtmlComponentUtilsBradesco.getClientId(this, this.getRenderer(pContext), pContext);
        if (id == null) {
            id = super.getClientId(pContext);
        }
        return id;
    }

    /**
     * @return the classPrefix
     */
    public String getClassPrefix() {
        ValueBinding vb = getValueBinding("classPrefix");
        if (vb != null) {
            // Only a null field triggers the binding, so a value from setClassPrefix or from an
            // earlier read is never replaced by the binding.
            if (this.classPrefix == null) {
                this.classPrefix = (String) vb.getValue(getFacesContext());
            }
        }
        return this.classPrefix;
    }

    /**
     * @param classPrefix
     *            the classPrefix to set
     */
    public void setClassPrefix(String classPrefix) {
        this.classPrefix = classPrefix;
    }

    /**
     * @return the styleClass
     */
    public String getStyleClass() {
        ValueBinding vb = getValueBinding("styleClass");
        if (vb != null) {
            // Evaluated on every call when bound, overwriting anything given to setStyleClass.
            this.styleClass = (String) vb.getValue(getFacesContext());
        }
        return this.styleClass;
    }

    /**
     * @param styleClass
     *            the styleClass to set
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * @return the justPrefixClass
     */
    public Boolean getJustPrefixClass() {
        ValueBinding vb = getValueBinding("justPrefixClass");
        if (vb != null) {
            // The binding is read only while the field is null. The unboxing throws if the
            // binding yields null.
            if (this.justPrefixClass == null) {
                this.justPrefixClass = ((Boolean) vb.getValue(getFacesContext())).booleanValue();
            }
        }
        // Returns Boolean.FALSE rather than null when neither the setter nor a binding supplied a
        // value.
        return this.justPrefixClass != null ? this.justPrefixClass : Boolean.FALSE;
    }

    /**
     * @param justPrefixClass
     *            the justPrefixClass to set
     */
    public void setJustPrefixClass(Boolean justPrefixClass) {
        this.justPrefixClass = justPrefixClass;
    }

    /**
     * @return the forceId
     */
    public Boolean getForceId() {
        // Read from the binding once, while the field is still null; afterwards the cached Boolean
        // is returned. As with justPrefixClass, a binding that yields null throws on unboxing.
        ValueBinding vb = getValueBinding("forceId");
        if (vb != null) {
            if (this.forceId == null) {
                this.forceId = ((Boolean) vb.getValue(getFacesContext())).booleanValue();
            }
        }
        return this.forceId != null ? this.forceId : Boolean.FALSE;
    }

    /**
     * @param forceId
     *            the forceId to set
     */
    public void setForceId(Boolean forceId) {
        this.forceId = forceId;
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot order is superclass state, styleClass, classPrefix, justPrefixClass, forceId, and
        // restoreState depends on it. A bound styleClass is saved only as its getter last read it.
        Object _values[] = new Object[Numeros.CINCO];
        _values[Numeros.ZERO] = super.saveState(context);
        _values[Numeros.UM] = this.styleClass;
        _values[Numeros.DOIS] = this.classPrefix;
        _values[Numeros.TRES] = this.justPrefixClass;
        _values[Numeros.QUATRO] = this.forceId;
        return (_values);
    }

    @Override
    public void restoreState(FacesContext context, Object stateRestaurado) {
        // The casts assume the array from saveState. After a restore, non-null cached fields stop
        // the getters from consulting their bindings.
        Object _values[] = (Object[]) stateRestaurado;
        super.restoreState(context, _values[Numeros.ZERO]);
        this.styleClass = (String) _values[Numeros.UM];
        this.classPrefix = (String) _values[Numeros.DOIS];
        this.justPrefixClass = (Boolean) _values[Numeros.TRES];
        this.forceId = (Boolean) _values[Numeros.QUATRO];
    }

}

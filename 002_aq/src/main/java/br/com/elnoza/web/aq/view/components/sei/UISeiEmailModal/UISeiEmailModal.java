package br.com.elnoza.web.aq.view.components.sei.UISeiEmailModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * UISei: UISeiEmailModal
 */
public class UISeiEmailModal extends UIComponentBaseBradesco {

    /** The Constant COMPONENT_TYPE. */
    public static final String COMPONENT_TYPE = "UISeiEmailModal";

    /** The Constant COMPONENT_FAMILY. */
    public static final String COMPONENT_FAMILY = "UISeiEmailModal";

    /** The Constant RENDERER_TYPE. */
    public static final String RENDERER_TYPE = "UISeiEmailModalRenderer";

    /** Propertie: sender. */
    private String sender = null;

    /** Propertie: defaultReceiver. */
    private String defaultReceiver = null;

    /** Propertie: receiver. */
    private String receiver = null;

    /** Propertie: message. */
    private String message = null;

    /** Propertie: pdfSelectedByDefault. */
    private Boolean pdfSelectedByDefault = null;

    /** Propertie: otherEmailSelectedByDefault. */
    private Boolean otherEmailSelectedByDefault = null;

    /** Construtor padrao. */
    public UISeiEmailModal() {
        // The family string is passed to the base constructor as well as returned by getFamily, so
        // both report the same family.
        super(COMPONENT_FAMILY);
        // The renderer type has to match the type under which the renderer is registered, or
        // nothing is drawn for this tag.
        setRendererType(RENDERER_TYPE);
    }

    /**
     * obter familia.
     * 
     * @return the family
     */
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * Definir remetente padrao.
     * 
     * @param sender
     *            the sender to set
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Obter remetente padrao.
     * 
     * @return the sender
     */
    public String getSender() {
        // A value binding, when present, overrides any value set directly. The result is also
        // stored in the field, so the next saveState keeps the last evaluated value.
        ValueBinding vb = getValueBinding("sender");

        if (vb != null) {
            // The bound expression must yield a String. Any other type fails this cast with a
            // ClassCastException.
            sender = (String) vb.getValue(getFacesContext());
        }

        return sender;
    }

    /**
     * Definir destinatario padrao .
     * 
     * @param defaultReceiver
     *            the defaultReceiver to set
     */
    public void setDefaultReceiver(String defaultReceiver) {
        this.defaultReceiver = defaultReceiver;
    }

    /**
     * Obter destinatario padrao .
     * 
     * @return the defaultReceiver
     */
    public String getDefaultReceiver() {
        // Same lookup as getSender: a bound expression wins over the set value and is stored back
        // into the field.
        ValueBinding vb = getValueBinding("defaultReceiver");

        if (vb != null) {
            // A null or empty result here switches the renderer to the single-address layout, with
            // no default-receiver radio option.
            defaultReceiver = (String) vb.getValue(getFacesContext());
        }

        return defaultReceiver;
    }

    /**
     * Definir destinatario .
     * 
     * @param receiver
     *            the receiver to set
     */
    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * Obter destinatario .
     * 
     * @return the receiver
     */
    public String getReceiver() {
        // Bound value wins and is stored back. This value pre-fills the free-typed recipient field
        // in both layouts.
        ValueBinding vb = getValueBinding("receiver");

        if (vb != null) {
            receiver = (String) vb.getValue(getFacesContext());
        }

        return receiver;
    }

    /**
     * Definir mensagem.
     * 
     * @param message
     *            the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Obter mensagem.
     * 
     * @return the message
     */
    public String getMessage() {
        // Bound value wins and is stored back. The renderer writes it as the initial textarea
        // content only when it is non-empty.
        ValueBinding vb = getValueBinding("message");

        if (vb != null) {
            message = (String) vb.getValue(getFacesContext());
        }

        return message;
    }

    /**
     * Definir PDF selecionado por padrao.
     * 
     * @param pdfSelectedByDefault
     *            the pdfSelectedByDefault to set
     */
    public void setPdfSelectedByDefault(Boolean pdfSelectedByDefault) {
        this.pdfSelectedByDefault = pdfSelectedByDefault;
    }

    /**
     * Obter PDF selecionado por padrao.
     * 
     * @return the pdfSelectedByDefault
     */
    public Boolean getPdfSelectedByDefault() {
        // May be null (unset, or a binding that evaluates to null); the renderer then leaves the
        // option unselected.
        ValueBinding vb = getValueBinding("pdfSelectedByDefault");

        if (vb != null) {
            // The bound expression must evaluate to a Boolean, not a String such as "true", or the
            // cast fails.
            pdfSelectedByDefault = (Boolean) vb.getValue(getFacesContext());
        }

        return pdfSelectedByDefault;
    }

    /**
     * Definir email alternativo selecionado por padrao.
     * 
     * @param otherEmailSelectedByDefault
     *            the otherEmailSelectedByDefault to set
     */
    public void setOtherEmailSelectedByDefault(Boolean otherEmailSelectedByDefault) {
        this.otherEmailSelectedByDefault = otherEmailSelectedByDefault;
    }

    /**
     * Obter email alternativo selecionado por padrao.
     * 
     * @return the otherEmailSelectedByDefault
     */
    public Boolean getOtherEmailSelectedByDefault() {
        // Like getPdfSelectedByDefault, a null result leaves the option unselected.
        ValueBinding vb = getValueBinding("otherEmailSelectedByDefault");

        if (vb != null) {
            otherEmailSelectedByDefault = (Boolean) vb.getValue(getFacesContext());
        }

        return otherEmailSelectedByDefault;
    }

    /**
     * Save state.
     * 
     * @param context
     *            the context
     * @return the object
     */
    @Override
    public Object saveState(FacesContext context) {
        // The array length of 7 is one slot for the superclass state plus one per property. Add a
        // slot here and in restoreState whenever a property is added.
        Object values[] = new Object[7];

        // Slot 0 holds the superclass state. restoreState hands it back to super at the same
        // index.
        values[0] = super.saveState(context);

        // Slots 1 to 6 must keep this exact order, because restoreState reads them back by
        // position.
        values[1] = sender;

        values[2] = defaultReceiver;

        values[3] = receiver;

        values[4] = message;

        values[5] = pdfSelectedByDefault;

        values[6] = otherEmailSelectedByDefault;

        return values;
    }

    /**
     * Restore state.
     * 
     * @param context
     *            the context
     * @param object
     *            the object
     */
    @Override
    public void restoreState(FacesContext context, Object object) {
        // The argument must be the array built by saveState. Each slot is cast to the type it was
        // saved with.
        Object values[] = (Object[]) object;

        // The superclass state is restored first, from slot 0, before the component's own fields.
        super.restoreState(context, values[0]);

        // These indexes mirror saveState. Reordering either method alone would put values into the
        // wrong fields.
        sender = (String) values[1];

        defaultReceiver = (String) values[2];

        receiver = (String) values[3];

        message = (String) values[4];

        pdfSelectedByDefault = (Boolean) values[5];

        otherEmailSelectedByDefault = (Boolean) values[6];
    }

}

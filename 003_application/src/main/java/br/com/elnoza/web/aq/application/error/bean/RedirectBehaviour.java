package br.com.elnoza.web.aq.application.error.bean;

/**
 * Castor-mapped redirect behaviour of an error entry: the page to go to, the message key to show and whether the message is shown in a modal.
 */
public class RedirectBehaviour implements java.io.Serializable {
    /**
     * Path and message key stay null when the XML omits them.
     */
    private java.lang.String _path;
    private java.lang.String _messageKey;
    /**
     * A primitive, so when the XML omits it, it reads as false rather than null.
     */
    private boolean _showInModal;

    public RedirectBehaviour() {
        super();
    }

    public java.lang.String getPath() {
        return this._path;
    }

    public void setPath(java.lang.String path) {
        this._path = path;
    }

    public java.lang.String getMessageKey() {
        return this._messageKey;
    }

    public void setMessageKey(java.lang.String messageKey) {
        this._messageKey = messageKey;
    }

    public boolean getShowInModal() {
        return this._showInModal;
    }

    public void setShowInModal(boolean showInModal) {
        this._showInModal = showInModal;
    }
}

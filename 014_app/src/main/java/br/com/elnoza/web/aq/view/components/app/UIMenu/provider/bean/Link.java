package br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean;

import java.io.Serializable;

/**
 * Link de um item do menu de aplicativo (elemento &lt;link&gt; do XML do menu): a chave do rótulo
 * e a ação (outcome) que ele dispara.
 */
public class Link implements Serializable {

    /**
     * This is a plain holder with no checks. Both fields stay null until set, and the getters
     * return them unchanged.
     */
    private String _labelKey;

    private String _action;

    public Link() {
        super();
    }

    /**
     * Returns the value of field 'action'.
     * 
     * @return String
     */
    public String getAction() {
        return this._action;
    }

    /**
     * Returns the value of field 'labelKey'.
     * 
     * @return String
     */
    public String getLabelKey() {
        return this._labelKey;
    }

    /**
     * Sets the value of field 'action'.
     * 
     * @param action the value of field 'action'.
     */
    public void setAction(String action) {
        this._action = action;
    }

    /**
     * Sets the value of field 'labelKey'.
     * 
     * @param labelKey the value of field 'labelKey'.
     */
    public void setLabelKey(String labelKey) {
        this._labelKey = labelKey;
    }
}

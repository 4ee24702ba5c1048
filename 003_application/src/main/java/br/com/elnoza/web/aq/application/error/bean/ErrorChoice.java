/*
 * Holds the two alternative behaviours an error entry may carry, a redirect or an action; both
 * start null until Castor or a caller sets them.
 */
package br.com.elnoza.web.aq.application.error.bean;

/**
 * Castor-mapped choice of an error entry between a redirect and an action behaviour.
 */
public class ErrorChoice implements java.io.Serializable {
    /**
     * Setting the action behaviour does not clear this field, so code reading a choice must test
     * each getter for null.
     */
    private RedirectBehaviour _redirectBehaviour;
    private ActionBehaviour _actionBehaviour;

    public ErrorChoice() {
        super();
    }

    public RedirectBehaviour getRedirectBehaviour() {
        return this._redirectBehaviour;
    }

    public void setRedirectBehaviour(RedirectBehaviour redirectBehaviour) {
        this._redirectBehaviour = redirectBehaviour;
    }

    public ActionBehaviour getActionBehaviour() {
        return this._actionBehaviour;
    }

    public void setActionBehaviour(ActionBehaviour actionBehaviour) {
        this._actionBehaviour = actionBehaviour;
    }
}

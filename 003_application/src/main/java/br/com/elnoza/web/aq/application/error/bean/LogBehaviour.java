package br.com.elnoza.web.aq.application.error.bean;

/**
 * Castor-mapped log behaviour of an error entry: its presence turns logging on, at the given severity (see LogBehaviourDescriptor for the XML form).
 */
public class LogBehaviour implements java.io.Serializable {
    /**
     * Set to a shared LogSeverity constant by the descriptor's enum handler. When the bean is
     * built by hand it may be null.
     */
    private br.com.elnoza.web.aq.application.error.bean.types.LogSeverity _severity;

    public LogBehaviour() {
        super();
    }

    public br.com.elnoza.web.aq.application.error.bean.types.LogSeverity getSeverity() {
        return this._severity;
    }

    public void setSeverity(br.com.elnoza.web.aq.application.error.bean.types.LogSeverity severity) {
        this._severity = severity;
    }
}

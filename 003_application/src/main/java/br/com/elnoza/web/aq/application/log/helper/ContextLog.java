package br.com.elnoza.web.aq.application.log.helper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Context of one log record: the log type id, by which LogManagerImpl.log(ContextLog) picks the
 * IGeradorLog that formats the record, and the named attributes that generator reads.
 */
public class ContextLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String logTypeId;

    /**
     * Values must be Serializable for the context to serialize; nothing checks that here.
     */
    private final Map attributes = new HashMap();

    public ContextLog(String pLogTypeId) {
        this.logTypeId = pLogTypeId;
    }

    public String getLogTypeId() {
        return logTypeId;
    }

    public void setAttribute(String name, Object value) {
        // Setting a name again replaces its value. HashMap accepts null names and values.
        attributes.put(name, value);
    }

    /**
     * @return the attribute stored under the name, or null when none is.
     */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }
}

package br.com.elnoza.web.aq.application.error.bean;

import br.com.elnoza.web.aq.application.error.bean.types.LogSeverity;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor of LogBehaviour, found by Castor by name next to the bean. It is needed
 * because the severity is an enumeration (LogSeverity), which Castor's introspection cannot build
 * from text. XML form: <code>&lt;log-behaviour severity="warn|error|fatal"/&gt;</code>.
 */
public class LogBehaviourDescriptor extends XMLClassDescriptorImpl {

    public LogBehaviourDescriptor() {
        super(LogBehaviour.class, "log-behaviour");
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(LogSeverity.class, "_severity", "severity", NodeType.Attribute);
        FieldHandler handler = new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((LogBehaviour) object).getSeverity();
            }
            public void setValue(Object object, Object value) {
                ((LogBehaviour) object).setSeverity((LogSeverity) value);
            }
        };
        // EnumFieldHandler builds the value from the attribute text through LogSeverity's static
        // valueOf(String), so unknown text fails the unmarshal.
        desc.setHandler(new EnumFieldHandler(LogSeverity.class, handler));
        // Immutable: the value is replaced whole, never changed in place.
        desc.setImmutable(true);
        // A missing severity attribute makes validation fail instead of leaving null.
        desc.setRequired(true);
        addFieldDescriptor(desc);
    }
}

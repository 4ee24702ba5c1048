/*
 * Tells Castor how an alert element maps onto Alert, with one field descriptor per attribute or
 * child element. Each descriptor has a handler that reads and writes through Alert's getters and
 * setters. Descriptors are added attributes first, then channel-emitter, parameter-list and
 * message.
 */
package br.com.elnoza.web.aq.application.alert.bean;

import br.com.elnoza.web.aq.application.alert.bean.types.Type;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor of Alert, found by Castor by name next to the bean. It is needed because
 * the alert type is an enumeration (Type), which Castor's introspection cannot build from text.
 * XML form: <code>&lt;alert id="" ref="" type="warn|error|fatal" wrapper-class=""&gt;
 * &lt;channel-emitter&gt;..&lt;/channel-emitter&gt;* &lt;parameter-list&gt;..&lt;/parameter-list&gt;?
 * &lt;message&gt;..&lt;/message&gt;?&lt;/alert&gt;</code>.
 */
public class AlertDescriptor extends XMLClassDescriptorImpl {

    public AlertDescriptor() {
        // "alert" is the XML element name bound to Alert.
        super(Alert.class, "alert");

        // Each descriptor takes the Java type, the field name, the XML name and whether the value
        // is an attribute or an element.
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(String.class, "_id", "id", NodeType.Attribute);
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getId();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).setId((String) value);
            }
        });
        addFieldDescriptor(desc);

        desc = new XMLFieldDescriptorImpl(String.class, "_ref", "ref", NodeType.Attribute);
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getRef();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).setRef((String) value);
            }
        });
        addFieldDescriptor(desc);

        // EnumFieldHandler wraps the plain handler and converts between the attribute text and a
        // Type instance. So the text "warn" reaches setType as Type.WARN.
        desc = new XMLFieldDescriptorImpl(Type.class, "_type", "type", NodeType.Attribute);
        FieldHandler typeHandler = new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getType();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).setType((Type) value);
            }
        };
        desc.setHandler(new EnumFieldHandler(Type.class, typeHandler));
        // Marked immutable because a Type is one of three shared instances, so Castor sets the
        // value whole rather than changing the instance it holds.
        desc.setImmutable(true);
        addFieldDescriptor(desc);

        desc = new XMLFieldDescriptorImpl(String.class, "_wrapperClass", "wrapper-class", NodeType.Attribute);
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getWrapperClass();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).setWrapperClass((String) value);
            }
        });
        addFieldDescriptor(desc);

        // This field is multivalued: each channel-emitter element calls setValue once, which
        // appends through addChannelEmitter. getValue hands back all emitters as an array.
        desc = new XMLFieldDescriptorImpl(String.class, "_channelEmitterList", "channel-emitter", NodeType.Element);
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getChannelEmitter();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).addChannelEmitter((String) value);
            }
        });
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        desc = new XMLFieldDescriptorImpl(ParameterList.class, "_parameterList", "parameter-list", NodeType.Element);
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getParameterList();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).setParameterList((ParameterList) value);
            }
            // When Castor meets a parameter-list element, it asks this handler for the object to
            // fill. An empty ParameterList is returned, filled from the child elements and then
            // passed to setValue.
            public Object newInstance(Object parent) {
                return new ParameterList();
            }
        });
        addFieldDescriptor(desc);

        // The message is read from the element's text content, not from an attribute.
        desc = new XMLFieldDescriptorImpl(String.class, "_message", "message", NodeType.Element);
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) {
                return ((Alert) object).getMessage();
            }
            public void setValue(Object object, Object value) {
                ((Alert) object).setMessage((String) value);
            }
        });
        addFieldDescriptor(desc);
    }
}

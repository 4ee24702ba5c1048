package br.com.elnoza.web.aq.application.pdc.adapter.base;

import org.exolab.castor.xml.Introspector;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

/**
 * Castor descriptor of a PDC request bean (the generated <code>&lt;bean&gt;Descriptor</code> that
 * Castor looks up beside the bean): the request is the element <code>&lt;process&gt;Request</code>
 * holding each field of the bean as an element, as the mock controller's comparator matches it
 * against the <code>request</code> of a mock transaction. The bean's own <code>isValid()</code> is no
 * field of the request.
 */
public class PdcRequestDescriptor extends XMLClassDescriptorImpl {

	protected PdcRequestDescriptor(Class bean, String xmlName) {
		super(bean, xmlName);
		Introspector introspector = new Introspector();
		// Primitives become child elements rather than attributes, so every field appears as an
		// element.
		introspector.setPrimitiveNodeType(NodeType.Element);
		try {
			XMLFieldDescriptor[] campos = introspector.generateClassDescriptor(bean).getElementDescriptors();
			for (int i = 0; i < campos.length; i++) {
				// isValid() introspects as the property "valid". It is left out so that it never
				// appears in the request.
				if (!"valid".equals(campos[i].getFieldName())) {
					addFieldDescriptor(campos[i]);
				}
			}
		} catch (MarshalException e) {
			// Rethrown unchecked because the constructor declares no checked exception.
			throw new IllegalStateException(e);
		}
	}
}

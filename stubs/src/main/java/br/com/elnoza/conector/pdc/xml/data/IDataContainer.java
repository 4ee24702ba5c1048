/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.pdc.xml.data;

import java.util.Iterator;
import java.util.List;

/**
 * A node of a transaction message: a message, a register (group of fields, attribute "name") or a
 * field (attributes "name", "size", "type", "pic" and "value").
 */
public interface IDataContainer {

	String getName();

	String getValue();

	String getAttribute(String name);

	Iterator getAttributeIterator();

	List getChildren();

	IDataContainer getParent();

	/** The first node below this one, depth first, whose "name" attribute is the given name. */
	IDataContainer getDataContainerByName(String name);
}

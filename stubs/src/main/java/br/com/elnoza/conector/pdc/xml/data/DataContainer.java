/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.pdc.xml.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataContainer implements IDataContainer {

	private final String name;
	private String value;
	private DataContainer parent;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	private final List<DataContainer> children = new ArrayList<DataContainer>();

	public DataContainer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAttribute(String attributeName) {
		return attributes.get(attributeName);
	}

	public void setAttribute(String attributeName, String attributeValue) {
		attributes.put(attributeName, attributeValue);
	}

	public Iterator getAttributeIterator() {
		return attributes.keySet().iterator();
	}

	public List getChildren() {
		return children;
	}

	public void addChild(DataContainer child) {
		child.parent = this;
		children.add(child);
	}

	public IDataContainer getParent() {
		return parent;
	}

	public IDataContainer getDataContainerByName(String containerName) {
		for (DataContainer child : children) {
			if (containerName.equals(child.getAttribute("name"))) {
				return child;
			}
			IDataContainer found = child.getDataContainerByName(containerName);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A deep copy without a parent, used to add a new occurrence of a repeated register. */
	public DataContainer copy() {
		DataContainer copy = new DataContainer(name);
		copy.value = value;
		copy.attributes.putAll(attributes);
		for (DataContainer child : children) {
			copy.addChild(child.copy());
		}
		return copy;
	}
}

/*
 * Holds the ordered list of Component entries that make up a resources configuration and maps it
 * to and from XML with Castor. The list is edited through the add, set, remove and clear methods
 * and read by index, as an array or as an Enumeration. marshal serialises the current list to a
 * Writer or SAX ContentHandler, unmarshal builds a fresh instance from a Reader, and validate or
 * isValid run Castor's Validator over the object.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

public class ResourcesConfig implements java.io.Serializable {
	
	/**
	 * Only the Component-typed methods put entries here, which keeps the casts in both
	 * getComponent methods valid; the field is never reassigned.
	 */
	private java.util.ArrayList _componentList = new java.util.ArrayList();

	
	public ResourcesConfig() {
		super();
	}

	
	public void addComponent(final Component vComponent)
			throws IndexOutOfBoundsException {
		_componentList.add(vComponent);
		
	}  

	public void addComponent(final int index, final Component vComponent)
			throws IndexOutOfBoundsException {
		// Existing entries from index onward move one place right; a negative index or one past
		// the size makes ArrayList throw IndexOutOfBoundsException.
		_componentList.add(index, vComponent);
		
	} 

	public void clearComponent() {
		_componentList.clear();
		
	} 

	public java.util.Enumeration enumerateComponent() {
		// The Enumeration reads the live list, so adding or removing while walking it fails with
		// ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_componentList.iterator());
		
	}  

	public Component getComponent(final int index)
			throws IndexOutOfBoundsException {
		
		if (index >= 0 && index <= _componentList.size()) {
			return (Component) _componentList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
		
	} 

	public Component[] getComponent() {
		final int size = _componentList.size();
		// Fresh array of the current size, for example three entries give a length-3 array; later
		// edits to the list do not reach it.
		final Component[] mArray = new Component[size];
		
		for (int index = 0; index < size; index++) {
			mArray[index] = (Component) _componentList.get(index);
		}
		
		return mArray;
		
	} 

	public int getComponentCount() {
		return _componentList.size();
		
	}  

	public boolean isValid() {
		
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Validation errors become false here instead of propagating.
			return false;
		}
		
		return true;
		
	} 
	

	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, out);
		
	} 

	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
		
	}  

	public boolean removeComponent(final Component vComponent) {
		// Uses equals to find the entry and removes at most one occurrence.
		final boolean removed = _componentList.remove(vComponent);
		return removed;
		
	} 

	public void setComponent(final int index, final Component vComponent)
			throws IndexOutOfBoundsException {
		
		if (index >= 0 && index <= _componentList.size()) {
			_componentList.set(index, vComponent);
		} else {
			throw new IndexOutOfBoundsException();
		}
		
		
	}  

	public void setComponent(final Component[] componentArray) {
		
		// Whole-list replacement; entries are added in array order.
		_componentList.clear();
		for (int i = 0; i < componentArray.length; i++) {
			_componentList.add(componentArray[i]);
		}
		
	}  

	public static Object unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Result type is Object even though the value is a ResourcesConfig.
		return (ResourcesConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(
				ResourcesConfig.class, reader);
	}  

	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
		
	}  
}

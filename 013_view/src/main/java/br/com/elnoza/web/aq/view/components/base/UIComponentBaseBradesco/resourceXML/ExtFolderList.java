/*
 * Holds an ordered list of ExtPath entries and binds it to XML through Castor. Callers build or
 * read the list with the add, set, get, remove and clear methods. marshal writes the object to a
 * Writer or SAX handler, and the static unmarshal reads a new instance from a Reader. validate and
 * isValid check the object with Castor's Validator.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

public class ExtFolderList implements java.io.Serializable {
	

	/**
	 * Raw list that is filled only through ExtPath-typed methods, so the casts in the getters
	 * hold. It is created here and only cleared, never replaced, so it is never null.
	 */
	private java.util.ArrayList _extPathList = new java.util.ArrayList();

	
	public ExtFolderList() {
		super();
	} 
	
	public void addExtPath(final ExtPath vExtPath)
			throws IndexOutOfBoundsException {
		_extPathList.add(vExtPath);
		
	} 

	/**
	 * Inserts and shifts later entries right; ArrayList throws IndexOutOfBoundsException for a
	 * negative index or one above the size.
	 */
	public void addExtPath(final int index, final ExtPath vExtPath)
			throws IndexOutOfBoundsException {
		_extPathList.add(index, vExtPath);
		
	} 

	public void clearExtPath() {
		_extPathList.clear();
		
	} 

	public java.util.Enumeration enumerateExtPath() {
		// Adapts the live list iterator to Enumeration, so changing the list while enumerating
		// makes the next step throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_extPathList.iterator());
		
	} 

	public ExtPath getExtPath(final int index)
			throws IndexOutOfBoundsException {
		
		if (index >= 0 && index <= _extPathList.size()) {
			return (ExtPath) _extPathList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
		
	} 

	public ExtPath[] getExtPath() {
		final int size = _extPathList.size();
		// Copies into a new array, so writing to the array leaves the list unchanged; an empty
		// list gives a length-0 array.
		final ExtPath[] mArray = new ExtPath[size];
		
		for (int index = 0; index < size; index++) {
			mArray[index] = (ExtPath) _extPathList.get(index);
		}
		
		return mArray;
		
	} 

	public int getExtPathCount() {
		return _extPathList.size();
		
	}  

	public boolean isValid() {
		
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Turns a validation failure into false for callers that only need a yes or no.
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

	public boolean removeExtPath(final ExtPath vExtPath) {
		// Matches with equals, drops only the first match and returns false when nothing matched.
		final boolean removed = _extPathList.remove(vExtPath);
		return removed;
		
	} 

	public void setExtPath(final int index, final ExtPath vExtPath)
			throws IndexOutOfBoundsException {
		
		if (index >= 0 && index <= _extPathList.size()) {
			_extPathList.set(index, vExtPath);
		} else {
			throw new IndexOutOfBoundsException();
		}
		
		
	} 

	public void setExtPath(final ExtPath[] extPathArray) {
		
		// Clearing first makes the array replace the whole content; a null array throws
		// NullPointerException after the clear, leaving the list empty.
		_extPathList.clear();
		for (int i = 0; i < extPathArray.length; i++) {
			_extPathList.add(extPathArray[i]);
		}
		
	} 

	public static Object unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Declared to return Object, so callers still cast the result to ExtFolderList.
		return (ExtFolderList) org.exolab.castor.xml.Unmarshaller.unmarshal(
				ExtFolderList.class, reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
		
	} 
	
}

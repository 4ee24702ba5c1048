/*
 * Describes one MIME type: a type value plus an ordered list of Glob patterns, bound to XML
 * through Castor. The list operations work as in MimeInfo. marshal, unmarshal and validate go
 * through Castor's Marshaller, Unmarshaller and Validator. MimeTypeManager reads each entry's type
 * and its first glob's pattern to link a type to a file alias.
 */
package br.com.elnoza.web.aq.application.sei.utils;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class MimeType implements Serializable {

	/**
	 * Held as Object; MimeTypeManager turns it into a key with String.valueOf, so a null type
	 * becomes the key "null".
	 */
	private Object           _type;
	/**
	 * Ordered Glob entries; index 0 is the only one MimeTypeManager reads.
	 */
	private ArrayList        _globList;

	public MimeType() {
		super();
		_globList = new ArrayList();
	}

	public void addGlob(Glob vGlob) throws IndexOutOfBoundsException {
		_globList.add(vGlob);
	}

	/**
	 * Valid insert positions are 0..size; others throw IndexOutOfBoundsException from ArrayList.
	 */
	public void addGlob(int index, Glob vGlob) throws IndexOutOfBoundsException {
		_globList.add(index, vGlob);
	}

	public void clearGlob() {
		_globList.clear();
	}

	/**
	 * Backed by the live iterator; changing the list mid-enumeration throws
	 * ConcurrentModificationException.
	 */
	public Enumeration enumerateGlob() {
		return new IteratorEnumeration(_globList.iterator());
	}

	public Glob getGlob(int index) throws IndexOutOfBoundsException {
		// Index equal to size slips past this check, but ArrayList.get still throws
		// IndexOutOfBoundsException for it.
		if(index < 0 || index > _globList.size())
			throw new IndexOutOfBoundsException();

		return (Glob) _globList.get(index);
	}

	/**
	 * Returns a fresh array each call; callers indexing [0] must first make sure it is non-empty.
	 */
	public Glob[] getGlob() {
		int size = _globList.size();
		Glob[] mArray = new Glob[size];
		for(int index = 0; index < size; index++) {
			mArray[index] = (Glob) _globList.get(index);
		}
		return mArray;
	}

	public int getGlobCount() {
		return _globList.size();
	}

	public Object getType() {
		return _type;
	}

	/**
	 * Returns false only for ValidationException; other exceptions pass through.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch(ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(Writer out) throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Glob equality is not shown here, so matching follows whatever equals Glob has.
	 */
	public boolean removeGlob(Glob vGlob) {
		boolean removed = _globList.remove(vGlob);
		return removed;
	}

	public void setGlob(int index, Glob vGlob) throws IndexOutOfBoundsException {
		// set never appends; index equal to size fails inside ArrayList.set.
		if(index < 0 || index > _globList.size())
			throw new IndexOutOfBoundsException();
		_globList.set(index, vGlob);
	}

	/**
	 * The old globs are cleared before the array is read, so a null array leaves the list empty
	 * and throws.
	 */
	public void setGlob(Glob[] globArray) {
		_globList.clear();
		for(int i = 0; i < globArray.length; i++) {
			_globList.add(globArray[i]);
		}
	}

	public void setType(Object type) {
		_type = type;
	}

	/**
	 * Return type is Object; callers cast to MimeType.
	 */
	public static Object unmarshal(Reader reader) throws MarshalException, ValidationException {
		return (MimeType) Unmarshaller.unmarshal(MimeType.class, reader);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}

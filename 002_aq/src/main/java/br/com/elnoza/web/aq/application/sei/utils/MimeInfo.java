/*
 * Holds an ordered list of MimeType entries and binds it to XML through Castor. Entries can be
 * added, inserted, replaced, removed or listed, and they keep insertion order. The static
 * unmarshal builds an instance from XML, and marshal writes one back out. validate runs Castor's
 * Validator, and isValid turns its failure into false. MimeTypeManager reads the mimetypes
 * resource into this class and then walks getMimeType() to build its lookup tables.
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

public class MimeInfo implements Serializable {

	/**
	 * Raw list of MimeType entries in document order; the typed mutators are the only way in, and
	 * null entries are accepted.
	 */
	private ArrayList        _mimeTypeList;

	public MimeInfo() {
		super();
		_mimeTypeList = new ArrayList();
	}

	public void addMimeType(MimeType vMimeType) throws IndexOutOfBoundsException {
		_mimeTypeList.add(vMimeType);
	}

	/**
	 * Later entries shift right; ArrayList accepts 0..size inclusive here and throws
	 * IndexOutOfBoundsException otherwise.
	 */
	public void addMimeType(int index, MimeType vMimeType) throws IndexOutOfBoundsException {
		_mimeTypeList.add(index, vMimeType);
	}

	public void clearMimeType() {
		_mimeTypeList.clear();
	}

	/**
	 * Wraps the live iterator, so changing the list while enumerating makes the fail-fast
	 * ArrayList iterator throw ConcurrentModificationException.
	 */
	public Enumeration enumerateMimeType() {
		return new IteratorEnumeration(_mimeTypeList.iterator());
	}

	public MimeType getMimeType(int index) throws IndexOutOfBoundsException {
		// Any index outside 0..size-1 ends in IndexOutOfBoundsException, either from this check or
		// from ArrayList.get when index equals size.
		if(index < 0 || index > _mimeTypeList.size())
			throw new IndexOutOfBoundsException();

		return (MimeType) _mimeTypeList.get(index);
	}

	/**
	 * Copies into a new array, so reordering the result leaves the list alone, though the MimeType
	 * objects are shared.
	 */
	public MimeType[] getMimeType() {
		int size = _mimeTypeList.size();
		MimeType[] mArray = new MimeType[size];
		for(int index = 0; index < size; index++) {
			mArray[index] = (MimeType) _mimeTypeList.get(index);
		}
		return mArray;
	}

	public int getMimeTypeCount() {
		return _mimeTypeList.size();
	}

	/**
	 * Only ValidationException maps to false; runtime exceptions from validation still propagate.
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
	 * Removes the first element equal to the argument; MimeType does not override equals, so this
	 * matches by identity.
	 */
	public boolean removeMimeType(MimeType vMimeType) {
		boolean removed = _mimeTypeList.remove(vMimeType);
		return removed;
	}

	/**
	 * Replaces without growing; index equal to size passes this check but ArrayList.set then
	 * throws.
	 */
	public void setMimeType(int index, MimeType vMimeType) throws IndexOutOfBoundsException {
		if(index < 0 || index > _mimeTypeList.size())
			throw new IndexOutOfBoundsException();
		_mimeTypeList.set(index, vMimeType);
	}

	/**
	 * Clears first, so a null array throws NullPointerException after the old entries are already
	 * gone.
	 */
	public void setMimeType(MimeType[] mimeTypeArray) {
		_mimeTypeList.clear();
		for(int i = 0; i < mimeTypeArray.length; i++) {
			_mimeTypeList.add(mimeTypeArray[i]);
		}
	}

	/**
	 * Declared as Object although a MimeInfo is built, so callers must cast.
	 */
	public static Object unmarshal(Reader reader) throws MarshalException, ValidationException {
		return (MimeInfo) Unmarshaller.unmarshal(MimeInfo.class, reader);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}

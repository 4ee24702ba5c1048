/*
 * Keeps the ordered list of catalog items from the error mapping XML. unmarshal builds an instance
 * from a Reader through Castor. ExceptionCatalogImpl then takes a snapshot array and reads each
 * item's Error. The other members add, replace, remove and enumerate items over the one ArrayList.
 */
package br.com.elnoza.web.aq.application.error.bean;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class ErrorCatalog implements java.io.Serializable {
    private java.util.ArrayList _items = new java.util.ArrayList();
    
    public ErrorCatalog() {
        super();
    }
 
    public void addErrorCatalogItem(ErrorCatalogItem vErrorCatalogItem) throws java.lang.IndexOutOfBoundsException {
        _items.add(vErrorCatalogItem);
    }

    /**
     * Inserts and shifts later items right; an index equal to the size appends, and anything
     * outside 0..size makes ArrayList throw.
     */
    public void addErrorCatalogItem(int index, ErrorCatalogItem vErrorCatalogItem) throws java.lang.IndexOutOfBoundsException {
        _items.add(index, vErrorCatalogItem);
    }

    public void clearErrorCatalogItem() {
        _items.clear();
    }

    /**
     * Wraps a live iterator, so changing the list while enumerating makes ArrayList's iterator
     * throw ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateErrorCatalogItem() {
        return new org.exolab.castor.util.IteratorEnumeration(_items.iterator());
    }

    public ErrorCatalogItem getErrorCatalogItem(int index) throws java.lang.IndexOutOfBoundsException {
        // Negative indices stop here; ArrayList.get still rejects index == size, so every
        // out-of-range read throws IndexOutOfBoundsException.
        if (index < 0 || index > _items.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (ErrorCatalogItem) _items.get(index);
    }

    /**
     * Builds a fresh array on each call, so writing into it leaves the list untouched, though the
     * items are shared; an empty list yields a zero-length array.
     */
    public ErrorCatalogItem[] getErrorCatalogItem() {
        int size = _items.size();
        ErrorCatalogItem[] mArray = new ErrorCatalogItem[size];
        
        for (int index = 0; index < size; index++) {
            mArray[index] = (ErrorCatalogItem) _items.get(index);
        }
        
        return mArray;
    }

    public int getErrorCatalogItemCount() {
        return _items.size();
    }

    public boolean isValid() {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Removes the first element equal to the argument; returns false when none matches.
     */
    public boolean removeErrorCatalogItem(ErrorCatalogItem vErrorCatalogItem) {
        boolean removed = _items.remove(vErrorCatalogItem);
        return removed;
    }

    public void setErrorCatalogItem(int index, ErrorCatalogItem vErrorCatalogItem) throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index > _items.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        _items.set(index, vErrorCatalogItem);
    }

    public void setErrorCatalogItem(ErrorCatalogItem[] errorCatalogItemArray) {
        // Clears first, so the list ends holding exactly the array's entries in array order, null
        // slots included.
        _items.clear();
        
        for (int i = 0; i < errorCatalogItemArray.length; i++) {
                _items.add(errorCatalogItemArray[i]);
        }
    }

    public static java.lang.Object unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (ErrorCatalog) Unmarshaller.unmarshal(ErrorCatalog.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}

/*
 * Holds an ordered, growable list of XMLPaginationType entries and lets Castor turn it to and from
 * XML. Entries go in through the add and set methods or through unmarshal, and come out as a
 * copied array, by index or as an Enumeration. The pagination loader scans the array form to match
 * a requested id to an implementation class name. isValid and validate both run Castor's Validator
 * over this object, and marshal writes it out through Castor's Marshaller.
 */
package br.com.elnoza.web.aq.application.pagination.load;

import java.io.Serializable;
import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class XMLPaginationTypes.
 * 
 */
public class XMLPaginationTypes implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _XMLPaginationTypeList
     */
    private java.util.ArrayList _XMLPaginationTypeList;


      //----------------/
     //- Constructors -/
    //----------------/

    public XMLPaginationTypes() {
        super();
        // The list starts empty, not null, so counting, clearing and copying all work on a fresh
        // instance, and an empty XML section yields a zero-length array.
        _XMLPaginationTypeList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vXMLPaginationType
     */
    public void addXMLPaginationType(XMLPaginationType vXMLPaginationType)
        throws java.lang.IndexOutOfBoundsException
    {
        _XMLPaginationTypeList.add(vXMLPaginationType);
    } //-- void addXMLPaginationType(XMLPaginationType) 

    /**
     * 
     * 
     * @param index
     * @param vXMLPaginationType
     */
    public void addXMLPaginationType(int index, XMLPaginationType vXMLPaginationType)
        throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList.add(index, ...) shifts later entries one place right; an index below zero or
        // above the current size throws IndexOutOfBoundsException.
        _XMLPaginationTypeList.add(index, vXMLPaginationType);
    } //-- void addXMLPaginationType(int, XMLPaginationType) 

    /**
     * Method clearXMLPaginationType
     */
    public void clearXMLPaginationType()
    {
        _XMLPaginationTypeList.clear();
    } //-- void clearXMLPaginationType() 

    /**
     * Method enumerateXMLPaginationType
     */
    public java.util.Enumeration enumerateXMLPaginationType()
    {
        // The enumeration wraps a live iterator over the list, so changing the list while
        // enumerating can make the iterator fail.
        return new org.exolab.castor.util.IteratorEnumeration(_XMLPaginationTypeList.iterator());
    } //-- java.util.Enumeration enumerateXMLPaginationType() 

    /**
     * 
     * 
     * @param index
     * @return XMLPaginationType
     */
    public XMLPaginationType getXMLPaginationType(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _XMLPaginationTypeList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (XMLPaginationType) _XMLPaginationTypeList.get(index);
    } //-- XMLPaginationType getXMLPaginationType(int) 

    /**
     * Method getXMLPaginationType
     */
    public XMLPaginationType[] getXMLPaginationType()
    {
        int size = _XMLPaginationTypeList.size();
        // Copies into a new array of exactly the current size: with three entries it returns a
        // length-3 array whose changes never reach the list, and with none it returns a
        // zero-length array rather than null.
        XMLPaginationType[] mArray = new XMLPaginationType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (XMLPaginationType) _XMLPaginationTypeList.get(index);
        }
        return mArray;
    } //-- XMLPaginationType[] getXMLPaginationType() 

    /**
     * Method getXMLPaginationTypeCount
     */
    public int getXMLPaginationTypeCount()
    {
        return _XMLPaginationTypeList.size();
    } //-- int getXMLPaginationTypeCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate becomes false, so callers get a yes or no
            // without handling the exception.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param vXMLPaginationType
     */
    public boolean removeXMLPaginationType(XMLPaginationType vXMLPaginationType)
    {
        // Removes only the first entry equal to the argument and reports whether one was found.
        boolean removed = _XMLPaginationTypeList.remove(vXMLPaginationType);
        return removed;
    } //-- boolean removeXMLPaginationType(XMLPaginationType) 

    /**
     * 
     * 
     * @param index
     * @param vXMLPaginationType
     */
    public void setXMLPaginationType(int index, XMLPaginationType vXMLPaginationType)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _XMLPaginationTypeList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place, so the list size stays the same.
        _XMLPaginationTypeList.set(index, vXMLPaginationType);
    } //-- void setXMLPaginationType(int, XMLPaginationType) 

    /**
     * 
     * 
     * @param XMLPaginationTypeArray
     */
    public void setXMLPaginationType(XMLPaginationType[] XMLPaginationTypeArray)
    {
        //-- copy array
        _XMLPaginationTypeList.clear();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException only after the old entries are already gone.
        for (int i = 0; i < XMLPaginationTypeArray.length; i++) {
            _XMLPaginationTypeList.add(XMLPaginationTypeArray[i]);
        }
    } //-- void setXMLPaginationType(XMLPaginationType[]) 

    /**
     * 
     * 
     * @param reader
     * @return Object
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new instance from the reader instead of filling this one, which is why
        // the method is static.
        return (XMLPaginationTypes) Unmarshaller.unmarshal(br.com.elnoza.web.aq.application.pagination.load.XMLPaginationTypes.class, reader);
    } //-- java.lang.Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Signals a failure by throwing ValidationException instead of returning a flag; isValid
        // is the flag form.
        validator.validate(this);
    } //-- void validate() 

}

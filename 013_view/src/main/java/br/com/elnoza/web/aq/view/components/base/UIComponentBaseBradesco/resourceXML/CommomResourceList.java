package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

import java.util.ArrayList;

/**
 * Class CommomResourceList.
 */
public class CommomResourceList implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _commomResourceList
	 */
	private java.util.ArrayList _commomResourceList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public CommomResourceList() {
		super();
		_commomResourceList = new ArrayList();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addCommomResource
	 * 
	 * 
	 * 
	 * @param vCommomResource
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public void addCommomResource(CommomResource vCommomResource)
			throws java.lang.IndexOutOfBoundsException {
		_commomResourceList.add(vCommomResource);
	}

	/**
	 * Method addCommomResource
	 * 
	 * 
	 * 
	 * @param index
	 * @param vCommomResource
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public void addCommomResource(int index, CommomResource vCommomResource)
			throws java.lang.IndexOutOfBoundsException {
		_commomResourceList.add(index, vCommomResource);
	}

	/**
	 * Method clearCommomResource
	 */
	public void clearCommomResource() {
		_commomResourceList.clear();
	}

	/**
	 * Method enumerateCommomResource
	 * 
	 * 
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateCommomResource() {
		return new org.exolab.castor.util.IteratorEnumeration(_commomResourceList
				.iterator());
	}

	/**
	 * Method getCommomResource
	 * 
	 * 
	 * 
	 * @param index
	 * @return CommomResource
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public CommomResource getCommomResource(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _commomResourceList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (CommomResource) _commomResourceList.get(index);
	}

	/**
	 * Method getCommomResource
	 * 
	 * 
	 * 
	 * @return CommomResource
	 */
	public CommomResource[] getCommomResource() {
		int size = _commomResourceList.size();
		CommomResource[] mArray = new CommomResource[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (CommomResource) _commomResourceList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getCommomResourceCount
	 * 
	 * 
	 * 
	 * @return int
	 */
	public int getCommomResourceCount() {
		return _commomResourceList.size();
	}

	/**
	 * Method isValid
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal
	 * 
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller
				.marshal(this, out);
	}

	/**
	 * Method marshal
	 * 
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 * @throws org.exolab.castor.xml.MarshalException
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller
				.marshal(this, handler);
	}

	/**
	 * Method removeCommomResource
	 * 
	 * 
	 * 
	 * @param vCommomResource
	 * @return boolean
	 */
	public boolean removeCommomResource(CommomResource vCommomResource) {
		boolean removed = _commomResourceList.remove(vCommomResource);
		return removed;
	}

	/**
	 * Method setCommomResource
	 * 
	 * 
	 * 
	 * @param index
	 * @param vCommomResource
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public void setCommomResource(int index, CommomResource vCommomResource)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _commomResourceList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_commomResourceList.set(index, vCommomResource);
	}

	/**
	 * Method setCommomResource
	 * 
	 * 
	 * 
	 * @param commomResourceArray
	 */
	public void setCommomResource(CommomResource[] commomResourceArray) {
		// -- copy array
		_commomResourceList.clear();

		for (int i = 0; i < commomResourceArray.length; i++) {
			_commomResourceList.add(commomResourceArray[i]);
		}
	}

	/**
	 * Method unmarshal
	 * 
	 * 
	 * 
	 * @param reader
	 * @return Object
	 * @throws org.exolab.castor.xml.MarshalException
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public static java.lang.Object unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (CommomResourceList) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						CommomResourceList.class,
						reader);
	}

	/**
	 * Method validate
	 * 
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}

package br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean;

/**
 * Class UfList.
 */
public class UfList implements java.io.Serializable {

	/** Field _country.
	 * 
	 * */
	private java.lang.String _country;
	/** Field _ufItemList.
	 * 
	 * */
	private java.util.ArrayList _ufItemList = new java.util.ArrayList();

	// ----------------/
	// - Constructors -/
	// ----------------/

	public UfList() {
		// Starts with an empty item list and a null country.
		super();
	}
	

	/**
	 * Method addUfItem.
	 * 
	 * @param vUfItem
	 */
	public void addUfItem(final br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem vUfItem)
			throws java.lang.IndexOutOfBoundsException {
		// Appends at the end; duplicates and null items are accepted as they are.
		this._ufItemList.add(vUfItem);
	}

	/**
	 * Method addUfItem.
	 * 
	 * @param index
	 * @param vUfItem
	 */
	public void addUfItem(final int index,
			final br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem vUfItem)
			throws java.lang.IndexOutOfBoundsException {
		// Inserts at the position and shifts the items after it; ArrayList throws
		// IndexOutOfBoundsException when index is below 0 or above the size.
		this._ufItemList.add(index, vUfItem);
	}

	/**
	 * Method clearUfItem.
	 */
	public void clearUfItem() {
		this._ufItemList.clear();
	}

	/**
	 * Method enumerateUfItem.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateUfItem() {
		// Wraps a live iterator over the list, so changing the list during enumeration fails on
		// the next step.
		return new org.exolab.castor.util.IteratorEnumeration(this._ufItemList.iterator());
	}

	/**
	 * Returns the value of field 'country'.
	 * 
	 * @return the value of field 'country'.
	 */
	public java.lang.String getCountry() {
		return this._country;
	}

	/**
	 * Method getUfItem.
	 * 
	 * @param index
	 * @return UfItem
	 */
	public br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem getUfItem(final int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > this._ufItemList.size()) {
			throw new IndexOutOfBoundsException();
		}

		// With index equal to the size the check above passes, but ArrayList.get still throws
		// IndexOutOfBoundsException, so every valid index stays below the size.
		return (br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem) this._ufItemList.get(index);
	}

	/**
	 * Method getUfItem.Returns the contents of the collection in an Array.
	 * 
	 * @return UfItem
	 */
	public br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem[] getUfItem() {
		// Copies into a new array; later changes to the array do not touch the list, but the items
		// themselves are shared.
		int size = this._ufItemList.size();
		br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem[] mArray = new br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem) this._ufItemList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getUfItemCount.
	 * 
	 * @return int
	 */
	public int getUfItemCount() {
		return this._ufItemList.size();
	}

	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		try {
			// Turns a ValidationException into false; other runtime exceptions still propagate.
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 * @throws MarshalException
	 * @throws ValidationException
	 */
	public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 * @throws IOException
	 * @throws MarshalException
	 * @throws ValidationException
	 */
	public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeUfItem.
	 * 
	 * @param vUfItem
	 */
	public boolean removeUfItem(final br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem vUfItem) {
		// Removes only the first item equal to the argument and reports whether one was found.
		boolean removed = _ufItemList.remove(vUfItem);
		return removed;
	}

	/**
	 * Sets the value of field 'country'.
	 * 
	 * @param country
	 *            the value of field 'country'.
	 */
	public void setCountry(final java.lang.String country) {
		this._country = country;
	}

	/**
	 * Method setUfItem.
	 * 
	 * @param index
	 * @param vUfItem
	 */
	public void setUfItem(final int index,
			final br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem vUfItem)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > this._ufItemList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// ArrayList.set also throws when index equals the size, so only existing positions can be
		// replaced, and nothing is ever appended here.
		this._ufItemList.set(index, vUfItem);
	}

	/**
	 * Method setUfItem.
	 * 
	 * @param ufItemArray
	 */
	public void setUfItem(final br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem[] ufItemArray) {
		// -- copy array
		_ufItemList.clear();

		// The list was cleared first, so it ends up holding exactly the array's items in order; a
		// null array throws NullPointerException after the old items are gone.
		for (int i = 0; i < ufItemArray.length; i++) {
			this._ufItemList.add(ufItemArray[i]);
		}
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return Object
	 * @throws MarshalException
	 * @throws ValidationException
	 */
	public static java.lang.Object unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Castor builds the object from the class mapping; the cast only narrows the return type,
		// which stays Object.
		return (br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfList) org.exolab.castor.xml.Unmarshaller
				.unmarshal(br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfList.class, reader);
	}

	/**
	 * Method validate.
	 * 
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator on each call; isValid relies on it throwing ValidationException for
		// invalid content.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}

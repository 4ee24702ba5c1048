package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

import java.util.ArrayList;

/**
 * Class Component.
 */
public class Component implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _componentType
	 */
	private String _componentType;

	/**
	 * Field _componentClass
	 */
	private String _componentClass;

	/**
	 * Field _resourcePath
	 */
	private String _resourcePath;

	/**
	 * Field _defaultResourceList
	 */
	private DefaultResourceList _defaultResourceList;

	/**
	 * Field _envResourceListList
	 */
	private java.util.ArrayList _envResourceListList;

	/**
	 * Field _commomResourceList
	 */
	private CommomResourceList _commomResourceList;

	/**
	 * Field _extFolderList
	 */
	private br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.ExtFolderList _extFolderList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public Component() {
		super();
		// Only the env list is created here; the default list, common list and ext folder list
		// stay null until set, so callers must check them.
		_envResourceListList = new ArrayList();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addEnvResourceList
	 * 
	 * 
	 * 
	 * @param vEnvResourceList
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public void addEnvResourceList(EnvResourceList vEnvResourceList)
			throws java.lang.IndexOutOfBoundsException {
		_envResourceListList.add(vEnvResourceList);
	}

	/**
	 * Method addEnvResourceList
	 * 
	 * 
	 * 
	 * @param index
	 * @param vEnvResourceList
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public void addEnvResourceList(int index, EnvResourceList vEnvResourceList)
			throws java.lang.IndexOutOfBoundsException {
		_envResourceListList.add(index, vEnvResourceList);
	}

	/**
	 * Method clearEnvResourceList
	 */
	public void clearEnvResourceList() {
		_envResourceListList.clear();
	}

	/**
	 * Method enumerateEnvResourceList
	 * 
	 * 
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateEnvResourceList() {
		return new org.exolab.castor.util.IteratorEnumeration(_envResourceListList
				.iterator());
	}

	/**
	 * Returns the value of field 'commomResourceList'.
	 * 
	 * @return the value of field 'commomResourceList'.
	 */
	public CommomResourceList getCommomResourceList() {
		return this._commomResourceList;
	}

	/**
	 * Returns the value of field 'componentClass'.
	 * 
	 * @return the value of field 'componentClass'.
	 */
	public String getComponentClass() {
		return this._componentClass;
	}

	/**
	 * Returns the value of field 'componentType'.
	 * 
	 * @return the value of field 'componentType'.
	 */
	public String getComponentType() {
		return this._componentType;
	}

	/**
	 * Returns the value of field 'defaultResourceList'.
	 * 
	 * @return the value of field 'defaultResourceList'.
	 */
	public DefaultResourceList getDefaultResourceList() {
		return this._defaultResourceList;
	}

	/**
	 * Method getEnvResourceList
	 * 
	 * 
	 * 
	 * @param index
	 * @return EnvResourceList
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public EnvResourceList getEnvResourceList(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _envResourceListList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (EnvResourceList) _envResourceListList.get(index);
	}

	/**
	 * Method getEnvResourceList
	 * 
	 * 
	 * 
	 * @return EnvResourceList
	 */
	public EnvResourceList[] getEnvResourceList() {
		int size = _envResourceListList.size();
		EnvResourceList[] mArray = new EnvResourceList[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (EnvResourceList) _envResourceListList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getEnvResourceListCount
	 * 
	 * 
	 * 
	 * @return int
	 */
	public int getEnvResourceListCount() {
		return _envResourceListList.size();
	}

	/**
	 * Returns the value of field 'extFolderList'.
	 * 
	 * @return the value of field 'extFolderList'.
	 */
	public br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.ExtFolderList getExtFolderList() {
		return this._extFolderList;
	}

	/**
	 * Returns the value of field 'resourcePath'.
	 * 
	 * @return the value of field 'resourcePath'.
	 */
	public String getResourcePath() {
		return this._resourcePath;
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
	 * Method removeEnvResourceList
	 * 
	 * 
	 * 
	 * @param vEnvResourceList
	 * @return boolean
	 */
	public boolean removeEnvResourceList(EnvResourceList vEnvResourceList) {
		boolean removed = _envResourceListList.remove(vEnvResourceList);
		return removed;
	}

	/**
	 * Sets the value of field 'commomResourceList'.
	 * 
	 * @param commomResourceList the value of field
	 * 'commomResourceList'.
	 */
	public void setCommomResourceList(
			CommomResourceList commomResourceList) {
		this._commomResourceList = commomResourceList;
	}

	/**
	 * Sets the value of field 'componentClass'.
	 * 
	 * @param componentClass the value of field 'componentClass'.
	 */
	public void setComponentClass(String componentClass) {
		this._componentClass = componentClass;
	}

	/**
	 * Sets the value of field 'componentType'.
	 * 
	 * @param componentType the value of field 'componentType'.
	 */
	public void setComponentType(String componentType) {
		this._componentType = componentType;
	}

	/**
	 * Sets the value of field 'defaultResourceList'.
	 * 
	 * @param defaultResourceList the value of field
	 * 'defaultResourceList'.
	 */
	public void setDefaultResourceList(
			DefaultResourceList defaultResourceList) {
		this._defaultResourceList = defaultResourceList;
	}

	/**
	 * Method setEnvResourceList
	 * 
	 * 
	 * 
	 * @param index
	 * @param vEnvResourceList
	 * @throws java.lang.IndexOutOfBoundsException
	 */
	public void setEnvResourceList(int index,
			EnvResourceList vEnvResourceList)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _envResourceListList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_envResourceListList.set(index, vEnvResourceList);
	}

	/**
	 * Method setEnvResourceList
	 * 
	 * 
	 * 
	 * @param envResourceListArray
	 */
	public void setEnvResourceList(EnvResourceList[] envResourceListArray) {
		// -- copy array
		_envResourceListList.clear();

		for (int i = 0; i < envResourceListArray.length; i++) {
			_envResourceListList.add(envResourceListArray[i]);
		}
	}

	/**
	 * Sets the value of field 'extFolderList'.
	 * 
	 * @param extFolderList the value of field 'extFolderList'.
	 */
	public void setExtFolderList(
			br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.ExtFolderList extFolderList) {
		this._extFolderList = extFolderList;
	}

	/**
	 * Sets the value of field 'resourcePath'.
	 * 
	 * @param resourcePath the value of field 'resourcePath'.
	 */
	public void setResourcePath(String resourcePath) {
		this._resourcePath = resourcePath;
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
		return (br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.Component) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.Component.class,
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

package br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean;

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

/**
 * @class MenuItem
 */
public class MenuItem implements Serializable {

    private String _title;

    /**
     * The int id cannot be null, so _has_id records whether setId was ever called; deleteId clears
     * only this flag and leaves the last value in _id.
     */
    private int _id;

    private boolean _has_id;

    private String _labelKey;

    private String _action;

    private String _actionListener;

    private String _allowedRoles;

    /**
     * As with _id, the paired _has_ flag tells an explicit false apart from the default false of
     * an unset field.
     */
    private boolean _showForNotAllowedRoles;

    private boolean _has_showForNotAllowedRoles;

    private ArrayList _menuItemList;

    private ArrayList _linkList;

      //----------------/
     //- Constructors -/
    //----------------/

    public MenuItem() {
        super();
        // Both lists start empty rather than null, so the count, array and enumerate methods never
        // need a null check and return zero or an empty array for a new item.
        this._menuItemList = new ArrayList();
        this._linkList = new ArrayList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addLink
     * @param vLink
     * @throws IndexOutOfBoundsException
     */
    public void addLink(Link vLink) throws IndexOutOfBoundsException {
        this._linkList.add(vLink);
    }

    /**
     * Method addLink
     * @param index
     * @param vLink
     * @throws IndexOutOfBoundsException
     */
    public void addLink(int index, Link vLink) throws IndexOutOfBoundsException {
        this._linkList.add(index, vLink);
    }

    /**
     * Method addMenuItem
     * @param vMenuItem
     * @throws IndexOutOfBoundsException
     */
    public void addMenuItem(MenuItem vMenuItem) throws IndexOutOfBoundsException {
        this._menuItemList.add(vMenuItem);
    }

    /**
     * Method addMenuItem
     * @param index
     * @param vMenuItem
     * @throws IndexOutOfBoundsException
     */
    public void addMenuItem(int index, MenuItem vMenuItem) throws IndexOutOfBoundsException {
        this._menuItemList.add(index, vMenuItem);
    }

    /**
     * Method clearLink
     */
    public void clearLink() {
        this._linkList.clear();
    }

    /**
     * Method clearMenuItem
     */
    public void clearMenuItem() {
        this._menuItemList.clear();
    }

    /**
     * Method deleteId
     */
    public void deleteId() {
        this._has_id = false;
    }

    /**
     * Method deleteShowForNotAllowedRoles
     */
    public void deleteShowForNotAllowedRoles() {
        this._has_showForNotAllowedRoles = false;
    }

    /**
     * Method enumerateLink
     * @return Enumeration
     */
    public Enumeration enumerateLink() {
        // The enumeration walks the live list iterator, so changing the list while enumerating may
        // throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._linkList.iterator());
    }

    /**
     * Method enumerateMenuItem
     * @return Enumeration
     */
    public Enumeration enumerateMenuItem() {
        return new org.exolab.castor.util.IteratorEnumeration(this._menuItemList.iterator());
    }

    /**
     * Returns the value of field 'action'.
     * 
     * @return String
     */
    public String getAction() {
        return this._action;
    }

    /**
     * Returns the value of field 'actionListener'.
     * 
     * @return String
     */
    public String getActionListener() {
        return this._actionListener;
    }

    /**
     * Returns the value of field 'allowedRoles'.
     * 
     * @return String
     */
    public String getAllowedRoles() {
        return this._allowedRoles;
    }

    /**
     * Returns the value of field 'id'.
     * 
     * @return int
     */
    public int getId() {
        return this._id;
    }

    /**
     * Returns the value of field 'labelKey'.
     * 
     * @return String
     */
    public String getLabelKey() {
        return this._labelKey;
    }

    /**
     * Method getLink
     * @param index
     * @throws IndexOutOfBoundsException
     * @return Link
     */
    public Link getLink(int index) throws IndexOutOfBoundsException {
        // The upper bound check accepts index == size, so that index passes here and the ArrayList
        // call below throws its own IndexOutOfBoundsException instead; with 3 links, index 3 is
        // rejected by get, not by this test.
        if ( (index < 0) || (index > this._linkList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        return (Link) _linkList.get(index);
    }

    /**
     * Method getLink
     * @return Link
     */
    public Link[] getLink() {
        // Returns a new array each call, but the Link objects inside are the same instances held
        // by this item, so editing them changes this item too.
        int size = this._linkList.size();
        Link[] mArray = new Link[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Link) _linkList.get(index);
        }
        return mArray;
    }

    /**
     * Method getLinkCount
     * @return int
     */
    public int getLinkCount() {
        return this._linkList.size();
    }

    /**
     * Method getMenuItem
     * @param index
     * @throws IndexOutOfBoundsException
     * @return MenuItem
     */
    public MenuItem getMenuItem(int index) throws IndexOutOfBoundsException {
        // Same bound as getLink: index == size slips past this check and is rejected by
        // ArrayList.get.
        if ( (index < 0) || (index > this._menuItemList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        return (MenuItem) _menuItemList.get(index);
    }

    /**
     * Method getMenuItem
     * @return MenuItem
     */
    public MenuItem[] getMenuItem() {
        // The array is new but its elements are the child MenuItem instances themselves, not
        // copies.
        int size = this._menuItemList.size();
        MenuItem[] mArray = new MenuItem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (MenuItem) _menuItemList.get(index);
        }
        return mArray;
    }

    /**
     * Method getMenuItemCount
     * @return int
     */
    public int getMenuItemCount() {
        return this._menuItemList.size();
    }

    /**
     * Returns the value of field 'showForNotAllowedRoles'.
     * 
     * @return boolean
     */
    public boolean getShowForNotAllowedRoles() {
        return this._showForNotAllowedRoles;
    }

    /**
     * Returns the value of field 'title'.
     * 
     * @return String
     */
    public String getTitle() {
        return this._title;
    }

    /**
     * Method hasId
     * @return boolean
     */
    public boolean hasId() {
        return this._has_id;
    }

    /**
     * Method hasShowForNotAllowedRoles
     * @return boolean
     */
    public boolean hasShowForNotAllowedRoles() {
        return this._has_showForNotAllowedRoles;
    }

    /**
     * Method isValid
     * @return boolean
     */
    public boolean isValid() {
        // Any ValidationException is turned into false; the details of what failed are lost.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out
     * @throws MarshalException
     * @throws ValidationException
     * @return void
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * @param handler
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     * @return void
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeLink
     * @param vLink
     * @return boolean
     */
    public boolean removeLink(Link vLink) {
        // Removes the first element equal to vLink; MenuItem and Link equality here is whatever
        // equals they define, identity unless overridden.
        boolean removed = _linkList.remove(vLink);
        return removed;
    }

    /**
     * Method removeMenuItem
     * @param vMenuItem
     * @return boolean
     */
    public boolean removeMenuItem(MenuItem vMenuItem) {
        boolean removed = _menuItemList.remove(vMenuItem);
        return removed;
    }

    /**
     * Sets the value of field 'action'.
     * 
     * @param action the value of field 'action'.
     */
    public void setAction(String action) {
        this._action = action;
    }

    /**
     * Sets the value of field 'actionListener'.
     * 
     * @param actionListener the value of field 'actionListener'.
     */
    public void setActionListener(String actionListener) {
        this._actionListener = actionListener;
    }

    /**
     * Sets the value of field 'allowedRoles'.
     * 
     * @param allowedRoles the value of field 'allowedRoles'.
     */
    public void setAllowedRoles(String allowedRoles) {
        this._allowedRoles = allowedRoles;
    }

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(int id) {
        // Setting the flag together with the value keeps hasId true after any explicit setId,
        // including setId(0).
        this._id = id;
        this._has_id = true;
    }

    /**
     * Sets the value of field 'labelKey'.
     * 
     * @param labelKey the value of field 'labelKey'.
     */
    public void setLabelKey(String labelKey) {
        this._labelKey = labelKey;
    }

    /**
     * 
     * 
     * @param index
     * @param vLink
     * @throws IndexOutOfBoundsException
     */
    public void setLink(int index, Link vLink) throws IndexOutOfBoundsException {
        // index == size passes this check but ArrayList.set rejects it, so set cannot be used to
        // append.
        if ( (index < 0) || (index > this._linkList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        this._linkList.set(index, vLink);
    }

    /**
     * 
     * 
     * @param linkArray
     */
    public void setLink(Link[] linkArray) {
        //-- copy array
        _linkList.clear();
        for (int i = 0; i < linkArray.length; i++) {
            this._linkList.add(linkArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vMenuItem
     * @throws IndexOutOfBoundsException
     */
    public void setMenuItem(int index, MenuItem vMenuItem) throws IndexOutOfBoundsException {
        if ( (index < 0) || (index > this._menuItemList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        this._menuItemList.set(index, vMenuItem);
    }

    /**
     * 
     * 
     * @param menuItemArray
     */
    public void setMenuItem(MenuItem[] menuItemArray) {
        //-- copy array
        _menuItemList.clear();
        for (int i = 0; i < menuItemArray.length; i++) {
            this._menuItemList.add(menuItemArray[i]);
        }
    }

    /**
     * Sets the value of field 'showForNotAllowedRoles'.
     * 
     * @param showForNotAllowedRoles the value of field
     * 'showForNotAllowedRoles'.
     */
    public void setShowForNotAllowedRoles(boolean showForNotAllowedRoles) {
        this._showForNotAllowedRoles = showForNotAllowedRoles;
        this._has_showForNotAllowedRoles = true;
    }

    /**
     * Sets the value of field 'title'.
     * 
     * @param title the value of field 'title'.
     */
    public void setTitle(String title) {
        this._title = title;
    }

    /**
     * Method unmarshal
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     * @return Object
     */
    public static java.lang.Object unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast only narrows the result; the declared return type is still Object, so callers
        // must cast again.
        return (br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem) org.exolab.castor.xml.Unmarshaller.unmarshal(br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem.class, reader);
    }

    /**
     * Method validate
     * @throws ValidationException
     * @return void
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created per call; validation rules come from the Castor descriptors
        // for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}

package br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Raiz do XML do menu de aplicativo (elemento &lt;menu&gt;): a lista dos itens de primeiro nível.
 */
public class Menu implements Serializable {

    private ArrayList _menuItemList;

    public Menu() {
        super();
        // The list is created here, so getMenuItem never returns null. An empty menu gives a
        // zero-length array.
        this._menuItemList = new ArrayList();
    }

    /**
     * Method addMenuItem
     * @param vMenuItem
     */
    public void addMenuItem(MenuItem vMenuItem) {
        this._menuItemList.add(vMenuItem);
    }

    /**
     * Method getMenuItem
     * @return MenuItem
     */
    public MenuItem[] getMenuItem() {
        // Each call copies into a new array, so changes to the returned array do not affect the
        // menu.
        int size = this._menuItemList.size();
        MenuItem[] mArray = new MenuItem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (MenuItem) _menuItemList.get(index);
        }
        return mArray;
    }

    /**
     * Method setMenuItem
     * @param menuItemArray
     */
    public void setMenuItem(MenuItem[] menuItemArray) {
        // The whole list is replaced. The list is cleared before the loop, so a null array empties
        // the menu and then throws NullPointerException.
        _menuItemList.clear();
        for (int i = 0; i < menuItemArray.length; i++) {
            this._menuItemList.add(menuItemArray[i]);
        }
    }

    /**
     * Method unmarshal
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     * @return Object
     */
    public static java.lang.Object unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's Unmarshaller maps the XML onto Menu. The result is cast to Menu, although the
        // declared return type is Object.
        return (br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Menu) org.exolab.castor.xml.Unmarshaller.unmarshal(br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Menu.class, reader);
    }

    /**
     * Method validate
     * @throws ValidationException
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Castor's Validator checks this object and reports problems as ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}

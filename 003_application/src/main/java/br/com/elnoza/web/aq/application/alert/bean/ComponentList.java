package br.com.elnoza.web.aq.application.alert.bean;

/**
 * Castor-mapped list of Component elements of the alert catalog XML, kept in document order.
 */
public class ComponentList implements java.io.Serializable {
    private java.util.ArrayList _componentList = new java.util.ArrayList();

    public ComponentList() {
        super();
    }

    public void addComponent(Component vComponent) {
        _componentList.add(vComponent);
    }

    /**
     * Returns a new array each call; an empty list yields a zero-length array, never null.
     */
    public Component[] getComponent() {
        return (Component[]) _componentList.toArray(new Component[_componentList.size()]);
    }

    /**
     * Clears before copying, so this replaces the list. A null array throws NullPointerException
     * after the old content is already gone.
     */
    public void setComponent(Component[] componentArray) {
        _componentList.clear();
        for (int i = 0; i < componentArray.length; i++) {
            _componentList.add(componentArray[i]);
        }
    }
}

package br.com.elnoza.web.aq.application.alert.bean;

/**
 * Castor-mapped list of Alert elements of the alert catalog XML, kept in document order.
 */
public class AlertList implements java.io.Serializable {
    private java.util.ArrayList _alertList = new java.util.ArrayList();

    public AlertList() {
        super();
    }

    public void addAlert(Alert vAlert) {
        _alertList.add(vAlert);
    }

    /**
     * Returns a new array each call; an empty list yields a zero-length array, never null.
     */
    public Alert[] getAlert() {
        return (Alert[]) _alertList.toArray(new Alert[_alertList.size()]);
    }

    public void setAlert(Alert[] alertArray) {
        // Replaces the whole content. A null array throws NullPointerException at the length read,
        // after the old content is already cleared.
        _alertList.clear();
        for (int i = 0; i < alertArray.length; i++) {
            _alertList.add(alertArray[i]);
        }
    }
}

package br.com.elnoza.web.aq.application.alert.bean;

/**
 * Castor-mapped list of Parameter elements of the alert catalog XML, kept in document order.
 */
public class ParameterList implements java.io.Serializable {
    private java.util.ArrayList _parameterList = new java.util.ArrayList();

    public ParameterList() {
        super();
    }

    /**
     * Duplicates are kept; two parameters with the same name both stay in the list.
     */
    public void addParameter(Parameter vParameter) {
        _parameterList.add(vParameter);
    }

    /**
     * Returns a new array each call; an empty list yields a zero-length array, never null.
     */
    public Parameter[] getParameter() {
        return (Parameter[]) _parameterList.toArray(new Parameter[_parameterList.size()]);
    }

    /**
     * Replaces the content. A null array throws NullPointerException after the old parameters are
     * already cleared.
     */
    public void setParameter(Parameter[] parameterArray) {
        _parameterList.clear();
        for (int i = 0; i < parameterArray.length; i++) {
            _parameterList.add(parameterArray[i]);
        }
    }
}

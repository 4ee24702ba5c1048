/*
 * Serializable holder for a virtual key's state: a plain value, its encrypted form and a keyboard
 * list, each null until set. The validator reads only the encrypted value.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

import java.util.ArrayList;

public class VirtualKeyDataType extends UIComponentDataType {

    private static final long serialVersionUID = 262546876045710666L;

    private String value = null;
    private String valueCript = null;
    /**
     * A raw ArrayList, so the element type of the keyboard entries is not fixed here.
     */
    private ArrayList teclado = null;

    public String getValue() {
        return value;
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    public String getValueCript() {
        return valueCript;
    }

    public void setValueCript(String newValue) {
        this.valueCript = newValue;
    }

    public ArrayList getTeclado() {
        return teclado;
    }

    public void setTeclado(ArrayList value) {
        this.teclado = value;
    }

    @Override
    public String toString() {
        return this.getValue();
    }

}

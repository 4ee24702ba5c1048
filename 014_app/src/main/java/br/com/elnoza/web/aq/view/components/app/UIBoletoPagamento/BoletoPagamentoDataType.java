/*
 * Holds the eight string parts of a payment slip value, all null until set;
 * UIBoletoPagamentoConverter fills and reads them by position.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class BoletoPagamentoDataType extends UIComponentDataType {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3749512158278606029L;

    /**
     * input1 to input8 are kept as text, with no checks on content or length. The converter leaves
     * a part null when its slot was empty, so null means nothing was entered for that position.
     */
    private String input1 = null;

    private String input2 = null;

    private String input3 = null;

    private String input4 = null;

    private String input5 = null;

    private String input6 = null;

    private String input7 = null;

    private String input8 = null;

    public BoletoPagamentoDataType() {
        super();
    }

    public String getInput1() {
        return this.input1;
    }

    public void setInput1(String newValue) {
        this.input1 = newValue;
    }

    public String getInput2() {
        return this.input2;
    }

    public void setInput2(String newValue) {
        this.input2 = newValue;
    }

    public String getInput3() {
        return this.input3;
    }

    public void setInput3(String newValue) {
        this.input3 = newValue;
    }

    public String getInput4() {
        return this.input4;
    }

    public void setInput4(String newValue) {
        this.input4 = newValue;
    }

    public String getInput5() {
        return this.input5;
    }

    public void setInput5(String newValue) {
        this.input5 = newValue;
    }

    public String getInput6() {
        return this.input6;
    }

    public void setInput6(String newValue) {
        this.input6 = newValue;
    }

    public String getInput7() {
        return this.input7;
    }

    public void setInput7(String newValue) {
        this.input7 = newValue;
    }

    public String getInput8() {
        return this.input8;
    }

    public void setInput8(String newValue) {
        this.input8 = newValue;
    }
}

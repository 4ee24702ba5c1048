package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Converts between the dash-joined text and BoletoPagamentoDataType, filling input1 to input8 in
 * order.
 */
public class UIBoletoPagamentoConverter extends UIComponentConverter {

    public Object getAsObject(FacesContext context, UIComponent component, String submitedValue)
            throws ConverterException {

        // A null or blank submission still returns an object, with every part null.
        BoletoPagamentoDataType c = new BoletoPagamentoDataType();

        if (submitedValue != null && !submitedValue.trim().equals("")) {

            // StringTokenizer drops empty tokens, so "a--b" fills only input1 and input2. Tokens
            // after the eighth are ignored.
            StringTokenizer st = new StringTokenizer(submitedValue, "-");

            if (st.hasMoreTokens()) {
                c.setInput1((String) st.nextElement());
            }
            if (st.hasMoreTokens()) {
                c.setInput2((String) st.nextElement());
            }
            if (st.hasMoreTokens()) {
                c.setInput3((String) st.nextElement());
            }
            if (st.hasMoreTokens()) {
                c.setInput4((String) st.nextElement());
            }
            if (st.hasMoreTokens()) {
                c.setInput5((String) st.nextElement());
            }
            if (st.hasMoreTokens())
                c.setInput6((String) st.nextElement());
            if (st.hasMoreTokens()) {
                c.setInput7((String) st.nextElement());
            }
            if (st.hasMoreTokens()) {
                c.setInput8((String) st.nextElement());
            }
        }
        return c;
    }

    /**
     * Always writes seven dashes. A null object or null parts give empty slots, for example
     * "-------" for null. Reading that back skips the empty slots, so positions are not preserved.
     */
    public String getAsString(FacesContext context, UIComponent component, Object object)
            throws ConverterException {

        StringBuffer sb = new StringBuffer();

        BoletoPagamentoDataType c = (BoletoPagamentoDataType) object;

        if (c != null && c.getInput1() != null)
            sb.append(c.getInput1());

        sb.append('-');

        if (c != null && c.getInput2() != null)
            sb.append(c.getInput2());

        sb.append('-');

        if (c != null && c.getInput3() != null)
            sb.append(c.getInput3());

        sb.append('-');

        if (c != null && c.getInput4() != null)
            sb.append(c.getInput4());

        sb.append('-');

        if (c != null && c.getInput5() != null)
            sb.append(c.getInput5());

        sb.append('-');

        if (c != null && c.getInput6() != null)
            sb.append(c.getInput6());

        sb.append('-');

        if (c != null && c.getInput7() != null)
            sb.append(c.getInput7());

        sb.append('-');

        if (c != null && c.getInput8() != null)
            sb.append(c.getInput8());

        return sb.toString();
    }

}

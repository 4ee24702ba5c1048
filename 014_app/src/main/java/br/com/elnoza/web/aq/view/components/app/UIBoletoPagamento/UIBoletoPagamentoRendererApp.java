/*
 * Renders a payment-slip entry field as eight adjacent HTML text inputs and rebuilds one value
 * from them on postback. On decode, the eight request parameters are read, each named by the
 * component's client id plus a suffix. Blank ones become "#", and the parts are joined with
 * hyphens and handed to the component's converter, whose result becomes the component value. On
 * render, a value that is not yet a BoletoPagamentoDataType is first loaded from the "value"
 * binding through the same converter, and each input is then written with its own part of that
 * object, showing "#" as empty. Odd-numbered inputs are wide and even-numbered ones take one
 * character.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;

import org.w3c.dom.Element;

/**
 * UIBoletoPagamento - UI Component Bradesco Application Renderer
 */
/**
 * UIBoletoPagamento - renderização do component.
 */
public class UIBoletoPagamentoRendererApp extends UIComponentBaseBradescoRenderer {

    /**
     * Tipo de componente.
     */
    public static final String CTYPE = "UIBoletoPagamento";

    /**
     * Suffixes appended to the client id to form both the name and the id of each of the eight
     * inputs. decodeBradesco looks up request parameters by the same keys, so renaming a suffix on
     * one side alone loses that part on postback.
     */
    private static final String INPUT1 = ".input1";
    private static final String INPUT2 = ".input2";
    private static final String INPUT3 = ".input3";
    private static final String INPUT4 = ".input4";
    private static final String INPUT5 = ".input5";
    private static final String INPUT6 = ".input6";
    private static final String INPUT7 = ".input7";
    private static final String INPUT8 = ".input8";
    /**
     * String forms of the widths used as size and maxlength: UM for the single-character inputs,
     * ONZE as the maxlength and TREZE as the size of the long inputs.
     */
    private static final String UM = "1";
    private static final String ONZE = "11";
    private static final String TREZE = "13";

    /**
     * Passes the component type and the UIBoletoPagamento class name to the base renderer.
     */
    public UIBoletoPagamentoRendererApp() {
        super(CTYPE, UIBoletoPagamento.class.getName());

    }/*
      * (non-Javadoc) @see
      * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco
      * .UIComponentBaseBradescoRenderer#addResources()
      */
    @Override
    public void addResources() throws Exception {
        // The resource folder is set before the two file names are added; they name the script and
        // stylesheet kept with this component.
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIBoletoPagamento/resources");
        addResource("defaultScriptUIBoletoPagamento.js");
        addResource("defaultStylesUIBoletoPagamento.css");

    }/*
      * (non-Javadoc) @see
      * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco
      * .UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.
      * FacesContext, javax.faces.component.UIComponent)
      */

    @Override
    public void decodeBradesco(FacesContext context, UIComponent component) {
        // get input from request
        String submitedValue = "-------";
        // These stay null when the request lacks the parameter; the checks below treat null the
        // same as blank.
        String input1 = null;
        String input2 = null;
        String input3 = null;
        String input4 = null;
        String input5 = null;
        String input6 = null;
        String input7 = null;
        String input8 = null;

        // The map is untyped, so each lookup below is cast to String.
        Map requestMap = context.getExternalContext().getRequestParameterMap();

        String clientId = component.getClientId(context);

        // set value
        Converter converter = null;
        Object ovalue = null;
        // Each key is the client id plus its suffix, e.g. a client id of "f:bol" gives
        // "f:bol.input1" through "f:bol.input8", matching the name attributes written by
        // encodeInputText1 to encodeInputText8.
        input1 = (String) requestMap.get(clientId + INPUT1);
        input2 = (String) requestMap.get(clientId + INPUT2);
        input3 = (String) requestMap.get(clientId + INPUT3);
        input4 = (String) requestMap.get(clientId + INPUT4);
        input5 = (String) requestMap.get(clientId + INPUT5);
        input6 = (String) requestMap.get(clientId + INPUT6);
        input7 = (String) requestMap.get(clientId + INPUT7);
        input8 = (String) requestMap.get(clientId + INPUT8);

        // Each missing or whitespace-only part becomes "#", so every position keeps a non-empty
        // token in the joined string; the encode methods map "#" back to an empty field. A part
        // with content is kept as typed, untrimmed.
        if (input1 == null || input1.trim().equals("")) {
            input1 = "#";
        }
        if (input2 == null || input2.trim().equals("")) {
            input2 = "#";
        }
        if (input3 == null || input3.trim().equals("")) {
            input3 = "#";
        }
        if (input4 == null || input4.trim().equals("")) {
            input4 = "#";
        }
        if (input5 == null || input5.trim().equals("")) {
            input5 = "#";
        }
        if (input6 == null || input6.trim().equals("")) {
            input6 = "#";
        }
        if (input7 == null || input7.trim().equals("")) {
            input7 = "#";
        }
        if (input8 == null || input8.trim().equals("")) {
            input8 = "#";
        }
        // Seven hyphens join the eight parts in order, e.g. "12345678901", blank, "23456789012",
        // "3", blank, "4", "34567890123", "5" gives
        // "12345678901-#-23456789012-3-#-4-34567890123-5". Parts are not checked for hyphens of
        // their own, so a typed hyphen adds a separator to the string the converter receives.
        submitedValue = input1 + "-" + input2 + "-" + input3 + "-" + input4 + "-" + input5 + "-" + input6 + "-" + input7 + "-" + input8;

        // The converter attached to the component turns the joined string into the value object;
        // encodeBeginBradesco uses the same converter to parse the bound value, so both sides
        // share one string format.
        converter = ((UIInput) component).getConverter();

        // The converted object is stored as both the value and the submitted value, and the
        // component is marked valid. If it is a BoletoPagamentoDataType, encodeBeginBradesco
        // renders it instead of rereading the binding, so the user's entries reappear on the
        // response.
        ovalue = converter.getAsObject(context, component, submitedValue);
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(ovalue);
        ((UIInput) component).setValid(true);
    }/*
      * (non-Javadoc) @see
      * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco
      * .UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context
      * .FacesContext, javax.faces.component.UIComponent)
      */

    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        Converter converter = ((UIInput) component).getConverter();
        String bpdt = null;
        // The value binding is read and converted only when the value is not yet a data type.
        // This happens on first render, or whenever decode has not set a value. The bound property
        // must hold a String in the same hyphen-joined form the converter parses.
        if (!(((UIInput) component).getValue() instanceof BoletoPagamentoDataType) && component.getValueBinding("value") != null) {
            BoletoPagamentoDataType oValue = null;
            ValueBinding value = component.getValueBinding("value");

            bpdt = (String) value.getValue(context);

            // The bound String goes through the same converter as in decodeBradesco, then becomes
            // the component value that the eight encode methods read. The cast requires the
            // converter to return a BoletoPagamentoDataType.
            oValue = (BoletoPagamentoDataType) converter.getAsObject(context, component, bpdt);
            ((UIInput) component).setValue(oValue);
        }

        // The inputs are written one after another, 1 to 8, with no wrapping element, and
        // encodeEndBradesco writes nothing, so these eight elements are the whole output of the
        // component. The client id is passed to each so names and ids match the keys read in
        // decodeBradesco.
        encodeInputText1(writer, (UIInput) component, component.getClientId(context));
        encodeInputText2(writer, (UIInput) component, component.getClientId(context));
        encodeInputText3(writer, (UIInput) component, component.getClientId(context));
        encodeInputText4(writer, (UIInput) component, component.getClientId(context));
        encodeInputText5(writer, (UIInput) component, component.getClientId(context));
        encodeInputText6(writer, (UIInput) component, component.getClientId(context));
        encodeInputText7(writer, (UIInput) component, component.getClientId(context));
        encodeInputText8(writer, (UIInput) component, component.getClientId(context));

    }

    /**
     * Writes the first, long input: its name and id end in INPUT1, its text comes from getInput1,
     * and it uses TREZE as the size, ONZE as the maxlength and an autotab call whose 11 matches
     * that maxlength.
     */
    private void encodeInputText1(ResponseWriter writer, UIInput component, String clientId) throws IOException {

        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();
        
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT1, "clientId");
        writer.writeAttribute("id", clientId + INPUT1, "clientId");
        // A "#" part is the blank placeholder from decodeBradesco and is shown as an empty field,
        // as is a null value or a null part. The cast assumes any non-null value is a
        // BoletoPagamentoDataType.
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput1() != null && !c.getInput1().equals("#")) {
                writer.writeAttribute("value", c.getInput1(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writePropertyValue(component, writer, "size", "size", TREZE);
        writePropertyValue(component, writer, "maxlength", "maxlength", ONZE);
        // title_1 is the per-input key that UIBoletoPagamentoTag sets from its title_1 attribute;
        // each input reads its own numbered title.
        writeProperty(component, writer, "title_1", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 11);");
        // The autocomplete attribute is written only when the component carries an autocomplete
        // setting.
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");
    }

    /**
     * The second input holds one character: UM for both size and maxlength, an autotab call with
     * 1, and text from getInput2.
     */
    private void encodeInputText2(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();
        
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT2, "clientId");
        writer.writeAttribute("id", clientId + INPUT2, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput2() != null && !c.getInput2().equals("#")) {
                writer.writeAttribute("value", c.getInput2(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }

        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");

        writePropertyValue(component, writer, "size", "size", UM);
        writePropertyValue(component, writer, "maxlength", "maxlength", UM);
        writeProperty(component, writer, "title_2", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 1);");
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }

    /**
     * The third input repeats the first's widths and autotab count of 11, reading getInput3 and
     * title_3.
     */
    private void encodeInputText3(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();

        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT3, "clientId");
        writer.writeAttribute("id", clientId + INPUT3, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput3() != null && !c.getInput3().equals("#")) {
                writer.writeAttribute("value", c.getInput3(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writePropertyValue(component, writer, "size", "size", TREZE);
        writePropertyValue(component, writer, "maxlength", "maxlength", ONZE);
        writeProperty(component, writer, "title_3", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 11);");
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }

    /**
     * The fourth input repeats the second's single-character layout, reading getInput4 and
     * title_4.
     */
    private void encodeInputText4(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();

        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT4, "clientId");
        writer.writeAttribute("id", clientId + INPUT4, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput4() != null && !c.getInput4().equals("#")) {
                writer.writeAttribute("value", c.getInput4(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writePropertyValue(component, writer, "size", "size", UM);
        writePropertyValue(component, writer, "maxlength", "maxlength", UM);
        writeProperty(component, writer, "title_4", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 1);");
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }

    /**
     * The fifth input is long like the first, reading getInput5 and title_5, with 11 as both the
     * maxlength and the autotab count.
     */
    private void encodeInputText5(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();
        
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT5, "clientId");
        writer.writeAttribute("id", clientId + INPUT5, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput5() != null && !c.getInput5().equals("#")) {
                writer.writeAttribute("value", c.getInput5(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writePropertyValue(component, writer, "size", "size", TREZE);
        writePropertyValue(component, writer, "maxlength", "maxlength", ONZE);
        writeProperty(component, writer, "title_5", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 11);");
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }

    /**
     * The sixth input is single-character like the second, reading getInput6 and title_6.
     */
    private void encodeInputText6(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();
        
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT6, "clientId");
        writer.writeAttribute("id", clientId + INPUT6, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput6() != null && !c.getInput6().equals("#")) {
                writer.writeAttribute("value", c.getInput6(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writeProperty(component, writer, "id_6", "id", null);
        writePropertyValue(component, writer, "size", "size", UM);
        writePropertyValue(component, writer, "maxlength", "maxlength", UM);
        writeProperty(component, writer, "title_6", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 1);");
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }

    /**
     * The seventh input is long like the first, reading getInput7 and title_7.
     */
    private void encodeInputText7(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();
        
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT7, "clientId");
        writer.writeAttribute("id", clientId + INPUT7, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput7() != null && !c.getInput7().equals("#")) {
                writer.writeAttribute("value", c.getInput7(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writePropertyValue(component, writer, "size", "size", TREZE);
        writePropertyValue(component, writer, "maxlength", "maxlength", ONZE);
        writeProperty(component, writer, "title_7", "title", null);
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, 11);");
        if (autoComplete != null && autoComplete != "") {
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }

    /**
     * The eighth and last input takes one character. Unlike the other seven, it passes no onKeyUp,
     * so no autotab handler is written for it.
     */
    private void encodeInputText8(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        UIBoletoPagamento boletoPagamento = (UIBoletoPagamento) component;
        String autoComplete = boletoPagamento.getAutoComplete();
        
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT8, "clientId");
        writer.writeAttribute("id", clientId + INPUT8, "clientId");
        if (component.getValue() != null) {
            BoletoPagamentoDataType c = ((BoletoPagamentoDataType) component.getValue());
            if (c != null && c.getInput8() != null && !c.getInput8().equals("#")) {
                writer.writeAttribute("value", c.getInput8(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        writeProperty(component, writer, "styleClass", "class", "boletoPagamento");
        writePropertyValue(component, writer, "size", "size", UM);
        writePropertyValue(component, writer, "maxlength", "maxlength", UM);
        writeProperty(component, writer, "title_8", "title", null);
        if (autoComplete != null && autoComplete != ""){
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        writer.endElement("input");

    }
    
    /*
     * (non-Javadoc) @see
     * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco
     * .UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context
     * .FacesContext, javax.faces.component.UIComponent)
     */
    @Override
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
    }

    /*
     * (non-Javadoc) @see
     * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco
     * .UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.
     * HashMap)
     */
    @Override
    public Element getVisualPreviewBradesco(HashMap parameters) {

        // No preview element is built; callers always receive null.
        return null;
    }

}

/*
 * Renders and decodes a JSF password input whose digits are entered through an on-screen numeric
 * keypad, with the key order shuffled on each render. encodeBegin first seeds an empty component
 * from its "value" binding through the converter. It then writes link and script tags that point
 * at the resources VirtualKeyPhaseListener serves under "/faces/", lays out the label, field,
 * legend and keypad in a one-row table, and ends with a hidden field. Both posted fields are named
 * from the client id plus the suffixes ".senha" and ".senhaCript", and the inline script is given
 * both ids. decode reads the two fields back, joins them with a hyphen and passes the result to
 * the component's converter, whose object becomes the new value.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;
import br.com.scopus.seguranca.util.IRandomKeyboard;
import br.com.scopus.seguranca.util.RandomKeyboardBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

/**
 * Renderer HTML do teclado virtual numérico de senha.
 */
public class UIVirtualKeyHtmlRenderer extends UIComponentHtmlRenderer {
    
    /**
     * Suffix that names the visible field. encodeInputTextSenha, decode, the inline script
     * variables and every keypad click handler all build the same name from it, so changing it
     * keeps them consistent.
     */
    private static final String SENHA = ".senha";   
    /**
     * Suffix that names the hidden field; for example, client id "form:vk" gives
     * "form:vk.senhaCript".
     */
    private static final String SENHA_CRIPT = ".senhaCript";
  
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(final FacesContext context, final UIComponent component) {
        // Placeholder only; it is reassigned before use.
        String submitedValue = "";
        String senha = null;
        String senhaCript = null;
        
        // Get the request parameters
        Map requestMap = context.getExternalContext().getRequestParameterMap();
        
        // Search for the an indication that the user entered data in the current component
        String clientId = component.getClientId(context);   
        
        // Reads the visible field, for example "form:vk.senha"; the result is null when the
        // request did not post that field.
        senha = (String) requestMap.get(new StringBuilder(String.valueOf(clientId)).append(SENHA)
                .toString());
       
        // Unlike the visible field, the hidden field has no fallback to the current value.
        senhaCript = (String) requestMap.get(new StringBuilder(String.valueOf(clientId)).append(
                SENHA_CRIPT).toString());
        
        // With no posted field, the current component value is used instead; a null value falls
        // back to the empty string below.
        if (senha == null) {
            // Assumes the component is a UIInput; any other component type throws
            // ClassCastException here.
            Object valorAtual = ((UIInput) component).getValue();
            senha = (valorAtual != null) ? valorAtual.toString() : null;
            if (senha == null) {
                senha = "";
            }       
        }
        
        /* Esse submitedValue será uma concatenação da senhaPura com a senhaCriptJs. */
        submitedValue = senha.concat("-").concat(senhaCript);
        
        // The component must have a converter, because its result is used without a null check.
        Converter converter = null; 
        converter = ((UIInput) component).getConverter();
        
        // Turns the joined text into the component's value object; for example, "1234" and "ab9f"
        // arrive as "1234-ab9f".
        Object ovalue = converter.getAsObject(context, component, submitedValue);
     
        // Atribuição ao componente
        ((UIInput) component).setValue(ovalue);
              
        // Set the value
        ((UIInput) component).setSubmittedValue(ovalue);
        ((UIInput) component).setValid(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encodeBegin(final FacesContext context, final UIComponent component)
        throws IOException {
        // Pegando o ResponseWriter para escrever o conteúdo da página
        ResponseWriter writer = context.getResponseWriter();
        
        // The same converter that decode uses also turns the bound string into a value here.
        Converter converter = null;
        
        converter = ((UIInput) component).getConverter();
        String spdt = null;
        // The binding is read only when the component holds no value, so a value already decoded
        // in this request is kept for rendering.
        if (((UIInput) component).getValue() == null) {
            if (component.getValueBinding("value") != null) {
                ValueBinding value = component.getValueBinding("value");
                // The bound value is cast to String, and the converter result is cast to
                // VirtualKeyDataType; the field encoders below rely on that type.
                spdt = (String) value.getValue(context);
                VirtualKeyDataType oValue = (VirtualKeyDataType) converter.getAsObject(context,
                        component, spdt);
                
                ((UIInput) component).setValue(oValue);
            }
        }
                
        // The context path taken from this request prefixes every resource URL that is written
        // below.
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
       
        // The stylesheet link is written before the script tags.
        writer.startElement("link", component);
        writer.writeAttribute("type", "text/css", null);
        writer.writeAttribute("rel", "stylesheet", null);
        // For a context path of "/app", this gives "/app/faces/defaultStylesVK.css".
        // VirtualKeyPhaseListener answers any view id ending in that name with the stylesheet.
        String href = new StringBuilder(String.valueOf(request.getContextPath())).append("/faces/")
                .append(VirtualKeyPhaseListener.CSS_VIEW_ID).toString();
        
        writer.writeAttribute("href", href, null);
        writer.endElement("link");
        writer.write("\n");
        
        // Renderizando as tags <script>.
        Set scriptViewIds = VirtualKeyPhaseListener.SCRIPT_VIEWS.keySet();
        // SCRIPT_VIEWS is a HashMap, so the order of the script tags is not fixed.
        Iterator iter = scriptViewIds.iterator();
        while (iter.hasNext()) {
            String scriptViewId = (String) iter.next();
            // Only keys with a non-null path produce a tag.
            if (VirtualKeyPhaseListener.SCRIPT_VIEWS.get(scriptViewId) != null) {
                writer.startElement("script", component);
                writer.writeAttribute("type", "text/javascript", null);
                // The classpath path is appended after "/faces/". The resulting view id still ends
                // with the map key, which is what the listener matches on.
                String src = new StringBuilder(String.valueOf(request.getContextPath())).append(
                        "/faces/").append(VirtualKeyPhaseListener.SCRIPT_VIEWS.get(scriptViewId))
                        .toString();
                
                writer.writeAttribute("src", src, null);
                writer.endElement("script");
                writer.write("\n");
            }
        }
        
        // The table has one row: the first cell holds the label, field and legend, and the second
        // holds the keypad.
        writer.startElement("table", component);
        writer.startElement("tr", component);

        writer.startElement("td", component);
        // The client id is recomputed for each call, but it yields the same value each time.
        encodeLabelSenha(context, writer, (UIInput) component, component.getClientId(context));
        encodeInputTextSenha(context, writer, (UIInput) component, component.getClientId(context));
        encodeLegendaSenha(context, writer, (UIInput) component, component.getClientId(context));
        writer.endElement("td");
               
        writer.startElement("td", component);
        /* Cria o teclado numérico virtual */
        encodeTeclado(context, writer, (UIInput) component, component.getClientId(context), request                .getContextPath());
        writer.endElement("td");
        
        writer.endElement("tr");
        // The hidden field is written after the table closes, so it sits outside the layout.
        writer.endElement("table");
        
        /* Caixa de texto que guarda a senha criptografada */
        encodeInputHiddenSenha(context, writer, (UIInput) component,
                component.getClientId(context));
    }

    /**
     * Encode input senha pura.
     * 
     * 
     * @param context the context
     * @param writer the writer
     * @param component the component
     * @param clientId the client id
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void encodeInputTextSenha(final FacesContext context, final ResponseWriter writer,
            final UIInput component, final String clientId) throws IOException {
        
        // The visible field's name and id are both the client id plus ".senha", which is the key
        // decode reads.
        writer.startElement("input", component);      
        writer.writeAttribute("name", new StringBuilder(String.valueOf(clientId)).append(SENHA)
                .toString(), "clientId");
        writer.writeAttribute("id", new StringBuilder(String.valueOf(clientId)).append(SENHA)
                .toString(), "clientId");
        
        // Each branch writes an empty value except one: when the component has no value but has a
        // "value" binding, the bound object's text is written.
        if (component.getValue() != null) {
            VirtualKeyDataType c = (VirtualKeyDataType) component.getValue();
            if ((c != null) && (c.getValue() != null)) {
                // The plain password is never written back into the page; a non-null value of
                // another type would fail the cast.
                writer.writeAttribute("value", "", "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else if (component.getValueBinding("value") != null) {
            ValueBinding value = component.getValueBinding("value");
            writer.writeAttribute("value", value.getValue(context).toString(), "value");
        } else {
            writer.writeAttribute("value", "", "value");
        }
      
        // Both key handlers are given "return false;". In a browser this cancels typed keys, so
        // the keypad becomes the way to enter digits.
        writePropertyValue(component, writer, "onKeyPress", "onKeyPress", "return false;");      
        writePropertyValue(component, writer, "onKeyDown", "onKeyDown", "return false;");
        
        // When the textType attribute is absent, the type falls back to "password", which masks
        // the digits.
        String textType = (String) component.getAttributes().get("textType");
        if (textType == null) {
            textType = "password";
        }
                
        // The attribute must be a Boolean if present. "disabled" is written only when it is true.
        Boolean disabled = (Boolean) component.getAttributes().get("disabled");
        if ((disabled != null) && (disabled)) {
            writePropertyValue(component, writer, "disabled", "disabled", "true");
        }
        writePropertyValue(component, writer, "type", "type", textType);
        writeProperty(component, writer, "styleClass", "class", "VKField");
        writeProperty(component, writer, "size", "size", "8");
        // The maximum of 6 and minimum of 4 are limits that the browser applies; decode itself
        // does not check the length.
        writeProperty(component, writer, "maxlength", "maxlength", "6");
        writeProperty(component, writer, "minlength", "minlength", "4");
        writePropertyValue(component, writer, "required", "required", "false");
        writeProperty(component, writer, "title", "title", null);
        
        writer.endElement("input");
        
    }
    
    /**
     * Encode label senha.
     * 
     * 
     * @param context the context
     * @param writer the writer
     * @param component the component
     * @param clientId the client id
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void encodeLabelSenha(final FacesContext context, final ResponseWriter writer,
            final UIInput component, final String clientId) throws IOException {
        
        String label = null;
        
        // A "label" binding takes precedence over a plain "label" attribute.
        if (component.getValueBinding("label") != null) {
            ValueBinding value = component.getValueBinding("label");
            label = value.getValue(context).toString();
        } else {
            label = (String) component.getAttributes().get("label");
        }

        // Without a label nothing is written. Otherwise two font elements share the label class
        // and title: the text with a colon (for example, "Senha:"), then a single space.
        if (label != null) {
            writer.startElement("font", component);
            writeProperty(component, writer, "labelStyleClass", "class", null);
            writeProperty(component, writer, "labelTitle", "title", null);
            // writeText escapes markup in the label.
            writer.writeText(new StringBuilder(String.valueOf(label)).append(":").toString(), null);
            writer.endElement("font");
            writer.startElement("font", component);
            writeProperty(component, writer, "labelStyleClass", "class", null);
            writeProperty(component, writer, "labelTitle", "title", null);
            writer.writeText(" ", null);
            writer.endElement("font");
        }
        
    }
    
    /**
     * Encode legenda senha.
     * 
     * 
     * @param context the context
     * @param writer the writer
     * @param component the component
     * @param clientId the client id
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void encodeLegendaSenha(final FacesContext context, final ResponseWriter writer,
            final UIInput component, final String clientId) throws IOException {
        
        String legenda = null;
        
        // A "legend" binding takes precedence over the plain attribute.
        if (component.getValueBinding("legend") != null) {
            ValueBinding value = component.getValueBinding("legend");
            legenda = value.getValue(context).toString();
        } else {
            legenda = (String) component.getAttributes().get("legend");
        }

        // This mirrors the label, but in the reverse order: a space comes first and then the
        // legend, so the text follows the field after a gap.
        if (legenda != null) {
            writer.startElement("font", component);
            writeProperty(component, writer, "legendStyleClass", "class", null);
            writeProperty(component, writer, "legendTitle", "title", null);
            writer.writeText(" ", null);
            writer.endElement("font");
            writer.startElement("font", component);
            writeProperty(component, writer, "legendStyleClass", "class", null);
            writeProperty(component, writer, "legendTitle", "title", null);
            writer.writeText(legenda, null);
            writer.endElement("font");
        }
        
    }
    
    /**
     * Encode input hidden senha.
     * 
     * @param context the context
     * @param writer the writer
     * @param component the component
     * @param clientId the client id
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void encodeInputHiddenSenha(final FacesContext context, final ResponseWriter writer,
            final UIInput component, final String clientId) throws IOException {
        // The hidden field is named the client id plus ".senhaCript", which supplies the second
        // half of the string that decode joins.
        writer.startElement("input", component);
        writer.writeAttribute("name", new StringBuilder(String.valueOf(clientId))
                .append(SENHA_CRIPT).toString(), "clientId");
        writer.writeAttribute("id", new StringBuilder(String.valueOf(clientId))
                .append(SENHA_CRIPT).toString(), "clientId");

        // The encrypted text from getValueCript is written only when the value holds a non-null
        // plain value. Otherwise the "valueCript" binding is used, or an empty string.
        if (component.getValue() != null) {
            VirtualKeyDataType c = (VirtualKeyDataType) component.getValue();
            if ((c != null) && (c.getValue() != null)) {
                writer.writeAttribute("valueCript", c.getValueCript(), "value");
            } else {
                writer.writeAttribute("valueCript", "", "value");
            }
        } else if (component.getValueBinding("valueCript") != null) {
            ValueBinding value = component.getValueBinding("valueCript");
            writer.writeAttribute("valueCript", value.getValue(context).toString(), "value");
        } else {
            writer.writeAttribute("valueCript", "", "value");
        }

        // The hidden type goes through writePropertyValue, like the other properties in this
        // renderer.
        writePropertyValue(component, writer, "type", "type", "hidden");

        writer.endElement("input");
    }
    
    /**
     * Encode input separator.
     * 
     * @param writer the writer
     * @param component the component
     * @param clientId the client id
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void encodeInputSeparator(final ResponseWriter writer, final UIInput component,
            final String clientId) throws IOException {
        // Writes two spaces inside a font element that carries the field style class.
        writer.startElement("font", component);
        writeProperty(component, writer, "styleClass", "class", "VKField");
        writer.writeText("  ", null);
        writer.endElement("font");
    }
    
    /**
     * Encode teclado.
     * 
     * @param context the context
     * @param writer the writer
     * @param component the component
     * @param clientId the client id
     * @param contextPath the context path
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void encodeTeclado(final FacesContext context, final ResponseWriter writer,
            final UIInput component, final String clientId, final String contextPath)
        throws IOException {
        
        /* Variável que irá guardar a sequência de números*/
        ArrayList teclado = generateRandomVirtualKey();
        
        // A null list means neither the script nor the keypad is written. The code below reads
        // indices 0 to 9 directly, so the list needs at least ten entries.
        if (teclado == null) {
            return;
        }
        
        // When no binding or attribute is present, numControle is null, and the script receives
        // the text 'null'.
        String numControle = "";
        if (component.getValueBinding("numControle") != null) {
            ValueBinding value = component.getValueBinding("numControle");
            numControle = value.getValue(context).toString();
        } else {
            numControle = (String) component.getAttributes().get("numControle");
        }
        
        // Each key part comes from its binding or attribute.
        String n_chave = null;
        if (component.getValueBinding("nchaveCriptJS") != null) {
            ValueBinding value = component.getValueBinding("nchaveCriptJS");
            n_chave = value.getValue(context).toString();
        } else {
            n_chave = (String) component.getAttributes().get("nchaveCriptJS");
        }
        
        // An empty string is treated the same as an absent key part.
        if ((n_chave != null) && (n_chave.length() <= 0)) {
            n_chave = null;
        }
        
        String e_chave = null;
        if (component.getValueBinding("echaveCriptJS") != null) {
            ValueBinding value = component.getValueBinding("echaveCriptJS");
            e_chave = value.getValue(context).toString();
        } else {
            e_chave = (String) component.getAttributes().get("echaveCriptJS");
        }
        
        if ((e_chave != null) && (e_chave.length() <= 0)) {
            e_chave = null;
        }
        
        // The form id is placed in getObject('...') at the end of this method; when it is absent,
        // the text 'null' is written there.
        String formId = (String) component.getAttributes().get("formId");
      
        // Raw write calls bypass the writer's escaping, so the f:verbatim tags and all the script
        // text reach the page exactly as built.
        writer.write("<f:verbatim><script language=\"javascript\">");
        
        // setPublic is emitted only when both key parts are present. They are written without
        // quotes, so they must already be valid JavaScript expressions.
        if ((n_chave != null) && (e_chave != null)) {
            writer.write(new StringBuilder("setPublic(").append(n_chave).append(", ").append(e_chave)
                    .append(");").toString());
        }
        
        // Publishes the shuffled order to the page, for example "var sequencia = new
        // Array(3,7,0,9,1,4,8,2,6,5);".
        writer.write(new StringBuilder("var sequencia = new Array(")
                .append(((Integer) teclado.get(0)).toString()).append(",").append(
                        ((Integer) teclado.get(1)).toString()).append(",").append(
                        ((Integer) teclado.get(2)).toString()).append(",").append(
                        ((Integer) teclado.get(3)).toString()).append(",").append(
                        ((Integer) teclado.get(4)).toString()).append(",").append(
                        ((Integer) teclado.get(5)).toString()).append(",").append(
                        ((Integer) teclado.get(6)).toString()).append(",").append(
                        ((Integer) teclado.get(7)).toString()).append(",").append(
                        ((Integer) teclado.get(8)).toString()).append(",").append(
                        ((Integer) teclado.get(9)).toString()).append(");").toString());
        
        // numControle is placed inside single quotes, so a quote in the value ends the string
        // literal.
        writer.write(new StringBuilder("numControle = '").append(numControle).append("';")
                .toString());
        
        // These two variables give the page's script the ids of both fields.
        writer.write(new StringBuilder("var identifObjetoSenha = '").append(clientId)
                .append(SENHA).append("';").toString());
        
        writer.write(new StringBuilder("var identifObjetoSenhaCript = '").append(clientId).append(
                SENHA_CRIPT).append("';").toString());
        
        writer.write("</script></f:verbatim>");
        
        // The keypad is a four-row grid of 26 by 27 cells: the first three rows hold positions 0
        // to 2, 3 to 5 and 6 to 8, and the last holds position 9 and a double-width clear button.
        // Cell n gets div "imgBaseN" and passes entry n of the shuffled list to adicionaNumero.
        writer.write("<TABLE cellspacing=\"0\" cellpadding=\"0\">");
        writer.write("<TR>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase0", (Integer) teclado.get(0), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase1", (Integer) teclado.get(1), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase2", (Integer) teclado.get(2), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("</TR>");
        writer.write("<TR>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase3", (Integer) teclado.get(3), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase4", (Integer) teclado.get(4), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase5", (Integer) teclado.get(5), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("</TR>");
        writer.write("<TR>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase6", (Integer) teclado.get(6), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase7", (Integer) teclado.get(7), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase8", (Integer) teclado.get(8), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("</TR>");
        writer.write("<TR>");
        writer.write("  <TD width=\"26\" height=\"27\">");
        writeTecladoDiv(writer, "imgBase9", (Integer) teclado.get(9), new StringBuilder(String
                .valueOf(clientId)).append(SENHA).toString(), contextPath);
        
        writer.write("  </TD>");
        writer.write("  <TD width=\"52\" height=\"27\" colspan=\"2\">");
        
        // The clear button uses the same sprite offset by 52px and starts hidden like the keys.
        // Its click calls limparSenha with the id of the visible field.
        writer
            .write(new StringBuilder("      <DIV id=\"botao_limpa\" ")
                .append("style=\"cursor:hand; ")
                .append("width: 52; height: 27; ")
                .append("position: relative; ")
                .append("visibility: hidden; ")
                .append(
                        "background-image:url(" + contextPath +
                                "/images/tecladonumericovirtual.gif); ")
                .append(
                        "layer-background-image: url(" + contextPath +
                                "/images/tecladonumericovirtual.gif); ")
                .append("background-position: 52px 0px;\" ")
                .append("onClick=\"javascript:limparSenha('").append(clientId).append(SENHA)
                .append("');\"></DIV>").toString());
        
        writer.write("  </TD>");
        writer.write("</TR>");
        writer.write("</TABLE>");
        
        // The script replaces the form's onsubmit with newsubmit and the body's onload with
        // onLoadPage, discarding any handlers already set there, and then runs CargaDeTela.
        writer.write("<f:verbatim><script>CargaDeTela();");
        writer.write(new StringBuilder("getObject('").append(formId)
                .append("').onsubmit = newsubmit;").toString());
        writer.write("document.body.onload = onLoadPage;");
        writer.write("</script></f:verbatim>");
    }
    
    /**
     * Write teclado div.
     * 
     * @param writer the writer
     * @param id the id
     * @param secuenciaNum the secuencia num
     * @param idSenha the id senha
     * @param contextPath the context path
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void writeTecladoDiv(final ResponseWriter writer, final String id,
            final Integer secuenciaNum, final String idSenha, final String contextPath)
        throws IOException {
        
        // Each key is a hidden div that shows the shared sprite at position 0 0. For example,
        // secuenciaNum 7 and idSenha "form:vk.senha" give the click
        // adicionaNumero(7,'form:vk.senha').
        writer
            .write(new StringBuilder("      <DIV id=\"").append(id)
                .append("\" ")
                .append("style=\"cursor:hand; ")
                .append("width: 26; height: 27; ")
                .append("position: relative; ")
                .append("visibility: hidden; ")
                .append(
                        "background-image:url(" + contextPath +
                                "/images/tecladonumericovirtual.gif); ")
                .append(
                        "layer-background-image: url(" + contextPath +
                                "/images/tecladonumericovirtual.gif); ")
                .append("background-position: 0px 0px;\" ")
                .append(
                        "onClick = \"javascript:adicionaNumero("
                        + secuenciaNum.toString()).append(",'").append(idSenha).append("');\">")
                .append("</DIV>").toString());
    }
    
    /**
     * Generate random virtual key.
     * 
     * @return the array list
     */
    private ArrayList generateRandomVirtualKey() {
        
        // Copies the keyboard builder's int array into boxed Integers. The list keeps the array's
        // length and order, and encodeTeclado reads its first ten entries.
        ArrayList arrayNumeroTeclado = new ArrayList();
        IRandomKeyboard randomkeyboard = RandomKeyboardBuilder.getInstance();
        int[] numerosTeclado = randomkeyboard.getKeyboard();
        
        for (int i = 0; i < numerosTeclado.length; i++) {
            arrayNumeroTeclado.add(i, new Integer(numerosTeclado[i]));
        }
        
        return arrayNumeroTeclado;
    }
    
}

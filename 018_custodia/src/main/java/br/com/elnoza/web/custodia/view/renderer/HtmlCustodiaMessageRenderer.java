/*
 * Replaces the default rendering of a single JSF message with a script that marks the field named
 * by the message's client id. The script defines one function per field, which passes the escaped
 * summary through replaceAscii and hands the result, with the jQuery element, to adicionaErro. The
 * script calls that function immediately and again on window load. escaparJavaScript makes the
 * summary fit inside a single-quoted JavaScript string.
 */
package br.com.elnoza.web.custodia.view.renderer;

import java.io.IOException;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HtmlMessageRenderer;

/**
 * Adequacao do renderer para mensagem para adequar ao javascript.
 * 
 */
public class HtmlCustodiaMessageRenderer extends HtmlMessageRenderer {

    /**
     * {@inheritDoc}
     */
    protected void renderSingleFacesMessage(FacesContext facesContext, UIComponent message,
            FacesMessage facesMessage, String messageClientId) throws IOException {
        String summary = getSummary(facesContext, message, facesMessage, messageClientId);
        ResponseWriter writer = facesContext.getResponseWriter();
        // The client id of a field in a form holds ':': not allowed in a function name, and a
        // selector metacharacter that jQuery takes escaped.
        String funcao = "marcarErro_" + messageClientId.replace(':', '_');
        writer.startElement("script", message);
        // The immediate call works even though the function text comes later, because JavaScript
        // hoists function declarations within the script.
        writer.write(funcao + "();");
        writer.write("$(window).load(function() {");
        writer.write(funcao + "(); }); function " + funcao + "() { var texto = replaceAscii('");
        // After escaping, the summary holds no <, > or &, so it cannot close the script element
        // early.
        writer.writeText(escaparJavaScript(summary), null);
        writer.write("');");
        // The Java literal writes two backslashes before each colon, and the JavaScript string
        // reduces them to one, so form:valor reaches jQuery as #form\:valor.
        writer.write("adicionaErro(jQuery('#" + messageClientId.replace(":", "\\\\:") + "'), texto);");
        writer.write("}");
        writer.endElement("script");
    }

    /**
     * Escapa o texto para uso dentro de uma string JavaScript delimitada por aspas.
     * 
     * @param texto Texto
     * @return Texto escapado
     */
    private static String escaparJavaScript(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length() + 16);
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '<':
                case '>':
                case '&':
                case '\u2028':
                case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}

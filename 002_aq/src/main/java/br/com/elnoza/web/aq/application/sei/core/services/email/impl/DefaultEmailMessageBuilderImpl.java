/*
 * Builds an HTML e-mail body by reading a template from the classpath and filling its placeholders
 * from the parameter map. The template lines are joined without line breaks, then @REMETENTE@ and
 * @MENSAGEM@ receive the HTML-escaped values of "remetente" and "mensagem", and @DESTINATARIOS@
 * receives one table row per comma-separated address in "destinatarios".
 */
package br.com.elnoza.web.aq.application.sei.core.services.email.impl;

import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailMessageBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.regex.Matcher;

public class DefaultEmailMessageBuilderImpl implements IEmailMessageBuilder {

    public String getMessageBody(Map<String, Object> parameters) throws Exception {

        String remetente = (String) parameters.get("remetente");
        String destinatarios = (String) parameters.get("destinatarios");
        String mensagem = (String) parameters.get("mensagem");

        // "destinatarios" is required: a missing key gives null and split throws, which
        // SendByEmailServiceImpl reports as a body-rendering failure. Items are not trimmed, so
        // "a@x, b@x" yields a second row with a leading space.
        String[] destinatariosList = destinatarios.split(",");

        String sConteudo = null;
        String linha = null;

        StringBuilder conteudo = new StringBuilder();
        String templatePath = "/br/com/elnoza/web/aq/view/sei/templates/emailTemplate.html";

        // getResourceAsStream returns null if the template is not on the classpath, and the
        // InputStreamReader constructor then throws NullPointerException.
        InputStream is = this.getClass().getResourceAsStream(templatePath);
        BufferedReader br1 = new BufferedReader(new InputStreamReader(is));

        String thisLine;
        try {
            // readLine strips line terminators, so the template lines are concatenated directly
            // into one string.
            while ((thisLine = br1.readLine()) != null) {
                conteudo.append(thisLine);
            }
        }
        finally {
            br1.close();
        }

        // Os valores sao inseridos literalmente, sem interpretar '$' e '\'
        sConteudo = conteudo.toString();
        // Both "remetente" and "mensagem" must be present, because escapeHtml passes null through
        // and quoteReplacement then throws on it.
        sConteudo = sConteudo.replaceAll("@REMETENTE@", Matcher.quoteReplacement(escapeHtml(remetente)));
        sConteudo = sConteudo.replaceAll("@MENSAGEM@", Matcher.quoteReplacement(escapeHtml(mensagem)));

        linha = "";
        for (String dest : destinatariosList) {
            // For "a@x,b<c" the rows become <tr><td>a@x</td></tr><tr><td>b&lt;c</td></tr>.
            linha += "<tr><td>" + escapeHtml(dest) + "</td></tr>";
        }
        sConteudo = sConteudo.replaceAll("@DESTINATARIOS@", Matcher.quoteReplacement(linha));

        return sConteudo;
    }

    /**
     * Replaces the five HTML-special characters with entities so parameter values cannot add
     * markup to the body; null comes back as null and an empty string as empty.
     */
    private static String escapeHtml(String value) {

        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}

/*
 * Describes a mutable e-mail message: sender, subject, body text with an HTML flag, to, cc and bcc
 * recipient sets, named attachments, inline resources and a free map of message parameters.
 * SendByEmailServiceImpl fills one through the setters and adders, and DefaultEmailSenderImpl
 * reads it back through the getters to build a MIME message.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email;

import java.util.Map;
import java.util.Set;

import javax.activation.DataSource;

public interface IEmail {

    void addTo(String to);

    void addBcc(String bcc);

    String getFrom();

    String getSubject();

    String getText();

    boolean isHtml();

    Set<String> getToSet();

    Set<String> getCcSet();

    Set<String> getBccSet();

    Map<String, DataSource> getInlineResources();

    void addCc(String cc);

    void setText(String text, boolean html);

    void setSubject(String subject);

    void setFrom(String from);

    void addInlineResource(String resourceIdentifier, DataSource dataSource);

    void addAttachment(String attachmentName, DataSource dataSource);

    Map<String, DataSource> getAttachmentFiles();

    /**
     * Seta os parametros de uso da mensagem
     * 
     * @param messageParams
     *            Map
     */
    void setMessageParams(Map<String, Object> messageParams);

    /**
     * Recupera os parametros de uso da mensagem
     * 
     * @return Map
     */
    Map<String, Object> getMessageParams();
}

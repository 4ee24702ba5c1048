/*
 * Default IEmail, a plain holder whose setters and adders only store values and whose getters
 * return the internal sets and maps themselves. A caller that clears or edits a returned
 * collection therefore changes the message, which SendByEmailServiceImpl relies on when it clears
 * the attachment map. Recipients are kept in hash sets, so adding the same address twice keeps one
 * copy and insertion order is not preserved. Attachments and inline resources are hash maps keyed
 * by name, so a second entry with the same name replaces the first.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email.impl;

import br.com.elnoza.web.aq.application.sei.core.services.email.IEmail;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.activation.DataSource;

/**
 * Representa a implementacao default de um email, para envio de mensagens pelo framework.
 * 
 *
 */
public class DefaultEmail implements IEmail {

    private String from = null;

    private String subject = null;

    private String text = null;

    private boolean html = false;

    private Set<String> toSet = new HashSet<String>();

    private Set<String> ccSet = new HashSet<String>();

    private Set<String> bccSet = new HashSet<String>();

    private Map<String, DataSource> attachmentFiles = new HashMap<String, DataSource>();

    private Map<String, DataSource> inlineResources = new HashMap<String, DataSource>();

    String sentStatus = null;

    /**
     * Starts as an empty map, but setMessageParams replaces the reference, so after a call with
     * null the getter returns null.
     */
    private Map<String, Object> messageParams = new HashMap<String, Object>();

    /**
     * Ctor.
     */
    public DefaultEmail() {

        // Subject and text start empty rather than null, and their setters keep that rule by
        // turning null into an empty string; from has no such default and stays null until set.
        this.subject = "";
        this.text = "";
        this.html = false;
    }

    public void addTo(String to) {

        this.toSet.add(to);
    }

    public void addBcc(String bcc) {

        this.bccSet.add(bcc);
    }

    public String getFrom() {

        return this.from;
    }

    public String getSubject() {

        return this.subject;
    }

    public String getText() {

        return this.text;
    }

    public boolean isHtml() {

        return this.html;
    }

    public Set<String> getToSet() {

        return this.toSet;
    }

    public Set<String> getCcSet() {

        return this.ccSet;
    }

    public Set<String> getBccSet() {

        return this.bccSet;
    }

    public Map<String, DataSource> getInlineResources() {

        return this.inlineResources;
    }

    public void addCc(String cc) {

        this.ccSet.add(cc);
    }

    public void setText(String text, boolean html) {

        if (text == null) {
            text = "";
        }
        this.text = text;
        this.html = html;
    }

    public void setSubject(String subject) {

        if (subject == null) {
            subject = "";
        }
        this.subject = subject;
    }

    public void addInlineResource(String resourceIdentifier, DataSource dataSource) {

        this.inlineResources.put(resourceIdentifier, dataSource);
    }

    public void addAttachment(String attachmentName, DataSource dataSource) {

        // A repeated name overwrites: adding "doc.pdf" with x and then "doc.pdf" with y leaves
        // only y as an attachment.
        this.attachmentFiles.put(attachmentName, dataSource);
    }

    public Map<String, DataSource> getAttachmentFiles() {

        return this.attachmentFiles;
    }

    public void setFrom(String from) {

        this.from = from;
    }

    public Map<String, Object> getMessageParams() {

        return messageParams;
    }

    public void setMessageParams(Map<String, Object> messageParams) {

        // Keeps the caller's map itself, so the map passed by SendByEmailServiceImpl, including
        // its document DataSource, is shared with this message.
        this.messageParams = messageParams;
    }

}

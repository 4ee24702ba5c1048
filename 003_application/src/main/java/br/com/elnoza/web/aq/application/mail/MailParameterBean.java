/*
 * Carries what one email needs: sender, recipients, subject, text or template ids with parameters,
 * and one optional attachment. The constructor starts the recipient collections and template
 * parameters as empty mutable collections, so the add methods work at once. The AsArray getters
 * turn the recipient collections into String arrays.
 */
package br.com.elnoza.web.aq.application.mail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MailParameterBean {

	private String templateMessageId;

	private String textTemplateMessageId;

	private Map textTemplateMessageParams;

	private String subject;

	private String text;

	private String from;

	/**
	 * Raw collection; getToAsArray uses the toString of each element, so elements need not be
	 * Strings.
	 */
	private Collection to;

	private Collection cc;

	private Collection bcc;

	private String attachmentName;

	private byte[] attachmentSource;

	public MailParameterBean() {
		// Mutable defaults are needed because addTo, addCc and addBcc call add on the stored
		// collection directly.
		setTextTemplateMessageParams(new HashMap());
		setBcc(new ArrayList());
		setCc(new ArrayList());
		setTo(new ArrayList());
	}

	public String[] getBccAsArray() {
		return getStringArrayFromObjectArray(bcc.toArray());
	}

	public void setBcc(Collection bccArg) {
		bcc = bccArg;
	}

	/**
	 * Arrays.asList is fixed-size and backed by the array, so after this setter addBcc throws
	 * UnsupportedOperationException and later writes to the array show through; the array setters
	 * for cc and to behave the same.
	 */
	public void setBcc(String[] bccArg) {
		bcc = Arrays.asList(bccArg);
	}

	public void addBcc(String bccArg) {
		bcc.add(bccArg);
	}

	public String[] getCcAsArray() {
		return getStringArrayFromObjectArray(cc.toArray());
	}

	public void setCc(Collection ccArg) {
		cc = ccArg;
	}

	public void setCc(String[] ccArg) {
		cc = Arrays.asList(ccArg);
	}

	public void addCc(String ccArg) {
		cc.add(ccArg);
	}

	public String[] getToAsArray() {
		return getStringArrayFromObjectArray(to.toArray());
	}

	public void setTo(Collection toArg) {
		to = toArg;
	}

	public void setTo(String[] toArg) {
		to = Arrays.asList(toArg);
	}

	public void addTo(String toArg) {
		to.add(toArg);
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String fromArg) {
		from = fromArg;
	}

	public String getText() {
		return text;
	}

	public void setText(String textArg) {
		text = textArg;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subjectArg) {
		subject = subjectArg;
	}

	public String getTextTemplateMessageId() {
		return textTemplateMessageId;
	}

	public void setTextTemplateMessageId(String textTemplateMessageIdArg) {
		textTemplateMessageId = textTemplateMessageIdArg;
	}

	public Map getTextTemplateMessageParams() {
		return textTemplateMessageParams;
	}

	public void setTextTemplateMessageParams(Map textTemplateMessageParamsArg) {
		textTemplateMessageParams = textTemplateMessageParamsArg;
	}

	public String getTemplateMessageId() {
		return templateMessageId;
	}

	public void setTemplateMessageId(String templateMessageIdArg) {
		templateMessageId = templateMessageIdArg;
	}

	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentName(String attachmentNameArg) {
		attachmentName = attachmentNameArg;
	}

	public byte[] getAttachmentSource() {
		return attachmentSource;
	}

	public void setAttachmentSource(byte[] attachmentSourceArg) {
		attachmentSource = attachmentSourceArg;
	}

	public void addTextTemplateMessageParam(String key, Object value) {
		// The map is recreated only when it has been set to null through the setter.
		if (getTextTemplateMessageParams() == null) {
			setTextTemplateMessageParams(new HashMap());
		}
		getTextTemplateMessageParams().put(key, value);
	}

	/**
	 * Null elements stay null and the others become their toString value, so ["a", null] gives
	 * {"a", null}; a null array gives null.
	 */
	private String[] getStringArrayFromObjectArray(Object[] array) {
		String[] result = null;
		if (array != null) {
			result = new String[array.length];
			for (int i=0; i < array.length; i++) {
				Object item = array[i];
				if (item != null) {
					result[i] = item.toString();
				}
			}
		}
		return result;
	}

}

/*
 * Carries the email modal's page attributes from the tag into the UISeiEmailModal component. The
 * container calls the setters with the raw attribute strings. setProperties then hands each one,
 * under the component property of the same name, to the inherited setString or setBoolean helper.
 * release puts every field back to its initial value.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiEmailModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UISeiEmailModalTag extends UIComponentTagExtended {

	private String sender = null;
	private String defaultReceiver = null;
	private String receiver = null;
	private String message = null;
	/**
	 * The two flags start as the string "false" rather than null, so setBoolean is given "false"
	 * whenever the page leaves the attribute out.
	 */
	private String pdfSelectedByDefault = "false";
	private String otherEmailSelectedByDefault = "false";

	@Override
	public String getComponentType() {
		return "UISeiEmailModal";
	}

	@Override
	public String getRendererType() {
		return "UISeiEmailModalRenderer";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		setString(component, "sender", sender);
		setString(component, "defaultReceiver", defaultReceiver);
		setString(component, "receiver", receiver);
		setString(component, "message", message);
		setBoolean(component, "pdfSelectedByDefault", pdfSelectedByDefault);
		setBoolean(component, "otherEmailSelectedByDefault", otherEmailSelectedByDefault);
	}

	@Override
	public void release() {
		// The values reset here must match the field initializers, because the container may reuse
		// this handler for another tag, which would otherwise inherit the previous tag's values.
		super.release();
		sender = null;
		defaultReceiver = null;
		receiver = null;
		message = null;
		pdfSelectedByDefault = "false";
		otherEmailSelectedByDefault = "false";
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setDefaultReceiver(String defaultReceiver) {
		this.defaultReceiver = defaultReceiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	public void setPdfSelectedByDefault(String pdfSelectedByDefault) {
		this.pdfSelectedByDefault = pdfSelectedByDefault;
	}

	public void setOtherEmailSelectedByDefault(String otherEmailSelectedByDefault) {
		this.otherEmailSelectedByDefault = otherEmailSelectedByDefault;
	}

}

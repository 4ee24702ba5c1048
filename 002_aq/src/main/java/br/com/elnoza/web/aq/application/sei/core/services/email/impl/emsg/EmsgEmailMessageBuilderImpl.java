/*
 * Supplies the body of an e-mail sent through the emsg classes, taken straight from the caller's
 * parameter map.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email.impl.emsg;

import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailMessageBuilder;

import java.util.Map;

public class EmsgEmailMessageBuilderImpl implements IEmailMessageBuilder {

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.sei.core.services.email.IEmailMessageBuilder#getMessageBody(java.util.Map)
	 */
	public String getMessageBody(Map<String, Object> parameters)
			throws Exception {

		// A missing "mensagem" key gives a null body, and a non-String value fails the cast with
		// ClassCastException.
		String mensagem = (String) parameters.get("mensagem");
		
		return mensagem;		
	}

}

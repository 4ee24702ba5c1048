/*
 * Contract for sending one email described by a MailParameterBean, with failures reported as
 * MailManagerException.
 */
package br.com.elnoza.web.aq.application.mail;

import br.com.elnoza.web.aq.application.mail.exception.MailManagerException;

public interface IMailManager {

	void send(MailParameterBean mailParameterBean) throws MailManagerException;
}

/*
 * Writes the user id from the current session's security data into a log line, with the same null
 * checks as the session id converter, so an absent manager, bean or id logs as an empty string
 * before base-class padding.
 */
package br.com.elnoza.web.aq.application.log.impl.converter;

import br.com.elnoza.web.aq.application.session.SecurityDataBean;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

/**
 *  The Class UserIdConverter.
 */
public class UserIdConverter extends BradescoAbstractConverter {

	/**
	 * The Constructor.
	 *
	 * @param pFormattingInfo the FormattingInfo
	 */
	public UserIdConverter(
		final FormattingInfo pFormattingInfo) {

		super(pFormattingInfo);
	}

	/**
	 * {@inheritDoc}
     */
	@Override
	protected String performConversion(final LoggingEvent pEvent) {

		String value = "";

		if (getSessionManager() != null) {
			SecurityDataBean security = getSessionManager() .getSecurityDataBean();
			if (security != null) {
				value = security.getUserId();
			}
		}

		return (value == null? "" : value);
	}
}

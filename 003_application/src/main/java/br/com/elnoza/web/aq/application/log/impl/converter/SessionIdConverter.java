/*
 * Writes the tech id from the current session's security data into a log line; a missing session
 * manager or security bean leaves the value empty, and the base class pads the result.
 */
package br.com.elnoza.web.aq.application.log.impl.converter;

import br.com.elnoza.web.aq.application.session.SecurityDataBean;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

/**
 *  The Class SessionIdConverter.
 */
public class SessionIdConverter extends BradescoAbstractConverter {

	/**
	 * The Constructor.
	 *
	 * @param pFormattingInfo the FormattingInfo
	 */
	public SessionIdConverter(
		final FormattingInfo pFormattingInfo) {

		super(pFormattingInfo);
	}

	/**
	 * @see
     * br.com.elnoza.web.aq.application.log.impl.converter.BradescoAbstractConverter#performConversion(org.apache.log4j.spi.LoggingEvent)
     */
	@Override
	protected String performConversion(final LoggingEvent pEvent) {

		String value = "";

		if (getSessionManager() != null) {

			SecurityDataBean security = getSessionManager() .getSecurityDataBean();
			if (security != null) {
				value = security.getTechAqId();
			}
		}

		// A null id also becomes empty here, so a direct caller of performConversion never gets
		// null.
		return (value == null? "" : value);
	}
}

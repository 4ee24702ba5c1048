/*
 * Writes the remote IP recorded in the current session's security data into a log line, returning
 * an empty string whenever the session manager, the security bean or the address is absent.
 */
package br.com.elnoza.web.aq.application.log.impl.converter;

import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The Class UserIpAddressConverter.
 */
public class UserIpAddressConverter extends BradescoAbstractConverter {

	/**
	 * The Constructor.
	 * 
	 * @param pFormattingInfo
	 *            the FormattingInfo
	 */
	public UserIpAddressConverter(
			final FormattingInfo pFormattingInfo) {

		super(pFormattingInfo);
	}

	/**
	 * @see br.com.elnoza.web.aq.application.log.impl.converter.BradescoAbstractConverter#performConversion(org.apache.log4j.spi.LoggingEvent)
	 */
	@Override
	protected String performConversion(final LoggingEvent pEvent) {

		String value = "";

		// Read once into a local; the base class sets it from the factory when the converter is
		// built, and it may be null, hence the check.
		ISessionManager sessionManager = getSessionManager();

		if (sessionManager != null) {
			SecurityDataBean security = sessionManager.getSecurityDataBean();

			if (security != null) {
				value = security.getRemoteIp();
			}
		}

		return (value == null ? "" : value);
	}
}

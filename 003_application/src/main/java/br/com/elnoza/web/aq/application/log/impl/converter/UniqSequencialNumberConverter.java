/*
 * Writes the identifier of the current data context into a log line, taken from the object manager
 * that the base class obtains. The value is capped at 40 characters, and it is empty when there is
 * no manager, no data context, or the object manager fails.
 */
package br.com.elnoza.web.aq.application.log.impl.converter;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.object.exception.ObjectManagerException;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The Class UniqSequencialNumberConverter.
 */
public class UniqSequencialNumberConverter extends BradescoAbstractConverter {

	/**
	 * The Constructor.
	 * 
	 * @param pFormattingInfo
	 *            the FormattingInfo
	 */
	public UniqSequencialNumberConverter(
			final FormattingInfo pFormattingInfo) {

		super(pFormattingInfo);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String performConversion(final LoggingEvent pEvent) {

		String value = "";

		IObjectManager objectManager = getObjectManager();

		if ((objectManager != null) && (objectManager.existsDataContext())) {
			try {
				value = objectManager.getIdDataContext();

				// Truncation keeps the first 40 characters: a 55-character id is logged as its
				// characters 0 through 39.
				if (value.length() > 40) {

					value = value.substring(0, 40);
				}

			} catch (ObjectManagerException exception) {
				value = "";
			}
		}

		return value;
	}
}

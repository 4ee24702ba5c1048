package br.com.elnoza.web.aq.application.log.impl.converter;

import br.com.elnoza.web.aq.application.log.util.LogFormatUtils;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The Class BradescoAbstractConverter.
 */
public abstract class BradescoAbstractConverter extends PatternConverter {

	/** The Constant DEFAULT_CONVERTER_PAD_CHAR. */
	public static final char DEFAULT_CONVERTER_PAD_CHAR = '0';

	/** The Constant DEFAULT_MAX_LENGTH. */
	public static final int DEFAULT_MAX_LENGTH = 0;

	/** The Constant DEFAULT_CONVERSION_VALUE. */
	public static final String DEFAULT_CONVERSION_VALUE = "";

	/** The format max length. */
	private int formatMaxLength;

	/** The pad char. */
	private char padChar;

	/**
	 * The Constructor.
	 * 
	 * @param pFormattingInfo
	 *            the FormattingInfo
	 */
	public BradescoAbstractConverter(
			final FormattingInfo pFormattingInfo) {

		super(pFormattingInfo);
		// Defaults are set here; subclasses may override them through the protected setters after
		// calling super.
		setFormatMaxLength(DEFAULT_MAX_LENGTH);
		setPadChar(DEFAULT_CONVERTER_PAD_CHAR);
	}

	/**
	 * Gets the session manager.
	 *
	 * @return the session manager
	 */
	protected ISessionManager getSessionManager() {
		return sessionManager;
	}

	/**
	 * Gets the object manager.
	 *
	 * @return the object manager
	 */
	protected IObjectManager getObjectManager() {
		return objectManager;
	}

	/** The session manager. */
	private ISessionManager sessionManager;

	/** The object manager. */
	private IObjectManager objectManager;
	{
		// Both managers are fetched once per converter instance when it is created, not at each
		// log event; either may be null, and every subclass checks for that.
		sessionManager = BradescoCommonServiceFactory.getSessionManager();
		objectManager = BradescoCommonServiceFactory.getObjectManager();
	}

	/**
	 * Overrides convert method. Validates and formats converter value according
	 * settings.
	 * 
	 * @param pEvent
	 *            the LoggingEvent
	 * 
	 * @return the String
	 */
	protected String convert(final LoggingEvent pEvent) {

		// Subclasses may return null; it becomes the empty default before padding.
		String value = performConversion(pEvent);

		if (value == null) {
			value = DEFAULT_CONVERSION_VALUE;
		}

		// Padding uses the configured length and pad character; with the defaults that is length 0
		// and '0'.
		return LogFormatUtils.fieldPad(value, getFormatMaxLength(), getPadChar());
	}

	/**
	 * Gets the value to be converted.
	 * 
	 * @param pEvent
	 *            The log event.
	 * 
	 * @return the value to be converted, or <code>null</code> if no value can
	 *         be found.
	 */
	protected abstract String performConversion(LoggingEvent pEvent);

	/**
	 * Gets the pad char.
	 * 
	 * @return the pad char
	 */
	protected char getPadChar() {

		return this.padChar;
	}

	/**
	 * Gets the format max length.
	 * 
	 * @return the format max length
	 */
	protected int getFormatMaxLength() {

		return this.formatMaxLength;
	}

	/**
	 * Sets the format max length.
	 * 
	 * @param pMaxLength
	 *            the max length
	 */
	protected void setFormatMaxLength(final int pMaxLength) {

		this.formatMaxLength = pMaxLength;
	}

	/**
	 * Sets the pad char.
	 * 
	 * @param pPadChar
	 *            the pad char
	 */
	protected void setPadChar(final char pPadChar) {

		this.padChar = pPadChar;
	}
}

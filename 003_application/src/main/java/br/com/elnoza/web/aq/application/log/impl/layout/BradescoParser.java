/*
 * Extends the log4j pattern parser so that extra conversion letters in a layout pattern produce
 * converters that read session, user and stored-attribute data. When log4j's parsing reaches a
 * conversion character it calls finalizeConverter. Each letter defined in the pattern constants
 * creates a matching converter carrying the current formatting info, and every other letter goes
 * to the standard log4j handling. The four attribute converters share one lookup in
 * GenericAttributeConverter and differ only by scope name and attribute key.
 */
package br.com.elnoza.web.aq.application.log.impl.layout;

import br.com.elnoza.web.aq.application.log.impl.converter.BradescoAbstractConverter;
import br.com.elnoza.web.aq.application.log.impl.converter.SessionIdConverter;
import br.com.elnoza.web.aq.application.log.impl.converter.UniqSequencialNumberConverter;
import br.com.elnoza.web.aq.application.log.impl.converter.UserIdConverter;
import br.com.elnoza.web.aq.application.log.impl.converter.UserIpAddressConverter;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.object.exception.ObjectManagerException;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The Class BradescoParser.
 */
public class BradescoParser extends PatternParser {

	/**
	 * The Constructor.
	 * 
	 * @param pPattern
	 *            the pattern
	 */
	public BradescoParser(final String pPattern) {

		super(pPattern);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.apache.log4j.helpers.PatternParser#finalizeConverter(char)
	 */
	@Override
	public void finalizeConverter(final char pCharacter) {

		// Each branch adds the converter to the parser's chain, then clears the literal buffer so
		// the consumed pattern text does not carry into the next literal. For the pattern "%U
		// %m%n", 'U' builds a UserIdConverter here, while 'm' and 'n' fall through to the
		// superclass.
		if (pCharacter == BradescoPatternConstant.USER_ID_CONVERTER) {

			addConverter(new UserIdConverter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.SESSION_ID_CONVERTER) {

			addConverter(new SessionIdConverter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.NSU_CONVERTER) {

			addConverter(new UniqSequencialNumberConverter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.USER_IP_ADDRESS_CONVERTER) {

			addConverter(new UserIpAddressConverter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.SESSION_ATTRIBUTE_1_CONVERTER) {

			// These attribute converters are non-static inner classes, so creating them here binds
			// each one to this parser instance; they cannot be built without an enclosing parser.
			addConverter(new SessionAttribute1Converter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.SESSION_ATTRIBUTE_2_CONVERTER) {

			addConverter(new SessionAttribute2Converter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.APPLICATION_ATTRIBUTE_1_CONVERTER) {

			addConverter(new ApplicationAttribute1Converter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else if (pCharacter == BradescoPatternConstant.APPLICATION_ATTRIBUTE_2_CONVERTER) {

			addConverter(new ApplicationAttribute2Converter(this.formattingInfo));
			this.currentLiteral.setLength(0);

		} else {

			// Letters not matched above, such as log4j's own d, p, m and n, are resolved by the
			// standard parser.
			super.finalizeConverter(pCharacter);
		}
	}

	/**
	 * Abstract implementation of generic attibute
	 * 
	 */
	public abstract class GenericAttributeConverter extends BradescoAbstractConverter {

		/**
		 * Constructor
		 * 
		 * @param pFormattingInfo
		 */
		public GenericAttributeConverter(
				final FormattingInfo pFormattingInfo) {

			super(pFormattingInfo);
		}

		/**
		 * Returns a ID that links to Scope.
		 * 
		 * @return a ID that links to Scope.
		 */
		public abstract String getScopeId();

		/**
		 * Attribute Key to get from scope.
		 * 
		 * @return the attribute key
		 */
		public abstract String getAttributeKey();

		/**
		 * {@inheritDoc}
		 * 
		 * @see br.com.elnoza.web.aq.application.log.impl.converter.BradescoAbstractConverter#performConversion(org.apache.log4j.spi.LoggingEvent)
		 */
		@Override
		protected String performConversion(
				final LoggingEvent pEvent) {

			// Looks up the attribute named by getAttributeKey in the scope named by getScopeId,
			// but only when the object manager exists and reports a data context; otherwise the
			// value stays null.
			IObjectManager objectManager = getObjectManager();

			Object attibute = null;

			if ((objectManager != null) && (objectManager.existsDataContext())) {

				try {

					attibute = objectManager.getAttributeByScope(getScopeId(), getAttributeKey());

				} catch (ObjectManagerException exception) {

					// A lookup failure is not propagated, so the line shows an empty field instead
					// of an error.
					attibute = null;
				}
			}

			// Non-string attributes are rendered with toString: an Integer 42 stored under the key
			// logs as "42", and a missing attribute logs as empty before padding.
			return (attibute == null ? "" : attibute.toString());
		}
	}

	/**
	 * The Class SessionAttribute1Converter.
	 */
	public class SessionAttribute1Converter extends GenericAttributeConverter {

		/**
		 * Constructor
		 * 
		 * @param pFormattingInfo
		 */
		public SessionAttribute1Converter(
				final FormattingInfo pFormattingInfo) {

			super(pFormattingInfo);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getAttributeKey() {

			// The key is the full constant string from the pattern constants, so code that stores
			// this attribute must use the same value.
			return BradescoPatternConstant.LOGGING_SESSION_ATTRIBUTE_1;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getScopeId() {

			// The scope name "session" is passed to the object manager as is; the second session
			// converter uses the same name and differs only by key.
			return "session";
		}
	}

	/**
	 * The Class SessionAttribute2Converter.
	 */
	public class SessionAttribute2Converter extends GenericAttributeConverter {

		/**
		 * Constructor
		 * 
		 * @param pFormattingInfo
		 */
		public SessionAttribute2Converter(
				final FormattingInfo pFormattingInfo) {

			super(pFormattingInfo);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getAttributeKey() {

			return BradescoPatternConstant.LOGGING_SESSION_ATTRIBUTE_2;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getScopeId() {

			return "session";
		}
	}

	/**
	 * The Class ApplicationAttribute1Converter.
	 */
	public class ApplicationAttribute1Converter extends GenericAttributeConverter {

		/**
		 * Constructor
		 * 
		 * @param pFormattingInfo
		 */
		public ApplicationAttribute1Converter(
				final FormattingInfo pFormattingInfo) {

			super(pFormattingInfo);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getAttributeKey() {

			return BradescoPatternConstant.LOGGING_APPLICATION_ATTRIBUTE_1;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getScopeId() {

			// The application converters pass "application" instead of "session", so the same
			// lookup code is pointed at another scope.
			return "application";
		}
	}

	/**
	 * The Class ApplicationAttribute2Converter.
	 */
	public class ApplicationAttribute2Converter extends GenericAttributeConverter {

		/**
		 * Constructor
		 * 
		 * @param pFormattingInfo
		 */
		public ApplicationAttribute2Converter(final FormattingInfo pFormattingInfo) {

			super(pFormattingInfo);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getAttributeKey() {

			return BradescoPatternConstant.LOGGING_APPLICATION_ATTRIBUTE_2;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getScopeId() {

			return "application";
		}
	}
}

package br.com.elnoza.web.aq.application.log.impl.layout;

/**
 * The Class BradescoPatternConstant.
 */
public class BradescoPatternConstant {

	/** The Constant SESSION_ID_CONVERTER. */
	public static final char SESSION_ID_CONVERTER = 'S';

	/** The Constant USER_ID_CONVERTER. */
	public static final char USER_ID_CONVERTER = 'U';

	/** The Constant USER_IP_ADDRESS_CONVERTER. */
	public static final char USER_IP_ADDRESS_CONVERTER = 'I';

	/** The Constant NSU_CONVERTER. */
	public static final char NSU_CONVERTER = 'N';

	/** The Constant SESSION_ATTRIBUTE_1_CONVERTER. */
	public static final char SESSION_ATTRIBUTE_1_CONVERTER = 'A';

	/** The Constant SESSION_ATTRIBUTE_2_CONVERTER. */
	public static final char SESSION_ATTRIBUTE_2_CONVERTER = 'B';

	/** The Constant APPLICATION_ATTRIBUTE_1_CONVERTER. */
	public static final char APPLICATION_ATTRIBUTE_1_CONVERTER = 'H';

	/** The Constant APPLICATION_ATTRIBUTE_2_CONVERTER. */
	public static final char APPLICATION_ATTRIBUTE_2_CONVERTER = 'K';

	/**
	 * Constant that holds the name of attribute from session that can be
	 * collected by logging layout.
	 */
	public static final String LOGGING_SESSION_ATTRIBUTE_1 = "br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternConstant.LOGGING_SESSION_ATTRIBUTE_1";

	/**
	 * Constant that holds the name of attribute from session that can be
	 * collected by logging layout.
	 */
	public static final String LOGGING_SESSION_ATTRIBUTE_2 = "br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternConstant.LOGGING_SESSION_ATTRIBUTE_2";

	/**
	 * Constant that holds the name of attribute from application that can be
	 * collected by logging layout.
	 */
	public static final String LOGGING_APPLICATION_ATTRIBUTE_1 = "br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternConstant.LOGGING_APPLICATION_ATTRIBUTE_1";

	/**
	 * Constant that holds the name of attribute from application that can be
	 * collected by logging layout.
	 */
	public static final String LOGGING_APPLICATION_ATTRIBUTE_2 = "br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternConstant.LOGGING_APPLICATION_ATTRIBUTE_2";
}

package br.com.elnoza.web.aq.application.log.impl.layout;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.PatternParser;

/**
 * The Class BradescoPatternLayout.
 */
public class BradescoPatternLayout extends PatternLayout {

	/** The Constant DEFAULT_COMMON_LAYOUT_PATTERN. */
	public static final String DEFAULT_COMMON_LAYOUT_PATTERN =
        "%d %-5p " +
        "%" + BradescoPatternConstant.SESSION_ID_CONVERTER        + " " +
        "%" + BradescoPatternConstant.NSU_CONVERTER               + " " +
        "[%" + BradescoPatternConstant.USER_ID_CONVERTER + " %" + BradescoPatternConstant.USER_IP_ADDRESS_CONVERTER + "] ";

    private String commonLayoutPattern = null;
    private String applicationLayoutPattern = null;
    private String completeLayoutPattern = null;
    private String layoutApi = null;
    private String versionApi = null;
    private String eventLayout = null;
    private String eventVersionLayout = null;

    private String eventLength = null;
    private String channelCode = null;
    private String logicalLog = null;

    private String eventGroup = null;
    private String enterpriseCode = null;
    private String dependencyCode = null;

    /**
	 * @see org.apache.log4j.Layout#getHeader()
	 */
	public String getHeader() {
		// Header fields are tab separated in this fixed order and end with CRLF regardless of
		// platform; a field never set stays empty, leaving consecutive tabs in place of its value.
		StringBuffer header = new StringBuffer();
		header.append(getLayoutApi()).append(TAG_TAB)
		.append(getVersionApi()).append(TAG_TAB)
		.append(getLogicalLog()).append(TAG_TAB)
		.append(getEventGroup()).append(TAG_TAB)
		.append(getEventVersionLayout()).append(TAG_TAB)
		.append(getDependencyCode()).append(TAG_TAB)
		.append(getChannelCode()).append(TAG_TAB)
		.append(getEnterpriseCode()).append(TAG_TAB)
		.append(TAG_LINE_RETURN);
		 return header.toString();
	}

	/**
	 * Constructor
	 */
	public BradescoPatternLayout() {
		// Every header field starts as an empty string, so getHeader never appends the text
		// "null".
		layoutApi           = "";
		versionApi          = "";
		eventLayout         = "";
		eventVersionLayout  = "";
        eventLength         = "";
        enterpriseCode      = "";
        eventGroup          = "";
        channelCode         = "";
        logicalLog          = "";
        dependencyCode      = "";
	}

	/** The Constant TAG_LINE_RETURN. */
	private final static String TAG_LINE_RETURN = "\r\n";

	/** The Constant TAG_TAB. */
	private final static String TAG_TAB = "\t";

	/**
	 * {@inheritDoc}
	 * @see org.apache.log4j.PatternLayout#createPatternParser(java.lang.String)
	 */
    @Override
	protected PatternParser createPatternParser(final String pConversionPattern) {

        // The argument is ignored: the parser always receives the complete pattern built from the
        // common and application parts, so whatever was passed to setConversionPattern only
        // matters as the trigger for re-parsing.
        return new BradescoParser(getCompleteLayoutPattern());
    }

    /**
     * Gets the common layout pattern.
     *
     * @return the common layout pattern
     */
    public String getCommonLayoutPattern() {

        // Lazily falls back to the default, so the complete pattern always starts with date,
        // level, session id, sequence number, user id and IP unless a non-empty common pattern was
        // set.
        if (commonLayoutPattern == null) {
            commonLayoutPattern = DEFAULT_COMMON_LAYOUT_PATTERN;
        }

        return commonLayoutPattern;
    }

    /**
     * Sets the common layout pattern.
     *
     * @param pCommonLayoutPattern the new common layout pattern
     */
    public void setCommonLayoutPattern(final String pCommonLayoutPattern) {

        if (isNotEmpty(pCommonLayoutPattern)) {

        	commonLayoutPattern = pCommonLayoutPattern;
        	// Calling the superclass setter makes log4j re-parse; that path reaches
        	// createPatternParser, which rebuilds from both parts rather than using this string
        	// alone.
        	super.setConversionPattern(commonLayoutPattern);
        }
    }

    /**
     * Gets the application layout pattern.
     *
     * @return the application layout pattern
     */
    public String getApplicationLayoutPattern() {

        if (applicationLayoutPattern == null) {

            // An unset application part contributes nothing to the complete pattern.
            applicationLayoutPattern = "";
        }

        return applicationLayoutPattern;
    }

    /**
     * Sets the application layout pattern.
     *
     * @param pApplicationLayoutPattern the new application layout pattern
     */
    public void setApplicationLayoutPattern(final String pApplicationLayoutPattern) {

        if (isNotEmpty(pApplicationLayoutPattern)) {

        	applicationLayoutPattern = pApplicationLayoutPattern;
        	// Same as the common pattern: this triggers a re-parse, and the parser sees common
        	// part plus this part plus "%m%n".
        	super.setConversionPattern(applicationLayoutPattern);
        }
    }

    /**
     * Identifies a complete layout, using the common part and the application
     * part.
     *
     * @return a complete layout
     */
    public String getCompleteLayoutPattern() {

    	// The result is rebuilt on every call, so a later change to the common or application part
    	// shows up here; the "%m%n" suffix always closes the pattern with the message and a line
    	// separator.
    	completeLayoutPattern = getCommonLayoutPattern() + getApplicationLayoutPattern() + "%m%n";
        return completeLayoutPattern;
    }

    /**
     * gets cannel Code
     * @return channel code
     */
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * sets channel code
	 * @param pChannelCode code
	 */
	public void setChannelCode(final String pChannelCode) {
		// Null or empty input leaves the previous value in place, so a field cannot be cleared
		// back to empty once set; the other setters behave the same way.
		if (isNotEmpty(pChannelCode)) {
			channelCode = pChannelCode;
		}
	}

	/**
	 * gets enterprise code
	 * @return enterprise code
	 */
	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	/**
	 * sets enterprise code
	 * @param pEnterpriseCode  code
	 */
	public void setEnterpriseCode(final String pEnterpriseCode) {
		if (isNotEmpty(pEnterpriseCode)) {
		enterpriseCode = pEnterpriseCode;
		}
	}

	/**
	 * gets event group
	 * @return event group
	 */
	public String getEventGroup() {
		return eventGroup;
	}

	/**
	 * sets event group
	 * @param pEventGroup group
	 */
	public void setEventGroup(final String pEventGroup) {
		if (isNotEmpty(pEventGroup)) {
			eventGroup = pEventGroup;
		}
	}

	/**
	 * gets event layout
	 * @return layout
	 */
	public String getEventLayout() {
		return eventLayout;
	}

	/**
	 * sets event Layout
	 * @param pEventLayout layout
	 */
	public void setEventLayout(final String pEventLayout) {
		if (isNotEmpty(pEventLayout)) {
			eventLayout = pEventLayout;
		}
	}

	/**
	 * gets event length
	 * @return event length
	 */
	public String getEventLength() {
		return eventLength;
	}

	/**
	 * sets event length
	 * @param pEventLength length
	 */
	public void setEventLength(final String pEventLength) {
		if (isNotEmpty(pEventLength)) {
			eventLength = pEventLength;
		}
	}


	/**
	 * gets event version layout
	 * @return event version layout
	 */
	public String getEventVersionLayout() {
		return eventVersionLayout;
	}

	/**
	 * sets event version
	 * @param pEventVersionLayout version layout
	 */
	public void setEventVersionLayout(final String pEventVersionLayout) {
		if (isNotEmpty(pEventVersionLayout)) {
			eventVersionLayout = pEventVersionLayout;
		}
	}

	/**
	 * gets layout api
	 * @return layout api
	 */
	public String getLayoutApi() {
		return layoutApi;
	}

	/**
	 * sets layout api
	 * @param pLayoutApi layout api
	 */
	public void setLayoutApi(final String pLayoutApi) {
		if (isNotEmpty(pLayoutApi)) {
			layoutApi = pLayoutApi;
		}
	}

	/**
	 * gets logical log
	 * @return logical log
	 */

	public String getLogicalLog() {
		return logicalLog;
	}

	/**
	 * sets logical log
	 * @param pLogicalLog log
	 */
	public void setLogicalLog(final String pLogicalLog) {
		if (isNotEmpty(pLogicalLog)) {
			logicalLog = pLogicalLog;
		}
	}

	/**
	 * gets version api
	 * @return version api
	 */
	public String getVersionApi() {
		return versionApi;
	}

	/**
	 * sets version api
	 * @param pVersionApi version
	 */
	public void setVersionApi(final String pVersionApi) {
		if (isNotEmpty(pVersionApi)) {
			versionApi = pVersionApi;
		}
	}


	/**
	 *  gets dependency code
	 * @return dependencey code
	 */
	public String getDependencyCode() {
		return dependencyCode;
	}

	/**
	 *  sets dependency code
	 * @param pDependencyCode code
	 */
	public void setDependencyCode(final String pDependencyCode) {
		if (isNotEmpty(pDependencyCode)) {
			dependencyCode = pDependencyCode;
		}
	}

	/**
	 * Testa se uma string e nula ou vazia
	 *
	 * @param pString the new string
	 *
	 * @return true, if is not empty
	 */
	private boolean isNotEmpty(final String pString) {

		// Only null and "" count as empty; a string of spaces is accepted.
		return (pString != null) && (!pString.equals(""));
	}
}

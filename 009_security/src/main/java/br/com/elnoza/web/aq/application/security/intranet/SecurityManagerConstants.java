/*
 * Holds the string codes of the intranet security manager, each built at class load from the
 * package name of this class plus a fixed suffix.
 */
package br.com.elnoza.web.aq.application.security.intranet;

public class SecurityManagerConstants {
	
	/**
	 * The prefix is the package name plus a dot, e.g.
	 * "br.com.elnoza.web.aq.application.security.intranet.", so codes read
	 * "...intranet.SecM0001".
	 */
	public static final String SECURITY_MANAGER_CONSTANTS_PREFIX 			= SecurityManagerConstants.class.getPackage().getName() + "."; //$NON-NLS-1$
	
	/**
	 * Names the component itself, apart from the numbered error codes below.
	 */
	public static final String SECURITY_MANAGER_COMPONENT_ID				= SECURITY_MANAGER_CONSTANTS_PREFIX + "SECURITY_MANAGER"; //$NON-NLS-1$
	
	/**
	 * Error codes run from SecM0001 to SecM0007; since they depend on the package name at runtime,
	 * moving this class to another package changes every code.
	 */
	public static final String PRINCIPAL_NOT_FOUND_EXCEPTION_CODE 			= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0001"; //$NON-NLS-1$
	public static final String CREDENTIALS_NOT_FOUND_EXCEPTION_CODE 		= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0002"; //$NON-NLS-1$
	public static final String BAD_CREDENTIALS_EXCEPTION_CODE 				= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0003"; //$NON-NLS-1$
	public static final String BAD_AUTHENTICATION_TYPES_EXCEPTION_CODE		= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0004"; //$NON-NLS-1$
	public static final String AUTHENTICATION_TYPES_NOT_FOUND_EXCEPTION_CODE	= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0005"; //$NON-NLS-1$
	public static final String MISSING_CREDENTIALS_EXCEPTION_CODE			= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0006"; //$NON-NLS-1$
	public static final String CREDENTIALS_NOT_PRESSENTED_EXCEPTION_CODE		= SECURITY_MANAGER_CONSTANTS_PREFIX + "SecM0007"; //$NON-NLS-1$
	

}

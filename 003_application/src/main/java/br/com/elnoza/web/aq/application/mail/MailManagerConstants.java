package br.com.elnoza.web.aq.application.mail;

public class MailManagerConstants {
	/**
	 * Each code is this package's name followed by a dot and a suffix, so the send failure code
	 * ends in ".MaM0003".
	 */
	public static final String MAIL_MANAGER_CONSTANTS_PREFIX = MailManagerConstants.class.getPackage().getName()+".";
	public static final String MAIL_PARSE_MESSAGE_EXCEPTION_CODE = MAIL_MANAGER_CONSTANTS_PREFIX+"MaM0001";
	public static final String MAIL_AUTHENTICATION_EXCEPTION_CODE = MAIL_MANAGER_CONSTANTS_PREFIX+"MaM0002";
	public static final String MAIL_SEND_EXCEPTION_CODE = MAIL_MANAGER_CONSTANTS_PREFIX+"MaM0003";	
}

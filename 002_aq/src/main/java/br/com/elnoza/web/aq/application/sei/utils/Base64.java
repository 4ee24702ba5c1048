package br.com.elnoza.web.aq.application.sei.utils;

/**
 * Decodes the Base64 text the SEI client posts with the page content.
 */
public class Base64 {

	private Base64() {
	}

	/**
	 * Decodes Base64 text; line breaks and other characters outside the alphabet are skipped.
	 */
	public static byte[] decode(String data) {
		// The MIME decoder skips line separators and any character outside the Base64 alphabet,
		// where the basic decoder would reject them.
		return java.util.Base64.getMimeDecoder().decode(data);
	}

}

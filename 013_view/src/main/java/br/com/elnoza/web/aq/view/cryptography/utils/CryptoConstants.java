package br.com.elnoza.web.aq.view.cryptography.utils;

/**
 * <p>Contem constantes referentes a casos comuns.</p>
 *

 */
public class CryptoConstants {

	/** The Constant TRUE. */
	public static final String TRUE = "true";
	
	/** The Constant CRYPTO_GET_FUNCTION. */
	public static final String CRYPTO_GET_FUNCTION = "getFunction";
	
	/** The Constant FILTER_ID. */
	public static final String FILTER_ID = "21873ecc10ee156d446b55f17dd9f3ff";
	
	/** The Constant FILTER_END. */
	public static final String FILTER_END = "f295b618ba09e9ef0b16d8b9eeb2453a";
	
	/** The Constant CRYPTO_SUBMIT. */
	public static final String CRYPTO_SUBMIT = "_41b73a8d628be956e18e0f69268a9f5b";
	
	/** The Constant CRYPTO_GENERATE_KEY_PAIR. */
	public static final String CRYPTO_GENERATE_KEY_PAIR = "generateKeypair";
	
	/** The Constant CRYPTO_HANDSHAKE. */
	public static final String CRYPTO_HANDSHAKE = "handshake";
	
	/** The Constant EMPTY_STRING. */
	public static final String EMPTY_STRING = "";
	
	/** The Constant SEMICOLON_STRING. */
	public static final String SEMICOLON_STRING = ";";
	
	/** The Constant SPACE_STRING. */
	public static final String SPACE_STRING = " ";
		
}

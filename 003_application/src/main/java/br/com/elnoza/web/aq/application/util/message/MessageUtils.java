package br.com.elnoza.web.aq.application.util.message;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Classe responsavel por fazer o parser das mensagens.
 * 
 *
 */
public class MessageUtils {

	/**
	 * The braces are regex-escaped because the key is combined into a pattern passed to
	 * replaceFirst, where an unescaped brace would be a quantifier.
	 */
	public static final String START_PARAMETER_TOKEN = "\\{";
	public static final String END_PARAMETER_TOKEN   = "\\}";
	/**
	 * Construtor.
	 */
	protected MessageUtils() {
	}
	
	/**
	 * Metodo responsavel por parsear os parametros recebidos
	 * @param pMessage
	 * @param pKey
	 * @param pValue
	 * @return
	 */
	public static String parse(String pMessage, String pKey, Object pValue) {

		String parsedMessage = null;

		// A null key or value yields null, not the original message, so the map version skips
		// entries whose value is null.
		if (pValue != null && pKey != null) {
			String keyAsParameter = getKeyAsParamter(pKey);
			// Only the first "{key}" is replaced; the key itself is not escaped, so regex
			// characters in it change the match. quoteReplacement keeps "$" and "\" in the value
			// literal.
			parsedMessage = pMessage.replaceFirst(keyAsParameter, Matcher.quoteReplacement(pValue.toString()));
		}
		return parsedMessage;
	}

	/**
	 * Metodo responsavel por parsear o map recebido
	 * @param pMessage
	 * @param pParams
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static String parse(String pMessage, Map pParams) {
		String parsedMessage = pMessage;

		if (pParams != null) {    		

			Map.Entry entry;
			String key;
			
			Iterator it = pParams.entrySet().iterator();
			
			while (it.hasNext()) {
				entry = (Map.Entry) it.next();
				key = (String) entry.getKey();
				
				// Entries apply in the map's iteration order, and each works on the previous
				// result, so a value containing "{otherKey}" can itself be replaced later.
				if (entry.getValue() != null) {
					parsedMessage = parse(parsedMessage, key, entry.getValue());
				}
			}
		}

		return parsedMessage;
	}	
	
	/**
	 * Parse feito com: new MessageFormat();
	 * 
	 * @param pMessage
	 * @param pParams
	 *            - usar a tag {0} {1}... {n} representando os parametros
	 * @return
	 */
	public static String parse(String pMessage, Object pParams[]) {
		// MessageFormat treats single quotes as escapes, so "it's {0}" loses the quote and leaves
		// {0} unreplaced.
		return MessageFormat.format(pMessage, pParams);
	}
	
	/**
	 * Retorna a chave como um parametro.
	 * @param pKey
	 * @return
	 */
	private static String getKeyAsParamter(String pKey) {

		String parameter = null;

		if (pKey != null) {
			parameter = START_PARAMETER_TOKEN + pKey + END_PARAMETER_TOKEN;
		}
		return parameter;
	}
}

package br.com.elnoza.web.aq.application.error.i18n;

import java.util.Locale;
import java.util.Map;

/**
 * Contract for looking up messages from the exception message bundle. Overloads without a locale
 * take the locale from the JSF context, and overloads without parameters return the raw text with
 * no substitution applied.
 */
public interface IMessageHelper {

	/**
	 * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada.
	 * 
	 * @param messageCode
	 *            Chave da propriedade
	 * 
	 * @return Mensagem i18n.
	 */
	String getI18nMessage(String messageCode);

	/**
	 * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o
	 * Formato MessageFormat.
	 * 
	 * @param messageCode
	 *            Chave da propriedade
	 * @param parameters
	 *            Mapa contendo os parametros a serem aplicados à mensagem.
	 * 
	 * @return Mensagem i18n.
	 */
	String getI18nMessage(String messageCode, Map parameters);

	/**
	 * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o
	 * Formato MessageFormat.
	 * 
	 * @param messageCode
	 *            Chave da propriedade
	 * @param parameters
	 *            Lista de parametros a serem aplicados à mensagem (0..n).
	 * 
	 * @return Mensagem i18n.
	 */
	String getI18nMessage(String messageCode, Object[] parameters);

	/**
	 * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada.
	 * 
	 * @param messageCode
	 *            Chave da propriedade
	 * @param locale
	 *            Locale utilizado para i18n da mensagem
	 * 
	 * @return Mensagem i18n.
	 */
	String getI18nMessage(String messageCode, Locale locale);

	/**
	 * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o
	 * Formato MessageFormat.
	 * 
	 * @param messageCode
	 *            Chave da propriedade
	 * @param locale
	 *            Locale utilizado para i18n da mensagem
	 * @param parameters
	 *            Mapa contendo os parametros a serem aplicados à mensagem.
	 * 
	 * @return Mensagem i18n.
	 */
	String getI18nMessage(String messageCode, Locale locale, Map parameters);

	/**
	 * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o
	 * Formato MessageFormat.
	 * 
	 * @param messageCode
	 *            Chave da propriedade
	 * @param locale
	 *            Locale utilizado para i18n da mensagem
	 * @param parameters
	 *            Lista de parametros a serem aplicados à mensagem (0..n).
	 * 
	 * @return Mensagem i18n.
	 */
	String getI18nMessage(String messageCode, Locale locale, Object[] parameters);

}

package br.com.elnoza.web.aq.application.error.i18n;

import java.util.Locale;
import java.util.Map;

/**
 * Acesso estatico ao IMessageHelper configurado.
 * 
 */
public class MessageHelperUtils {

    /**
     * Instancia do IMessageHelper
     */
    private static IMessageHelper messageHelper;

    /**
     * 
     * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada.
     * 
     * @param messageCode
     *            Chave da propriedade
     * 
     * @return Mensagem internacionalizada
     */
    public static String getI18nMessage(String messageCode) {
        // Each method returns null until setMessageHelper has run, and does not fail in that case.
        String result = null;
        if (messageHelper != null) {
            result = messageHelper.getI18nMessage(messageCode);
        }
        return result;
    }

    /**
     * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o Formato MessageFormat.
     * 
     * @param messageCode
     *            Chave da propriedade
     * @param parameters
     *            Mapa contendo os parametros a serem aplicados à mensagem.
     * 
     * @return Mensagem internacionalizada.
     */
    public static String getI18nMessage(String messageCode, Map parameters) {
        String result = null;
        if (messageHelper != null) {
            result = messageHelper.getI18nMessage(messageCode, parameters);
        }
        return result;
    }

    /**
     * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o Formato MessageFormat.
     * 
     * @param messageCode
     *            Chave da propriedade
     * @param parameters
     *            Lista de parametros a serem aplicados à mensagem (0..n).
     * 
     * @return Mensagem internacionalizada.
     */
    public static String getI18nMessage(String messageCode, Object[] parameters) {
        String result = null;
        if (messageHelper != null) {
            result = messageHelper.getI18nMessage(messageCode, parameters);
        }
        return result;
    }

    /**
     * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada
     * 
     * @param messageCode
     *            Chave da propriedade
     * @param locale
     *            Locale utilizado para i18n da mensagem
     * 
     * @return Mensagem internacionalizada.
     */
    public static String getI18nMessage(String messageCode, Locale locale) {
        // The three-argument overload with an array is not offered here. Locale-specific array
        // formatting needs the helper directly.
        String result = null;
        if (messageHelper != null) {
            result = messageHelper.getI18nMessage(messageCode, locale);
        }
        return result;
    }

    /**
     * Obtem o valor de uma propriedade que contem uma mensagem internacionalizada e aplica o Formato MessageFormat.
     * 
     * @param messageCode
     *            Chave da propriedade
     * @param locale
     *            Locale utilizado para i18n da mensagem
     * @param parameters
     *            Mapa contendo os parametros a serem aplicados à mensagem.
     * 
     * @return Mensagem internacionalizada.
     */
    public static String getI18nMessage(String messageCode, Locale locale, Map parameters) {
        String result = null;
        if (messageHelper != null) {
            result = messageHelper.getI18nMessage(messageCode, locale, parameters);
        }
        return result;
    }

    /**
     * Seta o valor do messageHelper.
     * 
     * @param pMessageHelper
     *            Instancia do helper
     */
    public void setMessageHelper(IMessageHelper pMessageHelper) {
        // This instance setter writes the static field, so the helper is shared by all callers
        // once any instance is configured by the container.
        messageHelper = pMessageHelper;
    }

}

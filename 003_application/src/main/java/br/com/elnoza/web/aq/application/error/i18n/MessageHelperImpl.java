package br.com.elnoza.web.aq.application.error.i18n;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;
import br.com.elnoza.web.aq.application.util.message.MessageUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Implementacao da interface para recuperacao das mensagens internacionalizadas armazenadas nos arquivos properties. Para
 * recuperar contexto do faces utiliza-se BradescoFacesUtils.
 */
public class MessageHelperImpl implements IMessageHelper {

	/**
	 * Nome do Bundle (e package) onde as mensagens estao armazenadas
	 */
	public static final String BASE_NAME_ARQ_EXCEPTION_BUNDLE = "br.com.elnoza.web.aq.application.bundle.ExceptionMessage";

	/**
	 * Cache de bundles de mensagens.
	 */
	private Map bundles = new HashMap();

	/**
	 * Locale Default
	 */
	private Locale defaultLocale = Locale.getDefault();

	/**
	 * Instancia do logger
	 */
	private ILogManager logger = BradescoCommonServiceFactory.getLogManager();

	/**
	 * @{inheritDoc
	 */
	public String getI18nMessage(String messageCode) {
		// An empty array is passed rather than null, so the text still goes through
		// MessageUtils.parse with zero parameters.
		return this.getI18nMessage(messageCode, new Object[0]);
	}

	/**
	 * @{inheritDoc
	 */
	public String getI18nMessage(String messageCode, Map parameters) {
		// The locale comes from the JSF context, falling back to the JVM default when there is
		// none.
		return this.getI18nMessage(messageCode, this.getLocale(), parameters);
	}

	/**
	 * @{inheritDoc
	 */
	public String getI18nMessage(String messageCode, Object[] parameters) {
		return this.getI18nMessage(messageCode, this.getLocale(), parameters);
	}

	/**
	 * @{inheritDoc
	 */
	public String getI18nMessage(String messageCode, Locale locale) {
		// An empty array, not null, keeps the parse step, so this call behaves the same as the
		// array overload with no parameters.
		return this.getI18nMessage(messageCode, locale, new Object[0]);
	}

	/**
	 * @{inheritDoc
	 */
	public String getI18nMessage(String messageCode, Locale locale, Map parameters) {
		String i18nValue = retrieveOriginalI18nMessage(messageCode, locale);
		// A null map skips substitution and returns the bundle text exactly as stored.
		if (parameters != null) {
			i18nValue = MessageUtils.parse(i18nValue, parameters);
		}
		return i18nValue;
	}

	/**
	 * @{inheritDoc
	 */
	public String getI18nMessage(String messageCode, Locale locale, Object[] parameters) {
		String i18nValue = retrieveOriginalI18nMessage(messageCode, locale);
		// A null array skips substitution. An empty array still runs parse.
		if (parameters != null) {
			i18nValue = MessageUtils.parse(i18nValue, parameters);
		}
		return i18nValue;
	}

	/**
	 * Recupera a mensagem i18n sem aplicar parametros.
	 * 
	 * @param messageCode
	 *            Chave do Bundle
	 * @param locale
	 *            Locale
	 * 
	 * @return Valor da mensagem localizada
	 */
	private String retrieveOriginalI18nMessage(String messageCode, Locale locale) {

		ResourceBundle bundle = null;
		String i18nValue = null;
		// Lookup order is the JSF message first, then the exception bundle. Any failure yields an
		// empty string, never null from a bundle miss.
		String key = messageCode;

		try {

			// Tenta obter a mensagem via contexto do JSF.
			i18nValue = BradescoFacesUtils.getLocalizedMessage(key);

			// A null result, or a result equal to the key itself, counts as not found in JSF, so
			// the exception bundle is tried next.
			if (i18nValue == null || i18nValue.equals(key)) {
				bundle = getBundleForLocale(BASE_NAME_ARQ_EXCEPTION_BUNDLE, locale);
				// The bundle is null when it could not be loaded. In that case the JSF value, or
				// null, is returned unchanged.
				if (bundle != null) {
					i18nValue = bundle.getString(key);
				}
			}

		} catch (NullPointerException e) {

			// Callers get an empty string rather than an exception when the key or locale is null.
			i18nValue = "";

			logger.warn(
					this,
					"NullPointerException para a chave '" + key + "'," + "locale ' " + locale.toString()
							+ "', resourceBundleBaseName '" + BASE_NAME_ARQ_EXCEPTION_BUNDLE + "'"
							+ "A mensagem da exceção é " + e.getLocalizedMessage());

		} catch (MissingResourceException e) {

			// A key missing from the bundle gives an empty string, and only a warning is logged.
			i18nValue = "";

			logger.warn(
					this,
					"MissingResourceException para a chave '" + key + "'," + "locale ' " + locale.toString()
							+ "', resourceBundleBaseName '" + BASE_NAME_ARQ_EXCEPTION_BUNDLE + "'. "
							+ "A mensagem da exceção é " + e.getLocalizedMessage());

		}

		return i18nValue;
	}

	/**
	 * Obtem o bundle para o locale especificado.
	 * 
	 * @param baseName
	 *            Nome do bundle
	 * @param locale
	 *            Locale.
	 * 
	 * @return Bundle or <code>null</code>
	 */
	private ResourceBundle getBundleForLocale(String baseName, Locale locale) {

		// The cache key joins the base name and locale, e.g. "...ExceptionMessage_pt_BR". A null
		// locale throws an NPE here, which the caller catches.
		String bundleKey = baseName + "_" + locale.toString();
		ResourceBundle cachedBundle = (ResourceBundle) bundles.get(bundleKey);

		// Carrega o bundle quando nao esta no cache
		if (cachedBundle == null) {
			// Failed loads are not cached, so every call retries them. The HashMap is shared
			// without synchronization.
			try {
				cachedBundle = ResourceBundle.getBundle(baseName, locale, getClass().getClassLoader());
				bundles.put(bundleKey, cachedBundle);
			} catch (NullPointerException e) {
				logger.warn(this, e.getMessage());
			} catch (MissingResourceException e) {
				logger.warn(this, e.getMessage());
			}
		}

		return cachedBundle;
	}

	/**
	 * Obtem o locale.
	 * 
	 * @return Locale
	 */
	private Locale getLocale() {
		// JSF may return no locale outside a request, so the JVM default captured at construction
		// is used instead.
		Locale locale = BradescoFacesUtils.getLocale();
		if (locale == null) {
			locale = defaultLocale;
		}
		return locale;
	}

	/**
	 * Seta o valor do logger.
	 * 
	 * @param pLogger
	 *            Instancia do Log Manager.
	 */
	public void setLogger(ILogManager pLogger) {
		this.logger = pLogger;
	}

}

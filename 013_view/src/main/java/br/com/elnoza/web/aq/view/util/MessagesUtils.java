package br.com.elnoza.web.aq.view.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe utilitaria para exibição de mensagens de um resource bundle.
 * 
 */
public class MessagesUtils{

	//### VARIAVEIS DE INSTANCIA ################################

	private Map bundles = new HashMap();
	/**
	 * Captured once at construction; later changes to the JVM default locale do not affect this
	 * instance.
	 */
	private Locale defaultLocale = Locale.getDefault();

	/**
	 * One MessageFormat is shared by all calls, so every use must hold its lock while applying a
	 * pattern and formatting.
	 */
	private MessageFormat format = new MessageFormat("");
	private transient Log log = null;

	private ClassLoader cl = null;

	public ClassLoader getClassLoader() {
		return cl;
	}

	/**
	 * Cached bundles were loaded through the old loader, so the cache is cleared to force a
	 * reload.
	 */
	public void setClassLoader(ClassLoader newCl) {
		this.cl = newCl;
		reset();
	}

	// ## CONSTRUTORES ###############################################

	public MessagesUtils() {
		this(null, null);
	}

	public MessagesUtils(String newName) {
		this(newName, null);
	}

	public MessagesUtils(	String newName, ClassLoader newCl) {
		name = newName;
		cl = newCl;
	}

	//##GETTERS E SETTERS #######################################

	private String name = null;

	public String getName() {
		return name;
	}

	/**
	 * Clears the cache because every cached bundle belongs to the previous name.
	 */
	public void setName(String newName) {
		name = newName;
		reset();
	}

	// ## METODOS PUBLICOS ########################################

	/**
	 * Recuperar uma mensagem do resource bundle setado
	 * para esta classe.
	 * @param key A chave da mensagem.
	 * @return A mensagem correspondente à chave.
	 */
	public String getMessage(String key) {
		return getMessage(key, defaultLocale);
	}

	/**
	 * Recuperar uma mensagem do resource bundle setado
	 * para esta classe.
	 * @param key A chave da mensagem.
	 * @param args os valores de argumento que serão utilizados
	 * para substituir os valores na mensagem, referenciados
	 * por  {0}, {1} ou {n}.
	 * @return A mensagem correspondente à chave..
	 */
	public String getMessage(String key, Object[] args) {
		return getMessage(key, defaultLocale, args);
	}

	/**
	 * Recuperar uma mensagem do resource bundle setado
	 * para esta classe, associado ao locale informado.
	 * @param key A chave da mensagem.
	 * @param locale O locale associado à mensagem.
	 * @return A mensagem correspondente à chave..
	 */
	public String getMessage(String key, Locale locale) {
		// rb can be null here only if getBundle returned null; a bundle missing for both locales
		// throws MissingResourceException from getBundle instead.
		ResourceBundle rb = getBundle(locale);
		try {
			return rb.getString(key);
		} catch (MissingResourceException e) {
			if (log().isWarnEnabled()) {
				log().warn(
					new StringBuilder("Chave ")
						.append(key)
						.append(" não foi encontrada no resource bundle '")
						.append(getName())
						.append("' para o locale '")
						.append(locale)
						.append("'").toString());
			}
			// Callers get null, not an exception, for an unknown key; the formatting overload
			// passes that null straight back.
			return null;
		}
	}

	/**
	 * Recuperar uma mensagem do resource bundle setado
	 * para esta classe, associado ao locale informado.
	 * @param key A chave da mensagem.
	 * @param locale O locale associado à mensagem.
	 * @param args os valores de argumento que serão utilizados
	 * para substituir os valores na mensagem, referenciados
	 * por  {0}, {1} ou {n}.
	 * @return A mensagem correspondente à chave..
	 */
	public String getMessage(String key, Locale locale, Object[] args) {
		String message = getMessage(key, locale);
		// With no arguments the raw text is returned unformatted, so quotes and braces in it stay
		// literal.
		if (message == null || args == null || args.length < 1) {
			return message;
		}
		synchronized(format) {
			format.applyPattern(message);
			message = format.format(args);
		}
		return message;
	}

	//## OPERAÇÕES PRIVADAS ##################################

	private ResourceBundle getBundle(Locale locale) {
		ResourceBundle rb = null;
		// The context loader of the first calling thread is kept for all later calls, until
		// setClassLoader replaces it.
		if (cl == null) {
			cl = Thread.currentThread().getContextClassLoader();
		}
		synchronized(bundles) {
			// Bundles are cached per requested locale, so a locale that fell back to the default
			// is stored under the requested one.
			rb = (ResourceBundle) bundles.get(locale);
			if (rb == null) {
				//Tentar retornar um resource bundle para o
				//locale informado.
				try {
					rb =
						ResourceBundle.getBundle(
							name,
							locale,
							cl);
				} catch (MissingResourceException e) {
					//Caso não exista, então tentar retornar
					//um resource do locale default.
					rb =
						ResourceBundle.getBundle(
							name,
							defaultLocale,
							cl);
				}

				if (rb == null) {
					if (log().isWarnEnabled()) {
						log().warn(
							new StringBuilder("Resource bundle '")
								.append(getName())
								.append("' não foi encontrado para o locale '")
								.append(locale)
								.append("'")
								.toString());
					}
				} else {
					bundles.put(locale, rb);
				}
			}
			return rb;
		}
	}

	private Log log() {
		if (log == null) {
			log = LogFactory.getLog(MessagesUtils.class);
		}
		return log;
	}

	/**
	 * Only the cache is cleared; the class loader and name stay as set.
	 */
	private void reset() {
		synchronized(bundles) {
			bundles.clear();
		}
	}
}

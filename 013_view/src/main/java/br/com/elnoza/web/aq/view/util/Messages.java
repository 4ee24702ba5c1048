package br.com.elnoza.web.aq.view.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

/**
 * Leitura de mensagens dos resource bundles dos componentes, no locale da view corrente.
 * <p>
 * A mensagem de uma chave é o resumo; o detalhe vem da chave com o sufixo {@link #DETAIL_SUFFIX}
 * (quando não existe, o detalhe repete o resumo). Os parâmetros substituem {0}, {1}, ...
 */
public final class Messages {

	/** Sufixo da chave do detalhe da mensagem. */
	public static final String DETAIL_SUFFIX = "_detail";

	private Messages() {
	}

	/**
	 * Monta a FacesMessage da chave: resumo e detalhe formatados com os parâmetros.
	 */
	public static FacesMessage getMessage(String bundleName, String resourceId, Object[] params) {
		// The summary is formatted first, because it becomes the detail when the detail key is
		// missing.
		String summary = getString(bundleName, resourceId, params);
		// The detail is read without the "???" fallback, so a missing detail key becomes the
		// summary rather than "???key_detail???".
		String detail = getRawString(bundleName, resourceId + DETAIL_SUFFIX);
		if (detail == null) {
			detail = summary;
		} else {
			detail = format(detail, params);
		}
		return new FacesMessage(summary, detail);
	}

	/**
	 * Texto da chave formatado com os parâmetros; a própria chave entre "???" quando não existe.
	 */
	public static String getString(String bundleName, String resourceId, Object[] params) {
		String text = getRawString(bundleName, resourceId);
		if (text == null) {
			// For example, a missing key "erro.x" gives "???erro.x???" instead of an exception.
			return "???" + resourceId + "???";
		}
		return format(text, params);
	}

	private static String format(String text, Object[] params) {
		// With no parameters the text is returned untouched, so quotes and braces in it are not
		// interpreted. With parameters, MessageFormat treats a single quote as an escape, and "''"
		// must be used for a literal quote.
		if (params == null || params.length == 0) {
			return text;
		}
		return new MessageFormat(text, getLocale()).format(params);
	}

	private static String getRawString(String bundleName, String key) {
		// A null bundle name or a null key is treated as a missing key, not as an error.
		if (bundleName == null || key == null) {
			return null;
		}
		try {
			// getBundle and getString both throw MissingResourceException. A missing bundle and a
			// missing key therefore both end in null.
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName, getLocale(), getClassLoader());
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/**
	 * Falls back to the JVM default locale when there is no current FacesContext or no view root
	 * yet.
	 */
	private static Locale getLocale() {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null) {
			UIViewRoot root = context.getViewRoot();
			if (root != null && root.getLocale() != null) {
				return root.getLocale();
			}
		}
		return Locale.getDefault();
	}

	private static ClassLoader getClassLoader() {
		// The context class loader is tried first, so bundles packaged with the web application
		// are found.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : Messages.class.getClassLoader();
	}
}

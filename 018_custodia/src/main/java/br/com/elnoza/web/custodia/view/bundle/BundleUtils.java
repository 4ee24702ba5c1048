/*
 * Resolves localized text and bundles either from the classpath or from file paths configured in
 * JNDI. getLocalizedMessage picks the bundle and formats the message with its parameters; on any
 * caught failure it returns the key itself. External bundles are read through URLClassLoaders that
 * criarURL builds from java:comp/env entries: one is cached per bundle name, and one is shared for
 * the componentes entry that getBundle uses. getValorAtributo chooses between an explicit value, a
 * bundle entry and a default.
 */
package br.com.elnoza.web.custodia.view.bundle;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utilitario para obtencao de bundles.
 * 
 * 
 */
public final class BundleUtils {

    /** STRING_JAVA_COMP_ENV. */
    private static final String STRING_JAVA_COMP_ENV = "java:comp/env";

    /** STRING_FILE. */
    private static final String STRING_FILE = "file:";

    /** classLoader. */
    private static URLClassLoader classLoader;

    /** loaders. */
    private static Map<String, ClassLoader> loaders = Collections.synchronizedMap(new HashMap<String, ClassLoader>());

    /**
     * Construtor.
     */
    private BundleUtils() {
        //Construtor
    }

    /**
     * Obter a mensagem localizada.
     * 
     * @param bundleName Nome do bundle
     * @param messageKey Chave da mensagem
     * @return Mensagem localizada
     */
    public static String getLocalizedMessage(boolean buscarClassPath, final String bundleName, final String messageKey) {
        // An empty parameter array still goes through MessageFormat, so apostrophes and braces in
        // the message are read as format syntax.
        return getLocalizedMessage(buscarClassPath, bundleName, messageKey, new Object[0]);
    }

    /**
     * Obter a mensagem localizada.
     * 
     * @param bundleName Nome do bundle
     * @param messageKey Chave da mensagem
     * @param params Parametros da mensagem
     * @return Mensagem localizada
     */
    public static String getLocalizedMessage(boolean buscarClassPath, final String bundleName, final String messageKey,
            Object[] params) {
        String retorno = null;
        // A null key skips the lookup and returns null, because the fallback below copies the key.
        if (messageKey != null) {
            try {
                final Locale locale = BradescoFacesUtils.getLocale();
                ResourceBundle bundle = null;
                if (buscarClassPath) {
                    // With buscarClassPath set, the bundle comes from ResourceBundle's default
                    // lookup through the caller's class loader, and JNDI is not consulted.
                    bundle = ResourceBundle.getBundle(bundleName, locale);
                } else {
                    ClassLoader cLoader = loaders.get(bundleName);
                    if (cLoader == null) {
                        Context initCtx = new InitialContext();
                        Context envCtx = (Context) initCtx.lookup(STRING_JAVA_COMP_ENV);
                        // Each external bundle has its own JNDI entry named after it. For example,
                        // bundle "mensagens" reads java:comp/env/mensagens/propFile, and that
                        // path, prefixed with file:, becomes the loader's only URL.
                        String pathConfigFile = (String) envCtx.lookup(bundleName + "/propFile");
                        String bundleClassPath = STRING_FILE.concat(pathConfigFile);
                        final URL[] url = {criarURL(bundleClassPath)};
                        cLoader = AccessController.doPrivileged(new PrivilegedAction<URLClassLoader>() {
                            public URLClassLoader run() {
                                return new URLClassLoader(url);
                            }
                        });
                        // The loader is cached so later calls skip the JNDI lookup; ResourceBundle
                        // also caches the loaded bundle per name, locale and loader.
                        loaders.put(bundleName, cLoader);
                    }
                    bundle = ResourceBundle.getBundle(bundleName, locale, cLoader);
                }
                retorno = bundle.getString(messageKey);
                // Example: the text "Valor {0} invalido" with params {"10"} gives "Valor 10
                // invalido".
                retorno = MessageFormat.format(retorno, params);
            } catch (Exception exception) {
                // Any Exception, such as a missing JNDI entry or a MissingResourceException, is
                // only logged. An Error thrown from criarURL is not caught here.
                BradescoCommonServiceFactory.getLogManager().error(BundleUtils.class, exception);
            }
        }
        if (retorno == null) {
            retorno = messageKey;
        }
        return retorno;
    }

    /**
     * Obter bundle.
     * 
     * @param bundleName Nome do bundle
     * @param locale Localidade
     * @return Bundle
     * @throws NamingException
     */
    public static ResourceBundle getBundle(String bundleName, Locale locale) throws NamingException {
        // Builds the same lazy loader as AbstractResourceBundle, held in its own field and rooted
        // at the componentes/propFile entry. An unknown bundle name ends in
        // MissingResourceException from ResourceBundle.getBundle.
        if (classLoader == null) {
            Context initCtx = new InitialContext();
            Context envCtx = (Context) initCtx.lookup(STRING_JAVA_COMP_ENV);
            String pathConfigFile = (String) envCtx.lookup("componentes/propFile");
            String bundleClassPath = STRING_FILE.concat(pathConfigFile);
            final URL[] url = {criarURL(bundleClassPath)};
            classLoader = AccessController.doPrivileged(new PrivilegedAction<URLClassLoader>() {
                public URLClassLoader run() {
                    return new URLClassLoader(url);
                }
            });
        }
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale, classLoader);
        return bundle;
    }

    /**
     * Criar um URL.
     * 
     * @param caminho Caminho
     * @return {@link URL}
     */
    public static URL criarURL(String caminho) {
        try {
            return new URL(caminho);
        } catch (Exception exception) {
            // Wrapping in Error means the catch (Exception) blocks of the callers do not catch a
            // malformed configured path; it escapes as an unchecked failure.
            throw new Error(exception);
        }
    }

    /**
     * Obter valor do atributo.
     * 
     * @param key Chave
     * @param valor Valor
     * @param valorDefault Valor default
     * @return Valor do atributo
     */
    public static String getValorAtributo(ResourceBundle bundle, String key, String valor, String valorDefault) {
        // Precedence is a non-blank valor, then a non-blank bundle entry for key, then
        // valorDefault. For example, valor "  " with a key absent from the bundle makes getString
        // throw MissingResourceException, which yields valorDefault.
        String retorno = valorDefault;
        if ((valor != null) && !"".equals(valor.trim())) {
            retorno = valor;
        } else if ((key != null) && (bundle != null)) {
            try {
                retorno = bundle.getString(key);
                if ((retorno == null) || "".equals(retorno.trim())) {
                    retorno = valorDefault;
                }
            } catch (Exception e) {
                retorno = valorDefault;
            }
        }
        return retorno;
    }
}

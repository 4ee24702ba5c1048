/*
 * Base for resource bundles whose text comes from .properties files outside the application
 * classpath. Each lookup reads the locale of the current JSF request and asks the subclass for the
 * resource name. It then loads that bundle through a class loader rooted at a file path taken from
 * JNDI, created on first use and then shared by every subclass.
 */
package br.com.elnoza.web.custodia.view.bundle;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;

/**
 * Classe abstrata para simplificar a criacao de bundles.
 * 
 */
public abstract class AbstractResourceBundle extends ResourceBundle {

    /** classLoader. */
    private static URLClassLoader classLoader;

    /**
     * Nome do recurso (<i>*.properties</i>).
     * 
     * @return Nome do recurso
     */
    protected abstract String obterNomeRecurso();

    /**
     * {@inheritDoc}
     */
    @Override
    public Enumeration<String> getKeys() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object handleGetObject(String key) {
        // A null result makes ResourceBundle.getObject throw MissingResourceException, unless a
        // parent bundle has the key, so a failure logged below still reaches getString callers as
        // a missing key.
        String retorno = null;
        try {
            HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
                    .getRequest();
            Locale local = request.getLocale();
            ResourceBundle bundle = obterBundle(obterNomeRecurso(), local);
            retorno = bundle.getString(key);
        } catch (Exception exception) {
            BradescoCommonServiceFactory.getLogManager().error(this, exception);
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
    private static ResourceBundle obterBundle(String bundleName, Locale locale) throws NamingException {
        // The loader is kept in a static field and reused for every bundle name and locale. It is
        // separate from the loader in BundleUtils, even though both read the same JNDI entry.
        if (classLoader == null) {
            Context initCtx = new InitialContext();
            Context envCtx = (Context) initCtx.lookup("java:comp/env");
            String pathConfigFile = (String) envCtx.lookup("componentes/propFile");
            // URLClassLoader treats a URL ending in '/' as a directory and any other URL as a JAR
            // file.
            String bundleClassPath = "file:".concat(pathConfigFile);
            final URL[] url = {BundleUtils.criarURL(bundleClassPath)};
            classLoader = AccessController.doPrivileged(new PrivilegedAction<URLClassLoader>() {
                public URLClassLoader run() {
                    return new URLClassLoader(url);
                }
            });
        }
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale, classLoader);
        return bundle;
    }
}

/*
 * Routes outgoing connections whose host contains a configured domain through one fixed HTTP
 * proxy, and sends every other URI to the selector that was the default before. The constructor
 * builds the single proxy entry and, when both credentials are set, installs a JVM-wide
 * authenticator. It then registers this instance as the JVM default selector, so creating it is
 * enough for it to take effect.
 */
package br.com.elnoza.web.custodia.service.webservices.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CustomProxySelector extends ProxySelector {
    private static final int PORTA_DEFAULT = 80;
    /**
     * Captured before setDefault(this) runs, so it holds the previous selector; reading the
     * default afterwards would return this object, and select would call itself.
     */
    private final ProxySelector def;
    private List<Proxy> proxyList = new ArrayList<Proxy>();
    private String proxyDomain;


    public CustomProxySelector(final String proxyHost, final String proxyPort, final String proxyUser, final String proxyPassword, String pProxyDomain) {
        super();
        def = ProxySelector.getDefault();
        proxyDomain = pProxyDomain;

        // A null port falls back to 80, while a non-numeric port makes Integer.valueOf throw
        // NumberFormatException out of the constructor.
        InetSocketAddress address = new InetSocketAddress(proxyHost, null == proxyPort ? PORTA_DEFAULT : Integer.valueOf(proxyPort));
        Proxy proxy = new Proxy(Proxy.Type.HTTP, address);
        proxyList.add(proxy);
 
        if (!StringUtils.isEmpty(proxyUser) && !StringUtils.isEmpty(proxyPassword)) {
            Authenticator authenticator = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return (new PasswordAuthentication(proxyUser, proxyPassword.toCharArray()));
                }
            };
            // Replaces the process-wide authenticator, so this user and password answer
            // authentication requests across the whole JVM.
            Authenticator.setDefault(authenticator);
        }

        ProxySelector.setDefault(this);
    }

    public List<Proxy> select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("URI can't be null.");
        }

        // This is a substring match on the host: with domain "corp.example", both
        // "api.corp.example" and "corp.example.net" use the proxy.
        if (!StringUtils.isEmpty(proxyDomain) && uri.getHost().contains(proxyDomain)) {
            BradescoCommonServiceFactory.getLogManager().info(this, "Usando proxy para este domínio:" + proxyDomain);
            return proxyList;
        }

        return def.select(uri);
    }

    /**
     * @see java.net.ProxySelector#connectFailed(java.net.URI, java.net.SocketAddress, java.io.IOException)
     */
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        BradescoCommonServiceFactory.getLogManager().error("Failed to connect to a proxy when connecting to " + uri.getHost(), ioe);
        if (uri == null || sa == null || ioe == null) {
            throw new IllegalArgumentException("Argumentos não podem ser nulos.");
        }
        def.connectFailed(uri, sa, ioe);
    }

}

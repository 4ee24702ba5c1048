/*
 * Holds proxy settings and a SOAP handler injected through setters, and passes both to web service
 * clients through the interface methods. The usarProxy switch is a string read with
 * BooleanUtils.toBoolean, so only values such as "true", "yes" or "on", in any case, enable the
 * proxy, and null disables it. init must run after the setters: when enabled, it creates a
 * CustomProxySelector that installs itself as the JVM default. preencherDadosBinding copies the
 * same settings into each port's request context.
 */
package br.com.elnoza.web.custodia.service.webservices.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.webservices.IWebServicesHeaderProxy;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.lang.BooleanUtils;

public class WebServicesHeaderProxyImpl implements IWebServicesHeaderProxy {
    private SOAPHandler<SOAPMessageContext> soapHeadHandler;
    @SuppressWarnings("unused")
    private CustomProxySelector customProxySelector;
    private ILogManager logManager;

    private String usarProxy;
    private String proxyHost;
    private String proxyPort;
    private String proxyUser;
    private String proxyPassword;
    private String proxyDomain;

    /**
     * init algumas propriedades.
     */
    public void init() {
        if (BooleanUtils.toBoolean(usarProxy)) {
            // The password is replaced by a fixed mask in this log line, while the other settings
            // are logged exactly as configured.
            logManager.info(this, "Utilizando proxy host: " + proxyHost + " port: " + proxyPort + " user:" + proxyUser + " password:****" + " proxyDomain:" + proxyDomain);
            customProxySelector = new CustomProxySelector(proxyHost, proxyPort, proxyUser, proxyPassword, proxyDomain);
        }
    }

    /**
     * preenche os dados para chamada a web service (proxy).
     */
    public void preencherDadosBinding(BindingProvider bindingProvider) {
        if (BooleanUtils.toBoolean(usarProxy)) {
            logManager.info(this, "Preenchendo dados no binding.");
            // seta propriedades na porta para controle do proxy
            bindingProvider.getRequestContext().put("https.proxyHost", proxyHost);
            bindingProvider.getRequestContext().put("https.proxyPort", proxyPort);
            bindingProvider.getRequestContext().put("https.proxyUser", proxyUser);
            bindingProvider.getRequestContext().put("https.proxyPassword", proxyPassword);
        }
    }

    /**
     * Obter soap handler.
     */
    public SOAPHandler<SOAPMessageContext> obterSOAPHandler() {
        return soapHeadHandler;
    }

    /**
     * seta SOAP handler.
     */
    public void setSoapHeadHandler(SOAPHandler<SOAPMessageContext> pSoapHeadHandler) {
        this.soapHeadHandler = pSoapHeadHandler;
    }

    /**
     * seta propriedade.
     */
    public void setUsarProxy(String pUsarProxy) {
        this.usarProxy = pUsarProxy;
    }

    /**
     * seta propriedade.
     */
    public void setProxyHost(String pProxyHost) {
        this.proxyHost = pProxyHost;
    }

    /**
     * seta propriedade.
     */
    public void setProxyPort(String pProxyPort) {
        this.proxyPort = pProxyPort;
    }

    /**
     * seta propriedade.
     */
    public void setProxyUser(String pProxyUser) {
        this.proxyUser = pProxyUser;
    }

    /**
     * seta propriedade.
     */
    public void setProxyPassword(String pProxyPassword) {
        this.proxyPassword = pProxyPassword;
    }

    /**
     * seta propriedade.
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * seta propriedade.
     */
    public void setProxyDomain(String pProxyDomain) {
        this.proxyDomain = pProxyDomain;
    }

}

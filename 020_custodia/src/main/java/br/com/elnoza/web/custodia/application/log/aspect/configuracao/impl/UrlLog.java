package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import java.util.Collection;

/**
 * Representa uma configuracao de URL no xml
 */
public class UrlLog {

    private String url;

    private Collection<ParametroLog> parametro;

    public UrlLog(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return the parametro
     */
    public Collection<ParametroLog> getParametro() {
        return parametro;
    }

    /**
     * @param parametro
     *            the parametro to set
     */
    public void setParametro(Collection<ParametroLog> parametro) {
        this.parametro = parametro;
    }

    /**
     * Checa se foi corretamente configurado
     */
    public void checaConfiguracao() throws Exception {

        // A URL with no parameters, or an empty collection, is rejected, as is a null URL.
        if (url == null || parametro == null || parametro.size() == 0) {
            throw new Exception(
                    "Log nao configurado corretamente. Deve estar definido a URL e os parametros de entrada.");
        }

        // Each parameter is then checked in turn.
        for (ParametroLog par : parametro) {
            par.checaConfiguracao();
        }
    }
}

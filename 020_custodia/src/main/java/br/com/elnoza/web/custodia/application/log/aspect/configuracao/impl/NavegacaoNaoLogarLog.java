/*
 * Holds one regular expression, set through the constructor or setter, that NavegacaoLog matches
 * against a whole parameter name to leave that parameter out of the log.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

public class NavegacaoNaoLogarLog {

    private String naoLogarRegex;

    public NavegacaoNaoLogarLog(String rx){
        setNaoLogarRegex(rx);
    }

    /**
     * @param naoLogarRegex the naoLogarRegex to set
     */
    public void setNaoLogarRegex(String naoLogarRegex) {
        this.naoLogarRegex = naoLogarRegex;
    }

    /**
     * @return the naoLogarRegex
     */
    public String getNaoLogarRegex() {
        return naoLogarRegex;
    }

}

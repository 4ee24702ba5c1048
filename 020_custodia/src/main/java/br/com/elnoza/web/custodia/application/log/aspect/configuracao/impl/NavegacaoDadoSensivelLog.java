/*
 * Holds the trimmed text of one dadoSensivel element of a navegacao entry, as read by Log.carrega;
 * it is stored without being compiled or checked.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

public class NavegacaoDadoSensivelLog {

    public NavegacaoDadoSensivelLog(String rx) {
        setDadoSensivelRegEx(rx);
    }

    private String dadoSensivelRegEx;

    public void setDadoSensivelRegEx(String dadoSensivelRegEx) {
        this.dadoSensivelRegEx = dadoSensivelRegEx;
    }

    public String getDadoSensivelRegEx() {
        return dadoSensivelRegEx;
    }
}

/*
 * Holds the logging setup for one navigation entry, keyed by an action name plus source and target
 * pages, and turns each request parameter into an "&name=value" fragment for the log.
 * processaDadoRequest checks the parameter name against the naoLogar patterns first and then the
 * dadoSensivel patterns, so a name matching both is dropped rather than masked. Both collections
 * must be set before it is called, since it iterates them without null checks.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import java.util.Arrays;
import java.util.Collection;

/**
 * Representa uma configuracao de log de entrada de navegacao
 */
public class NavegacaoLog {

    /**
     * Name patterns whose parameters are left out of the log completely.
     */
    private Collection<NavegacaoNaoLogarLog> naoLogar;

    /**
     * Name patterns whose values are logged as asterisks of the same length.
     */
    private Collection<NavegacaoDadoSensivelLog> dadoSensivel;

    /**
     * Conjunto de parametros que vem logo apos o "?" na url (GET)
     */
    private Collection<ParametroLog> parametro;

    /**
     * Nome da action
     */
    private String action;

    private String paginaDe;

    private String paginaPara;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPaginaDe() {
        return paginaDe;
    }

    public void setPaginaDe(String paginaDe) {
        this.paginaDe = paginaDe;
    }

    public String getPaginaPara() {
        return paginaPara;
    }

    public void setPaginaPara(String paginaPara) {
        this.paginaPara = paginaPara;
    }

    public NavegacaoLog(String action) {

        this.action = action;
    }

    public void checaConfiguracao() throws Exception {

        // Throws only when action, paginaDe and paginaPara are all null; any one of them being set
        // is enough to pass.
        if (action == null
                && paginaDe == null && paginaPara == null) {
            throw new Exception(
                    "Log nao configurado corretamente. Deve estar definido o nome da action e a pagina de onde veio e para onde vai a navegacao.");
        }

    }

    /**
     * @param naoLogar
     *            the naoLogar to set
     */
    public void setNaoLogar(Collection<NavegacaoNaoLogarLog> naoLogar) {
        this.naoLogar = naoLogar;
    }

    /**
     * @return the naoLogar
     */
    public Collection<NavegacaoNaoLogarLog> getNaoLogar() {
        return naoLogar;
    }

    /**
     * @param dadoSensivel
     *            the dadoSensivel to set
     */
    public void setDadoSensivel(Collection<NavegacaoDadoSensivelLog> dadoSensivel) {
        this.dadoSensivel = dadoSensivel;
    }

    /**
     * @return the dadoSensivel
     */
    public Collection<NavegacaoDadoSensivelLog> getDadoSensivel() {
        return dadoSensivel;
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
     * String.matches needs the whole name to match, so the pattern "senha" does not match
     * "senhaNova"; a null name throws NullPointerException.
     */
    private boolean match(String regex, String chave) {
        return chave.matches(regex);
    }

    /**
     * Metodo para processar fluxo de navegacao
     */
    public String processaDadoRequest(String parametro, String informacao) {
        // Builds the prefix first, e.g. parametro "conta" gives "&conta=", which both logged
        // branches reuse.
        String retorno = "";
        retorno = retorno.concat("&");
        retorno = retorno.concat(parametro);
        retorno = retorno.concat("=");

        boolean nao = false;
        for (NavegacaoNaoLogarLog nl : naoLogar) {
            if (match(nl.getNaoLogarRegex(), parametro)) {
                nao = true;
                break;
            }
        }

        boolean sensivel = false;
        String asteriscos = "";
        for (NavegacaoDadoSensivelLog ns : dadoSensivel) {
            if (match(ns.getDadoSensivelRegEx(), parametro)) {
                // The mask keeps the value's length, so "1234" becomes "****". informacao must not
                // be null here, nor on the plain branch, where concat would throw.
                int tamanho = informacao.length();
                char[] fill = new char[tamanho];
                Arrays.fill(fill, '*');

                asteriscos = String.valueOf(fill);

                sensivel = true;
                break;
            }
        }

        // se for determinado que nao e pra logar entao retorna vazio
        if (nao) {
            return "";
        } else if (sensivel) {
            // sensivel
            return retorno.concat(asteriscos);
        }
        return retorno.concat(informacao);

    }

}

/*
 * Looks up authenticator messages by key in a resource bundle loaded once when the class is
 * initialized, falling back to the key itself.
 */
package br.com.elnoza.web.custodia.service.business.operacao.autenticador;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

/**
 * Utilitario.
 * 
 */
public class UtilsBean {
    /**
     * MENSAGENS = "br.com.elnoza.web.custodia.view.operacao.autenticador.bundle.MessagesAutenticador".
     */
    private static ResourceBundle mensagens = ResourceBundle
            .getBundle("br.com.elnoza.web.custodia.view.operacao.autenticador.bundle.MessagesAutenticador");

    /**
     * Recupera mensagem do resorce bundle.
     * 
     * @param chave
     *            Chave.
     * @return Mensagem
     */
    public static String retornarResourceBundle(String chave) {
        String mensagem = mensagens.getString(chave);

        // ResourceBundle.getString throws MissingResourceException for an absent key, so this
        // fallback only covers a key mapped to an empty value, for which the key itself is
        // returned.
        if (StringUtils.isEmpty(mensagem)) {
            BradescoCommonServiceFactory.getLogManager().info("Mensagem não cadastrada para a chave:" + chave,
                    new Object[] {});
            mensagem = chave;
        }

        return mensagem;
    }
}

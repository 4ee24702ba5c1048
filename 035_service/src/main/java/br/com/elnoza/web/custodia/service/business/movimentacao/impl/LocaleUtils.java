/*
 * Supplies the current locale from the faces utility, falling back to Brazilian Portuguese.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

import java.util.Locale;

/**
 * Classe utilitária para locale.
 * 
 */
public final class LocaleUtils {

    private LocaleUtils() {
        //Construtor privado
    }

    /**
     * Obter locale.
     * 
     * @return Locale
     */
    public static Locale getLocale() {

        Locale locale = BradescoFacesUtils.getLocale();

        // A null locale from the faces utility becomes pt-BR, so callers never get null.
        if (locale == null) {
            locale = new Locale("pt", "BR");
        }

        return locale;
    }
}

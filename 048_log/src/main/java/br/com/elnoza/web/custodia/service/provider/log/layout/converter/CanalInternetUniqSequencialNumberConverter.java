/*
 * Shortens the inherited unique sequence number to at most 40 characters by keeping its tail.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.aq.application.log.impl.converter.UniqSequencialNumberConverter;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

public class CanalInternetUniqSequencialNumberConverter extends UniqSequencialNumberConverter {

    private static final int TAM_MAXIMO = 40;

    public CanalInternetUniqSequencialNumberConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }

    @Override
    protected String performConversion(LoggingEvent event) {
        String retorno = super.performConversion(event);
        // Example: a 46-character value loses its first 6 characters. A null value, or one of 40
        // characters or fewer, passes through unchanged.
        if (retorno != null && retorno.length() > TAM_MAXIMO) {
            retorno = retorno.substring(retorno.length() - TAM_MAXIMO, retorno.length());
        }
        return retorno;
    }

}

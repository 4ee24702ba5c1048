/*
 * Formats one tab-terminated field of a log line. It takes the raw value from performConversion
 * and replaces a null with an empty, blank or zero-filled field according to the nuloPermitido and
 * valorNumerico flags. It strips invalid characters through LogHelper, then pads the text to the
 * width from getFormatMaxLength. Subclasses set the width and flags in their constructors and
 * supply only the raw value.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.aq.application.log.impl.converter.BradescoAbstractConverter;
import br.com.elnoza.web.custodia.service.provider.log.helper.LogHelper;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

public abstract class CanalInternetAbstractBaseConverter extends BradescoAbstractConverter {

    /**
     * Appended after every value, so each converter yields one tab-separated column.
     */
    public static final char FIELD_SEPARATOR_TAB = 0x09;
    public static final String FIELD_VALOR_NULO = "";

    /**
     * Set this only through setValorNumerico, which also switches the pad character.
     */
    private boolean valorNumerico = false;

    private boolean nuloPermitido = true;

    public boolean isNuloPermitido() {
        return nuloPermitido;
    }

    public void setNuloPermitido(boolean pNuloPermitido) {
        this.nuloPermitido = pNuloPermitido;
    }

    /**
     * Space padding stays the default until setValorNumerico(true) changes it to '0'.
     */
    public CanalInternetAbstractBaseConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setPadChar(' ');
    }

    /**
     * Example with width 10, numeric, nulls not allowed: null gives "0000000000" and "123" gives
     * "0000000123", each followed by a tab. With nulls allowed, null gives only the tab.
     */
    protected String convert(LoggingEvent event) {
        String value = this.performConversion(event);

        if (value == null) {
            if (isNuloPermitido()) {
                value = FIELD_VALOR_NULO;
            } else {
                if (isValorNumerico()) {
                    value = this.preencherZeros("0");
                } else {
                    // Padding a single space out to the width yields a blank field of exactly that
                    // many spaces, e.g. width -7 gives seven spaces.
                    value = fieldPad(" ", getFormatMaxLength(), getPadChar());
                }
            }
        } else {
            // Cleaning happens before padding, so the width applies to the cleaned text.
            value = LogHelper.retirarCaracteresInvalidos(value);
            if (isValorNumerico()) {
                value = this.preencherZeros(value);
            } else {
                value = fieldPad(value, getFormatMaxLength(), getPadChar());
            }
        }
        return value + FIELD_SEPARATOR_TAB;
    }

    /**
     * A negative maxLength left-aligns the text, padding it on the right to the absolute width. A
     * positive one right-aligns it. StringUtils padding never truncates, so text already at or
     * above the width comes back unchanged.
     */
    public static String fieldPad(String source, int maxLength, char padChar) {
        String result = null;
        if (maxLength < 0) {
            result = StringUtils.rightPad(source, -maxLength, padChar);
        } else {
            result = StringUtils.leftPad(source, maxLength, padChar);
        }
        return result;
    }

    public boolean isValorNumerico() {
        return valorNumerico;
    }

    public void setValorNumerico(boolean pValorNumerico) {
        this.valorNumerico = pValorNumerico;
        if (pValorNumerico) {
            super.setPadChar('0');
        } else {
            super.setPadChar(' ');
        }
    }

    /**
     * For a positive width, keeps a leading minus sign in front of the zeros: "-42" with width 7
     * becomes "-" plus "000042". For a negative width, a bare "-" or unsigned text, the whole
     * string is zero-padded as is.
     */
    private String preencherZeros(String valor) {
        String retorno = null;
        int index = valor.indexOf('-');
        if (index == 0 && valor.length() > 1 && this.getFormatMaxLength() > 0) {
            retorno = "-" + fieldPad(valor.substring(1), this.getFormatMaxLength() - 1, '0');
            
        } else {
            retorno = fieldPad(valor, this.getFormatMaxLength(), '0');
        }
        return retorno;
    }
}

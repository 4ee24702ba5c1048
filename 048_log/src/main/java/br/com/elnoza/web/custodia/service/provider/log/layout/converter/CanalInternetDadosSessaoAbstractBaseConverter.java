/*
 * Supplies the raw value for converters whose data lives in the session. It reads the
 * LogDadosSessao stored under "dadosLogsSessaoCanalInternet" and passes it to the subclass's
 * obterDadoConvertido. With no manager or no such attribute the value is an empty string, not
 * null, so the base class pads it instead of applying its null rule.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

public abstract class CanalInternetDadosSessaoAbstractBaseConverter extends CanalInternetAbstractBaseConverter {

    public CanalInternetDadosSessaoAbstractBaseConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }

    @Override
    protected String performConversion(LoggingEvent event) {
        String value = "";
        LogDadosSessao logDados = null;
        if (getObjectManager() != null) {
            Object obj = BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
                    "dadosLogsSessaoCanalInternet");
            // Unlike the request-based variant, exceptions from the subclass reader are not caught
            // here and reach the caller.
            if (obj != null && obj instanceof LogDadosSessao) {
                logDados = (LogDadosSessao) obj;
                if (logDados != null) {
                    value = obterDadoConvertido(logDados);
                }
            } 
        }
        return value;
    }

    protected abstract String obterDadoConvertido(LogDadosSessao logDados);

}

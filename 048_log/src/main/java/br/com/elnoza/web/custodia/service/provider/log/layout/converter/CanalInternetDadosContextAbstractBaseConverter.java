/*
 * Supplies the raw value for converters whose data lives in the current request. It reads the
 * ContextLog request attribute, takes the LogDados stored inside it and hands that to the
 * subclass's obterDadoConvertido. When any step finds nothing, the result is an empty string
 * rather than null. The base class therefore pads it as a present but empty value instead of
 * applying its null rule.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.aq.application.log.helper.ContextLog;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.spi.LoggingEvent;

public abstract class CanalInternetDadosContextAbstractBaseConverter extends CanalInternetAbstractBaseConverter {

    public CanalInternetDadosContextAbstractBaseConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }

    @Override
    protected String performConversion(LoggingEvent event) {
        String value = "";
        LogDados logDados = null;
        // Only the inherited manager is checked for presence; the lookup itself goes through the
        // factory's static getObjectManager.
        if (getObjectManager() != null) {
            Object obj = BradescoCommonServiceFactory.getObjectManager().getRequestAttribute("contextLogCanalInternet");
            if (obj != null && obj instanceof ContextLog) {
                ContextLog contexto = (ContextLog) obj;
                try {
                    logDados = (LogDados) contexto.getAttribute("dadosLogCanalInternet");
                    if (logDados != null) {
                        value = obterDadoConvertido(logDados);
                    }
                } catch (Exception ex) {
                    value = "";
                }
            }
        }
        return value;
    }

    protected abstract String obterDadoConvertido(LogDados logDados);
}

/*
 * Hands out one shared IHistoricoService held in a static field, looking up the Spring bean with
 * id "historicoCustodiaService" on the first call and reusing it on later calls.
 */
package br.com.elnoza.web.custodia.service.business.operacao.historico;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

public final class HistoricoFactory {

    private static IHistoricoService historicoService;

    private HistoricoFactory() {
        // NÃO PODE SER INSTANCIADO
    }

    public static IHistoricoService getHistoricoService() {

        if(historicoService == null) {
            historicoService = (IHistoricoService)BradescoSpringUtils.getBeanById("historicoCustodiaService");
        }
        return historicoService;
    }

    /**
     * A stub passed here is returned by later getter calls without any bean lookup, and passing
     * null makes the next call look the bean up again.
     */
    public static void setHistoricoService(IHistoricoService pHistoricoService) {
        historicoService = pHistoricoService;
    }
}

package br.com.elnoza.web.custodia.service.business.saldosextratos;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Fábrica responsável por localizar e instanciar o objeto Spring da camada de Serviço Bradesco de Saldos e Extratos.
 */
public class SaldosExtratosServiceFactory {

    /** The resumo saldo service. */
    private static IResumoSaldoService resumoSaldoService;

    /**
     * Obter resumo saldo service.
     * 
     * @return the i resumo saldo service
     */
    public static IResumoSaldoService getResumoSaldoService() {

        // The bean is resolved on first call and cached in a static field. If the lookup returns
        // null, nothing is cached and the next call tries again, so callers may receive null.
        if (resumoSaldoService == null) {

            Object aux = BradescoSpringUtils.getBeanById("resumoSaldoService");

            if (aux != null) {
                resumoSaldoService = (IResumoSaldoService) aux;
            }
        }

        return resumoSaldoService;
    }

    /**
     * Seta o objeto resumo saldo service.
     * 
     * @param pResumoSaldoService
     *            the new resumo saldo service
     */
    public void setResumoSaldoService(IResumoSaldoService pResumoSaldoService) {
        // This is an instance setter that writes the shared static field, so injecting through any
        // instance replaces the service for every caller of getResumoSaldoService.
        SaldosExtratosServiceFactory.resumoSaldoService = pResumoSaldoService;
    }
}

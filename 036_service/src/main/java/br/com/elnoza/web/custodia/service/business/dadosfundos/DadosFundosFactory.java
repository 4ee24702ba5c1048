/*
 * Hands out one shared instance each of the fund service and the company service. Each instance is
 * looked up in the Spring context by bean id and cast to its interface, so a bean of another type
 * fails with ClassCastException at that cast.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/* Obtém os serviços de fundos a partir dos beans do Spring, guardando-os na primeira chamada */
public final class DadosFundosFactory {

    private static IFundosService fundosService;
    private static IEmpresaService empresaService;

    private DadosFundosFactory() {
        super();
    }

    public static IFundosService getFundosService() {
        // A null field means the bean has not been looked up yet; later calls skip the lookup.
        if (fundosService == null) {
            fundosService = (IFundosService) BradescoSpringUtils.getBeanById("fundosCustodiaService");
        }
        return fundosService;
    }

    public static IEmpresaService getEmpresaService() {
        if (empresaService == null) {
            empresaService = (IEmpresaService) BradescoSpringUtils.getBeanById("empresaFundosService");
        }
        return empresaService;
    }
}

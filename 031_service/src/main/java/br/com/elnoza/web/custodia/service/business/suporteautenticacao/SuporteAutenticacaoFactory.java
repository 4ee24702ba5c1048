/*
 * Resolves the two authentication services from the Spring container by bean id on first request
 * and keeps each one in a static field. Code outside the container can then reach both services
 * through plain static calls.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

public final class SuporteAutenticacaoFactory {

    private static IChaveAcessoService chaveAcessoService;

    private static IDispositivoSegurancaService dispositivoSegurancaService;

    public static IChaveAcessoService getChaveAcessoService() {
        if (chaveAcessoService == null) {
            // The bean is looked up only while the field is null. After that, the cached reference
            // is returned without asking the container again.
            chaveAcessoService = (IChaveAcessoService) BradescoSpringUtils.getBeanById("chaveAcessoService");
        }
        return chaveAcessoService;
    }

    public static IDispositivoSegurancaService getDispositivoSegurancaService() {
        if (dispositivoSegurancaService == null) {
            dispositivoSegurancaService = (IDispositivoSegurancaService) BradescoSpringUtils
                    .getBeanById("dispositivoSegurancaService");
        }
        return dispositivoSegurancaService;
    }

}

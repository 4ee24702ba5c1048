package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Factory para criar instâncias do serviço de menu dinâmico
 *
 */
public final class MenuFactory {
    
    /**
     * Serviço de menu dinâmico 
     */
    private static IMenuDinamicoService menuDinamicoService;

    /**
     * Obter o serviço de menu dinâmico
     * @return IMenuDinamicoService serviço
     */
    public static IMenuDinamicoService getMenuDinamicoService() {

        // The bean is looked up lazily on first use. If it is missing, the field stays null and
        // the lookup is tried again on the next call.
        if (menuDinamicoService == null) {
            Object aux = BradescoSpringUtils.getBeanById("menuDinamicoService");

            if (aux != null) {
                menuDinamicoService = (IMenuDinamicoService)aux;
            }
        }
        // May return null when no bean named "menuDinamicoService" exists.
        return menuDinamicoService;
    }
}

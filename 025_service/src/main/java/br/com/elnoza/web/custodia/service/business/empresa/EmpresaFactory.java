package br.com.elnoza.web.custodia.service.business.empresa;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Classe responsavel por disponibilizar uma interface para obtencao de
 * uma instancia de {@link IEmpresaService}.
 * 
 */
public final class EmpresaFactory {

    /**
     * Construtor default. Declarado explicitamente como "private" para evitar
     * que a app utilize esta classe para instanciacao.
     */
    private EmpresaFactory() {
	// nao faz nada
    }

    /**
     * Instancia da interface de service para empresa.
     * 
     */
    private static IEmpresaService empresaService;

    /**
     * Recupera uma instancia de <code>IEmpresaService</code>.
     * 
     * @return Algum objeto que implemente {@link IEmpresaService}.
     */
    public static IEmpresaService getEmpresaService() {
	// The service is looked up in the Spring context on first call and cached in this static field
	// for every later call. The check is not synchronized, so concurrent first calls may each
	// perform the lookup.
	if (empresaService == null) {
	    // The cast requires the bean registered under the id "empresaService" to implement
	    // IEmpresaService; any other type fails here with a ClassCastException.
	    empresaService = (IEmpresaService) BradescoSpringUtils.getBeanById("empresaService");
	}

	return empresaService;
    }

}

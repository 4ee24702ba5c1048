package br.com.elnoza.web.aq.application.loadresources.mock;

import br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService;
import br.com.elnoza.web.aq.application.loadresources.exception.LoadStaticResourcesException;

/**
 * <p>Implementação Mock do serviço de carga de recursos estáticos.
 */
public class LoadStaticResourcesServiceMockImpl implements ILoadStaticResourcesService {

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService#carregaRecursoEstaticoUrl(java.lang.String)
	 */
	public String carregaRecursoEstaticoUrl(final String resourcePath) throws LoadStaticResourcesException {
		// Returns the path unchanged, so callers get a relative path instead of a remote URL.
		return resourcePath;
	}

	/**
	 * @return the flag indicating if the static resources service is enabled or not
	 */
	public boolean isServiceEnabled() throws LoadStaticResourcesException {
		// Always reports the service as disabled, so callers that check this flag fall back to
		// local resources.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService#recuperaUrlRemotaImagens()
	 */
	public String recuperaUrlRemotaImagens() throws LoadStaticResourcesException {
		// Fixed relative prefixes; callers appending a file name rely on the trailing slash.
		return "/imagens/";
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService#recuperaUrlRemotaJavascript()
	 */
	public String recuperaUrlRemotaJavascript() throws LoadStaticResourcesException {
		return "/js/";
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService#recuperaUrlRemotaCss()
	 */
	public String recuperaUrlRemotaCss() throws LoadStaticResourcesException {
		return "/estilos/";
	}

}

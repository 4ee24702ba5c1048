package br.com.elnoza.web.aq.view.phaselistener;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

/**
 * <p>
 * Classe helper com auxilio para carregamento de arquivos CSS.
 * </p>
 */
public class CssLoaderHelper {
	protected static final int READ_BUFFER_SIZE = 1024;

	/**
	 * Protected constructor.
	 */
	protected CssLoaderHelper() {
		super();
	}

	/** 
	 * Mapa atuando como cache para guardar o conteúdo de recursos CSS estáticos
	 * (identificados pelo localizador do recurso).
	 */
	private static Map cssContentCache = Collections.synchronizedMap(new HashMap());

	/**
	 * Lê o conteudo dos arquivos CSS especificados.
	 * 
	 * @return Um array de {@link String} contendo conteúdo de cada um dos
	 *         arquivos CSS especificados (nessa mesma ordem). Ou valor nulo
	 *         (null) caso o valor passado por parâmetro seja nulo.
	 */

	public static String[] getCssContents(String[] cssResources) {
		// A null input array returns null instead of an empty array; a null entry inside the array
		// is passed on to getCssContent.
		String[] cssContents = (String[]) null;
		if (cssResources != null) {
			cssContents = new String[cssResources.length];
			for (int i = 0; i < cssResources.length; i++) {
				String cssResource = cssResources[i];
				cssContents[i] = getCssContent(cssResource);
			}

			return cssContents;

		}
		return cssContents;

	}

	/**
	 * Retorna o conteúdo do arquivo CSS especificado. Inclusive faz uso de mapa
	 * em cache para obtenção do conteúdo do CSS, caso necessário.
	 * 
	 * @param cssResource Localizador do Recurso CSS.
	 * @return o conteúdo do arquivo CSS especificado.
	 */
	public static String getCssContent(String cssResource) {
		String cssContent = null;

		BradescoCommonServiceFactory
			.getLogManager()
			.debug(
				CssLoaderHelper.class,
				"Obteniendo recurso CSS: "
					+ cssResource);

		// Consulta o conteúdo do CSS no mapa de cache.
		if (cssContentCache != null) {
			BradescoCommonServiceFactory
				.getLogManager()
				.debug(
					CssLoaderHelper.class,
					"Recurso obtido da chache");
			// A failed load is cached as an empty string, not null, so it is never retried.
			cssContent = (String) cssContentCache.get(cssResource);
		}

		// Carrega conteúdo do CSS e guarda o resultado no mapa em cache (caso
		// não tenha).
		if (cssContent == null) {
			cssContent = loadCssResource(cssResource);
			BradescoCommonServiceFactory
				.getLogManager()
				.debug(
					CssLoaderHelper.class,
					"Guardando recurso na chache...");
			cssContentCache.put(cssResource, cssContent);
		}

		BradescoCommonServiceFactory
			.getLogManager()
			.debug(
				CssLoaderHelper.class,
				"Contenido do recurso CSS obtido: "
					+ cssContent);

		return cssContent;
	}

	/**
	 * Lê o conteudo do arquivo CSS especificado, primeiro através do
	 * LoadStaticResourcesService e, em caso de falha, a partir do file-system.
	 * 
	 * @return Retorna o conteudo do arquivo CSS especificado. Em caso de erro
	 *         retorna o conteúdo lido até a falha (em geral uma string vazia).
	 */
	private static String loadCssResource(String cssResource) {
		StringBuffer buffer = new StringBuffer();

		// Reader de onde o conteúdo do CSS será lido.
		InputStreamReader reader = null;

		try {

			try {
				// The static-resource service is tried first; any exception there is logged and
				// the code falls back to the file system.
				if (BradescoCommonServiceFactory.getLoadStaticResourcesService()
					.isServiceEnabled()) {
					BradescoCommonServiceFactory.getLogManager().debug(
						CssLoaderHelper.class,
						"Carregando recurso CSS estatico '" + cssResource
							+ "' mediante o "
							+ "LoadStaticResourcesService da "
							+ "BradescoCommonServiceFactory.");

					// Realiza a obtenção o Recurso Estático necessário.
					String resourceUrl = BradescoCommonServiceFactory
						.getLoadStaticResourcesService().carregaRecursoEstaticoUrl(
							cssResource);

					BradescoCommonServiceFactory.getLogManager().debug(
						CssLoaderHelper.class,
						"Ruta do recurso CSS estatico obtido: "
							+ resourceUrl);

					// Realiza a abertura do Recurso a partir da URL.
					if (resourceUrl != null) {
						URL url = new URL(resourceUrl);
						reader = new InputStreamReader(url.openStream());
					}
				}
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().warn(
					CssLoaderHelper.class,
					"Error carregando recurso CSS estatico '" + cssResource
						+ "' mediante o LoadStaticResourcesService da "
						+ "BradescoCommonServiceFactory.Mensagem de "
						+ "erro: " + e.getLocalizedMessage());
			}

			// No caso de haver falha no carregamento do recurso estático então
			// o carregamento deve ser executado no *modo antigo* (from real path)
			if (reader == null) {
				// Obtem o ServletContext a partir do FacesContext.
				ServletContext context = getServletContextFromFacesContext();
				if (context != null) {
					// The file-system path is read as UTF-8, while the URL path uses the platform
					// default charset.
					String realPath = context.getRealPath(cssResource);
					BradescoCommonServiceFactory.getLogManager().debug(
						CssLoaderHelper.class,
						"Ruta real do recurso no file-system: " + realPath);
					FileInputStream fis = new FileInputStream(realPath);
					reader = new InputStreamReader(
						fis,
						Charset.forName("UTF-8"));
				}
			}

			// Realiza-se a cópia dos conteúdos de entrada para o String
			// Buffer de saída.
			BufferedReader bufferedReader = new BufferedReader(reader);
			String str = null;
			while ((str = bufferedReader.readLine()) != null) {
				// Lines are joined without separators, so line breaks are dropped; for example
				// "a{}\nb{}" becomes "a{}b{}".
				buffer.append(str);
			}

			// Realiza-se o fechamento do BufferedReader.
			bufferedReader.close();

			BradescoCommonServiceFactory
				.getLogManager()
				.debug(
					CssLoaderHelper.class,
					"Finalizada letura do contenido do recurso "
						+ "CSS. Contenido: "
						+ buffer.toString());
		} catch (Throwable t) {
			BradescoCommonServiceFactory
				.getLogManager()
				.warn(
					CssLoaderHelper.class,
					"CSS resource '"
						+ cssResource
						+ "' not found.");
		}

		// Partial content read before a failure is returned as is.
		return buffer.toString();
	}

	/**
	 * Método utilitário (helper) encarregado da obtenção do ServletContext a
	 * partir do FacesContext.
	 */
	private static ServletContext getServletContextFromFacesContext() {
		// Obtem o ServletContext a partir do FacesContext.
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletContext = null;
		if (context != null) {
			ExternalContext externalContext = context.getExternalContext();
			if (externalContext != null) {
				Object servletContextAsObject = externalContext.getContext();
				if (servletContextAsObject instanceof ServletContext) {
					servletContext = (ServletContext) servletContextAsObject;
				}
			}
		}
		return servletContext;
	}

}

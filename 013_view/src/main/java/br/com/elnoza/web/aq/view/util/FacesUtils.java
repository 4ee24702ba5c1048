package br.com.elnoza.web.aq.view.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.context.FacesContext;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Atalhos para o contexto JSF corrente (parâmetros da requisição, atributos de sessão) e para a
 * localização de arquivos de configuração no classpath.
 */
public final class FacesUtils {

	private FacesUtils() {
	}

	/**
	 * Returns null outside a JSF request. The helpers below then throw NullPointerException on the
	 * chained call.
	 */
	public static FacesContext getContext() {
		return FacesContext.getCurrentInstance();
	}

	/**
	 * Valor do parâmetro da requisição corrente, ou null.
	 */
	public static String getRequestParameter(String name) {
		// JSF fills this map with String values. For a repeated parameter it holds only the first
		// value.
		return (String) getContext().getExternalContext().getRequestParameterMap().get(name);
	}

	/**
	 * Atributo da sessão corrente, ou null.
	 */
	public static Object getSessionAttribute(String name) {
		return getContext().getExternalContext().getSessionMap().get(name);
	}

	/**
	 * Todos os arquivos que casam com o padrão (ex.: classpath*:META-INF/resources-config.xml),
	 * um por jar/pasta do classpath.
	 */
	public static List<Resource> getConfigFilesFiles(String locationPattern) {
		try {
			// The "classpath*:" prefix returns one match per classpath root. A plain "classpath:"
			// prefix would stop at the first match.
			Resource[] found = new PathMatchingResourcePatternResolver().getResources(locationPattern);
			return new ArrayList<Resource>(Arrays.asList(found));
		} catch (IOException e) {
			return new ArrayList<Resource>();
		}
	}
}

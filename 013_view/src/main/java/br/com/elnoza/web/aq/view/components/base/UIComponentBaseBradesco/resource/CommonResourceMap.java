package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.CommomResource;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.Component;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Classe de registro dos recursos comuns. Recursos comuns sao todo e qualquer tipo de
 * recurso que nao sao a classe que o componente referencia.
 */
public class CommonResourceMap {

	/* base do path dos recursos no classpath */
	public static final String COMMON_RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";

	/**
	 * Each name appears once here, while the per-class lists below may repeat a name added twice
	 * for the same class.
	 */
	private ArrayList<String> commonResources = new ArrayList<String>();

	private HashMap<String, ArrayList<String>> classCommomResourcesMap = new HashMap<String, ArrayList<String>>();

	private BrowserResourceMap browseredResources = new BrowserResourceMap();

	/**
	 * Retorna o Logger
	 * @return
	 */
	public ILogManager getLogger() {
		return BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Adiciona um recurso comum associado à classe informada, registrando também
	 * as suas versões por browser.
	 * @param className
	 * @param resourceName
	 * @param browsers
	 */
	public void addCommonResource(String className, String resourceName, String browsers) {

		// A null name is ignored entirely, so neither the class list nor the browser map is
		// touched.
		if (resourceName == null) { return; }

		// Names are trimmed before any lookup, so callers of isRegistered must pass trimmed names
		// to match.
		resourceName = resourceName.trim();
		if (browsers != null) {
			browsers = browsers.trim();
		}

		if (!commonResources.contains(resourceName)) {
			commonResources.add(resourceName);
		}

		if (classCommomResourcesMap.get(className) == null) {
			ArrayList<String> resourcesArray = new ArrayList<String>();
			classCommomResourcesMap.put(className, resourcesArray);
		}
		ArrayList<String> resourcesArray = classCommomResourcesMap.get(className);
		resourcesArray.add(resourceName);
		classCommomResourcesMap.put(className, resourcesArray);

		// registrando versões do browser
		browseredResources.addBrowserResource(resourceName, "commons", browsers);
	}

	/**
	 * Registers the common resources of each configured component; any exception while reading one
	 * component's list is logged at debug level and skipped, so one bad entry does not stop the
	 * rest.
	 */
	public void registerCommonResources(Component[] comps) {
		for (Component component : comps) {
			String componentName = component.getComponentType();
			// This runs outside the try block, so a component without a class throws out of the
			// whole loop instead of being skipped.
			String className = component.getComponentClass().trim();
			try {
				CommomResource[] commResList = null;
				commResList = component.getCommomResourceList().getCommomResource();
				if (commResList != null) {
		
					for (CommomResource comm : commResList) {
						addCommonResource(className, comm.getContent(), comm.getBrowsers());
					}
		
				}
			} catch (Exception e) {
				getLogger().debug(this, componentName + " não tem lista de recursos comuns no arquivo de configuração - " + e.getMessage());
			}
		}
	}

	/**
	 * Verifica se o recurso está registrado
	 * @return
	 */
	public boolean isRegistered(String resourceName) {
		if (commonResources.contains(resourceName)) { return true; }

		// Also accepts browser-specific names such as "ff_9_x", which are never added to
		// commonResources itself.
		if (browseredResources.getClass(resourceName) != null) { return true; }

		return false;
	}

	/**
	 * Analiza o recurso e modifica para o valor do recurso do browser
	 * @param resourceName
	 * @return
	 */
	public String handleBrowser(HttpServletRequest request, String resourceName) {
		return browseredResources.handleBrowser(request, resourceName, "commons");
	}


	/* Getters and Setters */
	public ArrayList<String> getCommonResources() {
		return commonResources;
	}

	public void setCommonResources(ArrayList<String> commonResources) {
		this.commonResources = commonResources;
	}

	public HashMap<String, ArrayList<String>> getClassCommomResourcesMap() {
		return classCommomResourcesMap;
	}

	public void setClassCommomResourcesMap(HashMap<String, ArrayList<String>> classCommomResourcesMap) {
		this.classCommomResourcesMap = classCommomResourcesMap;
	}

}

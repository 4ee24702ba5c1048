package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Classe responsável pelo mapa de recursos que dependem do browser(informação buscada do header user-agent)
 * e conseguir identificar corretamente a classe para o associar ao recurso.
 */
public class BrowserResourceMap {

	/**
	 * Maps a full browser key plus resource, such as "ff_9_funPoints.css", to the class that
	 * registered it; handleBrowser returns a hit only when that class equals the caller's.
	 */
	private HashMap<String, String> browserResourceClassMap = new HashMap<String, String>();

	/**
	 * Maps each single browser token plus resource, such as "ff_funPoints.css", to the full key; a
	 * later registration that shares a token overwrites the earlier target.
	 */
	private HashMap<String, String> browser2browserMap = new HashMap<String, String>();

	// fazer um mapa de lista de recursos por recurso, para retirar do mapa acima
	// esse recurso quando for necessário :)
	private HashMap<String, ArrayList<String>> browserResourceResource = new HashMap<String, ArrayList<String>>();

	/**
	 * Retorna o Logger
	 * @return
	 */
	public ILogManager getLogger() {
		return BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Adiciona um recurso com os seus respectivos browsers para o mapa de controle de versões dos recursos.
	 * @param resourceName
	 * @param className
	 * @param browserString
	 */
	public void addBrowserResource(String resourceName, String className, String browserString) {

		if (browserString == null) {
			return;
		}

		// browsers do registro
		// para cada browser, registrar uma entrada no browser2resource e uma no browserResourceClass
		// browser2resource = browser_url vai para browser_url_resource:resource
		// browserResourceClass = browser_url_resource:className
		String[] browsersStrings = browserString.split(",");

		// lista temporária de todas as versões do recurso passado
		ArrayList<String> allBrowsersVersions = new ArrayList<String>();
		// With browserString "ff_9,ie" this yields full keys "ff_9_x" and "ie_x", plus token keys
		// "ff_x", "9_x" and "ie_x", all recorded so removal can undo them.
		for (String entry : browsersStrings) {
			// exemplo entry = ff_9
			// browsers = ["ff", "9"]
			String[] browsers = entry.split("_");
			// allBrowsers = "ff_9_funPoints.css"
			String allBrowsers = entry + "_" + resourceName;
			allBrowsersVersions.add(allBrowsers);
			// The first put of a repeated entry is replaced, so the last className registered for
			// the same browser and resource wins.
			browserResourceClassMap.put(allBrowsers, className);
			for (String browser : browsers) {
				// browser Ex.: ff_funPoints.css
				browser2browserMap.put(browser + "_" + resourceName, allBrowsers);
				// The list may hold duplicates, such as "ie_x" both as full key and as token key;
				// removal tolerates this because removing an absent key does nothing.
				allBrowsersVersions.add(browser + "_" + resourceName);
			}
		}

		// mapeando todos versoes do recurso passado
		browserResourceResource.put(resourceName, allBrowsersVersions);
	}

	/**
	 * Remove todas os vinculos de versoes deste recurso
	 * @param resourceName
	 * @param className
	 * @param browserString
	 */
	public void removeBrowserResource(String resourceName, String className, String browserString) {

		if (browserString == null) { return; }

		// Holds only the keys from the latest addBrowserResource call for this resource, since
		// each call replaces the list instead of appending.
		ArrayList<String> allBrowsersVersions = browserResourceResource.get(resourceName);

		// A resource never registered gives a null list here and this loop throws
		// NullPointerException.
		for (String browserResource : allBrowsersVersions) {
			browser2browserMap.remove(browserResource);
			browserResourceClassMap.remove(browserResource);
		}
		browserResourceResource.remove(resourceName);
	}

	/**
	 * Retorna um recurso identificado pelo browser, se ele existir.
	 * @param request
	 * @param resourceName
	 * @param className
	 * @return
	 */
	public String handleBrowser(HttpServletRequest request, String resourceName, String className) {
		// se nao achar ignorar e retornar o mesmo recurso
		String retVal = resourceName;

		// validando recursos com browser e versão do browser
		String userAgent = request.getHeader("user-agent");
		// Browser and version are read before the null check, so both parsers receive the raw
		// header even when it is absent.
		Browser browser  = Browser.getBrowser(userAgent);
		String browserVersion = Browser.getBrowserVersion(userAgent);

		String browserResource = null;
		String allBrowserResource = null;
		String registeredClass = null;

		if (browser == null) {
			return retVal;
		}

		// fazendo a conexao do browser com o recurso e trazendo o browser_recurso que esta
		// associado ao browser do request
		browserResource = browser + "_" + resourceName;
		// A missing mapping gives null, and the lookup below on a null key simply yields null,
		// leaving retVal unchanged.
		allBrowserResource = browser2browserMap.get(browserResource);

		// pegando a classe associado a esse browser_recurso
		registeredClass = browserResourceClassMap.get(allBrowserResource);

		// verificando se a classe eh igual a classe solicitante
		// se sim, retornar o recurso concatenado com o browser
		if (registeredClass != null && registeredClass.equals(className)) {
			retVal = allBrowserResource;
		}

		if (browserVersion == null) {
			return retVal;
		}
			
		// fazendo a conexao do browser com o recurso e trazendo o browser_recurso que esta
		// associado ao browser do request
		browserResource = browser + browserVersion + "_" + resourceName;
		allBrowserResource = browser2browserMap.get(browserResource);

		// pegando a classe associado a esse browser_recurso
		registeredClass = browserResourceClassMap.get(allBrowserResource);

		// verificando se a classe eh igual a classe solicitante
		// se sim, retornar o recurso concatenado com o browser
		if (registeredClass != null && registeredClass.equals(className)) {
			retVal = allBrowserResource;
		}
		
		return retVal;
	}

	/**
	 * Retorna a classe de um determinado recurso
	 * @param resourceName
	 * @return
	 */
	public String getClass(String resourceName) {
		return browserResourceClassMap.get(resourceName);
	}

	/**
	 * Deep-copies the per-resource lists so removals on the copy do not alter this instance's
	 * lists; the string values themselves are shared.
	 */
	@Override
	public Object clone() {
		BrowserResourceMap newRM = new BrowserResourceMap();
		newRM.browser2browserMap = (HashMap<String, String>) browser2browserMap.clone();
		newRM.browserResourceClassMap = (HashMap<String, String>) browserResourceClassMap.clone();
		Iterator<String> keys = browserResourceResource.keySet().iterator();
		while(keys.hasNext()) {
			String key = keys.next();
			ArrayList<String> clone = (ArrayList<String>) browserResourceResource.get(key).clone();
			newRM.browserResourceResource.put(key, clone);
		}

		return newRM;
	}
}

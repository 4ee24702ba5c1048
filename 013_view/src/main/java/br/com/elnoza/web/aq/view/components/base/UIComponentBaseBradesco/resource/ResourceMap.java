/*
 * Builds in-memory lookup tables that record which component class serves each named resource,
 * using parsed configuration Component objects. registerDefaultResources fills the tables with
 * plain and skin-specific entries and stores each class's base path. registerEnvResources then
 * replaces matching entries with environment-prefixed ones; its removals only affect entries
 * already present, so it can only displace a default that has already been registered. getClass
 * reads the tables in a fixed order. Entries that carry a browser list are also passed to a
 * BrowserResourceMap, which handleBrowser consults for each request.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.Component;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.DefaultResourceList;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.EnvResourceList;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.Resource;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.SkinnedResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class ResourceMap {
    // Mapa que fornece a classe responsável por resolver um recurso
    private HashMap<String, String> resourceClassMap = new HashMap<String, String>();

    // classResourcesMap - Mapa que fornece o conjunto de recursos que pode ser tratado por uma classe
    private HashMap<String, ArrayList<String>> classResourcesMap = new HashMap<String, ArrayList<String>>();

    // classResourcePathMap - Mapa que indica o caminho base para os recursos de uma classe
    private HashMap<String, String> classResourcePathMap = new HashMap<String, String>();
    
    // skinnedResourceClassMap - Mapa que fornece a classe responsável por resolver um recurso de uma skin (Skin - Componente)
    private HashMap<String, String> skinnedResourceClassMap = new HashMap<String, String>();
    
   
    // skinnedResourceClassMap2 - Mapa que fornece a classe responsável por resolver um recurso de uma skin (Skin - Componente)
    private HashMap<String, HashMap<String, String>> skinnedResourceClassMap2 = new HashMap<String, HashMap<String, String>>();

    // Recursos específicos de browser
    private BrowserResourceMap browseredResources = new BrowserResourceMap();
    
	public ILogManager getLogger(){
		// The log manager is fetched from the factory on every call rather than kept in a field.
		return  BradescoCommonServiceFactory.getLogManager();
	}    

    // Indica a localização dos recursos referentes a classe
    public void setResourcePath(String className, String resourcePath) {
        classResourcePathMap.put(className, resourcePath);
    }

    // Adiciona um recurso no mapa de recursos de um componente
    public void addResource(String className, String resourceName,
                            String browsers) {
        // A null name is ignored, and any other name is trimmed, so " menu.js " and "menu.js" end
        // up as the same key.
        if (resourceName == null)
            return;
        resourceName = resourceName.trim();
        
        if (browsers != null)
            browsers = browsers.trim();

        // The first registration wins: a name already mapped, to this class or any other, is only
        // logged at debug level, and neither the tables nor the browser map change.
        if (resourceClassMap.get(resourceName) != null) {
            getLogger().debug(ComponentBaseBradescoPhaseListener.class, "O recurso " + resourceName +
                                              " já foi registrado.");
            return;
        }

        resourceClassMap.put(resourceName, className);

        // The per-class name list is created on the class's first resource and then appended to in
        // place, so it keeps names in registration order.
        if (classResourcesMap.get(className) == null) {
            ArrayList<String> resourcesArray = new ArrayList<String>();
            classResourcesMap.put(className, resourcesArray);
        }
        ArrayList<String> resourcesArray = classResourcesMap.get(className);
        resourcesArray.add(resourceName);
        classResourcesMap.put(className, resourcesArray);

        // Verifica se o recurso contem uma lista de browsers válidos para ele
        if (browsers != null) 
            browseredResources.addBrowserResource(resourceName, className, browsers);
    }
    
    /**
     * Swaps a default resource for an environment variant. The plain name is dropped from
     * resourceClassMap and from this class's list, its browser entry is removed, and the resource
     * is added again under env + "_" + name. For env "dev" and "menu.js" the new key is
     * "dev_menu.js", which then goes through addResource's trimming and first-wins rule.
     */
    public void addEnvResource(String className, String env, String resourceName,
               String browsers) {
        if (resourceName == null)
            return;
        resourceName = resourceName.trim();
        
        if (browsers != null)
            browsers = browsers.trim();
        
        // remove resource whithout env (Default resource)
        if (resourceClassMap.get(resourceName) != null) {
            // The plain key is removed whichever class owned it, but the name list is cleaned only
            // for className, so a default owned by another class stays in that other class's list.
            resourceClassMap.remove(resourceName);
             
            ArrayList<String> resourcesArray = classResourcesMap.get(className);
            if (resourcesArray != null) {
                 resourcesArray.remove(resourceName);
                 classResourcesMap.put(className, resourcesArray);
            }
        }
        
        // Both the browser removal and the re-add use the trimmed browser string, and a null list
        // leaves the browser map untouched.
        if (browsers != null) 
            browseredResources.removeBrowserResource(resourceName, className, browsers);
        
        // Add new resource with env
        addResource(className, env + "_" + resourceName, browsers);      
    }
    

    /**
     * Records the skin entry in two places: under the skin in skinnedResourceClassMap2, keyed by
     * the bare name, and in skinnedResourceClassMap, keyed by skin + "_" + name. For skin "blue"
     * and "x.css" this gives an inner entry "x.css" under "blue" and a flat key "blue_x.css".
     */
    public void addSkinnedResource(String skinPrefix, String className, String resourceName,
                                   String browsers) {
        if (skinnedResourceClassMap2.get(skinPrefix) == null) {
             skinnedResourceClassMap2.put(skinPrefix, new HashMap<String, String>());
        }
        
        // This inner put runs before the duplicate check below, so a repeated name still
        // overwrites its class in the per-skin map, even when the flat map keeps the first class.
        HashMap<String, String> map = skinnedResourceClassMap2.get(skinPrefix);
        map.put(resourceName, className);
        
        resourceName = skinPrefix + "_" + resourceName;
        
        // Applies the same first-wins rule as addResource to the prefixed key; unlike addResource,
        // the resource name is not trimmed here.
        if (skinnedResourceClassMap.get(resourceName) != null) {
           getLogger().debug(ComponentBaseBradescoPhaseListener.class,
                   "O recurso " + resourceName + " já foi registrado.");
            return;
        }

        skinnedResourceClassMap.put(resourceName, className);

        
        // Verifica se o recurso contem uma lista de browsers válidos para ele
        if (browsers != null) {
            // Browsers are trimmed only when present, and the browser map is keyed by the prefixed
            // name.
            browsers = browsers.trim();
            browseredResources.addBrowserResource(resourceName, className, browsers);
        }        
    }

    /**
     * Drops the default skin entry from both maps, then adds it again with the environment folded
     * into the name. Skin "blue", env "dev" and "x.css" end up as an inner entry "dev_x.css" under
     * "blue" and a flat key "blue_dev_x.css".
     */
    public void addEnvSkinnedResource(String skinPrefix, String env, String className, String resourceName,
                                   String browsers) {
        
        // A skin with no inner map yet has nothing to remove here; addSkinnedResource creates that
        // map on the re-add.
        HashMap<String, String> map = skinnedResourceClassMap2.get(skinPrefix);
        if (map != null) {
            map.remove(resourceName);
        }   
        
        String skinResourceName = skinPrefix + "_" + resourceName;
        if (skinnedResourceClassMap.get(skinResourceName) != null) {
            skinnedResourceClassMap.remove(skinResourceName);
        }
        
        addSkinnedResource(skinPrefix, className, env + "_" + resourceName,
                           browsers);

    }
    
    // Pega o recurso adequado do browser
    public String handleBrowser(HttpServletRequest request,
                                String resourceName, String className) {
        // The choice of variant is made by BrowserResourceMap from the request; this method only
        // forwards the three values and returns its answer.
        String browseredResourceName =
            browseredResources.handleBrowser(request, resourceName,
                                             className);
        return browseredResourceName;
    }
    
    /**
     * Looks the name up in the plain map, then the flat skinned map, then the browser map,
     * stopping at the first non-null class. A skinned lookup needs the prefixed form, such as
     * "blue_x.css" or "blue_dev_x.css".
     */
    public String getClass(String resourceName) {
        // Reading through the getter means that a map installed by setResourceClassMap is the one
        // consulted.
        String className = getResourceClassMap().get(resourceName);
        
        if (className == null)
            className = getSkinnedResourceClassMap().get(resourceName);
        
        if (className == null)
            className = browseredResources.getClass(resourceName);
        
        return className;
    }

    /**
     * Collects each distinct environment id across all components, in the order first seen;
     * components with ids [dev, prod] and [prod, hml] give [dev, prod, hml]. Component builds the
     * env array from a list it creates in its constructor, so a component with no env lists simply
     * adds nothing.
     */
    public static List<String> getEnvs(Component[] comps) {

        List<String> envs = new ArrayList<String>();

        for (Component component : comps) {

            for (EnvResourceList envResourceList : component.getEnvResourceList()) {

                if (!envs.contains(envResourceList.getEnvId())) {
                    envs.add(envResourceList.getEnvId());
                }

            }

        }

        return envs;

    }
    
    @Override
    public Object clone() {
        // The string maps are copied with HashMap.clone, which shares their String keys and
        // values; since strings are immutable, later puts or removes on either map do not affect
        // the other.
        ResourceMap newRM = new ResourceMap();
        newRM.resourceClassMap = (HashMap)resourceClassMap.clone();
        newRM.classResourcePathMap = (HashMap)classResourcePathMap.clone();
        newRM.skinnedResourceClassMap = (HashMap)skinnedResourceClassMap.clone();
        newRM.browseredResources = (BrowserResourceMap)browseredResources.clone();
        
        // Each per-class list is cloned, so adding or removing names in the copy leaves the
        // original's lists unchanged. skinnedResourceClassMap2 is not copied, so the new instance
        // keeps the empty map from its field initializer.
        Iterator<String> keys = classResourcesMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            ArrayList<String> clone = (ArrayList<String>)classResourcesMap.get(key).clone();
            newRM.classResourcesMap.put(key, clone);
        }
        
        return newRM;
    }

    // Registra os recursos específicos de um ambiente
    public void registerEnvResources(String env,
                                     Component[] comps) {

        // Only env lists whose id equals env are applied, and every other env list of each
        // component is skipped.
        for (Component component : comps) {
            String componentName = component.getComponentType();
            String className = component.getComponentClass().trim();
            String resourcePath = component.getResourcePath();

            EnvResourceList[] resourceList = component.getEnvResourceList();

            for (EnvResourceList envResourceList : resourceList) {

                // The comparison is an exact, case-sensitive string match, so "DEV" does not
                // select lists tagged "dev".
                if (envResourceList.getEnvId().equals(env)) {

                    Resource[] resList = null;

                    // Registra os recursos
                    resList = envResourceList.getResource();
                    if (resList != null) {

                        for (Resource res : resList) {
                            // Each plain resource replaces its default and is stored under env +
                            // "_" + content.
                            addEnvResource(className, env, res.getContent(),
                                           res.getBrowsers());
                        }
                    }


                    SkinnedResource[] skinnedResourceList =
                        envResourceList.getSkinnedResource();
                    if (skinnedResourceList != null) {
                        for (SkinnedResource skinRes : skinnedResourceList) {
                            String browsers = skinRes.getBrowsers();
                            String skin = skinRes.getSkin();
                            String content = skinRes.getContent();
                            // Skinned entries missing a skin or content are skipped silently.
                            if ((skin != null) && (content != null))
                                addEnvSkinnedResource(skin, env,
                                                   className,
                                                   content,
                                                   browsers);
                            

                        }
                    }
                }
            }
        }
    }

    // Registra os recursos padrões dos componentes
    public void registerDefaultResources(Component[] comps) {

        for (Component component : comps) {

            String componentName = component.getComponentType();
            String className = component.getComponentClass().trim();
            String resourcePath = component.getResourcePath();

            DefaultResourceList defaultResourceList =
                component.getDefaultResourceList();

            // Components without a resource path are skipped before anything is stored for them.
            if ((resourcePath == null) || (className == null))
                continue;

            resourcePath = resourcePath.trim();

            // The trimmed path is stored per class and replaces any earlier path stored for the
            // same class name.
            setResourcePath(className, resourcePath);

            // Registra os recursos
            try {
                // If the component has no default list, this getResource call throws; the catch
                // below logs it, and the loop moves on after the path has already been stored. An
                // exception partway through leaves the resources added before it in place.
                Resource[] resList = null;
                resList = defaultResourceList.getResource();
                if (resList != null) {
                    for (Resource res : resList) {
                        addResource(className, res.getContent(),
                                    res.getBrowsers());
                    }
                }
    
                SkinnedResource[] skinnedResourceList =
                    defaultResourceList.getSkinnedResource();
    
                if (skinnedResourceList != null) {
                    for (SkinnedResource skinRes : skinnedResourceList) {
                        String skin = skinRes.getSkin();
                        String content = skinRes.getContent();
                        if ((skin != null) && (content != null))
                            addSkinnedResource(skin, className,
                                               content,
                                               skinRes.getBrowsers());

                    }
                }
            } catch (Exception e) {
                // Logging at info level instead of rethrowing means one component without a
                // resource list does not stop the remaining components from registering.
                getLogger().info(this, componentName + " não tem lista de recursos no arquivo de configuração - " +e.getMessage());
            }

        }

    }

    /**
     * @return the resourceClassMap
     */
    public HashMap<String, String> getResourceClassMap() {
        // The getters return the live maps, so callers that modify them change this instance's
        // state directly.
        return resourceClassMap;
    }

    /**
     * @param resourceClassMap the resourceClassMap to set
     */
    public void setResourceClassMap(HashMap<String, String> resourceClassMap) {
        // The setters replace the map reference without copying it, so later changes made by the
        // caller to that map show up here.
        this.resourceClassMap = resourceClassMap;
    }

    /**
     * @return the classResourcesMap
     */
    public HashMap<String, ArrayList<String>> getClassResourcesMap() {
        return classResourcesMap;
    }

    /**
     * @param classResourcesMap the classResourcesMap to set
     */
    public void setClassResourcesMap(HashMap<String, ArrayList<String>> classResourcesMap) {
        this.classResourcesMap = classResourcesMap;
    }

    /**
     * @return the classResourcePathMap
     */
    public HashMap<String, String> getClassResourcePathMap() {
        return classResourcePathMap;
    }

    /**
     * @param classResourcePathMap the classResourcePathMap to set
     */
    public void setClassResourcePathMap(HashMap<String, String> classResourcePathMap) {
        this.classResourcePathMap = classResourcePathMap;
    }

    /**
     * @return the skinnedResourceClassMap
     */
    public HashMap<String, String> getSkinnedResourceClassMap() {
        return skinnedResourceClassMap;
    }

    /**
     * @param skinnedResourceClassMap the skinnedResourceClassMap to set
     */
    public void setSkinnedResourceClassMap(HashMap<String, String> skinnedResourceClassMap) {
        this.skinnedResourceClassMap = skinnedResourceClassMap;
    }

    /**
     * @return the skinnedResourceClassMap2
     */
    public HashMap<String, HashMap<String, String>> getSkinnedResourceClassMap2() {
        return skinnedResourceClassMap2;
    }

    /**
     * @param skinnedResourceClassMap2 the skinnedResourceClassMap2 to set
     */
    public void setSkinnedResourceClassMap2(HashMap<String, HashMap<String, String>> skinnedResourceClassMap2) {
        this.skinnedResourceClassMap2 = skinnedResourceClassMap2;
    }


}

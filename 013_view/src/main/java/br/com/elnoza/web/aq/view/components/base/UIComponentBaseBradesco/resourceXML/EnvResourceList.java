/*
 * Same two ordered lists as the default list, plus the environment id they belong to; add appends
 * one entry, set replaces a whole list, and get returns an array.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

import java.util.ArrayList;

/**
 * Recursos de um componente próprios de um ambiente de renderização (env-id: IB, NET, INTRANET, PRIVATE, OTHER).
 */
public class EnvResourceList implements java.io.Serializable {

	private ArrayList<Resource> _resourceList = new ArrayList<Resource>();

	private ArrayList<SkinnedResource> _skinnedResourceList = new ArrayList<SkinnedResource>();

	/**
	 * Kept as the string given; nothing here checks or trims it, and it stays null until set.
	 */
	private String _envId;

	public String getEnvId() {
		return this._envId;
	}

	public void setEnvId(String envId) {
		this._envId = envId;
	}

	public EnvResourceList() {
		super();
	}

	public void addResource(Resource vResource) {
		_resourceList.add(vResource);
	}

	public Resource[] getResource() {
		return _resourceList.toArray(new Resource[_resourceList.size()]);
	}

	public void setResource(Resource[] resourceArray) {
		_resourceList.clear();
		for (Resource resource : resourceArray) {
			_resourceList.add(resource);
		}
	}

	public void addSkinnedResource(SkinnedResource vSkinnedResource) {
		_skinnedResourceList.add(vSkinnedResource);
	}

	/**
	 * A fresh array each time; changing its elements' order or slots does not touch the stored
	 * list.
	 */
	public SkinnedResource[] getSkinnedResource() {
		return _skinnedResourceList.toArray(new SkinnedResource[_skinnedResourceList.size()]);
	}

	/**
	 * Clears before copying, so an empty array leaves no skinned resources and a null one throws
	 * with the list already emptied.
	 */
	public void setSkinnedResource(SkinnedResource[] skinnedResourceArray) {
		_skinnedResourceList.clear();
		for (SkinnedResource skinnedResource : skinnedResourceArray) {
			_skinnedResourceList.add(skinnedResource);
		}
	}
}

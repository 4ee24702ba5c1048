/*
 * Declares keyed storage of objects in a named scope, with reading, storing, replacing, removing
 * and presence checks, each allowed to throw any Throwable.
 */
package br.com.elnoza.web.aq.application.cache;

public interface ICacheManager {
	
	public Object get(String key, String scope) throws Throwable;

	public void put(Object object, String key, String scope) throws Throwable;
	
	public void flush(Object object, String key, String scope) throws Throwable;;

	public void remove(String key, String scope) throws Throwable;
	
	public Boolean contains(String key, String scope) throws Throwable;

}

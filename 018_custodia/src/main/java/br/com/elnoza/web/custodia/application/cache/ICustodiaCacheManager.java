/*
 * Stores, reads and removes objects by scope, cache id and lookup key; the implementation sends
 * each scope to its own store.
 */
package br.com.elnoza.web.custodia.application.cache;

public interface ICustodiaCacheManager {
	
	Object get(String scope, String chaveCache, String chaveBusca);
	
    void put(String scope, String chaveCache, String chaveBusca, Object objeto);
    
    void remove(String scope, String chaveCache, String chaveBusca);

}

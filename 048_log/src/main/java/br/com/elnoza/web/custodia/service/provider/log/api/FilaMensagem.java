/*
 * First-in first-out queue of Mensagem whose methods all lock the instance. remove takes from the
 * head and returns null at once when the queue is empty, rather than waiting.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.util.ArrayList;

public class FilaMensagem {
	
	
    private ArrayList queue = new ArrayList();
 
    public synchronized void insere(Mensagem item) {
        queue.add(item);
    }
 
    public synchronized Mensagem remove() {
        Mensagem item;
        if ( queue.size() > 0 ) {
            item = (Mensagem)queue.remove(0);
        }
        else {
           item = null;
        }
        return item;        
    }
  
    public synchronized int size() {
        return queue.size();
    }  
}

/*
 * Groups the method entries configured under one classe element, named by its nome attribute;
 * Log.carrega sets the method collection after construction.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import java.util.Collection;


public class ClasseLog {
	private String nomeClasse;
	private Collection<MetodoLog> metodo;

	public ClasseLog(final String nomeClasse) {
		super();
		this.nomeClasse = nomeClasse;
	}

	public String getNomeClasse() {
		return nomeClasse;
	}

    public Collection<MetodoLog> getMetodo() {
        return metodo;
    }

    public void setMetodo(Collection<MetodoLog> metodo) {
        this.metodo = metodo;
    }

    /**
     * Throws only when the class name and the method collection are both null.
     */
    public void checaConfiguracao() throws Exception{
		if ((nomeClasse == null) && (metodo == null)){
			throw new Exception("Log nao configurado corretamente. "+
					"Deve estar definido o nome da classe e seus metodos para log.");
		}
		
	}
}

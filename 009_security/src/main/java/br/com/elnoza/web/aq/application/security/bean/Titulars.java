/*
 * Ordered list of account holders, grown only by addTitular. Index reads throw outside 0 to count
 * minus one, and getTitular() returns an array copy.
 */
package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Os titulares ({@link Titular}) da conta identificada.
 */
public class Titulars implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Titular> titularList = new ArrayList<Titular>();

	/**
	 * Duplicates and null are accepted.
	 */
	public void addTitular(Titular titular) {
		this.titularList.add(titular);
	}

	public Titular getTitular(int index) {
		return this.titularList.get(index);
	}

	public Titular[] getTitular() {
		return this.titularList.toArray(new Titular[this.titularList.size()]);
	}

	public int getTitularCount() {
		return this.titularList.size();
	}
}

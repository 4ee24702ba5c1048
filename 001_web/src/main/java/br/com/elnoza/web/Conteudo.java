/*
 * Base class for content types such as Banner, Botao and Selo, holding their integer code.
 */
package br.com.elnoza.web;

public class Conteudo {
	/**
	 * Stays 0 until setCodigo is called.
	 */
	private int codigo;
	
	public int getCodigo() {
		return codigo;
	}
	public void setCodigo( int code) {
		this.codigo = code;
	}
}

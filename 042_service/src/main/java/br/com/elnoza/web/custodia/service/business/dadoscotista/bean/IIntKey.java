package br.com.elnoza.web.custodia.service.business.dadoscotista.bean;

/**
 * Objeto identificado por uma chave inteira.
 */
public interface IIntKey {

	/**
	 * Retorna a chave numérica do objeto.
	 * 
	 * @return the int
	 */
	int getKey();
}

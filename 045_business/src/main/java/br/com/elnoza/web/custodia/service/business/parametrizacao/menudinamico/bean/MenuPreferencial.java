/*
 * Pairs a menu item with a display position so that a list of these entries can be ordered by
 * ordemExibicao. The item is held by reference, and both fields start null.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean;

import java.io.Serializable;

public class MenuPreferencial implements Serializable {

	private static final long serialVersionUID = -5741584708523301160L;
	
	private ItemMenu itemMenu;
	
	private Short ordemExibicao;
	
	public ItemMenu getItemMenu() {
		return itemMenu;
	}
	
	public void setItemMenu(ItemMenu pItemMenu) {
		itemMenu = pItemMenu;
	}
	
	public Short getOrdemExibicao() {
		return ordemExibicao;
	}
	
	public void setOrdemExibicao(Short pOrdemExibicao) {
		ordemExibicao = pOrdemExibicao;
	}

}

/*
 * Serializable tree node that pairs one menu item with a list of child nodes and a column number;
 * the child list starts empty and setFilhos replaces it outright.
 */
package br.com.elnoza.web.custodia.view.components.app.UIMenuDinamico;

import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapaItemArvore implements Serializable{

	private static final long serialVersionUID = 9204919087358472389L;
	
	private ItemMenu itemMenu = null;
	/**
	 * Every new node starts in column 1 until setColuna changes it.
	 */
	private int coluna = 1;
	
	private List<MapaItemArvore> filhos = new ArrayList<MapaItemArvore>();
	
	public ItemMenu getItemMenu() {
		return itemMenu;
	}
	public void setItemMenu(ItemMenu pItemMenu) {
		itemMenu = pItemMenu;
	}
	public List<MapaItemArvore> getFilhos() {
		return filhos;
	}
	public void setFilhos(List<MapaItemArvore> pFilhos) {
		filhos = pFilhos;
	}
	public int getColuna() {
		return coluna;
	}
	public void setColuna(int pColuna) {
		coluna = pColuna;
	}
}

package br.com.elnoza.web.aq.application.session.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contém uma lista flat de faixas de endereços IP.
 *  
 *
 */
public class RangeList implements Serializable 
{
	private static final long serialVersionUID = -513930885737232409L;
	/**
	 * Untyped list in which only RangeListItem instances are stored, because addRangeListItem is
	 * the only way items get in.
	 */
	private ArrayList rangeListItems;
	
	public RangeList()
	{
		rangeListItems = new ArrayList();
	}
	
	/**
	 * Obtém um determinado item na lista.
	 * 
	 * @param index
	 * @return RangeListItem
	 */
	public RangeListItem getRangeListItem(int index)
	{
		// Throws IndexOutOfBoundsException when index is outside 0 to count-1.
		return (RangeListItem) rangeListItems.get(index);
	}

	/**
	 * Solicita a quantidade de itens numa lista de faixas de endereço IP.
	 * 
	 * @return
	 */
	public int getRangeListItemCount()
	{
		return rangeListItems.size();
	}
	
	/**
	 * Adiciona um determinado item em uma lista de faixas de endereço IP.
	 * 
	 * @param rangeListItem
	 */
	public void addRangeListItem(RangeListItem rangeListItem)
	{
		rangeListItems.add(rangeListItem);
	}
	
}

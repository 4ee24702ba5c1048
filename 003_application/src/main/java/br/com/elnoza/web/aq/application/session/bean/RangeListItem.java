package br.com.elnoza.web.aq.application.session.bean;

import java.io.Serializable;

/**
 * Representa um item em uma lista de faixa de endereços IP.
 * 
 *
 */
public class RangeListItem implements Serializable 
{
	private static final long serialVersionUID = -3894190317433034572L;

	private String range;

	/**
	 * Keeps the raw text, which may be a comma-separated list of addresses or "*" patterns,
	 * without checking it.
	 */
	public RangeListItem(String pRange)
	{
		this.range = pRange;
	}
	
	public String getRange()
	{
		return range;
	}
}

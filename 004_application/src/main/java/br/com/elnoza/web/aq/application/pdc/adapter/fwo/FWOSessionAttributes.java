/*
 * Serializable holder for two strings kept together, a child session value and a ticket for it.
 * Both start null, and the getters and setters pass references in and out without checks.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.fwo;

import java.io.Serializable;

public class FWOSessionAttributes implements Serializable {
	
	private static final long serialVersionUID = -1035060056104461424L;
	
	private String childSessionFWO = null;
	
	private String ticketForChildSessionFWO = null;
	
	public String getChildSessionFWO() {
		return childSessionFWO;
	}
	
	public void setChildSessionFWO(String childSessionFWOArg) {
		this.childSessionFWO = childSessionFWOArg;
	}
	
	public String getTicketForChildSessionFWO() {
		return ticketForChildSessionFWO;
	}
	
	public void setTicketForChildSessionFWO(String ticketForChildSessionFWOArg) {
		this.ticketForChildSessionFWO = ticketForChildSessionFWOArg;
	}

}

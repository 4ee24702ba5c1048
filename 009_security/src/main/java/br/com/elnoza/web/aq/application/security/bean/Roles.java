/*
 * Holds role names in an ordered list and keeps duplicates. getRole() returns an array copy, so
 * changing that array leaves the list as it is.
 */
package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Os papeis (roles) concedidos a um titular, por exemplo ROLE_CUSTODIA.
 */
public class Roles implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> roleList = new ArrayList<String>();

	public void addRole(String role) {
		this.roleList.add(role);
	}

	public String getRole(int index) {
		return this.roleList.get(index);
	}

	public String[] getRole() {
		return this.roleList.toArray(new String[this.roleList.size()]);
	}

	public int getRoleCount() {
		return this.roleList.size();
	}
}

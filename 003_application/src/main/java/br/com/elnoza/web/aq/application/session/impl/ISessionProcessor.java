/*
 * Hook pair: preProcess takes no input, and postProcess receives an HttpSession.
 */
package br.com.elnoza.web.aq.application.session.impl;

import javax.servlet.http.HttpSession;

public interface ISessionProcessor {
	
	void preProcess();
	
	void postProcess(HttpSession pHttpSession);
}

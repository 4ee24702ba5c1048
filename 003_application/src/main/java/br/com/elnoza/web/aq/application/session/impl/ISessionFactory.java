/*
 * Contract for turning a request into the session the application uses.
 */
package br.com.elnoza.web.aq.application.session.impl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public interface ISessionFactory {
    HttpSession createSession(HttpServletRequest pHttpReq);
}

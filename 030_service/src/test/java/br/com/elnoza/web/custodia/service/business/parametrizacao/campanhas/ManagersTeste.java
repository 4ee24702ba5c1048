/*
 * Hands out do-nothing proxies of the framework's log and session manager interfaces; every call
 * on either returns null.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Test doubles for the framework's log manager (drops messages) and session manager (unused here).
 */
public final class ManagersTeste {

	private ManagersTeste() {
	}

	/**
	 * Returning null suits void and object methods, but a method with a primitive return type
	 * would throw on unboxing.
	 */
	private static Object nada(Class<?> tipo) {
		return Proxy.newProxyInstance(ManagersTeste.class.getClassLoader(), new Class<?>[] {tipo },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});
	}

	public static ILogManager logManager() {
		return (ILogManager) nada(ILogManager.class);
	}

	public static ISessionManager sessionManager() {
		return (ISessionManager) nada(ISessionManager.class);
	}
}

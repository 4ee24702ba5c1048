/*
 * Supplies an ILogManager as a dynamic proxy whose every method returns null, so log calls have no
 * effect.
 */
package br.com.elnoza.web.custodia.service.business.fileserver;

import br.com.elnoza.web.aq.application.log.ILogManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Test double for the framework's log manager (drops messages).
 */
public final class ManagersTeste {

	private ManagersTeste() {
	}

	public static ILogManager logManager() {
		return (ILogManager) Proxy.newProxyInstance(ManagersTeste.class.getClassLoader(),
				new Class<?>[] {ILogManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});
	}
}

/*
 * Builds an ILogManager for tests as a JDK dynamic proxy whose handler answers every call with
 * null.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos;

import br.com.elnoza.web.aq.application.log.ILogManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Test only: a log manager that drops what it is given.
 */
public final class LogManagerTeste {

	private LogManagerTeste() {
	}

	public static ILogManager logManager() {
		return (ILogManager) Proxy.newProxyInstance(LogManagerTeste.class.getClassLoader(),
				new Class<?>[] {ILogManager.class }, new InvocationHandler() {
					// A null returned for a method declared with a primitive return type makes the
					// proxy throw NullPointerException, so this handler only fits void and
					// object-returning methods.
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});
	}
}

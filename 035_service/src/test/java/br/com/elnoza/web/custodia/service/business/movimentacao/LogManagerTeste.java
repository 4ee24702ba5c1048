/*
 * Builds interface implementations at run time with java.lang.reflect.Proxy. Each call goes to an
 * InvocationHandler that decides by method name alone, so interface methods that follow the naming
 * pattern need no change here.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Test only: a log manager that drops what it is given, and an object manager whose session and
 * request are one map (no web container).
 */
public final class LogManagerTeste {

	/**
	 * Private: the class only offers its two static factories.
	 */
	private LogManagerTeste() {
	}

	public static ILogManager logManager() {
		return (ILogManager) Proxy.newProxyInstance(LogManagerTeste.class.getClassLoader(),
				new Class<?>[] {ILogManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						// Every call, whatever its arguments, does nothing and returns null.
						return null;
					}
				});
	}

	public static IObjectManager objectManager() {
		// Each call to objectManager captures a new map, so two proxies never share attributes.
		// Within one proxy, every get/set/remove...Attribute method uses this same map, whatever
		// scope its name suggests.
		final Map<String, Object> atributos = new HashMap<String, Object>();
		return (IObjectManager) Proxy.newProxyInstance(LogManagerTeste.class.getClassLoader(),
				new Class<?>[] {IObjectManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String nome = method.getName();
						if (nome.startsWith("get") && nome.endsWith("Attribute")) {
							// The first argument is the attribute key; a missing key gives null.
							return atributos.get(args[0]);
						} else if (nome.startsWith("set") && nome.endsWith("Attribute")) {
							// The key must be a String or the cast throws ClassCastException; a
							// second set under the same key replaces the value.
							atributos.put((String) args[0], args[1]);
						} else if (nome.startsWith("remove") && nome.endsWith("Attribute")) {
							atributos.remove(args[0]);
						} else {
							// Any other method throws UnsupportedOperationException, and that
							// includes equals, hashCode and toString, which Proxy also routes
							// through this handler.
							throw new UnsupportedOperationException(nome);
						}
						// Setters and removers return nothing.
						return null;
					}
				});
	}
}

package br.com.elnoza.web.custodia.service.business.dadoscliente;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Test doubles for the framework's log manager (drops messages) and object manager (session
 * attributes in a map, one HTTP session).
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

	public static IObjectManager objectManager() {
		final Map<String, Object> sessao = new HashMap<String, Object>();
		return (IObjectManager) Proxy.newProxyInstance(ManagersTeste.class.getClassLoader(),
				new Class<?>[] {IObjectManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String nome = method.getName();
						if ("getSessionAttribute".equals(nome)) {
							return sessao.get(args[0]);
						} else if ("setSessionAttribute".equals(nome)) {
							sessao.put((String) args[0], args[1]);
						} else if ("removeSessionAttribute".equals(nome)) {
							sessao.remove(args[0]);
						} else {
							throw new UnsupportedOperationException(nome);
						}
						return null;
					}
				});
	}
}

/*
 * Hands out proxies of the framework's log, object and session managers. The log proxy returns
 * null for every call. The object proxy keeps session and request attributes in two maps and picks
 * between them by method name. The session proxy returns one security bean whose custody session
 * control detail is CONTROLE and throws for anything else.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.ISessionManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Test doubles for the framework's log manager (drops messages), object manager (session and
 * request attributes in maps) and session manager (the security data of one login, whose custody
 * session control is CONTROLE).
 */
public final class ManagersTeste {

	/**
	 * Stored under custodia_session_ctrl in the security bean, so tests can compare against it.
	 */
	public static final String CONTROLE = "CTRL0001";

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
		// Both maps are created on each objectManager() call, so each proxy has its own attributes
		// and two proxies share none.
		final Map<String, Object> sessao = new HashMap<String, Object>();
		final Map<String, Object> requisicao = new HashMap<String, Object>();
		return (IObjectManager) Proxy.newProxyInstance(ManagersTeste.class.getClassLoader(),
				new Class<?>[] {IObjectManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String nome = method.getName();
						// Any method name containing "Request" uses the request map, and every
						// other name uses the session map.
						Map<String, Object> mapa = nome.contains("Request") ? requisicao : sessao;
						// get returns the value stored under the first argument, or null when it
						// is absent. set stores the second argument under the first, cast to
						// String. Any name not starting with get, set or remove throws.
						if (nome.startsWith("get")) {
							return mapa.get(args[0]);
						} else if (nome.startsWith("set")) {
							mapa.put((String) args[0], args[1]);
						} else if (nome.startsWith("remove")) {
							mapa.remove(args[0]);
						} else {
							throw new UnsupportedOperationException(nome);
						}
						// set and remove return null, which fits void methods.
						return null;
					}
				});
	}

	public static ISessionManager sessionManager() {
		// One bean is created per sessionManager() call and returned on every getSecurityDataBean
		// call, so changes made to it persist for that proxy.
		final SecurityDataBean dados = new SecurityDataBean("tech", "usuario");
		dados.addDetailProperty("custodia_session_ctrl", CONTROLE);
		return (ISessionManager) Proxy.newProxyInstance(ManagersTeste.class.getClassLoader(),
				new Class<?>[] {ISessionManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if ("getSecurityDataBean".equals(method.getName())) {
							return dados;
						}
						// Every method other than getSecurityDataBean throws, naming the method.
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}

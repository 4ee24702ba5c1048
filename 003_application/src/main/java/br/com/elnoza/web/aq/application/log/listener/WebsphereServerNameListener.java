/*
 * At web application startup, makes sure a JVM system property holds the server name. A context
 * init parameter gives the name of that property. If the property is unset, the server name is
 * read through reflection from an application-server class and stored under it. Messages go to two
 * PrintStreams, which default to System.out and System.err or are passed to the second
 * constructor. Shutdown does nothing.
 */
package br.com.elnoza.web.aq.application.log.listener;

import java.io.PrintStream;
import java.lang.reflect.Method;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class WebsphereServerNameListener implements ServletContextListener {
	
	/**
	 * Names the web.xml context parameter whose value is itself the name of the JVM system
	 * property to check.
	 */
	static final String SERVER_NAME_KEY = "br.com.elnoza.web.aq.application.log.listener.SERVER_NAME_KEY";

	private PrintStream outputConsole = null;
	
	private PrintStream errorConsole = null;

	public WebsphereServerNameListener() {
		outputConsole = System.out;
		errorConsole = System.err;
	}
	
	/**
	 * Lets callers redirect the messages, for example to capture them.
	 */
	public WebsphereServerNameListener( PrintStream outputConsoleParam, PrintStream errorConsoleParam){
		outputConsole = outputConsoleParam;
		errorConsole = errorConsoleParam;
	}

	public void contextDestroyed(ServletContextEvent event) {

	}

	public void contextInitialized(ServletContextEvent event) {

		ServletContext servletContext = event.getServletContext();

		atribuirNomeServidor(servletContext);
	}

	void atribuirNomeServidor(ServletContext servletContext) {
		String chave = obterParametroDoContexto(servletContext);

		// Without the context parameter nothing is set, and a property that is already defined is
		// kept, so an explicit JVM value takes precedence over detection.
		if (chave != null) {
			String serverName = obterParametroDaMaquinaVirtual(chave);

			if ( serverName == null ) {
				atribuirNomeServidorAutomaticamente(chave);
			}
		}
	}

	String obterParametroDoContexto(ServletContext servletContext) {
		String parametro = servletContext.getInitParameter(SERVER_NAME_KEY);
		
		if ( parametro == null  ) {
			errorConsole.println("O parametro de contexto " + SERVER_NAME_KEY + " deve ser definido no web.xml.");
		}
		else {
			outputConsole.println("Nome do parametro de JVM que identifica o servidor: " + parametro);
		}

		return parametro;
	}

	String obterParametroDaMaquinaVirtual(String chave) {
		String nomeDoServidor =  System.getProperty(chave);
		outputConsole.println("Valor do parametro de JVM que identifica o servidor: " + nomeDoServidor);
		return nomeDoServidor;
	}

	void atribuirNomeServidorAutomaticamente(String chave) {
		// A null result means detection failed, and then no property is set.
		String serverName = obterNomeServidorWebsphere("com.ibm.websphere.runtime.ServerName");

		if (serverName != null) {
			System.setProperty(chave, serverName);
			outputConsole.println("Valor do parametro de JVM que identifica o servidor atribuido automaticamente: " + serverName);
		}
	}

	String obterNomeServidorWebsphere(String className) {
		String serverName = null;
		try {
			Class<?> serverNameClass = Class.forName(className);
			
			// The null argument arrays select a no-argument method and make a static call with no
			// arguments; any failure, such as the class being absent, goes to the catch and yields
			// null.
			Method method = serverNameClass.getMethod("getDisplayName",null);

			serverName = (String) method.invoke(null,null);
		}
		catch (Exception e) {
			
			errorConsole.println("Nao foi possivel obter o nome do servidor automaticamente. Caso esteja utilizando um servidor de aplicacao " +
						"diferente do WebSphere adicione um parametro de JVM para identifica-lo. O nome do parametro de JVM deve ser configurado " +
						"como parametro de contexto SERVER_NAME_KEY no web.xml.");
			e.printStackTrace();
		}

		return serverName;
	}
}

/*
 * Base listener that passes only session-created events, cast, to the subclass's perform, and
 * drops every other application event.
 */
package br.com.elnoza.web.aq.application.session.listener;

import br.com.elnoza.web.aq.application.session.event.HttpSessionCreatedEvent;

import java.io.Serializable;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public abstract class OnCreatedApplicationListener implements ApplicationListener, Serializable {

	private static final long serialVersionUID = 1885335550027116717L;

	public OnCreatedApplicationListener() {
	}

	/**
	 * Every published event reaches this method, so the type test is required.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		if (event instanceof HttpSessionCreatedEvent) {
			perform((HttpSessionCreatedEvent) event);
		}
	}

	public abstract void perform(HttpSessionCreatedEvent pEvent);

}

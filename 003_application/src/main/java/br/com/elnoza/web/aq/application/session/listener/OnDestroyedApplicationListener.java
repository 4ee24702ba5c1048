/*
 * Base listener that passes only session-destroyed events, cast, to the subclass's perform, and
 * drops every other application event.
 */
package br.com.elnoza.web.aq.application.session.listener;

import br.com.elnoza.web.aq.application.session.event.HttpSessionDestroyedEvent;

import java.io.Serializable;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public abstract class OnDestroyedApplicationListener implements ApplicationListener, Serializable {

	private static final long serialVersionUID = -6213227000694036860L;

	public OnDestroyedApplicationListener() {
	}

	/**
	 * Every published event reaches this method, so the type test is required before the cast.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		if (event instanceof HttpSessionDestroyedEvent) {
			perform((HttpSessionDestroyedEvent) event);
		}
	}

	public abstract void perform(HttpSessionDestroyedEvent pEvent);

}

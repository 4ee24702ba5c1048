/*
 * Base listener that narrows all application events down to attribute-removed session events. It
 * casts each one and passes it to the subclass's perform, and ignores every other event type.
 */
package br.com.elnoza.web.aq.application.session.listener;

import br.com.elnoza.web.aq.application.session.event.HttpSessionAttributeRemovedEvent;

import java.io.Serializable;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public abstract class OnAttributeRemovedApplicationListener implements ApplicationListener,
        Serializable {

    private static final long serialVersionUID = -2270842086874220379L;

    public OnAttributeRemovedApplicationListener() {
    }

    /**
     * Because the listener type is raw, any published event arrives here, and this instanceof test
     * does the filtering.
     */
    public void onApplicationEvent(ApplicationEvent event) {
        if (event instanceof HttpSessionAttributeRemovedEvent) {
            perform((HttpSessionAttributeRemovedEvent) event);
        }
    }

    public abstract void perform(HttpSessionAttributeRemovedEvent pEvent);

}

/*
 * Base listener that narrows all application events down to attribute-replaced session events. It
 * casts each one and passes it to the subclass's perform, and ignores every other event type.
 */
package br.com.elnoza.web.aq.application.session.listener;

import br.com.elnoza.web.aq.application.session.event.HttpSessionAttributeReplacedEvent;

import java.io.Serializable;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public abstract class OnAttributeReplacedApplicationListener implements ApplicationListener,
        Serializable {

    private static final long serialVersionUID = -7253890317206027784L;

    public OnAttributeReplacedApplicationListener() {
    }

    /**
     * Because the listener type is raw, any published event arrives here, and this instanceof test
     * does the filtering.
     */
    public void onApplicationEvent(ApplicationEvent event) {
        if (event instanceof HttpSessionAttributeReplacedEvent) {
            perform((HttpSessionAttributeReplacedEvent) event);
        }
    }

    public abstract void perform(HttpSessionAttributeReplacedEvent pEvent);

}

/*
 * Base listener that narrows all application events down to attribute-added session events. It
 * casts each one and passes it to the subclass's perform, and ignores every other type without
 * notice.
 */
package br.com.elnoza.web.aq.application.session.listener;

import br.com.elnoza.web.aq.application.session.event.HttpSessionAttributeAddedEvent;

import java.io.Serializable;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public abstract class OnAttributeAddedApplicationListener implements ApplicationListener,
        Serializable {

    private static final long serialVersionUID = -8662510211063014266L;

    public OnAttributeAddedApplicationListener() {
    }

    /**
     * The raw listener type receives every published event, so this check is the only filter.
     */
    public void onApplicationEvent(ApplicationEvent event) {
        if (event instanceof HttpSessionAttributeAddedEvent) {
            perform((HttpSessionAttributeAddedEvent) event);
        }
    }

    public abstract void perform(HttpSessionAttributeAddedEvent pEvent);

}

package br.com.elnoza.web.custodia.view.listener;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

/**
 * Classe wrapper para configurar um bean do Spring como listener.
 * 
 */
public abstract class PhaseListenerWrapper implements PhaseListener {
    /** serialVersionUID. */
    private static final long serialVersionUID = 4512981033553420261L;

    /** listener. */
    private PhaseListener listener;

    /**
     * Nome do bean.
     * 
     * @return O nome do bean.
     */
    public abstract String getListenerName();

    /**
     * {@inheritDoc}
     */
    @Override
    public void afterPhase(PhaseEvent event) {
        // Assumes getPhaseId ran first to resolve the listener; JSF calls it at registration,
        // otherwise this throws NullPointerException.
        listener.afterPhase(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beforePhase(PhaseEvent event) {
        listener.beforePhase(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PhaseId getPhaseId() {
        if (listener == null) {
            // The Spring bean is resolved lazily on first getPhaseId, since the Spring context may
            // not exist when JSF instantiates the wrapper; unsynchronized, so a race only repeats
            // the lookup.
            listener = (PhaseListener) BradescoSpringUtils.getBeanById(getListenerName());
        }
        return listener.getPhaseId();
    }
}

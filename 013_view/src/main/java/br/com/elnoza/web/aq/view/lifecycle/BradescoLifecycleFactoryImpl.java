package br.com.elnoza.web.aq.view.lifecycle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;

/**
 * Implementação customizada de LifecycleFactory que registra uma instancia
 * do BradescoLifecycleImpl como ciclo de vida padrão.
 *
 */
public class BradescoLifecycleFactoryImpl extends LifecycleFactory {

	// ------------------------------------------------------------ Constructors
	/**
	 * Cria uma implementaçao de LifeCycleFactory que cria uma instancia do ciclo de vida
	 * AQ Standard 
	 */
	public BradescoLifecycleFactoryImpl() {
		// This is called from the constructor, but instance field initializers run before the
		// constructor body, so the lifecycles map already exists here.
		addLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE,
			new BradescoLifecycleImpl());
	}

	// ---------------------------------------------------- Lifecycle Attributes
	/** Os mapeamentos do identificador de ciclo de vida registrados */
	private final Map lifecycles = new HashMap();

	// ------------------------------------------------------- Lifecycle Methods
	/**
	 * Adiciona uma nova instancia de Lifecycle para o id especificado.
	 * 
	 * @param id identificador
	 * @param lifecycle instancia
	 * @throws IllegalArgumentException caso o id já exista
	 */
	public void addLifecycle(String id, Lifecycle lifecycle) {
		// Access is synchronized on the map itself because the factory is shared across requests.
		synchronized (lifecycles) {
			// A duplicate id is rejected rather than replaced, so DEFAULT_LIFECYCLE cannot be
			// overridden once the constructor has registered it.
			if (lifecycles.get(id) != null) {
				throw new IllegalArgumentException("Lifecycle com o id '" + id
					+ "' já existe.");
			}
			lifecycles.put(id, lifecycle);
		}
	}

	/**
	 * Retorna uma instancia referente ao identificador
	 * 
	 * @param id identificador do ciclo de vida
	 * 
	 * @throws IllegalArgumentException caso o id não exista
	 */
	public Lifecycle getLifecycle(String id) throws FacesException {
		Lifecycle lifecycle;
		synchronized (lifecycles) {
			lifecycle = (Lifecycle) lifecycles.get(id);
			if (lifecycle == null) {
				// An unknown id throws IllegalArgumentException, not FacesException, despite the
				// declared throws clause.
				throw new IllegalArgumentException("Lifecycle desconhecido '"
					+ id + "'.");
			}
		}
		return lifecycle;
	}

	/**
	 * 
	 * @see LifecycleFactory#getLifecycleIds()
	 */
	public Iterator getLifecycleIds() {
		// The iterator is returned without holding the lock, so an addLifecycle running while a
		// caller iterates can cause a ConcurrentModificationException.
		return lifecycles.keySet().iterator();
	}
}

package br.com.elnoza.web.aq.view.lifecycle;

import org.apache.myfaces.lifecycle.LifecycleImpl;

/**
 * Lifecycle padrão registrado pelo {@link BradescoLifecycleFactoryImpl}: as seis fases do JSF
 * executadas pela implementação do MyFaces, com os phase listeners registrados na aplicação.
 */
public class BradescoLifecycleImpl extends LifecycleImpl {

	/**
	 * Public no-argument constructor. The tests create one directly to build PhaseEvent instances.
	 */
	public BradescoLifecycleImpl() {
		super();
	}
}

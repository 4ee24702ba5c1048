package br.com.elnoza.web.aq.view.lifecycle;

import static org.junit.Assert.assertTrue;

import javax.faces.lifecycle.LifecycleFactory;

import org.junit.Test;

/** The factory hands out the Bradesco lifecycle by the default id and knows no other. */
public class BradescoLifecycleFactoryImplTest {

	@Test
	public void defaultLifecycleIsBradescosAndUnknownIdsAreRejected() {
		BradescoLifecycleFactoryImpl factory = new BradescoLifecycleFactoryImpl();
		assertTrue(factory.getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE) instanceof BradescoLifecycleImpl);
		try {
			// Any id other than DEFAULT_LIFECYCLE must throw IllegalArgumentException. Returning a
			// value, null included, reaches fail().
			factory.getLifecycle("outro");
			org.junit.Assert.fail();
		} catch (IllegalArgumentException expected) {
			// esperado
		}
	}
}

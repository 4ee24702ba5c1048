/*
 * Builds one EasyMock control and mock per interface given to the constructor, stored by fully
 * qualified interface name. Tests fetch mocks by interface, record expectations, call replay, then
 * exercise code; tearDown resets every control before the onTearDown hook.
 */
package br.com.elnoza.web.aq.test.base.unit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import junit.framework.TestCase;

import org.easymock.MockControl;

public class BradescoUnitTestBase extends TestCase  {
	
	/**
	 * Filled in the constructor; the field initializer runs before the constructor body, so the
	 * map exists when init is called.
	 */
	private Map mockEntityMap = new HashMap();
	
	public BradescoUnitTestBase() {
		this(null);
	}
	
	public BradescoUnitTestBase(Class[] interfaces) {
		init(interfaces);
	}
	
	protected void setUp() {
	}
	
	protected void init(Class[] mockInterfaces) {
		this.buildMocks(mockInterfaces);
	}

	protected void buildMocks(Class[] interfaces) {
		if (this.isNotNullAndNotEmpty(interfaces)) {
			for (int i=0; i<interfaces.length; i++) {
				Class interfaceClass = interfaces[i];
				MockControl theControl = MockControl.createControl(interfaceClass);
				Object theMock = theControl.getMock();
				MockEntity theEntity = new MockEntity(theControl, theMock);
				// Keyed by name, so a repeated interface replaces the earlier entry; a null or
				// empty array adds nothing.
				this.mockEntityMap.put(interfaceClass.getName(), theEntity);
			}
		}
	}
	
	protected MockControl getMockControl(Class interfaceClass) {
		return this.getMockEntity(interfaceClass).getMockControl();
	}
	
	protected Object getMockObject(Class interfaceClass) {
		return this.getMockEntity(interfaceClass).getMock();
	}
	
	protected MockEntity getMockEntity(Class interfaceClass) {
		// Returns null for an interface not given to the constructor, so getMockControl and
		// getMockObject then throw NullPointerException.
		return (MockEntity)this.mockEntityMap.get(interfaceClass.getName());
	}
	
	protected void tearDown() {
		reset();
		this.onTearDown();
	}
	
	protected void onTearDown() {
	}
	
	private boolean isNotNullAndNotEmpty(Object[] theArray) {
		if (theArray == null || theArray.length == 0) {
			return false;
		} else {
			return true;
		}	
	}

	protected void replay() {
		Iterator it = this.mockEntityMap.values().iterator();
		while (it.hasNext()) {
			MockEntity mockEntity = (MockEntity)it.next();
			mockEntity.getMockControl().replay();
		}
	}

	protected void reset() {
		Iterator it = this.mockEntityMap.values().iterator();
		while (it.hasNext()) {
			MockEntity mockEntity = (MockEntity)it.next();
			mockEntity.getMockControl().reset();
		}
	}
}

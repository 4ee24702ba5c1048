/*
 * Pairs an EasyMock control with the mock it created, so the test base can look both up under one
 * map key.
 */
package br.com.elnoza.web.aq.test.base.unit;

import org.easymock.MockControl;

public class MockEntity {

	private MockControl mockControl;
	
	private Object mock;
	
	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public MockEntity() {
		this(null, null);
	}
	
	public MockEntity(MockControl mockControlArg, Object mockArg) {
		this.setMockControl(mockControlArg);
		this.setMock(mockArg);
	}
	
	public Object getMock() {
		return this.mock;
	}

	public void setMock(Object mockArg) {
		this.mock = mockArg;
	}

	public MockControl getMockControl() {
		return this.mockControl;
	}

	public void setMockControl(MockControl mockControlArg) {
		this.mockControl = mockControlArg;
	}
	
	
}

/*
 * Adapter subclass in which every invoke overload passes just the process id to the inherited
 * invokeProcess. The createSession flag and the abstractChildSessionID argument have no effect on
 * the result.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.base;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;

public class IntranetLoginPdcBaseAdapter extends PdcBaseAdapter {
		
	/**
	 * The protected constructor limits creation to subclasses and classes in the same package.
	 */
	protected IntranetLoginPdcBaseAdapter() {
		super();
	}

	@Override
	protected String invoke(String processID) throws PdcAdapterException, PdcConnectorException {
		return this.invokeProcess(processID);
	}

	@Override
	protected String invoke(String processID, String abstractChildSessionID) throws PdcAdapterException, PdcConnectorException {
		return this.invokeProcess(processID);
	}

	@Override
	protected String invoke(String processID, boolean createSession, String abstractChildSessionID) throws PdcAdapterException,
			PdcConnectorException {
		return this.invokeProcess(processID);
	}

}

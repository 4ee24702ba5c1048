package ${adapterPackage}.${adapterName?lower_case};

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import ${bindingRequestPackage}.${baseClassRequestName};
import ${bindingResponsePackage}.${baseClassResponseName};

/**
 * Adaptador do processo PDC ${processName} (versão ${processVersion}).
 * ${adapterDescription!""}
 */
public interface I${adapterName}${adapterSuffix} {

	public ${baseClassResponseName} invokeProcess(final ${baseClassRequestName} request) throws PdcAdapterException, PdcConnectorException;
}

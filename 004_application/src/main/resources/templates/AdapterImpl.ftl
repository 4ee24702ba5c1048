package ${adapterPackage}.${adapterName?lower_case};

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import ${bindingRequestPackage}.${baseClassRequestName};
import ${bindingResponsePackage}.${baseClassResponseName};

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Adaptador do processo PDC ${processName} (versão ${processVersion}), grupo ${adapterGroup!""}.
 * Configurado no bean ${adapterName}${adapterSuffix}.
 */
public class ${adapterName}${adapterSuffix}Impl extends PdcBaseAdapter implements I${adapterName}AdapterMapping, I${adapterName}${adapterSuffix}, Serializable {

	private static final long serialVersionUID = 1L;

	public ${baseClassResponseName} invokeProcess(final ${baseClassRequestName} request) throws PdcAdapterException, PdcConnectorException {
		return this.invokeProcess(request, ${isPDCSessionIdNeeded?string("true", "false")});
	}

	public ${baseClassResponseName} invokeProcess(final ${baseClassRequestName} request, final boolean isPDCSessionIdNeeded) throws PdcAdapterException, PdcConnectorException {
		checkSession(isPDCSessionIdNeeded);
		String message = this.mappingRequest(request);
		String response = this.invoke(message, isPDCSessionIdNeeded);
		return this.mappingResponse(response);
	}

	public ${baseClassResponseName} invokeProcess(final ${baseClassRequestName} request, final String stateID) throws PdcAdapterException, PdcConnectorException {
		return this.mappingResponse(this.invoke(this.mappingRequest(request), stateID));
	}

	public ${baseClassResponseName}[] invokeProcess(final ${baseClassRequestName} request, final String stateID, final int numItensWeb, final int numItensMF) throws PdcAdapterException, PdcConnectorException {
		String[] responses = this.invoke(this.mappingRequest(request), stateID, numItensWeb, numItensMF);
		${baseClassResponseName}[] pages = new ${baseClassResponseName}[responses.length];
		for (int i = 0; i < responses.length; i++) {
			pages[i] = responses[i] == null ? null : this.mappingResponse(responses[i]);
		}
		return pages;
	}

	public String mappingRequest(final ${baseClassRequestName} message) {
		StringWriter textMessage = new StringWriter();
		try {
			message.marshal(textMessage);
		} catch (ValidationException error) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0006", "Error validating request.", error);
		} catch (MarshalException error) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0007", "Error marshalling request.", error);
		}
		return textMessage.toString();
	}

	public ${baseClassResponseName} mappingResponse(final String response) {
		try {
			return ${baseClassResponseName}.unmarshal(new StringReader(response));
		} catch (ValidationException error) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0008", "Error validating response.", error);
		} catch (MarshalException error) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0009", "Error marshalling response.", error);
		}
	}
}

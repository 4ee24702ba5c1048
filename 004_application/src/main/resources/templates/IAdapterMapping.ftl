package ${adapterPackage}.${adapterName?lower_case};

import ${bindingRequestPackage}.${baseClassRequestName};
import ${bindingResponsePackage}.${baseClassResponseName};

/**
 * Conversão entre os objetos do processo ${processName} e as mensagens XML do PDC.
 */
public interface I${adapterName}AdapterMapping {

	public String mappingRequest(final ${baseClassRequestName} message);

	public ${baseClassResponseName} mappingResponse(final String response);
}

package ${factoryPackage};

import java.io.Serializable;

/**
 * Fábrica dos adaptadores PDC configurados no bean de mesmo nome (um atributo por adaptador).
 */
public final class ${factoryClassName} implements Serializable {

	private static final long serialVersionUID = 1L;
<#list adaptersList as adapter>

	private ${adapter.adapterPackage}.${adapter.adapterName?lower_case}.I${adapter.adapterName}${adapterSuffix} ${adapter.adapterName?uncap_first}${adapterSuffix} = null;

	public ${adapter.adapterPackage}.${adapter.adapterName?lower_case}.I${adapter.adapterName}${adapterSuffix} get${adapter.adapterName}${adapterSuffix}() {
		return ${adapter.adapterName?uncap_first}${adapterSuffix};
	}

	public void set${adapter.adapterName}${adapterSuffix}(${adapter.adapterPackage}.${adapter.adapterName?lower_case}.I${adapter.adapterName}${adapterSuffix} p${adapter.adapterName}${adapterSuffix}) {
		this.${adapter.adapterName?uncap_first}${adapterSuffix} = p${adapter.adapterName}${adapterSuffix};
	}
</#list>

	private ${factoryClassName}() {
	}

	public static ${factoryClassName} getInstance() {
		return new ${factoryClassName}();
	}
}

<bean id="${adapterName}${adapterSuffix}" class="${adapterPackage}.${adapterName?lower_case}.${adapterName}${adapterSuffix}Impl" parent="PDCAdapterAbstract">
	<property name="group" value="${adapterGroup!""}"/>
	<property name="description" value="${adapterDescription!""}"/>
	<property name="processName" value="${processName}"/>
	<property name="processVersion" value="${processVersion}"/>
	<property name="processProduct" value="${processProduct!""}"/>
	<property name="keepState" value="true"/>
	<property name="isLoginRequired" value="${isLoginRequired!""}"/>
	<property name="pdcConnector" ref="${pdcConnector}"/>
	<property name="factoryId" value="${factoryId!""}"/>
	<property name="factoryPackage" value="${factoryPackage!""}"/>
	<property name="factoryClassName" value="${factoryClassName!""}"/>
	<property name="adapterPackage" value="${adapterPackage}"/>
	<property name="baseClassRequestName" value="${baseClassRequestName}"/>
	<property name="baseClassResponseName" value="${baseClassResponseName}"/>
	<property name="isNewAwbFrameworkVersion" value="${useNewAwbFrameworkVersion?string("true", "false")}"/>
</bean>

<bean id="${factoryId}" class="${factoryPackage}.${factoryClassName}" factory-method="getInstance">
</bean>

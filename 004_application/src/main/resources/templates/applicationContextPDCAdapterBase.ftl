<bean id="PDCAdapterAbstract" abstract="true">
	<property name="pdcConnector" ref="${pdcConnector}"/>
</bean>

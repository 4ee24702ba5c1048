package br.com.elnoza.web.aq.application.log.glog.bean;

import br.com.elnoza.web.aq.application.log.glog.GlogConfiguration;
import br.com.elnoza.web.aq.application.log.glog.GlogConstants;
import br.com.elnoza.web.aq.application.log.glog.GlogEvents;
import br.com.elnoza.web.aq.application.util.ObjectUtils;
import br.com.elnoza.web.aq.application.util.PropertiesChooser;
import br.com.elnoza.web.aq.application.util.ThreadUtils;

/**
 * Dados Default para ser utilizado pelo log de DadosGLOG
 */
public class DefaultLogData{

	/**
	 * User type used when no username is bound to the current thread.
	 */
	private static final String UNKNOWN_USER_TYPE = "3";

	private static final long serialVersionUID = 1L;

	private String autorizingUserCode = "";

	private String autorizingUserType = "";

	private String channelCode	= "";

	private String channelName = "";

	private String className = null;

	private String costCenter = "";

	private int dependenceCode = 0;

	private int dependenceExtensionCode = 0;

	private String driver = "";

	private int enterpriseCode = 0;

	private String errorCode = "";

	/**
	 * Shared by all instances; setGlogEvents replaces it for every DefaultLogData, not just this
	 * one.
	 */
	private static GlogEvents glogEvents = GlogConfiguration.getInstance().getGlogEvents();

	private int eventGroupCode = 0;

	private String functionalBlock = "";

	private PropertiesChooser glogProperties = GlogConfiguration.getInstance().getGlogProperties();

	private int logicLogCode =	0;

	private Object message = "";

	private String operationId = "";

	private String peripheralCode = "";

	private String port = "";

	private String process = "";

	private String productName = "";

	private String sessionId = "";

	private Throwable throwable = null;

	private String dumpType = "";

	private String dumpArea = "";

	private String transaction = "";

	private String userCode	= "";

	private String userType = "";

	private String level = "";

	/**
	 * Fields are filled from the glog properties; the user code and operation id are set last
	 * because they may override the user type set above.
	 */
	public DefaultLogData(){
		setApplication(glogProperties.getProperty(GlogConstants.GLOG_APPLICATION.getKey()));
		setUserType(glogProperties.getProperty(GlogConstants.GLOG_USER_TYPE.getKey()));
		setAutorizingUserType(glogProperties.getProperty(GlogConstants.GLOG_AUTHORIZE_USER_TYPE.getKey()));
		setAutorizingUserCode(glogProperties.getProperty(GlogConstants.GLOG_AUTHORIZE_USER_CODE.getKey()));
		setChannelCode(glogProperties.getProperty(GlogConstants.GLOG_CHANNEL_CODE.getKey()));
		setChannelName(glogProperties.getProperty(GlogConstants.GLOG_CHANNEL_NAME.getKey()));
		setCostCenter(glogProperties.getProperty(GlogConstants.GLOG_COST_CENTER.getKey()));
		setDependenceCode(glogProperties.getInt(GlogConstants.GLOG_DEPENDENCE_CODE.getKey()));
		setEnterpriseCode(glogProperties.getInt(GlogConstants.GLOG_ENTERPRISE_CODE.getKey()));
		setDependenceExtensionCode(glogProperties.getInt(GlogConstants.GLOG_DEPENDENCE_EXTENSION_CODE.getKey()));
		setPeripheralCode(glogProperties.getProperty(GlogConstants.GLOG_PERIPHERAL_ID.getKey()));
		eventGroupCode = glogProperties.getInt(GlogConstants.GLOG_EVENT_GROUP_CODE.getKey());
		logicLogCode = glogProperties.getInt(GlogConstants.GLOG_LOGIC_LOG_CODE.getKey());
		// Must run after the earlier setUserType call, since loadDefaultUsername sets the user
		// type again based on whether a username was found.
		setUserCode(loadDefaultUsername());
		setOperationId(loadDefaultOperationId());
	}

	/**
	 * With a username on the thread, the configured user type is used; otherwise the type becomes
	 * UNKNOWN_USER_TYPE and the configured default user code is returned.
	 */
	private String loadDefaultUsername() {
		String username = (String) ThreadUtils.getValue("username");
		if(ObjectUtils.isNotNull(username)){
			setUserType(glogProperties.getProperty(GlogConstants.GLOG_USER_TYPE.getKey()));
			return username;
		}
		setUserType(UNKNOWN_USER_TYPE);
		return glogProperties.getProperty(GlogConstants.GLOG_USER_CODE.getKey());
	}

	/**
	 * The operation id bound to the thread takes precedence over the configured default.
	 */
	private String loadDefaultOperationId() {
		String operationId = (String) ThreadUtils.getValue("operationId");
		if(ObjectUtils.isNotNull(operationId)){
			return operationId;
		}
		return glogProperties.getProperty(GlogConstants.GLOG_OPERATION_ID.getKey());
	}

	/**
	 * @return autorizingUserCode
	 */
	public String getAutorizingUserCode() {
		return autorizingUserCode;
	}

	/**
	 * @return autorizingUserType
	 */
	public String getAutorizingUserType() {
		return autorizingUserType;
	}

	/**
	 * @return channelCode
	 */
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * @return channelName
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * @return the class or interface name
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * @return costCenter
	 */
	public String getCostCenter() {
		return costCenter;
	}

	/**
	 * @return dependenceCode
	 */
	public int getDependenceCode() {
		return dependenceCode;
	}

	/**
	 * @return dependenceExtensionCode
	 */
	public int getDependenceExtensionCode() {
		return dependenceExtensionCode;
	}

	/**
	 * @return driver
	 */
	public String getDriver() {
		return driver;
	}

	/**
	 * @return enterpriseCode
	 */
	public int getEnterpriseCode() {
		return enterpriseCode;
	}
	/**
	 * @return the event code resolved for the class name
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @return glogEvents
	 */
	public static GlogEvents getGlogEvents() {
		return glogEvents;
	}

	/**
	 * @return eventGroupCode
	 */
	public int getEventGroupCode() {
		return eventGroupCode;
	}

	/**
	 * @return functionalBlock
	 */
	public String getFunctionalBlock() {
		return functionalBlock;
	}

	/**
	 * @return glogProperties
	 */
	public PropertiesChooser getGlogProperties() {
		return glogProperties;
	}

	/**
	 * @return logicLogCode
	 */
	public int getLogicLogCode() {
		return logicLogCode;
	}

	/**
	 * @return message
	 */
	public Object getMessage() {
		return message;
	}

	/**
	 * Retorna o identificador da operação
	 *
	 * @return o identificador da operação
	 */
	public String getOperationId() {
		return operationId;
	}

	/**
	 * @return peripheralCode
	 */
	public String getPeripheralCode() {
		return peripheralCode;
	}

	/**
	 * @return port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @return application process
	 */
	public String getProcess() {
		return process;
	}

	/**
	 * @return application product name
	 */
	public String getApplication() {
		return productName;
	}

	/**
	 * @return the user session unique identifier
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @return the Throwable to log
	 */
	public Throwable getThrowable() {
		return throwable;
	}

	/**
	 * @return transaction
	 */
	public String getTransaction() {
		return transaction;
	}

	/**
	 * @return userCode
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * @return user type
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * @param autorizingUserCode autorizingUserCode
	 */
	public void setAutorizingUserCode(String autorizingUserCode) {
		this.autorizingUserCode = autorizingUserCode;
	}

	/**
	 * @param autorizingUserType autorizingUserType
	 */
	public void setAutorizingUserType(String autorizingUserType) {
		this.autorizingUserType = autorizingUserType;
	}

	/**
	 * @param channelCode channelCode
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * @param channelName channelName
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Also sets the error code to the event mapped for the class name.
	 *
	 * @param className the class or interface name which log was generated
	 */
	public void setClassName(String className) {
		// A null className makes the lookup throw, since getEvent calls startsWith on it.
		this.className = className;
		setErrorCode(glogEvents.getEvent(className));
	}

	/**
	 * @param costCenter costCenter
	 */
	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	/**
	 * @param dependenceCode dependenceCode
	 */
	public void setDependenceCode(int dependenceCode) {
		this.dependenceCode = dependenceCode;
	}

	/**
	 * @param dependenceExtensionCode dependenceExtensionCode
	 */
	public void setDependenceExtensionCode(int dependenceExtensionCode) {
		this.dependenceExtensionCode = dependenceExtensionCode;
	}

	/**
	 * @param driver driver
	 */
	public void setDriver(String driver) {
		this.driver = driver;
	}

	/**
	 * @param enterpriseCode enterpriseCode
	 */
	public void setEnterpriseCode(int enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	/**
	 * @param errorCode errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @param events glogEvents
	 */
	public void setGlogEvents(GlogEvents events) {
		glogEvents = events;
	}

	/**
	 * @param eventGroupCode eventGroupCode
	 */
	public void setEventGroupCode(int eventGroupCode) {
		this.eventGroupCode = eventGroupCode;
	}

	/**
	 * @param functionalBlock functionalBlock
	 */
	public void setFunctionalBlock(String functionalBlock) {
		this.functionalBlock = functionalBlock;
	}

	/**
	 * @param glogProperties glogProperties
	 */
	public void setGlogProperties(PropertiesChooser glogProperties) {
		this.glogProperties = glogProperties;
	}

	/**
	 * @param logicLogCode logicLogCode
	 */
	public void setLogicLogCode(int logicLogCode) {
		this.logicLogCode = logicLogCode;
	}

	/**
	 * @param message message
	 */
	public void setMessage(Object message) {
		this.message = message;
	}

	/**
	 * Define o identificador da operação
	 *
	 * @param operationId identificador da operação
	 */
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	/**
	 * @param peripheralCode peripheralCode
	 */
	public void setPeripheralCode(String peripheralCode) {
		this.peripheralCode = peripheralCode;
	}

	/**
	 * @param port port
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * @param process application process
	 */
	public void setProcess(String process) {
		this.process = process;
	}

	/**
	 * @param productName application product name
	 */
	public void setApplication(String productName) {
		this.productName = productName;
	}

	/**
	 * @param sessionId the user session unique identifier
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * @param throwable the Throwable to log
	 */
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	/**
	 * @param transaction the transaction name which log was generated
	 */
	public void setTransaction(String transaction) {
		this.transaction = transaction;
	}

	/**
	 * @param userCode the user identifier which log was generated
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @param userType userType
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setDumpType(String dumpType) {
		this.dumpType = dumpType;
	}

	public String getDumpType() {
		return dumpType;
	}

	public void setDumpArea(String dumpArea) {
		this.dumpArea = dumpArea;
	}

	public String getDumpArea() {
		return dumpArea;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel() {
		return level;
	}

}

package br.com.elnoza.web.aq.application.log.glog;

/**
 * Armazena as chaves utilizadas no arquivo de properties
 */
public enum GlogConstants {

	GLOG_CHANNEL_CODE		  ("glog.codigoCanal"),
	GLOG_EVENT_GROUP_CODE 	  ("glog.codigoGrupoEvento"),
	GLOG_USER_CODE 			  ("glog.codigoUsuario"),
	GLOG_AUTHORIZE_USER_CODE  ("glog.codigoUsuarioAutorizante"),
	GLOG_COST_CENTER 		  ("glog.centroDeCusto"),
	GLOG_DEPENDENCE_CODE 	  ("glog.codigoDeDependencia"),
	GLOG_DEPENDENCE_EXTENSION_CODE("glog.codigoDeExtensaoDeDependencia"),
	GLOG_ENTERPRISE_CODE 	  ("glog.codigoDaEmpresa"),
	/**
	 * Ends with a dot so it acts as a prefix; event codes are the rest of the key after it.
	 */
	GLOG_EVENT_PREFIX		  ("glog.codigoEvento."),
	GLOG_LOGIC_LOG_CODE 	  ("glog.codigoLogLogico"),
	GLOG_CHANNEL_NAME 		  ("glog.nomeCanal"),
	/**
	 * The only key outside the "glog." namespace.
	 */
	GLOG_APPLICATION		  ("monitorManager.domain"),
	GLOG_OPERATION_ID 		  ("glog.codigoOperacao"),
	GLOG_PERIPHERAL_ID 		  ("glog.codigoPeriferico"),
	GLOG_USER_TYPE 			  ("glog.tipoUsuario"),
	GLOG_CUSTOMIZER			  ("glog.customizador"),
	GLOG_AUTHORIZE_USER_TYPE  ("glog.tipoUsuarioAutorizante"),
	/**
	 * Path of the file GlogLogger writes to; it is also the base name for the per-day archived
	 * copies.
	 */
	GLOG_LOGFILE			  ("glog.logfile");

	/**
	 * Construtor do enumerado
	 * @param key recebe a chave das propriedades
	 */
	GlogConstants(String key){
		this.key = key;
	}

	private String key = "";

	/**
	 * Obtem a chave cadastrada na classe GLOGConstants
	 *
	 * @return retorna o nome da chave
	 */
	public String getKey(){
		return key;
	}
}

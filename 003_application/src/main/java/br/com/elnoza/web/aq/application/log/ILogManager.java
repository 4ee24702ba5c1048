package br.com.elnoza.web.aq.application.log;

import br.com.elnoza.web.aq.application.log.config.LogManagerConfigBean;
import br.com.elnoza.web.aq.application.log.helper.ContextLog;

import java.io.Serializable;

/**
 * <p>Define a utilização do Log de Aplicação dentro da Arquitetura
 * 
 */
public interface ILogManager extends Serializable {

	/** Constante reservada a categoria TRACE */
	int TRACE=1;
	
    /** Constante reservada a categoria DEBUG */
    int DEBUG=2;
    
    /** Constante reservada a categoria INFO */
    int INFO=3;
    
    /** Constante reservada a categoria WARN */
    int WARN=4;
    
    /** Constante reservada a categoria ERROR */
    int ERROR=5;
    
    /** Constante reservada a categoria FATAL */
    int FATAL=6;
    
	/** Constante reservada a categoria BUSINESS */    
	int BUSINESS=7;
	
	/** Constante opção Start **/
	int START=1;
	
	/** Constante opção Finish **/
	int FINISH=2;
	
	/** Constante opção Operation **/
	public static enum Operation {
		/** Constante reservada a categoria START */
		START(1), 
		
		/** Constante reservada a categoria END */    
		END(2);
		
		/**Variavel para guardar o valor type-safe da constante**/
		private int code;
	
		/**
         * Metodo Operation 
         */
        private Operation(int valor) {
			// The code keeps the same 1 and 2 values as the START and FINISH int constants, so
			// either form can describe an operation.
			this.code = valor;
		}
		
		/**
         * Metodo getCode 
         * @return código da operação
         */
        public int getCode() {
			// Returns 1 for START and 2 for END.
			return this.code;
		}
	    	
	}
	
	/**
     * Registra o início ou o fim de uma operação no nível TRACE
     * @param statusOperation operação (START ou END)
     */
    void trace(Operation statusOperation);
	
	/**
	* Incluir log de Informação
	* @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	* @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	*/
	void info(String msg, Object... params);
	
	/**
	* Incluir log de Trace
	* @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	* @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	*/
	void trace(String msg, Object... params);
	
	/**
	* Incluir log de Debug
	* @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	* @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	*/	
	void debug(String msg, Object... params);
	
	/**
	* Incluir log de Warn
	* @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	* @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	*/	
	void warn(String msg, Object... params);
	
	/**
	 * Incluir log de Error
	 * @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	 * @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	 */		
	void error(String msg, Object... params);
	
	/**
	 * Incluir log de Error
	 * @param ex exceção que será renderizada antes da mensagem propriamente dita
	 * @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	 * @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	 */		
	void error(Throwable ex, String msg, Object... params);
	
	    /**
     * Metodo fatal 
     * @param msg
     * @param params
     */
    void fatal(String msg, Object... params);
	
	/**
	* Incluir log de Fatal Error
	* @param ex exceção que será renderizada antes da mensagem propriamente dita
	* @param msg mensagem a ser emitida para a categoria que será definida em runtime 
	* @param params parametros que deverão ser utilizados na mensagem, caso tenham sido passados valores através dos mesmos
	*/	
	void fatal(Throwable ex, String msg, Object... params);
		
	/**
	* Registra uma mensagem com nível de TRACE. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param source the source of the message
	* @param message the message to be logged
	* @param statusOperation the StatusOperation enum with values START(1) and END(2)
	*/
	void trace(Object source, String message, int statusOperation);
	
	/**
	* Registra uma mensagem com nível de INFO. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param source the source of the message
	* @param message the message to be logged
	*/
	void info(Object source, String message);
	
	/**
	* Registra uma mensagem com nível de DEBUG. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param source the source of the message
	* @param message the message to be logged
	*/
	void debug(Object source, String message);
	
	/**
	* Registra uma mensagem com nivel de WARN. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param source the source of the message
	* @param message the message to be logged
	*/
	void warn(Object source, String message);
	
	/**
	* Registra uma mensagem com nível de ERROR. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param source the source of the message
	* @param message the message to be logged
	* @param thrown the thrown exception
	*/
	void error(Object source, String message, Throwable thrown);
	
	    /**
     * Metodo error 
     * @param source
     * @param thrown
     */
    void error(Object source, Throwable thrown);

	
	/**
	* Registra uma mensagem com nível de FATAL. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param source the source of the message
	* @param message the message to be logged
	* @param thrown the thrown exception
	*/
	void fatal(Object source, String message, Throwable thrown);
	
    /**
     * Metodo fatal 
     * @param source
     * @param thrown
     */
    void fatal(Object source, Throwable thrown);
	
	/**
	* Registra uma mensagem com nível de INFO com a categoria da mensagem realizada até a classe definida.
	*
	* @param source the source of the message
	* @param message the message to be logged
	*/
	void info(Class source, String message);
	
	/**
	* Registra uma mensagem com nível de DEBUG com a categoria da mensagem realizada até a classe definida.
	*
	* @param source the source of the message
	* @param message the message to be logged
	*/
	void debug(Class source, String message);
	
	/**
	* Registra uma mensagem com nivel de WARN com a categoria da mensagem realizada até a classe definida.
	*
	* @param source the source of the message
	* @param message the message to be logged
	*/
	void warn(Class source, String message);
	
	/**
	* Registra uma mensagem com nível de ERROR com a categoria da mensagem realizada até a classe definida.
	*
	* @param source the source of the message
	* @param message the message to be logged
	* @param thrown the thrown exception
	*/
	void error(Class source, String message, Throwable thrown);
	
    /**
     * Metodo error 
     * @param source
     * @param thrown
     */
    void error(Class source, Throwable thrown);
	
	/**
	* Registra uma mensagem com nível de FATAL com a categoria da mensagem realizada até a classe definida.
	*
	* @param source the source of the message
	* @param message the message to be logged
	* @param thrown the thrown exception
	*/
	void fatal(Class source, String message, Throwable thrown);
	
    /**
     * Metodo fatal 
     * @param source
     * @param thrown
     */
    void fatal(Class source, Throwable thrown);
		
	/**
	* Registra uma mensagem com nível de BUSSINESS. A categoria da mensagem é definida em tempo de execução pelo objeto de origem.
	*
	* @param message the message to be logged
	*/
	void business(String message);
	
	/**
	 * Log de Exception para o level especificado
	 * @param source classe de origem da exceção
	 * @param logLevel nivel de log desejado
	 * @param thrown exceção
	 */
	void log(Class source, int logLevel, Throwable thrown);
	
	/**
	 * Log de Exception para o level especificado
	 * @param source Objeto de origem da exceção
	 * @param logLevel nivel de log desejado
	 * @param thrown exceção
	 */
	void log(Object source, int logLevel, Throwable thrown);
	
	/**
	 * Log de Mensagem para o nivel informado
	 * @param source Objeto de origem da mensagem
	 * @param logLevel nivel de log desejado
	 * @param message Mensagem a ser logada
	 */
	void log(Object source, int logLevel, String message);
	
	/**
	 * Log de Mensagem e Exception para o level especificado
	 * @param source Objeto de origem da exceção
	 * @param logLevel Nivel de log a ser aplicado
	 * @param message Mensagem customizada a ser gravada no log
	 * @param thrown exceção a ser exibida na stack de log
	 */
	void log(Object source, int logLevel, String message, Throwable thrown);
	
    /**
     * Metodo isDebugEnabled 
     * @param source objeto de origem
     * @return true se o nível DEBUG está habilitado
     */
    boolean isDebugEnabled(Object source);
    
    /**
     * Metodo isDebugEnabled 
     * @param source classe de origem
     * @return true se o nível DEBUG está habilitado
     */
    boolean isDebugEnabled(Class source);
    
    /**
     * Metodo isDebugEnabled 
     * @return true se o nível DEBUG está habilitado
     */
    boolean isDebugEnabled();
	
	/**
	 * <p>Loga uma mensagem utilizando as alternativas de categoria presentes no contextLog:
	 * 	<UL>
	 * 	  <LI>Categoria diretamente definida
	 * 	  <LI>Objeto passado como uma referência (source). As categorias criadas a partir de um objeto normalmente tem 
	 * 		 a forma br.com.elnoza.web.framework.aq.log.xxxxxx, onde xxxxxx os valores de toString.
	 * 	  <LI>No caso do objeto de origem (source) não está presente, é possível fornecer a referência de uma classe (class). 
	 * 		  As categorias criadas dessa forma normalmente tem a forma br.com.elnoza.web.framework.aq.log.xxxxxx, onde xxxxxx os valores de 
	 * 		  nome da classe.<BR>
	 * 
	 * @param contextLog instantaneo de log que deve ser preenchida a categoria, o source o class, deve informar um dos tres valores.
	 * */
	void log(ContextLog contextLog);
	
	/**
	 * Obtem a configuração do componente de log
	 * @return Configuração do componente de log
	 */
	LogManagerConfigBean getLogManagerConfig();
	
}

package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Logging contract used by the providers. Implementations write to file and/or database depending
 * on configuration, and destroy must be called once at the end of the program.
 */
public interface ApiLog {

	/**
	 * Registra uma mensagem em um arquivo e/ou em banco de dados
	 * de acordo com a configuracao.
	 *
	 * @param origem Indica o tipo de origem. Valores validos:
	 *				 IdentLog.ORIGEM_INTERNET, IdentLog.ORIGEM_CHAT, IdentLog.ORIGEM_FAX,
	 *				 IdentLog.ORIGEM_EMAIL.
	 * @param tipo Indica o tipo de mensagem, de acordo com o Provider.
	 * @param nivel Nivel de acordo a ras definidas no arquivo de configuracao.
	 * @param chave Chave primaria criada para ser utilizada como ID nos registros gravados
	 *              em arquivo ou banco de dados.
	 * @param mensagem A mensagem a ser registrada.
	 * @exception WriteFileLogException Erro ao gravar no arquivo de log ou no arquivo de controle.
	 */
	public void gravaLog(int origem, int tipo, int nivel, String chave, String mensagem)
			throws ParamLogException,WriteFileLogException;

	/**
	 * Registra uma mensagem em um arquivo e/ou em banco de dados
	 * de acordo com a configuracao.
	 *
	 * @param origem Indica o tipo de origem. Valores validos:
	 *				 IdentLog.ORIGEM_INTERNET, IdentLog.ORIGEM_CHAT, IdentLog.ORIGEM_FAX,
	 *				 IdentLog.ORIGEM_EMAIL.
	 * @param tipo Indica o tipo de mensagem, de acordo com o Provider.
	 * @param nivel Nivel de acordo a ras definidas no arquivo de configuracao.
	 * @param chave Chave primaria criada para ser utilizada como ID nos registros gravados
	 *              em arquivo ou banco de dados.
	 * @param mensagem A mensagem a ser registrada.
	 * @exception WriteFileLogException Erro ao gravar no arquivo de log ou no arquivo de controle.
	 */
	public void gravaLog(int origem, int tipo, int nivel, String chave, byte mensagem[])
			throws ParamLogException,WriteFileLogException;

	/**
	 * Registra uma mensagem em arquivo e/ou em banco de dados
	 * de acordo com a configuracao. Neste metodo nao eh passado o nivel como parametro,
	 * sendo utilizado o nivel default definido na configuracao.
	 *
	 * @param mensagem A mensagem a ser registrada.
	 * @exception WriteFileLogException Erro ao gravar no arquivo de log ou no arquivo de controle.
	 */
	public void gravaLog(String mensagem)
			throws ParamLogException,WriteFileLogException;

	/**
	 * Registra uma mensagem em um arquivo e/ou em banco de dados
	 * de acordo com a configuracao. Neste metodo nao é passado o nivel como parametro,
	 * sendo utilizado o nivel default definido na configuracao.
	 *
	 * @param mensagem A mensagem a ser registrada.
	 * @exception WriteFileLogException Erro ao gravar no arquivo de log ou no arquivo de controle.
	 */
	public void gravaLog(byte mensagem[])
			throws ParamLogException,WriteFileLogException;

	/**
	 * Registra uma mensagem em arquivo e/ou em banco de dados
	 * de acordo com a configuracao. Neste metodo nao eh passado o nivel como parametro,
	 * sendo utilizado o nivel default definido na configuracao.
	 *
	 * @param tipo Indica o tipo de mensagem, de acordo com o Provider.
	 * @param mensagem A mensagem a ser registrada.
	 * @exception WriteFileLogException Erro ao gravar no arquivo de log ou no arquivo de controle.
	 */
	public void gravaLog(int tipo, String mensagem)
			throws ParamLogException,WriteFileLogException;

	/**
	 * Registra uma mensagem em um arquivo e/ou em banco de dados
	 * de acordo com a configuracao. Neste metodo nao é passado o nivel como parametro,
	 * sendo utilizado o nivel default definido na configuracao.
	 *
	 * @param tipo Indica o tipo de mensagem, de acordo com o Provider.
	 * @param mensagem A mensagem a ser registrada.
	 * @exception WriteFileLogException Erro ao gravar no arquivo de log ou no arquivo de controle.
	 */
	public void gravaLog(int tipo, byte mensagem[])
			throws ParamLogException,WriteFileLogException;

	/**
	 * Libera as variaveis, arquivos, conexoes. Deve ser chamado sempre ao término do programa.
	 */
	public void destroy();
	
	/**
	 * Returns the next sequence number for log records. In ArquivoLogLocal this is a synchronized
	 * counter restored from a ".seq" file, so numbers stay increasing across restarts only if the
	 * file was saved at close.
	 */
	public long getProximoSequencial();
}

package br.com.elnoza.web.aq.application.alert.channel.file;

/**
 * reunião de Constantes de códigos de mensagens consideradas exceções para implementações de
 * <code>IFileEmitter</code>
 */
public class FileEmitterConstants {

	/**
	 * Prefixo para uso em constantes de manipulação dos arquivos de mensagem
	 */
	public static final String FILE_EMITTER_CONSTANTS_PREFIX = FileEmitterConstants.class.getPackage().getName() + ".";
	
	/**
	 * Código de erro quando não é possível gravar o arquivo ('FiE0001').
	 */
	public static final String UNABLE_TO_WRITE_FILE_EXCEPTION_CODE = FILE_EMITTER_CONSTANTS_PREFIX + "FiE0001";
	
	/**
	 * Código de erro quando não é possível fechar o arquivo ('FiE0002').
	 */
	public static final String UNABLE_TO_CLOSE_FILE_EXCEPTION_CODE = FILE_EMITTER_CONSTANTS_PREFIX + "FiE0002";

}

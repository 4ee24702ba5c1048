package br.com.elnoza.web.custodia.service.business.fileserver;

/**
 * Interface IFileServerConstants
 *
 */

public interface IFileServerConstants {

	/** Atributo IO_BUFFER_SIZE. */
	public static final int IO_BUFFER_SIZE = 8 * 1024;

	/** Atributo CHAVE_DIRETORIO. */
	public static final String CHAVE_DIRETORIO = "[path.base]";

}

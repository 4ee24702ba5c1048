package br.com.elnoza.web.custodia.service.business.fileserver;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * <p>
 * <b>Classe: FileServerFactory:
 * <p>
 * Descrição:
 * <p>
 * Responsável em interagir/recuperar a implementação do file
 * server
 * 
 *
 */

public final class FileServerFactory {

	/** Atributo fileServer. */
	private static IFileServer fileServer = null;

	/**
	 * Construtor FileServerFactory.
	 */
	private FileServerFactory() {
		super();
	}

	/**
	 * Get: fileService.
	 *
	 * @return fileService
	 */
	public static IFileServer getFileService() {

		// Lazy lookup with no synchronization: two threads may both fetch the bean, which is
		// harmless only if the bean lookup returns the same instance.
		if (fileServer == null) {
			// Resolved once by bean id; a later setFileServer replaces it, and setting null forces
			// a new lookup.
			fileServer = (IFileServer) BradescoSpringUtils.getBeanById("fileServerCustodiaService");
		}

		return fileServer;
	}

	/**
     * Set: fileServer.
     */
    public static void setFileServer(final IFileServer pFileServer){
    	fileServer = pFileServer;
    }


}

/*
 * Stores, replaces, reads and deletes files under a base directory read from the
 * "cali.fileserver.core.directory.file.server" property, keeping one DAO record per file keyed by
 * a protocol number. Storing checks the name, saves a record whose path starts with the
 * CHAVE_DIRETORIO placeholder, then writes the bytes under base/group/protocol/name. Reading swaps
 * the placeholder for the configured base, checks that the file exists and loads its bytes. Update
 * and remove find the file through the bean returned by FileServerFactory, not necessarily this
 * instance. Both setters must be called before any operation.
 */
package br.com.elnoza.web.custodia.service.business.fileserver.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.exception.FileServerException;
import br.com.elnoza.web.custodia.service.business.fileserver.FileServerFactory;
import br.com.elnoza.web.custodia.service.business.fileserver.IFileServer;
import br.com.elnoza.web.custodia.service.business.fileserver.IFileServerConstants;
import br.com.elnoza.web.custodia.service.business.fileserver.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.data.dao.fileserver.IFileServerDAO;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>
 * <b>Classe: FileServerImpl</b>
 * <p>
 * Descrição: Classe de implementação do File Server
 * <p>
 * Objetivo: Responsavel em armazenar um arquivo no file server
 * 
 *
 */
public class FileServerImpl implements IFileServer {

	/**
     * Atributo fileServerDAO
     */
	private IFileServerDAO fileServerDAO;

	/**
     * Atributo propGeral
     */
	private PropConfig propGeral;

	/**
	 * Método responsável em armazenar o arquivo no file server
	 * @see br.com.elnoza.web.custodia.service.business.fileserver.IFileServer#armazenarArquivo(byte[], java.lang.String, br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade)
	 */
	@Override
    public Arquivo armazenarArquivo(byte[] pArrayBytes, String pNomeArquivo,
            GrupoFuncionalidade pGrupoFuncionalidade)
            throws FileServerException {

		Arquivo retorno = null;

		if ((pArrayBytes == null) || (pNomeArquivo == null)|| (pGrupoFuncionalidade == null)) {
			throw new FileServerException("Arquivo ou Nome do Arquivo ou Grupo Funcionalidade não pode ser [NULL]");
		}

		// A name needs at least one dot, because the extension sent to the DAO is cut from the
		// last dot: "relatorio.final.pdf" gives ".pdf".
		if(!pNomeArquivo.contains(".")){
			throw new FileServerException("Arquivo não possui extensão.");
		}

		OutputStream outputStream = null;

		try {

			retorno = new Arquivo();

			File pastaGrupo = new File(((String)propGeral.getProperties().get("cali.fileserver.core.directory.file.server"))+File.separator+pGrupoFuncionalidade.getCodigo());

			// Rejects names that resolve outside the group folder, such as "../x.txt". Resolving
			// canonical paths can throw IOException, which the catch below turns into
			// FileServerException.
			if (!permaneceNaPasta(pastaGrupo, pNomeArquivo)) {
				throw new FileServerException("Nome do arquivo inválido.");
			}

			// Path recorded with the placeholder instead of the real base; with group code 7, name
			// "a.pdf" and "/" as separator it is "[path.base]/7/a.pdf".
			retorno.setLocalArmazenamento(IFileServerConstants.CHAVE_DIRETORIO+File.separator
					+pGrupoFuncionalidade.getCodigo()+File.separator+pNomeArquivo);

			// The DAO returns a new Arquivo that replaces the local one and carries the protocol
			// number used in the next step.
			retorno = fileServerDAO
					.armazenarArquivo(retorno.getLocalArmazenamento(),
					        pGrupoFuncionalidade, pArrayBytes.length,
							pNomeArquivo.substring(pNomeArquivo.lastIndexOf(".")));

			// Real folder on disk: with base "/data", group 7 and protocol 15 it becomes
			// "/data/7/15", and the file lands at "/data/7/15/a.pdf".
			retorno.setLocalArmazenamento(((String)propGeral.getProperties().get("cali.fileserver.core.directory.file.server"))+File.separator+pGrupoFuncionalidade.getCodigo()+File.separator+retorno.getNumeroProtocolo());

			File destinationFolder =  new File(retorno.getLocalArmazenamento());

			// The return value is ignored; if the folders cannot be created, opening the
			// FileOutputStream fails with an IOException instead.
			destinationFolder.mkdirs();

			InputStream inputStream = new ByteArrayInputStream(pArrayBytes);

			File outPutFile = new File(retorno.getLocalArmazenamento(), pNomeArquivo);

			outputStream = new FileOutputStream(outPutFile);

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			// copyAndClose closes both in-memory streams; the file stream stays open until the
			// finally block.
			copyAndClose(inputStream, byteArrayOutputStream);

			byteArrayOutputStream.writeTo(outputStream);

			retorno.setArquivo(outPutFile);

			retorno.setArquivoEmBytes(byteArrayOutputStream.toByteArray());

		} catch (IOException ioException) {
			// The IOException is logged, and only its message goes into the FileServerException
			// thrown to the caller.
			BradescoCommonServiceFactory.getLogManager().error(this,ioException);
			throw new FileServerException(ioException.getMessage());

		} catch (FileServerException exception) {
			BradescoCommonServiceFactory.getLogManager().error(this,exception);
			throw exception;

		}finally{

			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException ioException) {
				BradescoCommonServiceFactory.getLogManager().error(this,ioException);
			}

		}

		// Holds the protocol, the real disk path, the File and the stored bytes.
		return retorno;
	}

	/**
	 * Método responsável em atualizar o arquivo no file server
	 * @see br.com.elnoza.web.custodia.service.business.fileserver.IFileServer#atualizarArquivo(byte[], java.lang.Integer)
	 */
	@Override
	public void atualizarArquivo(byte[] pArrayBytes,
			Integer pProtocoloArquivo) throws FileServerException {

		OutputStream outputStream = null;

		try {

			// This lookup also reads the current content from disk, and it fails if the protocol
			// is unknown or the file is gone.
			Arquivo arquivo = FileServerFactory.getFileService()
					.obterArquivo(pProtocoloArquivo);

			arquivo.setArquivoEmBytes(pArrayBytes);

			InputStream inputStream  = new ByteArrayInputStream(arquivo.getArquivoEmBytes());

			// Opens the existing file for writing, truncating it before the new bytes are written.
			outputStream = new FileOutputStream(arquivo.getArquivo());

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			copyAndClose(inputStream, byteArrayOutputStream);

			byteArrayOutputStream.writeTo(outputStream);

			// The extension is cut from the last dot of the resolved path: "/data/7/15/a.pdf"
			// gives ".pdf". The DAO's returned Arquivo is ignored.
			fileServerDAO.atualizarArquivo(pProtocoloArquivo,
					pArrayBytes.length, arquivo.getLocalArmazenamento().substring(arquivo.getLocalArmazenamento().lastIndexOf(".")));



		} catch (IOException ioException) {
			BradescoCommonServiceFactory.getLogManager().error(this,ioException);
			throw new FileServerException(ioException.getMessage());
		} catch (FileServerException exception) {
			BradescoCommonServiceFactory.getLogManager().error(this,exception);
			throw exception;
		}finally{

			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException ioException) {
				BradescoCommonServiceFactory.getLogManager().error(this,ioException);

			}

		}

	}

	/**
	 * Método responsável em obter o arquivo no file server
	 * @see br.com.elnoza.web.custodia.service.business.fileserver.IFileServer#obterArquivo(java.lang.Integer)
	 */
	@Override
	public Arquivo obterArquivo(Integer pProtocoloArquivo)
			throws FileServerException {

		Arquivo retorno = null;
		try {

			// The check is inside the try, so this error is logged by the catch below before it is
			// rethrown.
			if (pProtocoloArquivo == null) {
				throw new FileServerException(
						"Protocolo não pode ser [NULL]");
			}

			retorno = fileServerDAO.obterArquivo(pProtocoloArquivo);

			// The DAO gives null for an unknown protocol.
			if(retorno == null){
				throw new FileServerException("Protocolo não encontrado");
			}

			// Turns the stored "[path.base]/..." form into an absolute path under the configured
			// base.
			retorno.setLocalArmazenamento(retorno.getLocalArmazenamento()
					.replace(IFileServerConstants.CHAVE_DIRETORIO,(String)propGeral.getProperties().get("cali.fileserver.core.directory.file.server")));

			File file = new File(retorno.getLocalArmazenamento());

			retorno.setArquivo(file);

			if (!retorno.getArquivo().exists()) {
				throw new FileServerException("Arquivo Inexistente.["+retorno.getArquivo().getAbsolutePath()+"]");
			}

			InputStream inputStream = new FileInputStream(retorno.getArquivo());

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			copyAndClose(inputStream, byteArrayOutputStream);

			retorno.setArquivoEmBytes(byteArrayOutputStream.toByteArray());

		} catch (IOException ioException) {
			// Read errors are only logged: the record is still returned, with its File set but no
			// bytes loaded.
			BradescoCommonServiceFactory.getLogManager().error(this,ioException);
		} catch (FileServerException exception) {
			BradescoCommonServiceFactory.getLogManager().error(this,exception);
			throw exception;
		}

		return retorno;
	}

	/**
	 * Método responsável em remover o arquivo no file server
	 * @see br.com.elnoza.web.custodia.service.business.fileserver.IFileServer#removerArquivo(java.lang.Integer)
	 */
	@Override
	public void removerArquivo(Integer pProtocoloArquivo)
			throws FileServerException {

		if (pProtocoloArquivo == null) {
			throw new FileServerException("Protocolo não pode ser [NULL]");
		}

		try {

			Arquivo arquivo = FileServerFactory.getFileService()
					.obterArquivo(pProtocoloArquivo);

			// Deletes the file, then its parent protocol folder; File.delete removes a folder only
			// when it is empty. Neither result is checked, so the DAO record is removed even if
			// nothing on disk was deleted.
			arquivo.getArquivo().delete();

			arquivo.getArquivo().getParentFile().delete();

			fileServerDAO.removerArquivo(pProtocoloArquivo);

		} catch (FileServerException exception) {
			BradescoCommonServiceFactory.getLogManager().error(this,exception);
			throw exception;
		}

	}

	/**
	 * Método utilitario para copiar o arquivo
	 *
	 * @param input the input
	 * @param output the output
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	@SuppressWarnings("all")
	private static void copyAndClose(InputStream input, OutputStream output) throws IOException{

		// Copies in 8 KiB chunks until read returns -1, and closes both streams even when a read
		// or write fails, so callers must not reuse either stream.
		try {
			byte[] buffer = new byte[IFileServerConstants.IO_BUFFER_SIZE];

			int read = 0;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
		} finally {
			if (input != null) {
				input.close();
			}
			output.close();
		}

	}

	/**
	 * Verifica se o arquivo com o nome informado fica dentro da pasta.
	 *
	 * @param pPasta the pasta
	 * @param pNome the nome
	 * @return true se o arquivo fica dentro da pasta
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private static boolean permaneceNaPasta(File pPasta, String pNome) throws IOException {
		String base = pPasta.getCanonicalPath();
		String destino = new File(pPasta, pNome).getCanonicalPath();
		// Adding the separator stops sibling folders from matching as a prefix: for base
		// "/data/7", the path "/data/70/x" starts with "/data/7" but not with "/data/7/".
		return destino.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

    /**
     * Seta prop geral.
     *
     * @param pPropGeral the prop geral
     */
    public void setPropGeral(PropConfig pPropGeral) {
        // Needed for every operation that reads the base directory; if it is not set, those calls
        // fail with a NullPointerException.
        this.propGeral = pPropGeral;
    }

	/**
	 * Seta o file server dao.
	 *
	 * @param pFileServerDAO o novo file server dao
	 */
	public void setFileServerDAO(IFileServerDAO pFileServerDAO) {
		// Every operation depends on this DAO, so it must be set before any call.
		fileServerDAO = pFileServerDAO;
	}

}

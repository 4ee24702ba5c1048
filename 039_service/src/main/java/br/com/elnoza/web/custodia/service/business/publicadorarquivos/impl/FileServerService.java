/*
 * Stores uploaded files in, and fetches them from, the file service returned by FileServerFactory,
 * and keeps no state of its own. registrarArquivo reads the whole upload into memory through
 * fileItem.get() and stores it under its original name and group. It returns only the protocol
 * number, which obterArquivo later accepts.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.fileserver.FileServerFactory;
import br.com.elnoza.web.custodia.service.business.fileserver.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;

import org.apache.commons.fileupload.FileItem;

public class FileServerService {

	public Integer registrarArquivo(FileItem fileItem,
			GrupoFuncionalidade grupoFuncionalidade) {

		Arquivo arquivo = FileServerFactory.getFileService().armazenarArquivo(
				fileItem.get(), fileItem.getName(), grupoFuncionalidade);

		return arquivo.getNumeroProtocolo();
	}

	public Arquivo obterArquivo(Integer numeroProtocolo) {

		return FileServerFactory.getFileService().obterArquivo(numeroProtocolo);
	}
}

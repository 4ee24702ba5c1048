package br.com.elnoza.web.custodia.service.business.fileserver;

import br.com.elnoza.web.custodia.service.business.exception.FileServerException;
import br.com.elnoza.web.custodia.service.business.fileserver.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;

/**
 * Interface IFileServer
 *
 */

public interface IFileServer {


	/**
	 * Armazenar arquivo.
	 *
	 * @param pArrayBytes the array bytes
	 * @param pNomeArquivo the nome arquivo
	 * @param pGrupoFuncionalidade the grupo funcionalidade
	 * @return the arquivo
	 * @throws FileServerException the file server exception
	 */
	public Arquivo armazenarArquivo(byte[] pArrayBytes,String pNomeArquivo, GrupoFuncionalidade pGrupoFuncionalidade)throws FileServerException;

	/**
	 * Atualizar arquivo.
	 *
	 * @param pArrayBytes the array bytes
	 * @param pProtocoloArquivo the protocolo arquivo
	 * @throws FileServerException the file server exception
	 */
	public void atualizarArquivo(byte[] pArrayBytes,Integer pProtocoloArquivo)throws FileServerException;

	/**
	 * Obter arquivo.
	 *
	 * @param pProtocoloArquivo the protocolo arquivo
	 * @return the arquivo
	 * @throws FileServerException the file server exception
	 */
	public Arquivo obterArquivo(Integer pProtocoloArquivo)throws FileServerException;

	/**
	 * Remover arquivo.
	 *
	 * @param pProtocoloArquivo the protocolo arquivo
	 * @throws FileServerException the file server exception
	 */
	public void removerArquivo(Integer pProtocoloArquivo)throws FileServerException;


}

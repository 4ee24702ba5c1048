package br.com.elnoza.web.custodia.service.data.dao.fileserver;

import br.com.elnoza.web.custodia.service.business.fileserver.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;

/**
 * Interface IFileServerDAO
 *
 */
public interface IFileServerDAO {

    /**
     * Armazenar arquivo.
     *
     * @param pLocalArmazenamento the local armazenamento
     * @param pGrupoFuncionalidade the grupo funcionalidade
     * @param pTamanho the tamanho
     * @param pNmExtensao the nm extensao
     * @return the arquivo
     */
    public Arquivo armazenarArquivo(String pLocalArmazenamento,
            GrupoFuncionalidade pGrupoFuncionalidade, int pTamanho,
            String pNmExtensao);

	/**
	 * Atualizar arquivo.
	 *
	 * @param pProtocoloArquivo the protocolo arquivo
	 * @param pTamanho the tamanho
	 * @param pNmExtensao the nm extensao
	 * @return the arquivo
	 */
	public Arquivo atualizarArquivo(Integer pProtocoloArquivo,int pTamanho,String pNmExtensao);

	/**
	 * Obter arquivo.
	 *
	 * @param pNumeroProtocolo the numero protocolo
	 * @return Arquivo
	 */
	public Arquivo obterArquivo(Integer pNumeroProtocolo);

	/**
	 * Remover arquivo.
	 *
	 * @param pNumeroProtocolo the numero protocolo
	 */
	public void removerArquivo(Integer pNumeroProtocolo);

}

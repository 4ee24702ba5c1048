package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;

/**
 * Typed on ProtocoloImportacao, so obterImportacao here returns protocols; adds a status lookup by
 * filter.
 */
public interface IImportacaoUtilDAO extends IImportacaoDAO<ProtocoloImportacao> {
	
	/**
	 * Metodo que retorna o status da importacao que está sendo manipulada.
	 * 
	 * @param filtroImportacaoDTO .
	 * @return disponibiliza a importacao.
	 */
	public ProtocoloImportacao findImportacaoStatusByFiltro(FiltroImportacaoDTO filtroImportacaoDTO);

}

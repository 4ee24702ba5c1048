package br.com.elnoza.web.custodia.service.webservices.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;

import java.util.List;

/**
 * The Interface IImportacaoWebServices.
 *
 */
public interface IImportacaoWebServices  {
	
	/**
	 * Incluir movimento importacao.
	 *
	 * @param registroImportacao the registro importacao
	 * @param idProcessoImportacao the id processo importacao
	 */
	void incluirMovimentoImportacao(RegistroImportacao registroImportacao, Long idProcessoImportacao);
	
	/**
	 * Incluir movimento importacao.
	 *
	 * @param registroImportacao the registro importacao
	 * @param idProcesso the id processo
	 * @param usuario the usuario
	 */
	void incluirMovimentoImportacao(RegistroImportacao registroImportacao, Long idProcesso, Usuario usuario);
	
	/**
	 * Processar protocolo importacao.
	 *
	 * @param protocolo the protocolo
	 */
	void processarProtocoloImportacao(ProcessoImportacao protocolo);
	
	/**
	 * Consultar registros processo importacao.
	 *
	 * @param idProcessoImportacao the id processo importacao
	 * @return the list
	 */
	List<RegistroImportacao> consultarRegistrosProcessoImportacao(Long idProcessoImportacao);
}

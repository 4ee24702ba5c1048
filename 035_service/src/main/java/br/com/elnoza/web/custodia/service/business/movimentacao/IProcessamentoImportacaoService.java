package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

/**
 * Runs the processing of imported movements for a session and returns the result message as text.
 */
public interface IProcessamentoImportacaoService {
	
	/**
	 * Procesar movimentos.
	 * 
	 * @param sessao: SessaoCustodia
	 * @param dadosArquivo: String
	 * @return retornar uma {@link String} mensagem de retorno do processamento
	 */
	String processarMovimentos(SessaoCustodia sessao, String dadosArquivo);
}

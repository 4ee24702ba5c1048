package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;

/**
 * Interface de servico para processamento de movimentos da importacao.
 * 
 */
public interface IProcessamentoMovimentosService extends Runnable {

	/**
	 * Metodo para iniciar as thread de processamento dos movimentos.
	 * 
	 * @param processoImportacao Objeto do processo de importacao
	 */
	void processarMovimentos(ProcessoImportacao processoImportacao);
}

/*
 * Runs a whole import from raw file content in one call. It parses the text into import records,
 * stores them as a new import process for the session, starts processing that process for the
 * session's user, and returns the process id as text. All three steps go through the import
 * service obtained from MovimentacaoFactory.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService;
import br.com.elnoza.web.custodia.service.business.movimentacao.IProcessamentoImportacaoService;
import br.com.elnoza.web.custodia.service.business.movimentacao.MovimentacaoFactory;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.util.List;

public class ProcessamentoImportacaoServiceImpl implements IProcessamentoImportacaoService {

	/**
	 * Log manager.
	 */
	private ILogManager logManager;


	/**
	 * Processar movimentos.
	 *
	 * @param sessao the sessao
	 * @param dadosArquivo the dados arquivo
	 * @return the string
	 */
	@Override
	public String processarMovimentos(SessaoCustodia sessao, String dadosArquivo) {

		IImportacaoService impService = MovimentacaoFactory.getImportacaoService();
		List<RegistroImportacao> movimentos = impService.obterRegistrosImportacao(dadosArquivo);
		// Insertion must come before processing, because processing works on the
		// ProcessoImportacao object that insertion returns, and the returned id also comes from
		// that object.
		ProcessoImportacao processo  = impService.inserirMovimentosImportacao(sessao, movimentos);
		impService.processarProcessoImportacao(processo, sessao.getUsuario());

		return String.valueOf(processo.getIdImportacao());
	}

	
	/**
	 * seta Log manager.
	 *
	 * @param pLogManager the log manager
	 */
	public void setLogManager(ILogManager pLogManager) {
		logManager = pLogManager;
	}

}

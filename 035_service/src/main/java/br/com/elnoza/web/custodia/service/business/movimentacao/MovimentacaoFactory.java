package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Factory para movimentacao.
 * 
 * 
 */
public final class MovimentacaoFactory {
	
	/** Movimentacao service. */
	private static IMovimentacaoService movimentacaoService;
	
	/** Movimentacao tesouraria service. */
	private static IMovimentacaoTesourariaService movimentacaoTesourariaService;
	
	/** Info movimentacao service. */
	private static IInfoMovimentacaoService infoMovimentacaoService;
	
	/** Listagem movimentacao service. */
	private static IListagemMovimentacaoService listagemMovimentacaoService;
	
	/** Importacao service. */
	private static IImportacaoService importacaoService;
	
	/** Feriado movimentacao service. */
	private static IFeriadoService feriadoService;
	
	/** Processamento importacao service. */
	private static IProcessamentoImportacaoService processamentoImportacaoService;

	
	/**
	 * Construtor privado.
	 */
	private MovimentacaoFactory(){}
	
	/**
	 *  Este método preenche e retorna a propriedade movimentacaoService.
	 * 
	 * @return movimentacaoService.
	 */
	public static IMovimentacaoService getMovimentacaoService() {
		// Lazy lookup with no synchronization: two threads may both see null and fetch the bean,
		// and the last assignment wins. This only works while the container returns the same
		// singleton for that id.
		if (movimentacaoService == null) {
			// The bean id must match the container configuration exactly; a renamed bean makes
			// this fail at the first call, not at startup.
			movimentacaoService = (IMovimentacaoService) BradescoSpringUtils.getBeanById("movimentacaoService");
		}
		return movimentacaoService;
	}

	/**
	 * Obter info movimentacao service.
	 *
	 * @return IInfoMovimentacaoService
	 */
	public static IInfoMovimentacaoService getInfoMovimentacaoService() {
		// Same lazy, unsynchronized pattern as above; the result is cached for the life of the
		// class loader.
		if (infoMovimentacaoService == null) {
			infoMovimentacaoService = (IInfoMovimentacaoService) BradescoSpringUtils.getBeanById("infoMovimentacaoService");
		}
		return infoMovimentacaoService;
	}
	
	/**
	 * Obter listagem movimentacao service.
	 *
	 * @return IListagemMovimentacaoService
	 */
	public static IListagemMovimentacaoService getListagemMovimentacaoService() {
		if (listagemMovimentacaoService == null) {
			listagemMovimentacaoService = (IListagemMovimentacaoService) BradescoSpringUtils.getBeanById("listagemMovimentacaoService");
		}
		return listagemMovimentacaoService;
	}
	
	/**
	 * Obter importacao service.
	 * 
	 * @return IImportacaoService
	 */
	public static IImportacaoService getImportacaoService(){
		if (importacaoService == null) {
			// The bean id differs from the field name ("importacaoCustodiaService"), so renaming
			// the field does not require renaming the bean.
			importacaoService = (IImportacaoService) BradescoSpringUtils.getBeanById("importacaoCustodiaService");
		}
		return importacaoService;
	}
	
	/**
	 * Obter movimentacao tesouraria service.
	 *
	 * @return IMovimentacaoTesourariaService
	 */
	public static IMovimentacaoTesourariaService getMovimentacaoTesourariaService() {
		if (movimentacaoTesourariaService == null) {
			movimentacaoTesourariaService = (IMovimentacaoTesourariaService) BradescoSpringUtils.getBeanById("movimentacaoTesourariaService");
		}
		return movimentacaoTesourariaService;
	}
	
	/**
	 * Obter feriados.
	 * 
	 * @return IFeriadoService
	 */
	public static IFeriadoService getFeriadoService(){
		if (feriadoService == null) {
			// Resolved by the id "feriadoMovimentacaoService", not "feriadoService"; keep it
			// aligned with the container configuration.
			feriadoService = (IFeriadoService) BradescoSpringUtils.getBeanById("feriadoMovimentacaoService");
		}
		return feriadoService;
	}
	
	/**
	 * Obter processamento importacao service.
	 *
	 * @return IProcessamentoImportacaoService
	 */
	public static IProcessamentoImportacaoService getProcessamentoImportacaoService(){
		if (processamentoImportacaoService == null) {
			// Once set, the cached reference is never cleared, so a container refresh does not
			// replace it here.
			processamentoImportacaoService = (IProcessamentoImportacaoService) BradescoSpringUtils.getBeanById("processamentoImportacaoService");
		}
		return processamentoImportacaoService;
	}
}

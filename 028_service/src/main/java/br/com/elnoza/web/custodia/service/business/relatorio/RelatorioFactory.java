package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * 
 * <p><b>Title :</b> RelatorioFactory</p>
 * 
 * <p><b>Description :</b> RelatorioFactory </p>
 * 
 * <p><b>Warning :</b> WARNING </p>
 *
 */
public final class RelatorioFactory {
	
	/**
	 * Atributo extratoCotistaService.
	 */
	private static IExtratoCotistaService extratoCotistaService;
	
	/**
	 * Atributo extratoSimplificadoService.
	 */
	private static IExtratoSimplificadoService extratoSimplificadoService;
	
	
	/**
	 * Atributo posicaoDetalhadaNotaService.
	 */
	private static IPosicaoDetalhadaNotaService posicaoDetalhadaNotaService;
	
	/**
	 * Atributo feriadoService.
	 */
	private static IFeriadoService feriadoService;
	
	/**
	 * Atributo operadorService.
	 */
	private static IOperadorService operadorService;

	/**
	 * Atributo distribuidorService.
	 */
	private static IDistribuidorService distribuidorService;
	
	/**
	 * Atributo gestorService.
	 */
	private static IGestorService gestorService;
	
	/**
	 * Atributo saldoMedioService.
	 */
	private static ISaldoMedioService saldoMedioService;

	/**
	 * Atributo saldoPerdasService.
	 */
	private static ISaldoPerdasService saldoPerdasService;
	
	/**
	 * Atributo posicaoCotistaService.
	 */
	private static IPosicaoCotistaService posicaoCotistaService;
	
	/**
	 * Atributo posicaoFundoCotistaService.
	 */
	private static IPosicaoFundoCotistaService posicaoFundoCotistaService;

	/**
	 * Atributo posicaoConsolidadaService.
	 */
	private static IPosicaoConsolidadaService posicaoConsolidadaService;
	
	/**
	 * Atributo performanceFeeService.
	 */
	private static IPerformanceFeeService performanceFeeService;
	
	/**
	 * Atributo impostoRendaService.
	 */
	private static IImpostoRendaService impostoRendaService;
	
	/**
	 * Atributo relatoriosRoboService.
	 */
	private static IRelatoriosRoboService relatoriosRoboService;
	
	/**
	 * Atributo memoriaCalculoResgateService.
	 */
	private static IMemoriaCalculoResgateService memoriaCalculoResgateService;

	/**
	 * Atributo comeCotasService.
	 */
	private static IComeCotasService comeCotasService;

	/**
	 * Atributo clientesService.
	 */
	private static IClientesService clientesService;
	
	/**
	 * Construtor RelatorioFactory.
	 */
	private RelatorioFactory(){
		
	}

	/**
	 * Obter extrato cotista service.
	 *
	 * @return the extratoCotistaService
	 */
	public static IExtratoCotistaService getExtratoCotistaService() {
		// The lookup runs only while the cached field is null. After the first call, every caller
		// gets the same instance until a setter replaces it.
		if(extratoCotistaService == null){
			// The bean id must match the name registered in the Spring context. If that bean is
			// not an IExtratoCotistaService, the cast throws ClassCastException here, not at the
			// caller.
			extratoCotistaService = (IExtratoCotistaService)BradescoSpringUtils.getBeanById("extratoCotistaService");
		}
		return extratoCotistaService;
	}

	/**
	 * Set extratoCotista service.
	 *
	 * @param pExtratoCotistaService the extratoCotistaService to set
	 */
	public static void setExtratoCotistaService(
			IExtratoCotistaService pExtratoCotistaService) {
		// An instance set here is returned by every later get, and the Spring lookup is skipped.
		// Passing null clears the cache, so the next get looks the bean up again.
		extratoCotistaService = pExtratoCotistaService;
	}

	/**
	 * Get: posicaoDetalhadaNotaService.
	 *
	 * @return posicaoDetalhadaNotaService
	 */
	public static IPosicaoDetalhadaNotaService getPosicaoDetalhadaNotaService() {
		
		// Same lazy pattern as the other getters: a non-null field is returned as it is, whether
		// it came from a setter or from an earlier lookup.
		if(posicaoDetalhadaNotaService == null){
			// The id string and the cast type must change together. A renamed bean with the old id
			// here fails only on the first call at run time.
			posicaoDetalhadaNotaService = (IPosicaoDetalhadaNotaService)BradescoSpringUtils.getBeanById("posicaoDetalhadaNotaService");
		}
		
		return posicaoDetalhadaNotaService;
	}

	/**
	 * Set posicaoDetalhadaNotaService.
	 *
	 * @param pPosicaoDetalhadaNotaService the posicaoDetalhadaNotaService to set
	 */
	public static void setPosicaoDetalhadaNotaService(
			IPosicaoDetalhadaNotaService pPosicaoDetalhadaNotaService) {
		// Replaces the cached service for all callers of this static factory, not just the current
		// one.
		posicaoDetalhadaNotaService = pPosicaoDetalhadaNotaService;
	}

	/**
	 * Get: feriadoService.
	 *
	 * @return feriadoService
	 */
	public static IFeriadoService getFeriadoService() {

		if(feriadoService == null){
			// This runs once per null field. If the context has no bean with this id, the failure
			// comes from the lookup and nothing is cached.
			feriadoService = (IFeriadoService)BradescoSpringUtils.getBeanById("feriadoService");
		}

		return feriadoService;
	}

	/**
	 * Set feriadoService.
	 *
	 * @param pFeriadoService the feriadoService to set
	 */
	public static void setFeriadoService(IFeriadoService pFeriadoService) {
		// Passing null here makes the next getFeriadoService call fetch the bean from Spring
		// again.
		feriadoService = pFeriadoService;
	}

	/**
	 * Get: operadorService.
	 *
	 * @return operadorService
	 */
	public static IOperadorService getOperadorService() {

		if(operadorService == null){
			// The cast ties this getter to IOperadorService. The bean registered as
			// operadorService must implement it.
			operadorService = (IOperadorService)BradescoSpringUtils.getBeanById("operadorService");
		}

		return operadorService;
	}

	/**
	 * Set operadorService.
	 *
	 * @param pOperadorService the operadorService to set
	 */
	public static void setOperadorService(IOperadorService pOperadorService) {
		operadorService = pOperadorService;
	}
	
	/**
	 * Set distribuidorService.
	 * @param pDistribuidorService the distribuidorService to set
	 */
	public static void setDistribuidorService(
			IDistribuidorService pDistribuidorService) {
		// An instance set here takes precedence over the Spring bean, because the getter checks
		// only for null.
		distribuidorService = pDistribuidorService;
	}

	/**
	 * Get: distribuidorService.
	 * @return distribuidorService
	 */
	public static IDistribuidorService getDistribuidorService() {
		
		if(distribuidorService == null){
			// Looked up by the fixed id distribuidorService. The result is kept in the static
			// field for later calls.
			distribuidorService = (IDistribuidorService)BradescoSpringUtils.getBeanById("distribuidorService");
		}
		
		return distribuidorService;
	}
	
	/**
	 * Set gestorService.
	 *
	 * @param pGestorService the gestorService to set
	 */
	public static void setGestorService(
			IGestorService pGestorService) {
		gestorService = pGestorService;
	}

	/**
	 * Get: gestorService.
	 *
	 * @return gestorService
	 */
	public static IGestorService getGestorService() {
		
		if(gestorService == null){
			// Looked up by the fixed id gestorService. The result is kept in the static field for
			// later calls.
			gestorService = (IGestorService)BradescoSpringUtils.getBeanById("gestorService");
		}
		
		return gestorService;
	}
	
	/**
	 * Get: extrato simplificado service.
	 *
	 * @return extratoSimplificadoService
	 */
	public static IExtratoSimplificadoService getExtratoSimplificadoService(){
		
		if(extratoSimplificadoService == null){
			// Looked up by the fixed id extratoSimplificadoService. The result is kept in the
			// static field for later calls.
			extratoSimplificadoService = (IExtratoSimplificadoService)BradescoSpringUtils.getBeanById("extratoSimplificadoService");
		}
		
		return extratoSimplificadoService;
	}

	/**
	 * Set extrato simplificado service.
	 *
	 * @param pExtratoSimplificadoService the extrato simplificado service
	 */
	public static void setExtratoSimplificadoService(
			IExtratoSimplificadoService pExtratoSimplificadoService) {
		extratoSimplificadoService = pExtratoSimplificadoService;
	}

	/**
	 * Get: saldoMedioService.
	 * @return saldoMedioService
	 */
	public static ISaldoMedioService getSaldoMedioService() {
		
		if(saldoMedioService == null){
			// Looked up by the fixed id saldoMedioService. The result is kept in the static field
			// for later calls.
			saldoMedioService = (ISaldoMedioService)BradescoSpringUtils.getBeanById("saldoMedioService");
		}
		
		return saldoMedioService;
	}

	/**
	 * Set: saldoMedioService.
	 * @param pSaldoMedioService saldoMedioService
	 */
	public static void setSaldoMedioService(
			ISaldoMedioService pSaldoMedioService) {
		saldoMedioService = pSaldoMedioService;
	}
	
	/**
	 * Get: saldoPerdasService.
	 *
	 * @return SaldoPerdasService
	 */
	public static ISaldoPerdasService getSaldoPerdasService() {
		
		if(saldoPerdasService == null){
			// Looked up by the fixed id saldoPerdasService. The result is kept in the static field
			// for later calls.
			saldoPerdasService = (ISaldoPerdasService)BradescoSpringUtils.getBeanById("saldoPerdasService");
		}

		return saldoPerdasService;
	}

	/**
	 * SetSaldoPerdasService.
	 *
	 * @param pSaldoPerdasService SaldoPerdasService
	 */
	public static void setSaldoPerdasService(ISaldoPerdasService pSaldoPerdasService) {
		saldoPerdasService = pSaldoPerdasService;
	}

    /**
     * Get: posicaoCotistaService.
     * 
     * @return posicaoCotistaService
     */
    public static IPosicaoCotistaService getPosicaoCotistaService() {
        
        if (posicaoCotistaService == null) {
            // Looked up by the fixed id posicaoCotistaService. The result is kept in the static
            // field for later calls.
            posicaoCotistaService = (IPosicaoCotistaService) BradescoSpringUtils
                    .getBeanById("posicaoCotistaService");
        }
        
        return posicaoCotistaService;
    }
    
    /**
     * Set posicaoCotistaService.
     * 
     * @param pPosicaoCotistaService
     *            the posicaoCotistaService to set
     */
    public static void setPosicaoCotistaService(
            IPosicaoCotistaService pPosicaoCotistaService) {
        posicaoCotistaService = pPosicaoCotistaService;
    }

	/**
	 * Get: posicaoFundoCotistaService.
	 * @return posicaoFundoCotistaService
	 */
	public static IPosicaoFundoCotistaService getPosicaoFundoCotistaService() {
		
		if(posicaoFundoCotistaService == null){
			// Looked up by the fixed id posicaoFundoCotistaService. The result is kept in the
			// static field for later calls.
			posicaoFundoCotistaService = (IPosicaoFundoCotistaService)BradescoSpringUtils.getBeanById("posicaoFundoCotistaService");
		}
		
		return posicaoFundoCotistaService;
	}
	
	/**
	 * Set: posicaoFundoCotistaService.
	 * @param pPosicaoFundoCotistaService posicaoFundoCotistaService
	 */
	public static void setPosicaoFundoCotistaService(
			IPosicaoFundoCotistaService pPosicaoFundoCotistaService) {
		posicaoFundoCotistaService = pPosicaoFundoCotistaService;
	}

	/**
	 * Get: posicaoConsolidadaService.
	 * @return posicaoConsolidadaService
	 */
	public static IPosicaoConsolidadaService getPosicaoConsolidadaService() {
		
		if(posicaoConsolidadaService == null){
			// Looked up by the fixed id posicaoConsolidadaService. The result is kept in the
			// static field for later calls.
			posicaoConsolidadaService = (IPosicaoConsolidadaService)BradescoSpringUtils.getBeanById("posicaoConsolidadaService");
			
		}
		
		return posicaoConsolidadaService;
	}
	
	/**
	 * Set: posicaoConsolidadaService.
	 * @param pPosicaoConsolidadaService pPosicaoConsolidadaService
	 */
	public static void setPosicaoConsolidadaService(
			IPosicaoConsolidadaService pPosicaoConsolidadaService) {
		posicaoConsolidadaService = pPosicaoConsolidadaService;
	}
	
	/**
	 * Set performanceFeeService.
	 *
	 * @param pPerformanceFeeService the performanceFeeService to set
	 */
	public static void setPerformanceFeeService(
			IPerformanceFeeService pPerformanceFeeService) {
		performanceFeeService = pPerformanceFeeService;
	}
	
	/**
	 * Get: performanceFeeService.
	 *
	 * @return performanceFeeService
	 */
	public static IPerformanceFeeService getPerformanceFeeService() {
		
		if(performanceFeeService == null){
			// Looked up by the fixed id performanceFeeService. The result is kept in the static
			// field for later calls.
			performanceFeeService = (IPerformanceFeeService)BradescoSpringUtils.getBeanById("performanceFeeService");
			
		}
		
		return performanceFeeService;
	}
	
	/**
	 * Get: impostoRendaService.
	 *
	 * @return impostoRendaService
	 */
	public static IImpostoRendaService getImpostoRendaService() {
		
		if(impostoRendaService == null){
			// Looked up by the fixed id impostoRendaService. The result is kept in the static
			// field for later calls.
			impostoRendaService = (IImpostoRendaService)BradescoSpringUtils.getBeanById("impostoRendaService");
		}
		
		return impostoRendaService;
	}
	

	/**
	 * Set impostoRendaService.
	 *
	 * @param pImpostoRendaService the impostoRendaService to set
	 */
	public static void setImpostoRendaService(
			IImpostoRendaService pImpostoRendaService) {
		impostoRendaService = pImpostoRendaService;
	}

	/**
	 * @return the relatoriosRoboService
	 */
	public static IRelatoriosRoboService getRelatoriosRoboService() {
		
		if(relatoriosRoboService == null){
			// Looked up by the fixed id relatoriosRoboService. The result is kept in the static
			// field for later calls.
			relatoriosRoboService = (IRelatoriosRoboService)BradescoSpringUtils.getBeanById("relatoriosRoboService");
		}
		
		return relatoriosRoboService;
	}

	/**
	 * @param relatoriosRoboService the relatoriosRoboService to set
	 */
	public static void setRelatoriosRoboService(
			IRelatoriosRoboService relatoriosRoboService) {
		// The class name is needed because the parameter shadows the static field. Without it, the
		// assignment would only change the parameter.
		RelatorioFactory.relatoriosRoboService = relatoriosRoboService;
	}
	
	/**
	 * Get: memoriaCalculoResgateService.
	 *
	 * @return memoriaCalculoResgateService
	 */
	public static IMemoriaCalculoResgateService getMemoriaCalculoResgateService() {
		
		if(memoriaCalculoResgateService == null){
			// Looked up by the fixed id memoriaCalculoResgateService. The result is kept in the
			// static field for later calls.
			memoriaCalculoResgateService = (IMemoriaCalculoResgateService)BradescoSpringUtils.getBeanById("memoriaCalculoResgateService");
		}
		
		return memoriaCalculoResgateService;
	}
	
	/**
	 * Set memoriaCalculoResgateService.
	 *
	 * @param memoriaCalculoResgateService the memoriaCalculoResgateService to set
	 */
	public static void setMemoriaCalculoResgateService(
	        IMemoriaCalculoResgateService memoriaCalculoResgateService) {
		// The class name is needed because the parameter shadows the static field. Without it, the
		// assignment would only change the parameter.
		RelatorioFactory.memoriaCalculoResgateService = memoriaCalculoResgateService;
	}
	
	/**
	 * Get: comeCotasService.
	 * 
	 * @return comeCotasService
	 */
	public static IComeCotasService getComeCotasService() {
	    
	    if (comeCotasService == null) {
	        // Looked up by the fixed id comeCotasService. The result is kept in the static field
	        // for later calls.
	        comeCotasService = (IComeCotasService) BradescoSpringUtils.getBeanById("comeCotasService");
	    }
	    
	    return comeCotasService;
	}
	
	/**
	 * Set comeCotasService.
	 *
	 * @param pComeCotasService the comeCotasService to set
	 */
	public static void setExtratoCotistaService(IComeCotasService pComeCotasService) {
	    // This overload takes an IComeCotasService, so it writes the comeCotasService field. The
	    // field read by getExtratoCotistaService is left unchanged.
	    comeCotasService = pComeCotasService;
	}

	/**
	 * Get: clientesService.
	 * 
	 * @return clientesService
	 */
	public static IClientesService getClientesService() {

		if(clientesService == null){
			// Looked up by the fixed id clientesService. The result is kept in the static field
			// for later calls.
			clientesService = (IClientesService)BradescoSpringUtils.getBeanById("clientesService");
		}

		return clientesService;
	}

	
	/**
	 * Set clientesService.
	 *
	 * @param clientesService the clientesService to set
	 */
	public static void setClientesService(IClientesService clientesService) {
		// The class name is needed because the parameter shadows the static field. Without it, the
		// assignment would only change the parameter.
		RelatorioFactory.clientesService = clientesService;
	}

}

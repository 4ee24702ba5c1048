package br.com.elnoza.web.custodia.service.provider.log.helper;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Per-session sequence number for the log. It uses the "numeroLigacaoHelper" bean when one is
 * configured, and otherwise a counter held in a session attribute.
 */
public class LogNumeroLigacaoHelper {
	private static final String ATRIBUTO_NUMERO_SEQUENCIAL = "numeroSequencialSessao_Log";
	
	private static final int VALOR_DEFAULT = 0;
	
	/**
	 * Lock object for the one-time bean lookup.
	 */
	private static Object sincObj = new Integer(0);
	
	private static boolean inicializado = false;
	private static INumeroLigacaoHelper numeroLigacaoHelper = null;
	
	/**
	 * Obtem o numero sequencial da ligacao/sessao para uso no Log.
	 *
	 * @param objectManager IObjectManager
	 * @return Integer - Numero sequencial
	 */
	public static Integer obterNumeroSequencial(IObjectManager objectManager){
		Integer retorno = null;
		
		INumeroLigacaoHelper helper = obterNumeroLigacaoHelper();
		
		if(helper == null) {
			// Without a bean, a missing session value counts as 0.
			retorno = (Integer) objectManager.getSessionAttribute(ATRIBUTO_NUMERO_SEQUENCIAL);
			
			if(retorno ==  null){
				retorno = 0;
			}
			
		} else {
			retorno = helper.obterNumeroLigacao();
		}
		
		return retorno;
	}
	
	/**
	 * Incrementa o numero sequencial da ligacao/sessao para uso no Log.
	 *
	 * @param objectManager IObjectManager
	 * @return Integer - Numero sequencial
	 */
	public static Integer incrementarNumeroSequencial(IObjectManager objectManager){
		Integer retorno = null;
		
		INumeroLigacaoHelper helper = obterNumeroLigacaoHelper();
		
		if(helper == null) {
			// Read, increment, then store back; two concurrent requests in the same session can
			// get the same number.
			retorno = obterNumeroSequencial(objectManager);
			
			retorno++;
			
			objectManager.setSessionAttribute(ATRIBUTO_NUMERO_SEQUENCIAL, retorno);
			
		} else {
			retorno = helper.incrementarNumeroLigacao();
		}
		
		return retorno;
	}
	
	/**
	 * Obter numero ligacao helper.
	 *
	 * @return INumeroLigacaoHelper
	 */
	private static INumeroLigacaoHelper obterNumeroLigacaoHelper() {
		
		// The bean lookup runs only once; a null result is cached too, so the session counter
		// stays in use for the life of the class.
		if(!inicializado){
			synchronized (sincObj) {
				if(!inicializado){
					numeroLigacaoHelper = (INumeroLigacaoHelper)BradescoSpringUtils.getBeanById( "numeroLigacaoHelper" );
					inicializado = true;
				}
			}
		}
		
		return numeroLigacaoHelper;
	}

}

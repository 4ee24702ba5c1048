package br.com.elnoza.web.custodia.service.provider.log.helper;

import br.com.elnoza.web.aq.application.log.helper.ContextLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the transaction parameter list stored in a ContextLog, and for cleaning values
 * before they are logged.
 */
public class LogHelper {
	
	
	/** Constante CARACTERES_INVALIDOS. */
	public static final char[] CARACTERES_INVALIDOS = {
		LogConstantesCanalInternet.SEPARADOR_CAMPOS_ESPECIFICO,
		'\n',
		'\r',
		'\'',
		LogConstantesCanalInternet.DELIMITADOR_CAMPO_VARIAVEL,
		','
	};
	
	
	/**
	 * Metodo que acrescenta um campo complementar no log de transacao.
	 *
	 * @param contextoLog Object
	 * @param parametro Object
	 */
	public static void adicionarParametrosLogEspecificoTransacao(ContextLog contextoLog, String parametro){
		List<String> parametrosTransacao = obterParametrosLogEspecificoTransacao(contextoLog);
		
		// The first parameter creates the list and stores it in the context; later calls append to
		// that same list, in order.
		if(parametrosTransacao==null){
			parametrosTransacao = new ArrayList<String>();
			contextoLog.setAttribute( LogConstantesCanalInternet.PARAMETROS_MENSAGEM_TRANSACAO, parametrosTransacao);
		}
		
		parametrosTransacao.add(parametro);
	}
	
	/**
	 * Metodo que acrescenta a lista de campos complementar no log de transacao.
	 *
	 * @param contextoLog Object
	 * @param params List
	 */
	public static void adicionarParametrosLogEspecificoTransacao(ContextLog contextoLog, List<String> params){
		// Replaces any existing list with the caller's own list, which then receives later adds; a
		// null list is ignored.
		if(params != null){
			contextoLog.setAttribute( LogConstantesCanalInternet.PARAMETROS_MENSAGEM_TRANSACAO, params);
		}
	}
	
	/**
	 * Metodo que recupera a lista de campos complementar no log de transacao.
	 *
	 * @param contextoLog Object
	 * @return List - campos complementares, ou null se nao houver
	 */
	public static List<String> obterParametrosLogEspecificoTransacao(ContextLog contextoLog){
		List<String> parametros = null;

		if(contextoLog != null){
			// Unchecked cast: an attribute of another type under this key fails with
			// ClassCastException when it is read.
			parametros = (List<String>)contextoLog.getAttribute(LogConstantesCanalInternet.PARAMETROS_MENSAGEM_TRANSACAO);
		}
		
		return parametros;
	}

	/**
	 * Metodo que retira carateres inválidos que podem ser inseridos pelo usuario.
	 *
	 * @param stringOriginal String
	 * @return String - texto com os caracteres invalidos trocados por espaco
	 */
	public static String retirarCaracteresInvalidos(String stringOriginal) {
		// Null comes back as null. Example: "a\tb,c" becomes "a b c".
		String retorno = stringOriginal;
		
		if (stringOriginal != null) {
			for (int i = 0; i < CARACTERES_INVALIDOS.length; i++) {
				retorno = retorno.replace(CARACTERES_INVALIDOS[i], ' ');
			}
		}
		
		return retorno;
	}

}

/*
 * Builds the transaction record from the parameters LogHelper keeps on the context: each is
 * cleaned of invalid characters, the cleaned values are joined by tabs, and the result is wrapped
 * in double quotes.
 */
package br.com.elnoza.web.custodia.service.provider.log.helper;

import br.com.elnoza.web.aq.application.log.helper.AbstractGeradorLog;
import br.com.elnoza.web.aq.application.log.helper.ContextLog;

import java.io.Serializable;
import java.util.List;

public class TransacaoGeradorLog extends AbstractGeradorLog implements Serializable {

	/** Constante serialVersionUID. */
	private static final long serialVersionUID = 8199466849210286480L;

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.helper.AbstractGeradorLog#buildRegistroLog(br.com.elnoza.web.aq.application.log.helper.ContextLog)
	 */
	public String buildRegistroLog(ContextLog contexto) {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(LogConstantesCanalInternet.DELIMITADOR_CAMPO_VARIAVEL);
		
		// Null when the context is null or holds no list; the record is then only the two quotes.
		List<String> parametrosTransacao = LogHelper.obterParametrosLogEspecificoTransacao(contexto);

		if(parametrosTransacao!=null){
			for(int i=0;i<parametrosTransacao.size(); i++){
				// The tab goes before every parameter but the first, so parameters a and b,c give
				// a, tab, b c between the quotes.
				if(i>0){
					buffer.append(LogConstantesCanalInternet.SEPARADOR_CAMPOS_ESPECIFICO);
				}
				String parameter = parametrosTransacao.get(i); 
				// Tabs, line breaks, quotes and commas become spaces, so no parameter can split a
				// field or close the quoted record early.
				buffer.append(LogHelper.retirarCaracteresInvalidos(parameter));
			}
		}
		
		buffer.append(LogConstantesCanalInternet.DELIMITADOR_CAMPO_VARIAVEL);
		
		return buffer.toString();
	}
	
}

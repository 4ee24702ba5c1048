package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.publicadorarquivos.exception.EnviarPorEmailException;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.Email;

/**
 * Envia a mensagens que serao acrescentadas ao LOG
 * 
 */
public interface IInfraEmailService {

	/**
	 * Envia as mensagens de LOG para a infra.
	 * 
	 * @param dados
	 *            Mensagem de Log
	 * @return Mensagem de sucesso
	 * @throws EnviarPorEmailException
	 *             Caso nao tenha sido possivel o envio do email
	 */
	String enviarEmail(Email dados) throws EnviarPorEmailException;

	/**
	 * Obtem o assunto utilizado nos emails de envio do LOG
	 * 
	 * @return Assunto do email
	 */
	String getAssuntoEmail();

}

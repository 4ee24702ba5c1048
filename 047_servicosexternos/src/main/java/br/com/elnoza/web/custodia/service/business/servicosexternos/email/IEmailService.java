package br.com.elnoza.web.custodia.service.business.servicosexternos.email;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ConfiguracaoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.Email;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.exception.EmailServiceException;

/**
 * A inteface.
 * 
 */
public interface IEmailService {

	/**
	 * Enviar.
	 * 
	 * @param cnpj
	 *            A cnpj.
	 * @param cpf
	 *            A cpf.
	 * @param email
	 *            A email.
	 * @param configuracao
	 *            A configuracao.
	 * @return A string.
	 * @throws EmailServiceException
	 *             A exception.
	 */
	public String enviarEmail(Cnpj cnpj, Cpf cpf, Email email, ConfiguracaoEmail configuracao)
			throws EmailServiceException;

}

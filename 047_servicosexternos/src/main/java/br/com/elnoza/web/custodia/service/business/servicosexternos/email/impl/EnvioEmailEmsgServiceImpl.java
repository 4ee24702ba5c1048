/*
 * Sends an email through the messaging API and returns its protocol. enviarEmail passes only the
 * email and configuration to enviarMensagem. That method fills a transfer object with the company
 * code, logical message name, origin application, Portuguese as the language, the template
 * parameters joined by semicolons, each recipient as a "to" address, at most one attachment and
 * the schedule, then submits it. Failures while attaching or sending are logged through
 * logManager, which must be set beforehand. They become EmailServiceException unless the
 * configuration's ignore flag is true, in which case processing continues.
 */
package br.com.elnoza.web.custodia.service.business.servicosexternos.email.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.IEmailService;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ConfiguracaoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ContatoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.Email;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.exception.EmailServiceException;

import emsg.api.ApiVersoes;
import emsg.api.EnvioMensagem;
import emsg.api.EnvioMensagemFactory;
import emsg.api.EnvioMensagemTO;
import emsg.api.IdiomaConstantes;
import emsg.api.anexo.AnexoInternoTO;
import emsg.api.dispositivo.EnderecoEmailTipos;
import emsg.api.dispositivo.MensagemEmailTO;
import emsg.api.exception.EmsgApiException;
import emsg.api.util.exception.CampoInvalidoException;

import java.util.Iterator;

/**
 * A envio email emsg service impl.
 * 
 */
public class EnvioEmailEmsgServiceImpl implements IEmailService {

	/** Atributo logManager. */
	private ILogManager logManager;

	/** Atributo STRING_PONTOVIRGULA. */
	private static final String STRING_PONTOVIRGULA = ";";

	/** Atributo STRING_ESCAPE_TECLADO. */
	private static final String STRING_ESCAPE_TECLADO = "\r\n";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.business.servicosexternos.email
	 * .IEmailService
	 * #enviarEmail(br.com.elnoza.web.custodia.service.business
	 * .dadoscliente.bean.Cnpj,
	 * br.com.elnoza.web.custodia.service.business.dadoscliente
	 * .bean.Cpf, br.com.elnoza.web.custodia.service.business
	 * .servicosexternos.email.bean.Email,
	 * br.com.elnoza.web.custodia.service
	 * .business.servicosexternos.email.bean.ConfiguracaoEmail)
	 */
	@Override
	public String enviarEmail(final Cnpj cnpj, final Cpf cpf, final Email email,
			final ConfiguracaoEmail configuracao) throws EmailServiceException {
		return this.enviarMensagem(email, configuracao);
	}

	/**
	 * Enviar mensagem.
	 * 
	 * @param email
	 *            A email.
	 * @param configuracao
	 *            A configuracao.
	 * @return A string.
	 */
	private String enviarMensagem(final Email email, final ConfiguracaoEmail configuracao) {

		EnvioMensagemTO envioMensagemTO = new EnvioMensagemTO();
		envioMensagemTO.setCodigoEmpresa(configuracao.getCodigoEmpresa());
		envioMensagemTO.setNomeLogicoMensagem(configuracao.getNomeLogicoMensagem());
		envioMensagemTO.setNomeAplicacaoOrigem(configuracao.getNomeAplicacaoOrigem());
		envioMensagemTO.setCodigoIdiomaMensagem(IdiomaConstantes.IDIOMA_PORTUGUES);		

		/* Passando os parâmetros para mensagem */
		final Iterator iteratorParametros = email.getParametrosTemplate().iterator();
		// Parameters "A" and "B" give "A;B;" in the loop, and the trailing separator is then cut
		// to give "A;B"; an empty list stays "".
		String parametros = "";
		while (iteratorParametros.hasNext()) {
			// Each parameter is cast to String outside any try block, so a non-String element
			// throws ClassCastException straight to the caller.
			parametros = parametros.concat((String) iteratorParametros.next())
					.concat(EnvioEmailEmsgServiceImpl.STRING_PONTOVIRGULA);
		}
		if (parametros.length() > 0) {
			parametros = parametros.substring(0, parametros.length() - 1);
		}

		MensagemEmailTO mensagemEmailPrincipalTO = new MensagemEmailTO();
		
		// getEmail turns a null or empty address into "", so such a contact is still added, with
		// an empty address.
		final Iterator<ContatoEmail> destinatarios = email.getDestinatarios().iterator();
		
		while (destinatarios.hasNext()) {
			ContatoEmail contatoDestinatario = destinatarios.next();
			mensagemEmailPrincipalTO.adicionarEnderecoEmail(
					contatoDestinatario.getEmail(), EnderecoEmailTipos.TIPO_PARA);
		}

		byte[] anexosConvertidos = null;

		try {
			if ((email != null) && (email.getArquivoAnexo() != null)) {
				anexosConvertidos = email.getArquivoAnexo().getConteudo();
	
				AnexoInternoTO anexoInternoTO = new AnexoInternoTO();
	
				// With null content the attachment is still named and added, just without bytes.
				if (anexosConvertidos != null) {
					anexoInternoTO.setAnexo(anexosConvertidos);
				}
	
				// The name is the file name, a dot and the lowercased format, e.g. "relatorio" and
				// "PDF" give "relatorio.pdf"; a null format raises NullPointerException, which the
				// catch below handles.
				anexoInternoTO.setNomeDocumento(email.getArquivoAnexo()
						.getNomeArquivo()
						+ "."
						+ email.getArquivoAnexo().getTipoFormato().toLowerCase());
				mensagemEmailPrincipalTO.adicionarAnexo(anexoInternoTO);
			}
		} catch (Exception e1) {
			// When the ignore flag is true, the message is still sent, and an attachment whose
			// setup failed before adicionarAnexo is left out.
			this.getLogManager().error(getClass(), e1.getMessage(), e1);

			if(!configuracao.getIgnorarErroEnvioMessageQueue()){
				throw new EmailServiceException(e1); 
			}						
		}
		
		envioMensagemTO.setWorkConjuntoParametroMensagem(parametros);
		envioMensagemTO.setMensagemPrincipalTO(mensagemEmailPrincipalTO);

		// Setando os dados do e-mail principal
		envioMensagemTO.setMensagemPrincipalTO(mensagemEmailPrincipalTO);

		// Schedule date and hour window are copied unchanged from the configuration.
		envioMensagemTO.setDataAgendada(configuracao.getDataAgendada());
		envioMensagemTO.setHoraAgendadaInicial(configuracao.getHoraAgendadaInicial());
		envioMensagemTO.setHoraAgendadaFinal(configuracao.getHoraAgendadaFinal());

		String protocoloMensagem = "";
		try {

			// Instancia a interface de acesso à API
			EnvioMensagem envioMensagem = EnvioMensagemFactory
					.getInstance(ApiVersoes.EMSG0002);

			// Envia a mensagem chamando o método abaixo.
			protocoloMensagem = envioMensagem.enviarMensagem(envioMensagemTO, true);

		} catch (EmsgApiException exception) {

			// Builds a multi-line text, each part ending in CRLF: reason code, return code and
			// message, plus the full field description when the underlying cause is a
			// CampoInvalidoException.
			String mensagemErro = "";
			mensagemErro += "Reason Code: " + exception.getReasonCode() + STRING_ESCAPE_TECLADO;
			mensagemErro += "Return Code: " + exception.getReturnCode() + STRING_ESCAPE_TECLADO;
			mensagemErro += "Exception message: " + exception.getMessage() + STRING_ESCAPE_TECLADO;

			if (exception.getOriginalException() instanceof CampoInvalidoException) {
				mensagemErro += ((CampoInvalidoException) exception.getOriginalException()).getDescricaoCompleta();
			}
			
			this.getLogManager().error(getClass(), mensagemErro, exception);
			
			if(!configuracao.getIgnorarErroEnvioMessageQueue()){
				throw new EmailServiceException(mensagemErro, exception);
			}			
			
		} catch (Throwable throwable) {
			
			// Catches every other failure, Errors included, and wraps it without extra text.
			this.getLogManager().error(getClass(), throwable.getMessage(), throwable);
			
			if(!configuracao.getIgnorarErroEnvioMessageQueue()){
				throw new EmailServiceException(throwable);
			}					
		}

		// Empty when sending failed and the ignore flag let the error pass.
		return protocoloMensagem;

	}

	/**
	 * getter: logManager.
	 * 
	 * @return logManager
	 */
	public ILogManager getLogManager() {
		// Every error path calls this, so a null manager turns a logged failure into a
		// NullPointerException.
		return this.logManager;
	}

	/**
	 * setter: logManager.
	 * 
	 * @param plogManager
	 *            o(a) logManager para alterar.
	 */
	public void setLogManager(final ILogManager plogManager) {
		this.logManager = plogManager;
	}

}

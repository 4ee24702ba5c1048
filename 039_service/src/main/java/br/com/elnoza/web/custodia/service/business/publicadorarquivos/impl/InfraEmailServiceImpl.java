/*
 * Builds the five template parameters for an outgoing e-mail and hands the e-mail to the mail
 * service from ServicosExternosFactory, with a ConfiguracaoEmail filled from this bean's
 * configured fields. setLogManager must run before setCodigoEmpresa, because that setter logs
 * parse failures through it. enviarEmail logs a technical line whether sending succeeds or fails.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.IInfraEmailService;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.exception.EnviarPorEmailException;
import br.com.elnoza.web.custodia.service.business.servicosexternos.ServicosExternosFactory;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.IEmailService;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ConfiguracaoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ContatoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.Email;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.exception.EmailServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InfraEmailServiceImpl implements IInfraEmailService {

	/**
	 * Field separator inside the recipients parameter. Pipes found in names or addresses become
	 * STRING_DOISPONTOS so they cannot split a field.
	 */
	private static final String STRING_PIPE = "|";
	
	private static final String STRING_DOISPONTOS = ":";
	
	/**
	 * Separator of the parameters in the technical log line. The same character is replaced by
	 * STRING_DOISPONTOS in the sender and message values.
	 */
	private static final String STRING_PONTOVIRGULA = ";";
	
	private static final String STRING_FECHA_COLCHETES = "]";
	
	private String assuntoEmail;

	@Override
	public String getAssuntoEmail() {
		return assuntoEmail;
	}

	public void setAssuntoEmail(String pAssuntoEmail) {
		assuntoEmail = pAssuntoEmail;
	}
	
	@Override
	public String enviarEmail(Email email) throws EnviarPorEmailException {
		IEmailService emailService = ServicosExternosFactory.getMailManager();

		ConfiguracaoEmail configuracao = new ConfiguracaoEmail();
		configuracao.setCodigoEmpresa(this.codigoEmpresa);
		configuracao.setIgnorarErroEnvioMessageQueue(this.ignorarErroEnvioMessageQueue);
		configuracao.setNomeAplicacaoOrigem(this.nomeAplicacaoOrigem);
		configuracao.setPrefixoNomeArquivoAnexo(this.prefixoNomeArquivoAnexo);
		configuracao.setNomeLogicoMensagem(this.nomeLogicoMensagem);

		// A subject that is present gets a leading "- ", so "Report" becomes "- Report". A null
		// subject gives an empty string.
		String param0AssuntoEmail = "";
		if (email.getAssunto()!=null) {
			param0AssuntoEmail = "- " + email.getAssunto();
		}
		
		String param4Destinatarios = "";

		Iterator<ContatoEmail> destinatarios = email.getDestinatarios().iterator();			
		// The recipients parameter starts with the literal "2", then name|address| for each
		// recipient. For example, Ana/ana@x and Bia/bia@y give "2|Ana|ana@x|Bia|bia@y|" before
		// trimming.
		param4Destinatarios = param4Destinatarios.concat("2").concat(STRING_PIPE);
		while (destinatarios.hasNext()) {

			ContatoEmail contatoDestinatario = destinatarios.next(); 
			param4Destinatarios = param4Destinatarios
					.concat(contatoDestinatario.getNome().replace(STRING_PIPE,STRING_DOISPONTOS))
					.concat(STRING_PIPE)
					.concat(contatoDestinatario.getEmail().replace(STRING_PIPE,STRING_DOISPONTOS))
					.concat(STRING_PIPE);
			
		}

		// Always true because of the leading "2|", so the last pipe is dropped. With no recipients
		// the result is just "2".
		if (param4Destinatarios.length()>0) {			
			param4Destinatarios = param4Destinatarios.substring(0,param4Destinatarios.length()-1);
		}
		
		String param3Mensagem = email.getMensagem().replace(STRING_PONTOVIRGULA, STRING_DOISPONTOS);
		
		String param1NomeRemetente = email.getRemetente().getNome();
		if (param1NomeRemetente==null) {
			param1NomeRemetente = "";
		}		
		param1NomeRemetente = param1NomeRemetente.replace(STRING_PONTOVIRGULA, STRING_DOISPONTOS);
		
		String param2EmailRemetente = email.getRemetente().getEmail();
		if (param2EmailRemetente==null) {
			param2EmailRemetente = "";
		}
		param2EmailRemetente = param2EmailRemetente.replace(STRING_PONTOVIRGULA, STRING_DOISPONTOS);
		
		// The order of this list fixes each value's position, 0 to 4, in the template parameters,
		// matching the numbers in the variable names.
		List<String> parametrosMensagem = new ArrayList<String>();			
		parametrosMensagem.add(param0AssuntoEmail);
		parametrosMensagem.add(param1NomeRemetente);
		parametrosMensagem.add(param2EmailRemetente);
		parametrosMensagem.add(param3Mensagem);
		parametrosMensagem.add(param4Destinatarios);

		email.setParametrosTemplate(parametrosMensagem);
		
		// Built before sending so the finally block can log it on success and on failure. The CNPJ
		// and ID Procurador entries are written as null.
		String logTecnico = new StringBuilder()
			.append("[CNPJ=").append((Object)null)
			.append("[ID Procurador=").append((Object)null).append("]")
			.append("[parametros=")
			.append(param0AssuntoEmail).append(STRING_PONTOVIRGULA)
			.append(param1NomeRemetente).append(STRING_PONTOVIRGULA)
			.append(param2EmailRemetente).append(STRING_PONTOVIRGULA)
			.append(param3Mensagem).append(STRING_PONTOVIRGULA)
			.append(param4Destinatarios)
			.append(STRING_FECHA_COLCHETES).toString(); 
		
		String protocoloMensagem = "";
		try {
			// Any Throwable is logged. It is rethrown wrapped in EmailServiceException only when
			// ignorarErroEnvioMessageQueue is false; otherwise the method returns an empty
			// protocol.
			protocoloMensagem = emailService.enviarEmail(null, null, email, configuracao);
		} catch (Throwable throwable) {
			this.logManager.error(getClass(), throwable.getMessage(), throwable);
			if (!this.ignorarErroEnvioMessageQueue) {
				throw new EmailServiceException(throwable);
			}
		} finally {
			// Runs on every outcome, so a suppressed failure still logs its parameters with an
			// empty protocol.
			logManager.info(getClass(), logTecnico + "[protocolo=" + protocoloMensagem + "]");
		}

		return protocoloMensagem;
	}  

	private ILogManager logManager;

	private String prefixoNomeArquivoAnexo;

	/**
	 * Defaults to true, so send errors are swallowed unless configuration sets the flag otherwise.
	 */
	private boolean ignorarErroEnvioMessageQueue = true;

	private String nomeAplicacaoOrigem;

	private String nomeLogicoMensagem;

	private int codigoEmpresa;

	public void setLogManager(ILogManager log) {
		logManager = log;
	}

	/**
	 * The "Anexo" default applies only through this getter. enviarEmail passes the raw field,
	 * which may still be null.
	 */
	public String getPrefixoNomeArquivoAnexo() {
		if (prefixoNomeArquivoAnexo == null) {
			prefixoNomeArquivoAnexo = "Anexo";
		}
		return prefixoNomeArquivoAnexo;
	}

	public void setPrefixoNomeArquivoAnexo(String prefixoNomeArquivoAnexo) {
		this.prefixoNomeArquivoAnexo = prefixoNomeArquivoAnexo;
	}

	public String getIgnorarErroEnvioMessageQueue() {
		return String.valueOf(this.ignorarErroEnvioMessageQueue);
	}

	/**
	 * Only the exact lowercase string "true" enables the flag. null, "TRUE" or any other value
	 * disables it.
	 */
	public void setIgnorarErroEnvioMessageQueue(String ignorarErroEnvioMessageQueue) {
		if ("true".equals(ignorarErroEnvioMessageQueue)) {
			this.ignorarErroEnvioMessageQueue = true;
		} else {
			this.ignorarErroEnvioMessageQueue = false;
		}
	}

	public String getCodigoEmpresa() {
		return String.valueOf(this.codigoEmpresa);
	}

	/**
	 * A non-numeric or null value is logged and leaves codigoEmpresa at its previous value, which
	 * is 0 if it was never set.
	 */
	public void setCodigoEmpresa(String codigoEmpresa) {
		try {
			this.codigoEmpresa = Integer.parseInt(codigoEmpresa);
		} catch (Exception e) {
			this.logManager.error(this.getClass(), e);
		}
	}

	public String getNomeAplicacaoOrigem() {
		return nomeAplicacaoOrigem;
	}

	public void setNomeAplicacaoOrigem(String nomeAplicacaoOrigem) {
		this.nomeAplicacaoOrigem = nomeAplicacaoOrigem;
	}

	public String getNomeLogicoMensagem() {
		return nomeLogicoMensagem;
	}

	public void setNomeLogicoMensagem(String nomeLogicoMensagem) {
		this.nomeLogicoMensagem = nomeLogicoMensagem;
	}
}

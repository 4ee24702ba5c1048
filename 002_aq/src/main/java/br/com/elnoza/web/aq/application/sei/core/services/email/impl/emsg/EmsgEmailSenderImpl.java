/*
 * Turns an IEmail into emsg transfer objects, sends it through the emsg API and reports the
 * outcome in an IEmailResponse. send first adds the To, Cc and Bcc recipients. It then scans the
 * message parameter map for known String keys covering attachment name, template, tariff fields,
 * traceability identifiers and scheduling. After that it reads company code, origin application
 * and default template from SeiUtils properties, copies each attachment into memory and sends
 * through the EMSG0002 API version. Any exception inside that flow is logged and turned into an
 * "ERROR" response instead of propagating.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email.impl.emsg;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmail;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailResponse;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailSender;
import br.com.elnoza.web.aq.application.sei.core.services.email.impl.DefaultEmailResponse;
import br.com.elnoza.web.aq.application.sei.utils.SeiUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import emsg.api.ApiVersoes;
import emsg.api.EnvioMensagem;
import emsg.api.EnvioMensagemFactory;
import emsg.api.EnvioMensagemTO;
import emsg.api.IdiomaConstantes;
import emsg.api.anexo.AnexoInternoTO;
import emsg.api.dispositivo.EnderecoEmailTipos;
import emsg.api.dispositivo.MensagemEmailTO;
import emsg.api.exception.EmsgApiException;
import emsg.api.rastreabilidade.RastreabilidadeAgenciaContaTO;
import emsg.api.rastreabilidade.RastreabilidadeCnpjTO;
import emsg.api.rastreabilidade.RastreabilidadeCpfTO;
import emsg.api.rastreabilidade.RastreabilidadeDepartamentoTO;
import emsg.api.rastreabilidade.RastreabilidadeFuncionarioTO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.activation.DataSource;

import org.apache.commons.lang.StringUtils;

public class EmsgEmailSenderImpl implements IEmailSender {

	/**
	 * Nome do parâmetro, dentro dos parâmetros da mensagem { setMessageParams }, representando
	 * o nome que será fornecido ao arquivo ao ser anexado ao e-mail.
	 */
	private static final String MESSAGE_PARAM_ATTACH_NAME = "nomeAnexo";

	/**
	 * Nome do parâmetro, dentro dos parâmetros da mensagem { setMessageParams },
	 * representando o template que deve ser utilizado para a mensagem.
	 * Se não for fornecido, o template default será utilizado.
	 */
	private static final String MESSAGE_PARAM_TEMPLATE_NAME = "template";

	/**
	 * Like the keys above, these are read only when their map value is a String; values of any
	 * other type under them are skipped silently.
	 */
	private static final String MESSAGE_PARAM_TARIFF_WORK_AREA = "areaWorkTarif";

	private static final String MESSAGE_PARAM_WORK_SET = "paramWorkMensagem";

	/**
	 * Parsed with SimpleDateFormat.getInstance(), so the text must match the default locale's
	 * short date-and-time pattern, not a date alone.
	 */
	private static final String MESSAGE_PARAM_SCHEDULED_DATE = "dataAgendada";

	/**
	 * Both time keys are parsed with java.sql.Time.valueOf, so values must be hh:mm:ss or an
	 * IllegalArgumentException turns the send into an "ERROR" response.
	 */
	private static final String MESSAGE_PARAM_SCHEDULE_TIME = "horaAgendada";

	private static final String MESSAGE_PARAM_FINAL_SCHEDULED_TIME = "horaAgendadaFinal";

	private static final String MESSAGE_PARAM_CPF = "cpf";

	private static final String MESSAGE_PARAM_CNPJ = "cnpj";

	/**
	 * Agency and account fill one shared RastreabilidadeAgenciaContaTO; agency must parse as int
	 * and account as long.
	 */
	private static final String MESSAGE_PARAM_AGENCY = "agencia";

	private static final String MESSAGE_PARAM_ACCOUNT = "conta";

	/**
	 * Department and session fill one shared RastreabilidadeDepartamentoTO, and both must parse as
	 * int.
	 */
	private static final String MESSAGE_PARAM_DEPART = "departamento";

	private static final String MESSAGE_PARAM_SESSION = "sessao";

	private static final String MESSAGE_PARAM_COD_FUNCIONARIO = "funcionario";

	/**
	 * Nome global que representa o código da empresa no EMSG.
	 */
	private static final String MESSAGE_GLOBAL_EMPRESA = "sei.email.emsg.empresa";

	/**
	 * Nome global que representa a aplicação no EMSG.
	 */
	private static final String MESSAGE_GLOBAL_APLICACAO = "sei.email.emsg.aplicacao";

	/**
	 * Nome global que representa o template default do e-mail no EMSG.
	 */
	private static final String MESSAGE_GLOBAL_TEMPLATE = "sei.email.emsg.template.default";

	/**
	 * Each of the first three prefixes is concatenated with LOG_ERROR_MESSAGE_COMP to form the
	 * text of the exception thrown when a required setting is absent.
	 */
	private static final String LOG_ERROR_MESSAGE_TEMPLATE = "N\u00e3o foi poss\u00edvel obter o template a ser utilizado, ";

	private static final String LOG_ERROR_MESSAGE_APP = "N\u00e3o foi poss\u00edvel obter o c\u00f3digo da aplica\u00e7\u00e3o de origem, ";

	private static final String LOG_ERROR_MESSAGE_COD_EMP = "N\u00e3o foi poss\u00edvel obter um c\u00f3digo de empresa v\u00e1lido, ";

	private static final String LOG_ERROR_MESSAGE_COMP = "n\u00e3o \u00e9 poss\u00edvel prosseguir com o envio da mensagem. ";

	private static final String LOG_ERROR_MESSAGE_GENERIC = "N\u00e3o foi poss\u00edvel enviar o email utilizando o EMSG. ";

	/**
	 * Set once in the constructor from the common service factory and used only in send's catch
	 * blocks.
	 */
	private ILogManager logManager = null;

	public EmsgEmailSenderImpl() {
		logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * @throws Exception 
	 * @see br.com.elnoza.web.aq.application.sei.core.services.email.IEmailSender#send(br.com.elnoza.web.aq.application.sei.core.services.email.IEmail)
	 */
  public IEmailResponse send(IEmail email) throws Exception {

		MensagemEmailTO emsgEmail = null;

		EnvioMensagemTO emsgSend = null;

		Map<String, DataSource> attachmentFiles;

		AnexoInternoTO anexo;

		ByteArrayOutputStream sourceOS;

		Map<String, Object> messageParams;

		Integer codEmpresa = null;

		String aplicacaoOrigem = null;

		String nomeAnexo = null;

		String nomeLogicoMensagem = null;

		EnvioMensagem emsgSender = null;

		RastreabilidadeCpfTO rastCpf = null;

		RastreabilidadeCnpjTO rastCnpj = null;

		RastreabilidadeAgenciaContaTO rastAgenciaConta = null;

		RastreabilidadeDepartamentoTO rastDepto = null;

		RastreabilidadeFuncionarioTO rastFunc = null;

		// Created before the null check, so a null email still returns this object with no status
		// or response set by this method.
		IEmailResponse response = new DefaultEmailResponse();

		String sentResponse = null;

		// *****************
		/*
		 * Dados da Mensagem
		 */
		if (email != null) {
			emsgEmail = new MensagemEmailTO();

			emsgSend = new EnvioMensagemTO();

			try {

				// Prepara o TO de Email do EMSG 

				for (String address : email.getToSet()) {
					// Null addresses are skipped; a null set itself throws NullPointerException,
					// which the generic catch turns into an "ERROR" response.
					if (address != null) {
						emsgEmail.adicionarEnderecoEmail(address,
								EnderecoEmailTipos.TIPO_PARA);
					}
				}
				for (String cc : email.getCcSet()) {
					if (cc != null) {
						emsgEmail.adicionarEnderecoEmail(cc,
								EnderecoEmailTipos.TIPO_COM_COPIA);
					}
				}
				for (String cco : email.getBccSet()) {
					if (cco != null) {
						emsgEmail.adicionarEnderecoEmail(cco,
								EnderecoEmailTipos.TIPO_COM_COPIA_OCULTA);
					}
				}

				// Prepara o TO de parâmetros da mensagem

				messageParams = email.getMessageParams();

				if (messageParams != null && messageParams.size() > 0) {

					// Percorre os parâmetros recuperados
					for (String key : messageParams.keySet()) {
						// Each traceability key calls setWorkIdentificadorRastreabilidade again,
						// so with several such keys (say "cpf" and "agencia") the map's iteration
						// order decides which object is passed last.
						Object value = messageParams.get(key);

						// Caso a chave ou valor não sejam nulos
						if (key != null && value != null) {

							// Se o valor for uma String
							if (value instanceof String) {

								String sValue = (String) value;

								// Recupera nome para o arquivo anexo.
								if (key.equals(MESSAGE_PARAM_ATTACH_NAME)) {
									nomeAnexo = sValue;
								} else if (key.equals(MESSAGE_PARAM_TEMPLATE_NAME)) {
									nomeLogicoMensagem = sValue;
								} else if (key.equals(MESSAGE_PARAM_TARIFF_WORK_AREA)) {
									emsgSend.setWorkAreaSistemaTarifario(sValue);
								} else if (key.equals(MESSAGE_PARAM_WORK_SET)) {
									emsgSend
											.setWorkConjuntoParametroMensagem(sValue);
								} else

								// ** Parâmetros de rastreabilidade **//

								if (key.equals(MESSAGE_PARAM_CPF)) {
									// CPF, CNPJ and employee identifiers get a fresh object per
									// key, unlike department/session and agency/account, which
									// accumulate.
									rastCpf = new RastreabilidadeCpfTO();
									rastCpf.setCpf(sValue);
									emsgSend.setWorkIdentificadorRastreabilidade(rastCpf);
								} else if (key.equals(MESSAGE_PARAM_CNPJ)) {
									rastCnpj = new RastreabilidadeCnpjTO();
									rastCnpj.setCnpj(sValue);
									emsgSend.setWorkIdentificadorRastreabilidade(rastCnpj);
								} else if (key.equals(MESSAGE_PARAM_DEPART)) {
									// Created lazily and reused, so "departamento"="12" and
									// "sessao"="3" end up as one object holding both numbers,
									// passed twice.
									if (rastDepto == null) {
										rastDepto = new RastreabilidadeDepartamentoTO();
									}
									// A non-numeric value throws NumberFormatException, caught
									// below and reported with its message as an "ERROR" response.
									rastDepto.setDepartamento(Integer
											.parseInt(sValue));
									emsgSend.setWorkIdentificadorRastreabilidade(rastDepto);
								} else if (key.equals(MESSAGE_PARAM_SESSION)) {
									if (rastDepto == null) {
										rastDepto = new RastreabilidadeDepartamentoTO();
									}
									rastDepto.setSessao(Integer.parseInt(sValue));
									emsgSend.setWorkIdentificadorRastreabilidade(rastDepto);
								} else if (key.equals(MESSAGE_PARAM_COD_FUNCIONARIO)) {
									rastFunc = new RastreabilidadeFuncionarioTO();
									rastFunc.setCodigoFuncionario(sValue);
									emsgSend.setWorkIdentificadorRastreabilidade(rastFunc);
								} else if (key.equals(MESSAGE_PARAM_AGENCY)) {
									if (rastAgenciaConta == null) {
										rastAgenciaConta = new RastreabilidadeAgenciaContaTO();
									}
									rastAgenciaConta.setNumeroAgencia(Integer
											.parseInt(sValue));
									emsgSend.setWorkIdentificadorRastreabilidade(rastAgenciaConta);
								} else if (key.equals(MESSAGE_PARAM_ACCOUNT)) {
									if (rastAgenciaConta == null) {
										rastAgenciaConta = new RastreabilidadeAgenciaContaTO();
									}
									rastAgenciaConta.setNumeroConta(Long
											.parseLong(sValue));
									emsgSend.setWorkIdentificadorRastreabilidade(rastAgenciaConta);
								} else if (key.equals(MESSAGE_PARAM_SCHEDULED_DATE)) {
									emsgSend.setDataAgendada(SimpleDateFormat
											.getInstance().parse(sValue));
								} else if (key.equals(MESSAGE_PARAM_SCHEDULE_TIME)) {
									emsgSend
										.setHoraAgendadaInicial(Time
												.valueOf(sValue));
								} else if (key.equals(MESSAGE_PARAM_FINAL_SCHEDULED_TIME)) {
									emsgSend
										.setHoraAgendadaFinal(Time
												.valueOf(sValue));
								}
							}
						}
					}
				}

				// Verifica se foi possivel recuperar codigo da empresa para o
				// disparo do e-mail.
				try {
					
					// A missing property makes trim return null and parseInt throw; any such
					// failure is replaced by a BradescoSeiException carrying the combined message,
					// which the generic catch then reports.
					codEmpresa = Integer.parseInt(StringUtils.trim(SeiUtils
							.getProperty(MESSAGE_GLOBAL_EMPRESA)));
					
				} catch (Exception e) {
					throw new BradescoSeiException(LOG_ERROR_MESSAGE_COD_EMP
							+ LOG_ERROR_MESSAGE_COMP);
				}

				// Verifica se o nome do template do e-mail foi definido.
				// Caso não tenha sido, o template padrão será
				// utilizado.
				if (nomeLogicoMensagem == null) {
					// The default template is used only when no String "template" parameter was
					// given; it is trimmed, whereas the application name below is taken as is.
					nomeLogicoMensagem = StringUtils.trim(SeiUtils.getProperty(MESSAGE_GLOBAL_TEMPLATE));
				}
				
				// Verifica se possivel recuperar nome da aplicação de envio
				aplicacaoOrigem = SeiUtils.getProperty(MESSAGE_GLOBAL_APLICACAO);

				// Seta as informações adquiridas no To.
				emsgSend.setCodigoEmpresa(codEmpresa);
				// This check runs after the company code is set, but a throw here still stops the
				// send before anything is dispatched.
				if (aplicacaoOrigem == null) {
					throw new BradescoSeiException(LOG_ERROR_MESSAGE_APP
							+ LOG_ERROR_MESSAGE_COMP);
				} else {
					emsgSend.setNomeAplicacaoOrigem(aplicacaoOrigem);
				}
				// Still null here only if neither the parameter nor the default-template property
				// supplied a value.
				if (nomeLogicoMensagem == null) {
					throw new BradescoSeiException(LOG_ERROR_MESSAGE_TEMPLATE
							+ LOG_ERROR_MESSAGE_COMP);
				}
				else {
					emsgSend.setNomeLogicoMensagem(nomeLogicoMensagem);
				}
				// The message language is always the Portuguese constant, whatever the recipients.
				emsgSend.setCodigoIdiomaMensagem(IdiomaConstantes.IDIOMA_PORTUGUES);

				// Prepara os arquivo do e-mail
				attachmentFiles = email.getAttachmentFiles();

				// Carrega os arquivos anexos ao EmsgTo
				for (String nomeArquivo : attachmentFiles.keySet()) {
					// Each attachment gets its own buffer, so bytes of one file never carry into
					// the next.
					sourceOS = new ByteArrayOutputStream();
					InputStream in = attachmentFiles.get(nomeArquivo)
							.getInputStream();
					// Copies the DataSource stream one byte at a time until read returns -1,
					// loading the whole file into memory.
					int nextChar = -1;
					while ((nextChar = in.read()) != -1) {
						sourceOS.write(nextChar);
					}

					// Criar TO E-mail e preparar as informações necessárias
					anexo = new AnexoInternoTO();
					anexo.setAnexo(sourceOS.toByteArray());
					// Sem nome de anexo informado, cada arquivo usa o próprio nome
					String nomeDocumento = nomeAnexo;
					if (nomeDocumento == null || "".equals(nomeDocumento)) {
						nomeDocumento = nomeArquivo;
					}
					anexo.setNomeDocumento(nomeDocumento);
					emsgEmail.adicionarAnexo(anexo);
				}

				// Seta informacoes do email
				emsgSend.setMensagemPrincipalTO(emsgEmail);

				// ****************************
				/*
				 * Dados de envio
				 */

				// Envio o e-mail utilizando api EMSG
				emsgSender = EnvioMensagemFactory
						.getInstance(ApiVersoes.EMSG0002);
				// The string returned by the API becomes the response text, paired with status
				// "SUCCESS".
				sentResponse = emsgSender.enviarMensagem(emsgSend, true);
				response.setExecutionStatus("SUCCESS");
				response.setExecutionResponse(sentResponse);
			} catch (EmsgApiException e) {
				// API failures are reported as "ERROR" with the numeric reason code rendered as
				// text.
				logManager.error(this.getClass(), LOG_ERROR_MESSAGE_GENERIC, e);
				response.setExecutionStatus("ERROR");
				response.setExecutionResponse(Integer.toString(e
						.getReasonCode()));
			} catch (Exception e) {
				// Covers the configuration exceptions thrown above, parse failures and stream
				// errors; the response text is the exception message, which may be null.
				logManager.error(this.getClass(), LOG_ERROR_MESSAGE_GENERIC, e);
				response.setExecutionStatus("ERROR");
				response.setExecutionResponse(e.getMessage());
			}

		}

		return response;
	}

}

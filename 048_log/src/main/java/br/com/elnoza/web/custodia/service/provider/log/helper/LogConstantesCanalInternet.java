/*
 * Holds the shared constants of the channel log: codes for user type, user flags, media, security
 * device and its brand, contract type, execution location and technical and business error, plus
 * the characters and key names that shape records. Only public static final fields are declared,
 * so nothing needs setting up or calling in any order. The double-quote delimiter and the tab
 * separator are what TransacaoGeradorLog writes around and between transaction parameters, and
 * LogHelper turns both into spaces in user text. PARAMETROS_MENSAGEM_TRANSACAO is the context
 * attribute key under which LogHelper stores and reads the transaction parameter list.
 */
package br.com.elnoza.web.custodia.service.provider.log.helper;

/**
 * Some groups are String codes and others int codes, so callers must compare with the matching
 * type: equals for the Strings, == for the ints. TIPO_USUARIO_CLIENTE and
 * TIPO_USUARIO_CLIE_PESSOA_FISICA both hold "2", so a test against one also matches the other.
 * Values also repeat across groups, for example 0 for FLAG_INDICADOR_CONS_VAL_ACESSO_AUX,
 * LOCAL_EXECUCAO_SERVIDOR_LOCAL and FLAG_ERRO_TECNICO_SUCESSO, so a number has meaning only within
 * its own group. The char constants are used as single characters, not as Strings.
 */
public class LogConstantesCanalInternet {

	/** Constante TIPO_USUARIO_FUNCIONARIO. */
	public static final String TIPO_USUARIO_FUNCIONARIO = "0";

	/** Constante TIPO_USUARIO_PARCEIRO. */
	public static final String TIPO_USUARIO_PARCEIRO = "1";

	/** Constante TIPO_USUARIO_CLIENTE. */
	public static final String TIPO_USUARIO_CLIENTE = "2";

	/** Constante TIPO_USUARIO_CLIE_PESSOA_FISICA. */
	public static final String TIPO_USUARIO_CLIE_PESSOA_FISICA = "2";

	/** Constante TIPO_USUARIO_ANONIMO. */
	public static final String TIPO_USUARIO_ANONIMO = "3";

	/** Constante TIPO_USUARIO_CLIE_PESSOA_JURIDICA. */
	public static final String TIPO_USUARIO_CLIE_PESSOA_JURIDICA = "4";

	/** Constante FLAG_USU_MASTER_EMPRESA. */
	public static final int FLAG_USU_MASTER_EMPRESA = 4;

	/** Constante FLAG_USU_NAO_MASTER_EMPRESA. */
	public static final int FLAG_USU_NAO_MASTER_EMPRESA = 5;

	/** Constante FLAG_USU_PF_CORRENTISTA. */
	public static final int FLAG_USU_PF_CORRENTISTA = 1;

	/** Constante FLAG_USU_PF_NAO_CORRENTISTA. */
	public static final int FLAG_USU_PF_NAO_CORRENTISTA = 2;

	/** Constante FLAG_USU_PF_CONTA_INTERNACIONAL. */
	public static final int FLAG_USU_PF_CONTA_INTERNACIONAL = 3;

	/** Constante MIDIA_POCKET. */
	public static final int MIDIA_POCKET = 1;

	/** Constante MIDIA_WAP_1_0. */
	public static final int MIDIA_WAP_1_0 = 2;

	/** Constante MIDIA_WAP_2_0. */
	public static final int MIDIA_WAP_2_0 = 3;

	/** Constante MIDIA_GSM. */
	public static final int MIDIA_GSM = 4;

	/** Constante ORIGEM_VBV. */
	public static final int ORIGEM_VBV = 26;

	/** Constante DISPOSITIVO_SEGURANCA_TOKEN. */
	public static final String DISPOSITIVO_SEGURANCA_TOKEN = "1";

	/** Constante DISPOSITIVO_SEGURANCA_TANCODE. */
	public static final String DISPOSITIVO_SEGURANCA_TANCODE = "2";

	/** Constante DISPOSITIVO_SEGURANCA_TOKEN_MOBILE. */
	public static final String DISPOSITIVO_SEGURANCA_TOKEN_MOBILE = "3";

	/** Constante DISPOSITIVO_SEGURANCA_SENHA. */
	public static final String DISPOSITIVO_SEGURANCA_SENHA = "4";

	/** Constante DISPOSITIVO_SEGURANCA_TOKEN_BR. */
	public static final String DISPOSITIVO_SEGURANCA_TOKEN_BR = "5";

	/** Constante DISPOSITIVO_SEGURANCA_BIOMETRIA. */
	public static final String DISPOSITIVO_SEGURANCA_BIOMETRIA = "6";

	/** Constante DISPOSITIVO_SEGURANCA_CERTIFICADO. */
	public static final String DISPOSITIVO_SEGURANCA_CERTIFICADO = "7";

	/** Constante DISPOSITIVO_SEGURANCA_CERTIFICADO_ICP. */
	public static final String DISPOSITIVO_SEGURANCA_CERTIFICADO_ICP = "8";
	
	/** Constante DISPOSITIVO_SEGURANCA_USUARIO_SENHA. */
	public static final String DISPOSITIVO_SEGURANCA_USUARIO_SENHA = "9";

	/** Constante MARCA_DISPOSITIVO_SEGURANCA_SCOPUS. */
	public static final String MARCA_DISPOSITIVO_SEGURANCA_SCOPUS = "S";

	/** Constante MARCA_DISPOSITIVO_SEGURANCA_INFOSERVER. */
	public static final String MARCA_DISPOSITIVO_SEGURANCA_INFOSERVER = "I";

	/** Constante MARCA_DISPOSITIVO_SEGURANCA_VASCO. */
	public static final String MARCA_DISPOSITIVO_SEGURANCA_VASCO = "V";

	/** Constante MARCA_DISPOSITIVO_SEGURANCA_BR. */
	public static final String MARCA_DISPOSITIVO_SEGURANCA_BR = "T";

	/** Constante CODIGO_TP_CONTRATO_PADRAO. */
	public static final int CODIGO_TP_CONTRATO_PADRAO = 1;

	/** Constante CODIGO_TP_CONTRATO_CONSULTA. */
	public static final int CODIGO_TP_CONTRATO_CONSULTA = 2;

	/** Constante CODIGO_TP_CONTRATO_CONSULTA_MANUT_COBRANCA. */
	public static final int CODIGO_TP_CONTRATO_CONSULTA_MANUT_COBRANCA = 3;

	/** Constante CODIGO_TP_CONTRATO_CONSULTA_TRANSF_WEBTA. */
	public static final int CODIGO_TP_CONTRATO_CONSULTA_TRANSF_WEBTA = 4;

	/** Constante CODIGO_TP_CONTRATO_MANUT_COBRANCA_CONSULTA_TRANSF_WEBTA. */
	public static final int CODIGO_TP_CONTRATO_MANUT_COBRANCA_CONSULTA_TRANSF_WEBTA = 5;

	/** Constante CODIGO_TP_CONTRATO_INVESTIMENTOS. */
	public static final int CODIGO_TP_CONTRATO_INVESTIMENTOS = 6;

	/** Constante CODIGO_TP_CONTRATO_ATIVOS_ESCRITURAIS. */
	public static final int CODIGO_TP_CONTRATO_ATIVOS_ESCRITURAIS = 7;

	/** Constante CODIGO_TP_CONTRATO_ATIVOS_ESCRITURAIS_TRANSF_WEBTA. */
	public static final int CODIGO_TP_CONTRATO_ATIVOS_ESCRITURAIS_TRANSF_WEBTA = 8;

	/** Constante CODIGO_TP_CONTRATO_PESSOA_FISICA. */
	public static final int CODIGO_TP_CONTRATO_PESSOA_FISICA = 9;

	/** Constante FLAG_INDICADOR_CONS_VAL_ACESSO_AUX. */
	public static final int FLAG_INDICADOR_CONS_VAL_ACESSO_AUX = 0;

	/** Constante FLAG_INDICADOR_EFETIVACAO. */
	public static final int FLAG_INDICADOR_EFETIVACAO = 1;

	/** Constante LOCAL_EXECUCAO_SERVIDOR_LOCAL. */
	public static final int LOCAL_EXECUCAO_SERVIDOR_LOCAL = 0;

	/** Constante LOCAL_EXECUCAO_BASE_DADOS_LOCAL. */
	public static final int LOCAL_EXECUCAO_BASE_DADOS_LOCAL = 1;

	/** Constante LOCAL_EXECUCAO_MAINFRAME. */
	public static final int LOCAL_EXECUCAO_MAINFRAME = 2;

	/** Constante LOCAL_EXECUCAO_WEB_SERVICE. */
	public static final int LOCAL_EXECUCAO_WEB_SERVICE = 3;

	/** Constante LOCAL_EXECUCAO_SINACOR. */
	public static final int LOCAL_EXECUCAO_SINACOR = 4;

	/** Constante LOCAL_EXECUCAO_CMA. */
	public static final int LOCAL_EXECUCAO_CMA = 5;

	/** Constante LOCAL_EXECUCAO_PROFIT. */
	public static final int LOCAL_EXECUCAO_PROFIT = 6;

	/** Constante LOCAL_EXECUCAO_PDC. */
	public static final int LOCAL_EXECUCAO_PDC = 7;

	/** Constante LOCAL_EXECUCAO_CTG. */
	public static final int LOCAL_EXECUCAO_CTG = 8;

	/** Constante FLAG_ERRO_TECNICO_SUCESSO. */
	public static final int FLAG_ERRO_TECNICO_SUCESSO = 0;

	/** Constante FLAG_ERRO_TECNICO_ENVIO_DADOS. */
	public static final int FLAG_ERRO_TECNICO_ENVIO_DADOS = 1;

	/** Constante FLAG_ERRO_TECNICO_RETORNO_DADOS. */
	public static final int FLAG_ERRO_TECNICO_RETORNO_DADOS = 2;

	/** Constante FLAG_ERRO_TECNICO_NAO_IDENTIFICADO. */
	public static final int FLAG_ERRO_TECNICO_NAO_IDENTIFICADO = 3;

	/** Constante FLAG_ERRO_NEGOCIO_SUCESSO. */
	public static final String FLAG_ERRO_NEGOCIO_SUCESSO =  "0";

	/** Constante FLAG_ERRO_NEGOCIO_ERRO. */
	public static final String FLAG_ERRO_NEGOCIO_ERRO = "1";

	/** Constante DELIMITADOR_CAMPO_VARIAVEL. */
	public static final char DELIMITADOR_CAMPO_VARIAVEL = '\"';

	//Nomes de objetos
	/** Constante NOME_ATRIBUTO_REQUEST_CONTEXT_LOG. */
	public static final String NOME_ATRIBUTO_REQUEST_CONTEXT_LOG = "contextLogCanalInternet";

	/** Constante NOME_ATRIBUTO_DADOS_CONTEXT. */
	public static final String NOME_ATRIBUTO_DADOS_CONTEXT = "dadosLogCanalInternet";

	/** Constante NOME_ATRIBUTO_SESSION_DADOS_LOG. */
	public static final String NOME_ATRIBUTO_SESSION_DADOS_LOG = "dadosLogsSessaoCanalInternet";

	/** Constante MENSAGEM_TRANSACAO. */
	public static final String MENSAGEM_TRANSACAO = "camposEspecificosLogTransacaoCanalInternet";

	/** Constante MENSAGEM_NAVEGACAO. */
	public static final String MENSAGEM_NAVEGACAO = "camposEspecificosLogNavegacaoCanalInternet";

	/** Constante SEPARADOR_CAMPOS_ESPECIFICO. */
	public static final char SEPARADOR_CAMPOS_ESPECIFICO = '\t';

	/** Constante PARAMETROS_MENSAGEM_TRANSACAO. */
	public static final String PARAMETROS_MENSAGEM_TRANSACAO = "parametrosMensagemTransacaoCanalInternet";

	/** Constante PARAMETROS_MENSAGEM_NAVEGACAO. */
	public static final String PARAMETROS_MENSAGEM_NAVEGACAO = "parametrosMensagemNavegacaoCanalInternet";

}

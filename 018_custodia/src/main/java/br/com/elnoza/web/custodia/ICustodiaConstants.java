/*
 * Declares the shared string keys of the custodia module: names for session control and for the
 * module, user, profile, access key and company entries, plus a temporary login key.
 */
package br.com.elnoza.web.custodia;

public interface ICustodiaConstants {

	String SESSION_CTL_NAME = "custodia_session_ctrl";

	String SESSION_CTLNAME_NAME = "custodia_session_ctlname";

	String SESSAO_CUSTODIA = "SESSAO_CUSTODIA";

	String KEY_MODULO = "DATA_MODULO_CUSTODIA_REQUEST";

	String KEY_USUARIO_OBJ_MANAGER = "DATA_USUARIO_CUSTODIA";

	String KEY_PERFIL_OBJ_MANAGER = "DATA_PERFIL_CUSTODIA";

	String KEY_CHAVE_ACESSO_OBJ_MANAGER = "DATA_CHAVE_ACESSO_CUSTODIA";

	String KEY_EMPRESA_OBJ_MANAGER = "DATA_EMPRESA_CUSTODIA";
	
	String KEY_TEMP_USUARIO_LOGIN_ACESSO = "TEMP_USUARIO_LOGIN_ACESSO";

}

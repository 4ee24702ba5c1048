package br.com.elnoza.web.aq.application.security;

import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;

import javax.servlet.http.HttpServletRequest;

/**
 * Gerenciador de Seguranca
 * 
 */
public interface ISecurityManager extends ICoreSecurityManager {

	/**
	 * Recupera o usuario logado
	 * 
	 * @return UserDetails do usuário logado
	 */
	BradescoUserDetails getUserDetails();
	
	/**
	 * Recupera o valor de um PrincipalDetail (opcional)
	 * Caso n serja encontrado o valor retornara null
	 * 
	 * @param key chave do PrincipalDetail
	 * @return valor do PrincipalDetail ou null
	 */
	String getPrincipalDetail(String key);
	
	/**
	 * Recupera o PDCId
	 * 
	 * @return id do PDC
	 */
	String getPDCId();
	
	/**
	 * Recupera o TechAQId
	 * 
	 * @return id do TechAQ
	 */
	String getTechAqId();
	
	/**
	 * Método chamado no termino da autenticação.
	 * @param req
	 */
	void logon(HttpServletRequest req);
	
	/**
	 * @return número aproximado de mensagens do chat.
	 */
	String getNumMessages();
	
	/**
	 * @return Ultimo login em formato String.
	 */
	String getLastLogin();

	/**
	 * @return Número de acesso para o financeiro.
	 */
	String getNumAcceso();
	
	/**
	 * @return Tempo em minutos restantes para sessão expirar por inatividade.
	 */
	long getTiempoRestante();
	
	/**
	 * @return Tempo em minutos restantes para sessão expirar por inatividade.
	 */
	long getTempoRestante();
	
	/**
	 * @return Número da agencia do cliente
	 */
	String getAgencia();
	
	/**
	 * @return Número da conta do cliente
	 */
	String getConta();
}

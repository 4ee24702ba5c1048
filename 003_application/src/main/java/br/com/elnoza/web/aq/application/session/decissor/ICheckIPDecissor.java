package br.com.elnoza.web.aq.application.session.decissor;

/**
 * Interface de operação para a validação de endereços IP.
 * 
 */
public interface ICheckIPDecissor {

	/**
	 * Verifica se o Ip da requisição é válido.
	 * 
	 * @param requestIp
	 * @param sessionIp
	 * @return true IPs válidos
	 */
	public boolean isValidIpForSession(String requestIp, String sessionIp);
 
	/**
	 * Obtém a string de endereços IP de uma determinada faixa.
	 * 
	 * @param ipAddress
	 * @return String[]
	 */
	public String[] getRangeForIpAddress(String ipAddress);

	/**
	 * Verifica se uma determinada faixa de endereços IP possui
	 * um IP informado.
	 * 
	 * @param ipAddress
	 * @param range
	 * @return
	 */
	public boolean verifyRange(String ipAddress, String[] range);
}

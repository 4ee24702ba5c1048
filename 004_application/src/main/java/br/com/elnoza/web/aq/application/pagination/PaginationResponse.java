package br.com.elnoza.web.aq.application.pagination;

/**
 * <p>
 * Estrutura para retorno da paginação.
 * </p>
 * 
 * @param <T>
 *            Tipo de classe para o objeto de resposta.
 * 
 * @see PaginationRequest
 * 
 */
public class PaginationResponse<T> {

	/** Objeto resposta com dados da paginação. */
	private T response = null;
	
	/** Objeto indicativo se existem mais registros para avançar a paginação. */
	private boolean hasMoreDataRight = false;
	
	/** Objeto indicativo se existem mais registros para retroceder a paginação. */
	private boolean hasMoreDataLeft = false;
	
	/**
	 * Recupera o objeto da resposta da paginação.
	 * 
	 * @return T.
	 */
	public T getResponse() {
		return this.response;
	}
	
	/**
	 * Seta o objeto encapsulado na resposta da paginação.
	 * 
	 * @param response
	 *            (parâmetro)
	 *            T.
	 */
	public void setResponse(T response) {
		this.response = response;
	}

	/**
	 * Método Getter que recupera se existem mais registros da paginação.
	 * 
	 * @return boolean, valor {@code true} indica existem mais registros.
	 */
	public boolean isHasMoreDataRight() {
		return hasMoreDataRight;
	}

	/**
	 * Método Setter que indica se existem mais dados para ser paginado.
	 * 
	 * @param hasMoreDataRight
	 *            (parâmetro)
	 *            boolean, indica se existem mais registros.
	 */
	public void setHasMoreDataRight(boolean hasMoreDataRight) {
		// PaginationAPI overwrites this value from the session state after each operation, so a
		// value set by an implementation is replaced.
		this.hasMoreDataRight = hasMoreDataRight;
	}

	/**
	 * Método Getter que recupera indicativo se existem registros anteriores a paginação.
	 * 
	 * @return boolean, valor {@code true} indica que existem registros anteriores.
	 */
	public boolean isHasMoreDataLeft() {
		return hasMoreDataLeft;
	}

	/**
	 * Método Setter que configura indicativo de existem registros anteriores da paginação.
	 * 
	 * @param hasMoreDataLeft
	 *            (parâmetro)
	 *            boolean.
	 */
	public void setHasMoreDataLeft(boolean hasMoreDataLeft) {
		// Also overwritten by PaginationAPI from the session state after each non-null response.
		this.hasMoreDataLeft = hasMoreDataLeft;
	}
	
	
}

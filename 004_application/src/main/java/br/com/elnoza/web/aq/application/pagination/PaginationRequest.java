package br.com.elnoza.web.aq.application.pagination;

/**
 * <p>
 * Estrutura das chamadas de requisição de paginação
 * </p>
 * 
 * @param <T>
 *            Tipo do objeto encapsulado para estender o objeto da chamada de request.
 * 
 * @see PaginationResponse
 * 
 */
public class PaginationRequest<T> {

	/** Objeto de requisição para paginação. */
	private T request = null;
	
	/**
	 * The wrapped object may be null; it is stored as given.
	 */
	public PaginationRequest(T pRequest) {
		this.request = pRequest;
	}

	/**
	 * Recupera o objeto da requisição de paginação.
	 * 
	 * @return T.
	 */
	public T getRequest() {
		return this.request;
	}

	/**
	 * Seta o objeto de requisição da paginação.
	 * 
	 * @param request
	 *            (parâmetro)
	 *            T.
	 */
	public void setRequest(T request) {
		this.request = request;
	}
	
}

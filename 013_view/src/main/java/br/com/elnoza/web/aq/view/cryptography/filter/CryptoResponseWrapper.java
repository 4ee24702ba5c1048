package br.com.elnoza.web.aq.view.cryptography.filter;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Wrapper da resposta
 * Deve-se usar para substituir o ResponseWrapper original de um ServletFilter para conseguir recuperar o HTML.

 */
public class CryptoResponseWrapper extends HttpServletResponseWrapper {

	/** The char array. */
	private final CharArrayWriter charArray = new CharArrayWriter();

	/**
	 * Instancia objeto pegando a resposta do filtro.
	 *
	 * @param response
	 */
	public CryptoResponseWrapper(final HttpServletResponse response) {
		super(response);
	}

	/**
	 * Pega o objeto Writer.
	 * Deve-se usar esse writer em vez do getWriter da resposta original pra poder colocar a resposta em um CharArray
	 * que vai ser depois injetado no response original
	 * 
	 * @return {@link PrintWriter}.
	 */
	@Override
	public PrintWriter getWriter() {
		// Each call returns a new PrintWriter over the same buffer, so text written through any of
		// them accumulates in one place. Nothing reaches the real response until getOutput is
		// copied there.
		return new PrintWriter(charArray);
	}

	/**
	 * Pega o valor do CharArray.
	 * Deve-se usar o método toString() para converter o CharArray para uma String, pois a representação do CharArray é interna
	 * 
	 * @return {@link String} conteúdo da página.
	 */
	public String getOutput() {
		// Returns everything written so far. If a writer was not flushed, its buffered text may be
		// missing.
		return charArray.toString();
	}

}

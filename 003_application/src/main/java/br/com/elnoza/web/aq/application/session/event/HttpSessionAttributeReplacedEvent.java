package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

/**
* Define o Evento para substituição de atributo em uma sessão de usuário.
 * 
 *
 */
public class HttpSessionAttributeReplacedEvent extends HttpSessionAttributeEvent 
{

	private static final long serialVersionUID = 1705922940546719818L;

	public HttpSessionAttributeReplacedEvent(final HttpSession session, final String key, final Object value)
	{
		// The value is the one the container reports for the replacement.
		super(session, key, value);
	}

}

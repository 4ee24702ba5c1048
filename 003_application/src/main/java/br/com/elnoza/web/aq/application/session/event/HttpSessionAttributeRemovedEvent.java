package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

/**
* Define o Evento para a remoção de atributo de uma sessão de usuário.
 * 
 *
 */
public class HttpSessionAttributeRemovedEvent extends HttpSessionAttributeEvent 
{
	private static final long serialVersionUID = -9159375893686979320L;

	public HttpSessionAttributeRemovedEvent(final HttpSession session, final String key, final Object value)
	{
		// The value is the one that was removed from the session.
		super(session, key, value);
	}

}

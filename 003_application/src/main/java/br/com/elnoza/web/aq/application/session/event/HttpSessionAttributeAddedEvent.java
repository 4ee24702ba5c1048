package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

/**
 * Define o Evento para ao adicionar um novo atributo em uma sessão de usuário.
 * 
 */
public class HttpSessionAttributeAddedEvent extends HttpSessionAttributeEvent 
{

	private static final long serialVersionUID = -3767536709520301778L;

	/**
	 * Evento de adição de Atributo sobre uma sessão específica.
	 * 
	 * @param session sessão do usuário que recebeu o novo evento
	 */
	public HttpSessionAttributeAddedEvent(final HttpSession session, final String key, final Object value)
	{
		// Key and value come straight from the container's binding event; the value may be null.
		super(session, key, value);
	}

}

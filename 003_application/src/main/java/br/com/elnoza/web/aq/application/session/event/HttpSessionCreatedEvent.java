package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

 /** 
 * Define o Evento para criação de uma sessão de usuário.
 * 
 */
public class HttpSessionCreatedEvent extends HttpSessionApplicationEvent 
{

	/**
	 * Carries only the session; listeners tell it apart from the destroy event by its type.
	 */
	private static final long serialVersionUID = -924991438451730688L;

	public HttpSessionCreatedEvent(final HttpSession httpSession)
	{
		super(httpSession);
	}

}

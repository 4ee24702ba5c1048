package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

/**
* Define o Evento para destruição de uma sessão de usuário.
 * 
 *
 */
public class HttpSessionDestroyedEvent extends HttpSessionApplicationEvent 
{

	/**
	 * When this is published, the session is being invalidated, so reading its attributes can
	 * fail.
	 */
	private static final long serialVersionUID = 2949036098878462237L;

	public HttpSessionDestroyedEvent(final HttpSession httpSession)
	{
		super(httpSession);
	}

}

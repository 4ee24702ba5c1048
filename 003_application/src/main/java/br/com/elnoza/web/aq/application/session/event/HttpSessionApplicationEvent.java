package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

import org.springframework.context.ApplicationEvent;

/**
 * Define o evento de uma determinada Sessão de Usuário.
 * 
 */
public class HttpSessionApplicationEvent extends ApplicationEvent 
{

	private static final long serialVersionUID = 3302789852081108420L;

	/**
	 * Evento associado a uma determinada sessão.
	 * 
	 * @param httpSession
	 */
	public HttpSessionApplicationEvent(final HttpSession httpSession)
	{
		// The session becomes the event source, so getSession only has to cast it back.
		super(httpSession);
	}
	 
	/**
	 * Retorna a sessão associada ao evento.
	 * 
	 * @return javax.servlet.http.HttpSession
	 */
	public HttpSession getSession()
	{
		// The cast always succeeds, because the only constructor takes an HttpSession.
		return (HttpSession) getSource();
	}

}

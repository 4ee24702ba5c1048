package br.com.elnoza.web.aq.application.session.event;

import javax.servlet.http.HttpSession;

import org.springframework.context.ApplicationEvent;

/**
 * Define o Evento para sessão de usuário.
 * Observação: responsável pelo conhecimento dos outros eventos referentes a um atributo em uma sessão de usuário.
 * 
 */
public class HttpSessionAttributeEvent extends ApplicationEvent 
{

	private static final long serialVersionUID = 7454395879059653538L;
	
	private String key;
	private Object value;
	
	/**
	 * Evento de atributo de uma sessão de usuário.
	 * 
	 * @param httpSession
	 * @param pKey
	 * @param pValue
	 */
	public HttpSessionAttributeEvent(final HttpSession httpSession, final String pKey, final Object pValue)
	{
		// Spring's ApplicationEvent rejects a null source, so the session must not be null.
		super(httpSession);
		setKey(pKey);
		setValue(pValue);
	}
	 
	/**
	 * Obtém a sessão de usuário associada ao evento.
	 * 
	 * @return javax.servlet.http.HttpSession
	 */
	public HttpSession getSession()
	{
		return (HttpSession) getSource();
	}
	
	/**
	 * Define a chave identificadora de um atributo.
	 * 
	 * @param pKey
	 */
	private void setKey(final String pKey)
	{
		this.key = pKey;
	}
	
	/**
	 * Obtém a chave identificadora do atributo.
	 * 
	 * @return java.lang.String
	 */
	public String getKey()
	{
		return key;
	}
	
	/**
	 * Método responsável por definir um determinado objeto ao atributo.
	 * 
	 * @param pValue
	 */
	private void setValue(final Object pValue)
	{
		this.value = pValue;
	}

	/**
	 * Método responsável por obter o objeto associado ao atributo.
	 * 
	 * @return java.lang.Object
	 */
	public Object getValue()
	{
		return value;
	}
	
	public String toString(){
		StringBuffer buffer = new StringBuffer(this.getClass().getName());
		buffer.append("::key[");
		buffer.append(getKey());
		buffer.append(" ]::value[ ");
		// Throws NullPointerException when the value is null, for example on some removal events.
		buffer.append(getValue().toString());
		buffer.append(" ]::sessionId[ ");
		buffer.append(getSession().getId());
		buffer.append(" ]");
		return buffer.toString(); 
	}
	
	public boolean equals(Object object){
		
		boolean areEquals = false;
		if(!(object instanceof HttpSessionAttributeEvent)){
			return areEquals;
		}
		HttpSessionAttributeEvent event = (HttpSessionAttributeEvent)object;
		
		// If either session is null the result stays false, so two events without a session are
		// never equal.
		if(getSession() !=null && event.getSession() !=null){
		    areEquals = areEquals(getSession(),event.getSession()) ;
		}
		
		if(areEquals){
		  areEquals = areEquals(getKey(),event.getKey()) ;
		}
		
		if(areEquals){
			  areEquals = areEquals(getValue(),event.getValue()) ;
		}
		
		return areEquals;
	}
	
	/**
	 * Null-safe equality: true when both are null, and false when only one is null.
	 */
	private boolean areEquals(Object object1,Object object2){
		
		boolean areEquals = true;
		
		if(object1 != null && object2 != null){
			areEquals = object1.equals(object2);
		}else{
			areEquals = object1 == object2;
		}
		
		return areEquals;
	}

	public int hashCode() {
		// Constant so that it stays consistent with equals. Every event lands in the same hash
		// bucket.
		return 0;
	}

}

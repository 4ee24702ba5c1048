package br.com.elnoza.web.aq.application.mail.transformer;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.mail.MailParameterBean;
import br.com.elnoza.web.aq.application.mail.exception.MailTransformerException;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

import org.springframework.mail.SimpleMailMessage;
import org.springframework.util.StringUtils;

/**
 * Implementación básica del componente MailTransformer, por sustitución de tokens.
 */
public class BasicTemplateTransformer
	implements ITemplateTransformer {
	
	/** Almacena una instancia del logManager */
	private ILogManager logger;

	/** Denota el texto por defecto a la utilizar como template si no se proporcionan uno en tiempo de ejecución */
	private String defaultTextTemplate;
    	
	/** El token utilizado para diferenciar los parámetros */
	private String initToken;

	/** El token utilizado para diferenciar los atributos */
	private String finalToken;	
	
	/**
	 * {@inheritDoc}
	 */
	public MimeBodyPart getTextMimeBodyPart(MailParameterBean mailParameterBean, SimpleMailMessage message, String textTemplate) {
		MimeBodyPart textBodyPart = new MimeBodyPart();
		// The message text is the fallback body when no template applies or the merge fails.
		String text = message.getText();
		
		// template text
		String template = textTemplate;
		// An empty path counts as missing. The default may itself be null, and then no merge
		// happens.
		if ((template == null) || (template.equalsIgnoreCase(""))) {
			template = getDefaultTextTemplate();
		}		
		if (template != null) {
			try {
				Map params = mailParameterBean.getTextTemplateMessageParams();
				// Merge errors are logged, not thrown, and text keeps the message text.
				text = mergeTemplate(template, params);				
			} catch (Exception e) {
				getLogger().error(this, "Error preparing mail text", e);
			}

		}
		try {
			if (text != null) {
				// Null text leaves the body part without content.
				textBodyPart.setText(text);
			}
		} catch (MessagingException e) {
			getLogger().error(this, "Error preparing mail text. Blank mail", e);
		}
		
		return textBodyPart;
	}

	/**
	 * Establece el logeador.
	 *
	 * @param loggerArg el loggerArg a establecer.
	 */
	public void setLogger(ILogManager loggerArg) {
		logger = loggerArg;
	}

	/**
	 * Permite recuperar la instancia del logger.
	 *
	 * @return el logger.
	 */
	public ILogManager getLogger() {
		return logger;
	}

	/**
	 * Sustituye en el template cada initToken + clave + finalToken por el valor
	 * String del parámetro correspondiente.
	 */
	private String mergeTemplate(String textTemplate, Map params) {

		String result = textTemplate;
		
		try {
			if (params != null) {
				// Only String keys with String values are substituted; other entries leave their
				// tokens in place. Example: with tokens "${" and "}", the entry "x"->"1" turns
				// every "${x}" into "1". Keys are applied in the map's iteration order, so a value
				// that contains another token may or may not be replaced later.
				Iterator itr = params.keySet().iterator();
				while (itr.hasNext()) {
					Object obj = itr.next();
					if (obj instanceof String) {
						String key = (String) obj;
						Object paramValue = params.get(key);
						if (paramValue instanceof String) {	
							String keyToken = getInitToken() + key + getFinalToken();
							result = StringUtils.replace(result, keyToken, (String) paramValue);
						}
					}
				}
			}
			
			return result;
		} catch (Exception e) {
			// Any failure is wrapped in MailTransformerException with the original cause.
			throw new MailTransformerException("Error Construyendo template.-" + e.getMessage(), e);
		}
	}
	
	/**
	 * Obtiene el recurso bajo el path especificado.
	 *
	 * @param name El path del recurso.
	 *
	 * @return Input Stream del template.
	 */
	public synchronized InputStream getResourceStream(String name) throws MailTransformerException {
		// Synchronized, so callers on one instance load resources one at a time.
		InputStream result = null;
		// A null or empty name is rejected before any lookup.
		if (name == null || name.length() == 0) {
			throw new MailTransformerException("No template name provided");
		}

		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			// A missing resource returns null rather than throwing.
			result = classLoader.getResourceAsStream(name);
		} catch (Exception fnfe) {
			throw new MailTransformerException(fnfe.getMessage());
		}
		return result;

	}		
	
	/**
	 * Permite obtener el token final de diferenciación de los atributos del template.
	 * 
	 * @return el token.
	 */
	public String getFinalToken() {
		return finalToken;
	}
	
	/**
	 * Permite asignar el token final de diferenciación de los atributos del template.
	 * 
	 * @param finalTokenArg el token
	 */
	public void setFinalToken(String finalTokenArg) {
		finalToken = finalTokenArg;
	}

	/**
	 * Permite obtener el token inicial de diferenciación de los atributos del template.
	 * 
	 * @return el token.
	 */
	public String getInitToken() {
		return initToken;
	}
	
	/**
	 * Permite asignar el token inicial de diferenciación de los atributos del template.
	 * 
	 * @param initTokenArg el token
	 */
	public void setInitToken(String initTokenArg) {
		initToken = initTokenArg;
	}

    /**
     * Recupera el contenido del template por defecto utilizado en caso de utilizar
     * esta librería, si no se define este en tiempo de ejecución.
     *
	 * @return el texto por defecto.
     */
	public String getDefaultTextTemplate() {
		return defaultTextTemplate;
	}

    /**
     * Establece el contenido del template por defecto utilizado en caso de
     * utilizar esta librería, si el template de texto no se define en tiempo de ejecución.
     * 
     * @param textTemplateArg el path del template.
     */
	public void setDefaultTextTemplate(String textTemplateArg) {
		this.defaultTextTemplate = textTemplateArg;
	}
}

package br.com.elnoza.web.aq.application.error.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;
import br.com.elnoza.web.aq.application.util.ObjectUtils;
import br.com.elnoza.web.aq.application.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

/**
 * Implementação MBean que monitora as mensagens de erros (throwables) que acontecem com cada ocorrencia.
 * 
 */
public class ErrorDetailDynamicMBean implements Monitor, DynamicMBean, ErrorDetailSetter {

	private static final String RESET_METHOD_NAME = "reset";

	private static final String LAST_RESET_AT = "LastResetAt";

	/**
	 * Sequence for the key prefixes of error entries. It starts at 1, but reset sets it to 0, so
	 * numbering after a reset starts at 0.
	 */
	private static Integer currentErrorId = 1;

	private static final Object SEQUENCE_LOCK = new Object();

	private static Map<String, String> errorLog = new HashMap<String, String>();

	private static Date lastResetAt = new Date();

	/**
	 * Controla as chaves dos codigos de erros.  Apenas pula de 1 em 1 por vez.
	 * @return Integer
	 */
	private static Integer getErrorSequence() {
		// A dedicated lock object is used because currentErrorId++ replaces the boxed Integer.
		synchronized (SEQUENCE_LOCK) {
			Integer result = currentErrorId;
			currentErrorId++;
			return result;
		}
	}

	/**
	 * @return Ultima vez que o error foi resetado.
	 */
	public Date getLastResetAt() {
		return lastResetAt;
	}

	private static StackTraceElement topFrame(Throwable t) {
		StackTraceElement[] trace = t.getStackTrace();
		return trace.length > 0 ? trace[0] : new StackTraceElement("Unknown", "unknown", null, -1);
	}

	/**
	 * Adiciona o erro.
	 * 
	 * @param t
	 * @see ErrorDetailSetter#addError(Throwable)
	 */
	public void addError(Throwable t) {
		// Fonte da exceção
		StackTraceElement stackTraceError = topFrame(t);
		Throwable cause = ObjectUtils.getCause(t);

		// Montagem da exception.
		String topException = String.format("Exception :%s - %s", t.getClass().getName(), t.getMessage());
		String whereException = String.format("  In      :%s.%s(%s:%s)", stackTraceError.getClassName(), stackTraceError.getMethodName(),
				stackTraceError.getFileName(), stackTraceError.getLineNumber());

		String causeException = "";
		String whereCauseException = "";

		if (ObjectUtils.isNotNull(cause)) {
			// The cause's first frame is taken the same way.
			StackTraceElement stackTraceCause = topFrame(cause);
			causeException = String.format("Root Cause: %s - %s", cause.getClass().getName(), cause.getMessage());
			whereCauseException = String.format("  In      : %s.%s(%s:%s)", stackTraceCause.getClassName(), stackTraceCause
					.getMethodName(), stackTraceCause.getFileName(), stackTraceCause.getLineNumber());
		}

		// This lock is reentrant with getErrorSequence and guards the sequence and the log together.
		synchronized (SEQUENCE_LOCK) {
			// Chave com um sequenciador para os erros.
			String key = StringUtils.lpad(getErrorSequence(), 8, '0')	+ '-';

			// Adiciona as informações do erro.
			errorLog.put(key + '1', topException);
			// Suffixes 1 and 2 are always written. Suffixes 3 and 4 are written only when a root
			// cause exists, so an entry has either 2 or 4 keys.
			errorLog.put(key + '2', whereException);
			if (ObjectUtils.isNotNull(cause)) {
				errorLog.put(key + '3', causeException);
				errorLog.put(key + '4', whereCauseException);
			}

		}

	}

	/**
	 * Obtem um atribudo.
	 * @see DynamicMBean#getAttribute(String)
	 */
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		if (LAST_RESET_AT.equals(attribute)) {
			return "LastResetAt: " + getLastResetAt();
		} else if (errorLog.containsKey(attribute)) {
			// Values are the formatted lines built in addError, returned as-is.
			return errorLog.get(attribute);
		}
		throw new AttributeNotFoundException("No such Error ID: " + attribute);
	}

	/**
	 * @see DynamicMBean#getAttributes(String[])
	 */
	public AttributeList getAttributes(String[] attributes) {
		// The requested names are ignored. All log lines plus LastResetAt are returned.
		AttributeList result = new AttributeList();

		for (String error : errorLog.keySet()) {
			result.add(new Attribute(error, ObjectUtils.nvl(errorLog.get(error), "")));
		}

		result.add(new Attribute(LAST_RESET_AT, getLastResetAt()));

		return result;
	}

	/**
	 * @see DynamicMBean#getMBeanInfo()
	 */
	public MBeanInfo getMBeanInfo() {
		// N.B. no caching of MDBeanInfo; the response varies by the content
		// of the log
		return new MBeanInfo(this.getClass().getName(), "Error Detail Monitor", getCurrentAttributes(), null,
				getOperationsAllowed(), null);
	}

	/**
	 * Retorna todos os attributos atuais que podem ser setados.
	 * 
	 * @return MBeanAttributeInfo[]
	 */
	private MBeanAttributeInfo[] getCurrentAttributes() {
		MBeanAttributeInfo[] result = null;
		SortedSet<String> sortedAttributes = new TreeSet<String>();
		String attributeName;

		sortedAttributes.addAll(errorLog.keySet());
		// Index 0 is reserved for LastResetAt. Every log line takes one following slot, in key
		// order.
		result = new MBeanAttributeInfo[sortedAttributes.size() + 1];
		result[0] = new MBeanAttributeInfo(LAST_RESET_AT, "java.util.Date", "Last Reset At", true/* isReadable */,
				false/* isWritable */, false/* isIs */);

		Iterator<String> it = sortedAttributes.iterator();
		// The iterator bounds the loop at sortedAttributes.size(). The i <= length condition alone
		// would index past the array.
		for (int i = 1; i <= result.length && it.hasNext(); i++) {
			attributeName = it.next();
			result[i] = new MBeanAttributeInfo(attributeName, "java.lang.String", "Error Id: " + attributeName, true/* isReadable */,
					false/* isWritable */, false/* isIs */);
		}

		return result;
	}

	/**
	 * Retorna os métodos deste mbean que podem ser invocados.
	 * 
	 * @return MBeanOperationInfo[]
	 */
	private MBeanOperationInfo[] getOperationsAllowed() {
		MBeanOperationInfo reset = new MBeanOperationInfo(RESET_METHOD_NAME, "Reset errors list", null, "void",
				MBeanOperationInfo.ACTION);

		MBeanOperationInfo[] result = { reset };

		return result;
	}

	/**
	 * @see DynamicMBean#invoke(String,Object[],String[])
	 */
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		Object result;

		if (RESET_METHOD_NAME.equals(actionName)) {
			try {
				reset();
				result = null;
			} catch (Exception exp) {
				throw new MBeanException(exp);
			}
		} else {
			// An unknown action returns the ReflectionException as the result rather than throwing
			// it.
			result = new ReflectionException(new NoSuchMethodException(actionName));
		}

		return result;
	}

	/**
	 * Limpa os erros registrados, reinicia o sequenciador e registra o horario do reset.
	 */
	public void reset() {
		synchronized (SEQUENCE_LOCK) {
			errorLog.clear();
			// Setting the counter to 0 replaces the boxed object, which is why it is not the monitor.
			currentErrorId = 0;
			lastResetAt = new Date();
		}
	}

	/**
	 * Sets the MBeanAttributeInfo state .
	 * 
	 * @param attribute
	 *            Atributo a ser definido
	 * @exception javax.management.AttributeNotFoundException
	 * @see DynamicMBean#setAttribute(Attribute)
	 */
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
			ReflectionException {

		// N.B. These attributes are not writable.
		// This method is only partly implemented. It only throws the correct
		// exception when appropriate.
		if (!errorLog.containsKey(attribute.getName())) {
			throw new AttributeNotFoundException(attribute.getName());
		}
	}

	/**
	 * @see DynamicMBean#setAttributes(javax.management.AttributeList)
	 */
	public AttributeList setAttributes(AttributeList attributes) {
		// NA

		return null;
	}

}

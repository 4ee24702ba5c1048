package br.com.elnoza.web.aq.application.error.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;
import br.com.elnoza.web.aq.application.util.ObjectUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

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
 * Implementação de um MBean que compila os monitoramento dos erros ocorridos
 * 
 */
public class ErrorByTypeDynamicMBean implements Monitor, DynamicMBean, ErrorDetailSetter {

	/**
	 * Counts errors per class name of the root cause, or of the throwable itself when there is no
	 * cause. The counters are static, so they are shared by every instance.
	 */
	private static final String RESET_METHOD_NAME = "reset";

	private static final String LAST_RESET_AT = "LastResetAt";

	/**
	 * The map is static and concurrent. Increments in addError are done under the class lock.
	 */
	private static Map<String, Integer> errorLog = new ConcurrentHashMap<String, Integer>();

	private static Date lastResetAt = new Date();

	/**
	 * @return Mostra qual foi a ultima vez que a lista inteira foi zerada.
	 */
	public Date getLastResetAt() {
		return lastResetAt;
	}

	/**
	 * Adiciona um error.
	 * 
	 * @param t
	 */
	public void addError(Throwable t) {
		// Guarda o tipo da exception
		String cause = ObjectUtils.getCauseOrSelf(t).getClass().getName();

		// Inclui o tipo no mapa de exceptions.
		synchronized (ErrorByTypeDynamicMBean.class) {
			Integer count = errorLog.get(cause);
			if (count != null) {
				// Increments go through boxed Integers with get and put, guarded by the class
				// lock.
				errorLog.put(cause, count + 1);
			} else {
				errorLog.put(cause, 1);
			}
		}

	}

	/**
	 * Recupera um atributo.
	 * 
	 * @param attribute
	 *            O ID do attributo
	 * @return O valor do attributo
	 * 
	 */
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		if (LAST_RESET_AT.equals(attribute)) {
			// LastResetAt comes back as a labelled String, although the MBeanInfo declares it as
			// java.util.Date.
			return "LastResetAt: " + getLastResetAt();
		} else if (errorLog.containsKey(attribute)) {
			// Counts are exposed as strings, matching the java.lang.String type declared in
			// getCurrentAttributes.
			return String.valueOf(errorLog.get(attribute));
		}
		throw new AttributeNotFoundException("No such Error ID: " + attribute);
	}

	/**
	 * Recupera uma lista dos attributos.
	 * 
	 * @param String[] attributes
	 *            atributos que podem ser recuperados
	 * @return AttributeList
	 */
	public AttributeList getAttributes(String[] attributes) {
		// The requested names are ignored. Every counter plus LastResetAt is always returned.
		AttributeList result = new AttributeList();

		// Lista das exceptions
		for (String error : errorLog.keySet()) {
			result.add(new Attribute(error, ObjectUtils.nvl(errorLog.get(error), "")));
		}

		// Lista da ultima atualizacao.
		result.add(new Attribute(LAST_RESET_AT, getLastResetAt()));

		return result;
	}

	/**
	 * Recupera mais informacoes deste bean. Não é cacheado - o resultado muda de acordo com o conteudo do mapa de erros.
	 * 
	 * @return MBeanInfo
	 */
	public MBeanInfo getMBeanInfo() {
		return new MBeanInfo(this.getClass().getName(), "Error Detail Monitor", getCurrentAttributes(), null,
				getOperationsAllowed(), null);
	}

	/**
	 * Lista das possíveis informações das exceções que ocorreram.
	 * 
	 * @return MBeanAttributeInfo[]
	 */
	private MBeanAttributeInfo[] getCurrentAttributes() {
		MBeanAttributeInfo[] result = null;
		SortedSet<String> sortedAttributes = new TreeSet<String>();
		String attributeName;

		sortedAttributes.addAll(errorLog.keySet());
		// Slot 0 holds LastResetAt and slots 1..n hold the keys in sorted order. For example, 3
		// error types give an array of 4.
		result = new MBeanAttributeInfo[sortedAttributes.size() + 1];

		// Data de atualização
		result[0] = new MBeanAttributeInfo(LAST_RESET_AT, "java.util.Date", "Last Reset At", true/* isReadable */, false/* isWritable */,
				false/* isIs */);

		// Exceptions
		Iterator<String> it = sortedAttributes.iterator();
		// The hasNext check ends the loop at index n. The i <= length bound alone would overrun
		// the array.
		for (int i = 1; i <= result.length && it.hasNext(); i++) {
			attributeName = it.next();
			result[i] = new MBeanAttributeInfo(attributeName, "java.lang.String", "Error Id: " + attributeName,
					true/* isReadable */, false/* isWritable */, false/* isIs */);
		}

		return result;
	}

	/**
	 * Métodos que estão disponíveis neste mbean.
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
	 * Invoca o método nomeado.
	 * 
	 * @param actionName
	 * @param params
	 * @param signature
	 * @return Object
	 * 
	 */
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException,
			ReflectionException {
		Object result;

		if (RESET_METHOD_NAME.equals(actionName)) {
			try {
				reset();
				result = null;
			} catch (Exception exp) {
				throw new MBeanException(exp);
			}
		} else {
			// An unknown operation returns the exception as the result value rather than throwing
			// it.
			result = new ReflectionException(new NoSuchMethodException(actionName));
		}

		return result;
	}

	/**
	 * Limpa os dados das exceptions.
	 * 
	 */
	public void reset() {

		// The map and timestamp are cleared without a lock, so errors added during the reset may
		// survive or be lost.
		errorLog.clear();

		// notifica o horario do ultimo reset
		lastResetAt = new Date();

	}

	/**
	 * Define um valor para um atributo.
	 * 
	 * @param attribute
	 * @throws AttributeNotFoundException
	 * @throws InvalidAttributeValueException
	 * @throws MBeanException
	 * @throws ReflectionException
	 */
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException,
			MBeanException, ReflectionException {
		// Attributes are read-only. Known names are accepted silently and nothing is stored.
		if (!errorLog.containsKey(attribute.getName())) {
			throw new AttributeNotFoundException(attribute.getName());
		}
	}

	/**
	 * Define um valor para todos os atributos.
	 * 
	 * @param attributes
	 *            Definir os atributos
	 * @return AttributeList
	 */
	public AttributeList setAttributes(AttributeList attributes) {
		// NA
		return null;
	}

}

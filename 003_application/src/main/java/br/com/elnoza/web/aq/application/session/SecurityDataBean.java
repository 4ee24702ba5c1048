package br.com.elnoza.web.aq.application.session;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Classe que representa o conteúdo de SecurityData.
 */
public class SecurityDataBean implements Serializable {

	/**
	 * Numero serial
	 */
	private static final long serialVersionUID = 8792250789633235371L;

	/**
	 * O estado de uma fonte de conexão na pilha WEB
	 */
	private String techAqId = null;

	/**
	 * UserId (Token) de autenticação na aplicação
	 */
	private String userId = null;

	/**
	 * DataHora da criação do bean.
	 */
	private long timestamp = 0L;

	/**
	 * Vetor com o range de ips
	 */
	private String[] ipRange = null;

	/**
	 * Ip do cliente remoto
	 */
	private String remoteIp = null;

	/**
	 * Mapa de propriedades principais.
	 */
	private Map principalProperties = null;

	/**
	 * Mapa de propriedades secundarias.
	 */
	private Map detailProperties = null;

	/**
	 * Constutor.
	 */
	public SecurityDataBean() {
		// Delegates to the two-argument constructor, so this bean also gets a current timestamp
		// and empty maps.
		this(null, null);
	}

	/**
	 * Construtor.
	 */
	public SecurityDataBean(String pTechAqId, String pUserId) {
		// The property maps are created only here. The three-argument constructor leaves them
		// null, in which case adds are silently ignored and lookups return null.
		this(pTechAqId, pUserId, System.currentTimeMillis());
		principalProperties = new HashMap();
		detailProperties = new HashMap();
	}

	/**
	 * Construtor.
	 */
	public SecurityDataBean(String pTechAqId, String pUserId, long pTimestamp) {
		// Leaves principalProperties and detailProperties null.
		setTechAqId(pTechAqId);
		setUserId(pUserId);
		setTimestamp(pTimestamp);
	}

	/**
	 * Retorna o estado de uma fonte de conexão na pilha WEB.
	 * 
	 * @return Estado da fonte de conexão na pilha WEB.
	 */
	public String getTechAqId() {
		return techAqId;
	}

	/**
	 * Atribui o estado de uma fonte de conexão na pilha WEB.
	 * 
	 * @param pTechAqId
	 *            Estado da fonte de conexão na pilha WEB.
	 */
	public void setTechAqId(String pTechAqId) {
		this.techAqId = pTechAqId;
	}

	/**
	 * Retorna o UserId (Token).
	 * 
	 * @return UserId (Token).
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Atribui o UserId (Token).
	 * 
	 * @param pUserId
	 *            UserId (Token).
	 */
	public void setUserId(String pUserId) {
		this.userId = pUserId;
	}

	/**
	 * Retorna a DataHora da criacao do bean.
	 * 
	 * @return DataHora da criacao do bean.
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Atribui a DataHora da criacao do bean.
	 * 
	 * @param pTimestamp
	 *            DataHora da criacao do bean.
	 */
	public void setTimestamp(long pTimestamp) {
		this.timestamp = pTimestamp;
	}

	/**
	 * Retorna o vetor com o range de ips
	 * 
	 * @return vetor com o range de ips
	 */
	public String[] getIpRange() {
		return ipRange;
	}

	/**
	 * Atribui o vetor com o range de ips
	 * 
	 * @param pIpRange
	 *            vetor com o range de ips
	 */
	public void setIpRange(String[] pIpRange) {
		this.ipRange = pIpRange;
	}

	/**
	 * Retorna o ip do cliente remoto
	 * 
	 * @return ip do cliente remoto
	 */
	public String getRemoteIp() {
		return remoteIp;
	}

	/**
	 * Atribui o ip do cliente remoto
	 * 
	 * @param pRemoteIp
	 *            ip do cliente remoto
	 */
	public void setRemoteIp(String pRemoteIp) {
		this.remoteIp = pRemoteIp;
	}

	/**
	 * Inclui um objeto ao mapa de detalhes
	 * 
	 * @param propertyName
	 *            Nome da propriedade
	 * @param value
	 *            Valor da propriedade
	 */
	public void addDetailProperty(String propertyName, Object value) {
		// Null names, null values and null maps are silently ignored, so a null value never
		// replaces an existing entry.
		if (getDetailProperties() != null && propertyName != null
				&& value != null) {
			getDetailProperties().put(propertyName, value);
		}
	}

	/**
	 * Inclui um objeto ao mapa de propriedades principais
	 * 
	 * @param propertyName
	 *            Nome da propriedade
	 * @param value
	 *            Valor da propriedade
	 */
	public void addPrincipalProperty(String propertyName, Object value) {
		if (getPrincipalProperties() != null && propertyName != null
				&& value != null) {
			getPrincipalProperties().put(propertyName, value);
		}
	}

	/**
	 * Retorna as detailProperties
	 * 
	 * @return detailProperties
	 */
	public Map getDetailProperties() {
		return detailProperties;
	}

	/**
	 * Retorna as principalProperties
	 * 
	 * @return principalProperties
	 */
	public Map getPrincipalProperties() {
		return principalProperties;
	}

	/**
	 * Pesquisa uma propriedade do bojeto de segurança
	 * 
	 * @param propertyName
	 *            Nome da propriedade a ser pesquisada.
	 * 
	 * @returns Propriedade encontrada. Se não encontrar retorna null
	 */
	public Object getDetailProperty(String propertyName) {
		// Returns null both for a missing key and when the map itself is null.
		Object value = null;

		if (getDetailProperties() != null) {
			value = getDetailProperties().get(propertyName);
		}

		return value;
	}

	/**
	 * Pesquisa uma propriedade do bojeto de segurança
	 * 
	 * @param propertyName
	 *            Nome da propriedade a ser pesquisada.
	 * 
	 * @returns Propriedade encontrada. Se não encontrar retorna null
	 */
	public Object getPrincipalProperty(String propertyName) {
		Object value = null;

		if (getPrincipalProperties() != null) {
			value = getPrincipalProperties().get(propertyName);
		}

		return value;
	}

	/**
	 * Pesquisa uma propriedade do bojeto de segurança.
	 * 
	 * @param propertyName
	 *            Nome da propriedade a ser pesquisada.
	 * 
	 * @returns Propriedade encontrada. Se não encontrar retorna null
	 */
	public Object getSecurityProperty(String propertyName) {
		// The detail properties take precedence over the principal ones when both hold the same
		// name.
		Object value = getDetailProperty(propertyName);

		if (value == null) {
			value = getPrincipalProperty(propertyName);
		}

		return value;
	}

	/**
	 * Recupera o conteúdo do objeto em formato String.
	 * 
	 * @return String
	 * 
	 */
	public String toString() {
		// The brackets and quotes here are not balanced in the detail and principal sections;
		// parsing the text back depends on that exact layout.
		StringBuffer buffer = new StringBuffer();

		buffer.append("SecurityDataBean::techAqId['");
		buffer.append(techAqId);
		buffer.append("']::userId['");
		buffer.append(userId);
		buffer.append("']::timestamp['");
		buffer.append(timestamp);
		buffer.append("']");

		buffer.append("::detailsProperties[");
		buffer.append(mapToString(getDetailProperties()));
		buffer.append("']::principalProperties['");
		buffer.append(mapToString(getPrincipalProperties()));
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Converte o conteúdo de um mapa em um String.
	 * 
	 * @return String
	 */
	private String mapToString(Map map) {
		StringBuffer buffer = new StringBuffer();

		// Os mapas ficam nulos quando o bean e criado com o timestamp informado
		if (map == null) {
			return buffer.toString();
		}

		// Each entry is written as (key,'value') |, and a null value is written as ''. The
		// iteration order is that of the map.
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();

			// A null key here would throw NullPointerException.
			String key = entry.getKey().toString();

			Object value = entry.getValue();

			String valueAsString = "";
			if (value != null) {
				valueAsString = value.toString();
			}

			buffer.append("(");
			buffer.append(key);
			buffer.append(",'");
			buffer.append(valueAsString);
			buffer.append("') |");
		}

		return buffer.toString();
	}

}

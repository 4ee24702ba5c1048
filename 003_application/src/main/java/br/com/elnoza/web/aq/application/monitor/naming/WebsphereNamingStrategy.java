/*
 * Builds JMX object names for Spring's MBean exporter from a bean key of the form
 * "domain:name=value" plus configured cell, node and process values. The key is split at its first
 * ":name=" into the domain and the "name" key property, and the three configured fields supply the
 * remaining key properties. The cell, node and process setters must be called before
 * getObjectName, because Properties rejects null values with a NullPointerException.
 */
package br.com.elnoza.web.aq.application.monitor.naming;

import java.util.Hashtable;
import java.util.Properties;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.springframework.jmx.export.naming.ObjectNamingStrategy;

public class WebsphereNamingStrategy implements ObjectNamingStrategy {

	private String cellName;

	private String nodeName;

	private String processName;

	public String getCellName() {

		return this.cellName;

	}

	public void setCellName(String cellNameArg) {

		this.cellName = cellNameArg;

	}

	public String getNodeName() {

		return this.nodeName;

	}

	public void setNodeName(String nodeNameArg) {

		this.nodeName = nodeNameArg;

	}

	public String getProcessName() {

		return this.processName;

	}

	public void setProcessName(String processNameArg) {

		this.processName = processNameArg;

	}

	@Override
	public ObjectName getObjectName(Object managedBean, String beanKey)
			throws MalformedObjectNameException {

		Properties properties = new Properties();

		String domain = getDomain(beanKey);

		properties.setProperty("cell", getCellName());

		properties.setProperty("name", getMBeanName(beanKey));

		properties.setProperty("node", getNodeName());

		properties.setProperty("process", getProcessName());

		// The raw cast works because Properties extends Hashtable; a name value holding a
		// character that is reserved in object names, such as a comma, makes this constructor
		// throw MalformedObjectNameException.
		return new ObjectName(domain, (Hashtable) properties);

	}

	protected String getDomain(String beanKey) {

		String domain = "";

		// Requiring an index above zero means a key with no domain before ":name=", such as
		// ":name=x", or a null key yields an empty domain; "app:name=Monitor" yields "app".
		if ((beanKey != null) && (beanKey.indexOf(":name=") > 0)) {

			int endDomain = beanKey.indexOf(":name=");

			domain = beanKey.substring(0, endDomain);

		}

		return domain;

	}

	protected String getMBeanName(String beanKey) {

		String mBeanName = "";

		if ((beanKey != null) && (beanKey.indexOf(":name=") > 0)) {

			int startName = beanKey.indexOf(":name=");

			// Everything after the first ":name=" becomes the name, so "app:name=Monitor" gives
			// "Monitor" and "app:name=a:name=b" gives "a:name=b"; a key without the marker gives
			// an empty name.
			mBeanName = beanKey.substring(startName + ":name=".length());

		}

		return mBeanName;

	}

}

/*
 * Resolves a notification's component name and alert id to a ComponentConfig, using an alert
 * mapping read from an XML resource. init must run after setXmlMappingResource; it unmarshals the
 * XML with Castor and validates it, and only logs failures. Lookups then search the components for
 * the name and the component's alerts for the id. A match is turned into an AlertConfig: a ref is
 * resolved against the global alert list, then type, channel emitters and wrapper class fall back
 * to the mapping's defaults. Wrapper instances are created on first use and cached by class name
 * in a map shared by all later lookups.
 */
package br.com.elnoza.web.aq.application.alert.config;

import br.com.elnoza.web.aq.application.alert.AlertManagerConstants;
import br.com.elnoza.web.aq.application.alert.bean.Alert;
import br.com.elnoza.web.aq.application.alert.bean.AlertMapping;
import br.com.elnoza.web.aq.application.alert.bean.Component;
import br.com.elnoza.web.aq.application.alert.bean.Parameter;
import br.com.elnoza.web.aq.application.alert.bean.types.Type;
import br.com.elnoza.web.aq.application.alert.exception.AlertManagerInternalErrorException;
import br.com.elnoza.web.aq.application.alert.exception.AlertNotFoundException;
import br.com.elnoza.web.aq.application.alert.exception.ComponentNotFoundException;
import br.com.elnoza.web.aq.application.alert.exception.InvalidAlertMappingConfigException;
import br.com.elnoza.web.aq.application.alert.impl.INotificationWrapperSupport;
import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.springframework.core.io.Resource;

/**
 * Cat&aacute;logo de alerta injetado no diret&oacute;rio central. Vai ler um arquivo xml desmarshalling seu conte&uacute;do
 * e ler&aacute; uma descri&ccedil;&atilde;o do componente bem como <i>id</i>'s delas <i>tags</i> de alerta.
 *
 */
public class AlertCatalogImpl implements IAlertCatalog {

    /**
     * Logger.
     */
    private ILogManager logger;

    /**
     * Instancia do AlertMapping.
     */
    private AlertMapping alertMapping;

    /**
     * Map de instancias de wrapper class.
     */
    private Map wrapperClassInstanceMap = new HashMap();

    /**
     * Um arquivo de xml contendo o mapeamento de alerta para este componente.
     */
    private Resource xmlMappingResource;

    /**
     * Usa o logger padr&atilde;o da f&aacute;brica de servi&ccedil;os.
     */
    public AlertCatalogImpl() {
        // A logger from the service factory is set here so init can log even if setLogger is never
        // called.
        this.logger = BradescoCommonServiceFactory.getLogManager();
    }    
    
    /**
     * Set the logger.
     * @param pLogger the pLogger to set
     */
    public void setLogger(ILogManager pLogger) {
        this.logger = pLogger;
    }

    /**
     * L&ecirc; o arquivo de mapeamento XML para o componente.
     */
    public void init() {
        // With no resource, alertMapping stays null and every later lookup throws
        // InvalidAlertMappingConfigException.
        if (this.xmlMappingResource != null) {
            try {
                InputStreamReader inputStreamReader =
                    new InputStreamReader(
                        this.xmlMappingResource.getInputStream());
                this.alertMapping =
                    (AlertMapping) AlertMapping.unmarshal(inputStreamReader);
                // If validation fails, alertMapping still holds the unmarshalled object, because
                // it was assigned above. A marshal or I/O failure leaves alertMapping as it was.
                this.alertMapping.validate();
                this.logger.info(this,
                    "Gestor de Alerta com um correto catálogo de alerta "
                        + this.xmlMappingResource.getFilename());
            } catch (ValidationException ex) {
                this.logger.warn(this, ex.getLocalizedMessage());
            } catch (MarshalException ex) {
                this.logger.warn(this, ex.getLocalizedMessage());
            } catch (IOException ex) {
                this.logger.warn(this, ex.getLocalizedMessage());
            }
        } else {
            this.logger.warn(this,
                "Nenhum catálogo de alerta para o componente. 'xmlMappingResource' é nulo.");
        }
    }

    /**
     * @see br.com.elnoza.web.aq.application.alert.config.IAlertCatalog#getAlertConfig(br.com.elnoza.web.aq.application.alert.impl.NotificationBean).
     * @param notification
     *            <code>NotificationBean</code>.
     * @return AlertConfig.
     */
    public AlertConfig getAlertConfig(NotificationBean notification) {
        // getComponentConfig throws instead of returning null, so the dereference below gets a
        // component config that has an alert config.
        ComponentConfig componentConfig 
            = this.getComponentConfig(notification);

        return componentConfig.getAlertConfig();
    }

    /**
     * @see br.com.elnoza.web.aq.application.alert.config.IAlertCatalog#getComponentConfig(br.com.elnoza.web.aq.application.alert.impl.NotificationBean)
     */
    public ComponentConfig getComponentConfig(NotificationBean notification) {
        // The exception carries the resource file name, or an empty string when no resource was
        // set.
        if (this.alertMapping == null) {
            String xmlMappingFileName = "";
            if (this.xmlMappingResource != null) {
                xmlMappingFileName = this.xmlMappingResource.getFilename();
            }
            throw new InvalidAlertMappingConfigException(
                AlertManagerConstants.ALERT_CATALOG_NOT_FOUND_EXCEPTION_CODE,
                new Object[] { xmlMappingFileName });
        }

        ComponentConfig componentConfig = null;

        // This is a linear search. Only the first component whose name equals the notification's
        // is used, and every component must have a non-null name.
        Component[] components =
            this.alertMapping.getComponentList().getComponent();
        for (int j = 0; j < components.length; j++) {
            Component component = components[j];
            String componentName = component.getName();
            if (componentName.equals(notification.getComponentName())) {
                componentConfig = new ComponentConfig();
                componentConfig.setComponentId(componentName);

                Alert[] alerts = component.getAlertList().getAlert();
                for (int i = 0; i < alerts.length; i++) {
                    Alert alert = alerts[i];
                    // An alert written only as a reference gets its ref copied into its id. This
                    // changes the shared mapping, so later lookups see the id already set. For
                    // example, ref "A1" with no id becomes id "A1" and matches alertId "A1".
                    if (alert.getId() == null) {
                        alert.setId(alert.getRef());
                    }
                    if (alert.getId().equals(notification.getAlertId())) {
                        componentConfig.setAlertConfig(this
                            .getAlertConfigFromAlert(alert));
                        break;
                    }
                }
                // The outer loop stops at the first matching component even when none of its
                // alerts matched, so a later component with the same name is never searched.
                break;
            }
        }

        // Null means no component matched. A component without an alert config means the component
        // matched but none of its alerts had the requested id.
        if (componentConfig == null) {
            throw new ComponentNotFoundException(notification
                .getComponentName());
        } else if (componentConfig.getAlertConfig() == null) {
            throw new AlertNotFoundException(notification.getComponentName(),
                notification.getAlertId());
        }

        return componentConfig;
    }

    /**
     * @return Resource.
     */
    public Resource getXmlMappingResource() {
        return this.xmlMappingResource;
    }

    /**
     * @param pXmlMappingResource
     *            <code>Resource</code>.
     */
    public void setXmlMappingResource(Resource pXmlMappingResource) {
        this.xmlMappingResource = pXmlMappingResource;
    }

    /**
     * Constrói o <i>Value Object (VO)</i> que faz parte do catálogo para o AlertConfig. Fontes diferentes estão envolvidas
     * para esta tarefa: o componente e o alerta de ids dos globais do catálogo, os tipos de arquivos alert para esta
     * <i>tag</i>, tabelas globais para os parametros, e finalmente o wrapper class para formatar a mensagem.
     * @param alert
     *            <code>Alert</code>.
     * @return <code>AlertConfig</code>.
     */
    private AlertConfig getAlertConfigFromAlert(Alert alert) {
        // A referenced alert is replaced entirely by the global alert with that id, so type,
        // channels, parameters, wrapper and message all come from the global entry.
        if (alert.getRef() != null) {
            alert = this.getGlobalAlert(alert.getRef());
        }

        AlertConfig alertConfig = new AlertConfig();
        alertConfig.setAlertId(alert.getId());

        Type type = alert.getType();
        if (type == null) {
            // An alert with no type defaults to ERROR. AlertConfig keeps only its string form.
            type = Type.ERROR;
        }
        alertConfig.setType(type);

        // Tratamento dos channel emitters
        String[] channelEmitters = alert.getChannelEmitter();
        if (channelEmitters == null || channelEmitters.length == 0) {
            // When no channel is listed, the mapping's single default channel emitter is used,
            // giving a one-element list.
            channelEmitters =
                new String[] { this.alertMapping.getDefaultChannelEmitter() };
        }

        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from the channel list later would throw.
        alertConfig.setChannelEmitterList(Arrays.asList(channelEmitters));

        // Tratamento dos parameters
        if (alert.getParameterList() != null) {
            Parameter[] parameters = alert.getParameterList().getParameter();
            for (int i = 0; i < parameters.length; i++) {
                Parameter parameter = parameters[i];
                // Parameters go into a HashMap, so when two parameters share a name the later one
                // overwrites the earlier.
                alertConfig.addParameter(parameter.getName(), parameter
                    .getValue());
            }
        }

        String wrapperClassName = alert.getWrapperClass();
        if (wrapperClassName == null) {
            // The mapping-wide default wrapper applies only when the alert names none. If both are
            // null, the message is used unformatted.
            wrapperClassName = this.alertMapping.getDefaultWrapperClass();
        }

        if (wrapperClassName != null) {
            INotificationWrapperSupport wrapper 
                = (INotificationWrapperSupport) this.wrapperClassInstanceMap
                    .get(wrapperClassName);

            // The class is loaded through the thread context class loader and built with its
            // no-argument constructor. It is created once per class name and then reused for every
            // alert that names it.
            if (wrapper == null) {
                try {
                    wrapper = (INotificationWrapperSupport) Thread
                        .currentThread().getContextClassLoader().loadClass(
                            wrapperClassName).newInstance();
                    this.wrapperClassInstanceMap.put(wrapperClassName, wrapper);
                } catch (InstantiationException ex) {
                    // Instantiation, loading and access failures are all rethrown as
                    // AlertManagerInternalErrorException with the cause attached.
                    throw new AlertManagerInternalErrorException(ex);
                } catch (ClassNotFoundException ex) {
                    throw new AlertManagerInternalErrorException(ex);
                } catch (IllegalAccessException ex) {
                    throw new AlertManagerInternalErrorException(ex);
                }
            }

            String originalMessage = alert.getMessage();
            alertConfig.setMessage(wrapper.formatMessage(originalMessage));
        } else {
            alertConfig.setMessage(alert.getMessage());
        }

        return alertConfig;
    }

    /**
     * Retorna uma instancia de <code>Alert</code> do arquivo de mapeamento de alerta através do id de referencia da tag <i>ref</i>.
     * @param idRef
     *            <code>String</code>.
     * @return Alert.
     */
    private Alert getGlobalAlert(String idRef) {
        // Global alerts are searched in order and the first id equal to the ref wins, so each
        // global alert must have a non-null id.
        Alert[] globalAlerts =
            this.alertMapping.getGlobalAlertList().getAlert();
        Alert alert = null;

        for (int i = 0; i < globalAlerts.length; i++) {
            if (globalAlerts[i].getId().equals(idRef)) {
                alert = globalAlerts[i];
                break;
            }
        }

        if (alert == null) {
            // A dangling ref fails the whole lookup. The exception carries only the ref, not the
            // component name.
            throw new AlertNotFoundException(idRef);
        }

        return alert;
    }
}

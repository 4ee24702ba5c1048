package br.com.elnoza.web.aq.application.alert.config;

import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;

/**
 * Contrato para um catalogo.
 *
 */
public interface IAlertCatalog {

    /**
     * Obter a configuração de alerta usando uma notificação.
     * @param notification
     *            <code>NotificationBean</code>.
     * @return <code>AlertConfig</code>.
     */
    AlertConfig getAlertConfig(NotificationBean notification);

    /**
     * Obter configuração do componente.
     * @param notification
     *            <code>NotificationBean</code>.
     * @return <code>ComponentConfig</code>.
     */
    ComponentConfig getComponentConfig(NotificationBean notification);
}

package br.com.elnoza.web.aq.application.alert.config;

import java.io.Serializable;

/**
 * Value object with information about alert configuration for a specific component.
 *
 */
public class ComponentConfig
    implements Serializable {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = -657376676980628637L;

    /**
     * <code>String</code>.
     */
    private String componentId;

    /**
     * <code>AlertConfig</code>.
     */
    private AlertConfig alertConfig;

    /**
     * @return <code>AlertConfig</code>
     */
    public AlertConfig getAlertConfig() {
        return this.alertConfig;
    }

    /**
     * Set Alert Config.
     * @param pAlertConfig
     */
    public void setAlertConfig(AlertConfig pAlertConfig) {
        this.alertConfig = pAlertConfig;
    }

    /**
     * @return <code>String</code>.
     */
    public String getComponentId() {
        return this.componentId;
    }

    /**
     * 
     * Set component id.
     * @param pComponentId
     */
    public void setComponentId(String pComponentId) {
        this.componentId = pComponentId;
    }

    /**
     * @see java.lang.Object#toString()
     * @return <code>String</code>
     */
    @Override
    public String toString() {

        // The text starts with the class name, then the component id, which is printed as "null"
        // when unset.
        StringBuffer buffer = new StringBuffer(this.getClass().getName());
        buffer.append("[componentId]::");
        buffer.append(this.getComponentId());
        buffer.append("[alertConfig]::");
        if (this.alertConfig != null) {
            // AlertConfig does not override toString, so this prints only its class name and
            // identity hash code, not its fields.
            buffer.append(this.getAlertConfig().toString());
        }

        return buffer.toString();
    }
}

package br.com.elnoza.web.aq.application.sei.core.services.email.impl;

import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailResponse;

import java.util.Map;

/**
 * Response of default service of email.
 * 
 *
 */
public class DefaultEmailResponse implements IEmailResponse {

    /**
     * All fields start null until the sender sets them.
     */
    private String executionStatus = null;
    private String executionResponse = null;
    private Map<String, Object> responseParameters = null;

    /**
     * Ctor.
     */
    public DefaultEmailResponse() {
        // NOP
    }

    public String getExecutionStatus() {

        return this.executionStatus;
    }

    /**
     * 
     * @param executionStatus
     *            string with execution status.
     */
    public void setExecutionStatus(String executionStatus) {

        this.executionStatus = executionStatus;
    }

    public String getExecutionResponse() {

        return this.executionResponse;
    }

    /**
     * 
     * @param executionResponse
     *            string with the execution response.
     */
    public void setExecutionResponse(String executionResponse) {

        this.executionResponse = executionResponse;
    }

    /**
     * Return the Map of parameter responses.
     * 
     * @return Map<String, Object>
     */
    public Map<String, Object> getResponseParameters() {

        return this.responseParameters;
    }

    public void setResponseParameters(Map<String, Object> responseParameters) {

        this.responseParameters = responseParameters;
    }

}

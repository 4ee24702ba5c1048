/*
 * Reports an e-mail send result as a status, a response text and a parameter map;
 * DefaultEmailSenderImpl sets only the status, to one of these two constants.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email;

import java.util.Map;

public interface IEmailResponse {

    public static final String RESPONSE_SUCCESS = "SUCCESS";
    public static final String RESPONSE_ERROR = "ERROR";

    void setExecutionStatus(String status);

    String getExecutionStatus();

    void setExecutionResponse(String response);

    String getExecutionResponse();

    void setResponseParameters(Map<String, Object> responseParameters);

    Map<String, Object> getResponseParameters();
}

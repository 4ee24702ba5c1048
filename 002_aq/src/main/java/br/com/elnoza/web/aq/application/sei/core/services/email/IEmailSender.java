package br.com.elnoza.web.aq.application.sei.core.services.email;

/**
 * Instantiated by reflection and cached, so one instance serves every send of the service.
 */
public interface IEmailSender {

    /**
     * Sends the given email.
     * 
     * @param email
     *            email recieved.
     * 
     * @return IEmailResponse
     * 
     * @throws Exception
     */
    IEmailResponse send(IEmail email) throws Exception;
}

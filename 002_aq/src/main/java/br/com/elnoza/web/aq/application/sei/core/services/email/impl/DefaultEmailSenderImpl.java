/*
 * Sends an IEmail through the Spring JavaMailSender bean named "javaMailSender", copying the
 * message's sender, subject, body, recipients, attachments and inline resources into a multipart
 * MIME message. Any Exception raised while building or sending, including a missing bean, is
 * logged and turned into an ERROR status instead of being thrown, while success gives SUCCESS. The
 * try/catch around send in SendByEmailServiceImpl therefore does not see delivery failures, so
 * callers must check the response status.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmail;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailResponse;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailSender;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import java.util.Map;
import java.util.Set;

import javax.activation.DataSource;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * Default service to send email.
 * 
 *
 */
public class DefaultEmailSenderImpl implements IEmailSender {

    private static final String LOG_ERROR_MESSAGE_GENERIC = "Não foi possível enviar o email. ";

    private ILogManager logManager = null;
    /**
     * Looked up once per instance, when the field is initialised; SendByEmailServiceImpl caches
     * its sender, so that singleton performs a single lookup, and send checks the field for null
     * before each use.
     */
    private JavaMailSender sender = (JavaMailSender) BradescoSpringUtils.getBeanById("javaMailSender");

    /**
     * Ctor.
     */
    public DefaultEmailSenderImpl() {

        // The log manager is fetched once here and used only in send's catch block.
        this.logManager = BradescoCommonServiceFactory.getLogManager();
    }
    
    /**
     * 
     * @param email
     *            a implementacao do email.
     * 
     * @return IEmailResponse
     * 
     * @throws Exception
     *             generic exception
     */
    public IEmailResponse send(IEmail email) throws Exception {

        MimeMessage message = null;
        // Created before the try so that the catch can mark it ERROR and the same object is
        // returned either way; executionResponse and responseParameters are left null.
        IEmailResponse response = new DefaultEmailResponse();

        try {
            if (this.sender == null) {
                throw new Exception("O bean 'javaMailSender' não foi carregado no contexto do Spring");
            }

            /*---- Cria mensagem de email a partir do IEmail ----*/
            message = this.prepareMessage(email);

            /*---- Envia mensagem ----*/
            this.sender.send(message);

            /*---- Configura status de sucesso ----*/
            response.setExecutionStatus(IEmailResponse.RESPONSE_SUCCESS);
        }
        catch (Exception e) {
            /*---- Configura status de erro ----*/
            this.logManager.error(this.getClass(), DefaultEmailSenderImpl.LOG_ERROR_MESSAGE_GENERIC, e);
            response.setExecutionStatus(IEmailResponse.RESPONSE_ERROR);
        }

        return response;
    }

    /**
     * Prepares the email message.
     * 
     * @param email
     *            the email instance
     * 
     * @return MimeMessage
     * 
     * @throws MessagingException
     *             messaging exception
     */
    private MimeMessage prepareMessage(IEmail email) throws MessagingException {

        // The true flag makes the helper build a multipart message, which addAttachment and
        // addInline require.
        MimeMessage message = this.sender.createMimeMessage();
        MimeMessageHelper helper = new MimeMessageHelper(message, true);

        Set<String> toSet = null;
        Set<String> ccSet = null;
        Set<String> bccSet = null;
        Map<String, DataSource> attachments = null;
        Map<String, DataSource> resources = null;

        // SendByEmailServiceImpl only reaches here with a configured from address, and
        // DefaultEmail keeps subject and text non-null.
        helper.setFrom(email.getFrom());
        helper.setSubject(email.getSubject());
        helper.setText(email.getText(), email.isHtml());

        // Set para "para"
        toSet = email.getToSet();
        // Each address is parsed by the helper; a malformed one raises a MessagingException, which
        // send reports as ERROR.
        for (String to : toSet) {
            helper.addTo(to);
        }

        // Set para "cópia"
        ccSet = email.getCcSet();
        for (String cc : ccSet) {
            helper.addCc(cc);
        }

        // Set para "cópia oculta"
        bccSet = email.getBccSet();
        for (String bcc : bccSet) {
            helper.addBcc(bcc);
        }

        // Map para attachments
        attachments = email.getAttachmentFiles();
        // Each map key becomes the attachment's file name in the message.
        for (Map.Entry<String, DataSource> entry : attachments.entrySet()) {
            helper.addAttachment(entry.getKey(), entry.getValue());
        }

        // Map para inline resources
        resources = email.getInlineResources();
        for (Map.Entry<String, DataSource> entry : resources.entrySet()) {
            // Each key is used as the content id, so HTML in the body can refer to the resource as
            // cid:key.
            helper.addInline(entry.getKey(), entry.getValue());
        }

        return message;
    }

}

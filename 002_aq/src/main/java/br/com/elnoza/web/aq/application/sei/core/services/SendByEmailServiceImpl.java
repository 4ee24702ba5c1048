package br.com.elnoza.web.aq.application.sei.core.services;

import br.com.elnoza.web.aq.application.sei.core.config.SeiConfiguration;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmail;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailMessageBuilder;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailResponse;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailSender;
import br.com.elnoza.web.aq.application.sei.utils.SeiUtils;

import java.util.HashMap;

import javax.activation.DataSource;

/**
 * Sends a generated document as an e-mail attachment; the message, body builder and sender classes
 * are chosen by name from SeiConfiguration.
 */
public class SendByEmailServiceImpl {

    /**
     * Lazily created singleton; getInstance has no synchronisation, so concurrent first calls may
     * build more than one instance.
     */
    private static SendByEmailServiceImpl instance = null;

    private IEmailSender emailSender = null;

    private IEmailMessageBuilder messageBodyBuilder = null;

    /**
     * Construtor privado para singleton.
     */
    private SendByEmailServiceImpl() {

        // Nao faz nada
    }

    /**
     * getInstance.
     * 
     * @return SendByEmailServiceImpl
     */
    public static SendByEmailServiceImpl getInstance() {

        if (instance == null) {
            instance = new SendByEmailServiceImpl();
        }

        return instance;
    }

    /**
     * Envia o documento informado nos parametros para os destinatarios informados nos parametros.
     * 
     * @param parameters
     *            Mapa de parâmetros do email
     * 
     * @return IEmailResponse
     * 
     * @throws BradescoSeiException
     *             exception
     */
    public IEmailResponse sendEmail(HashMap<String, Object> parameters) throws BradescoSeiException {

        // Required key; a missing "destinatarios" throws NullPointerException on split. Example:
        // "a@x,b@y" gives two recipients, and spaces around commas are kept.
        String destinatarios = (String) parameters.get("destinatarios");
        String[] destinatariosList = destinatarios.split(",");
        DataSource documentContent = (DataSource) parameters.get("documentoConteudo");
        String documentName = (String) parameters.get("documentoNome");

        String from = null;
        String subject = null;
        String messageBody = null;
        IEmail email = null;
        IEmailResponse response = null;

        /*---- Obtém FROM do email ----*/
        from = SeiUtils.getProperty("sei.email.from");
        // Missing configuration is reported before any class is loaded or the body rendered, so a
        // misconfiguration fails fast.
        if (from == null) {
            throw new BradescoSeiException("O campo FROM do email não foi configurado no arquivo application.properties sob a chave (sei.email.from)");
        }

        /*---- Obtém SUBJECT do email ----*/
        subject = SeiUtils.getProperty("sei.email.subject");
        if (subject == null) {
            throw new BradescoSeiException("O campo SUBJECT do email não foi configurado no arquivo application.properties sob a chave (sei.email.subject)");
        }

        /*---- Obtém corpo do email ----*/
        try {
            // Any failure of the builder, including class loading through configuration, is
            // wrapped with the template message and the original cause.
            messageBody = this.getMessageBodyBuilder().getMessageBody(parameters);
        }
        catch (Exception e) {
            throw new BradescoSeiException("Não foi possivel renderizar o corpo do email, por problemas no template ou na implementação do serviço", e);
        }

        /*---- Prepara objeto de Email ----*/
        try {
            // A new IEmail is built per call, unlike the cached sender and builder.
            email = this.getEmail();
            // Clearing attachments ensures only the document added below is sent, even if the
            // configured class starts with some attached.
            email.getAttachmentFiles().clear();
        }
        catch (Exception e) {
            throw new BradescoSeiException("Não foi possivel instanciar a mensagem de email configurada", e);
        }

        // configura email
        email.setFrom(from);
        email.setSubject(subject);
        email.setText(messageBody, true);
        // The same parameter map used for the body is handed to the message, so senders can read
        // any extra keys from it.
        email.setMessageParams(parameters);

        // Each split piece is added as given; with a set-based IEmail duplicates collapse to one
        // recipient.
        for (String destinatario : destinatariosList) {
            email.addTo(destinatario);
        }

        // Attachments are keyed by name, so the single document is stored under "documentoNome".
        email.addAttachment(documentName, documentContent);

        IEmailSender sender = null;

        /*---- Tenta obter o service responsavel por enviar email ----*/
        try {
            // Sender creation is wrapped separately so its error message differs from the send
            // error.
            sender = this.getEmailSender();
        }
        catch (Exception e) {
            throw new BradescoSeiException("Não foi possivel instanciar o serviço responsavel por enviar emails", e);
        }

        /*---- Envia email, e obtem o response ----*/
        try {
            // A sender may report failure through the response status instead of throwing, so
            // callers must check getExecutionStatus.
            response = sender.send(email);
        }
        catch (Exception e) {
            throw new BradescoSeiException("Erro ao enviar email", e);
        }

        return response;
    }

    /**
     * Uma nova instancia de Email recuperada do "SeiConfiguration".
     * 
     * @return IEmail
     * 
     * @throws Exception
     *             exception
     */
    private IEmail getEmail() throws Exception {

        IEmail email = null;

        String classImpl = SeiConfiguration.getInstance().getEmailClass();
        // The configured name must be a class with a public no-argument constructor implementing
        // IEmail; otherwise a ClassCastException or reflective error is raised.
        Class<?> emailClass = Class.forName(classImpl);
        email = (IEmail) emailClass.newInstance();

        return email;
    }

    /**
     * Instancia o service de envio do email. O mesmo deve ser configurada no "SeiConfiguration"
     * 
     * @return IEmailSender
     * 
     * @throws Exception
     *             exception
     */
    private IEmailSender getEmailSender() throws Exception {

        // Created once and reused for all later sends by this instance.
        if (this.emailSender == null) {
            String classImpl = SeiConfiguration.getInstance().getEmailSenderClass();
            Class<?> emailSenderClass = Class.forName(classImpl);
            this.emailSender = (IEmailSender) emailSenderClass.newInstance();
        }

        return this.emailSender;
    }

    /**
     * Instancia o service de construcao do body do email. O mesmo deve ser configurada no "SeiConfiguration"
     * 
     * @return IEmailMessageBuilder
     * 
     * @throws Exception
     *             exception
     */
    private IEmailMessageBuilder getMessageBodyBuilder() throws Exception {

        // Cached like the sender; the configured class is loaded only on first use.
        if (this.messageBodyBuilder == null) {
            String classImpl = SeiConfiguration.getInstance().getEmailMessageBuilderClass();
            Class<?> emailMessageBuilderClass = Class.forName(classImpl);
            this.messageBodyBuilder = (IEmailMessageBuilder) emailMessageBuilderClass.newInstance();
        }

        return this.messageBodyBuilder;
    }

}

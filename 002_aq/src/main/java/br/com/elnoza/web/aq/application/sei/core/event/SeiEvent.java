/*
 * Carries the state of one SEI execution as a mutable bean: an execution id, stage, status,
 * rendered content, output format and file name, the converter, the servlet response and e-mail
 * parameters. Every field starts null and is filled either by the full constructor or by the
 * setters, and nothing here checks or validates a value. The string constants give fixed names for
 * three kinds of execution and for a before and after stage, but nothing in the class ties them to
 * the fields, so callers decide which value goes where.
 */
package br.com.elnoza.web.aq.application.sei.core.event;

import br.com.elnoza.web.aq.application.sei.converter.ISeiConverter;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public class SeiEvent {

    /**
     * Execution kinds are plain strings, not an enum, so a misspelled value passed to a setter is
     * accepted here without complaint.
     */
    public static final String SAVE_EXECUTION = "save";
    public static final String EMAIL_EXECUTION = "email";
    public static final String PRINT_EXECUTION = "print";

    /**
     * Stage names sit beside the executionStage field but are not enforced by it.
     */
    public static final String SEI_EVENT_BEFORE = "before";
    public static final String SEI_EVENT_AFTER = "after";

    /*
     * O id da execução informado no momento da requisição. Essa propriedade representa um identificador da execução corrente.
     */
    private String seiExecutionId = null;

    /*
     * O estágio de execução em que a execução atual está
     */

    private String  executionStage = null;

    /*
     * O status da execução atual
     */
    private String status = null;

    /*
     * A representação do documento (geralmente um HTML).
     */
    private String content = null;

    private String group = null;

    /**
     * Held as given and returned as the same reference, with no copy, so later changes made by the
     * caller to this map show through the getter.
     */
    private Map<String, Object> type = null;

    /*
     * Response HttpServlet
     */
    private HttpServletResponse httpResponse = null;

    /*
     * O formato do arquivo gerado
     */
    private String format = null;

    /*
     * O nome do arquivo gerado
     */
    private String fileName = null;

    /*
     * O conversor do documento
     */
    private ISeiConverter converter = null;

    /**
     * Declared as HashMap, the same type SendByEmailServiceImpl.sendEmail takes, so it can be
     * handed over without a cast. For that call it must carry "destinatarios" (comma-separated
     * addresses), "documentoConteudo" (a DataSource) and "documentoNome"; the default body builder
     * also reads "remetente" and "mensagem".
     */
    private HashMap<String, Object> emailParameters = null;
    
    
    /**
     * Leaves every field null, for filling through the setters one by one.
     */
    public SeiEvent() {
    
    }

    /**
     * Arguments are assigned in declaration order, and several adjacent parameters are plain
     * Strings, so swapping two of them compiles silently and stores values in the wrong fields.
     */
    public SeiEvent(String seiExecutionId, String executionStage, String status, String content, String group, Map<String, Object> type, 
                    HttpServletResponse httpResponse, String format, String fileName, ISeiConverter converter,
                    HashMap<String, Object> emailParameters) {

        this.seiExecutionId = seiExecutionId;
        this.executionStage = executionStage;
        this.status = status;
        this.content = content;
        this.group = group;
        this.type = type;
        this.httpResponse = httpResponse;
        this.format = format;
        this.fileName = fileName;
        this.converter = converter;
        this.emailParameters = emailParameters;
    }

    public String getSeiExecutionId() {

        return seiExecutionId;
    }

    public void setSeiExecutionId(String seiExecutionId) {

        this.seiExecutionId = seiExecutionId;
    }

    public String getExecutionStage() {

        return executionStage;
    }

    public void setExecutionStage(String executionStage) {

        this.executionStage = executionStage;
    }

    public String getStatus() {

        return status;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    public String getContent() {

        return content;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public String getGroup() {

        return group;
    }

    public void setGroup(String group) {

        this.group = group;
    }

    public Map<String, Object> getType() {

        return type;
    }

    public void setType(Map<String, Object> type) {

        this.type = type;
    }

    public HttpServletResponse getHttpResponse() {

        return httpResponse;
    }

    public void setHttpResponse(HttpServletResponse httpResponse) {

        this.httpResponse = httpResponse;
    }

    public String getFormat() {

        return format;
    }

    public void setFormat(String format) {

        this.format = format;
    }

    public String getFileName() {

        return fileName;
    }

    public void setFileName(String fileName) {

        this.fileName = fileName;
    }

    public ISeiConverter getConverter() {

        return converter;
    }

    public void setConverter(ISeiConverter converter) {

        this.converter = converter;
    }

    public HashMap<String, Object> getEmailParameters() {

        return emailParameters;
    }

    public void setEmailParameters(HashMap<String, Object> emailParameters) {

        this.emailParameters = emailParameters;
    }

}

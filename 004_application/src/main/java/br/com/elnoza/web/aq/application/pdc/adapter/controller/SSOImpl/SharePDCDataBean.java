package br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl;

/**
 * Bean representando os dados compartilhados par ao SSO PDC.
 *
 */
public class SharePDCDataBean {

    /**
     * Simple holder for the shared data. All fields are null until they are set.
     */
    private String ticket = null;

    private String pdcSessionId = null;

    private String fwoSessionId = null;

    private String extraData = null;

    /**
     * Method ticket.
     *
     * @return ticket
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * Method ticket.
     *
     * @param ticket
     *            - ticket
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Method pdcSessionId.
     *
     * @return pdcSessionId
     */
    public String getPdcSessionId() {
        return pdcSessionId;
    }

    /**
     * Method pdcSessionId.
     *
     * @param pdcSessionId
     *            - pdcSessionId
     */
    public void setPdcSessionId(String pdcSessionId) {
        this.pdcSessionId = pdcSessionId;
    }

    /**
     * Method fwoSessionId.
     *
     * @return fwoSessionId
     */
    public String getFwoSessionId() {
        return fwoSessionId;
    }

    /**
     * Method fwoSessionId.
     *
     * @param fwoSessionId
     *            - fwoSessionId
     */
    public void setFwoSessionId(String fwoSessionId) {
        this.fwoSessionId = fwoSessionId;
    }

    /**
     * Method extraData.
     *
     * @return extraData
     */
    public String getExtraData() {
        return extraData;
    }

    /**
     * Method extraData.
     *
     * @param extraData
     *            - extraData
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

}

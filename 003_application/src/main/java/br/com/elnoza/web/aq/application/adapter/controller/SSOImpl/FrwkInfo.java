package br.com.elnoza.web.aq.application.adapter.controller.SSOImpl;

import java.io.Serializable;

/**
 * Framework data shared between applications for the SSO: the PDC session id, the ticket, the
 * framework session id and extra data. IFrwkInfoManager writes and reads it under a share key.
 */
public class FrwkInfo implements Serializable {

    /**
     * A fixed id keeps a stored instance readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields start null; none is required before the data is written.
     */
    private String ticket = null;

    private String pdcSessionId = null;

    private String fwoSessionId = null;

    private String extraData = null;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPdcSessionId() {
        return pdcSessionId;
    }

    public void setPdcSessionId(String pdcSessionId) {
        this.pdcSessionId = pdcSessionId;
    }

    public String getFwoSessionId() {
        return fwoSessionId;
    }

    public void setFwoSessionId(String fwoSessionId) {
        this.fwoSessionId = fwoSessionId;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}

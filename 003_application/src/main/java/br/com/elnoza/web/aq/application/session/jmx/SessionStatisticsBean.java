/*
 * Serializable holder for one session's monitoring figures: ids, remote address, size and a
 * timestamp, each reached through plain accessors. toString renders every field as name::[value],
 * and formats the timestamp through DateUtils instead of printing the raw long.
 */
package br.com.elnoza.web.aq.application.session.jmx;

import br.com.elnoza.web.aq.application.util.DateUtils;

import java.io.Serializable;

public class SessionStatisticsBean implements Serializable {

    private static final long serialVersionUID = 4222907554301156553L;

    private String webChannelSessionId;

    private String pdcId;

    private String remoteIP;

    private long sessionSize;

    /**
     * Getter and setter carry the raw long, and only toString formats it.
     */
    private long pdcValidTime;

    public String getPdcId() {
        return pdcId;
    }

    public void setPdcId( String pPdcId ) {
        pdcId = pPdcId;
    }

    public String getRemoteIP() {
        return remoteIP;
    }

    public void setRemoteIP( String pRemoteIP ) {
        remoteIP = pRemoteIP;
    }

    public long getSessionSize() {
        return sessionSize;
    }

    public void setSessionSize( long pSessionSize ) {
        sessionSize = pSessionSize;
    }

    public String getWebChannelSessionId() {
        return webChannelSessionId;
    }

    public void setWebChannelSessionId( String pWebChannelSessionId ) {
        webChannelSessionId = pWebChannelSessionId;
    }

    public long getPdcValidTime() {
        return pdcValidTime;
    }

    public void setPdcValidTime( long pPdcValidTime ) {
        this.pdcValidTime = pPdcValidTime;
    }

    @Override
    public String toString() {
	// Starts with the fully qualified class name. Unset string fields print as null, for example
	// ...SessionStatisticsBean::webChannelSessionId::[s1] pdcId::[null] ...
	StringBuffer buffer = new StringBuffer(getClass().getName());

	buffer.append("::");
	buffer.append("webChannelSessionId::["); buffer.append(this.webChannelSessionId);
	buffer.append("] pdcId::["); buffer.append(this.pdcId);
	buffer.append("] remoteIp::["); buffer.append(this.remoteIP);
	buffer.append("] sessionSize::["); buffer.append(this.sessionSize);
	buffer.append("] pdcValidTime::["); buffer.append(DateUtils.getPrettyTimestampFormat(this.pdcValidTime));
	buffer.append("]");

	return buffer.toString();
    }

}

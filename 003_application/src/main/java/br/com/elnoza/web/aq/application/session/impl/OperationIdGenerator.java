/*
 * Builds an operation id from the client IP held in the session manager's security data and the
 * current time. It returns null while the feature is disabled, which is the default.
 */
package br.com.elnoza.web.aq.application.session.impl;

import br.com.elnoza.web.aq.application.session.IOperationIdGenerator;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.Serializable;
import java.util.regex.Pattern;

public class OperationIdGenerator implements IOperationIdGenerator, Serializable {

    private static final long serialVersionUID = 6130596336490967537L;

    private boolean enableOperationId = false;

    public boolean isEnableOperationId() {
        return this.enableOperationId;
    }
    
    public void setEnableOperationId(boolean enable) {
        this.enableOperationId = enable;
    }

    public String generateOperationId() {

        if (isEnableOperationId()) {
            String ipAddress = null;
            // Either the manager or its security data bean may be missing; then the id is just the
            // timestamp and a dot, such as 1234.
            if (BradescoCommonServiceFactory.getSessionManager() != null) {
                if (BradescoCommonServiceFactory.getSessionManager().getSecurityDataBean() != null) {
                    ipAddress = BradescoCommonServiceFactory.getSessionManager().getSecurityDataBean().getRemoteIp();
                }
            }
    
            StringBuffer sb = new StringBuffer();
    
            if (ipAddress != null) {
                Pattern p = Pattern.compile("\\.");
                String[] items = p.split(ipAddress.subSequence(0, ipAddress.length()));
    
                for (int i = 0; i < items.length; i++) {
                    // Each decimal dotted part is written in hex; an IPv6 address or other text
                    // is kept as it is.
                    try {
                        Integer num = new Integer(items[i]);
                        sb.append(Integer.toHexString(num.intValue()).toUpperCase());
                    } catch (NumberFormatException e) {
                        sb.append(items[i].toUpperCase());
                    }
                    sb.append(".");
                }
            }
            sb.append(System.currentTimeMillis());
            sb.append(".");
            return sb.toString();
        }
        else {
        	return null;
        }
    }
}

/*
 * Adds a step before the inherited processing and logging: it fetches the "processBeforeLog" bean
 * and lets it handle the event first. Any exception from that lookup or call is logged and
 * ignored, so the action and its page log still run afterwards.
 */
package br.com.elnoza.web.custodia.view.extension.actionlistener;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.IProcessBeforeLog;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;

public class LogPaginaPlusActionListenerImpl extends LogPaginaActionListenerImpl {
    
    @Override
    public void processAction(ActionEvent event) throws AbortProcessingException {
        
        try {
            IProcessBeforeLog processBeforeLog = (IProcessBeforeLog)BradescoSpringUtils.getBeanById("processBeforeLog");
            processBeforeLog.processBeforeLog(event);
        } catch (Exception exception) {
            BradescoCommonServiceFactory.getLogManager().error(this, exception);
        }
        
        super.processAction(event);
    }
}

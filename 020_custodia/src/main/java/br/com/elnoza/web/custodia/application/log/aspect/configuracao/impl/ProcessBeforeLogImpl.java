/*
 * Before a JSF action is logged, increments the sequential call number when the action names one
 * of the configured flow-start methods. setInitFluxoMetodos must be called first, since the list
 * is read without a null check.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.StringUtils;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.IProcessBeforeLog;
import br.com.elnoza.web.custodia.service.provider.log.helper.LogNumeroLigacaoHelper;

import java.util.List;

import javax.faces.component.ActionSource;
import javax.faces.event.ActionEvent;

public class ProcessBeforeLogImpl implements IProcessBeforeLog {
    
    private List<String> initFluxoMetodos;

    /**
     * Metodo antes da execucao do log
     * 
     * @param event
     */
    @Override
    public void processBeforeLog(ActionEvent event){
        
        ActionSource source = (ActionSource) event.getSource();

        String nameMethodBean = null;
        // Prefers the action expression and falls back to the action listener's when the action is
        // absent or empty; the event source must be an ActionSource or the cast throws.
        if (source.getAction() != null && !StringUtils.isEmpty(source.getAction().getExpressionString())) {
            nameMethodBean = source.getAction().getExpressionString();
        } else {
            nameMethodBean = source.getActionListener().getExpressionString();
        }
        
        // Strips the two leading characters and the one trailing character of the EL wrapper, e.g.
        // "#{bean.iniciar}" becomes "bean.iniciar", which must equal a list entry exactly.
        String managedBean = nameMethodBean.substring(2, nameMethodBean.length() - 1);
        
        if(this.initFluxoMetodos.contains(managedBean)){
        	LogNumeroLigacaoHelper.incrementarNumeroSequencial(BradescoCommonServiceFactory.getObjectManager());
        }
    }

	public void setInitFluxoMetodos(List<String> initFluxoMetodos) {
		this.initFluxoMetodos = initFluxoMetodos;
	}
}

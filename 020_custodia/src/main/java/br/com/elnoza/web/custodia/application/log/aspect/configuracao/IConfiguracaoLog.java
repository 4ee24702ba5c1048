/*
 * Source of the log configuration, giving: a quick check for a class and method, the method
 * entries that apply to one call given its callers, arguments, result and throwable, the global
 * parameters, and the navigation entry for an action.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao;

import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.MetodoLog;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.NavegacaoLog;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.ParametroLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public interface IConfiguracaoLog {
    public boolean isClasseConf(String classeSimpleName, String metodo);

    public Vector<MetodoLog> obtemConfiguracaoClasse(String nomeClasse,
    	String nomeMetodo, ArrayList<String> nomeMetodoCallers, Object[] args, Object objeoRetorno, Throwable throwable) throws Throwable;

    public Collection<ParametroLog> obtemConfiguracaoGlobal();

	public NavegacaoLog obterDadosNavegacao(String action);
    
}

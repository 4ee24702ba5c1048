/*
 * Extends the transaction-log advice with more parameter kinds. For each configured ParametroLog
 * it picks a source value (fixed text, a call argument, the return value or a request attribute)
 * and may read a nested property from it. It then formats the value and either appends it to the
 * positional params list or writes it into a named field of both log beans. Two kinds instead copy
 * a value into a request attribute, so a later LER_MEMORIA parameter can read it back under the
 * same key. VETOR is handed to the parent class.
 */
package br.com.elnoza.web.custodia.application.log.aspect;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.ParametroLog;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;

import java.util.ArrayList;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

public class LogTransacaoPlusAdvice extends LogTransacaoAdvice {
    
    
    /**
     * Dispatches on the parameter's kind; each branch either feeds processarCampo, stores a value
     * in the request, or delegates.
     */
    @Override
    protected void trataDadosLogTransacaoVariavel(ParametroLog pl,
        ArrayList<String> params, ILogFormatter formatador, Object[] bean, Object target, LogBeanInfo logDados, LogBeanInfo logDadosSessao) throws Exception {

        Object obj = null;

        switch (pl.getTipoLog()) {
        case FIXO:

            // With no target field the fixed content goes into params as is, without the
            // formatter; with one, the content string itself becomes the source object for
            // processarCampo.
            if (StringUtils.isEmpty(pl.getCampoLog())) {
                params.add(pl.getConteudo());
            } else {
                obj = pl.getConteudo();
                processarCampo(pl, params, formatador, obj, logDados, logDadosSessao);

            }
            break;
        case ENTRADA:
            byte ordem = pl.getOrdem();
            // An ordem past the end of the arguments leaves obj null, and processarCampo still
            // formats that null; e.g. ordem 2 with two arguments (indexes 0 and 1).
            if (ordem < bean.length) {
                obj = bean[ordem];
            }
            processarCampo(pl, params, formatador, obj, logDados, logDadosSessao);
            break;
        case VETOR:
            super.trataDadosLogTransacaoVariavel(pl, params, formatador, bean, target, logDados, logDadosSessao);
            

            break;
        case SAIDA:
        	obj = target;
            processarCampo(pl, params, formatador, obj, logDados, logDadosSessao);
            break;
        case LER_MEMORIA:
        	obj = getObjectManager().getRequestAttribute(pl.getConteudo() );
        	// A missing key only writes a debug line and adds nothing to params, so later
        	// positional values shift one place down.
        	if (obj == null){ 
        		BradescoCommonServiceFactory.getLogManager().debug(this,"Não foi encontrado no object manager a chave:"+ pl.getConteudo());
        	} else {
        		processarCampo(pl, params, formatador, obj, logDados, logDadosSessao);
        	}
        	break;
        // The two write kinds add nothing to params; they only store a value under the key held in
        // conteudo.
        case GRAVAR_MEMORIA_SAIDA:
        	gravarCampoMemoria(pl, target);
        	break;
        case GRAVAR_MEMORIA_ENTRADA:
        	gravarCampoMemoria(pl, bean[pl.getOrdem()]);
        	break;
        default:
            obj = null;
            break;

        }

    }

	/**
	 * Stores, in the request attribute named by conteudo, either the whole object or its nested
	 * property when nomeParametro is set; a null object or a failed property read stores null.
	 */
	private void gravarCampoMemoria(ParametroLog pl, Object obj) {
		Object campo = null;
		if(!StringUtils.isEmpty(pl.getNomeParametro())) {
		    try {
		    	if (obj != null){
		    		campo = PropertyUtils.getNestedProperty(obj, pl.getNomeParametro());
		    	}
		    } catch (Exception exception) {
		    	BradescoCommonServiceFactory.getLogManager().debug(
		                this,
		                "Erro ao tentar logar o campo:"+
		                    pl.getNomeParametro()+ " classe:"+
		                    obj +
		                    " mensagem:"+exception.getMessage());
		    }
		} else {
		   campo = obj;
		}
		
		getObjectManager().setRequestAttribute(pl.getConteudo() , campo);
	}

    

    /**
     * Resolves the value, formats it, and routes it either to params or to the named field of both
     * beans.
     */
    private void processarCampo(ParametroLog pl,
        ArrayList<String> params, ILogFormatter formatador, Object obj,
            LogBeanInfo logDados, LogBeanInfo logDadosSessao) {
        Object campo = null;
        // A dotted nomeParametro is a nested path, e.g. "cliente.cpf" reads
        // obj.getCliente().getCpf(); a failed read is logged at debug level and leaves campo null,
        // which is still formatted.
        if(!StringUtils.isEmpty(pl.getNomeParametro())) {
            try {
            	if (obj != null){
            		campo = PropertyUtils.getNestedProperty(obj, pl.getNomeParametro());
            	}
            } catch (Exception exception) {
                BradescoCommonServiceFactory.getLogManager().debug(
                        this,
                        "Erro ao tentar logar o campo:"+
                            pl.getNomeParametro()+ " classe:"+
                            obj +
                            " mensagem:"+exception.getMessage());
    
            }
        } else {
           campo = obj;
        }
        String valorFormatado = "";
        // A mask, when configured, is passed to the formatter together with the single value.
        if (pl.getMascara() != null) {
            valorFormatado = formatador.formata(new Object[] {campo}, pl.getMascara());
        } else {
            valorFormatado = formatador.formata(new Object[] {campo});
        }

        // An empty campoLog means a positional value; otherwise the same formatted text is set on
        // the transaction bean and the session bean, and a failure there is logged as an error
        // instead of thrown.
        if (StringUtils.isEmpty(pl.getCampoLog())) {
            params.add(valorFormatado);
        } else {
            try { 
                setaAtributoObjeto(pl.getCampoLog(), valorFormatado, logDados);
                setaAtributoObjeto(pl.getCampoLog(), valorFormatado, logDadosSessao);
                   
            } catch (Exception exception) {
                BradescoCommonServiceFactory.getLogManager().error(this, exception);

            }

        }
    }

}

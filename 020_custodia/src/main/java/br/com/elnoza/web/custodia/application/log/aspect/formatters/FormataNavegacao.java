/*
 * Implements ILogException with every method returning a fixed empty result: the message, internal
 * message, return list, error code and getParametrosGetPost all return null, and getErroTecnico
 * returns 0. Callers using it get no text from it and must handle those nulls.
 */
package br.com.elnoza.web.custodia.application.log.aspect.formatters;

import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogException;

import java.util.ArrayList;

/**
 * Classe que formata elementos para o log
 */
public class FormataNavegacao implements ILogException {



	@Override
	public String getMensagem(Exception ex, String metodo, Object[] params, Object objetoRetorno) {
        return null;
	}

	@Override
	public String getMensagemInterna(Exception ex, String metodo) {
        return null;
	}

	@Override
	public ArrayList<String> getStringRetorno(Exception ex, String metodo, Object[] params, Object objetoRetorno) {
        return null;
	}

	@Override
	public String getCodErro(Exception ex, String metodo, Object[] params, Object objetoRetorno) {
        return null;
    }

	@Override
	public int getErroTecnico(Exception exception) {
		return 0;
	}
	
	
	 /**
     * pega parametros GET e POST
     */
    public String getParametrosGetPost(Object[] params, Object objetoRetorno){    
		return null;
    }
}

/*
 * Holds one configured method from a classe element. It keeps the method name, an optional caller
 * restriction, three integer settings that Log.carrega defaults to 0, an optional condition class
 * name, an optional formataEx value and the ordered parameters to log.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import java.util.Collection;


public class MetodoLog {
	private String nomeMetodo;

	/**
	 * When set, ConfiguracaoLog matches this entry only for calls whose caller list contains this
	 * name, ignoring case.
	 */
	private String chamadoPor;

	private int errobloqueio;

	private int entrada;
	
    private int navegacao;

	public void setChamadoPor(final String chamadoPor) {
		this.chamadoPor = chamadoPor;
	}

	/**
	 * Fully qualified name of a class that ConfiguracaoLog instantiates by reflection to decide,
	 * call by call, whether this entry applies.
	 */
	private String condicaoLog;
	
    private String formataEx;

	public String getFormataEx() {
		return formataEx;
	}

	public void setFormataEx(String formataEx) {
		this.formataEx = formataEx;
	}

	public String getCondicaoLog() {
		return condicaoLog;
	}

	public void setCondicaoLog(String condicaoLog) {
		this.condicaoLog = condicaoLog;
	}

    private Collection<ParametroLog> parametro;


    public MetodoLog(final String nomeMetodo) {
        super();
        this.nomeMetodo = nomeMetodo;
    }

	public String getChamadoPor() {
		return this.chamadoPor;
	}

	public String getNomeMetodo() {
		return this.nomeMetodo;
	}

	public Collection<ParametroLog> getParametro() {
		return parametro;
	}

	public void setParametro(final Collection<ParametroLog> parametro) {
		this.parametro = parametro;
	}

	/**
	 * Requires a name and at least one parameter, then checks each parameter in order, stopping at
	 * the first failure.
	 */
	public void checaConfiguracao() throws Exception {
		if ((nomeMetodo == null) || (parametro == null) || (parametro.size() == 0)) {
			throw new Exception("Log n\ufffdo configurado corretamente. "+
				"Deve estar definido o nome do metodo e os parametros.");
		}

		for (final ParametroLog par : parametro) {
			par.checaConfiguracao();
		}
	}

    public void setErrobloqueio(final int errobloqueio) {
        this.errobloqueio = errobloqueio;
    }

    public int getErrobloqueio() {
        return this.errobloqueio;
    }

    public void setEntrada(final int entrada) {
        this.entrada = entrada;
    }

    public int getEntrada() {
        return this.entrada;
    }
    
    public void setNavegacao(final int navegacao) {
        this.navegacao = navegacao;
    }

    public int getNavegacao() {
        return this.navegacao;
    }
    
}

/*
 * Stand-in for the corporate log service client (GLOG, package br.com.elnoza.glog.interfaceusuario),
 * which is not on Maven Central. Only the members the project calls; the service itself is replaced
 * by an in-process recorder (see Log) that keeps the events it is given.
 */
package br.com.elnoza.glog.interfaceusuario;

import java.io.Serializable;

/**
 * Common part of every GLOG event: the exception raised and its dump.
 */
public abstract class EventoBaseTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Throwable excecaoGerada;

    private String areaDump;

    private String tipoDump;

    public Throwable getExcecaoGerada() {
        return excecaoGerada;
    }

    public void setExcecaoGerada(Throwable excecaoGerada) {
        this.excecaoGerada = excecaoGerada;
    }

    public String getAreaDump() {
        return areaDump;
    }

    public void setAreaDump(String areaDump) {
        this.areaDump = areaDump;
    }

    public String getTipoDump() {
        return tipoDump;
    }

    public void setTipoDump(String tipoDump) {
        this.tipoDump = tipoDump;
    }
}

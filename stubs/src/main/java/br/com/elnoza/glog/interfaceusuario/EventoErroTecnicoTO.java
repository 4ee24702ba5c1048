/*
 * Stand-in for the corporate log service client (GLOG, package br.com.elnoza.glog.interfaceusuario),
 * which is not on Maven Central. Only the members the project calls; the service itself is replaced
 * by an in-process recorder (see Log) that keeps the events it is given.
 */
package br.com.elnoza.glog.interfaceusuario;

/**
 * GLOG technical-error event: only the exception and its dump.
 */
public class EventoErroTecnicoTO extends EventoBaseTO {

    private static final long serialVersionUID = 1L;
}

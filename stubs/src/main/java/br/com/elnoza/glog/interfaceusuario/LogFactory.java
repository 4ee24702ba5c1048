/*
 * Stand-in for the corporate log service client (GLOG, package br.com.elnoza.glog.interfaceusuario),
 * which is not on Maven Central. Only the members the project calls; the service itself is replaced
 * by an in-process recorder (see Log) that keeps the events it is given.
 */
package br.com.elnoza.glog.interfaceusuario;

/**
 * Gives the GLOG client of an origin class.
 */
public final class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(Class<?> origem) {
        return new Log(origem == null ? null : origem.getName());
    }
}

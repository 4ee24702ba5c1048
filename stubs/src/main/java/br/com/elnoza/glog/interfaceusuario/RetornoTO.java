/*
 * Stand-in for the corporate log service client (GLOG, package br.com.elnoza.glog.interfaceusuario),
 * which is not on Maven Central. Only the members the project calls; the service itself is replaced
 * by an in-process recorder (see Log) that keeps the events it is given.
 */
package br.com.elnoza.glog.interfaceusuario;

/**
 * Answer of the GLOG service to one event: return and reason codes, and the exception raised
 * while recording it, if any.
 */
public class RetornoTO {

    private final int returnCode;

    private final int reasonCode;

    private final Throwable excecaoOriginal;

    public RetornoTO(int returnCode, int reasonCode, Throwable excecaoOriginal) {
        this.returnCode = returnCode;
        this.reasonCode = reasonCode;
        this.excecaoOriginal = excecaoOriginal;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public Throwable getExcecaoOriginal() {
        return excecaoOriginal;
    }
}

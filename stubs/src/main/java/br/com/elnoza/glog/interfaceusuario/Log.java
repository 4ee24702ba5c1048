/*
 * Stand-in for the corporate log service client (GLOG, package br.com.elnoza.glog.interfaceusuario),
 * which is not on Maven Central. Only the members the project calls; the service itself is replaced
 * by an in-process recorder (see Log) that keeps the events it is given.
 */
package br.com.elnoza.glog.interfaceusuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GLOG client of one origin class. The stand-in service records every event it is given, in
 * order, in memory shared by all clients (see {@link #getEventosGravados()}); a null event is
 * refused with return code 8 and the exception that caused it, as the service answers a bad call.
 */
public class Log {

    /** Return code of an event recorded. */
    public static final int RC_OK = 0;

    /** Return code of an event refused. */
    public static final int RC_ERRO = 8;

    private static final List<EventoBaseTO> EVENTOS = Collections.synchronizedList(new ArrayList<EventoBaseTO>());

    private final String origem;

    Log(String origem) {
        this.origem = origem;
    }

    public RetornoTO gravarEvento(EventoTO evento) {
        return gravar(evento);
    }

    public RetornoTO gravarEvento(EventoErroTecnicoTO evento) {
        return gravar(evento);
    }

    private RetornoTO gravar(EventoBaseTO evento) {
        if (evento == null) {
            return new RetornoTO(RC_ERRO, 1, new IllegalArgumentException("Evento nulo recebido de " + origem));
        }
        EVENTOS.add(evento);
        return new RetornoTO(RC_OK, 0, null);
    }

    /**
     * @return a copy of the events recorded so far, oldest first.
     */
    public static List<EventoBaseTO> getEventosGravados() {
        synchronized (EVENTOS) {
            return new ArrayList<EventoBaseTO>(EVENTOS);
        }
    }
}

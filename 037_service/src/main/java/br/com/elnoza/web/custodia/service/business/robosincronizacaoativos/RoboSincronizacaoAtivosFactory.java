/*
 * Hands out one shared IRoboSincronizacaoAtivos, looked up lazily by Spring bean id and cached in
 * a static field that the setter can replace.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacaoativos;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

public final class RoboSincronizacaoAtivosFactory {

    private static IRoboSincronizacaoAtivos roboSincronizacaoAtivos;

    private RoboSincronizacaoAtivosFactory() { }

    public static IRoboSincronizacaoAtivos getRoboSincronizacaoAtivos() {
        // The check is unsynchronized, and a null lookup result is retried on the next call.
        if (roboSincronizacaoAtivos == null) {
            roboSincronizacaoAtivos =  (IRoboSincronizacaoAtivos) BradescoSpringUtils.getBeanById("roboSincronizacaoAtivosCustodiaService");
        }
        return roboSincronizacaoAtivos;
    }

    public void setRoboSincronizacaoAtivos(IRoboSincronizacaoAtivos pRoboSincronizacaoAtivos) {
        roboSincronizacaoAtivos = pRoboSincronizacaoAtivos;
    }
}

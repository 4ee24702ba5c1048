/*
 * Stand-in for the fund back-office web service port PreValidarCotistaMovPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.prevalidarcotista;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** The registration of an investor (name, document, distributor, active, investor profile). */
public class PreValidarCotistaMovPortImpl extends StandInPort implements PreValidarCotistaMovPort {

    public PreValidarCotistaMovResponse preValidarCotistaMov(PreValidarCotistaMovRequest request) {
        PreValidarCotistaMovResponse response = new PreValidarCotistaMovResponse();
        Map<String, Object> cotista = BackOffice.get().cotista(request.getFiltro().getCdCotista());
        if (cotista == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Cotista nao encontrado."));
            return response;
        }
        response.setCotista(BackOfficePorts.preencher(new PreValidarCotistaMovResponse.Cotista(), cotista));
        response.setResponseMessages(mensagem(SUCESSO, "Cotista validado."));
        return response;
    }
}

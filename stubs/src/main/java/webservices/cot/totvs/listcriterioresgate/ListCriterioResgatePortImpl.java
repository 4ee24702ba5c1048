/*
 * Stand-in for the fund back-office web service port ListCriterioResgatePort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.listcriterioresgate;

import java.util.List;
import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** The redemption criteria registered for a fund. */
public class ListCriterioResgatePortImpl extends StandInPort implements ListCriterioResgatePort {

    @SuppressWarnings("unchecked")
    public ListCriterioResgateResponse listCriterioResgate(ListCriterioResgateRequest request) {
        ListCriterioResgateResponse response = new ListCriterioResgateResponse();
        Map<String, Object> fundo = BackOffice.get().fundo(request.getFiltro().getCdFundo());
        List<Map<String, Object>> criterios = fundo == null ? null : (List<Map<String, Object>>) fundo.get("criterioResgate");
        if (criterios == null || criterios.isEmpty()) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Nenhum criterio de resgate para o fundo."));
            return response;
        }
        ListCriterioResgateResponse.ListCriterioResgate lista = new ListCriterioResgateResponse.ListCriterioResgate();
        for (Map<String, Object> criterio : criterios) {
            lista.getCriterioResgate().add(BackOfficePorts.preencher(new ListCriterioResgateResponse.ListCriterioResgate.CriterioResgate(), criterio));
        }
        response.setListCriterioResgate(lista);
        response.setResponseMessages(mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

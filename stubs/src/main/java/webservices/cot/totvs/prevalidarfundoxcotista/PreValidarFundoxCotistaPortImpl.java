/*
 * Stand-in for the fund back-office web service port PreValidarFundoxCotistaPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.prevalidarfundoxcotista;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/**
 * An investor against a fund: both must be registered and active; the answer carries the fund's
 * application/redemption limits and the investor's pending documents and terms.
 */
public class PreValidarFundoxCotistaPortImpl extends StandInPort implements PreValidarFundoxCotistaPort {

    public PreValidarFundoxCotistaResponse preValidarFundoxCotista(PreValidarFundoxCotistaRequest request) {
        PreValidarFundoxCotistaResponse response = new PreValidarFundoxCotistaResponse();
        PreValidarFundoxCotistaRequest.Filtro filtro = request.getFiltro();
        Map<String, Object> fundo = BackOffice.get().fundo(filtro.getCdFundo());
        Map<String, Object> cotista = BackOffice.get().cotista(filtro.getCdCotista());
        if (fundo == null || cotista == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, fundo == null ? "Fundo nao encontrado." : "Cotista nao encontrado."));
            return response;
        }
        if ("N".equals(fundo.get("icSnAtivo")) || "N".equals(cotista.get("icSnAtivo"))) {
            response.setResponseMessages(mensagem("EJCOT-0002", "N".equals(fundo.get("icSnAtivo")) ? "Fundo inativo." : "Cotista inativo."));
            return response;
        }
        PreValidarFundoxCotistaResponse.Cotista dados = BackOfficePorts.preencher(new PreValidarFundoxCotistaResponse.Cotista(), fundo);
        BackOfficePorts.preencher(dados, cotista);
        response.setCotista(dados);
        response.setResponseMessages(mensagem(SUCESSO, "Cotista validado para o fundo."));
        return response;
    }
}

/*
 * Stand-in for the fund back-office web service port ConsultaCadFundoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.consultacadfundo;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** The registration of a fund (with its lists of parameters, benchmarks, IR and limits). */
public class ConsultaCadFundoPortImpl extends StandInPort implements ConsultaCadFundoPort {

    public ConsultaCadFundoResponse consultaCadFundo(ConsultaCadFundoRequest request) {
        ConsultaCadFundoResponse response = new ConsultaCadFundoResponse();
        Map<String, Object> fundo = BackOffice.get().fundo(request.getFiltro().getCdFundo());
        if (fundo == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Fundo nao encontrado."));
            return response;
        }
        response.setFundo(BackOfficePorts.preencher(new ConsultaCadFundoResponse.Fundo(), fundo));
        response.setResponseMessages(mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

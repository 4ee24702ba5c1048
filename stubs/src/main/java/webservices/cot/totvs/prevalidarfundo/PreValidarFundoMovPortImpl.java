/*
 * Stand-in for the fund back-office web service port PreValidarFundoMovPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.prevalidarfundo;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** Whether a fund takes movements: its registration (active, accepts applications/redemptions). */
public class PreValidarFundoMovPortImpl extends StandInPort implements PreValidarFundoMovPort {

    public PreValidarFundoMovResponse preValidarFundoMov(PreValidarFundoMovRequest request) {
        PreValidarFundoMovResponse response = new PreValidarFundoMovResponse();
        Map<String, Object> fundo = BackOffice.get().fundo(request.getFiltro().getCdFundo());
        if (fundo == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Fundo nao encontrado."));
            return response;
        }
        PreValidarFundoMovResponse.Fundo dados = BackOfficePorts.preencher(new PreValidarFundoMovResponse.Fundo(), fundo);
        if (dados.getNmFundo() == null) {
            dados.setNmFundo((String) fundo.get("razaoSocial"));
        }
        response.setFundo(dados);
        response.setResponseMessages(mensagem(SUCESSO, "Fundo validado."));
        return response;
    }
}

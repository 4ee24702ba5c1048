/*
 * Stand-in for the fund back-office web service port ConsultaMovimentoPeriodoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.consultamovimentoperiodo;

import java.util.Map;

import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

public class ConsultaMovimentoPeriodoPortImpl extends StandInPort implements ConsultaMovimentoPeriodoPort {

    public ConsultaMovimentoPeriodoResponse consultaMovimentoPeriodo(ConsultaMovimentoPeriodoRequest request) {
        ConsultaMovimentoPeriodoResponse response = new ConsultaMovimentoPeriodoResponse();
        ConsultaMovimentoPeriodoResponse.ListMovimento lista = new ConsultaMovimentoPeriodoResponse.ListMovimento();
        // Only the filter is used; this stub never reads the request's MessageControl, which a
        // JAX-WS port proxy sends along.
        for (Map<String, Object> movimento : BackOfficePorts.filtrar(request.getFiltro())) {
            lista.getMovimento().add(BackOfficePorts.preencher(new ConsultaMovimentoPeriodoResponse.ListMovimento.Movimento(), movimento));
        }
        response.setListMovimento(lista);
        response.setResponseMessages(lista.getMovimento().isEmpty() ? mensagem(NENHUM_REGISTRO, "Nenhum movimento encontrado.")
                : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

/*
 * Stand-in for the fund back-office web service port ManContaExternaPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.contaexterna;

import java.util.List;
import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** The accounts registered for an investor, for one settlement form (cdLiquidacao). */
public class ManContaExternaPortImpl extends StandInPort implements ManContaExternaPort {

    @SuppressWarnings("unchecked")
    public ConsultarContaPorLiquidacaoResponse consultarContaPorLiquidacao(ConsultarContaPorLiquidacaoRequest request) {
        ConsultarContaPorLiquidacaoResponse response = new ConsultarContaPorLiquidacaoResponse();
        // Only the filter block is used; this stub never reads the request's MessageControl, which
        // a JAX-WS port proxy sends along.
        ConsultarContaPorLiquidacaoRequest.ContaPorLiquidacao filtro = request.getContaPorLiquidacao();
        Map<String, Object> cotista = BackOffice.get().cotista(filtro.getCdCotista());
        List<Map<String, Object>> contas = cotista == null ? null : (List<Map<String, Object>>) cotista.get("contas");
        if (contas != null) {
            for (Map<String, Object> conta : contas) {
                if (filtro.getCdLiquidacao() == null || filtro.getCdLiquidacao().trim().equals(String.valueOf(conta.get("cdLiquidacao")).trim())) {
                    response.getContaPorLiquidacao().add(BackOfficePorts.preencher(new ContaPorLiquidacao(), conta));
                }
            }
        }
        response.setResponseMessages(response.getContaPorLiquidacao().isEmpty() ? mensagem(NENHUM_REGISTRO, "Nenhuma conta encontrada.")
                : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

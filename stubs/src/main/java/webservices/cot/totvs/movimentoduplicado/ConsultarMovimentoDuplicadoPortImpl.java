/*
 * Stand-in for the fund back-office web service port ConsultarMovimentoDuplicadoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.movimentoduplicado;

import java.util.Map;

import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** cdRetorno 1: no movement like it; -100: a movement with the same data is already there. */
public class ConsultarMovimentoDuplicadoPortImpl extends StandInPort implements ConsultarMovimentoDuplicadoPort {

    private static final String[] CAMPOS = {"cdFundo", "cdCotista", "cdTipoMov", "cdPadraoMov", "cdFormaLiquidacao", "dtMovimento",
        "vlDigitado", "qtCotasDigitada", "idBanco", "cdAgencia", "cdConta"};

    public ConsultarMovimentoDuplicadoResponse consultarMovimentoDuplicado(ConsultarMovimentoDuplicadoRequest request) {
        ConsultarMovimentoDuplicadoResponse response = new ConsultarMovimentoDuplicadoResponse();
        Map<String, Object> pedido = BackOfficePorts.lerMovimento(request, null);
        long retorno = 1L;
        for (Map<String, Object> movimento : backOffice().movimentos()) {
            if (BackOfficePorts.iguais(pedido, movimento, CAMPOS)) {
                retorno = -100L;
            }
        }
        response.setCdRetorno(retorno);
        response.setResponseMessages(mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

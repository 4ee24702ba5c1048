/*
 * Stand-in for the fund back-office web service port MovImportacaoLegadoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.movimportacaolegado;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** Records of an import protocol: kept as "N" (processing) until the protocol is processed. */
public class MovImportacaoLegadoPortImpl extends StandInPort implements MovImportacaoLegadoPort {

    public IncluirMovImportacaoLegadoResponse incluirMovImportacaoLegado(IncluirMovImportacaoLegadoRequest request) {
        IncluirMovImportacaoLegadoResponse response = new IncluirMovImportacaoLegadoResponse();
        IncluirMovImportacaoLegadoRequest.MovImportacaoLegado dados = request.getMovImportacaoLegado();
        if (dados.getIdProtocolo() == null) {
            response.setResponseMessages(mensagem(PARAMETRO_REQUERIDO, "Parametro requerido: idProtocolo"));
            return response;
        }
        Map<String, Object> registro = BackOfficePorts.lerMovimento(dados, request.getMessageControl());
        registro.put("cdStatus", "N");
        registro.put("dsPadraoMov", registro.get("cdPadraoMov"));
        registro.put("dsFormaLiquidacao", registro.get("cdFormaLiquidacao"));
        registro.put("dsArLiquidacao", registro.get("icArLiquidacao"));
        BackOffice.get().importacao(dados.getIdProtocolo()).add(registro);
        response.setResponseMessages(mensagem(SUCESSO, "Registro incluido no protocolo " + dados.getIdProtocolo() + "."));
        return response;
    }

    public ConsultarMovImportacaoLegadoResponse consultarMovImportacaoLegado(ConsultarMovImportacaoLegadoRequest request) {
        ConsultarMovImportacaoLegadoResponse response = new ConsultarMovImportacaoLegadoResponse();
        ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado mov = new ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado();
        ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos movimentos = new ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos();
        mov.setMovimentos(movimentos);
        response.setMovImportacaoLegado(mov);
        for (Long protocolo : request.getFiltro().getListaIdProtocolo().getIdProtocolo()) {
            if (BackOffice.get().existeImportacao(protocolo)) {
                for (Map<String, Object> registro : BackOffice.get().importacao(protocolo)) {
                    movimentos.getMovimento().add(BackOfficePorts.preencher(
                            new ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos.Movimento(), registro));
                }
            }
        }
        response.setResponseMessages(movimentos.getMovimento().isEmpty() ? mensagem(NENHUM_REGISTRO, "Protocolo sem registros.")
                : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

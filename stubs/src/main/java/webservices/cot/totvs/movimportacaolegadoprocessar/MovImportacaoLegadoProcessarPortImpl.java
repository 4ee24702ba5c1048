/*
 * Stand-in for the fund back-office web service port MovImportacaoLegadoProcessarPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.movimportacaolegadoprocessar;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/**
 * Processes an import protocol: each record still processing becomes a movement ("S", with its note
 * number; unchecked when the fund's movements are checked) or is refused ("E", with the reason).
 */
public class MovImportacaoLegadoProcessarPortImpl extends StandInPort implements MovImportacaoLegadoProcessarPort {

    public MovImportacaoLegadoProcessarResponse movImportacaoLegadoProcessar(MovImportacaoLegadoProcessarRequest request) {
        MovImportacaoLegadoProcessarResponse response = new MovImportacaoLegadoProcessarResponse();
        Long protocolo = request.getMovImportacaoLegadoProcessar().getIdProtocolo();
        if (!BackOffice.get().existeImportacao(protocolo)) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Protocolo nao encontrado: " + protocolo));
            return response;
        }
        int importados = 0;
        int recusados = 0;
        for (Map<String, Object> registro : BackOffice.get().importacao(protocolo)) {
            if (!"N".equals(registro.get("cdStatus"))) {
                continue;
            }
            String erro = BackOfficePorts.validarMovimento(registro);
            if (erro == null) {
                Map<String, Object> movimento = new java.util.LinkedHashMap<String, Object>(registro);
                boolean feitoConferido = "S".equals(BackOffice.get().fundo((String) registro.get("cdFundo")).get("icSnFeitoConferido"));
                movimento.put("cdStatus", feitoConferido ? "N" : "D");
                if (feitoConferido) {
                    movimento.put("icSnFeitoConferido", "S");
                }
                BackOfficePorts.completarMovimento(movimento);
                movimento.put("idProtocolo", protocolo);
                registro.put("idNota", BackOffice.get().incluirMovimento(movimento));
                registro.put("cdStatus", "S");
                registro.put("dsRetornoImp", "Movimento importado.");
                importados++;
            } else {
                registro.put("cdStatus", "E");
                registro.put("dsRetornoImp", erro);
                recusados++;
            }
        }
        response.setResponseMessages(mensagem(SUCESSO, "Protocolo processado: " + importados + " importado(s), " + recusados + " recusado(s)."));
        return response;
    }
}

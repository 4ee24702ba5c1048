/*
 * Stand-in for the fund back-office web service port MovimentoFeitoConferidoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.movimentofeitoconferido;

import java.util.Map;

import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/** Movements typed by one user and checked by another: included as "N" (not checked), checked as "S". */
public class MovimentoFeitoConferidoPortImpl extends StandInPort implements MovimentoFeitoConferidoPort {

    public IncluirMovimentoFeitoResponse incluirMovimentoFeito(IncluirMovimentoFeitoRequest request) {
        IncluirMovimentoFeitoResponse response = new IncluirMovimentoFeitoResponse();
        Map<String, Object> movimento = BackOfficePorts.lerMovimento(request.getMovimentoFeito(), request.getMessageControl());
        String erro = BackOfficePorts.validarMovimento(movimento);
        if (erro != null) {
            response.setResponseMessages(mensagem(erro.substring(0, 10), erro.substring(11)));
            return response;
        }
        movimento.put("cdStatus", "N");
        BackOfficePorts.completarMovimento(movimento);
        movimento.put("icSnFeitoConferido", "S");
        response.setIdNotaGerada(backOffice().incluirMovimento(movimento));
        response.setResponseMessages(mensagem(SUCESSO, "Movimento incluido, aguardando conferencia."));
        return response;
    }

    public ConferirMovimentoFeitoResponse conferirMovimentoFeito(ConferirMovimentoFeitoRequest request) {
        ConferirMovimentoFeitoResponse response = new ConferirMovimentoFeitoResponse();
        Map<String, Object> movimento = backOffice().movimento(request.getMovimentoFeito().getIdNota());
        if (movimento == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Movimento nao encontrado."));
        } else if ("S".equals(movimento.get("cdStatus"))) {
            response.setResponseMessages(mensagem("EJCOT-9999", "Movimento ja conferido."));
        } else {
            movimento.put("cdStatus", "S");
            String conferente = request.getMessageControl() == null ? null : request.getMessageControl().getUsuario();
            if (conferente != null) {
                movimento.put("cdUsuarioConferencia", conferente);
                movimento.put("cdUsuarioConferente", conferente);
            }
            response.setResponseMessages(mensagem(SUCESSO, "Movimento conferido."));
        }
        return response;
    }

    public ExcluirMovimentoFeitoResponse excluirMovimentoFeito(ExcluirMovimentoFeitoRequest request) {
        ExcluirMovimentoFeitoResponse response = new ExcluirMovimentoFeitoResponse();
        boolean excluido = backOffice().excluirMovimento(request.getMovimentoFeito().getIdNota());
        response.setResponseMessages(excluido ? mensagem(SUCESSO, "Movimento excluido.") : mensagem(NENHUM_REGISTRO, "Movimento nao encontrado."));
        return response;
    }

    public ConsultaMovimentoFeitoResponse consultaMovimentoFeito(ConsultaMovimentoFeitoRequest request) {
        ConsultaMovimentoFeitoResponse response = new ConsultaMovimentoFeitoResponse();
        for (Map<String, Object> movimento : BackOfficePorts.filtrar(request.getFiltro())) {
            if ("S".equals(movimento.get("icSnFeitoConferido"))) {
                response.getMovimentoFeito().add(BackOfficePorts.preencher(new ConsultaMovimentoFeitoResponse.MovimentoFeito(), movimento));
            }
        }
        response.setResponseMessages(response.getMovimentoFeito().isEmpty() ? mensagem(NENHUM_REGISTRO, "Nenhum movimento encontrado.")
                : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}
